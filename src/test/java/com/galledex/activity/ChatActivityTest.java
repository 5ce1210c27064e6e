/*
 * Drives the chat screens through Robolectric against a local server started for each test and a
 * chat client whose users log in and out within the same process. Tests switch identities by
 * logging in as each side, so one user sends and another then reads the conversation or
 * invitation. The shared helpers sign users in over raw HTTP, open the main screen's chat tab and
 * poll with short sleeps plus main-looper idling until asynchronous work shows up. Toy tests
 * connect a device through Robolectric's Bluetooth shadows and check the bytes last written. After
 * each test the screens, the server, the chat login and the contact listener are all torn down so
 * no state carries into the next test.
 */
package com.galledex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.db.FriendBean;
import com.galledex.dialog.ConfirmDialog;
import com.galledex.fragment.HBChatFriendsFragment;
import com.galledex.fragment.HBChatMessageFragment;
import com.galledex.network.ApiClient;
import com.galledex.utils.PasswordHasher;
import com.galledex.utils.UserSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;
import android.app.Dialog;
import com.galledex.utils.AppConstants;
import com.galledex.utils.ChatCommandSender;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.galledex.StandIns;

import vendor.VendorServer;

/** The chat tab, against the chat stand-in and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * The Robolectric application, used for string lookups and for HTTP requests made with the
     * signed-in token.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private VendorServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test, so friends, reports and sign-ins from one test are gone in the
        // next.
        server = StandIns.startServer();
    }

    @After
    public void stop() {
        // Screens are ended before the server stops, so their requests don't outlive the server
        // they were talking to.
        StandIns.endScreens();
        StandIns.stopServer(server);
        EMChatManager.getInstance().logout(true, new Done());
        // A test's own contact listener would otherwise take the next test's invitations.
        com.easemob.chat.EMContactManager.getInstance().removeContactListener();
    }

    /**
     * Ignores every outcome; tests check results through message status or later reads instead.
     */
    static class Done implements EMCallBack {
        public void onSuccess() {}
        public void onError(int code, String message) {}
        public void onProgress(int progress, String status) {}
    }

    static void login(String user) {
        // Every chat user logs in with the same password.
        EMChatManager.getInstance().login(user, "pw", new Done());
    }

    static void idle() {
        // Runs everything queued on the main looper, so work posted through runOnUiThread or
        // handlers has happened before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the chat with a friend as the friend list does. */
    static ChatActivity openChat(String fid) {
        // The friend id is used as both fid and userId, as the chat screen reads them.
        FriendBean friend = new FriendBean();
        friend.setFid(fid);
        friend.setUserId(fid);
        friend.setNickName("Friend " + fid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("bean", friend);
        intent.putExtra("chatType", 1);
        return StandIns.screen(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void sentTextShowsInChatAndReachesFriend() {
        login("t1me");
        ChatActivity chat = openChat("t1friend");
        chat.editText.setText("hello");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        // One row means the message was added locally at once; the emptied box shows the send
        // button cleared it.
        assertEquals(1, chat.listView.getAdapter().getCount());
        assertEquals("", chat.editText.getText().toString());
        EMMessage sent = (EMMessage) chat.listView.getAdapter().getItem(0);
        assertEquals("hello", ((TextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.Status.SUCCESS, sent.status);
        // Logging in as the friend is how the received side is read, from the conversation with
        // the sender.
        login("t1friend");
        EMMessage got = EMChatManager.getInstance().getConversationByType("t1me", com.easemob.chat.EMConversation.EMConversationType.Chat).getLastMessage();
        assertEquals("hello", ((TextMessageBody) got.getBody()).getMessage());
    }

    private static void characteristic(BluetoothGattService s, UUID uuid, int properties, byte[] value) {
        // Each characteristic gets the given value and properties plus one descriptor, then joins
        // the service.
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, 0);
        c.setValue(value);
        c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
        s.addCharacteristic(c);
    }

    /** Connects the toy (Robolectric's Bluetooth shadows) as the launch screen does. */
    static BluetoothGatt connectToy() throws Exception {
        BluetoothService service = BluetoothService.getInstance();
        assertTrue(service.init(RuntimeEnvironment.getApplication()));
        // A listener left by an earlier screen would otherwise get this connection's data.
        service.setDataListener(null);
        service.connect("00:11:22:33:44:55");
        // The service's private gatt field is read by reflection, since services can only be
        // offered to the screen through that object's shadow.
        Field field = BluetoothService.class.getDeclaredField("gatt");
        field.setAccessible(true);
        BluetoothGatt gatt = (BluetoothGatt) field.get(service);
        BluetoothGattService info = new BluetoothGattService(AppConstants.DEVICE_INFO_SERVICE_UPPER_UUID, 0);
        characteristic(info, AppConstants.MODEL_NUMBER_UPPER_UUID, BluetoothGattCharacteristic.PROPERTY_READ, "TOY-1".getBytes());
        BluetoothGattService toy = new BluetoothGattService(AppConstants.SERVICE_FFF0_UUID, 0);
        characteristic(toy, AppConstants.CHAR_FFF3_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, null);
        characteristic(toy, AppConstants.CHAR_FFF4_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        shadowOf(gatt).addDiscoverableService(info);
        shadowOf(gatt).addDiscoverableService(toy);
        shadowOf(gatt).notifyConnection("00:11:22:33:44:55");
        // Polls up to 100 times 50 ms, about 5 s, for service discovery to finish.
        for (int i = 0; i < 100 && service.getConnectionState() != BluetoothService.STATE_CONNECTED; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(BluetoothService.STATE_CONNECTED, service.getConnectionState());
        return gatt;
    }

    /** A friend's mode as their chat screen sends it (the stand-in tells only the logged-in user, so it is addressed to them). */
    private static void friendSendsMode(String to, String mode) {
        ChatCommandSender.sendHbCommand(to, "Wave", mode, "t2friend", "3", "TOY-2", "Friend", "1");
        // The command reaches its listener through the main looper, so it is idled before any
        // dialog is looked for.
        idle();
    }

    @Test
    public void acceptedRemoteModeIsWrittenToToy() throws Exception {
        BluetoothGatt gatt = connectToy();
        login("t2me");
        ChatActivity chat = openChat("t2friend");
        friendSendsMode("t2me", "70FF05");
        AlertDialog link = ShadowAlertDialog.getLatestAlertDialog();
        // The first mode from a friend asks for permission instead of playing.
        assertTrue(link.isShowing());
        link.findViewById(R.id.connect_dialog_commit).performClick();
        idle();
        // After accepting, the cycle command must not be the latest write yet, which shows that
        // accepting alone didn't play the first mode.
        assertTrue(chat.acceptedCommand);
        byte[] cycle = DirectiveCommands.getInstance().setCycleForMode(app);
        assertFalse(java.util.Arrays.equals(cycle, shadowOf(gatt).getLatestWrittenBytes()));
        friendSendsMode("t2me", "70FF05");
        // The second mode is played at once, and the sequence ran to its last command.
        assertArrayEquals(cycle, shadowOf(gatt).getLatestWrittenBytes());
        // What the toy reports while playing is stored.
        BluetoothGattCharacteristic notify = gatt.getService(AppConstants.SERVICE_FFF0_UUID).getCharacteristic(AppConstants.CHAR_FFF4_UUID);
        // Five bytes, so a sample can be read up to index 4.
        notify.setValue(new byte[] { 2, 1, 2, 3, 4 });
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        idle();
        assertEquals(1, org.litepal.crud.DataSupport.findAll(com.galledex.db.ZeroRecord.class).size());
        // Left connected, the shared service would carry this link into the next test.
        BluetoothService.getInstance().disconnectDevice();
    }

    @Test
    public void modeForAToyThatRefusesWritesIsGivenUp() throws Exception {
        BluetoothGatt gatt = connectToy();
        login("t9me");
        openChat("t9friend");
        friendSendsMode("t9me", "70FF05");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.connect_dialog_commit).performClick();
        idle();
        // From here the toy refuses every write with a busy status.
        shadowOf(gatt).setWriteCharacteristicResult(android.bluetooth.BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
        // Should the writes be retried for ever, the toy's link is dropped after 20 s, which ends them.
        Thread watchdog = dropLinkAfter(20000);
        friendSendsMode("t9me", "70FF05");
        // The watchdog is stopped as soon as the send returns; a link still connected shows the
        // screen gave up on its own, not because the watchdog dropped the link.
        watchdog.interrupt();
        assertEquals(BluetoothService.STATE_CONNECTED, BluetoothService.getInstance().getConnectionState());
        BluetoothService.getInstance().disconnectDevice();
    }

    /** A thread that disconnects the toy after the given time unless interrupted first. */
    static Thread dropLinkAfter(long millis) {
        // A lambda thread, interrupted when the screen answered in time.
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(millis);
                BluetoothService.getInstance().disconnectDevice();
            } catch (InterruptedException e) {
                // The screen answered in time.
            }
        });
        watchdog.start();
        return watchdog;
    }

    /** Logs the user in to the chat and returns who invited them while they were away. */
    static String inviterOf(String user) {
        // A one-element array lets the anonymous listener hand its value out; it stays null when
        // no invitation arrives during login.
        final String[] inviter = new String[1];
        com.easemob.chat.EMContactManager.getInstance().setContactListener(new com.easemob.chat.EMContactListener() {
            public void onContactAgreed(String username) {}
            public void onContactRefused(String username) {}
            public void onContactInvited(String username, String reason) { inviter[0] = username; }
            public void onContactDeleted(java.util.List<String> usernames) {}
            public void onContactAdded(java.util.List<String> usernames) {}
        });
        login(user);
        return inviter[0];
    }

    @Test
    public void backWithTheMorePanelOpenOnlyClosesIt() {
        login("t7me");
        ChatActivity chat = openChat("t7friend");
        // The emoticons button opens the panel that the first back press has to close.
        chat.findViewById(R.id.iv_emoticons_normal).performClick();
        chat.onBackPressed();
        assertEquals(View.GONE, chat.moreLayout.getVisibility());
        assertFalse(chat.isFinishing());
        // With the panel already closed, back now finishes the screen.
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void inviteFromChatTellsOfTheRequestOnceItHasGoneOut() throws Exception {
        login("t8me");
        ChatActivity chat = openChat("t8friend");
        // In this screen the picture button leads to the confirm dialog that sends the friend
        // request.
        chat.findViewById(R.id.btn_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        // No toast yet: the progress dialog is up until the request's thread ends.
        assertNull(ShadowToast.getLatestToast());
        LoginActivityTest.await(() -> !sending.isShowing());
        assertEquals(app.getString(R.string.send_successful), ShadowToast.getTextOfLatestToast());
        // Logging in as the friend shows the invitation came from the sender.
        assertEquals("t8me", inviterOf("t8friend"));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static JsonObject post(String path, String json) throws Exception {
        // A plain POST to the same server the app uses, so tests can change server state directly.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiClient.url(path)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The output stream is closed before the response is read, which completes the request
        // body.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The whole response body is parsed as one JSON object.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Signs in to the server and the chat as the login screen does; returns the uid. */
    static String signIn(String user, String password) throws Exception {
        // The password is hashed with PasswordHasher.hash before it is sent; the reply's InfoList
        // holds the uid, nickname and token.
        JsonObject info = post("/api.php?m=Feeling&a=login", "{\"username\":\"" + user + "\",\"password\":\""
                + PasswordHasher.hash(password) + "\"}").getAsJsonObject("InfoList");
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        session.setUid(info.get("uid").getAsString());
        session.setNickname(info.get("nickname").getAsString());
        session.setToken(info.get("token").getAsString());
        session.setUsername(user);
        session.setLoggedIn(true);
        // The chat login uses the server uid as the user name, so messages are addressed by uid.
        login(info.get("uid").getAsString());
        return info.get("uid").getAsString();
    }

    /** The main screen's chat tab; returns the list of the chat page of the given type once it has rows. */
    static ListView chatTab(Class<?> page, int rows) throws Exception {
        HBMainActivity main = StandIns.screen(HBMainActivity.class).setup().get();
        // Opens the remote tab; the friends page needs a further tap, the conversations page is
        // shown without it.
        main.findViewById(R.id.hb_remote).performClick();
        idle();
        if (page == HBChatFriendsFragment.class) {
            main.findViewById(R.id.fragmen_chat_rbtn_friends).performClick();
            idle();
        }
        ListView list = null;
        // Polls up to 100 times 50 ms; rows are counted without headers, so asking for 0 returns
        // as soon as the list exists.
        for (int i = 0; i < 100; i++) {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f != null && page.isInstance(f) && f.getView() != null) {
                    list = (ListView) f.getView().findViewById(R.id.contact_list);
                }
            }
            if (list != null && list.getAdapter().getCount() - list.getHeaderViewsCount() >= rows) {
                return list;
            }
            Thread.sleep(50);
            idle();
        }
        throw new AssertionError("no rows in " + page.getSimpleName());
    }

    /** "admin-peer", who is no friend, sends the demo user "hi"; the demo user is signed in after. */
    static void peerSaysHiToDemo() throws Exception {
        login("admin-peer");
        // The message is created while logged in as the sender.
        EMMessage hi = EMMessage.createSendMessage(EMMessage.Type.TXT);
        hi.addBody(new TextMessageBody("hi"));
        // The demo uid is only known after signing in, so the sender logs in again before the
        // message is addressed and sent.
        String me = signIn("demo@example.com", "demo");
        login("admin-peer");
        hi.setReceipt(me);
        EMChatManager.getInstance().sendMessage(hi, null);
        signIn("demo@example.com", "demo");
    }

    @Test
    public void receivedMessageIsListedUnreadInConversations() throws Exception {
        peerSaysHiToDemo();
        ListView list = chatTab(HBChatMessageFragment.class, 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The row name is the activity_user string followed by the sender's name.
        assertEquals(app.getString(R.string.activity_user) + "admin-peer", text(row, R.id.name));
        assertEquals("1", text(row, R.id.unread_msg_number));
    }

    @Test
    public void friendIsListedAndLongPressDeletesIt() throws Exception {
        String admin = signIn("admin@example.com", "admin");
        String me = signIn("demo@example.com", "demo");
        // The friendship is made directly through the API, not through the app's screens.
        post("/api.php?m=feeling&a=addFriend", "{\"to_uid\":\"" + admin + "\",\"token\":\""
                + UserSession.getInstance(app).getToken() + "\"}");
        ListView list = chatTab(HBChatFriendsFragment.class, 1);
        int row = list.getHeaderViewsCount();
        assertEquals("admin", text(list.getAdapter().getView(row, null, list), R.id.name));
        // The listener is called directly, with the first row after the headers.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();
        int left = 1;
        // Deletion runs in the background, so the server's friend list is polled until it is empty
        // or about 5 s have passed.
        for (int i = 0; i < 100 && left > 0; i++) {
            Thread.sleep(50);
            idle();
            left = post("/api.php?m=feeling&a=FriendList", "{\"token\":\"" + UserSession.getInstance(app).getToken() + "\"}")
                    .getAsJsonArray("friend_list").size();
        }
        assertEquals(0, left);
    }

    @Test
    public void headRowOfFriendsAndConversationsOpensNothing() throws Exception {
        signIn("demo@example.com", "demo");
        for (Class<?> page : new Class<?>[] { HBChatFriendsFragment.class, HBChatMessageFragment.class }) {
            ListView list = chatTab(page, 0);
            // The last header row, which is the one item clicks and long presses can reach here.
            int head = list.getHeaderViewsCount() - 1;
            list.performItemClick(list.getAdapter().getView(head, null, list), head, 0);
            list.getOnItemLongClickListener().onItemLongClick(list, null, head, 0);
            idle();
            // Neither the click nor the long press may start a screen or raise the delete
            // confirmation.
            assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
            assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        }
    }

    @Test
    public void failedFriendsRefreshEndsThePull() throws Exception {
        signIn("demo@example.com", "demo");
        // The server is stopped before the tab opens, so the friends refresh has to fail.
        server.stop();
        ListView list = chatTab(HBChatFriendsFragment.class, 0);
        // Down, a 2000 px drag and up pull the list far enough to start a refresh.
        for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 0 },
                { MotionEvent.ACTION_MOVE, 2000 }, { MotionEvent.ACTION_UP, 2000 } }) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 5, step[1], 0));
        }
        // The header row's second child is the label that shows the pull state.
        TextView pull = (TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1);
        String refreshing = app.getString(R.string.pull_to_refresh_refreshing_label);
        assertEquals(refreshing, pull.getText().toString());
        // The label leaving the refreshing text shows the failed request ended the pull.
        LoginActivityTest.await(() -> !refreshing.equals(pull.getText().toString()));
    }

    @Test
    public void acceptedFriendRequestBecomesFriend() throws Exception {
        String admin = signIn("admin@example.com", "admin");
        String me = signIn("demo@example.com", "demo");
        login(admin);
        // The invitation is sent while demo is logged out of the chat and is delivered at demo's
        // next login.
        com.easemob.chat.EMContactManager.getInstance().addContact(me, "hi");
        signIn("demo@example.com", "demo");
        HBMainActivity main = StandIns.screen(HBMainActivity.class).setup().get();
        PlayMusicApplication playApp = PlayMusicApplication.getInstance();
        // Polls up to about 5 s for the invitation to reach the application's apply list.
        for (int i = 0; i < 100 && playApp.getApplyList().isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        main.findViewById(R.id.hb_remote).performClick();
        idle();
        main.findViewById(R.id.layApplyNotify).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewFriendsMsgActivity.class.getName(), next.getComponent().getClassName());
        NewFriendsMsgActivity requests = StandIns.screen(NewFriendsMsgActivity.class, next).setup().get();
        ListView list = (ListView) requests.findViewById(R.id.list);
        View row = list.getAdapter().getView(0, null, list);
        // The state button on the first request row accepts it.
        row.findViewById(R.id.user_state).performClick();
        int friends = 0;
        // Until the server's answer has been shown too, so that it doesn't arrive in the next test.
        for (int i = 0; i < 100 && (friends == 0 || org.robolectric.shadows.ShadowToast.shownToastCount() == 0); i++) {
            Thread.sleep(50);
            idle();
            friends = post("/api.php?m=feeling&a=FriendList", "{\"token\":\"" + UserSession.getInstance(app).getToken() + "\"}")
                    .getAsJsonArray("friend_list").size();
        }
        assertEquals(1, friends);
        // State 1 is what the stored request reads once accepted.
        assertEquals(1, org.litepal.crud.DataSupport.where("userId=? and fid=?", me, admin)
                .find(com.galledex.db.FriendApplyBean.class).get(0).getState());
        // The answered request, long-pressed and confirmed, is deleted.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Deletion takes effect at once in both the list and the table, with no polling.
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(org.litepal.crud.DataSupport.where("userId=?", me).find(com.galledex.db.FriendApplyBean.class).isEmpty());
    }

    @Test
    public void userFoundByIdOpensChatAndIsInvited() throws Exception {
        final String admin = signIn("admin@example.com", "admin");
        final String me = signIn("demo@example.com", "demo");
        HBMainActivity main = StandIns.screen(HBMainActivity.class).setup().get();
        main.findViewById(R.id.hb_remote).performClick();
        idle();
        main.findViewById(R.id.laySearch).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        AddContactActivity add = StandIns.screen(AddContactActivity.class, next).setup().get();
        ((TextView) add.findViewById(R.id.edit_note)).setText(admin);
        add.findViewById(R.id.search_text).performClick();
        ListView found = (ListView) add.findViewById(R.id.firend_listview);
        for (int i = 0; i < 100 && found.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(1, found.getAdapter().getCount());
        // Tapping the result opens a chat with the found user.
        found.performItemClick(null, 0, 0);
        FriendBean chatWith = (FriendBean) shadowOf(add).getNextStartedActivity().getSerializableExtra("bean");
        assertEquals(admin, chatWith.getFid());
        // The indicator button sends the friend request; the screen finishes only once that
        // request's thread reports back.
        found.getAdapter().getView(0, null, found).findViewById(R.id.indicator).performClick();
        // The screen closes, and tells of the request, once the request has gone out.
        assertFalse(add.isFinishing());
        LoginActivityTest.await(() -> add.isFinishing());
        assertEquals(app.getString(R.string.send_successful), ShadowToast.getTextOfLatestToast());
        // The found user, logging in, sees the invitation came from the searcher.
        assertEquals(me, inviterOf(admin));
    }

    @Test
    public void findFriendsListsSignedInUsersAndSignsIn() throws Exception {
        signIn("admin@example.com", "admin");
        String adminToken = UserSession.getInstance(app).getToken();
        // The admin signs in through the API so they appear in the list demo is about to open.
        post("/api.php?m=Feeling&a=memberSignIn", "{\"token\":\"" + adminToken + "\"}");
        signIn("demo@example.com", "demo");
        HBMainActivity main = StandIns.screen(HBMainActivity.class).setup().get();
        main.findViewById(R.id.hb_remote).performClick();
        idle();
        main.findViewById(R.id.search_friends_liner).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SearchFriendsActivity find = StandIns.screen(SearchFriendsActivity.class, next).setup().get();
        ListView list = (ListView) find.findViewById(R.id.search_friends_list);
        for (int i = 0; i < 100 && list.getAdapter().getCount() - list.getHeaderViewsCount() < 1; i++) {
            Thread.sleep(50);
            idle();
        }
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("admin", text(row, R.id.user_name));
        // This button signs demo in as well.
        find.findViewById(R.id.search_friends_relat).performClick();
        int signedIn = 0;
        for (int i = 0; i < 100 && signedIn == 0; i++) {
            Thread.sleep(50);
            idle();
            // Queried with the admin's token: the type 1 list holds one entry once demo's sign-in
            // reached the server.
            signedIn = post("/api.php?m=Feeling&a=getFindFriendList", "{\"type\":1,\"token\":\"" + adminToken + "\"}")
                    .getAsJsonArray("data").size();
        }
        assertEquals(1, signedIn);
        // With the server gone, the sign-in dialog closes all the same.
        server.stop();
        find.findViewById(R.id.search_friends_relat).performClick();
        // Polls until the dialog closes after the request to the stopped server fails.
        for (int i = 0; i < 100 && find.signInDialog.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(find.signInDialog.isShowing());
    }

    @Test
    public void profileFromChatAvatarShowsUserAndOpensChat() throws Exception {
        String admin = signIn("admin@example.com", "admin");
        // One background image is set for the admin, with a URL on the test server.
        post("/api.php?m=Feeling&a=uploaduserinfo", "{\"bg_img\":[\"" + server.baseUrl() + "/media/thumb.png\"],\"token\":\""
                + UserSession.getInstance(app).getToken() + "\"}");
        signIn("demo@example.com", "demo");
        // The avatar of a message row in the chat starts the profile with the sender's uid.
        Intent intent = new Intent(app, PersonalHomePage.class);
        intent.putExtra("uid", admin);
        PersonalHomePage page = StandIns.screen(PersonalHomePage.class, intent).setup().get();
        TextView id = (TextView) page.findViewById(R.id.id_number);
        // The uid text appears only once the profile request has returned, so the page is polled
        // until it is filled.
        for (int i = 0; i < 100 && id.getText().length() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(admin, id.getText().toString());
        assertEquals(1, page.bgImages.size());
        // Viewing someone who is no friend shows the add-friend entry.
        assertEquals(View.VISIBLE, page.findViewById(R.id.add_friend_liner).getVisibility());
        page.findViewById(R.id.send_message_liner).performClick();
        FriendBean chatWith = (FriendBean) shadowOf(page).getNextStartedActivity().getSerializableExtra("bean");
        assertEquals(admin, chatWith.getFid());
        // The demo user has no pictures: their own page opens all the same.
        PersonalHomePage own = StandIns.screen(PersonalHomePage.class, new Intent(app, PersonalHomePage.class)
                .putExtra("uid", UserSession.getInstance(app).getUserId())).setup().get();
        for (int i = 0; i < 100 && ((TextView) own.findViewById(R.id.id_number)).getText().length() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        // A user with no uploaded pictures gets an empty list, not a failure.
        assertEquals(0, own.bgImages.size());
    }

    /** Signs in as demo with admin as a friend (uids: admin, demo) and opens the chat with admin from the friend list. */
    static ChatActivity chatWithFriend(String[] uids) throws Exception {
        uids[0] = signIn("admin@example.com", "admin");
        uids[1] = signIn("demo@example.com", "demo");
        post("/api.php?m=feeling&a=addFriend", "{\"to_uid\":\"" + uids[0] + "\",\"token\":\""
                + UserSession.getInstance(RuntimeEnvironment.getApplication()).getToken() + "\"}");
        ListView list = chatTab(HBChatFriendsFragment.class, 1);
        // The first row after the headers is the only friend, admin.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        return StandIns.screen(ChatActivity.class, next).setup().get();
    }

    @Test
    public void reportFromChatNamesFriendAndBlacklistStopsTheirMessages() throws Exception {
        String[] uids = new String[2];
        ChatActivity chat = chatWithFriend(uids);
        chat.findViewById(R.id.btn_jubao_call).performClick();
        ((android.widget.RadioGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.radioGroup1)).check(R.id.ck_btn0);
        // Polls up to about 5 s for the server to record the report.
        for (int i = 0; i < 100 && server.records("memberReport").isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(uids[0], server.records("memberReport").get(0).get("report_uid").getAsString());
        // The server took the report: the app offers the blacklist, whose first button is its "OK".
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof ConfirmDialog); i++) {
            Thread.sleep(50);
            idle();
        }
        // Confirms the blacklist.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        int friends = 1;
        // The friendship is gone once the server's friend list is empty.
        for (int i = 0; i < 100 && friends > 0; i++) {
            Thread.sleep(50);
            idle();
            friends = post("/api.php?m=feeling&a=FriendList", "{\"token\":\"" + UserSession.getInstance(app).getToken() + "\"}")
                    .getAsJsonArray("friend_list").size();
        }
        assertEquals(0, friends);
        login(uids[0]);
        EMMessage hi = EMMessage.createSendMessage(EMMessage.Type.TXT);
        hi.addBody(new TextMessageBody("hi"));
        hi.setReceipt(uids[1]);
        EMChatManager.getInstance().sendMessage(hi, null);
        // After the blacklist the former friend's message is refused at once.
        assertEquals(EMMessage.Status.FAIL, hi.status);
    }

    @Test
    public void pickedImageReachesFriendWithItsFile() throws Exception {
        String[] uids = new String[2];
        ChatActivity chat = chatWithFriend(uids);
        java.io.File image = new java.io.File(app.getCacheDir(), "photo.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(image)) {
            // A real 8x8 PNG, so the chat can decode a thumbnail from it.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.btn_picture).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The picker's result is faked with a file URI pointing at that image.
        shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        idle();
        EMMessage sent = (EMMessage) chat.listView.getAdapter().getItem(chat.listView.getAdapter().getCount() - 1);
        assertEquals(EMMessage.Status.SUCCESS, sent.status);
        // Its thumbnail, decoded for the first time, opens the picture when tapped.
        View thumb = null;
        // Polls in 20 ms steps until the last visible row's thumbnail has a click listener.
        for (int i = 0; i < 100 && (thumb == null || !thumb.hasOnClickListeners()); i++) {
            Thread.sleep(20);
            idle();
            View row = chat.listView.getChildAt(chat.listView.getChildCount() - 1);
            thumb = row == null ? null : row.findViewById(R.id.iv_sendPicture);
        }
        thumb.performClick();
        assertEquals(ShowBigImageActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // An image sent once the chat server has signed the user out fails, and the chat says so.
        EMChatManager.getInstance().logout(true, new Done());
        chat.findViewById(R.id.btn_picture).performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(image)));
        idle();
        assertEquals(chat.getString(R.string.send_fail) + chat.getString(R.string.connect_failuer_toast), ShadowToast.getTextOfLatestToast());
        login(uids[0]);
        // The friend's last message is still the first image, since the second send failed.
        EMMessage got = EMChatManager.getInstance().getConversationByType(uids[1], com.easemob.chat.EMConversation.EMConversationType.Chat).getLastMessage();
        assertEquals(EMMessage.Type.IMAGE, got.getType());
        // The image body keeps the path of the local file that was picked.
        assertEquals(image.getAbsolutePath(), ((com.easemob.chat.ImageMessageBody) got.getBody()).getLocalUrl());
    }

    @Test
    public void commandMessageReachesTheMainScreensReceiver() {
        login("t6me");
        StandIns.screen(HBMainActivity.class).setup();
        friendSendsMode("t6me", "70FF05");
        // The toast text is what buildHbAction makes from the same arguments friendSendsMode
        // passes, in the same order.
        assertEquals(ChatCommandSender.buildHbAction("Wave", "70FF05", "t2friend", "3", "TOY-2", "Friend", "1"),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressDeletesConversation() throws Exception {
        peerSaysHiToDemo();
        ListView list = chatTab(HBChatMessageFragment.class, 1);
        list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount(), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Two seconds of looper time let delayed work after the confirmation run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("admin-peer"));
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    @Test
    public void voiceHeldAndReleasedReachesFriendAsVoice() throws Exception {
        login("t3me");
        ChatActivity chat = openChat("t3friend");
        // The chat records voice only with external storage mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        chat.findViewById(R.id.btn_set_mode_voice).performClick();
        View hold = chat.findViewById(R.id.btn_press_to_speak);
        // ACTION_DOWN must be consumed for the later ACTION_UP to reach the same view.
        assertTrue(hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        // The microphone writes the file MediaRecorder was given; two seconds pass.
        Field recorder = ChatActivity.class.getDeclaredField("voiceRecorder");
        recorder.setAccessible(true);
        java.io.File voice = new java.io.File(((com.easemob.util.VoiceRecorder) recorder.get(chat)).getVoiceFilePath());
        // The file is written by hand, as a microphone would have filled it.
        java.nio.file.Files.write(voice.toPath(), new byte[] { '#', '!', 'A', 'M', 'R' });
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        login("t3friend");
        EMMessage got = EMChatManager.getInstance().getConversationByType("t3me", com.easemob.chat.EMConversation.EMConversationType.Chat).getLastMessage();
        assertEquals(EMMessage.Type.VOICE, got.getType());
        assertEquals(voice.getAbsolutePath(), ((com.easemob.chat.VoiceMessageBody) got.getBody()).getLocalUrl());
        // The recorded length is the 2 s of looper time between press and release.
        assertEquals(2, ((com.easemob.chat.VoiceMessageBody) got.getBody()).getLength());
    }

    @Test
    public void receivedVoicePlaysFromItsRowAndIsMarkedListened() throws Exception {
        java.io.File file = new java.io.File(app.getCacheDir(), "hello.amr");
        java.nio.file.Files.write(file.toPath(), new byte[] { '#', '!', 'A', 'M', 'R' });
        // The player learns a 1000 ms duration for this file, so playback can end.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(file.getAbsolutePath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        login("t4friend");
        EMMessage voice = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        voice.addBody(new com.easemob.chat.VoiceMessageBody(file, 1));
        voice.setReceipt("t4me");
        // Sent while logged in as the friend, so t4me finds it waiting in the conversation.
        EMChatManager.getInstance().sendMessage(voice, null);
        login("t4me");
        ChatActivity chat = openChat("t4friend");
        EMMessage got = (EMMessage) chat.listView.getAdapter().getItem(0);
        View row = chat.listView.getAdapter().getView(0, null, chat.listView);
        // The unread mark shows before the first play.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_unread_voice).getVisibility());
        row.findViewById(R.id.iv_voice).performClick();
        assertTrue(com.galledex.adapter.VoicePlayClickListener.s_isPlaying);
        // One tap plays the voice, marks it listened, acks it to the sender and hides the unread
        // mark.
        assertTrue(got.isListened());
        assertTrue(voice.isAcked);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_unread_voice).getVisibility());
        // Once played to its end, the next tap plays it again rather than stopping it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(com.galledex.adapter.VoicePlayClickListener.s_isPlaying);
        assertEquals(null, chat.chatId);
    }
}
