/*
 * Click handler that opens ProductPresentationActivity from AboutActivity; the about screen stays
 * on the back stack because it is not finished.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;

class AboutProductListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutProductListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                ProductPresentationActivity.class);
        activity.startActivity(intent);
    }
}
