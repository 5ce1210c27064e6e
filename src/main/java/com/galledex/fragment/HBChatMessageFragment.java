/*
 * Shows the user's chat conversations in a pull-to-refresh list whose header holds search,
 * add-contact and friend-apply entries. Each resume rebuilds the shared conversations list from
 * the chat SDK, newest last message first as ordered by ConversationPairComparator, and posts a
 * ReloadPostRunnable to the UI thread. It then sends the session token to the friend-list
 * endpoint. The adapter is built over the same conversations list object, so that list is cleared
 * and refilled in place, never replaced. onAttach must run before onResume, because it sets
 * userManager, which supplies the token.
 */
package com.galledex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galledex.activity.AddContactActivity;
import com.galledex.activity.NewFriendsMsgActivity;
import com.galledex.activity.SearchFriendsActivity;
import com.galledex.adapter.ConversationAdapter;
import com.galledex.db.FriendApplyBean;
import com.galledex.db.FriendBean;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppLogger;
import com.galledex.utils.UserSession;
import com.galledex.views.RreshListView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 主条目的聊天
 */

public class HBChatMessageFragment extends BaseFragment implements View.OnClickListener, RreshListView.OnRefreshListener {
    private static final String TAG = "HBChatMessageFragment";

    /**
     * Application singleton set in onAttach; updateApplyCount reads the pending friend-apply list
     * from it.
     */
    PlayMusicApplication app;

    ConversationAdapter adapter;
    /**
     * Handed to ConversationAdapter in initViews and only ever mutated in place, so the adapter
     * always reads the current contents.
     */
    List<EMConversation> conversations = new ArrayList<EMConversation>();
    RreshListView listView;
    boolean needsRefresh;
    UserSession userManager;
    private boolean refreshRequested = false;
    private Activity activity;
    private ProgressDialog progressDialog;
    private EMConversation conversation;
    private TextView applyCountView;
    private List<FriendApplyBean> friendApplies;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        app = PlayMusicApplication.getInstance();
        this.activity = activity;
        // The session is fetched here, so requestFriendList can only build its token after the
        // fragment is attached.
        userManager = UserSession.getInstance(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned view is attached by the
        // fragment manager.
        View socialView = inflater.inflate(R.layout.hb_fragment_socialcontact, container, false);
        initViews(socialView);

        return socialView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity hides the apply badge, including NewFriendsMsgActivity started
        // with request code 100; neither requestCode nor resultCode is checked.
        hideApplyCount();
    }

