/*
 * Polling loop for playback position. Each what=1 message reads the current position, stores it in
 * the service, broadcasts it as currentTime on ACTION_MUSIC_CURRENT and posts itself again 100 ms
 * later. A chain stops only when mediaPlayer becomes null, which happens in onDestroy.
 */
package com.galledex.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final PlayerService service;

    ProgressHandler(PlayerService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (service.mediaPlayer != null) {
                service.currentPosition = service.mediaPlayer.getCurrentPosition();
                Intent intent = new Intent();
                intent.setAction(PlayerService.ACTION_MUSIC_CURRENT);
                intent.putExtra("currentTime", service.currentPosition);
                service.sendBroadcast(intent);
                service.progressHandler.sendEmptyMessageDelayed(1, 100);
            }
        }
    }
}
