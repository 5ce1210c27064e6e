/*
 * When the category popup closes, restores the window to full opacity by setting its alpha to 1.0
 * and puts back the right-pointing arrow image.
 */
package com.galledex.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.galledex.hackbuteer.R;

class SearchFriendsDismissListener implements PopupWindow.OnDismissListener {
    final SearchFriendsActivity activity;

    SearchFriendsDismissListener(SearchFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // The changed attributes take effect only once passed back through setAttributes.
        activity.getWindow().setAttributes(lp);
        activity.arrowImage.setBackgroundResource(R.mipmap.search_friends_arrow_right);
    }
}
