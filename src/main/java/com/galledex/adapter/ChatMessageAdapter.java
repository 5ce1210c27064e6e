/*
 * Feeds a chat list from an Easemob conversation. The constructor picks the conversation by chat
 * type, and the refresh calls post messages to ChatHandler, which reloads the messages array.
 * getView binds each message into a row inflated from SENT_ROWS or RECEIVED_ROWS. Each view type
 * pairs a row index with a direction, so a recycled row always has the layout its holder was built
 * for. For sent messages, showSendState shows the status. It sends a CREATE message through a
 * callback chosen by type, or starts a 500 ms timer task for an INPROGRESS one. The messages
 * array, the handler and each holder's timer are shared between the adapter and these helpers.
 */
package com.galledex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galledex.db.FriendBean;
import com.galledex.download.ChatImageLoadTask;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.BitmapCache;
import com.galledex.utils.SmileUtils;
import com.galledex.utils.TimeUtils;
import com.galledex.utils.UserSession;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.ImageUtils;

import java.io.File;
import java.util.Date;
import java.util.Timer;

/**
 * The rows of one chat: each message in the row of its type and direction. A sent message still
 * in CREATE status is sent when its row is shown (and again after a resend sets it back to
 * CREATE); one in progress is polled by a timer until it ends.
 */
public class ChatMessageAdapter extends BaseAdapter {
    /**
     * Both tables are indexed by rowIndex, so their order must follow its cases: 0 text, 1 image,
     * 2 video, 3 location, 4 voice, 5 file. They must also have the same length, since
     * getViewTypeCount and getItemViewType use SENT_ROWS.length for both.
     */
    private static final int[] SENT_ROWS = {R.layout.row_sent_message, R.layout.row_sent_picture, R.layout.row_sent_video,
            R.layout.row_sent_location, R.layout.row_sent_voice, R.layout.row_sent_file};
    private static final int[] RECEIVED_ROWS = {R.layout.row_received_message, R.layout.row_received_picture, R.layout.row_received_video,
            R.layout.row_received_location, R.layout.row_received_voice, R.layout.row_received_file};

    Context context;
    Activity activity;
    EMConversation conversation;
    /**
     * Starts empty, so getCount is 0 and the list shows nothing until the handler has loaded the
     * conversation.
     */
    EMMessage[] messages = new EMMessage[0];
    /**
     * All the refresh methods go through this one handler, so reloads and scrolls are applied in
     * the order they were posted.
     */
    Handler handler = new ChatHandler(this);
    private final String chatUserId;
    private final FriendBean friend;
    private final LayoutInflater inflater;

    /**
     * Views of one inflated row, kept as the row's tag so a recycled row skips findViewById; a
     * field whose id the row's layout lacks stays null. timer is the progress poller bound to this
     * row, if any.
     */
    static class MessageViewHolder {
        TextView timestamp;
        ImageView avatar;
        ProgressBar progressBar;
        TextView percentageText;
        TextView progressText;
        ImageView failedIcon;
        TextView ackText;
        TextView contentText;
        ImageView image;
        ImageView voiceIcon;
        ImageView unreadVoice;
        TextView lengthText;
        TextView sizeText;
        View fileContainer;
        Timer timer;
    }

    public ChatMessageAdapter(Context context, String chatUserId, int chatType, FriendBean friend) {
        this.context = context;
        this.activity = (Activity) context;
        this.chatUserId = chatUserId;
        this.friend = friend;
        this.inflater = LayoutInflater.from(context);
        // chatType 2 maps to a group chat and 3 to a chat room; any other value, such as 0 or 1,
        // maps to a one-to-one chat.
        EMConversation.EMConversationType type = chatType == 2 ? EMConversation.EMConversationType.GroupChat
                : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        conversation = EMChatManager.getInstance().getConversationByType(chatUserId, type);
    }

    /** Reloads the messages from the conversation. */
    public void refresh() {
        handler.sendMessage(handler.obtainMessage(0));
    }

    /** Reloads them and shows the last one. */
    public void refreshSelectLast() {
        handler.sendMessage(handler.obtainMessage(0));
        // Posted after what 0 on the same handler, so the select runs only after the reload has
        // replaced messages.
        handler.sendMessage(handler.obtainMessage(1));
    }

    /** Reloads them and shows the one at position. */
    public void refreshSeekTo(int position) {
        handler.sendMessage(handler.obtainMessage(0));
        // arg1 carries the position to the handler, which handles it after the reload posted just
        // before.
        Message message = handler.obtainMessage(2);
        message.arg1 = position;
        handler.sendMessage(message);
    }

    public EMMessage getMessageAt(int position) {
        // There is no bounds check, so position must be below getCount.
        return messages[position];
    }

