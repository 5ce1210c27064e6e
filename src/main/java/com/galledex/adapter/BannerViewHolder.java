/*
 * Supplies one page view for the ConvenientBanner carousel. createView builds a center-cropped
 * ImageView and keeps the context, and UpdateUI then loads the banner thumbnail into that view and
 * attaches a click listener. createView must run before UpdateUI, because UpdateUI uses both the
 * image view and the stored context.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.galledex.bean.MallBean;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BannerViewHolder implements CBPageAdapter.Holder<MallBean.BannerList>{
	
	private ImageView bannerImage;
    /**
     * Left package-private so BannerClickListener can start its activity from this context.
     */
    Context context;
   
    
    @Override
    public View createView(Context context) {
        this.context=context;
        bannerImage=new ImageView(context);
        bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return bannerImage;
    }
    
    /**
     *  上下文，数据源里的position，以及数据集合
     * */
    @Override
    public void UpdateUI(Context context, int position, final MallBean.BannerList data) {  	  	
    	String thumb=data.getThumb();
    	
    	ImageLoader.getInstance().displayImage(thumb, bannerImage, PlayMusicApplication.imageOptions, null);
		
      bannerImage.setOnClickListener(new BannerClickListener(this, data));

    }
}
