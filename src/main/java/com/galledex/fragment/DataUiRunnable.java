/*
 * Runnable carrying one Bluetooth event type and value to the interaction fragment's static power
 * bar. It must be posted to the UI thread, because run touches views.
 */
package com.galledex.fragment;

import com.galledex.ble.BluetoothService;
import com.galledex.hackbuteer.R;

/**
 * Shows a Bluetooth event of the interaction tab on its signal bar, on the UI thread: a signal
 * level fills the bar, a lost connection empties it.
 */
class DataUiRunnable implements Runnable {
    final HBInteractionFragment fragment;
    final int type;
    final int value;

    DataUiRunnable(HBInteractionFragment fragment, int type, int value) {
        this.fragment = fragment;
        this.type = type;
        this.value = value;
    }

    @Override
    public void run() {
        switch (type) {
            case BluetoothService.BLE_SIGNAL:
                // The value is used directly as the bar's progress, so it must already be within
                // the bar's range.
                HBInteractionFragment.powerBar.setProgress(value);
                break;
            case BluetoothService.BLE_RECONNECT_FAILED:
                // Besides zeroing the progress, this swaps the background to the unconnected
                // image. Event types other than these two do nothing.
                HBInteractionFragment.powerBar.setProgress(0);
                HBInteractionFragment.powerBar.setBackgroundResource(R.mipmap.unconnect_power);
                break;
        }
    }
}
