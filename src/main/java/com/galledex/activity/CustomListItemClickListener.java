/*
 * Dispatches a tap on one custom mode row: a plain tap opens DrawModelActivity with that mode, and
 * a delete tap asks for confirmation through ConfirmDialog, whose CustomDeleteConfirmListener does
 * the removal.
 */
package com.galledex.activity;

import android.content.Intent;

import com.galledex.adapter.CustomModeAdapter;
import com.galledex.db.CustomModeType;
import com.galledex.dialog.ConfirmDialog;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;

class CustomListItemClickListener implements CustomModeAdapter.OnModeActionListener {
    final CustomListActivity activity;

    CustomListItemClickListener(CustomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, boolean isDelete) {
        // position indexes activity.customModes, whose entries must be CustomModeType for this
        // cast to succeed.
        CustomModeType modeType = (CustomModeType) activity.customModes.get(position);
        AppLogger.debug("CustomListActivity", "marlo...delClick()...bean=" + modeType.toString());
        if (!isDelete) {
            Intent intent = new Intent(activity, DrawModelActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("bean", modeType);
            activity.startActivity(intent);
        } else {
            // The prompt puts the mode name in quotes between two string resources.
            ConfirmDialog dialog = new ConfirmDialog(activity, R.style.dialog,
                    activity.getResources().getString(R.string.custom_mode_prompt1) + "\"" + modeType.getModeName() + "\"" + activity.getResources().getString(R.string.custom_mode_prompt2));
            // Passing this lets the confirm listener reach the activity through parent.activity.
            dialog.setChoiceListener(new CustomDeleteConfirmListener(this, modeType));
            dialog.show();
        }
    }
}