    /** A send has ended: the row shows how, on the UI thread. */
    void updateSendStatus(EMMessage message, MessageViewHolder holder) {
        // Views may only be changed on the UI thread, so the status task is posted there instead
        // of running in the caller's thread.
        activity.runOnUiThread(new MessageStatusTask(this, message, holder));
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps a message type to its index in SENT_ROWS and RECEIVED_ROWS. TXT, and any type without a
     * case, use row 0, the text row.
     */
    private static int rowIndex(EMMessage message) {
        switch (message.getType()) {
            case IMAGE: return 1;
            case VIDEO: return 2;
            case LOCATION: return 3;
            case VOICE: return 4;
            case FILE: return 5;
            default: return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // One view type per row layout: 6 sent plus 6 received, 12 in all.
        return SENT_ROWS.length * 2;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = messages[position];
        // Sent rows get types 0 to 5 and received rows 6 to 11; a received voice message, for
        // example, is 4 + 6 = 10. The list recycles a row only into a position of the same type,
        // which getView relies on.
        return rowIndex(message) + (message.direct == EMMessage.Direct.SEND ? 0 : SENT_ROWS.length);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = messages[position];
        MessageViewHolder holder;
        if (convertView == null) {
            boolean sent = message.direct == EMMessage.Direct.SEND;
            // The layout and the ids looked up below depend on this message's type and direction.
            // A convertView passed in came from a message of the same view type, so its holder
            // still fits.
            convertView = inflater.inflate((sent ? SENT_ROWS : RECEIVED_ROWS)[rowIndex(message)], parent, false);
            holder = new MessageViewHolder();
            holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
            holder.percentageText = (TextView) convertView.findViewById(R.id.percentage);
            // Both fields point to the same view.
            holder.progressText = holder.percentageText;
            holder.failedIcon = (ImageView) convertView.findViewById(R.id.msg_status);
            holder.ackText = (TextView) convertView.findViewById(R.id.tv_ack);
            // One field stands for a different id by type: the location text, the file name or the
            // chat text.
            holder.contentText = (TextView) convertView.findViewById(message.getType() == EMMessage.Type.LOCATION ? R.id.tv_location
                    : message.getType() == EMMessage.Type.FILE ? R.id.tv_file_name : R.id.tv_chatcontent);
            holder.image = (ImageView) convertView.findViewById(message.getType() == EMMessage.Type.VIDEO ? R.id.chatting_content_iv : R.id.iv_sendPicture);
            holder.voiceIcon = (ImageView) convertView.findViewById(R.id.iv_voice);
            holder.unreadVoice = (ImageView) convertView.findViewById(R.id.iv_unread_voice);
            holder.lengthText = (TextView) convertView.findViewById(message.getType() == EMMessage.Type.VIDEO ? R.id.chatting_length_iv : R.id.tv_length);
            holder.sizeText = (TextView) convertView.findViewById(message.getType() == EMMessage.Type.VIDEO ? R.id.chatting_size_iv : R.id.tv_file_size);
            holder.fileContainer = convertView.findViewById(R.id.ll_file_container);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        // The time shows above the first message and above one sent over a minute after the last.
        if (position == 0 || message.getMsgTime() - messages[position - 1].getMsgTime() > 60000) {
            // The gap is in milliseconds. Messages at 10:00:00 and then 10:01:30 are 90000 apart,
            // which is above 60000, so the time shows; a gap of exactly 60000 hides it.
            holder.timestamp.setText(TimeUtils.formatTime(new Date(message.getMsgTime()), context));
            holder.timestamp.setVisibility(View.VISIBLE);
        } else {
            holder.timestamp.setVisibility(View.GONE);
        }
        // Own messages show the session user's avatar; received ones show the friend's head image.
        String head = message.direct == EMMessage.Direct.SEND ? UserSession.getInstance(context).getAvatarUrl() : friend.getHeadImg();
        PlayMusicApplication.imageLoader.displayImage(head, holder.avatar, PlayMusicApplication.imageOptions);
        // Listeners are set again on every bind, because a recycled row still holds the ones for
        // the message it showed before.
        holder.avatar.setOnClickListener(new AvatarClickListener(this, message));

        switch (message.getType()) {
            case TXT:
                holder.contentText.setText(SmileUtils.getSmiledText(context, ((TextMessageBody) message.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
                holder.contentText.setOnLongClickListener(new TextLongClickListener(this, position));
                break;
            case LOCATION:
                holder.contentText.setText(((LocationMessageBody) message.getBody()).getAddress());
                break;
            case IMAGE:
                showImage(message, holder, position);
                break;
            case VOICE:
                VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
                // A closing quote mark follows the length, so a length of 5 shows as 5".
                holder.lengthText.setText(voiceBody.getLength() + "\"");
                holder.voiceIcon.setOnClickListener(new VoicePlayClickListener(message, holder.voiceIcon, holder.unreadVoice, this, activity, chatUserId));
                holder.voiceIcon.setOnLongClickListener(new VoiceMenuLongClickListener(this, position));
                // findViewById returns null when the row has no such view, hence the check.
                if (holder.unreadVoice != null) {
                    holder.unreadVoice.setVisibility(message.isListened() ? View.INVISIBLE : View.VISIBLE);
                }
                break;
            case VIDEO:
                VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
                holder.image.setImageBitmap(ImageUtils.decodeScaleImage(videoBody.getLocalThumb(), 160, 160));
                // The body's length is multiplied by 1000 before formatting, so 12 becomes 12000;
                // the long literal keeps the product a long.
                holder.lengthText.setText(TimeUtils.formatDuration(videoBody.getLength() * 1000L));
                holder.sizeText.setText(android.text.format.Formatter.formatFileSize(context, videoBody.getVideoFileLength()));
                holder.image.setOnClickListener(new VideoClickListener(this, message));
                holder.image.setOnLongClickListener(new VideoLongClickListener(this, position));
                break;
            case FILE:
                String filePath = ((NormalFileMessageBody) message.getBody()).getLocalUrl();
                holder.contentText.setText(new File(filePath).getName());
                // File.length returns 0 for a file that does not exist, so a missing local file
                // shows a size of zero.
                holder.sizeText.setText(android.text.format.Formatter.formatFileSize(context, new File(filePath).length()));
                holder.fileContainer.setOnClickListener(new FileOpenClickListener(this, filePath, message));
                break;
            default:
                break;
        }

        if (message.direct == EMMessage.Direct.SEND) {
            // Received messages skip this, so status, progress and sending apply only to the
            // user's own messages.
            showSendState(message, holder);
        }
        return convertView;
    }

    /**
     * On a cache hit the bitmap is shown at once and the click listener is set. On a miss
     * ChatImageLoadTask is started with the local path, and no image or click listener is set
     * here.
     */
    private void showImage(EMMessage message, MessageViewHolder holder, int position) {
        String path = ((ImageMessageBody) message.getBody()).getLocalUrl();
        holder.image.setOnLongClickListener(new ImageLongClickListener(this, position));
        Bitmap bitmap = BitmapCache.getInstance().getBitmap(path);
        if (bitmap != null) {
            holder.image.setImageBitmap(bitmap);
            holder.image.setOnClickListener(new ImageClickListener(this, path, message, path));
        } else {
            new ChatImageLoadTask().execute(path, path, null, message.getChatType(), holder.image, activity, message, this);
        }
    }

    /** The failed icon, the read mark and the progress of a sent message; one in CREATE is sent now. */
    private void showSendState(EMMessage message, MessageViewHolder holder) {
        // A recycled holder may still carry the timer of the message it showed before. Cancelling
        // it first stops that message's progress from reaching this row.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        // The failed icon also works as the resend button.
        holder.failedIcon.setOnClickListener(new ResendClickListener(this, message));
        if (holder.ackText != null) {
            holder.ackText.setVisibility(message.isAcked ? View.VISIBLE : View.INVISIBLE);
        }
        holder.failedIcon.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        // CREATE and INPROGRESS both count as busy. The bar shows for both, and so does the
        // percentage, except for text and location messages.
        boolean busy = message.status == EMMessage.Status.CREATE || message.status == EMMessage.Status.INPROGRESS;
        holder.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        if (holder.percentageText != null) {
            holder.percentageText.setVisibility(busy && message.getType() != EMMessage.Type.TXT && message.getType() != EMMessage.Type.LOCATION ? View.VISIBLE : View.GONE);
        }
        // Each type gets its own callback class. IMAGE, and every type without a case, passes the
        // message as well as the holder; voice and file pass only the holder.
        if (message.status == EMMessage.Status.CREATE) {
            switch (message.getType()) {
                case IMAGE:
                    EMChatManager.getInstance().sendMessage(message, new ImageSendCallback(this, message, holder));
                    break;
                case VOICE:
                    EMChatManager.getInstance().sendMessage(message, new SendCallback(this, holder));
                    break;
                case FILE:
                    EMChatManager.getInstance().sendMessage(message, new FileSendCallback(this, holder));
                    break;
                default:
                    EMChatManager.getInstance().sendMessage(message, new MessageSendCallback(this, message, holder));
                    break;
            }
        } else if (message.status == EMMessage.Status.INPROGRESS) {
            // The new timer is kept in the holder so the next bind of this row can cancel it. Its
            // task runs at once and then every 500 ms.
            Timer timer = new Timer();
            holder.timer = timer;
            switch (message.getType()) {
                case VOICE:
                    timer.schedule(new VoiceSendProgressTimerTask(this, holder, message, timer), 0, 500);
                    break;
                case FILE:
                    timer.schedule(new ProgressTimerTask(this, holder, message, timer), 0, 500);
                    break;
                default:
                    timer.schedule(new SendProgressTimerTask(this, holder, message, timer), 0, 500);
                    break;
            }
        }
    }
}
