/*
 * Runnable that applies a code and a byte payload to ModelListActivity. Code 3 closes the
 * activity's dialog if it is showing and then shows the disconnect dialog. Code 4 saves the
 * payload as a record when its first byte is 0x02, and other codes do nothing.
 */
package com.galledex.activity;

class ModelListMessageRunnable implements Runnable {

    final ModelListActivity activity;
    final int what;
    final byte[] data;

    ModelListMessageRunnable(ModelListActivity modelListActivity, int what, byte[] data) {
        this.activity = modelListActivity;
        this.what = what;
        this.data = data;
    }

    @Override
    public void run() {
        switch (what) {
            case 3: {

                // The null and isShowing checks skip a dialog that was never created or is already
                // closed.
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                activity.showDisconnectDialog();
                break;
            }

            case 4: {
                // For code 4, data must be non-null and non-empty, or data[0] throws.
                if (data[0] == 0x02) {
                    activity.saveRecord(data);
                }
                break;
            }

            default:
                break;
        }
    }
}
