/*
 * Drives a voice call screen built on the Easemob chat SDK and forwards mode command sequences
 * that the peer sends as CMD messages to a connected Bluetooth device. onCreate sets up the views,
 * starts an outgoing call or rings for an incoming one, and asks DbManager for the mode list,
 * which arrives in loadModeList and is grouped by class id into modesByClass. onEvent parses each
 * peer CMD message, stores the peer's details in PlayMusicApplication statics, and either writes
 * the sequence at once or opens a dialog whose result comes back through onActivityResult, with
 * pendingMessage holding the sequence meanwhile. All Bluetooth writes go through sendPacket. The
 * event listener is registered in onResume and removed in onStop, and onDestroy uploads the call
 * record before it clears the shared call counters.
 */
package com.galledex.lib.easemob.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galledex.hackbuteer.launch.LaunchActivity;
import com.galledex.hackbuteer.model.UserFriend;
import com.galledex.lib.bluetooth.BluetoothCallback;
import com.galledex.lib.bluetooth.BluetoothSender;
import com.galledex.lib.db.DbCallback;
import com.galledex.lib.db.DbManager;
import com.galledex.lib.easemob.EasemobManager;
import com.galledex.lib.easemob.sdk.EasemobSdkHelper;
import com.galledex.lib.http.HttpClient;
import com.galledex.lib.util.DeviceInfo;
import com.galledex.lib.util.JsonUtils;
import com.galledex.lib.view.RoundedImageView;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EMServiceNotReadyException;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.litepal.crud.DataSupport;

/**
 * Acts as its own click listener, Bluetooth callback, database callback and Easemob event
 * listener, so each of these paths runs against the same fields below.
 */
public class VoiceCallActivity extends CallActivity implements View.OnClickListener, BluetoothCallback, DbCallback, EMEventListener {
    private LinearLayout voiceControlLayout;
    private Button refuseButton;
    private Button answerButton;
    private Button hangupButton;
    private ImageView hangUpView;
    private ImageView muteView;
    private ImageView handsfreeView;
    private TextView durationView;
    private TextView callStateView;
    private TextView nickView;
    private RoundedImageView avatarView;
    private LinearLayout incomingLayout;

    /**
     * Created on the thread that builds the activity, so the delayed chronometer start posted from
     * onCreate runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Set once the hang-up icon has been pressed and endCall has been requested.
     */
    boolean hangingUp = false;
    /**
     * Tracks the handsfree toggle so that each press flips the speaker and swaps the icon to
     * match.
     */
    boolean speakerOn;
    TextView p2pView;
    Chronometer chronometer;
    String connectedText;
    int soundId;
    /**
     * Becomes true only after answerCall returns without throwing.
     */
    boolean answered;
    //模式业务逻辑
    private ArrayList<DisplayModeList> displayModes = null;
    private List<String> modeClassIds = null;
    /**
     * Maps each class id from the massage_mode_list_class array to the modes whose classId equals
     * that id's position plus one.
     */
    private Map<String, List<ModeType>> modesByClass = null;
    private String modeSelector = "0";
    private String deviceName = "";
    private TextView modeStatusView;

    //锁定模式通话时的开关
    private boolean firstCall = true;
    /**
     * Cleared when a peer CMD message that is not a device type notice arrives, and set again
     * after a mode is picked by the hangup button.
     */
    private boolean modeAllowed = true;

    private PlayMusicApplication app;
    private SharedPreferences userPrefs;
    private SharedPreferences userDbPrefs;
    SharedPreferences.Editor prefsEditor;
    //是否强行发送指令序列
    private boolean sending = true;
    //对方是否已发送模式
    private boolean modeSent;
    //是否弹窗
    private boolean dialogShown;
    //对方模式指令序列
    private String pendingMessage;


    /**
     * Writes one packet to the fixed service and write characteristic UUIDs and returns the
     * sender's success flag, which every retry loop in this activity uses as its stop condition.
     */
    private boolean sendPacket(byte[] data){
        BluetoothSender sender = BluetoothSender.getInstance(VoiceCallActivity.this);
        String serviceUuid = AppConstants.SERVICE_UUID;
        String writeUuid = AppConstants.WRITE_UUID;
        return sender.write(serviceUuid, writeUuid, data);
    }

