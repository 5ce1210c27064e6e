/*
 * Shows friend search results, one row per entry with head image, device thumbnail, name,
 * signature, sex icon and either an add button or an already-friends label, depending on relation.
 * Taps on the add button reach the OnAddFriendListener set with setListener, through
 * AddFriendClickListener, carrying the row position. Taps on the head image open that user's home
 * page through FriendDetailClickListener. context and listener are package-private so those
 * listener classes can read them.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galledex.beans.SearchFriend;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.views.RoundedImageView;

import java.util.List;

/**
 * @discription 搜索好友的页面
 */
public class SearchFriendAdapter extends BaseAdapter{
    Context context;
    private List<SearchFriend.SearchFriendList> friends;
    OnAddFriendListener listener;

    public SearchFriendAdapter(Context context, List<SearchFriend.SearchFriendList> friends) {
        this.context = context;
        this.friends = friends;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the search entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchFriendViewHolder holder;
        if (convertView == null){
            holder = new SearchFriendViewHolder();
            convertView = View.inflate(context,R.layout.search_friend_list_item,null);
            holder.headImage = (RoundedImageView)convertView.findViewById(R.id.head_img);
            holder.deviceImage=(RoundedImageView)convertView.findViewById(R.id.device_img);
            holder.nameText = (TextView)convertView.findViewById(R.id.user_name);
            holder.signatureText = (TextView)convertView.findViewById(R.id.signature);
            holder.addFriendButton = (TextView)convertView.findViewById(R.id.add_friend);
            holder.sexImage = (ImageView)convertView.findViewById(R.id.sex_img);
            holder.hasFriendsText = (TextView)convertView.findViewById(R.id.has_friends_ed);
            convertView.setTag(holder);
        }else{
            holder = (SearchFriendViewHolder) convertView.getTag();
        }
        SearchFriend.SearchFriendList friend = friends.get(position);
        // Both images are requested with null display options before the empty-string checks below
        // run.
        PlayMusicApplication.imageLoader.displayImage(friend.getHead_img(),holder.headImage,null,null);
        PlayMusicApplication.imageLoader.displayImage(friend.getDevice_thumb(),holder.deviceImage,null,null);
        holder.nameText.setText(friend.getUsername());
        holder.signatureText.setText(friend.getSignature());
        // getHead_img and getDevice_thumb must be non-null here because equals is called on them;
        // an empty string is the case treated as having no image.
        if (friend.getHead_img().equals("")) {
            // Sex 1 picks the girl default and any other value the man default. It is set as the
            // background, so it sits behind any image the loader draws into the view.
            if (friend.getSex() == 1) {
                holder.headImage.setBackgroundResource(R.mipmap.default_girl);
            } else {
                holder.headImage.setBackgroundResource(R.mipmap.default_man);
            }
        }

        if (friend.getDevice_thumb().equals("")){
            holder.deviceImage.setVisibility(View.GONE);
        }else {
            holder.deviceImage.setVisibility(View.VISIBLE);
        }


        if (friend.getSex() == 1){
            holder.sexImage.setBackgroundResource(R.mipmap.search_friend_gril);
        }else {
            holder.sexImage.setBackgroundResource(R.mipmap.search_friend_man);
        }
        //1,已是好友;2,非好友
        if (friend.getRelation() == 2){
            holder.addFriendButton.setVisibility(View.VISIBLE);
            holder.hasFriendsText.setVisibility(View.GONE);
        }else {
            if (friend.getRelation() == 1){
                holder.hasFriendsText.setVisibility(View.VISIBLE);

            }else {
                holder.hasFriendsText.setVisibility(View.GONE);
            }
            holder.addFriendButton.setVisibility(View.GONE);
        }

        // Fresh listeners are made on each bind, so a recycled row reports its current position
        // and entry.
        holder.addFriendButton.setOnClickListener(new AddFriendClickListener(this,position));
        holder.headImage.setOnClickListener(new FriendDetailClickListener(this,friend));
        return convertView;
    }

    private class SearchFriendViewHolder{
        public RoundedImageView headImage;
        public RoundedImageView deviceImage;
        public TextView nameText;
        public TextView signatureText;
        public TextView addFriendButton;
        public ImageView sexImage;
        public TextView hasFriendsText;
    }
    //添加好友的接口
    public interface OnAddFriendListener{
        /**
         * position indexes the list passed to the constructor.
         */
        void onAddFriendClick(int position);
    }
    /**
     * Until this is called, AddFriendClickListener ignores taps.
     */
    public void setListener(OnAddFriendListener listener){
        this.listener = listener;
    }
}
