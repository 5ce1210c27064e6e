/*
 * Runs one video call screen on top of the chat SDK. It sets up the local and remote video
 * surfaces, then either dials or rings depending on the intent, and handles taps for answering,
 * refusing, hanging up, the speaker and picking a mode. Command messages from the peer arrive
 * through onEvent, which parses an '@'-separated action string. Depending on its content, it
 * either reloads the mode table or stores the peer's details and pushes a mode sequence to a
 * Bluetooth device through sendModeList. Dialog results in onActivityResult resume that flow once
 * the user agrees or connects. Session data kept in static application fields is reported to the
 * server in onDestroy and then reset.
 */
package com.galledex.lib.easemob.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.Fragments.HBMassageFragment;
import com.galledex.hackbuteer.hackbuteer.bean.DisplayModeList;
import com.galledex.hackbuteer.hackbuteer.bean.ModeType;
import com.galledex.hackbuteer.hackbuteer.command.CommandBuilder;
import com.galledex.hackbuteer.hackbuteer.common.AppConstants;
import com.galledex.hackbuteer.hackbuteer.common.CallLogger;
import com.galledex.hackbuteer.hackbuteer.common.NetworkUtils;
import com.galledex.hackbuteer.hackbuteer.dao.CloudModeDao;
import com.galledex.hackbuteer.hackbuteer.dao.LocalModeDao;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.hackbuteer.launch.MiniLaunchActivity;
import com.galledex.hackbuteer.model.UserFriend;
import com.galledex.lib.bluetooth.BluetoothSender;
import com.galledex.lib.common.DeviceInfo;
import com.galledex.lib.common.JsonUtils;
import com.galledex.lib.db.DbCallback;
import com.galledex.lib.db.DbManager;
import com.galledex.lib.easemob.CallListenerRegistry;
import com.galledex.lib.easemob.helper.EasemobManager;
import com.galledex.lib.easemob.utils.CallVideoRenderer;
import com.galledex.lib.http.HttpClient;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMVideoCallHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.litepal.crud.DataSupport;