    /**
     * Sends the full device sequence in a fixed order: enter, one mode packet for each
     * '|'-separated piece, then start and exit. Each step retries until its write succeeds,
     * sending turns false, or the shared deadline passes.
     */
    private void sendModeSequence(String args){

        // Locks on the HBMassageFragment class, so a sequence sent here cannot interleave with any
        // other code that locks on the same class object.
        synchronized (HBMassageFragment.class) {
            // The whole sequence is given up three seconds after it starts, so writes that keep
            // failing on a live link do not hold the calling thread for ever.
            long deadline = System.currentTimeMillis() + 3000;
            // A do-while body always runs once, so after the three seconds are used up each
            // remaining step is still tried a single time. For "a|b" that is at least four more
            // writes after the enter packet.
            boolean enterFlag = false;
            do {
                byte[] pkg = CommandBuilder.getInstance().buildEnterCommand(getApplicationContext());
                enterFlag = sendPacket(pkg);
            } while (!enterFlag && sending && System.currentTimeMillis() < deadline);

            // Splitting "a|b|c" gives three pieces sent with indices 0, 1 and 2; an empty string
            // gives one empty piece, so one mode packet is still sent.
            String sequences [] = args.split("\\|");
            for(int i = 0; i < sequences.length; i++){
                boolean hackFlag = false;
                // The packet is built once before its retry loop, so every retry resends the same
                // bytes.
                byte[] pkg = CommandBuilder.getInstance().buildModeCommand(12, i, sequences[i], getApplicationContext());
                do {
                    hackFlag = sendPacket(pkg);
                } while (!hackFlag && sending && System.currentTimeMillis() < deadline);
            }

            // The start packet goes out only after every mode piece has been attempted.
            boolean massageFlag = false;
            do {
                byte[] pkg = CommandBuilder.getInstance().buildStartCommand(getApplicationContext());
                massageFlag = sendPacket(pkg);
            } while (!massageFlag && sending && System.currentTimeMillis() < deadline);

            // The exit packet is written last, after the start packet.
            boolean stopFlag = false;
            do {
                byte[] pkg = CommandBuilder.getInstance().buildExitCommand(getApplicationContext());
                stopFlag = sendPacket(pkg);
            } while (!stopFlag && sending && System.currentTimeMillis() < deadline);
        }
    }

    /**
     * Characteristic notifications are ignored here.
     */
    @Override
    public void onCharacteristicChanged(int status, BluetoothGattCharacteristic characteristic) {

    }

    /**
     * 获取模式成功回调
     */
    @Override
    public void loadModeList(Object obj) {
        // Receives the query result from DbManager as a plain Object; a null result leaves
        // modesByClass unchanged.
        List<ModeType> modeTypes = (List<ModeType>) obj;
        if (modeTypes != null) {

            //数组清空
            modesByClass.clear();

            List<ModeType> modes = null;
            // Modes whose id appears in the default_mode_list resource take their display name
            // from that resource instead of the stored name.
            List<ModeType> defaultModes = JsonUtils.parseList(getResources().getString(R.string.default_mode_list), ModeType.class);;
            // Rebuilds one list per class id. A mode with classId 2 lands under
            // modeClassIds.get(1), and modes whose classId is outside 1..size are left out of
            // every list.
            for(int i = 0; i < modeClassIds.size(); i++){

                modes = new ArrayList<ModeType>();

                for(int j = 0; j < modeTypes.size(); j++){

                    ModeType mode = (ModeType) modeTypes.get(j);

                    // The class index is zero-based while classId is one-based, hence the +1.
                    if(i + 1 == mode.classId){

                        boolean flag = false;

                        // The loop keeps scanning after a match, so the flag is simply whether the
                        // id occurs anywhere in displayModes.
                        for(DisplayModeList displayMode : displayModes){
                            if (displayMode.modeId.equals(mode.modeId)){
                                flag = true ;
                            }
                        }

                        ((ModeType)modeTypes.get(j)).isDefaultMode = flag ? 1 : 0;
                        // The name is replaced in place on the same ModeType object that also goes
                        // into the list.
                        for (ModeType defaultMode : defaultModes){
                            if (mode.modeId.equals(defaultMode.modeId)){
                                mode.modeName = defaultMode.modeName;
                            }
                        }
                        modes.add(mode);
                    }
                }

                // Only the first class keeps its modes in reverse of the query order.
                if (i == 0){
                    Collections.reverse(modes);
                }

                modesByClass.put(modeClassIds.get(i), modes);
            }
        }
    }


