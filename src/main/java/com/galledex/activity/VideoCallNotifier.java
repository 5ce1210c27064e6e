package com.galledex.activity;

import com.galledex.hackbuteer.PlayMusicApplication;

/**
 * Opens the link request dialog with PlayMusicApplication.V and the local user id as a string.
 */
class VideoCallNotifier implements Runnable {
    final VideoCallActivity activity;

    VideoCallNotifier(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    @Override
    public void run() {
        VideoCallActivity videoCallActivity = activity;
        String str1 = PlayMusicApplication.V;
        String str2 = activity.userSettings.getUserId()+"";
        videoCallActivity.showLinkRequestDialog(str1, str2);
    }
}
