/*
 * Sizes the grid's columns once the grid has a width, then removes itself so the sizing runs only
 * once.
 */
package com.galledex.fragment;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.galledex.utils.DeviceUtils;

class GridWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImageGridFragment fragment;
    final GridView gridView;

    GridWidthLayoutListener(ImageGridFragment fragment, GridView gridView) {
        this.fragment = fragment;
        this.gridView = gridView;
    }

    @TargetApi(16)
    @Override
    public void onGlobalLayout() {
        // Example: width 720, imageSize 100 and spacing 8 give 720 / 108, so 6 columns, each 720 /
        // 6 - 8 = 112 wide.
        final int numColumns = (int) Math.floor(gridView.getWidth()
                / (fragment.imageSize + fragment.horizontalSpacing)); // 计算列数

        // Before layout the width is 0, giving 0 columns; the listener then stays registered and
        // tries again on the next layout pass.
        if (numColumns > 0) {

            final int columnWidth = (gridView.getWidth() / numColumns) - fragment.horizontalSpacing;
            fragment.gridAdapter.setColumnWidth(columnWidth); // 设置图片的自适应宽高

            // API 16 added removeOnGlobalLayoutListener; older devices only have
            // removeGlobalOnLayoutListener.
            if (DeviceUtils.isApi16OrAbove()) {
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
