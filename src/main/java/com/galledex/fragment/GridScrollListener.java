/*
 * Pauses the grid's image loader while the grid flings and resumes it in every other scroll state.
 */
package com.galledex.fragment;

import android.widget.AbsListView;

import com.galledex.utils.DeviceUtils;

class GridScrollListener implements AbsListView.OnScrollListener {
    final ImageGridFragment fragment;

    GridScrollListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            // Only devices below API 11 pause during a fling; on newer ones the loader keeps
            // running.
            if (!DeviceUtils.isApi11OrAbove()) {
                fragment.imageLoader.setPauseWork(true); // 快速滑动时暂停异步加载图片
            }
        } else {
            fragment.imageLoader.setPauseWork(false); // 非快速滑动时继续异步加载图片
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
