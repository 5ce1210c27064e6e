/*
 * Runs against the massage fragment. It resets the fragment's massage state, shows the bomb title
 * and clears the mode list selection. It then sends one fixed command string, unchanged, through
 * the fragment's sendCommand.
 */
package com.galledex.fragment;

import com.galledex.hackbuteer.R;

class BombModeRunnable implements Runnable {
    final HBMassageFragment massageFragment;

    BombModeRunnable(HBMassageFragment fragment) {
        massageFragment = fragment;
    }

    @Override
    public void run() {
        massageFragment.resetMassage();
        massageFragment.titleText.setText(R.string.hb_fragment_massage_play_btn_bomb);
        //点击爆炸钮，造成列表界面无的项目被选中
        massageFragment.modelAdapter.setSelectedPosition(-1);
        massageFragment.sendCommand("70FF70FF70FF0070FF70FF70FF25|70FF70FF70FF50070FF70FF70FF75|70FF70FF70FF100070FF70FF70FF125|70FF70FF70FF150070FF70FF70FF175|70FF70FF70FF200070FF70FF70FF225|");
    }
}
