/*
 * Logs the remote and local sex values, then has the voice call activity show its link request
 * dialog with the remote sex from a static application field, the local sex as a string and the
 * head image URL.
 */
package com.galledex.activity;

import android.util.Log;

import com.galledex.hackbuteer.PlayMusicApplication;

class RemoteSexUpdater implements Runnable {
    final VoiceCallActivity activity;

    RemoteSexUpdater(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("远程语音性别", "======Othersex=====" + PlayMusicApplication.remoteSex + "============" + activity.userInfo.getSex());
        activity.showLinkRequestDialog(PlayMusicApplication.remoteSex, activity.userInfo.getSex() + "", activity.headImgUrl);
    }
}
