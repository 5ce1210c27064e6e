/*
 * Runnable that, when run, re-enables the massage fragment's orgasm button and changes nothing
 * else.
 */
package com.galledex.fragment;

class EnableButtonRunnable implements Runnable {
    final HBMassageFragment massageFragment;

    EnableButtonRunnable(HBMassageFragment fragment) {
        massageFragment = fragment;
    }

    @Override
    public void run() {
        massageFragment.orgasmButton.setEnabled(true);
    }
}
