/*
 * Click handler that finishes the ShopActivity it holds, closing the shop screen on any tap.
 */
package com.galledex.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ShopActivity activity;

    BackClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
