package com.galledex.activity;

import com.galledex.hackbuteer.PlayMusicApplication;

/**
 * Opens the link request dialog with PlayMusicApplication.remoteSex and the local sex as a string.
 */
class VideoCallNotifier implements Runnable {
    final VideoCallActivity activity;

    VideoCallNotifier(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    @Override
    public void run() {
        VideoCallActivity videoCallActivity = activity;
        String str1 = PlayMusicApplication.remoteSex;
        String str2 = activity.userSettings.getSex()+"";
        videoCallActivity.showLinkRequestDialog(str1, str2);
    }
}
