/*
 * Writes the call helper's current video figures into messageText, one labelled line each: frame
 * width x height, delay, frame rate, lost packet count, and local and remote bitrate.
 * VideoStatsPoller posts it, so it runs on the UI thread.
 */
package com.galledex.activity;

class VideoStatsUpdater implements Runnable {
    final VideoStatsPoller parent;

    VideoStatsUpdater(VideoStatsPoller poller) {
        parent = poller;
    }

    @Override
    public void run() {
        parent.activity.messageText.setText("宽x高：" + parent.activity.callHelper.getVideoWidth()  + "x" + parent.activity.callHelper.getVideoHeight() +
                "\n延迟：" + parent.activity.callHelper.getVideoTimedelay() +
                "\n帧率：" + parent.activity.callHelper.getVideoFramerate() +
                "\n丢包数：" + parent.activity.callHelper.getVideoLostcnt() +
                "\n本地比特率：" + parent.activity.callHelper.getLocalBitrate() +
                "\n对方比特率：" + parent.activity.callHelper.getRemoteBitrate());
    }
}
