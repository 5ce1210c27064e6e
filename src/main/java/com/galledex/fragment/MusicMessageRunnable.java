/*
 * Holds one message (what, arg1, text, data) for the music fragment. When run, it first forwards
 * the message unchanged to the fragment's dataListener, if one is set, and then acts on the code.
 * The sendState value it shares with the fragment decides how a disconnect is reported: code 2
 * clears it to 0, and code 3 reads it.
 */
package com.galledex.fragment;

import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.ShowToast;

import java.util.Arrays;

class MusicMessageRunnable implements Runnable {
    final HBMusicFragment musicFragment;
    final int what;
    final int arg1;
    final String text;
    final byte[] data;

    MusicMessageRunnable(HBMusicFragment fragment, int what, int arg1, String text, byte[] data) {
        musicFragment = fragment;
        this.what = what;
        this.arg1 = arg1;
        this.text = text;
        this.data = data;
    }

    @Override
    public void run() {
        // The listener sees every message, including codes the switch below ignores.
        if(musicFragment.dataListener != null) {
            musicFragment.dataListener.onData(what, arg1, text, data);
        }
        switch (what) {
            // Code 2 is a connect. It dismisses the loading dialog, resets sendState to 0 and
            // starts the motor.
            case 2:
                if (musicFragment.loadingDialog != null && musicFragment.loadingDialog.isShowing()) {
                    musicFragment.loadingDialog.dismiss();
                }
                musicFragment.sendState = 0;
                musicFragment.startMotor();
                break;
            // Code 3 is a disconnect. With sendState 0 it only shows a toast. With sendState 1 it
            // resets sendState and shows the disconnect dialog.
            case 3:
                if (musicFragment.loadingDialog != null && musicFragment.loadingDialog.isShowing()) {
                    musicFragment.loadingDialog.dismiss();
                }
                if (musicFragment.sendState == 0) {
                    ShowToast.showToast(musicFragment.getActivity(), musicFragment.getResources()
                            .getString(R.string.hb_fragment_music_disconnect));
                } else if (musicFragment.sendState == 1) {
                    musicFragment.sendState = 0;
                    musicFragment.showDisconnectDialog();
                }
                break;
            // Code 4 carries device data. It is always logged, but only packets whose first byte
            // is 2 are parsed as a record.
            case 4:
                AppLogger.error("HBMusicFragment", "音乐返回数据" + Arrays.toString(data));
                // A null or empty array would throw here, so code 4 needs at least one byte. For
                // example, {2, …} is parsed, while {1, …} is only logged.
                if (data[0] == 2) {
                    musicFragment.parseRecord(data);
                }
                break;
            default:
                break;
        }
    }
}
