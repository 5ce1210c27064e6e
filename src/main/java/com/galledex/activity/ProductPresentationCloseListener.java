/*
 * Close handler for the product presentation screen: it recolors the title text with the
 * fell_title_background color, then finishes the activity.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.hackbuteer.R;

class ProductPresentationCloseListener implements View.OnClickListener {
    final ProductPresentationActivity activity;

    ProductPresentationCloseListener(ProductPresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.titleText.setTextColor(activity.getResources().getColor(R.color.fell_title_background));
        activity.finish();
    }
}