    @Override
    public void onFragmentChange2(boolean isShowing, int arguments) {
        AppLogger.info(TAG, "kaven....onFragmentChange....");

    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG, "kaven....onResume....");
        // Local SDK conversations are rebuilt first, then the friend list is requested over the
        // network; both run on every resume.
        reloadConversations();
        requestFriendList();
    }

    public void requestFriendList() {
        // The body is a JSON object with one field, so a token abc is sent as {"token":"abc"}.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", userManager.getToken());
        Gson gson = new Gson();
        String content = gson.toJson(params).toString();
        // The reply is handled later by FriendListResponseHandler2, which is given this fragment.
        ApiClient.request(getActivity(), "/api.php?m=feeling&a=FriendList", content, new FriendListResponseHandler2(this));

    }

    public void reloadConversations() {
        conversations.clear();
        List<EMConversation> sorted = getSortedConversations();
        conversations.addAll(sorted);

        // runOnUiThread runs the runnable on the main thread whether this method is called from it
        // or from another thread.
        getActivity().runOnUiThread(new ReloadPostRunnable(this));
    }



    private List<EMConversation> getSortedConversations() {
        // The loop locks the Hashtable itself, the same monitor its own methods use, so SDK
        // updates through those methods wait until the scan ends.
        Hashtable<String, EMConversation> conversationHashtable = EMChatManager.getInstance()
                .getAllConversations();

        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();

        // 按照最后一条消息的时间排序
        synchronized (conversationHashtable) {
            for (EMConversation conversation : conversationHashtable.values()) {
                // Empty conversations are left out, so getLastMessage is only called on one with
                // at least one message.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(),
                            conversation));
                }
            }
        }
        // If sorting throws, the error is only printed, and every collected conversation is still
        // returned, in whatever order the list then holds.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the time keys and keeps the conversations in sorted order.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     * 
     * @param conversationList
     */
    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        // The order comes entirely from ConversationPairComparator, which is given this fragment.
        Collections.sort(conversationList, new ConversationPairComparator(this));
    }

    public void refreshFriends3() {
        AppLogger.info(TAG, "kaven...refreshFriends()");
        reloadConversations();

    }

    public void markAllAsRead() {
        // Marks every conversation read in the SDK, then rebuilds the list so the adapter shows
        // the new read state.
        EMChatManager.getInstance().markAllConversationsAsRead();
        reloadConversations();
    }

    public void initViews(View view) {
        // The header is inflated without a parent and added to the list, so its three clickable
        // rows scroll with it and route to onClick.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.chat_message_head, null);
        head.findViewById(R.id.laySearch).setOnClickListener(this);
        head.findViewById(R.id.layApplyNotify).setOnClickListener(this);
        head.findViewById(R.id.search_friends_liner).setOnClickListener(this);
        applyCountView = (TextView) head.findViewById(R.id.tvApplyNotifyCount);
        // The badge starts hidden until updateApplyCount finds at least one apply in state 0.
        applyCountView.setVisibility(View.GONE);

        listView = (RreshListView) view.findViewById(R.id.contact_list);

        listView.addHeaderView(head);
        listView.setonRefreshListener(this);
        adapter = new ConversationAdapter(getActivity(), conversations);
        listView.setAdapter(adapter);

        // The two true flags pause image loading while the list is scrolled and while it is flung.
        listView.setOnScrollListener(new PauseOnScrollListener(PlayMusicApplication.imageLoader, true, true));
        listView.setOnItemClickListener(new ConversationClickListener(this));
        listView.setOnItemLongClickListener(new ConversationLongClickListener(this));
        // Starts a ConversationLoadThread with this fragment, apart from the reload that onResume
        // runs.
        new ConversationLoadThread(this).start();
    }

    public void updateApplyCount() {
        if (userManager != null) {
            int count = 0;

            // Counts applies whose state is 0, so states [0, 1, 0] give a count of 2.
            int size = app.getApplyList().size();
            for (int i = 0; i < size; i++) {
                if (((FriendApplyBean) app.getApplyList().get(i)).getState() == 0) {
                    count++;
                }
            }

            if (count > 0 && applyCountView != null) {
                // The badge text is capped, so 150 pending shows 99+ and 7 shows 7.
                if (count > 99) {
                    applyCountView.setText("99+");
                } else {
                    applyCountView.setText(count + "");
                }
                applyCountView.setVisibility(View.VISIBLE);
            } else {
                applyCountView.setVisibility(View.GONE);
            }
            // Called whether or not the count changed, so the adapter redraws after every badge
            // update.
            adapter.notifyDataSetChanged();
        }
    }

    public void hideApplyCount() {
        // Only hides the view; the apply list is untouched, so the next updateApplyCount can show
        // the badge again.
        applyCountView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.laySearch:
                startActivity(new Intent(activity, AddContactActivity.class));
                break;
            case R.id.layApplyNotify:
                // Started for a result so that onActivityResult runs when the user returns and
                // hides the badge.
                startActivityForResult(new Intent(getActivity(), NewFriendsMsgActivity.class), 100);
                break;
            case R.id.search_friends_liner:

                startActivity(new Intent(activity, SearchFriendsActivity.class));

                break;
        }
    }

    /**
     * Deletes the SDK conversation keyed by the friend's fid and rebuilds the list; both calls run
     * inside this method, between show and dismiss of the dialog.
     */
    public void deleteConversation2(FriendBean friend) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.deleting));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        EMChatManager.getInstance().deleteConversation(friend.getFid());
        reloadConversations();
        progressDialog.dismiss();

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh rebuilds only local conversations; it does not request the friend list.
        refreshRequested = true;
        reloadConversations();

    }



}
