/*
 * Drives the voice and video call screens with the chat library and a local VendorServer, under
 * one shared chat manager whose logged-in user is global state. Each test makes fresh account
 * names and logs in as me. Anything the peer does is produced by logging in as the peer, acting,
 * and logging back in as me. Time moves through idle, which mixes short real sleeps with 100 ms
 * looper steps so that background threads and delayed tasks both progress. Results are read from
 * the last message of the conversation with the peer, from bytes written to the toy, and from the
 * records the server keeps under each action name.
 */
package com.galledex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.RingtoneManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.db.FriendBean;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.receiver.CallReceiver;
import com.galledex.utils.ChatCommandSender;

import com.galledex.db.UseRecord;
import com.galledex.utils.UserSession;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.galledex.StandIns;

import vendor.VendorServer;

/** Voice and video calls, begun from the chat with a friend or from the incoming-call broadcast. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private VendorServer server;
    /**
     * Both names end in System.nanoTime, so each test gets accounts and conversations that no
     * other test has used.
     */
    private String me;
    private String peer;

    @Before
    public void setUp() throws Exception {
        server = StandIns.startServer();
        me = "me" + System.nanoTime();
        peer = "peer" + System.nanoTime();
        chatLogin(me);
    }

    private static void chatLogin(String user) {
        // The callbacks are empty: a login that fails is not reported here and shows up only in
        // later assertions.
        EMChatManager.getInstance().login(user, "x", new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String message) { }
            @Override public void onProgress(int progress, String status) { }
        });
    }

    @After
    public void tearDown() {
        StandIns.endScreens();
        // BluetoothService is a singleton, so without this a toy connected in one test would still
        // be connected in the next.
        BluetoothService.getInstance().disconnectDevice();
        StandIns.stopServer(server);
    }

    private static void idle(long ms) throws InterruptedException {
        // Each round sleeps 10 ms of real time and advances the looper 100 ms; idle(1000) runs ten
        // rounds, about 100 ms of real time for one second of app time, and idle(150) runs two
        // rounds, 200 ms.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The peer, in the friend list. */
    private FriendBean friend() {
        FriendBean friend = new FriendBean();
        friend.setFid(peer);
        friend.setUserId(peer);
        friend.setNickName("Peer");
        // The friend is appended to the application's shared friendList; nothing in this file
        // removes it, so the list grows by one per call.
        PlayMusicApplication.getInstance().friendList.add(friend);
        return friend;
    }

    /** The chat with the friend, its voice call button pressed: the call screen the chat starts. */
    private ActivityController<VoiceCallActivity> voiceCallFromChat() {
        FriendBean friend = friend();
        Activity chat = StandIns.screen(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("bean", friend)).setup().get();
        chat.findViewById(R.id.btn_voice_call).performClick();
        // If the click started nothing, call is null and the next line throws.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());
        return StandIns.screen(VoiceCallActivity.class, call).setup();
    }

    @Test
    public void placedVoiceCallRingsAndHangUpLeavesItsRecord() throws Exception {
        UserSession.getInstance(app).setToken(StandIns.login(server));
        // This saved usage record, with use_times 3, is what the upload after the call must carry
        // in the first entry of userRecordList.
        UseRecord use = new UseRecord();
        use.setStart_time(1000);
        use.setEnd_time(1060);
        use.setUse_times(3);
        use.save();
        ActivityController<VoiceCallActivity> call = voiceCallFromChat();
        VoiceCallActivity screen = call.get();
        idle(1000);
        assertEquals(screen.getString(R.string.have_connected_with), ((TextView) screen.findViewById(R.id.tv_call_state)).getText().toString());
        screen.findViewById(R.id.lay_call_hang_up).performClick();
        idle(1000);
        assertTrue(screen.isFinishing());
        // The call record is written into the conversation with peer under this account and is
        // flagged with the is_voice_call attribute.
        EMMessage record = EMChatManager.getInstance().getConversationByType(peer, EMConversation.EMConversationType.Chat).getLastMessage();
        assertTrue(record.getBooleanAttribute("is_voice_call", false));
        assertEquals(screen.getString(R.string.Has_been_cancelled), ((TextMessageBody) record.getBody()).getMessage());
        // The usage upload is awaited only after destroy; the loop gives it up to 30 rounds of
        // idle(100), which is three seconds of app time.
        call.pause().stop().destroy();
        for (int t = 0; t < 30 && server.records("uploadforeplayrecode").isEmpty(); t++) {
            idle(100);
        }
        assertEquals(3, server.records("uploadforeplayrecode").get(0).getAsJsonArray("userRecordList").get(0).getAsJsonObject().get("use_times").getAsInt());
    }

    /**
     * The peer calls this account, which then logs in on the same device (as the chat stand-in lets
     * calls come in): the chat service's broadcast reaches the main screen's CallReceiver, and the
     * call screen it starts opens, ringing.
     */
    private ActivityController<VoiceCallActivity> incomingVoiceCall() throws Exception {
        // The default ringtone is given a 1000 ms length and no preparation delay, so the ringing
        // screen can play it through the MediaPlayer shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        StandIns.screen(HBMainActivity.class).setup();
        // Order matters: the call must be placed while peer is the logged-in user, and me logs in
        // again only afterwards.
        chatLogin(peer);
        EMChatManager.getInstance().makeVoiceCall(me);
        chatLogin(me);
        idle(200);
        Intent started;
        // Other activities started on the way are skipped; if no call screen was started, started
        // ends null and the assertion after the loop throws.
        do {
            started = shadowOf(app).getNextStartedActivity();
        } while (started != null && !VoiceCallActivity.class.getName().equals(started.getComponent().getClassName()));
        assertTrue(started.getBooleanExtra("isComingCall", false));
        assertEquals(peer, started.getStringExtra("toChatUsername"));
        return StandIns.screen(VoiceCallActivity.class, started).setup();
    }

    private String lastCallRecord() {
        EMMessage record = EMChatManager.getInstance().getConversationByType(peer, EMConversation.EMConversationType.Chat).getLastMessage();
        // Checking the attribute first makes sure that the text returned belongs to a call record
        // and not to some other message.
        assertTrue(record.getBooleanAttribute("is_voice_call", false));
        return ((TextMessageBody) record.getBody()).getMessage();
    }

    @Test
    public void incomingCallIsAnsweredThenHungUp() throws Exception {
        ActivityController<VoiceCallActivity> call = incomingVoiceCall();
        VoiceCallActivity screen = call.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_coming_call).getVisibility());
        screen.findViewById(R.id.btn_answer_call).performClick();
        idle(200);
        assertEquals(screen.getString(R.string.In_the_call), ((TextView) screen.findViewById(R.id.tv_call_state)).getText().toString());
        screen.findViewById(R.id.hang_up).performClick();
        idle(1000);
        assertTrue(screen.isFinishing());
        // Only the start of the record text is fixed: it must begin with the call_duration label.
        assertTrue(lastCallRecord().startsWith(screen.getString(R.string.call_duration)));
        call.pause().stop().destroy();
    }

    @Test
    public void incomingCallRefusedEndsIt() throws Exception {
        ActivityController<VoiceCallActivity> call = incomingVoiceCall();
        VoiceCallActivity screen = call.get();
        screen.findViewById(R.id.btn_refuse_call).performClick();
        idle(1000);
        assertTrue(screen.isFinishing());
        // The refused call ends unanswered, not cancelled as when refusing fails.
        assertEquals(screen.getString(R.string.did_not_answer), lastCallRecord());
        call.pause().stop().destroy();
    }

    @Test
    public void agreedRemoteCommandReachesToyAndCallLogGoesToServer() throws Exception {
        UserSession.getInstance(app).setToken(StandIns.login(server));
        // connectToy returns the list that the toy's writes are collected in; it is read under its
        // own lock below, because writes may be added from another thread.
        List<byte[]> written = StandIns.connectToy(app);
        ActivityController<VoiceCallActivity> call = voiceCallFromChat();
        VoiceCallActivity screen = call.get();
        idle(1000);
        // A mode command as the friend's call screen sends it (the chat stand-in has one account
        // logged in, so it comes from that account to itself).
        ChatCommandSender.sendHbCommand(me, "Wave", "70FF05", peer, "3", "toy", "Peer", "1");
        idle(200);
        // The first command does not play: it raises a dialog, which must be committed before
        // commands are acted on.
        ShadowDialog.getLatestDialog().findViewById(R.id.connect_dialog_commit).performClick();
        // Sent again after commit; only this one, coming after acceptance, is expected to reach
        // the toy.
        ChatCommandSender.sendHbCommand(me, "Wave", "70FF05", peer, "3", "toy", "Peer", "1");
        idle(200);
        // The expected bytes come from the app's own command builder with type 0xC, value 0 and
        // the mode string, so the comparison is with exactly what the app would write.
        byte[] mode = DirectiveCommands.getInstance().buildEncryptedCommand(0xC, 0, "70FF05", screen.getApplicationContext());
        boolean reached = false;
        synchronized (written) {
            for (byte[] w : written) {
                reached |= Arrays.equals(mode, w);
            }
        }
        assertTrue(reached);
        call.pause().stop().destroy();
        for (int t = 0; t < 30 && server.records("telnetOperate").isEmpty(); t++) {
            idle(100);
        }
        // The one log from this call must mark it as voice and carry Peer as the nickname, the
        // name given both to friend() and to the command.
        assertEquals(1, server.records("telnetOperate").get(0).get("is_voice").getAsInt());
        assertEquals("Peer", server.records("telnetOperate").get(0).get("nickname").getAsString());
        // The next call, with no remote play, has no call log to send.
        voiceCallFromChat().pause().stop().destroy();
        idle(1000);
        assertEquals(1, server.records("telnetOperate").size());
    }

    @Test
    public void minus100ReplyToVideoCallLogLogsInToChatAgain() throws Exception {
        UserSession session = UserSession.getInstance(app);
        session.setUsername("demo@example.com");
        // The stored token, "expired", is one the server refuses; the username and password stay
        // in the session for signing in again.
        session.setPassword("fe9d483299598c8a8a7727714d57daa4");
        session.setToken("expired");
        StandIns.connectToy(app);
        FriendBean friend = friend();
        Activity chat = StandIns.screen(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("bean", friend)).setup().get();
        chat.findViewById(R.id.btn_video_call).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<VideoCallActivity> call = StandIns.screen(VideoCallActivity.class, started).setup();
        idle(1000);
        // As in the voice test, the first command raises the accept dialog, and the second, sent
        // after commit, is the remote play that gives the call a log to send.
        ChatCommandSender.sendHbCommand(me, "Wave", "70FF05", peer, "3", "toy", "Peer", "1");
        idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.connect_dialog_commit).performClick();
        ChatCommandSender.sendHbCommand(me, "Wave", "70FF05", peer, "3", "toy", "Peer", "1");
        idle(200);
        call.get().findViewById(R.id.lay_call_hang_up).performClick();
        idle(1000);
        call.pause().stop().destroy();
        // Waits up to three seconds of app time for the chat login to move away from me, the name
        // the test logged in with.
        for (int t = 0; t < 30 && me.equals(EMChatManager.getInstance().getCurrentUser()); t++) {
            idle(100);
        }
        // The call log's -100 (the token is no longer valid) logs the account in again, to the server and to chat.
        assertEquals(session.getUserId(), EMChatManager.getInstance().getCurrentUser());
        assertTrue(!"expired".equals(session.getToken()));
    }
}
