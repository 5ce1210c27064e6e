/*
 * Shows the chat SDK's contacts in a ListView and keeps that list current. onAttach stores the
 * host activity. onCreateView inflates the layout, wires listeners and the adapter through
 * initContactList, then posts the saved token to the friend-list endpoint. The adapter holds the
 * same contactUsers and conversations lists that refreshContactList and getRecentConversations
 * fill, so those lists are changed in place rather than replaced. Chat events are registered in
 * onResume and dropped in onStop, and the friend, chat-state and message listeners are removed in
 * onDestroy. Showing the fragment again through onHiddenChanged refreshes the adapter and reloads
 * the friend list.
 */
package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.bean.DisplayModeList;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.easemob.CallListenerRegistry;
import com.galledex.lib.easemob.activity.AddContactActivity;
import com.galledex.lib.easemob.adapter.ContactAdapter;
import com.galledex.lib.easemob.controller.EasemobManager;
import com.galledex.lib.easemob.db.ContactDao;
import com.galledex.lib.easemob.db.InviteMessageDao;
import com.galledex.lib.easemob.domain.InviteMessage;
import com.galledex.lib.easemob.domain.User;
import com.galledex.lib.http.HttpClient;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.HanziToPinyin;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class HBSocialContact extends BaseFragment implements View.OnClickListener,EMEventListener {
    private TextView queryView;
    private View rootView;
    private ListView contactListView;
    /**
     * Set to the host activity in onAttach; the two DAOs and the HttpClient calls read it, so the
     * fragment must be attached before they run.
     */
    private Context appContext;
    /** 联系人列表 */
    private List<User> contactUsers;
    /** 用户所选择点击的那个用户*/
    private User selectedUser;
    /** 用户所选择点击的那个用户名*/
    private String selectedUsername;
    /** 联系人列表页面适配器*/
    ContactAdapter contactAdapter;

    Activity hostActivity;  // 这个页面所在Activity
    boolean loaded;

    private MediaPlayer player = null;
    private boolean isHidden;
    /**
     * Given to ContactAdapter when it is built and filled in place afterwards; assigning a new
     * list here would detach it from the adapter.
     */
    List<EMConversation> conversations = new ArrayList<EMConversation>();
    /** 显示方式列表*/
    ArrayList<DisplayModeList> displayModes =null;
    /**
     * Gets the token once in onCreateView and is serialized again on every reload in
     * onHiddenChanged, so later reloads send that same token.
     */
    Map<String,Object> tokenParams = new HashMap<>();
    Gson gson =new Gson();
    MessageListener messageListener;
    List<String> usernameList;
    InviteMessageDao inviteMessageDao; // 邀请消息数据库


    /**
     * 通讯单击事件
     */
    @Override
    public void onClick(View v) {
        // Only the query view reacts, by opening the add-contact screen; clicks from any other
        // view are ignored.
        switch (v.getId()) {
            case R.id.query:
                hostActivity.startActivity(new Intent(hostActivity, AddContactActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Any message, whatever its what or payload, only makes the adapter redraw. The no-argument
     * Handler binds to the looper of the thread that builds the fragment.
     */
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            contactAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view must exist before initContactList, which looks up the list and query views
        // inside it.
        rootView = inflater.inflate(R.layout.hb_fragment_socialcontact, container, false);
        initContactList();
        Log.i("ysh","token----切换账号的时候="+"远程-");
        tokenParams.put("token",UserSettings.getInstance(getActivity()).getToken());
        loadFriendList(gson.toJson(tokenParams).toString());
        return  rootView;
    }

    FriendListener friendEventListener;
    ContactDao contactDao;
    ChatStateListener chatStateListener;
    public void initContactList(){
        // Both DAOs are built from appContext, so this needs onAttach to have run first.
        inviteMessageDao= new InviteMessageDao(appContext);

        contactDao = new ContactDao(appContext);
        contactUsers = new ArrayList<User>();
        EMContactManager.getInstance().setContactListener( new ContactListener(this));
        // Each listener gets this fragment; the friend, chat-state and message listeners added
        // here are the ones onDestroy removes.
        friendEventListener=new FriendListener(this);
        EasemobManager.getInstance().addFriendListener(friendEventListener);
        chatStateListener = new ChatStateListener(this);
        EasemobManager.getInstance().addChatStateListener(chatStateListener);
        messageListener = new MessageListener(this);
        ((CallListenerRegistry) EasemobManager.getInstance()).getMessageRegistry().addMessageListener(messageListener);
        //获取设置contactlist
        contactUsers = new ArrayList<User>();
        //初始化view
        contactListView = (ListView) rootView.findViewById(R.id.contact_list);
       //搜索好友
        queryView = (TextView) rootView.findViewById(R.id.query);
        queryView.setOnClickListener(this);


        // The adapter keeps references to contactUsers and conversations, which is why
        // refreshContactList clears and refills the list instead of assigning a new one.
        contactAdapter = new ContactAdapter(getActivity(), R.layout.row_contact, contactUsers, conversations);
        contactListView.setAdapter(contactAdapter);
        EMChat.getInstance().setAppInited();
        contactListView.setOnScrollListener(new PauseOnScrollListener(PlayMusicApplication.imageLoader, true, true));

        // 设置好友列表的单击侦听器
        contactListView.setOnItemClickListener(new ContactItemClickListener(this));

        // Lets a long press reach onCreateContextMenu.
        registerForContextMenu(contactListView);
        // Fills the list the adapter already holds; no notify call is made here.
        refreshContactList();
        // Appends to the same list the adapter was given above.
        conversations.addAll(getRecentConversations());
        EMChat.getInstance().setAppInited();
    }

    /**
     * Rebuilds contactUsers from the registry's items. Ordinary contacts are sorted, then the
     * robots and new-friends entries are put in front if they exist.
     */
    final void refreshContactList(){
        contactUsers.clear();
        Map<String, User> items = ((CallListenerRegistry)EasemobManager.getInstance()).getItems();
        for(Map.Entry<String, User> entry : items.entrySet()){
            // The four special keys never enter the sort; the two that are shown are added
            // separately below.
            if(!entry.getKey().equals("item_new_friends") && !entry.getKey().equals("item_groups") && !entry.getKey().equals("item_chatroom") && !entry.getKey().equals("item_robots"))
                contactUsers.add(entry.getValue());
        }
        // Sorts only the ordinary contacts, using ContactComparator.
        Collections.sort(contactUsers, new ContactComparator(this));
        // Both entries are inserted at index 0, so the one added last comes first: with both
        // present the list reads new friends, robots, then the sorted contacts.
        if(items.get("item_robots") != null){
            contactUsers.add(0, items.get("item_robots"));
        }
        if(items.get("item_new_friends") != null){
            contactUsers.add(0, items.get("item_new_friends"));
        }
    }

    /**
     * Collects every conversation that has at least one message, pairing each with its last
     * message's time.
     */
    final List<EMConversation> getRecentConversations(){
        Hashtable<String, EMConversation> copyConvs = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // 读取会话时锁住会话表
        synchronized (copyConvs) {
            for (EMConversation conversation : copyConvs.values()) {
                // Empty conversations are skipped, so getLastMessage is only read where a message
                // exists.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // Returns the conversations in the order they were gathered above.
        List<EMConversation> values= new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            values.add(sortItem.second);
        }
        return  values;
    }

    /**
     * 根据用户名创建User并设置首字母header
     */
    User createUser(String username) {
        // username must be non-null, and the chosen nick non-empty, because equals and charAt(0)
        // are called on them.
        User user = new User();
        user.setUsername(username);
        String nick;
        // Falls back to the username when no nick is set.
        if (!TextUtils.isEmpty(user.getNick())) {
            nick = user.getNick();
        } else {
            nick = user.getUsername();
        }
        // The new-friends entry gets an empty header; a nick starting with a digit, such as 7up,
        // gets #.
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(nick.charAt(0))) {
            user.setHeader("#");
        } else {
            user.setHeader(HanziToPinyin.getInstance().get(nick.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
            char header = user.getHeader().toLowerCase().charAt(0);
            // After lowercasing, any header outside a to z is replaced by #.
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
        return user;
    }

    /******************************* set up menu **************************************/
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // true tells the framework the delete item was handled; other items go to super.
        boolean flag = true;
        if (item.getItemId() == R.id.delete_contact) {
            // An exception from either step is printed, and the event is still reported as
            // handled.
            try {
                // 删除被选中的好友
                deleteContact(selectedUser);
                // This local DAO is built from getActivity and shadows the field of the same name.
                InviteMessageDao inviteMessageDao = new InviteMessageDao(getActivity());
                inviteMessageDao.deleteMessagesFrom(selectedUser.getUsername());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            flag = super.onContextItemSelected(item);
        }
        return flag;
    }



    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // 长按第一项不弹menu
        if (((AdapterView.AdapterContextMenuInfo) menuInfo).position > 0) {
            selectedUser = contactAdapter.getItem(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
            selectedUsername = selectedUser.getUsername();
            getActivity().getMenuInflater().inflate(R.menu.context_contact_list, menu);
        }
    }

    /**
     * 删除联系人
     *
     * @param tobeDeleteUser
     */
    public void deleteContact(final User tobeDeleteUser) {
        // Both strings are read on the UI thread before the work leaves it; st2 is passed on for
        // failure reporting.
        String st1 = getResources().getString(R.string.deleting);
        final String st2 = getResources().getString(R.string.Delete_failed);
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(st1);
        // Touching outside the dialog does not dismiss it while the delete runs.
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The user, dialog and failure text go to DeleteContactTask on a new thread, so
        // deleteContact returns before the deletion ends.
        new Thread(new DeleteContactTask(this, tobeDeleteUser, pd, st2)).start();
    }

    /**
     * params is the JSON body; the relative path goes to HttpClient, and FriendListCallback
     * handles the reply.
     */
    public void loadFriendList(String params) {
        String url="/api.php?m=feeling&a=friendList";
        HttpClient.post(appContext, url, params, new FriendListCallback(this));
    }

    public void addFriend(String uid){
        // The body is a JSON object with to_uid and token; the same Gson and map are handed to the
        // callback.
        Map<String,Object> params = new HashMap<>();
        params.put("to_uid",uid);
        params.put("token", UserSettings.getInstance(getActivity()).getToken());
        Gson gson =new Gson();
        String paramStr  = gson.toJson(params).toString();
        String url="/api.php?m=feeling&a=addFriend";
        HttpClient.post(appContext, url, paramStr, new AddFriendCallback(this, gson, params));
    }

    /**
     * Runs RefreshAdapterTask on the UI thread, so callers on any thread may use it. An exception,
     * such as one thrown before hostActivity is set, is printed rather than thrown.
     */
    public void refreshAdapter() {
        try {
            hostActivity.runOnUiThread(new RefreshAdapterTask(this) );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存邀请等msg
     */
    private void saveInviteMessage(InviteMessage msg) {
        //保存msg
        inviteMessageDao.saveMessage(msg);
        //保存未读数，这里没有精确计算
        User user = ((CallListenerRegistry)EasemobManager.getInstance()).getItems().get("item_new_friends");
        // Only a count of zero is raised, to one, so repeated invites leave the badge at one. The
        // registry must hold an item_new_friends entry, or user is null here.
        if (user.getUnreadCount() == 0) {
            user.setUnreadCount(user.getUnreadCount() + 1);
        }
    }

    /**
     * Static, so every instance of this fragment shares one listener, and the null check below
     * holds across them.
     */
    private static InviteListener inviteListener;

    /**
     * Adds the InviteListener only on the first call, although onHiddenChanged calls this every
     * time the page is shown.
     */
    public static void registerInviteListener(){
        if (inviteListener == null) {
            inviteListener = new InviteListener();
            EasemobManager.getInstance().addInviteListener(inviteListener);
        }
    }

    @Override
    public void onAttach(Activity host) {
        super.onAttach(host);
        // The same activity serves as context for the DAOs and HTTP calls and as host for starting
        // screens and running UI tasks.
        this.appContext=host;
        this.hostActivity=host;       // 设置主Activity
    }

    @Override
    public void onDestroy() {
        // Only friendEventListener is cleared to null; the other two references are kept after
        // removal.
        if (friendEventListener !=null){
            EasemobManager.getInstance().removeFriendListener(friendEventListener);
            friendEventListener=null;
        }
        if (chatStateListener!=null)
            EasemobManager.getInstance().removeChatStateListener(chatStateListener);
        if (messageListener != null)
            ((CallListenerRegistry) EasemobManager.getInstance()).getMessageRegistry().removeMessageListener(messageListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CallListenerRegistry) CallListenerRegistry.getInstance()).registerActivity(hostActivity);
        // Four event types are requested, but onEvent acts only on new messages.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});
        refreshAdapter();
    }

    @Override
    public void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        ((CallListenerRegistry) CallListenerRegistry.getInstance()).unregisterActivity(hostActivity);
        super.onStop();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // message stays null when the event data is not an EMMessage, and it is passed to
        // notifyMessage as it is.
        EMMessage message = null;
        if(event.getData() instanceof EMMessage){
            message = (EMMessage)event.getData();
        }
        switch (event.getEvent()) {
            case EventNewMessage:
                refreshAdapter();
                // The adapter refresh is queued on the UI thread before the notifier is called.
                EasemobManager.getInstance().getNotifier().notifyMessage(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Recorded for later reads; the reload below runs only when the fragment becomes visible.
        this.isHidden = isHidden;
        if (!isHidden) {
            //如果顯示聯系人頁面，則刷新
            refreshAdapter();
            //注册邀请监听
            registerInviteListener();

            Log.i("ysh", "token----onhiddenchangeed--=" + "远程-");
            // Reuses the token stored in onCreateView rather than reading it again.
            loadFriendList(gson.toJson(tokenParams).toString());
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must be non-null, since it is read directly; the list is taken from the
        // DisplayModeList key.
        displayModes = args.getParcelableArrayList("DisplayModeList");
    }

}
