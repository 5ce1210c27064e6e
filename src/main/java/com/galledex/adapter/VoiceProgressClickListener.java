/*
 * Starts the progress animation on the adapter's current holder, so that holder must already be
 * set, as VoiceItemClickListener does before a download.
 */
package com.galledex.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class VoiceProgressClickListener implements OnClickListener {

    final MessageVoiceFragmentAdapter adapter;

    VoiceProgressClickListener(MessageVoiceFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        this.adapter.holder.progressBar.startProgress();
    }
}
