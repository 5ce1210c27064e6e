/*
 * Click handler that asks the owning AboutActivity to run its version check whenever the attached
 * view is tapped.
 */
package com.galledex.activity;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkVersion();
    }
}
