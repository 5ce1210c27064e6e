/*
 * Confirm handler for deleting a saved video. It removes the video's path from the user session,
 * deletes the file on disk, and then tells the video fragment's adapter to refresh its list.
 */
package com.galledex.fragment;

import android.content.DialogInterface;

import com.galledex.utils.UserSession;

import java.io.File;

class VideoDeleteConfirmListener implements DialogInterface.OnClickListener {
    final HBVideoFragment videoFragment;
    final String path;
    final File file;

    VideoDeleteConfirmListener(HBVideoFragment fragment, String path, File file) {
        videoFragment = fragment;
        this.path = path;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserSession.getInstance(videoFragment.getActivity()).removeVideo(path);
        file.delete();
        videoFragment.adapter.notifyDataSetChanged();
    }
}
