/*
 * Builds one dot per guide image at run time and spreads them equally across a row whose drawn
 * width a pre-draw listener records. A separate current-dot view is moved across that row by
 * animation whenever a page is selected. GuidePageChangeListener and GuideClickListener both
 * receive the activity, so they can reach its package-visible state.
 */
package com.galledex.hackbuteer;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galledex.activity.BaseFragmentActivity;

/**
 * First-launch guide: image pages with a dot row, and on the last page the button that opens
 * LoginActivity (GuideClickListener).
 */
public class GuideLoadingActivity extends BaseFragmentActivity {

    final int[] pages = {R.mipmap.launch1, R.mipmap.launch2, R.mipmap.launch3, R.mipmap.launch4};
    /**
     * The dot slot the next animation starts from; selectPage reads it but never changes it.
     */
    int lastPosition = 0;
    int viewWidth;
    View guideView;//the dot row; PreDrawWidthListener keeps its width in viewWidth
    private ImageView curDot;
    private Button openButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_loading_layout);
        LinearLayout dots = (LinearLayout) findViewById(R.id.activity_guide_loading_dot_contain);
        for (int i = 0; i < pages.length; i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.mipmap.dot1_w);
            // A weight of 1 on each dot gives every dot an equal share of the row, so dot i's slot
            // starts at i times the row width divided by the page count.
            dot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            dots.addView(dot);
        }
        guideView = dots;
        guideView.getViewTreeObserver().addOnPreDrawListener(new PreDrawWidthListener(this));
        curDot = (ImageView) findViewById(R.id.activity_guide_loading_cur_dot);
        openButton = (Button) findViewById(R.id.activity_guide_loading_open);
        openButton.setOnClickListener(new GuideClickListener(this));
        ViewPager pager = (ViewPager) findViewById(R.id.activity_guide_loading_contentPager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(GuideLoadingActivity.this);
                page.setImageResource(pages[position]);
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setOnPageChangeListener(new GuidePageChangeListener(this));
        // This runs before the first pre-draw, while viewWidth is still 0, so this first move has
        // a step of 0 and in effect only sets the button.
        selectPage(0);
    }

    /** Slides the current dot from the last page's dot to this page's; the button shows on the last page. */
    final void selectPage(int index) {
        // Integer step: a row 400 pixels wide with 4 pages gives 100, so going from page 1 to page
        // 2 slides the dot from 100 to 200.
        int step = viewWidth / pages.length;
        TranslateAnimation move = new TranslateAnimation(step * lastPosition, step * index, 0, 0);
        move.setDuration(300);
        // The animation only draws the dot as moved; fill-after keeps it drawn at the end offset
        // instead of snapping back.
        move.setFillAfter(true);
        curDot.startAnimation(move);
        openButton.setVisibility(index == pages.length - 1 ? View.VISIBLE : View.GONE);
    }
}
