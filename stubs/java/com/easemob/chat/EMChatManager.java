// Stand-in for the chat SDK (com.easemob.*), which no registry serves: see the class comment below.
package com.easemob.chat;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.exceptions.EMServiceNotReadyException;
import com.easemob.exceptions.EaseMobException;
import com.galledex.hackbuteer.PlayMusicApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the chat SDK (com.easemob.*). No chat server can be had, so this stand-in is the
 * server, inside the app's process and in memory: every user who logs in on this device has an
 * account here with conversations keyed by peer, contacts, blacklist and invitations not yet told.
 * A sent message goes into the sender's conversation and, as a received copy, into the
 * recipient's; when the recipient is the logged-in user it also reaches the registered
 * EMEventListeners, and a command is also broadcast to the app (getCmdMessageBroadcastAction).
 * Calls are a plain stand-in: when the callee of a ringing call logs in on this device, the app
 * gets the incoming-call broadcast, and the callee may answer or refuse; no other peer's answer
 * ever comes.
 */
public class EMChatManager {
    /** One user's state. */
    static final class Account {
        final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
        final Set<String> contacts = new LinkedHashSet<String>();
        /** Blacklisted user, and whether the block also stops messages to them. */
        final Map<String, Boolean> blacklist = new HashMap<String, Boolean>();
        /** Invitations not yet told to the contact listener: inviter, reason. */
        final Map<String, String> invitations = new LinkedHashMap<String, String>();
        String nick;
    }

    private static final EMChatManager instance = new EMChatManager();
    private static final Map<String, Account> accounts = new HashMap<String, Account>();

    private String currentUser;
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    private final List<EMCallStateChangeListener> callListeners = new ArrayList<EMCallStateChangeListener>();
    private final Map<String, EMChatRoom> rooms = new HashMap<String, EMChatRoom>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object call;
    /** The user the call in progress was made to, who may answer or refuse it; its caller and type. */
    private String callee, caller, callType;

    public static EMChatManager getInstance() {
        return instance;
    }

    static synchronized Account account(String user) {
        Account account = accounts.get(user);
        if (account == null) {
            accounts.put(user, account = new Account());
        }
        return account;
    }

    synchronized String user() throws EaseMobException {
        if (currentUser == null) {
            throw new EaseMobException("not logged in");
        }
        return currentUser;
    }

    // --- session ---

    /** There is no server to hold a password, so any password is taken. */
    public void login(String user, String password, EMCallBack callback) {
        if (user == null || user.length() == 0) {
            callback.onError(-1, "no user name");
            return;
        }
        boolean ringing;
        synchronized (this) {
            currentUser = user;
            account(user);
            ringing = call != null && user.equals(callee);
        }
        callback.onSuccess();
        for (EMConnectionListener listener : copy(connectionListeners)) {
            listener.onConnected();
        }
        EMContactManager.getInstance().tellInvitations();
        if (ringing) {
            PlayMusicApplication.getInstance().sendBroadcast(new Intent(getIncomingCallBroadcastAction())
                    .putExtra("from", caller).putExtra("type", callType));
        }
    }

    /**
     * unbindDeviceToken is ignored here; the SDK uses it to unbind the device from push
     * notifications on logout.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        endCall();
        synchronized (this) {
            currentUser = null;
            rooms.clear();
        }
        callback.onSuccess();
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /**
     * True whenever a user is logged in, while the SDK's answer follows its live connection to the
     * server.
     */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    /**
     * The nick stays in this in-memory account only; the SDK sends it to the server as the name
     * shown in push notifications.
     */
    public synchronized boolean updateCurrentUserNick(String nick) {
        if (currentUser == null) {
            return false;
        }
        account(currentUser).nick = nick;
        return true;
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public synchronized void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void registerEventListener(EMEventListener listener) {
        registerEventListener(listener, EMNotifierEvent.Event.values());
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    private void fire(EMNotifierEvent.Event event, EMMessage message) {
        List<EMEventListener> listeners = new ArrayList<EMEventListener>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event)) {
                    listeners.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : listeners) {
            listener.onEvent(new EMNotifierEvent(event, message));
        }
    }

    private synchronized <T> List<T> copy(List<T> list) {
        return new ArrayList<T>(list);
    }

    // --- conversations and messages (of the logged-in user) ---

    private Hashtable<String, EMConversation> conversations() {
        String user = getCurrentUser();
        return user == null ? new Hashtable<String, EMConversation>() : account(user).conversations;
    }

    static EMConversation conversation(Account account, String peer) {
        synchronized (account.conversations) {
            EMConversation conversation = account.conversations.get(peer);
            if (conversation == null) {
                account.conversations.put(peer, conversation = new EMConversation(peer));
            }
            return conversation;
        }
    }

    /** The conversation with a user, group or room, made empty when there is none yet. */
    public EMConversation getConversationByType(String peer, EMConversation.EMConversationType type) {
        String user = getCurrentUser();
        return user == null ? new EMConversation(peer) : conversation(account(user), peer);
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations();
    }

