/*
 * Forwards a click to handleClick on the progress bar of the adapter's holder field. The field is
 * read at click time, so the click acts on whichever holder the adapter holds at that moment.
 */
package com.galledex.adapter;

import android.view.View;

class HBInteractionProgressClickListener implements View.OnClickListener {

            final HBInteractionAdapter adapter;

            HBInteractionProgressClickListener(HBInteractionAdapter adapter)
            {
                this.adapter = adapter;
            }

            @Override
            public void onClick(View view)
            {
                adapter.holder.mProgressBar.handleClick();
            }
}
