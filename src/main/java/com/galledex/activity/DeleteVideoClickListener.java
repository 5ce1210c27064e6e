/*
 * Handles the confirm button of a delete-video dialog. It removes the video's thumbnail from the
 * adapter cache, its row from the content provider, its file on disk and its entry in the
 * in-memory list. It then rebuilds the list adapter so the screen shows the shorter list.
 */
package com.galledex.activity;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;

import com.galledex.adapter.MovieListAdapter;
import com.galledex.beans.Mp4Info;

import java.io.File;

class DeleteVideoClickListener implements DialogInterface.OnClickListener {
    DeleteVideoClickListener(SysVideoListViewActivity playVideoActivity, Mp4Info item,
                             ContentResolver r, Uri path, String nameString, File file) {
        activity = playVideoActivity;
        info = item;
        resolver = r;
        uri = path;
        selection = nameString;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Eviction uses the current adapter, keyed by the item's URL, before that adapter is
        // replaced below.
        activity.adapter.evictThumbnail(info.getUrl());
        // selection is passed as the where clause with no selection arguments, so it must already
        // identify the row.
        resolver.delete(uri, selection, null);
        file.delete();

        activity.videoList.remove(info);
        // A new adapter is built over the same, now shorter list and attached to the list view.
        activity.adapter = new MovieListAdapter(activity,
                activity.videoList);
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }

    final SysVideoListViewActivity activity;
    final Mp4Info info;
    final ContentResolver resolver;
    final Uri uri;
    final File file;
    final String selection;
}