    public boolean deleteConversation(String peer) {
        return conversations().remove(peer) != null;
    }

    public void clearConversation(String peer) {
        EMConversation conversation = conversations().get(peer);
        if (conversation != null) {
            conversation.clear();
        }
    }

    /** As on a fresh login, only the newest message of each conversation stays loaded. */
    public void loadAllConversations() {
        for (EMConversation conversation : new ArrayList<EMConversation>(conversations().values())) {
            conversation.unload();
        }
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : new ArrayList<EMConversation>(conversations().values())) {
            conversation.markAllMessagesAsRead();
        }
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : new ArrayList<EMConversation>(conversations().values())) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : new ArrayList<EMConversation>(conversations().values())) {
            EMMessage message = conversation.find(msgId, null);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** Commands only: they are never shown, so they never ring or notify. */
    public boolean isSlientMessage(EMMessage message) {
        return message.type == EMMessage.Type.CMD;
    }

    /**
     * Sends a message from the logged-in user. It fails (status FAIL, getError() the code) when
     * no user is logged in (-1), without body or recipient (-2001), to a group or to a room not
     * joined (-2000), or between users where one has blacklisted the other (-3). Otherwise it goes
     * into its conversation (commands are kept in none), and a one-to-one message reaches the
     * recipient's account as a received copy.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        // The callback, and any events for a logged-in recipient, run on the caller's thread
        // before this returns; in the SDK sending is asynchronous and the callback comes later on
        // another thread.
        EMMessage received = null;
        int error = 0;
        synchronized (this) {
            String user = currentUser;
            message.from = user;
            boolean toRoom = message.chatType != EMMessage.ChatType.Chat;
            if (user == null) {
                error = -1;
            } else if (message.body == null || message.to == null) {
                error = -2001;
            } else if (toRoom && (message.chatType == EMMessage.ChatType.GroupChat || !rooms.containsKey(message.to))) {
                error = -2000;
            } else if (!toRoom && (account(message.to).blacklist.containsKey(user)
                    || Boolean.TRUE.equals(account(user).blacklist.get(message.to)))) {
                error = -3;
            }
            if (user != null && message.to != null && message.type != EMMessage.Type.CMD) {
                conversation(account(user), message.to).addMessage(message);
            }
            message.error = error;
            message.status = error == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
            if (error == 0) {
                message.progress = 100;
                if (!toRoom) {
                    received = message.received();
                    if (message.type != EMMessage.Type.CMD) {
                        conversation(account(message.to), user).addMessage(received);
                    }
                }
            }
        }
        if (callback != null) {
            if (error == 0) {
                callback.onProgress(100, null);
                callback.onSuccess();
            } else {
                callback.onError(error, "message not sent");
            }
        }
        if (received != null && received.to.equals(getCurrentUser())) {
            fire(received.type == EMMessage.Type.CMD ? EMNotifierEvent.Event.EventNewCMDMessage
                    : EMNotifierEvent.Event.EventNewMessage, received);
            if (received.type == EMMessage.Type.CMD) {
                PlayMusicApplication.getInstance().sendBroadcast(new Intent(getCmdMessageBroadcastAction())
                        .putExtra("msgid", received.msgId).putExtra("message", received));
            }
        }
    }

    /** Marks a received message read on both sides; the sender hears of it when logged in. */
    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        String user = user();
        EMMessage mine = find(user, from, msgId, EMMessage.Direct.RECEIVE);
        EMMessage sent = find(from, user, msgId, EMMessage.Direct.SEND);
        if (mine != null) {
            mine.isAcked = true;
        }
        if (sent != null) {
            sent.isAcked = true;
            if (from.equals(getCurrentUser())) {
                fire(EMNotifierEvent.Event.EventReadAck, sent);
            }
        }
    }

    private static EMMessage find(String user, String peer, String msgId, EMMessage.Direct direct) {
        EMConversation conversation = account(user).conversations.get(peer);
        return conversation == null ? null : conversation.find(msgId, direct);
    }

    public void setMessageListened(EMMessage message) {
        message.listened = true;
    }

    /** A received attachment is the sender's file on this device: the message is fetched when that file is there. */
    public void asyncFetchMessage(EMMessage message) {
        // The status is set at once on the caller's thread, where the SDK downloads the attachment
        // in the background.
        String path = message.body == null ? null : message.body.localUrl;
        message.status = path == null || new File(path).exists() ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        message.progress = message.status == EMMessage.Status.SUCCESS ? 100 : 0;
    }

    /** Copies a file (a URL, or a path on this device) to localPath on a thread of its own. */
    public void downloadFile(final String remoteUrl, final String localPath, final Map<String, String> headers, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URLConnection connection = new URL(remoteUrl.contains("://") ? remoteUrl : "file:" + remoteUrl).openConnection();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(localPath);
                    byte[] buffer = new byte[8192];
                    long size = connection.getContentLength(), done = 0;
                    for (int n; (n = in.read(buffer)) > 0; done += n) {
                        out.write(buffer, 0, n);
                        callback.onProgress(size > 0 ? (int) ((done + n) * 100 / size) : 0, null);
                    }
                    out.close();
                    in.close();
                    callback.onSuccess();
                } catch (Exception e) {
                    callback.onError(-1, e.toString());
                }
            }
        }).start();
    }

    // --- invitations (the contact list itself is EMContactManager's) ---

    /** Makes the inviter and the logged-in user contacts of each other. */
    public void acceptInvitation(String inviter) throws EaseMobException {
        String user = user();
        account(user).invitations.remove(inviter);
        account(user).contacts.add(inviter);
        account(inviter).contacts.add(user);
        EMContactListener listener = EMContactManager.getInstance().listenerOf(user);
        if (listener != null) {
            listener.onContactAdded(Collections.singletonList(inviter));
        }
        listener = EMContactManager.getInstance().listenerOf(inviter);
        if (listener != null) {
            listener.onContactAgreed(user);
        }
    }

    public void refuseInvitation(String inviter) throws EaseMobException {
        String user = user();
        account(user).invitations.remove(inviter);
        EMContactListener listener = EMContactManager.getInstance().listenerOf(inviter);
        if (listener != null) {
            listener.onContactRefused(user);
        }
    }

    // --- chat rooms (no group server: a room has the logged-in user only) ---

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room;
        synchronized (this) {
            room = currentUser == null ? null : new EMChatRoom(roomId);
            if (room != null) {
                rooms.put(roomId, room);
            }
        }
        if (room == null) {
            callback.onError(-1, "not logged in");
        } else {
            callback.onSuccess(room);
        }
    }

    public synchronized EMChatRoom getChatRoom(String roomId) {
        return rooms.get(roomId);
    }

    public synchronized void leaveChatRoom(String roomId) {
        rooms.remove(roomId);
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
    }

    // --- calls: a plain stand-in; a call comes in only from another account of this device ---

    public String getCmdMessageBroadcastAction() {
        return EMChatManager.class.getName() + ".CMD_MESSAGE";
    }

    public String getIncomingCallBroadcastAction() {
        return EMChatManager.class.getName() + ".INCOMING_CALL";
    }

    public synchronized void addCallStateChangeListener(EMCallStateChangeListener listener) {
        callListeners.add(listener);
    }

    public void makeVoiceCall(String to) throws EMServiceNotReadyException {
        makeCall(to, "voice");
    }

    public void makeVideoCall(String to) throws EMServiceNotReadyException {
        makeCall(to, "video");
    }

    /** Connecting, then connected and ringing, then after 30 s no answer. */
    private synchronized void makeCall(String to, String type) throws EMServiceNotReadyException {
        if (currentUser == null) {
            throw new EMServiceNotReadyException("not logged in");
        }
        call = new Object();
        callee = to;
        caller = currentUser;
        callType = type;
        postCallState(call, EMCallStateChangeListener.CallState.CONNECTING, null, 0);
        postCallState(call, EMCallStateChangeListener.CallState.CONNECTED, null, 500);
        postCallState(call, EMCallStateChangeListener.CallState.DISCONNNECTED, EMCallStateChangeListener.CallError.ERROR_NORESPONSE, 30000);
    }

    private void postCallState(final Object token, final EMCallStateChangeListener.CallState state,
            final EMCallStateChangeListener.CallError error, long delay) {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                synchronized (EMChatManager.this) {
                    if (state == EMCallStateChangeListener.CallState.DISCONNNECTED && call == token) {
                        call = null;
                    }
                }
                for (EMCallStateChangeListener listener : copy(callListeners)) {
                    listener.onCallStateChanged(state, error);
                }
            }
        }, token, SystemClock.uptimeMillis() + delay);
    }

    /** Ends the call in progress, if any. */
    public synchronized void endCall() {
        if (call != null) {
            handler.removeCallbacksAndMessages(call);
            call = null;
            postCallState(new Object(), EMCallStateChangeListener.CallState.DISCONNNECTED, null, 0);
        }
    }

    /** The logged-in user answers the call made to them: it is accepted and rings no longer. */
    public synchronized void answerCall() {
        Object incoming = incomingCall();
        handler.removeCallbacksAndMessages(incoming);
        postCallState(incoming, EMCallStateChangeListener.CallState.ACCEPTED, null, 0);
    }

    /** The logged-in user refuses the call made to them, which ends it. */
    public synchronized void rejectCall() {
        handler.removeCallbacksAndMessages(incomingCall());
        postCallState(call, EMCallStateChangeListener.CallState.DISCONNNECTED, null, 0);
    }

    private Object incomingCall() {
        // With no call made to the logged-in user this throws IllegalStateException, where the
        // SDK's answerCall and rejectCall throw EMNoActiveCallException.
        if (call == null || currentUser == null || !currentUser.equals(callee)) {
            throw new IllegalStateException("no incoming call");
        }
        return call;
    }
}
