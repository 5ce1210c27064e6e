/*
 * Click handler that closes the About screen it was built with, by finishing that activity when
 * any view it is set on is clicked.
 */
package com.galledex.activity;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener{
        final AboutActivity activity;
        AboutBackClickListener(AboutActivity activity)
        {
            this.activity = activity;
        }
        @Override
        public void onClick(View v)
        {
            this.activity.finish();
        }
    };
