/*
 * Starts a video download for a row of HBInteractionAdapter when clicked, unless the file that row
 * names already exists. The row's holder is found from the clicked view and stored as the
 * adapter's current holder before the download begins. The download is given the audio-video
 * directory and this listener's save path.
 */
package com.galledex.adapter;

import android.view.View;

import com.galledex.utils.StorageCardUtil;

import java.io.File;
import java.util.List;

class VideoDownloadClickListener implements View.OnClickListener {
    final HBInteractionAdapter adapter;
    final List list;
    final String savePath;

    VideoDownloadClickListener(HBInteractionAdapter adapter, List list, String savePath) {
        this.adapter = adapter;
        this.list = list;
        this.savePath = savePath;
    }

    @Override
    public void onClick(View v) {
        // Storing the holder in adapter.holder before starting lets the adapter update the
        // progress of the row being downloaded.
        HBInteractionAdapter.ViewHolder holder = adapter.findHolder(list, v);
        adapter.holder = holder;
        File rootFile = new File(StorageCardUtil.getAvDirectoryPath());

        // The remote video URL is kept in the view's tag and the local file path in its text; a
        // null tag throws here.
        String videoUrl = holder.mVideoDownUri.getTag().toString();
        String fileLocalPath = holder.mVideoDownUri.getText().toString();
        boolean isDownloaded = adapter.fileExists(fileLocalPath);
        // An existing file leaves the row unchanged. Otherwise the icon is swapped for the
        // progress bar, progress is reset to 0 and the download starts.
        if (!isDownloaded) {
            holder.mVideoDownLodingIcon.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.VISIBLE);
            holder.mProgressBar.performClick();
            adapter.holder.mProgressBar.progressView.setupprogress(0);
            adapter.startDownload(videoUrl, rootFile, adapter.holder, savePath);
        }
    }
}
