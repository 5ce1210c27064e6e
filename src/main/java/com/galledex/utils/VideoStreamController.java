package com.galledex.utils;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.easemob.chat.EMVideoCallHelper;

/**
 * The local camera of a video call, previewed on the call's own small surface, and whether the
 * call is already placed or answered. The chat SDK's stand-in (EMVideoCallHelper) carries no
 * stream, so the frames go no further than the preview.
 */
public class VideoStreamController {
    private final SurfaceHolder holder;
    private Camera camera;
    private boolean calling;

    public VideoStreamController(EMVideoCallHelper callHelper, SurfaceHolder holder) {
        this.holder = holder;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    /** Shows the front camera (1) or the back camera (2) on the local surface, in place of the one shown. */
    public void openCamera(Context context, int which) {
        closeCamera();
        int facing = which == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(i);
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (Exception e) {
                    AppLogger.error("VideoStreamController", "camera " + i + ": " + e);
                    closeCamera();
                }
                return;
            }
        }
    }

    public void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
