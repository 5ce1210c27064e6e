package com.easemob.chat;

import android.view.SurfaceView;

/**
 * Stand-in for the chat SDK's video renderer. No peer ever answers a call in the stand-in
 * (see EMChatManager), so there is no stream: nothing is drawn and every figure is 0.
 */
public class EMVideoCallHelper {
    private static final EMVideoCallHelper instance = new EMVideoCallHelper();

    public static EMVideoCallHelper getInstance() {
        return instance;
    }

    /**
     * Ignored here; the SDK renders the call's remote video in this view.
     */
    public void setSurfaceView(SurfaceView view) {
    }

    public void onWindowResize(int width, int height, int format) {
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getVideoTimedelay() {
        return 0;
    }

    public int getVideoFramerate() {
        return 0;
    }

    public int getVideoLostcnt() {
        return 0;
    }

    public int getLocalBitrate() {
        return 0;
    }

    public int getRemoteBitrate() {
        return 0;
    }
}
