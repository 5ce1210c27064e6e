/*
 * Picker selection callback that uses only the first option index: list.get(options1), which must
 * be a String, becomes locationValue and the text of locationText.
 */
package com.galledex.activity;

import com.airsaid.pickerviewlibrary.d_2;

import java.util.ArrayList;

class PickerSelectListener implements d_2.a_2 {
    final EditHeadImageActivity activity;
    final ArrayList list;

    PickerSelectListener(EditHeadImageActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void a(int options1, int option2, int options3) {
        String str = (String) list.get(options1);
        activity.locationValue = str;
        activity.locationText.setText(str);
    }
}
