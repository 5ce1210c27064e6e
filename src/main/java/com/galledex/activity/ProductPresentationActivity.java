/*
 * Shows a swipeable intro of four full-screen images, with a row of dot indicators and one
 * highlight dot that slides between them. onCreate inflates the layout and calls initPager.
 * initPager must look up the views first, because addDots and the adapter use the container and
 * pager fields that findViews fills. The pre-draw, page-change and close listeners each receive
 * this activity, so they can reach its package-visible fields such as lastPosition and curDot.
 */
package com.galledex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.adapter.ExpressionPagerAdapter;
import com.galledex.hackbuteer.R;

import java.util.ArrayList;
import java.util.List;

public class ProductPresentationActivity extends SwipeBackActivity {
    /**
     * Recomputed on every setCurrentIndicator call as the container width divided by the page
     * count, so it follows the laid-out width.
     */
    int dotSpacing; //动画间距
    /**
     * Used as the page the dot slides from; nothing in this class assigns it after its initial 0.
     */
    int lastPosition = 0;//当前页
    int viewWidth;
    TextView titleText;
    ImageView curDot;//动画的小圆点
    private LinearLayout dotContainer;
    ViewPager viewPager;
    private List<View> pageViews = new ArrayList<View>();//轮播容器界面
    int[] pages;
    Handler handler;
    Button openButton;

    {
        // Page image resources in display order; the array length fixes both the number of pages
        // and the number of dots.
        pages = new int[]
                {R.mipmap.launch1, R.mipmap.launch2, R.mipmap.launch3, R.mipmap.launch4};
        // Created in the instance initializer, so the handler exists before onCreate runs.
        handler=new ProductPresentationHandler(this);
    }

    private ImageView createPageImage(int imageId){
        ImageView imageView=new ImageView(this);
        imageView.setImageResource(imageId);
        // FILL_PARENT together with FIT_XY stretches each image over the whole page without
        // keeping its aspect ratio.
        ViewGroup.LayoutParams mParams= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        imageView.setLayoutParams(mParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    private void initPager() {

        findViews();
        addDots();

        pageViews.clear();

        for (int i = 0; i < pages.length; i++) {
            ImageView pageImage=this.createPageImage(pages[i]);
            pageViews.add(pageImage);
        }

        // A pre-draw listener on the dot runs before the dot is drawn, when layout sizes are
        // already known.
        ViewTreeObserver vto = curDot.getViewTreeObserver();
        vto.addOnPreDrawListener(new ProductPresentationPreDrawListener(this));
        ExpressionPagerAdapter adapter = new ExpressionPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        viewPager.clearAnimation();
        viewPager.setOnPageChangeListener(new ProductPresentationPageChangeListener(this));
    }

    private void findViews() {
        dotContainer = (LinearLayout) findViewById(R.id.dot_contain);
        viewPager = (ViewPager) findViewById(R.id.contentPager);
        curDot = (ImageView) findViewById(R.id.cur_dot);
        openButton = (Button) findViewById(R.id.open);
        // The open button is the screen's only text; the close listener recolours it.
        titleText = openButton;
        openButton.setOnClickListener(new ProductPresentationCloseListener(this));
    }

    final void setCurrentIndicator(int nextPage){
        // Integer division: a 400 px container with 4 pages gives 100 px per step. getWidth is 0
        // before layout, which makes every step 0.
        dotSpacing = dotContainer.getWidth() / pages.length;
        AnimationSet animationSet = new AnimationSet(true);
        // The dot slides from lastPosition to nextPage in steps of dotSpacing. For example, with a
        // spacing of 40, going from page 1 to page 3 moves it from 40 to 120 px. fillAfter keeps
        // it at the end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(dotSpacing*lastPosition, dotSpacing*nextPage, 0, 0);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(300);
        animationSet.setFillAfter(true);
        curDot.startAnimation(animationSet);
    }

    //动态创建点
    private boolean addDots(){
        boolean result = false;
        // With no pages no dots are added and false is returned; initPager ignores the result.
        if(pages.length > 0){
            for(int i=0; i<pages.length; i++){
                ImageView imageDot = new ImageView(this);
                imageDot.setImageResource(R.mipmap.dot1_w);
                // Weight 1.0 gives each dot an equal share of the container's width, matching the
                // per-page spacing that setCurrentIndicator computes.
                LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                imageDot.setLayoutParams(layoutParams);
                dotContainer.addView(imageDot);
            }
            result = true;
        }
        return result;
    }

    /**
     * 产品展示Activity入口
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_presentation_layout);
        this.initPager();
    }

}
