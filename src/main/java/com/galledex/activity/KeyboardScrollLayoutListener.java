/*
 * Keeps the login input area visible when the soft keyboard opens by scrolling the root view up,
 * and scrolls back to the top when the keyboard closes. It runs on each global layout pass and
 * infers the keyboard from how far the visible frame's bottom sits above the root view's height.
 */
package com.galledex.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘弹出时滚动界面
 */
class KeyboardScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final LoginActivity activity;
    final View rootView;
    final View inputLayout;


    KeyboardScrollLayoutListener(LoginActivity loginActivity, View view1, View view2) {
        super();
        this.activity = loginActivity;
        this.rootView = view1;
        this.inputLayout = view2;
    }


    @Override
    public void onGlobalLayout() {
        // frame layout visibility region
        Rect visibility = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibility);
        int screenHeight = rootView.getRootView().getHeight();
        // 判断窗口可见区域大小
        if(screenHeight - visibility.bottom > 100) {
            // 如果键盘被显示，滚动界面让输入框在可见区域
            int[] location = new int[2];
            inputLayout.getLocationInWindow(location);
            // Scrolls by how far the input area's bottom lies below the visible area. For example,
            // top 1000 plus height 300 minus visible bottom 1100 gives 200.
            int scrollHeight = (location[1] + inputLayout.getHeight()) - visibility.bottom;
            rootView.scrollTo(0, scrollHeight);
        } else {
            // 如果键盘被隐藏, 则还原父布局
            rootView.scrollTo(0, 0);
        }
    }
}
