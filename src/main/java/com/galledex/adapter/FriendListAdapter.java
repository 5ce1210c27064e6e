/*
 * Binds a list of FriendBean to chat friend rows showing avatar, name, signature, device picture
 * and sex icon, with remote images loaded through Picasso. Rows are recycled via a holder stored
 * in each row's tag, and each bind sets every shown view again. Clicking an avatar opens that
 * friend's home page through FriendListClickListener.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galledex.db.FriendBean;
import com.galledex.hackbuteer.R;
import com.galledex.views.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FriendListAdapter extends BaseAdapter {
    private static final String TAG = "HBChatFriendAdapter";
    private LayoutInflater inflater;
    private ArrayList<FriendBean> friends;
    Context context;

    public FriendListAdapter(Context context, ArrayList<FriendBean> friends) {
        this.inflater = LayoutInflater.from(context);
        this.friends = friends;
        this.context = context;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem and getItemId both return the position itself rather than the FriendBean.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        FriendViewHolder holder = null;
        if (arg1 == null) {
            holder = new FriendViewHolder();
            arg1 = inflater.inflate(R.layout.chat_firend_item, null);
            holder.avatar = (RoundedImageView) arg1.findViewById(R.id.avatar);
            holder.nameText = (TextView) arg1.findViewById(R.id.name);
            holder.messageText = (TextView) arg1.findViewById(R.id.tvMsg);
            holder.deviceImage = (RoundedImageView) arg1.findViewById(R.id.device_img);
            holder.sexImage = (ImageView) arg1.findViewById(R.id.sex_img);

            arg1.setTag(holder);
        } else {
            holder = (FriendViewHolder) arg1.getTag();
        }

        FriendBean friendbean = friends.get(arg0);
        // An empty nickname falls back to showing the fid; a null nickname is not equal to "" and
        // goes straight to setText.
        if ("".equals(friendbean.getNickName())) {
            holder.nameText.setText(friendbean.getFid());
        } else {
            holder.nameText.setText(friendbean.getNickName());
        }

        // getDeviceImg must be non-null here. An empty value hides the device picture, and any
        // other value is loaded with empty_photo as placeholder and error image.
        if(friendbean.getDeviceImg().equals(""))
        {
            holder.deviceImage.setVisibility(View.GONE);
        }else{
            holder.deviceImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load( friendbean.getDeviceImg())
                    .placeholder(R.drawable.empty_photo)
                    .error(R.drawable.empty_photo)
                    .fit().into(holder.deviceImage);
        }

        if(friendbean.getSex() == 1)
        {
            holder.sexImage.setBackgroundResource(R.mipmap.search_friend_gril);
        }else{
            holder.sexImage.setBackgroundResource(R.mipmap.search_friend_man);
        }

        // Sex 1 uses the girl default as placeholder, error and fallback avatar; any other value
        // uses the man default the same way.
        if (friendbean.getSex() == 1) {
            if (friendbean.getHeadImg() != null && friendbean.getHeadImg().length() > 0) {
                Picasso.with(context).load(friendbean.getHeadImg())
                        .placeholder(R.mipmap.default_girl)
                        .error(R.mipmap.default_girl)
                        .fit().into(holder.avatar);
            } else {
                // Cancelling first stops a Picasso load still pending for this recycled view from
                // later replacing the default avatar with the previous friend's picture.
                Picasso.with(context).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.mipmap.default_girl);
            }
        } else {
            if (friendbean.getHeadImg() != null && friendbean.getHeadImg().length() > 0) {
                Picasso.with(context).load(friendbean.getHeadImg())
                        .placeholder(R.mipmap.default_man)
                        .error(R.mipmap.default_man)
                        .fit().into(holder.avatar);
            } else {
                Picasso.with(context).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.mipmap.default_man);
            }
        }
        holder.messageText.setText(friendbean.getSignature());


        // A new listener per bind makes the click open the friend currently bound to the row, not
        // the one it was first inflated for.
        holder.avatar.setOnClickListener(new FriendListClickListener(this,friendbean));

        return arg1;
    }


    private class FriendViewHolder {
        RoundedImageView avatar, deviceImage;
        TextView nameText, messageText;
        ImageView sexImage;
    }

}
