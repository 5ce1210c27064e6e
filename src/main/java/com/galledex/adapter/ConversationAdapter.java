package com.galledex.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galledex.db.ChatMessageRecord;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.SmileUtils;
import com.galledex.utils.TimeUtils;
import com.galledex.views.RoundedImageView;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Conversation list rows; profile data comes from the application's chat records, message state
 * from the EMConversation.
 */
public class ConversationAdapter extends BaseAdapter {

    private static final String TAG = "HBChatFragmentAdapter";
    private LayoutInflater inflater;
    private List<EMConversation> conversations;
    Context context;
    private PlayMusicApplication app;
    private ArrayList<String> pendingNames ;

    public ConversationAdapter(Context context, List<EMConversation> conversations) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.conversations = conversations;
        app = PlayMusicApplication.getInstance();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ConversationViewHolder holder = null;
        if (arg1 == null) {
            holder = new ConversationViewHolder();
            arg1 = inflater.inflate(R.layout.row_contact, null);
            holder.avatar = (RoundedImageView) arg1.findViewById(R.id.avatar);
            holder.unreadCount = (TextView) arg1.findViewById(R.id.unread_msg_number);
            holder.nameText = (TextView) arg1.findViewById(R.id.name);
            holder.messageText = (TextView) arg1.findViewById(R.id.tvMsg);
            holder.otherLayout = arg1.findViewById(R.id.layOther);
            holder.otherImage = (ImageView) arg1.findViewById(R.id.imgOther);
            holder.otherText = (TextView) arg1.findViewById(R.id.tvOther);
            holder.timeText = (TextView) arg1.findViewById(R.id.tvTime);
            holder.deviceImage = (RoundedImageView) arg1.findViewById(R.id.device_img);
            holder.sexImage = (ImageView) arg1.findViewById(R.id.sex_img);

            arg1.setTag(holder);
        } else {
            holder = (ConversationViewHolder) arg1.getTag();
        }
        EMConversation conversation = conversations.get(arg0);
        // A null conversation returns the recycled view unchanged, so it still shows whatever row
        // it held before.
        if (conversation != null) {
            ChatMessageRecord chatMessageRecord = null;

            // Scans every record without breaking early, so when a uid appears more than once the
            // last match wins.
            for (int i = 0; i < app.getChatRecords().size(); i++) {
                ChatMessageRecord record = (ChatMessageRecord) app.getChatRecords().get(i);
                if (conversation.getUserName().equals(record.getUid())) {
                    chatMessageRecord = record;
                }
            }

            if (chatMessageRecord != null) {

                // An empty nickname shows the uid; a null one is passed straight to setText.
                if ("".equals(chatMessageRecord.getNickname())) {
                    holder.nameText.setText(chatMessageRecord.getUid());
                } else {
                    holder.nameText.setText(chatMessageRecord.getNickname());
                }

                // getDevice_thumb must not be null here, or this throws.
                if (chatMessageRecord.getDevice_thumb().equals("")) {
                    holder.deviceImage.setVisibility(View.GONE);
                } else {
                    holder.deviceImage.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(chatMessageRecord.getDevice_thumb())
                            .placeholder(R.drawable.empty_photo)
                            .error(R.drawable.empty_photo)
                            .fit().into(holder.deviceImage);
                }

                if (chatMessageRecord.getSex() == 1) {
                    holder.sexImage.setBackgroundResource(R.mipmap.search_friend_gril);
                } else {
                    holder.sexImage.setBackgroundResource(R.mipmap.search_friend_man);
                }

                // The avatar placeholder and error image follow sex: 1 gets default_girl and any
                // other value gets default_man.
                if (chatMessageRecord.getSex() == 1) {
                    if (chatMessageRecord.getHead_img() != null && chatMessageRecord.getHead_img().length() > 0) {
                        Picasso.with(context).load(chatMessageRecord.getHead_img())
                                .placeholder(R.mipmap.default_girl)
                                .error(R.mipmap.default_girl)
                                .fit().into(holder.avatar);
                    } else {
                        Picasso.with(context).cancelRequest(holder.avatar);
                        holder.avatar.setImageResource(R.mipmap.default_girl);
                    }
                } else {
                    if (chatMessageRecord.getHead_img() != null && chatMessageRecord.getHead_img().length() > 0) {
                        Picasso.with(context).load(chatMessageRecord.getHead_img())
                                .placeholder(R.mipmap.default_man)
                                .error(R.mipmap.default_man)
                                .fit().into(holder.avatar);
                    } else {
                        Picasso.with(context).cancelRequest(holder.avatar);
                        holder.avatar.setImageResource(R.mipmap.default_man);
                    }
                }

            } else {
                holder.nameText.setText(context.getResources().getString(R.string.activity_user) + conversation.getUserName());
                holder.deviceImage.setVisibility(View.GONE);
                holder.sexImage.setBackgroundResource(R.mipmap.search_friend_gril);
                Picasso.with(context).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.mipmap.default_girl);
            }