    /**
     * Sets up the call screen, loads the mode list and either places the call or starts ringing,
     * depending on the isComingCall extra.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // When the system restores this activity from saved state, it finishes at once instead of
        // resuming a call that is no longer set up.
        if (icicle != null) {   //由系统重建时直接关闭
            finish();
        } else {
            setContentView(R.layout.activity_voice_call);

            userPrefs = getSharedPreferences("USER", Context.MODE_PRIVATE);
            prefsEditor = userPrefs.edit();
            // The userDB preferences are opened with MODE_APPEND; the USER preferences are opened
            // private, with an editor kept in prefsEditor.
            userDbPrefs = getSharedPreferences("userDB", Context.MODE_APPEND);

            //获取设备名称
            DeviceInfo mDeviceInfo = DeviceInfo.getInstance(VoiceCallActivity.this);
            String tempDeviceName = mDeviceInfo.getDeviceName();
            // A null or empty name becomes "". A name containing "hqs_" loses its first four
            // characters, so "hqs_A1" becomes "A1"; the cut is at the start of the string even
            // when the prefix sits elsewhere.
            if(tempDeviceName == null || tempDeviceName.equals("")){
                tempDeviceName = "";
            } else if (tempDeviceName.contains("hqs_")) {
                tempDeviceName = tempDeviceName.substring(4, tempDeviceName.length());
            }
            deviceName = tempDeviceName;

            modeSent = false;

            app = (PlayMusicApplication) getApplication();

            displayModes = new ArrayList<DisplayModeList>();
            modeClassIds = new ArrayList<String>();
            modesByClass = new HashMap<String, List<ModeType>>();

            // The class id list must be filled before the query below, because loadModeList
            // iterates over it.
            String[] modeIds = getResources().getStringArray(R.array.massage_mode_list_class);

            Collections.addAll(modeClassIds, modeIds);

            DbCallback modeTypeCallback = this;

            int deviceType = UserSettings.getInstance(VoiceCallActivity.this).getDeviceModel();

            // Device model 12 reads modes through CloudModeDao, and any other model reads them
            // through LocalModeDao; both deliver their result to loadModeList.
            if (deviceType == 12){
                DbManager mDbManager = DbManager.getInstance();
                mDbManager.query(CloudModeDao.QUERY, modeTypeCallback, 104, 3);
            } else {
                DbManager mDbManager = DbManager.getInstance();
                mDbManager.query(LocalModeDao.QUERY, modeTypeCallback, 104, 3);
            }

            // Marks the SDK helper as in a call; onDestroy sets it back to false.
            EasemobSdkHelper.getInstance().isInCall = true;

            incomingLayout = (LinearLayout) findViewById(R.id.ll_coming_call);
            refuseButton = (Button) findViewById(R.id.btn_refuse_call);
            answerButton = (Button) findViewById(R.id.btn_answer_call);
            p2pView = (TextView) findViewById(R.id.tv_is_p2p);
            hangupButton = (Button) findViewById(R.id.btn_hangup_call);
            hangUpView = (ImageView) findViewById(R.id.hang_up);
            muteView = (ImageView) findViewById(R.id.iv_mute);
            handsfreeView = (ImageView) findViewById(R.id.iv_handsfree);
            callStateView = (TextView) findViewById(R.id.tv_call_state);
            nickView = (TextView) findViewById(R.id.tv_nick);
            avatarView = (RoundedImageView) findViewById(R.id.swing_card);
            durationView = (TextView) findViewById(R.id.tv_calling_duration);
            chronometer = (Chronometer) findViewById(R.id.chronometer);
            voiceControlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
            // This uses the same view id as p2pView, so both fields refer to one TextView and the
            // mode status text replaces whatever p2pView shows.
            modeStatusView = (TextView) findViewById(R.id.tv_is_p2p);

            // 拒绝接听
            refuseButton.setOnClickListener(this);
            // 接听电话
            answerButton.setOnClickListener(this);
            hangupButton.setOnClickListener(this);
            muteView.setOnClickListener(this);
            hangUpView.setOnClickListener(this);
            handsfreeView.setOnClickListener(this);

            // Turns the screen on, dismisses the keyguard and keeps the display on, so the call
            // shows over a locked device.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

            registerCallListener();

            // Each activity instance gets a fresh random call id.
            callId = UUID.randomUUID().toString();
            username = getIntent().getStringExtra("username");

            // Looks up the caller in the local friends table by fid. If no row matches, the raw
            // username is shown and the avatar is left as it is.
            List<UserFriend> callFrom = DataSupport.where("fid = ?",username).find(UserFriend.class);
            isInComingCall = getIntent().getBooleanExtra("isComingCall", false);

            String nick = callFrom.size() >= 1 ? callFrom.get(0).getF_nickname() : username;
            nickView.setText(nick);

            //头像
            if(callFrom.size() > 0){
                if (callFrom.get(0).getF_headimg() != null && !"".equals(callFrom.get(0).getF_headimg())){
                    PlayMusicApplication.imageLoader.displayImage(callFrom.get(0).getF_headimg(),
                            avatarView,
                            PlayMusicApplication.displayOptions,
                            null);
                } else{
                    // With no head image URL, the default avatar is chosen by sex, using the _g
                    // image for value 1 and the _b image otherwise.
                    avatarView.setImageResource(callFrom.get(0).getF_sex() == 1 ? R.mipmap.default_dvatar_g : R.mipmap.default_dvatar_b);
                }
            }


            // Outgoing call: hides the answer/refuse row, shows the hang-up button, starts the
            // chronometer 300 ms later and asks Easemob to dial.
            if (!isInComingCall) { // 拨打电话
              /*
              拨打 已拨（正常通话）接通 挂断
              */
                soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
                outgoingSoundId = soundPool.load(VoiceCallActivity.this, R.raw.outgoing, 1);

