package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the chat SDK's message. EMChatManager.sendMessage fills in the sender and the
 * status; the recipient gets a received copy with the same id.
 */
public class EMMessage implements Parcelable {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public Direct direct;
    public Status status = Status.CREATE;
    public boolean isAcked;
    public int progress;

    final Type type;
    ChatType chatType = ChatType.Chat;
    String from;
    String to;
    String msgId;
    long msgTime;
    MessageBody body;
    HashMap<String, Object> attributes = new HashMap<String, Object>();
    int error;
    boolean listened;
    boolean unread;

    private EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.SEND;
        message.from = EMChatManager.getInstance().getCurrentUser();
        message.msgId = UUID.randomUUID().toString();
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    /** The copy that reaches the recipient. */
    EMMessage received() {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.RECEIVE;
        message.status = Status.SUCCESS;
        message.chatType = chatType;
        message.from = from;
        message.to = to;
        message.msgId = msgId;
        message.msgTime = msgTime;
        message.body = body;
        message.attributes = new HashMap<String, Object>(attributes);
        message.unread = true;
        return message;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /**
     * This stub can only set boolean attributes, unlike the SDK's EMMessage, which also has
     * setAttribute overloads for other value types such as String and int.
     */
    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws EaseMobException {
        Object value = attributes.get(name);
        if (!(value instanceof String)) {
            throw new EaseMobException("no string attribute " + name);
        }
        return (String) value;
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public int getError() {
        return error;
    }

    public boolean isListened() {
        return listened;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeString(chatType.name());
        dest.writeString(direct.name());
        dest.writeString(status.name());
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(msgId);
        dest.writeLong(msgTime);
        dest.writeSerializable(body);
        dest.writeSerializable(attributes);
        dest.writeIntArray(new int[] { isAcked ? 1 : 0, listened ? 1 : 0, unread ? 1 : 0, progress, error });
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        @SuppressWarnings("unchecked")
        public EMMessage createFromParcel(Parcel source) {
            EMMessage message = new EMMessage(Type.valueOf(source.readString()));
            message.chatType = ChatType.valueOf(source.readString());
            message.direct = Direct.valueOf(source.readString());
            message.status = Status.valueOf(source.readString());
            message.from = source.readString();
            message.to = source.readString();
            message.msgId = source.readString();
            message.msgTime = source.readLong();
            message.body = (MessageBody) source.readSerializable();
            message.attributes = (HashMap<String, Object>) source.readSerializable();
            int[] values = source.createIntArray();
            message.isAcked = values[0] == 1;
            message.listened = values[1] == 1;
            message.unread = values[2] == 1;
            message.progress = values[3];
            message.error = values[4];
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
