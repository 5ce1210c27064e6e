/*
 * Lists FriendBean entries, each row showing avatar, name, device picture, sex icon and signature,
 * and marks whether the entry is already in the application's friend list. Rows are recycled
 * through a ViewHolder kept in the row's tag, and every bind attaches fresh click listeners.
 * Clicking the avatar opens the person's home page through FriendAvatarClickListener2. Clicking
 * the indicator reports the row position, through IndicatorClickListener, to the listener set with
 * setOnFriendClickListener.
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
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.views.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FriendAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<FriendBean> friends;
    Context context;
    /**
     * Null until setOnFriendClickListener is called; IndicatorClickListener checks for null before
     * using it.
     */
    OnFriendClickListener listener;
    private PlayMusicApplication app ;

    public FriendAdapter(Context context, List<FriendBean> friends) {
        this.context = context;
        this.friends = friends;
        inflater = LayoutInflater.from(context);
        app = PlayMusicApplication.getInstance();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem returns null and getItemId returns 0 for every position, so entries are only
        // reachable through the friends list.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View arg1, ViewGroup arg2) {
        ViewHolder holder = null;
        if (arg1 == null) {
            holder = new ViewHolder();
            arg1 = inflater.inflate(R.layout.friend_item, null);
            holder.avatar = (RoundedImageView) arg1.findViewById(R.id.friend_avatar);
            holder.nameText = (TextView) arg1.findViewById(R.id.name);
            holder.indicator = (TextView) arg1.findViewById(R.id.indicator);
            holder.deviceImage = (RoundedImageView) arg1.findViewById(R.id.device_img);
            holder.sexImage = (ImageView) arg1.findViewById(R.id.sex_img);
            holder.messageText = (TextView) arg1.findViewById(R.id.tvMsg);
            holder.hasFriendsText = (TextView) arg1.findViewById(R.id.has_friends_ed);
            arg1.setTag(holder);
        } else {
            holder = (ViewHolder) arg1.getTag();
        }
        FriendBean bean = friends.get(position);


        // The default avatar is set before any load, so a recycled row without a head image does
        // not show the previous friend's picture; sex 2 picks one default, any other value the
        // other.
        holder.avatar.setImageResource(bean.getSex() == 2 ? R.mipmap.default_dvatar_bg : R.mipmap.default_dvatar_bw);

        if (bean.getHeadImg()!=null && !"".equals(bean.getHeadImg())) {
            ImageLoader.getInstance().displayImage(bean.getHeadImg(),holder.avatar);
        };
        // A null nickname leaves the text the recycled row already had. An empty one shows the
        // activity_user string followed by the user id, so id 42 gives that string plus "42".
        if(bean.getNickName() != null){
            if(bean.getNickName().equals(""))
            {
                holder.nameText.setText(context.getResources().getString(R.string.activity_user) + bean.getUserId());
            }else {
                holder.nameText.setText(bean.getNickName());
            }
        }

        // getDeviceImg must be non-null here. An empty string hides the device picture; otherwise
        // Picasso loads it with empty_photo as placeholder and error image.
        if(bean.getDeviceImg().equals(""))
        {
            holder.deviceImage.setVisibility(View.GONE);
        }else{
            holder.deviceImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load( bean.getDeviceImg())
                    .placeholder(R.drawable.empty_photo)
                    .error(R.drawable.empty_photo)
                    .fit().into(holder.deviceImage);
        }

        // Here sex 1 picks the girl icon and any other value the man icon, unlike the avatar
        // default above, which tests for 2.
        if(bean.getSex() == 1)
        {
            holder.sexImage.setBackgroundResource(R.mipmap.search_friend_gril);
        }else{
            holder.sexImage.setBackgroundResource(R.mipmap.search_friend_man);
        }
        holder.messageText.setText(bean.getSignature());

        // A new listener holding this bind's position is attached each time, so a recycled row
        // reports its current position, not the one it was inflated for.
        holder.indicator.setOnClickListener(new IndicatorClickListener(this,position));
        // Scans the whole application friend list comparing fids with equals; each entry's fid
        // must be non-null, and the loop continues after a match.
        int friendNum = app.friendList.size();
        boolean isFriend = false;
        for(int i=0; i<friendNum; i++){
            if(app.friendList.get(i).getFid().equals(bean.getFid())){
                isFriend = true;
            }
        }

        // Rows already among the friends show the has-friends text in place of the indicator; all
        // others show only the indicator.
        if(isFriend){
            holder.hasFriendsText.setVisibility(View.VISIBLE);
            holder.indicator.setVisibility(View.GONE);
        }else{
            holder.hasFriendsText.setVisibility(View.GONE);
            holder.indicator.setVisibility(View.VISIBLE);


        }


        holder.avatar.setOnClickListener(new FriendAvatarClickListener2(this,bean));
        // The bound bean is also kept as the indicator's tag, so code holding the clicked view can
        // read it back.
        holder.indicator.setTag(bean);
        return arg1;
    }

    private class ViewHolder {
        RoundedImageView avatar , deviceImage;
        TextView indicator , hasFriendsText;
        TextView nameText,messageText;
        ImageView sexImage;
    }

    public void setOnFriendClickListener(OnFriendClickListener listener) {
        this.listener = listener;
    }

    public interface OnFriendClickListener {
        void onFriendClick(int position);
    }
}
