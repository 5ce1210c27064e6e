/*
 * Picker callback that stores the string passed to a in locationValue and shows it in locationText
 * on EditHeadImageActivity.
 */
package com.galledex.activity;

import com.airsaid.pickerviewlibrary.b_2;

class LocationPickerCallback implements b_2.a_2 {
    final EditHeadImageActivity activity;

    LocationPickerCallback(EditHeadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String date) {
        activity.locationValue = date;
        activity.locationText.setText(date);
    }
}
