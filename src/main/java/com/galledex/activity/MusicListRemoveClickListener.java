/*
 * Delete handler for one row of the music adapter. The song at currentPosition cannot be removed,
 * and a toast is shown instead; any other song is removed and currentPosition is kept on the same
 * song. In both cases the total-count label and the list are refreshed.
 */
package com.galledex.activity;

import android.view.View;
import android.widget.Toast;

import com.galledex.hackbuteer.R;

class MusicListRemoveClickListener implements View.OnClickListener {

    final MusicListActivity.MusicAdapter adapter;
    final int position;

    MusicListRemoveClickListener(MusicListActivity.MusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (position == adapter.activity.currentPosition) {
            Toast.makeText(adapter.activity, R.string.activity_music_list_isPlaying, Toast.LENGTH_SHORT).show();
        } else {
            // Removing by index shifts later songs down, so the current position is moved down
            // to match.
            adapter.songs.remove(position);
            // Example: with currentPosition 5, removing index 2 moves the current song to 4, so
            // currentPosition becomes 4; removing index 7 leaves it at 5.
            if (position < adapter.activity.currentPosition) {
                adapter.activity.currentPosition--;
            }
        }

        String text = adapter.activity.getResources().getString(R.string.activity_music_list_total_size);
        // The resource string is a format pattern, filled here with the adapter's song count after
        // any removal.
        text = String.format(text, adapter.songs.size());
        adapter.activity.totalText.setText(text);

        adapter.activity.musicAdapter.notifyDataSetChanged();
    }
}
