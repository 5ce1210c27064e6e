/*
 * Asks the chat manager to fetch a voice message off the UI thread, then redraws the owning
 * listener's adapter. VoicePlayClickListener starts it when a received voice message has failed.
 */
package com.galledex.adapter;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

/**
 * AsyncTask from asyncFetchMessage
 *
 */
class FetchMessageTask extends AsyncTask<Void, Void, Void> {
    final VoicePlayClickListener owner;

    FetchMessageTask(VoicePlayClickListener owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchMessageInBackground(params);
    }

    protected Void fetchMessageInBackground(Void... params) {
        // Runs on a background thread, and the result is always null.
        EMChatManager.getInstance().asyncFetchMessage(owner.message);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread after the fetch, so the list can safely be redrawn here.
        notifyListChanged(result);
    }

    protected void notifyListChanged(Void result) {
        super.onPostExecute(result);
        owner.adapter.notifyDataSetChanged();
    }
}
