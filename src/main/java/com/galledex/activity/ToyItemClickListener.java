/*
 * Opens a web page for a tapped toy entry. The row position indexes the activity's toys list, and
 * an entry with a link starts ActionWebActivity with the link and device name as the "link" and
 * "name" extras.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galledex.beans.UserInfo;

class ToyItemClickListener implements AdapterView.OnItemClickListener {
    ToyItemClickListener(ToyActivity toyActivity){
        activity = toyActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
        // An entry whose link equals the empty string starts nothing.
        if (!(((UserInfo.DeviceInfos)(activity.toys.get(postion))).getLink().equals(""))) {
            Intent intent = new Intent(activity, ActionWebActivity.class);
            intent.putExtra("link", activity.toys.get(postion).getLink());
            intent.putExtra("name", activity.toys.get(postion).getDevice_name());
            activity.startActivity(intent);
        }
    }

    final ToyActivity activity;
}