public class VideoCallActivity extends CallActivity
        implements View.OnClickListener, DbCallback, EMEventListener {
    private LinearLayout comingCallLayout;
    private Button refuseButton;
    private Button answerButton;
    /**
     * Set to true when the hang-up icon is tapped, just before the SDK is asked to end the call.
     */
    boolean hangingUp = false;
    RelativeLayout buttonsLayout;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    private LinearLayout voiceControlLayout;
    private ImageView hangupImage;
    TextView nickText;
    private Button hangupButton;
    private ImageView muteImage;
    ImageView handsfreeImage;
    Chronometer callChronometer;
    private ImageView userHeadImage;
    TextView modeText;
    RelativeLayout rootLayout;
    /**
     * Cleared by markCallInactive during onDestroy.
     */
    boolean callActive = true;
    CallVideoRenderer callRenderer;
    TextView monitorText;
    boolean pendingUpdate;
    boolean speakerOn;
    boolean callConnected;
    int callStartTime;
    TextView callStateText;

    /**
     * Filled when a mode is picked, with a leading "hqs_" tag removed, and sent as
     * form_device_name in reportCallSession.
     */
    String deviceName = "";

    Handler handler = new Handler();

    /**
     * Modes treated as defaults by groupModesByClass: a mode whose id matches an entry here gets
     * isDefaultMode 1, and every other mode gets 0.
     */
    private ArrayList<DisplayModeList> displayModes = null;
    /**
     * 模式所对应的分类列表
     */
    private List<String> modeClasses = null;
    /**
     * 根据分类对应的模式列表
     */
    private Map<String, List<ModeType>> modesByClass = null;
    private SharedPreferences userPrefs;
    private SharedPreferences.Editor prefsEditor;
    private PlayMusicApplication application;
    /**
     * Set to true when the local user picks a mode and to false when a peer command other than a
     * device-type notice arrives.
     */
    private boolean sendingMode = true;
    private String modeSlotA = "0";
    private String modeSlotB = "0";
    private String modeSlotC = "0";
    private String modeSlotD = "0";
    private String modeSlotE = "0";
    private String peerNickname;
    private boolean modeChanging = true;
    Handler callEventHandler = new CallEventHandler(this);
    private SurfaceView localSurface;

    private SurfaceHolder localHolder;
    private SurfaceHolder oppositeHolder;
    EMVideoCallHelper videoCallHelper;
    /**
     * Static, so it outlives the activity instance; onDestroy sets it back to null after detaching
     * it from the video helper.
     */
    private static SurfaceView oppositeSurface;
    /**
     * Peer id from the last mode-list command; onActivityResult consumes it for the dialog results
     * 200 and 203, then clears it.
     */
    private String peerId;
    /**
     * Stays false until the user accepts a connect dialog (result 200 or 203). After that, later
     * mode lists from the peer are sent straight to the device without asking again.
     */
    private boolean callAnswered;
    /**
     * Cleared at the very start of onDestroy so the retry loops in sendModeList stop writing once
     * the screen is going away.
     */
    private boolean running = true;
    /**
     * Keeps a second connect dialog from being stacked while one is open; reset on every activity
     * result.
     */
    private boolean dialogShown;
    private SharedPreferences dbPrefs;

    /**
     * 发送模式到蓝牙设备
     *
     * @param peerUsernames 以|分隔的模式数据
     */
    private void sendModeList(final String peerUsernames, final String peerTag) {
        // Tracks only the final start command; nothing reads the value after the loop, so the
        // caller gets no result.
        boolean successFlag = false;
        // The UI update is posted to the main thread before the blocking Bluetooth writes begin,
        // so it is not held back by them.
        runOnUiThread(new ModeSendRunnable(this, peerTag));
        // Locking on the fragment class stops this sequence from interleaving with any other code
        // that locks the same class object. The lock can be held for up to the three-second
        // deadline.
        synchronized (HBMassageFragment.class) {
            // The whole sequence is given up three seconds after it starts, so writes that keep
            // failing on a live link do not hold the calling thread for ever.
            long deadline = System.currentTimeMillis() + 3000;
            //1.发送停止指令
            boolean sent = false;
            // Each step retries its write until it succeeds, the activity stops running, or the
            // deadline passes. Once the deadline is reached, every remaining step checks its
            // condition first and sends nothing, so a late sequence ends part-way.
            while (!sent && running && System.currentTimeMillis() < deadline) {
                byte[] sb = CommandBuilder.getInstance().buildStopCommand(getApplicationContext());

                sent = sendBytes(sb);
            }

            //2.发送模式指令
            String[] peers = peerUsernames.split("\\|");
            // The '|' is escaped because split takes a regular expression. For example, "a|b|c"
            // gives three mode commands with positions 0, 1 and 2, and an empty string gives one
            // command for "".
            for (int i = 0; i < peers.length; i++) {
                String peer = peers[i];

                // The loop index is passed as the mode's position in the sequence, so the order of
                // the names in the input decides the slot each one lands in.
                byte[] sb = CommandBuilder.getInstance().buildModeCommand(6, i, peer, this);

                sent = false;
                while (!sent && running && System.currentTimeMillis() < deadline) {
                    sent = sendBytes(sb);
                }
            }

            //3.发送结束指令
            sent = false;
            while (!sent && running && System.currentTimeMillis() < deadline) {
                byte[] sb = CommandBuilder.getInstance().buildEndCommand(getApplicationContext());

                sent = sendBytes(sb);
            }

            //4.发送开始指令
            while (!successFlag && running && System.currentTimeMillis() < deadline) {
                // The start command is rebuilt on every retry, as are the stop and end commands
                // above.
                byte[] sb = CommandBuilder.getInstance().buildStartCommand(getApplicationContext());

                successFlag = sendBytes(sb);
            }
        }
    }

    /**
     * 发送二进制数据到蓝牙设备
     * @param buffer
     * @return
     */
    private boolean sendBytes(byte[] buffer) {
        // The device address and service UUID come from static AppConstants fields, so the write
        // always targets whatever device those fields currently name.
        return BluetoothSender.getInstance(this).send(AppConstants.deviceAddress, AppConstants.serviceUuid, buffer);
    }

    /**
     * 将模式列表分类
     *
     * @param data
     */
    @Override
    public void groupModesByClass(Object data) {
        // The cast is unchecked; a list of another element type would only fail later, when its
        // elements are read as ModeType.
        List<ModeType> modes = (List<ModeType>) data;
        // When the data is null, the existing grouping is left as it was.
        if (modes != null) {
            // The map is rebuilt from scratch, so a reload replaces every class entry and leaves
            // no stale lists behind.
            modesByClass.clear();

            List<ModeType> defaultModes;
            // Client type 12 picks the alternate default list, which matches the
            // cloud-versus-local choice made when the modes are queried.
            String modeStr = UserSettings.getInstance(getApplicationContext()).getClientType()
                    == 12 ? getResources().getString(R.string.default_mode_iv_list) :
                    getResources().getString(R.string.default_mode_list);
            // The parsed defaults are used only as a name table: a queried mode whose id matches a
            // default takes that default's name.
            defaultModes = JsonUtils.parseList(
                    modeStr, ModeType.class);

            // Class names are matched by position: a mode with classId 1 goes under
            // modeClasses.get(0), classId 2 under get(1), and so on. A classId outside 1..size is
            // dropped.
            for (int j = 0; j < modeClasses.size(); j++) {
                List<ModeType> typeList1 = new ArrayList<>();

                for (int i = 0; i < modes.size(); i++) {
                    ModeType mt = modes.get(i);

                    if ((j + 1) == mt.classId) {
                        boolean isDefault = false;
                        for (DisplayModeList dm : displayModes) {
                            if (dm.modeId.equals(mt.modeId)) {
                                isDefault = true;
                            }
                        }
                        // Writes to the same object as mt, since both come from the list element
                        // at index i.
                        modes.get(i).isDefaultMode = isDefault ? 1 : 0;

                        //修改名称
                        for (ModeType m : defaultModes) {
                            if (mt.modeId.equals(m.modeId)) {
                                mt.modeName = m.modeName;
                            }
                        }

                        typeList1.add(mt);
                    }
                } //end for

                // Only the first class has its list order reversed; every other class keeps the
                // order the query returned.
                if (j == 0) {
                    Collections.reverse(typeList1);
                }

                modesByClass.put(modeClasses.get(j), typeList1);
            }
        }
    }

    /**
     * 上传通话记录
     * @param sb
     */
    public void uploadCallRecord(final String sb) {
        // The JSON body comes from reportCallSession; the callback object gets a reference to this
        // activity.
        HttpClient.postCallRecord(VideoCallActivity.this, sb,
                new CallRecordCallback(VideoCallActivity.this));
    }

    /**
     * 注册通话状态监听器
     */
    void registerCallStateListener() {
        // The listener is kept in the inherited voiceCallListener field, so the base class can
        // reach it later.
        voiceCallListener = new VoiceCallStateListener(this);
        EMChatManager.getInstance().addVoiceCallStateChangeListener(voiceCallListener);
    }

    /**
     * 回话结束处理
     */
    public void reportCallSession() {
        // Keys starting with "form_" describe the local user from UserSettings. The others
        // describe the peer, taken from static fields that onEvent filled from the last mode-list
        // command.
        Map<String, Object> param = new HashMap<String, Object>();

        param.put("form_uid", UserSettings.getInstance(getApplicationContext()).getUserId());
        param.put("form_device_name", deviceName);
        param.put("form_device_type", UserSettings.getInstance(getApplicationContext()).getDeviceType());
        param.put("form_nickname", UserSettings.getInstance(getApplicationContext()).getNickname());
        param.put("form_sex", UserSettings.getInstance(getApplicationContext()).getSex());
        param.put("nickname", PlayMusicApplication.nickname);
        // These two parses rely on onEvent having checked that the peer's sex and device-type
        // fields are integers before storing them.
        param.put("sex", Integer.parseInt(PlayMusicApplication.sex));
        param.put("device_type", Integer.parseInt(PlayMusicApplication.deviceType));
        param.put("device_name", PlayMusicApplication.deviceName);
        // With no recorded start, the start time falls back to now, so s_time equals e_time.
        if (PlayMusicApplication.sessionStartTime == 0) {
            param.put("s_time", (int) (System.currentTimeMillis() / 1000));
        } else {
            param.put("s_time", PlayMusicApplication.sessionStartTime);
        }
        param.put("e_time", (int) (System.currentTimeMillis() / 1000));
        param.put("is_video", 1);
        param.put("is_voice", 0);
        param.put("mode_num", PlayMusicApplication.modeCount);

        param.put("token", UserSettings.getInstance(this).getToken());

        Gson jsonUtil = new Gson();
        String sb = jsonUtil.toJson(param).toString();

        //上传到服务器
        if (NetworkUtils.isNetworkAvailable(this)
                && PlayMusicApplication.sessionStartTime > 0
                && !PlayMusicApplication.deviceName.equals("0")) {
            uploadCallRecord(sb);
        }
    }

    /**
     * 启动后台线程
     */
    void startBackgroundTask() {
        // Each call starts a new thread; nothing here keeps a handle to it.
        new Thread(new BackgroundTask(this)).start();
    }

    /**
     * 将活动标记为非活跃
     */
    void markCallInactive() {
        this.callActive = false;
    }

    /**
     * 发送帐号信息到服务器
     */
    public void submitAccountInfo() {
        // The stored username and password are serialised to JSON and posted; the reply goes to
        // the callback with this activity attached.
        Map<String, String> param = new HashMap<String, String>();
        param.put("username", UserSettings.getInstance(this).getUsername());
        param.put("password", UserSettings.getInstance(this).getPassword());

        HttpClient.postCredentials(this, new Gson().toJson(param).toString(), new CredentialCallback(this));
    }

    /**
     * Used both as a request code and as a value matched against resultCode in onActivityResult,
     * so the dialog is expected to return 203 itself.
     */
    private static final int REQUEST_CONNECT_OTHERS = 203;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is reset for every result, so a new connect dialog can open after any dialog
        // closes.
        dialogShown = false;
        super.onActivityResult(requestCode, resultCode, data);

        // Built in advance for the 201 and 300 branches, which both open the launch screen with
        // the same extra.
        Intent intent = new Intent(VideoCallActivity.this, MiniLaunchActivity.class);
        switch (resultCode) {
            // Result 200: the user agreed to connect. The user details are logged, then either the
            // pending peer's mode list or a single stop command is sent to the device.
            case 200: {
                String userId = UserSettings.getInstance(getApplicationContext()).getUserId() + "";
                String deviceType = UserSettings.getInstance(getApplicationContext()).getDeviceType() + "";
                String nickName = UserSettings.getInstance(getApplicationContext()).getNickname();
                String sex = UserSettings.getInstance(getApplicationContext()).getSex() + "";

                CallLogger.logUserInfo(PlayMusicApplication.chatUsername, "用户信息", userId,
                        deviceType, deviceName, nickName, sex);

                buttonsLayout.setBackgroundResource(android.R.color.transparent);

                if (peerId != null && !"".equals(peerId)) {
                    sendModeList(peerId, "");
                } else {
                    sendBytes(CommandBuilder.getInstance().buildStopCommand(getApplicationContext()));
                }

                // The peer id is cleared so the same list is not sent again by a later result.
                peerId = null;
                callAnswered = true;
                break;
            }
            // Results 201 and 300 both reopen the launch screen for result, which comes back to
            // this method.
            case 201:
                intent.putExtra("CHAT", 110);
                startActivityForResult(intent, 200);
                break;
            // The agree dialog opened by onEvent returned: further lists are sent directly, and
            // the stored peer's list and nickname are sent now.
            case REQUEST_CONNECT_OTHERS:
                callAnswered = true;
                sendModeList(peerId, peerNickname);
                peerId = null;
                break;
            case 300:
                intent.putExtra("CHAT", 110);
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 无论在接听还是未接听情况下点击返回键都要hang up电话
        EMChatManager.getInstance().endCall();
        // The chronometer text is read before releaseCall so the base class gets the final
        // duration.
        durationText = callChronometer.getText().toString();
        this.releaseCall(1);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the hang-up icon records the end time, stops a connected device and ends the
            // call. If the SDK throws, the call is released and the screen closed at once, instead
            // of waiting for a disconnect event.
            case R.id.hang_up:
                //记录结束时间
                PlayMusicApplication.sessionEndTime = (int) (System.currentTimeMillis() / 1000);
                if (application.isDeviceConnected()) {
                    sendBytes(CommandBuilder.getInstance().buildStopCommand(getApplicationContext()));
                }

                hangupButton.setEnabled(false);
                if (soundPool != null) {
                    // Stops the sound-pool stream whose id is held in callStartTime.
                    soundPool.stop(callStartTime);
                }
                callChronometer.stop();
                hangingUp = true;
                callStateText.setText(getResources().getString(R.string.hanging_up));
                try {
                    // 挂断电话
                    EMChatManager.getInstance().endCall();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    releaseCall(1);
                    finish();
                }
                buttonsLayout.setBackgroundResource(R.mipmap.voice_bg);
                break;
            // When the device is connected, this sends a stop command. Otherwise it opens the
            // Bluetooth connect dialog, whose result comes back as request 201.
            case R.id.iv_mute:
                if (application.isDeviceConnected()) {
                    sendBytes(CommandBuilder.getInstance().buildStopCommand(getApplicationContext()));
                } else {
                    startActivityForResult(new Intent(this, BLE_Connect_Dialog.class), 201);
                }
                break;
            case R.id.iv_handsfree:
                // Toggles the speaker and keeps the icon and speakerOn in step with it.
                if (speakerOn) {
                    handsfreeImage.setImageResource(R.drawable.icon_speaker_normal);
                    disableSpeaker();
                    speakerOn = false;
                } else {
                    handsfreeImage.setImageResource(R.drawable.icon_speaker_on);
                    enableSpeaker();
                    speakerOn = true;
                }
                break;
            // This button picks a random mode and shows it. It counts one more mode for the
            // session and restarts the session start time, which reportCallSession later uses as
            // s_time.
            case R.id.btn_hangup_call: {
                PlayMusicApplication.modeCount += 1;

                modeChanging = true;
                PlayMusicApplication.sessionStartTime = (int) (System.currentTimeMillis() / 1000);
                modeChanging = false;

                deviceName = DeviceInfo.getInstance(this).getDeviceName();
                // substring(4) removes the first four characters whenever "hqs_" appears anywhere
                // in the name. For example, "hqs_A1" becomes "A1".
                if (deviceName != null && !deviceName.equals("")) {
                    if (deviceName.contains("hqs_")) {
                        deviceName = deviceName.substring(4, deviceName.length());
                    }
                } else {
                    deviceName = "";
                }

                // n is 0 to 4. If there are too few classes it falls back to index 1, or to 0 when
                // there is a single class. For example, with 3 classes and n = 4, index 1 is used.
                int n = (int) (0 + Math.random() * 5);
                int classIndex = modeClasses.size() > n ? n : (modeClasses.size() > 1 ? 1 : 0);
                String classId = modeClasses.get(classIndex);
                // Before the mode query returns, or for a class with no modes, there is nothing to send.
                if (modesByClass.get(classId) == null || modesByClass.get(classId).isEmpty()) {
                    break;
                }

                // Same fallback for the mode: x is 0 to 9, so with 4 modes and x = 7, mode 1 is
                // chosen.
                int x = (int) (0 + Math.random() * 10);
                int modeIndex = modesByClass.get(classId).size() > x ? x : (modesByClass.get(classId).size() > 1 ? 1 : 0);
                ModeType currModeType = modesByClass.get(classId).get(modeIndex);
                String modeCommand = currModeType.modeCommand;
                String modeName = currModeType.modeName;

                String userId = UserSettings.getInstance(getApplicationContext()).getUserId() + "";
                String deviceType = UserSettings.getInstance(getApplicationContext()).getDeviceType() + "";
                String nickName = UserSettings.getInstance(getApplicationContext()).getNickname();
                String sex = UserSettings.getInstance(getApplicationContext()).getSex() + "";

                CallLogger.logModeSent(peerUsername, modeName, modeCommand, userId,
                        deviceType, deviceName, nickName, sex);

                // Marks the last mode action as local; onEvent clears this flag when a peer mode
                // command arrives.
                sendingMode = true;

                // For the Czech locale, names containing one of six keywords are shown as a Czech
                // word plus the last character of the original name. A name matching none of them
                // leaves modeText unchanged.
                if (Locale.getDefault().getLanguage().equals("cs")) {
                    if (modeName.contains("律动")) {
                        String str = modeName.substring(modeName.length() - 1, modeName.length());
                        String modeToSend = "Rytmus" + str;
                        modeText.setText(getString(R.string.send_mode) + modeToSend
                                + getString(R.string.mode));
                    } else if (modeName.contains("浪涌")) {
                        String str = modeName.substring(modeName.length() - 1, modeName.length());
                        String modeToSend = "Příval" + str;
                        modeText.setText(getString(R.string.send_mode) + modeToSend
                                + getString(R.string.mode));
                    } else if (modeName.contains("温柔")) {
                        String str = modeName.substring(modeName.length() - 1, modeName.length());
                        String modeToSend = "Něžnost" + str;
                        modeText.setText(getString(R.string.send_mode) + modeToSend
                                + getString(R.string.mode));
                    } else if (modeName.contains("激情")) {
                        String str = modeName.substring(modeName.length() - 1, modeName.length());
                        String modeToSend = "Vášeň" + str;
                        modeText.setText(getString(R.string.send_mode) + modeToSend
                                + getString(R.string.mode));
                    } else if (modeName.contains("爱抚")) {
                        String str = modeName.substring(modeName.length() - 1, modeName.length());
                        String modeToSend = "Polaskání" + str;
                        modeText.setText(getString(R.string.send_mode) + modeToSend
                                + getString(R.string.mode));
                    } else if (modeName.contains("自定义")) {
                        String str = modeName.substring(modeName.length() - 1, modeName.length());
                        String modeToSend = "Volitelný" + str;
                        modeText.setText(getString(R.string.send_mode) + modeToSend
                                + getString(R.string.mode));
                    }

                } else {
                    modeText.setText(getString(R.string.send_mode) + modeName
                            + getString(R.string.mode));
                }
                break;
            }
            // The refuse button is disabled first so a second tap cannot reject twice. The
            // ringtone is stopped before the SDK rejects the call.
            case R.id.btn_refuse_call:
                refuseButton.setEnabled(false);
                if (ringtone != null) {
                    ringtone.stop();
                }
                try {
                    EMChatManager.getInstance().rejectCall();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    releaseCall(1);
                    finish();
                }

                // The state is set even after a failed reject, so the base class sees a refused
                // call.
                callingState = CallingState.REFUESD;
                break;
            case R.id.btn_answer_call:
                // The answer button is disabled at once so a double tap cannot answer twice.
                buttonsLayout.setBackgroundResource(android.R.color.transparent);
                answerButton.setEnabled(false);

                if (ringtone != null) {
                    ringtone.stop();
                }
                // Only an incoming call is answered through the SDK. Answering also starts the
                // local renderer and turns the speaker on, with the icon and flags updated to
                // match.
                if (comingCall) {
                    try {
                        callStateText.setText(getString(R.string.is_receiving));
                        EMChatManager.getInstance().answerCall();

                        callRenderer.setRendering(true);
                        enableSpeaker();
                        handsfreeImage.setImageResource(R.drawable.icon_speaker_on);
                        callConnected = true;
                        speakerOn = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        releaseCall(1);
                        finish();
                        return;
                    }
                }

                // The incoming-call panel is swapped for the in-call controls and the local
                // preview once answering succeeds.
                comingCallLayout.setVisibility(View.INVISIBLE);
                hangupButton.setVisibility(View.VISIBLE);
                voiceControlLayout.setVisibility(View.VISIBLE);
                localSurface.setVisibility(View.VISIBLE);

                break;
            case R.id.user_head_img:
                Intent intent = new Intent(VideoCallActivity.this, MiniLaunchActivity.class);
                intent.putExtra("CHAT", 110);
                startActivityForResult(intent, 200);
                break;
            // Tapping the background hides or shows the call controls, but only while the call is
            // in the NORMAL state.
            case R.id.root_layout:
                if (callingState == CallingState.NORMAL) {
                    if (bottomContainer.getVisibility() == View.VISIBLE) {
                        bottomContainer.setVisibility(View.GONE);
                        topContainer.setVisibility(View.GONE);
                        callChronometer.setVisibility(View.GONE);
                        userHeadImage.setVisibility(View.GONE);
                    } else {
                        bottomContainer.setVisibility(View.VISIBLE);
                        topContainer.setVisibility(View.VISIBLE);
                        callChronometer.setVisibility(View.VISIBLE);
                        userHeadImage.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A screen restored from saved state closes at once instead of rebuilding a call it no
        // longer owns.
        if (savedInstanceState != null) {
            this.finish();
            return;
        }

        callAnswered = false;

        setContentView(R.layout.activity_video_call);

        userPrefs = getSharedPreferences("USER", Context.MODE_PRIVATE);
        prefsEditor = userPrefs.edit();
        dbPrefs = getSharedPreferences("userDB", Context.MODE_APPEND);
        application = (PlayMusicApplication) getApplication();
        displayModes = new ArrayList<>();
        modeClasses = new ArrayList<>(); //模式分类列表
        modesByClass = new HashMap<>(); //根据分类对应的模式列表

        // The order of this array fixes the mapping used by groupModesByClass: entry k holds modes
        // with classId k + 1.
        String[] modeTypes = this.getResources()
                .getStringArray(R.array.massage_mode_list_class);
        Collections.addAll(modeClasses, modeTypes); //将模式分类添加到集合

        //查询模式列表
        if (UserSettings.getInstance(this).getClientType() == 12) {
            DbManager.getInstance().query(CloudModeDao.INSTANCE, this, 104, 3);
        } else {
            DbManager.getInstance().query(LocalModeDao.INSTANCE, this, 104, 3);
        }

        // Set for the lifetime of this screen and cleared in onDestroy.
        EasemobManager.getInstance().inVideoCall = true;

        // 保持屏幕显示
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // 打电话相关
        callStateText = (TextView) findViewById(R.id.tv_call_state);
        comingCallLayout = (LinearLayout) findViewById(R.id.ll_coming_call);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        refuseButton = (Button) findViewById(R.id.btn_refuse_call);
        answerButton = (Button) findViewById(R.id.btn_answer_call);
        userHeadImage = (ImageView) findViewById(R.id.user_head_img);
        modeText = (TextView) findViewById(R.id.tv_mode);
        hangupButton = (Button) findViewById(R.id.btn_hangup_call);
        muteImage = (ImageView) findViewById(R.id.iv_mute);
        handsfreeImage = (ImageView) findViewById(R.id.iv_handsfree);
        callStateText = (TextView) findViewById(R.id.tv_call_state);
        nickText = (TextView) findViewById(R.id.tv_nick);
        callChronometer = (Chronometer) findViewById(R.id.chronometer);
        voiceControlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
        buttonsLayout = (RelativeLayout) findViewById(R.id.ll_btns);
        topContainer = (LinearLayout) findViewById(R.id.ll_top_container);
        bottomContainer = (LinearLayout) findViewById(R.id.ll_bottom_container);
        monitorText = (TextView) findViewById(R.id.tv_call_monitor);
        hangupImage = (ImageView) findViewById(R.id.hang_up);

        refuseButton.setOnClickListener(this);
        answerButton.setOnClickListener(this);
        hangupButton.setOnClickListener(this);
        muteImage.setOnClickListener(this);
        userHeadImage.setOnClickListener(this);
        handsfreeImage.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        hangupImage.setOnClickListener(this);

        // A new random id is made for each call screen.
        callId = UUID.randomUUID().toString();
        comingCall = getIntent().getBooleanExtra("isComingCall", false);

        peerUsername = getIntent().getStringExtra("username");

        DataSupport.where("fid = ?", peerUsername).find(UserFriend.class);

        nickText.setText("");

        /**本地视频播放器**/
        localSurface = (SurfaceView) findViewById(R.id.local_surface);
        // Drawn on top of the remote surface so the small local preview stays visible.
        localSurface.setZOrderMediaOverlay(true);
        localSurface.setZOrderOnTop(true);

        localHolder = localSurface.getHolder();

        videoCallHelper = EMVideoCallHelper.getInstance();
        callRenderer = new CallVideoRenderer(videoCallHelper, localHolder);

        /**对方视频播放器**/
        oppositeSurface = (SurfaceView) findViewById(R.id.opposite_surface);
        oppositeHolder = oppositeSurface.getHolder();
        // The helper renders the remote video into this surface. onDestroy detaches it by passing
        // null.
        videoCallHelper.setSurfaceView(oppositeSurface);

        // The surface callbacks hold this activity so they can react when a surface is created or
        // destroyed.
        localHolder.addCallback(new LocalSurfaceCallback(this));
        oppositeHolder.addCallback(new OppositeSurfaceCallback(this));

        registerCallStateListener();

        // An outgoing call loads the dial tone and connects after a 300 ms delay. An incoming call
        // rings on the speaker and hides the controls and preview until it is answered.
        if (!comingCall) {
            // 页面初始化
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            outgoingSoundId = soundPool.load(this, R.raw.outgoing, 1);

            comingCallLayout.setVisibility(View.INVISIBLE);
            hangupButton.setVisibility(View.VISIBLE);

            String st8 = getResources().getString(R.string.Are_connected_to_each_other);
            callStateText.setText(st8);

            handler.postDelayed(
                    new DelayedConnectRunnable(this), 300);
        } else {
            // 设置铃声
            voiceControlLayout.setVisibility(View.INVISIBLE);
            localSurface.setVisibility(View.INVISIBLE);

            Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);
            ringtone = RingtoneManager.getRingtone(this, ringUri);
            ringtone.play();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before anything else so any sendModeList loop running on another thread stops
        // its retries.
        running = false;
        super.onDestroy();

        EasemobManager.getInstance().inVideoCall = false;

        // Must run before the static session fields below are zeroed, because the report reads
        // them.
        reportCallSession();

        PlayMusicApplication.sessionStartTime = 0;
        PlayMusicApplication.sessionEndTime = 0;
        PlayMusicApplication.modeCount = 0;

        this.markCallInactive();
        // Teardown errors are swallowed so the destroy path always finishes.
        try {
            videoCallHelper.setSurfaceView(null);
            callRenderer.release();
            oppositeSurface = null;
            callRenderer = null;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        String[] parts;
        EMMessage emMessage = null;

        // Only message events carry an EMMessage. For any other data, emMessage stays null and a
        // command event is ignored.
        if (event.getData() instanceof EMMessage) {
            emMessage = (EMMessage) event.getData();
        }

        switch (event.getEvent()) {
            case EventNewCMDMessage: {
                // Counted for every command message, including ones dropped by the checks below.
                PlayMusicApplication.modeCount += 1;

                //获取消息body
                if (emMessage == null || !(emMessage.getBody() instanceof CmdMessageBody)) {
                    break;
                }
                CmdMessageBody cmdMsgBody = (CmdMessageBody) emMessage.getBody();
                //获取自定义action
                String action = cmdMsgBody.action; //发送时传过来的action

                //判断是否为更改模式列表
                String keyValStr = action;
                if (keyValStr == null) {
                    break;
                }
                // Each '@' part has the form key:value, and its value is the text after the first
                // ':'. A part with no ':' keeps its whole text, since indexOf gives -1 and the
                // substring starts at 0.
                parts = keyValStr.split("@");
                if (parts.length < 2) {
                    break;
                }
                keyValStr = parts[1];
                keyValStr = keyValStr.substring(keyValStr.indexOf(":") + 1);

                // For example, "t:12@k:Devicetype" reads the peer's client type 12 and reloads the
                // cloud mode table. A non-numeric type is ignored.
                if ("Devicetype".equals(keyValStr)) {
                    String clientTypeStr = parts[0].substring(parts[0].indexOf(":") + 1);
                    if (!isInteger(clientTypeStr)) {
                        break;
                    }
                    int clientType = Integer.parseInt(clientTypeStr);

                    if (clientType == 12) {
                        DbManager.getInstance().query(CloudModeDao.INSTANCE, this, 104, 3);
                    } else {
                        //查询已存在的模式库
                        DbManager.getInstance().query(LocalModeDao.INSTANCE, this, 104, 3);
                    }
                } else {
                    sendingMode = false;
                    // A mode-list command has at least seven parts: peer id, nickname, tag, device
                    // type, device name, nickname and sex. Parts 3 and 6 must be integers because
                    // reportCallSession parses them.
                    if (parts.length > 6) { //接收到模式列表命令
                        if (!isInteger(parts[3].substring(parts[3].indexOf(":") + 1))
                                || !isInteger(parts[6].substring(parts[6].indexOf(":") + 1))) {
                            break;
                        }
                        String peer = parts[0].substring(parts[0].indexOf(":") + 1);

                        this.peerId = peer;
                        this.peerNickname = parts[1].substring(parts[1].indexOf(":") + 1);
                        PlayMusicApplication.peerTag = parts[2].substring(parts[2].indexOf(":") + 1);
                        PlayMusicApplication.deviceType = parts[3].substring(parts[3].indexOf(":") + 1);
                        PlayMusicApplication.deviceName = parts[4].substring(parts[4].indexOf(":") + 1);
                        PlayMusicApplication.nickname = parts[5].substring(parts[5].indexOf(":") + 1);
                        PlayMusicApplication.sex = parts[6].substring(parts[6].indexOf(":") + 1);

                        // With a connected device, an empty peer id means stop. Otherwise the
                        // first list opens the agree dialog once, and later lists are sent
                        // directly. Without a device, the connect dialog opens with request 201.
                        if (application.isDeviceConnected()) {
                            if ("".equals(peer)) {
                                sendBytes(CommandBuilder.getInstance().buildStopCommand(getApplicationContext()));
                                this.peerId = null;
                            } else {
                                if (!callAnswered) {
                                    if (!dialogShown) {
                                        Intent intent = new Intent(VideoCallActivity.this, BluconnectionDialog.class);
                                        intent.putExtra("isAgree", 200);

                                        startActivityForResult(intent, REQUEST_CONNECT_OTHERS);
                                        dialogShown = true;
                                    }
                                } else {
                                    sendModeList(peer, peerNickname);
                                }
                            }
                        } else {
                            if (!dialogShown) {
                                startActivityForResult(new Intent(this,
                                        BluconnectionDialog.class), 201);

                                dialogShown = true;
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns false instead of throwing for any text Integer.parseInt rejects, including values
     * outside the int range.
     */
    private static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ((CallListenerRegistry) CallListenerRegistry.getInstance()).addListener(this);
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewCMDMessage});
        if (pendingUpdate) {

        }
    }

    @Override
    protected void onStop() {
        // Listeners are removed before a connected device is told to stop, so once the screen is
        // hidden no later command can start it again.
        EMChatManager.getInstance().unregisterEventListener(this);
        ((CallListenerRegistry) CallListenerRegistry.getInstance()).removeListener(this);

        if (application.isDeviceConnected()) {
            sendBytes(CommandBuilder.getInstance().buildStopCommand(getApplicationContext()));
        }

        super.onStop();
    }
}
