/*
 * Carries one event code and its bytes into CustomListActivity: code 3 shows the disconnect
 * dialog, code 4 hands packets starting with byte 2 to saveSensorRecord.
 */
package com.galledex.activity;

class CustomListRunnable implements Runnable {
    final CustomListActivity activity;
    final int code;
    final byte[] data;

    CustomListRunnable(CustomListActivity activity, int code, byte[] data) {
        this.activity = activity;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        switch (code) {
            case 3:
                activity.showDisconnectDialog();
                break;
            case 4:
                // Code 4 reads data[0], so its data must hold at least one byte.
                if (data[0] == 2) {
                    activity.saveSensorRecord(data);
                }
                break;
        }
    }
}
