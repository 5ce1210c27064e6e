/*
 * Handles a tap on a voice item. If the file is already stored, it records it as the chosen voice
 * in the user session and redraws. Otherwise it switches the row to a progress view and starts
 * downloading the file into the message directory.
 */
package com.galledex.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.galledex.beans.MessageVoiceInfo.Info;
import com.galledex.hackbuteer.R;
import com.galledex.utils.StorageCardUtil;
import com.galledex.utils.UserSession;

import java.io.File;
import java.util.List;

class VoiceItemClickListener implements OnClickListener {

    final MessageVoiceFragmentAdapter adapter;
    final List viewHolders;
    final String temp;
    final Info thisone;

    VoiceItemClickListener(MessageVoiceFragmentAdapter adapter, List list, Info info, String str) {
        this.adapter = adapter;
        this.viewHolders = list;
        this.thisone = info;
        this.temp = str;
    }

    public void onClick(View v) {
        // The row is looked up from the clicked view and saved as the adapter's current holder,
        // which VoiceProgressClickListener later reads.
        MessageVoiceFragmentAdapter.ViewHolder viewHolder = this.adapter.findHolder(this.viewHolders, v);
        this.adapter.holder = viewHolder;
        File dir = new File(StorageCardUtil.getMessageDirectoryPath());
        String music_url = this.thisone.getMusic_url();
        if (this.adapter.fileExists(this.temp)) {
            viewHolder.download_img.setBackground(this.adapter.context.getResources().getDrawable(R.mipmap.message_voice_click));
            // The stored path is the directory path with temp appended directly; no separator is
            // added here.
            UserSession.getInstance(this.adapter.context).setMessageVoiceFile(StorageCardUtil.getMessageDirectoryPath() + this.temp);
            UserSession.getInstance(this.adapter.context).setMessageVoiceName(this.thisone.getTitle());
            this.adapter.notifyDataSetChanged();
            return;
        }
        viewHolder.download_img.setVisibility(View.INVISIBLE);
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        // performClick runs whatever click listener the progress bar has. Its progress is then
        // reset to 0 before the download starts.
        viewHolder.progressBar.performClick();
        viewHolder.progressBar.progressView.setupprogress(0);
        this.adapter.startDownload(music_url, dir, viewHolder);
    }
}