            holder.avatar.setOnClickListener(new ConversationAvatarClickListener(this, conversation));

            int unreadMsgCount = conversation.getUnreadMsgCount();
            if (unreadMsgCount > 0) {
                holder.unreadCount.setVisibility(View.VISIBLE);
                holder.unreadCount.setText(unreadMsgCount + "");
            } else {
                // INVISIBLE rather than GONE, so the row layout stays the same width whether or
                // not there are unread messages.
                holder.unreadCount.setVisibility(View.INVISIBLE);
            }

            EMMessage lastMessage = conversation.getLastMessage();
            // Resets both text areas on every bind, because the branches below only switch away
            // from this default.
            holder.otherLayout.setVisibility(View.VISIBLE);
            holder.messageText.setVisibility(View.GONE);
            if (lastMessage != null) {
                holder.timeText.setText(TimeUtils.formatTime(new Date(lastMessage.getMsgTime()), context));
                switch (lastMessage.getType()) {
                    case TXT:
                        TextMessageBody txtBody = (TextMessageBody) lastMessage.getBody();
                        // voice call or video call message
                        if (lastMessage.getBooleanAttribute("is_voice_call", false)) {
                            holder.otherImage.setImageResource(R.drawable.chat_voice_call_receive);
                            holder.otherText.setText(txtBody.getMessage());
                        } else if (lastMessage.getBooleanAttribute("is_video_call", false)) {
                            holder.otherImage.setImageResource(R.drawable.chat_video_call_receive);
                            holder.otherText.setText(txtBody.getMessage());
                        }else{
                            holder.otherLayout.setVisibility(View.GONE);
                            holder.messageText.setVisibility(View.VISIBLE);
                            Spannable span = SmileUtils.getSmiledText(context, txtBody.getMessage());
                            holder.messageText.setText(span, TextView.BufferType.SPANNABLE);
                        }
                        break;
                    case IMAGE:
                        holder.otherLayout.setVisibility(View.GONE);
                        holder.messageText.setVisibility(View.VISIBLE);
                        holder.messageText.setText(R.string.meassage_iamge_tv);
                        break;
                    case VOICE:
                        VoiceMessageBody voiceMessageBody = (VoiceMessageBody) lastMessage.getBody();
                        if (voiceMessageBody.getLength() > 0) {
                            // A length of 5 shows as 5". A length of 0 or less hides the text but
                            // keeps its space.
                            holder.otherText.setText(voiceMessageBody.getLength() + "\"");
                            holder.otherText.setVisibility(View.VISIBLE);
                        } else {
                            holder.otherText.setVisibility(View.INVISIBLE);
                        }
                        // The voice branch never makes otherImage VISIBLE again, so if a
                        // no-message bind hid it, a recycled row keeps it hidden. The same is true
                        // of timeText when the last message is not null.
                        holder.otherImage.setImageResource(R.drawable.chatfrom_voice_playing);
                        break;
                    default:
                        break;
                }
            } else {
                // With no last message, the time and the other views are hidden. messageText is
                // still GONE from the reset above, so clearing its text has no visible effect.
                holder.messageText.setText("");
                holder.otherImage.setVisibility(View.GONE);
                holder.otherText.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.GONE);
            }
        }
        return arg1;
    }

    private class ConversationViewHolder {
        RoundedImageView avatar, deviceImage;
        TextView unreadCount;
        TextView nameText, messageText;
        View otherLayout;
        ImageView otherImage;
        TextView otherText;
        TextView timeText;
        ImageView sexImage;
    }

}