                incomingLayout.setVisibility(View.INVISIBLE);
                hangupButton.setVisibility(View.VISIBLE);
                connectedText = getResources().getString(R.string.Are_connected_to_each_other);
                callStateView.setText(connectedText);
                // The chronometer base is taken when the delayed runnable fires, not when the call
                // is placed.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        chronometer.setVisibility(View.VISIBLE);
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        // 开始计时
                        chronometer.start();
                    }
                }, 300);

                // When the chat service is not ready, only a toast is shown and the activity stays
                // open.
                try {
                    EMChatManager.getInstance().makeVoiceCall(username);
                } catch (EMServiceNotReadyException e) {
                    e.printStackTrace();
                    String st2 = getResources().getString(R.string.Is_not_yet_connected_to_the_server);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(VoiceCallActivity.this, st2, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
                }
            } else {
                /*
                   来电 (正常通话)拒绝 接听 挂断
               */
                voiceControlLayout.setVisibility(View.INVISIBLE);
                // Incoming call: hides the in-call controls and plays the default ringtone through
                // the speaker until answer or refuse stops it.
                Uri ringUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                audioManager.setMode(AudioManager.MODE_RINGTONE);
                audioManager.setSpeakerphoneOn(true);
                ringtone = RingtoneManager.getRingtone(this, ringUri);
                ringtone.play();
            }
        }
    }


    /**
     * Attaches a VoiceCallStateListener bound to this activity to Easemob call state changes.
     */
    void registerCallListener() {
        callStateListener = new VoiceCallStateListener(VoiceCallActivity.this);
        EMChatManager.getInstance().addCallStateChangeListener(callStateListener);
    }

    /**
     * Dispatches on resultCode rather than requestCode, and clears dialogShown first so that the
     * next peer message may open a dialog again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dialogShown = false;

        Intent toChatIntent = new Intent(VoiceCallActivity.this,
                LaunchActivity.class);
        // The dialogs are launched with request codes 201 and 203, and their result codes pick the
        // branch below.
        switch (resultCode) {
            case 200:{
                // 如果连接成功，则发送指令
                String uidString = "" + UserSettings.getInstance(getApplicationContext()).getUid();
                String deviceType = "" + UserSettings.getInstance(getApplicationContext()).getDeviceType();
                String formNickname = UserSettings.getInstance(getApplicationContext()).getNickname();
                String formSex = "" + UserSettings.getInstance(getApplicationContext()).getSex();
                CallLogger.logUserInfo(
                        PlayMusicApplication.chatUsername,  "用户信息", uidString, deviceType, deviceName, formNickname, formSex);

                // With no pending sequence only the enter packet is written; otherwise the whole
                // stored sequence is sent. Both paths mark modeSent, so later peer sequences are
                // written without a dialog.
                if (pendingMessage == null || "".equals(pendingMessage)){
                    boolean enterSuccess = sendPacket(CommandBuilder.getInstance().buildEnterCommand(getApplicationContext()));
                    this.pendingMessage = null;
                    modeSent = true;
                } else {
                    sendModeSequence(pendingMessage);
                    pendingMessage = null;
                    modeSent = true;
                }
                break;
            }

            // Both 201 and 300 open LaunchActivity with CHAT=110 and request code 200, so its
            // result comes back through this method.
            case 201:  // 连接切换蓝牙设备
                toChatIntent.putExtra("CHAT", 110);
                startActivityForResult(toChatIntent, 200);
                break;
            case 300:  // 连接失败，则切换设备
                toChatIntent.putExtra("CHAT", 110);
                startActivityForResult(toChatIntent, 200);
                break;

            // Sends whatever sequence is pending; modeSent is set first, so a message arriving
            // meanwhile goes straight to sendModeSequence.
            case 203:
                modeSent = true;
                sendModeSequence(pendingMessage);
                pendingMessage = null;
                break;
        }
    }

    /**
     * Ends the call, keeps the chronometer text as the duration, saves the record with 0 and
     * finishes, with no confirmation step.
     */
    @Override
    /**
     * 关闭电话
     */
    public void onBackPressed() {
        EMChatManager.getInstance().endCall();
        callDurationText = chronometer.getText().toString();
        saveCallRecord(0);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Flips the speaker state and its icon together on each press.
            case R.id.iv_handsfree:
                if (speakerOn) {
                    handsfreeView.setImageResource(R.drawable.icon_speaker_normal);
                    closeSpeakerOn();
                    speakerOn = false;
                } else {
                    handsfreeView.setImageResource(R.drawable.icon_speaker_on);
                    openSpeakerOn();
                    speakerOn = true;
                }
                break;
            case R.id.btn_refuse_call: // 拒绝接听
                // The button is disabled first so that a second tap cannot reject twice. On an
                // exception the record is saved and the activity finishes here.
                refuseButton.setEnabled(false);
                if (ringtone != null)
                    ringtone.stop();
                try {
                    EMChatManager.getInstance().rejectCall();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    saveCallRecord(0);
                    finish();
                }
                // The state is set even when rejectCall threw and finish was already called.
                callingState = CallingState.REFUESD;
                break;

            case R.id.btn_answer_call: // 接听电话
                answerButton.setEnabled(false);
                if (ringtone != null)
                    ringtone.stop();
                // Answers only for incoming calls; the UI switch below runs for outgoing calls as
                // well.
                if (isInComingCall) {
                    try {
                        callStateView.setText("正在接听...");
                        EMChatManager.getInstance().answerCall();
                        answered = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        saveCallRecord(0);
                        finish();
                        // Returning here keeps the incoming layout as it is after a failed answer,
                        // since the activity is finishing.
                        return;
                    }
                }
                incomingLayout.setVisibility(View.INVISIBLE);
                hangupButton.setVisibility(View.VISIBLE);
                voiceControlLayout.setVisibility(View.VISIBLE);
                closeSpeakerOn();
                break;

            case R.id.btn_hangup_call: // 随机选取模式并记录
                //正常通话计数统计 START

                //保存总数
                PlayMusicApplication.modeCount += 1;

                // The call start time is recorded only on the first press; uploadCallRecord skips
                // the upload while it is still 0.
                if (firstCall){
                    PlayMusicApplication.callStartTime = (int) (System.currentTimeMillis() / 1000);
                    firstCall = false;
                }

                //end正常通话计数统计 END

                //模式表日志记录 START
                int modeClassIndex = (int) (Math.random() * 5 + 0);
                // The random class index is 0 to 4. An index beyond the list falls back to 1, or
                // to 0 for a single class, so with three classes an index of 4 becomes 1.
                if (modeClassIndex >= modeClassIds.size()){
                    modeClassIndex = modeClassIds.size() > 1 ? 1 : 0;
                }
                // The emptiness check comes after the fallback, so an empty list sets the index to
                // 0 and then leaves the case before get is reached.
                if (modeClassIds.isEmpty()){
                    break;
                }

                String modeclasId = modeClassIds.get(modeClassIndex);
                if (modesByClass.get(modeclasId) == null || modesByClass.get(modeclasId).isEmpty()){
                    break;
                }

                // Same rule for the mode index, 0 to 9: with four modes in the class, a draw of 7
                // becomes 1.
                int mdoeIndex = (int) (Math.random() * 10 + 0);
                if (mdoeIndex >= (modesByClass.get(modeclasId)).size()){
                    mdoeIndex = (modesByClass.get(modeclasId)).size() > 1 ? 1 : 0;
                }

                ModeType modeType = modesByClass.get(modeclasId).get(mdoeIndex);
                String modeCommandA = modeType.modeCommand;
                String modeNameA = modeType.modeName;

                String uidStringA = "" + UserSettings.getInstance(getApplicationContext()).getUid();
                String deviceTypeA = "" + UserSettings.getInstance(getApplicationContext()).getDeviceType();
                String formNicknameA = UserSettings.getInstance(getApplicationContext()).getNickname();
                String formSexA = "" + UserSettings.getInstance(getApplicationContext()).getSex();

                // Logs the chosen mode with this user's details and device name; no Bluetooth
                // packet is sent in this case.
                CallLogger.logMode(
                        username, modeNameA, modeCommandA, uidStringA, deviceTypeA, deviceName, formNicknameA, formSexA);

                modeStatusView.setText(getString(R.string.send_mode) + modeNameA + getString(R.string.mode));

                //end模式表日志纪录 END

                modeAllowed = true;
                break;

            case R.id.hang_up:
                // When Bluetooth is connected, the enter command is written before the call is
                // ended.
                if (PlayMusicApplication.isBluetoothConnected()){
                    boolean leaveSuccess = sendPacket(CommandBuilder.getInstance().buildEnterCommand(getApplicationContext()));
                }

                // Disables the hangup button, not the hang-up icon that was tapped.
                hangupButton.setEnabled(false);
                chronometer.stop();
                callStateView.setText(getResources().getString(R.string.hanging_up));
                if (soundPool != null)
                    soundPool.stop(soundId);
                hangingUp = true;
                // 交给系统关闭通话
                try {
                    // Only a failing endCall saves the record and finishes here; after a
                    // successful endCall this method leaves the activity open.
                    EMChatManager.getInstance().endCall();
                } catch (Exception e) {
                    e.printStackTrace();
                    saveCallRecord(0);
                    finish();
                }
                break;

            case R.id.iv_mute:
                // Writes the enter command when Bluetooth is connected; otherwise opens the
                // connect dialog with request code 201.
                if (PlayMusicApplication.isBluetoothConnected()){
                    boolean leaveSuccess = sendPacket(CommandBuilder.getInstance().buildEnterCommand(getApplicationContext()));
                } else {
                    //蓝牙未连接时弹出连接框
                    Intent idsIntent = new Intent(VoiceCallActivity.this, BLE_Connect_Dialog.class);
                    startActivityForResult(idsIntent, 201);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Uploads before the static start time and mode count are reset, since uploadCallRecord
        // reads both.
        super.onDestroy();

        uploadCallRecord();

        // These counters are static on the application, so resetting them keeps the next call from
        // starting with this call's values.
        PlayMusicApplication.callStartTime = 0;
        PlayMusicApplication.callEndTime = 0;
        EasemobSdkHelper.getInstance().isInCall = false;

        PlayMusicApplication.modeCount = 0;

    }

    /**
     * Posts the JSON call log and hands the response to a CallRecordUploadHandler holding this
     * activity.
     */
    public void uploadCallLog(String jsonString) {
        HttpClient.postCallLog(this, jsonString, new CallRecordUploadHandler(this));
    }

    public void uploadCallRecord(){
        // Builds the record from this user's settings and the peer details stored in statics by
        // onEvent.
        Map<String, Object> record = new HashMap<String, Object>();

        record.put("form_uid", UserSettings.getInstance(VoiceCallActivity.this).getUid());//手机ID
        record.put("form_device_name", deviceName);
        record.put("form_device_type", UserSettings.getInstance(VoiceCallActivity.this).getDeviceType());
        record.put("form_nickname", UserSettings.getInstance(getApplicationContext()).getNickname());
        record.put("form_sex", UserSettings.getInstance(getApplicationContext()).getSex());

        record.put("nickname", PlayMusicApplication.peerNickname);
        // parseInt needs the peer sex and device type to hold integer text; null or other text
        // throws NumberFormatException here, and so in onDestroy.
        record.put("sex", Integer.parseInt(PlayMusicApplication.peerSex));
        record.put("device_type", Integer.parseInt(PlayMusicApplication.peerDeviceType));
        record.put("device_name", PlayMusicApplication.peerDeviceName);


        // The start time falls back to now when no start was recorded, but the check below skips
        // the upload in that case anyway.
        if (PlayMusicApplication.callStartTime == 0){
            record.put("s_time", (int) (System.currentTimeMillis() / 1000));
        } else {
            record.put("s_time", PlayMusicApplication.callStartTime);
        }

        record.put("e_time", (int) (System.currentTimeMillis() / 1000));
        record.put("is_video", 0);
        record.put("is_voice", 1);
        record.put("mode_num", PlayMusicApplication.modeCount);
        record.put("token", UserSettings.getInstance(VoiceCallActivity.this).getToken());

        Gson gson = new Gson();

        // Uploads only when the network is available and the hangup button set a start time during
        // this call.
        if (NetworkUtils.isNetworkAvailable(this) && PlayMusicApplication.callStartTime > 0){
            uploadCallLog(gson.toJson(record).toString());
        }
    }

    /**
     * Sends the stored username and password as JSON to the login endpoint, with the reply going
     * to a LoginResponseHandler bound to this activity.
     */
    public void syncAccount(){
        Map<String, Object> record = new HashMap<String, Object>();

        record.put("username", UserSettings.getInstance(VoiceCallActivity.this).getUsername());
        record.put("password", UserSettings.getInstance(VoiceCallActivity.this).getPassword());

        Gson gson = new Gson();

        HttpClient.login(this, gson.toJson(record).toString(), new LoginResponseHandler(this));
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Only EMMessage payloads are kept. The CMD branch reads message without a null check, so
        // it relies on that event always carrying one.
        EMMessage message = null;
        if(event.getData() instanceof EMMessage){
            message = (EMMessage) event.getData();
        }

        switch (event.getEvent()){
            // Every CMD message adds to the mode count, including the short ones that are dropped
            // just below.
            case EventNewCMDMessage:
                PlayMusicApplication.modeCount += 1;
                CmdMessageBody cb = (CmdMessageBody) message.getBody();
                String cmd = cb.action;
                // The action is '@'-separated fields of the form key:value; only the text after
                // the first colon of each field is used.
                String[] args = cmd.split("@");
                if (args.length < 2){
                    break;
                }
                String subL1 = args[1].substring(args[1].indexOf(":") + 1);
                // When field 1's value is "Devicetype", field 0's value is parsed as the peer
                // device type and 12 reloads modes through CloudModeDao, other values through
                // LocalModeDao. Any other message locks mode selection.
                if (!"Devicetype".equals(subL1)){
                    modeAllowed = false;
                    // At least seven fields are needed: the sequence, a marker, then the peer uid,
                    // device type, device name, nickname and sex in that order. For
                    // "s:1|2@m:x@u:9@t:3@d:dev@n:nick@x:1", the sequence is "1|2" and the peer sex
                    // is "1".
                    if(args.length > 6){
                        String sequence = args[0].substring(args[0].indexOf(":") + 1);
                        pendingMessage = sequence;

                        // 对方模式显示框
                        runOnUiThread(new PeerModeRunnable(this, args));

                        // The peer details go into application statics that uploadCallRecord reads
                        // later.
                        PlayMusicApplication.peerUid = args[2].substring(args[2].indexOf(":") + 1);
                        PlayMusicApplication.peerDeviceType = args[3].substring(args[3].indexOf(":") + 1);
                        PlayMusicApplication.peerDeviceName = args[4].substring(args[4].indexOf(":") + 1);
                        PlayMusicApplication.peerNickname = args[5].substring(args[5].indexOf(":") + 1);
                        PlayMusicApplication.peerSex = args[6].substring(args[6].indexOf(":") + 1);

                        // An empty sequence writes only the enter packet. Before the first
                        // delivery a consent dialog opens once with request code 203; after
                        // delivery the sequence is written straight away.
                        if (PlayMusicApplication.isBluetoothConnected()){
                            if ("".equals(sequence)){
                                boolean leaveSuccess = sendPacket(CommandBuilder.getInstance().buildEnterCommand(getApplicationContext()));
                                pendingMessage = null;
                            } else if (!modeSent){
                                if (!dialogShown){
                                    Intent intent = new Intent(VoiceCallActivity.this, BluconnectionDialog.class);
                                    intent.putExtra("isAgree", 200);
                                    startActivityForResult(intent, 203);
                                    dialogShown = true;
                                }
                            } else {
                                sendModeSequence(sequence);
                            }
                        } else {
                            // With no Bluetooth link, the connection dialog opens with request
                            // code 201 and the sequence stays in pendingMessage.
                            if (!dialogShown) {
                                Intent intent = new Intent(VoiceCallActivity.this, BluconnectionDialog.class);
                                startActivityForResult(intent, 201);
                                dialogShown = true;
                            }
                        }
                    }
                } else {
                    // 对方设备类型决定加载的模式列表
                    if (Integer.parseInt(args[0].substring(args[0].indexOf(":") + 1)) == 12){
                        DbManager.getInstance().query(CloudModeDao.QUERY, this, 104, 3);
                    } else {
                        DbManager.getInstance().query(LocalModeDao.QUERY, this, 104, 3);
                    }
                }
                break;
        }
    }





    @Override
    protected void onResume() {
        super.onResume();
        ((EasemobManager) EasemobManager.getInstance()).pushActivity(this);
        // Listens only for new CMD messages, and only while the activity is resumed.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewCMDMessage});
    }

    @Override
    protected void onStop() {
        // Unregisters first, so no peer message is handled after the activity stops.
        EMChatManager.getInstance().unregisterEventListener(this);
        ((EasemobManager) EasemobManager.getInstance()).popActivity(this);
        // When Bluetooth is connected, the enter command is written on every stop, including when
        // the screen only goes to the background.
        if (PlayMusicApplication.isBluetoothConnected()){
            boolean leaveSuccess = sendPacket(CommandBuilder.getInstance().buildEnterCommand(getApplicationContext()));
        }
        super.onStop();
    }
}
