/*
 * Reacts to the delete confirmation for one custom mode: on the confirming choice it removes the
 * mode locally, asks the activity to delete it by id, then refreshes the list.
 */
package com.galledex.activity;

import com.galledex.db.CustomModeType;
import com.galledex.dialog.ConfirmDialog;
import com.galledex.utils.AppLogger;

import org.litepal.crud.DataSupport;

class CustomDeleteConfirmListener implements ConfirmDialog.ChoiceListener {
    final CustomListItemClickListener parent;
    final CustomModeType type;

    CustomDeleteConfirmListener(CustomListItemClickListener parent, CustomModeType type) {
        this.parent = parent;
        this.type = type;
    }

    @Override
    public void onChoiceSelected(int btnUsed) {
        // Only button 2 confirms; any other choice leaves all data untouched.
        if (btnUsed == 2) {
            int ret = DataSupport.deleteAll(CustomModeType.class, "userId=? and deviceId=?  and modeId=?", type.getUserId(), type.getDeviceId(), type.getModeId());
            AppLogger.debug("CustomListActivity", "marlo....delete..ret=" + ret);
            // The in-memory list loses the mode only when a row matched all three keys, but
            // deleteCustomMode runs either way.
            if (ret > 0) {
                parent.activity.customModes.remove(type);
            }
            parent.activity.deleteCustomMode(type.getId_());
            parent.activity.listAdapter.notifyDataSetChanged();
        }
    }
}
