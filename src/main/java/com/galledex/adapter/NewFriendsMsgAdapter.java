/*
 * Lists incoming friend requests, each row showing name, avatar, optional device thumbnail, sex
 * icon and either agree/refuse buttons or a final state label. The buttons report action 1 or 2
 * and the row position to the OnFriendActionListener given to setListener. A row whose profile is
 * not loaded triggers updateFriendApply2. Its FriendInfoResponseHandler fills in the stored row
 * and the bean, then calls notifyDataSetChanged, so getView runs again with the new fields.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.db.FriendApplyBean;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppLogger;
import com.galledex.utils.UserSession;
import com.galledex.views.RoundedImageView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @discription 新的朋友页面
 */
public class NewFriendsMsgAdapter extends BaseAdapter{
    private static final String TAG = "NewFriendsMsgAdapter";
    Context context;
    private LayoutInflater inflater;
    private OnFriendActionListener listener;
    private List<FriendApplyBean> friendApplies;

    public NewFriendsMsgAdapter(Context context, List<FriendApplyBean> friendApplies) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.friendApplies = friendApplies;
    }

    public int getCount() {
        return friendApplies.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the FriendApplyBean at that position.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        if (convertView == null) {
            holder = new FriendViewHolder();
            convertView = inflater.inflate(R.layout.row_invite_msg, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.messageText = (TextView) convertView.findViewById(R.id.message);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.userStateView = (TextView) convertView.findViewById(R.id.user_state);
            holder.refuseView = (TextView) convertView.findViewById(R.id.user_refuse);
            holder.groupLayout = (LinearLayout) convertView.findViewById(R.id.ll_group);
            holder.groupNameText = (TextView) convertView.findViewById(R.id.tv_groupName);
            // Each inflated row gets one agree listener (action 1) and one refuse listener (action
            // 2) once; later binds change only their position.
            holder.agreeClickListener = new ActionClickListener(1);
            holder.userStateView.setOnClickListener(holder.agreeClickListener);
            holder.refuseClickListener = new ActionClickListener(2);
            holder.refuseView.setOnClickListener(holder.refuseClickListener);
            holder.stateText = (TextView) convertView.findViewById(R.id.user_sate);
            holder.sexImage = (ImageView) convertView.findViewById(R.id.sex_img);
            holder.deviceImage = (RoundedImageView)convertView.findViewById(R.id.device_img);
            convertView.setTag(holder);
        }
        else {
            holder = (FriendViewHolder) convertView.getTag();
        }
        String agreedStr = context.getResources().getString(R.string.Has_agreed_to_your_friend_request);
        String agreeStr = context.getResources().getString(R.string.agree);
        String addPreStr = context.getResources().getString(R.string.Request_to_add_you_as_a_friend);
        String gqStr = context.getResources().getString(R.string.Apply_to_the_group_of);
        String ytyStr = context.getResources().getString(R.string.Has_agreed_to);
        String jjStr = context.getResources().getString(R.string.Has_refused_to);
        String name = null;
        FriendApplyBean msg = friendApplies.get(position);
        // Because of the empty-string concatenation, a null nickname appears as the text "null".
        name = ""+msg.getNickname();

        holder.nameText.setText(name);
        holder.messageText.setText(addPreStr);
        //设置用户头像
        holder.agreeClickListener.position = position;
        holder.refuseClickListener.position = position;
        // The flag is set to 1 before the request goes out, so this bean is requested at most once
        // even though redraws and scrolling rebind the row many times. The stored copy is written
        // only by the response handler on success.
        if (msg.getLoadInfoState() == 0){
            msg.setLoadInfoState(1);
            updateFriendApply2(msg.getFid(),msg);
        }
        if (msg.getHeadImg() != null && !msg.getHeadImg().equals("")){
            // The placeholder and error images follow sex: "1" picks the girl default and any
            // other value the man default. getSex() must be non-null because equals is called on
            // it.
            Picasso.with(context)
                    .load(msg.getHeadImg())
                    .placeholder(msg.getSex().equals("1")?R.mipmap.default_girl:R.mipmap.default_man).error(msg.getSex().equals("1")?R.mipmap.default_girl:R.mipmap.default_man)
                    .fit().into( holder.avatar);
        }
        else {
            // Cancelling any pending Picasso load for this recycled ImageView stops an earlier
            // row's avatar from arriving later and covering the default image.
            Picasso.with(context).cancelRequest(holder.avatar);
            if (msg.getSex().equals("1"))
                holder.avatar.setImageResource(R.mipmap.default_girl);
            else
                holder.avatar.setImageResource(R.mipmap.default_man);
        }

        if (msg.getDevice_thumb()!=null && !"".equals(msg.getDevice_thumb())){
            holder.deviceImage.setVisibility(View.VISIBLE);
            PlayMusicApplication.imageLoader.displayImage(msg.getDevice_thumb(),holder.deviceImage,null,null);
        }else{
            holder.deviceImage.setVisibility(View.GONE);
        }

        if (msg.getSex().equals("1")){
            holder.sexImage.setBackgroundResource(R.mipmap.search_friend_gril);
        }else {
            holder.sexImage.setBackgroundResource(R.mipmap.search_friend_man);
        }
        //根据状态设置显示
        if (msg.getState() == 1) {
            //同意状态
            holder.stateText.setVisibility(View.VISIBLE);
            holder.stateText.setText(R.string.agree_ed);
            holder.userStateView.setVisibility(View.GONE);
            holder.refuseView.setVisibility(View.GONE);
        } else {
            // State 1 (above) shows the agreed label and state 2 the ignored label, both hiding
            // the two buttons. Any other value, such as 0, hides the label and shows the agree and
            // refuse buttons.
            if (msg.getState() == 2){
                //拒绝状态
                holder.stateText.setVisibility(View.VISIBLE);
                holder.stateText.setText(R.string.ignore_ed);
                holder.userStateView.setVisibility(View.GONE);
                holder.refuseView.setVisibility(View.GONE);
            }else {
                holder.stateText.setVisibility(View.GONE);
                holder.userStateView.setVisibility(View.VISIBLE);
                holder.refuseView.setVisibility(View.VISIBLE);
            }
        }
        // A new avatar listener is made on each bind, so it always carries the bean now shown in
        // this row.
        holder.avatar.setOnClickListener(new FriendAvatarClickListener(this,msg));
        return convertView;
    }

    private static class FriendViewHolder {
        ImageView avatar;
        TextView nameText;
        TextView userStateView;
        TextView refuseView;
        TextView messageText;
        LinearLayout groupLayout;
        TextView groupNameText;
        ActionClickListener agreeClickListener;
        ActionClickListener refuseClickListener;
        TextView stateText;
        ImageView sexImage;
        RoundedImageView deviceImage;
    }

    /**
     * Receives button taps; action is 1 for agree and 2 for refuse, and position is the list index
     * last bound to that button.
     */
    public interface OnFriendActionListener {
        public void onClick(int action, int position);
    }

    private class ActionClickListener implements View.OnClickListener {
        private int action;
        private int position;

        public ActionClickListener(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            // Taps made before setListener is called are ignored.
            if (listener != null) {
                listener.onClick(action, position);
            }
        }

    }

    public void setListener(OnFriendActionListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the fid as "keyword", with the session token, as Gson-encoded JSON to the friend
     * lookup endpoint. The handler gets both the fid and the bean so it can update the stored row
     * and the in-memory one.
     */
    public void updateFriendApply2(String fid,FriendApplyBean msg){
        AppLogger.info("NewFriendsMsgAdapter","mlee...updateFriendApply()...fid:"+fid);
        Map<String, String> map = new HashMap<String, String>();
        map.put("keyword", fid);
        map.put("token", UserSession.getInstance(context).getToken());
        Gson gson = new Gson();
        ApiClient.post(context,"/api.php?m=Feeling&a=friend",gson.toJson(map).toString(),new FriendInfoResponseHandler(this,fid,msg));
    }
}
