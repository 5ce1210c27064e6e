// Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.ConvenientBanner: a ViewPager of
// banner pages with a row of indicator dots, turning to the next page on a timer.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class ConvenientBanner extends FrameLayout implements Runnable {
    private final ViewPager pager;
    private final LinearLayout dots;
    private int[] indicator;
    private long turnDelay;
    private boolean turning;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
    }

    /** Two drawables: an unselected dot and the selected one. */
    public void setPageIndicator(int[] drawables) {
        indicator = drawables;
        showDots();
    }

    public void setBannerData(CBViewHolderCreator creator, List data) {
        pager.setAdapter(new CBPageAdapter(creator, data));
        showDots();
    }

    /**
     * Touching the banner does not pause turning in this stub, unlike the library's
     * ConvenientBanner, which stops turning on touch down and starts again on release while
     * turning is on.
     */
    public void startTurning(long delay) {
        stopTurning();
        turnDelay = delay;
        turning = true;
        postDelayed(this, delay);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (turning && count > 1) {
            // After the last page this stub scrolls back to the first with setCurrentItem, unlike
            // the library's banner, which by default loops and moves on to the first page as if it
            // came next.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
        }
        if (turning) {
            postDelayed(this, turnDelay);
        }
    }

    private void showDots() {
        dots.removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; indicator != null && i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicator[i == pager.getCurrentItem() ? 1 : 0]);
            dot.setPadding(5, 0, 5, 10);
            dots.addView(dot);
        }
    }
}
