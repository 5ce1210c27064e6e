package com.galledex.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.galledex.hackbuteer.R;

/**
 * Rebuilds the picture pager and its indicator dots from bgImages, then selects clickedPosition.
 */
class IndicatorUpdateRunnable implements Runnable
{
    final PersonalHomePage page;
    
    IndicatorUpdateRunnable(PersonalHomePage page)
    {
        this.page = page;
    }
    
    @Override
    public void run()
    {
        // 更新左右滑动的图片
        page.pictureAdapter.updatePictures(page.bgImages, page.isOtherUser);
        
        page.dotLayout.removeAllViews();
        // 指示点最多5个
        int count = page.bgImages.size() <= 5 ? page.bgImages.size() : 5;
        
        // 更新下面的选中的图片
        page.dotLayout.removeAllViews();
        page.dotViews.clear();
        
        // Another user's page has no add button and the pager drops its last picture, so one
        // dot fewer, as PictureAdapter.getCount.
        if (page.isOtherUser && count > 1)
        {
            count = count - 1;
        }
        for (int i = 0; i < count; i++)
        {
            View view = new View(page);
            view.setBackgroundResource(R.drawable.doc_round);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(25, 25);
            lp.setMargins(10, 0, 10, 0);
            view.setLayoutParams(lp);
            page.dotLayout.addView(view);
            page.dotViews.add(view);
        }
        // clickedPosition must be below the final dot count, otherwise get throws
        // IndexOutOfBoundsException. A user with no pictures has no dots to light.
        if (page.dotViews.size() > 0)
            page.dotViews.get(page.clickedPosition).setBackgroundResource(R.drawable.doc_round_w);
        page.viewPager.setCurrentItem(page.clickedPosition);
    }
}
