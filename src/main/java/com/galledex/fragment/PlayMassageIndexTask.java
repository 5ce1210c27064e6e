/*
 * Switches the massage fragment to the mode at newIndex in the app's mode list, and does nothing
 * while orgasmMode is on. Otherwise it updates currentIndex, modeId, modeType, the title and the
 * list selection, then sends the mode's command. When the index changes, it first starts a
 * ZeroRecordToUseRecord for the old mode.
 */
package com.galledex.fragment;

import com.galledex.db.ModeTwelveType;
import com.galledex.db.ZeroRecordToUseRecord;
import com.galledex.utils.AppLogger;

class PlayMassageIndexTask implements Runnable {
    final HBMassageFragment massageFragment;
    final int newIndex;
    final int oldIndex;

    PlayMassageIndexTask(HBMassageFragment fragment, int index, int old) {
        massageFragment = fragment;
        newIndex = index;
        oldIndex = old;
    }

    @Override
    public void run() {
        if(massageFragment.orgasmMode) {
            AppLogger.info("HBMassageFragment", "lena...playMassageIndex()...如果当前是一键高潮，则不执行下面的指令");
            return;
        }

        if(newIndex != oldIndex) {
            // This runs before modeType is overwritten below, so the record gets the old mode's
            // name and the type still in force.
            new ZeroRecordToUseRecord(massageFragment.getActivity(), 1, massageFragment.app.modeList.get(oldIndex).getModeName(), massageFragment.modeType).start();
            massageFragment.currentIndex = newIndex;
            ModeTwelveType type = massageFragment.app.modeList.get(newIndex);
            massageFragment.modeId = type.getModeId();
            // classId 1 maps to modeType 2, and any other classId maps to modeType 1; for example,
            // classId 3 gives 1.
            if(type.getClassId() == 1) {
                massageFragment.modeType = 2;
            } else {
                massageFragment.modeType = 1;
            }
            massageFragment.titleText.setText(type.getModeName());
            massageFragment.modelAdapter.setSelectedPosition(massageFragment.currentIndex);
            massageFragment.sendCommand(type.getModeCmd());
        } else {
            massageFragment.currentIndex = newIndex;
            ModeTwelveType type = massageFragment.app.modeList.get(newIndex);
            massageFragment.modeId = type.getModeId();
            if(type.getClassId() == 1) {
                massageFragment.modeType = 2;
            } else {
                massageFragment.modeType = 1;
            }
            massageFragment.titleText.setText(type.getModeName());
            massageFragment.modelAdapter.setSelectedPosition(massageFragment.currentIndex);
            massageFragment.sendCommand(type.getModeCmd());
        }
    }
}
