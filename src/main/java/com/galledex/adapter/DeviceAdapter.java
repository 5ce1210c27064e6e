/*
 * Feeds a user's devices to an AdapterView, showing each device's image and name in a toy_item
 * row. The name text is light or gray depending on the device's app_light flag. The constructor
 * stores the caller's list as is, so getCount and getView read whatever that list holds at call
 * time.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galledex.beans.UserInfo;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.views.CircleImg;

import java.util.List;

public class DeviceAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private Context context;
    private List<UserInfo.DeviceInfos> devices;
    public DeviceAdapter(Context context, List<UserInfo.DeviceInfos> devices) {
        this.devices = devices;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on each call whatever convertView is; the holder is set as the tag,
        // but this method never reads it back.
        DeviceViewHolder holder = new DeviceViewHolder();
        convertView = inflater.inflate(R.layout.toy_item,null);
        holder.deviceImage = (CircleImg) convertView.findViewById(R.id.device_image);
        holder.deviceName = (TextView)convertView.findViewById(R.id.device_tv);
        convertView.setTag(holder);
        UserInfo.DeviceInfos device = devices.get(position);
        // The image is loaded only for a non-null, non-empty thumbnail URL; otherwise the
        // CircleImg keeps what the inflated layout gives it.
        if (devices.get(position).getApp_thumb()!=null && !devices.get(position).getApp_thumb().equals("")){
            PlayMusicApplication.imageLoader.displayImage(devices.get(position).getApp_thumb(), holder.deviceImage,PlayMusicApplication.imageOptions,null);
        }
        holder.deviceName.setText(devices.get(position).getDevice_name());
        // An app_light of exactly 1 selects the light color; any other value, such as 0 or 2,
        // gives gray.
        if (devices.get(position).getApp_light() == 1){
            holder.deviceName.setTextColor(context.getResources().getColor(R.color.gridview_item_tv_light));
        }else {
            holder.deviceName.setTextColor(context.getResources().getColor(R.color.gridview_item_tv_gray));
        }
        return convertView;
    }

    private class DeviceViewHolder{
        public CircleImg deviceImage;
        public TextView deviceName;
    }
}
