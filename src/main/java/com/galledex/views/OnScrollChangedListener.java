/*
 * Callback receiving a ScrollView subtype with its new and previous scroll offsets.
 */
package com.galledex.views;

import android.widget.ScrollView;

/**
 * ScrollView滚动监听器
 **/

public interface OnScrollChangedListener<T extends ScrollView> {
    void onScrollChanged(T scrollView, int x, int y, int oldx, int oldy);
}
