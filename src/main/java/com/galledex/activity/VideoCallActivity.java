/*
 * Runs one side of a one-to-one video call and drives a paired Bluetooth massage device from mode
 * commands that the peer sends as chat command messages. onCreate builds the views, looks the peer
 * up in the application's friend list and wires the two SurfaceViews to EMVideoCallHelper. It then
 * either rings for an incoming call or, for an outgoing one, dials once the remote surface first
 * reports its size. onEvent parses incoming command messages, stores the peer's details in
 * PlayMusicApplication statics and keeps the mode string in pendingCommand. sendCommandSequence
 * later writes that string to the device under a lock and a three-second deadline. onDestroy
 * uploads usage, orgasm and call records and then resets the shared static call counters.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.beans.ModeType;
import com.galledex.beans.PlaneUseRecord;
import com.galledex.db.FriendBean;
import com.galledex.db.GZeroRecord;
import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.db.ZeroRecord;
import com.galledex.db.ZeroRecordToUseRecord;
import com.galledex.fragment.HBMassageFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.ChatCommandSender;
import com.galledex.utils.JsonUtils;
import com.galledex.utils.NetworkUtils;
import com.galledex.utils.UserSession;
import com.galledex.utils.VideoStreamController;
import com.galledex.views.DialogHorizontalView;
import com.galledex.views.RoundedImageView;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMVideoCallHelper;
import com.easemob.exceptions.EMServiceNotReadyException;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.litepal.crud.DataSupport;

/**
 * 视频通话页面
 */
public class VideoCallActivity extends CallActivity implements View.OnClickListener, BluetoothService.DataListener,
    EMEventListener{
    private static final String TAG = "VideoCallActivity";
    /**
     * Static, so it outlives the instance until onDestroy sets it to null; initViews assigns it
     * again each time an activity is created.
     */
    private static SurfaceView oppositeSurfaceView;
    private Button hangUpButton;
    ImageView handsFreeButton; 
    private ImageView muteButton;
    private TextView nickNameText;
    private RoundedImageView headImage;
    Chronometer callTimer;
    LinearLayout comingCallLayout;
    LinearLayout voiceControlLayout;
    RelativeLayout buttonsLayout;
    RelativeLayout rootLayout;
    View hangUpLayout;
    private FrameLayout bottomContainer;
    TextView callStateText;
    TextView messageText;
    /**
     * Speakerphone state as shown by the iv_handsfree icon; each tap on that button flips it.
     */
    boolean handsFree;
    boolean answered;
    /**
     * Starts false. While true, the next tap on iv_mute suspends the device mode; while false,
     * that tap replays pendingCommand. The flag flips after either branch.
     */
    private boolean muted;
    /**
     * Set by the remote surface callback when its surface goes away.
     */
    private boolean surfaceDestroyed;
    /**
     * Gates whether later command messages are applied in onEvent. It is set by the consent result
     * in onActivityResult and also when a pending command is replayed after Bluetooth connects.
     */
    boolean commandAccepted;
    /**
     * onEvent posts the consent prompt only while this is false.
     */
    boolean agreeDialogShown;
    /**
     * Text after the first colon of the second '@' field in the last mode command message.
     */
    String pendingTag;
    //模式分类列表
    private List<String> modeClassList = null;
    private Map<String,List<ModeType>> modeMap = null;
    /**
     * Kept so showLinkRequestDialog can skip building a second dialog while one is still showing.
     */
    AlertDialog linkDialog;
    /**
     * True while camera 1 is in use. Each tap on the local surface reopens the other camera and
     * flips this flag.
     */
    private boolean localOnTop=true;
    /**
     * Passed to soundPool.stop when the user hangs up.
     */
    int streamId;
    //好友发来的模式指令
    private String pendingCommand;
    private SurfaceView localSurfaceView;
    private SurfaceHolder localHolder;
    private SurfaceHolder oppositeHolder;
    private TextView playText;
    /**
     * Singleton obtained in onCreate; it renders the peer's video into oppositeSurfaceView and
     * receives resize events.
     */
    EMVideoCallHelper callHelper;
    /**
     * Built in onCreate around localHolder and set to null in onDestroy. It tracks whether a call
     * is already in progress.
     */
    private VideoStreamController videoController;
    
    UserSession userSettings;
    
    public static final int CMD_TYPE_300 = 300;
    public static final int CMD_TYPE_401 = 401;
    public static final int CMD_TYPE_200 = 200;
    public static final int CMD_TYPE_202 = 202;
    public static final int CMD_TYPE_201 = 201;
    private static final int REQUEST_CODE_CALL = 1; // 好友发来指令时的request code
    private static final int RESULT_CODE_ACCEPT = 2; //同意接收指令
    private static final int REQUEST_CODE_BLUETOOTH = 505;
    /**
     * Public and static, so it can be read without an instance. It is true from onCreate until
     * onDestroy.
     */
    public static boolean videoActive;
    private PlayMusicApplication musicApp;
    private String modeIdPrimary = "0";
    private String modeIdSecondary = "0";
    private String modeIdTertiary = "0";
    private String modeIdQuaternary = "0";
    private String modeIdQuinary = "0";
    private boolean enabled = true;
    /**
     * Taken from the second '@' field of each command message. onDestroy passes it to
     * ZeroRecordToUseRecord, and it is empty until the first message arrives.
     */
    private String modeRecordId = "";
    /**
     * Shared BluetoothService singleton. Every device write in this class goes through it.
     */
    BluetoothService deviceManager;
    /**
     * 工作线程是否继续运行
     */
    boolean running = true;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread.
     */
    Handler handler = new Handler();
    private boolean connected;
    /**
     * Sent as form_device_name in uploadCallRecord.
     */
    private String deviceName="";
    //为false时停止向蓝牙重复写入指令
    private boolean sending = true;
    
    /**
     * initViews must run before the VideoStreamController is built, because it assigns localHolder
     * and oppositeHolder. The holder callbacks are added only after those holders exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are reset on each creation, so consent is never carried over from a previous
        // call screen.
        videoActive=true;
        commandAccepted=false;
        // Selects between the ringing branch and the outgoing branch at the end of this method.
        comingCall = getIntent().getBooleanExtra("isComingCall", false);
        // 对方的username
        toUsername = getIntent().getStringExtra("toChatUsername");
        setContentView(R.layout.activity_video_call);
        deviceManager=BluetoothService.getInstance();
        userSettings = UserSession.getInstance(this);
        musicApp = (PlayMusicApplication) getApplication();
        // Class names are seeded here, but modeMap stays empty until loadModeList runs. The first
        // random pick in onClick therefore takes its reload path.
        modeClassList = new ArrayList<String>();
        modeMap = new HashMap<String,List<ModeType>>();
        //加载默认模式列表中的class列表
        String[] modeLevels = getResources().getStringArray(R.array.massage_mode_list_class);
        Collections.addAll(modeClassList, modeLevels);
        initViews();
        //聊天发起时唯一的Id
        callId = UUID.randomUUID().toString();
        boolean gotFriend=false;
        // Linear scan by fid; the first matching friend supplies the name and avatar, and the loop
        // then stops.
        for (int i = 0,size=musicApp.friendList.size();i<size;i++) {
        	FriendBean friend=musicApp.friendList.get(i);
        	if(friend.getFid().equals(toUsername)){
        		gotFriend=true;
        		//如果好友有昵称，则显示其昵称
				if (!TextUtils.isEmpty(friend.getNickName())) {
					nickNameText.setText(friend.getNickName());
        		}
				//否则显示其ID
				else{
					nickNameText.setText(toUsername);
				}
				//如果好有有头像，则显示其头像
				if (!TextUtils.isEmpty(friend.getHeadImg())) {
					// A sex value of 1 selects the g avatar and any other value the b avatar. The
					// same image is used as placeholder while loading and as the error fallback.
					Picasso.with(this).load(friend.getHeadImg())
							.placeholder(friend.getSex()==1?R.mipmap.default_dvatar_g:R.mipmap.default_dvatar_b)
							.error(friend.getSex()==1?R.mipmap.default_dvatar_g:R.mipmap.default_dvatar_b)
							.fit().into(headImage);
				}
				//否则显示默认头像
				else{
					headImage.setImageResource(friend.getSex()==1?R.mipmap.default_dvatar_g:R.mipmap.default_dvatar_b);
				}
        		break;
        	}
        }
        //若未从本地获得好友昵称和头像，则显示其ID和默认头像
    	if (!gotFriend) {
			nickNameText.setText(toUsername);
			headImage.setImageResource(R.mipmap.default_dvatar_b);
		}
        // 获取到EMVideoCallHelper对象
        callHelper = EMVideoCallHelper.getInstance();
        videoController = new VideoStreamController(callHelper,localHolder);
        // The peer's video renders into this view.
        callHelper.setSurfaceView(oppositeSurfaceView);

		// The local callback opens camera 1 on each size change. The remote callback reports the
		// size to callHelper and may place the outgoing call.
		localHolder.addCallback(new LocalSurfaceCallback());

		oppositeHolder.addCallback(new OppositeSurfaceCallback());
        // The listener must be in place before answering or dialing, so that state changes from
        // either path are observed.
        registerCallStateListener();
        if (comingCall) {
            // 有呼叫到来
            comingCallLayout.setVisibility(View.VISIBLE);
            voiceControlLayout.setVisibility(View.GONE);
            localSurfaceView.setVisibility(View.INVISIBLE);
            hangUpLayout.setVisibility(View.GONE);
            // For an incoming call the audio mode is switched to ringtone and the speaker is
            // enabled, so the default ringtone plays aloud until it is answered or refused.
            Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            // 设置扬声器播放
            audioManager.setSpeakerphoneOn(true);
            ringtone = RingtoneManager.getRingtone(this, ringUri);
            ringtone.play();
        } else {
            // Single-stream SoundPool on the ring stream. onClick stops streamId on it when the
            // user hangs up.
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            outgoingSoundId = soundPool.load(this, R.raw.outgoing, 1);
            // 正常通话界面
            comingCallLayout.setVisibility(View.GONE);
            voiceControlLayout.setVisibility(View.INVISIBLE);
            hangUpLayout.setVisibility(View.VISIBLE);
            callStateText.setText(getResources().getString(R.string.Are_connected_to_each_other));
            // The outgoing setup runnable runs 300 ms later on the main-thread handler.
            handler.postDelayed(new VideoCallInitRunnable(VideoCallActivity.this), 300);
        }
    }

	/**
	 * Only new command messages are subscribed. Registration happens here and removal in onStop,
	 * so commands are handled only while the screen is between those two callbacks.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewCMDMessage });
        if (surfaceDestroyed) {
        }
        // Re-registers this activity as the device data receiver each time it resumes.
        deviceManager.setDataListener(this);
        if(deviceManager.getConnectionState()==BluetoothProfile.STATE_CONNECTED){
			try {
				sendBytes(DirectiveCommands.getInstance().setFlagACommand(1));
				// Spaces the two flag writes 100 ms apart on the calling thread; an interruption
				// skips the second write.
				Thread.sleep(100);
				sendBytes(DirectiveCommands.getInstance().setFlagBCommand(1));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
	}
	
    /**
     * Turns notifications on or off for the FFF4 characteristic of the same service whose FFF3
     * characteristic sendBytes writes to.
     */
    void setSendingEnabled(boolean enabled) {
			deviceManager
					.setNotification(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF4_UUID, enabled);
    }
    
    /**
     * Unregisters from command messages first, so no new command can start the device after the
     * suspend command below is sent.
     */
    @Override
    protected void onStop() {
    	// 注销事件监听
		EMChatManager.getInstance().unregisterEventListener(this);
    	//暂停模式
    			sendBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
        super.onStop();
    }
  
    @Override
    public void onBackPressed() {
    	//返回按钮改成挂断视频
        EMChatManager.getInstance().endCall();
        // The timer text is read before the call state changes, so the recorded duration reflects
        // the call as it ended.
        callDurationText = callTimer.getText().toString();
        setCallState(1);
        finish();
    }

    /**
     * Request code 1 carries the user's answer to a peer's command. Request code 2 returns from
     * the Bluetooth connection screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	switch (requestCode) {
    	//视频中，如果对方发来指令给与不同的响应
		case REQUEST_CODE_CALL:
			AppLogger.info(TAG, "kaven....resultCode=" + resultCode);
			if (resultCode == RESULT_CODE_ACCEPT) {
				commandAccepted=true;
				AppLogger.info(TAG, "kaven...同意接收指令");
				// 检查蓝牙是否连接
				if(deviceManager.getConnectionState()!=BluetoothProfile.STATE_CONNECTED){
					showPeerDisconnectDialog();
				}
			}
			else
			{
				commandAccepted=false;
				AppLogger.info(TAG, "kaven...拒绝接收指令");
			}
			break;
		//连接蓝牙返回
		case 2:
			AppLogger.info(TAG, "kaven....连接蓝牙返回");

			if(deviceManager.getConnectionState()==BluetoothProfile.STATE_CONNECTED){
				//向好友发送个人信息
				String nickName=userSettings.getUserId();
				String sex=userSettings.getMotorNum()+"";
				String headImg=userSettings.getNickname();
				String password=userSettings.getSex()+"";
				String devName=userSettings.getDeviceName();
				AppLogger.info(TAG, "kaven....向好友发送基本信息");
				ChatCommandSender.sendUserInfo(toUsername, "用户信息", nickName, sex, devName, headImg, password);
				// Replays a command that arrived before the device was ready; otherwise it puts
				// the device into its suspended mode.
				if (pendingCommand != null && !"".equals(pendingCommand)) {
					//把好友发来的指令发送给用户的蓝牙
					sendCommandSequence(pendingCommand);
					commandAccepted=true;
				}
				else{
					//暂停模式
				sendBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
				}
			}
			break;
		default:
			break;
		}
	}
    
    /**
     * Record conversion and uploads run before the static counters are cleared below.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Uses the mode record id from the last command message. The hang-up and pause paths in
    	// onClick pass an empty id instead.
    	new ZeroRecordToUseRecord(this,4,modeRecordId).start();;
    	uploadUseRecords();
        uploadOrgasmRecords();
		videoActive=false;
		//上传通话记录
    	uploadCallRecord();
    	// These are reset only after uploadCallRecord has read them. Resetting first would make
    	// uploadCallRecord skip its upload, since it requires videoStartTime > 0.
    	PlayMusicApplication.videoStartTime=0;
   	 	PlayMusicApplication.videoCallCount=0;
   	 	//模式记录为视频传入的模式个数
   	 	PlayMusicApplication.videoModeCount=0;
    	// Clears running, the flag that ends the worker loop.
    	stopRunning();
	// Any exception is caught and ignored. If one call fails, the remaining releases in this block
	// are skipped.
	try {
		callHelper.setSurfaceView(null);
		videoController.closeCamera();
		oppositeSurfaceView = null;
		videoController = null;
	} catch (Exception e) {
	}
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        callStateText = (TextView) findViewById(R.id.tv_call_state);
        nickNameText = (TextView) findViewById(R.id.tv_nick);
        headImage = (RoundedImageView) findViewById(R.id.user_head_img);
        headImage.setOnClickListener(this);
        messageText=(TextView) findViewById(R.id.tvMsg);
        oppositeSurfaceView = (SurfaceView) findViewById(R.id.opposite_surface);

    	oppositeHolder = oppositeSurfaceView.getHolder();
        localSurfaceView = (SurfaceView) findViewById(R.id.local_surface);
        localSurfaceView.setOnClickListener(this);
		// Keeps the local preview drawn above the full-size peer surface.
		localSurfaceView.setZOrderMediaOverlay(true);
		localSurfaceView.setZOrderOnTop(true);
        // onCreate needs this holder for the VideoStreamController and for the local surface
        // callback.
        localHolder = localSurfaceView.getHolder();

        callTimer = (Chronometer) findViewById(R.id.chronometer);
        voiceControlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
        buttonsLayout = (RelativeLayout) findViewById(R.id.ll_btns);

        hangUpLayout = findViewById(R.id.lay_call_hang_up);
        hangUpLayout.setOnClickListener(this);
        findViewById(R.id.hang_up).setOnClickListener(this);

        muteButton = (ImageView) findViewById(R.id.iv_mute);
        muteButton.setOnClickListener(this);
        playText=(TextView) findViewById(R.id.tvPlay);
        handsFreeButton = (ImageView) findViewById(R.id.iv_handsfree);
        handsFreeButton.setOnClickListener(this);
        hangUpButton = (Button) findViewById(R.id.btn_hangup_call);
        hangUpButton.setOnClickListener(this);

        comingCallLayout = (LinearLayout) findViewById(R.id.ll_coming_call);
        findViewById(R.id.btn_refuse_call).setOnClickListener(this);
        findViewById(R.id.btn_answer_call).setOnClickListener(this);

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(this);
        bottomContainer = (FrameLayout) findViewById(R.id.ll_bottom_container);
    }
    
	/**
	 * Only the type and raw bytes are passed on, and handling moves to the UI thread because
	 * BluetoothService may call this from another thread.
	 */
	@Override
	public void onData(int type, int value, String message, byte[] data) {
		runOnUiThread(new VideoCallEventRunnable(this, type, data));
	}

	// 初始化蓝牙指令
	private void sendInitCommands() {
		// Writes only while connected: level 4, then blocks 0, 1 and 2 with the same arguments.
		// Return values are ignored, so nothing is retried here, unlike sendCommandSequence.
		if(deviceManager.getConnectionState()==BluetoothProfile.STATE_CONNECTED){
			deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID,
					AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setLevelCommand(4));
			deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID,
							AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildBlockCommand(0, 20, 0, 1));
			deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID,
							AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildBlockCommand(1, 20, 0, 1));
			deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID,
							AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildBlockCommand(2, 20, 0, 1));
		}
	}

	/**
	 * 保存震动本地记录
	 * @param data
	 */
	void saveRecord(byte[] data) {
		//转16进制
		String[] allBytes = new String[data.length];
		// Each byte becomes an unsigned "0X.." string that Integer.decode accepts. For example,
		// byte -2 masks to 254, gives "0xfe", becomes "0XFE" and decodes to 254.
		for (int i = 0; i < data.length; i++) {
			allBytes[i] = ("0x"
					+ Integer.toHexString(data[i] & 0xFF)).toUpperCase();
		}
		//判断蓝牙穿戴产品类型
		if(UserSession.getInstance(this).getDeviceId() == 16){
			// For this layout data needs at least six bytes; otherwise indexing throws
			// ArrayIndexOutOfBoundsException.
			int pressure1 = (Integer)(Integer.decode(allBytes[1]));//压力1
			int pressure2 = (Integer)(Integer.decode(allBytes[2]));//压力2
			int s_pressure1 = (Integer)(Integer.decode(allBytes[3]));//手掌压力传感器1
			int s_pressure2 = (Integer)(Integer.decode(allBytes[4]));//手掌压力传感器2
			int gyro_motor_Num = (Integer)(Integer.decode(allBytes[5]));//陀螺仪激活马达数量
			// Values above 127 have 255 subtracted, so 200 is stored as -55.
			if(gyro_motor_Num>127){
				gyro_motor_Num = gyro_motor_Num - 255;
			}
			//生成压力陀螺仪的本地记录
			GZeroRecord gRecord = new GZeroRecord();
			gRecord.setDeviceId(UserSession.getInstance(this).getDeviceId() + "");
			// Start time is stored in whole seconds since the epoch.
			gRecord.setStartDate(new Date().getTime() / 1000);
			
			gRecord.setPressure1(pressure1);
			gRecord.setPressure2(pressure2);
			gRecord.setS_pressure1(s_pressure1);
			gRecord.setS_pressure2(s_pressure2);
			
			gRecord.setGyro_motor_Num(gyro_motor_Num);
			gRecord.setModeId("0");
			gRecord.save();
		}else{
			// 陀螺仪1数据分析
			int x1 = (Integer) (Integer.decode(allBytes[1]));
			int y1 = (Integer) (Integer.decode(allBytes[2]));
			int z1 = (Integer) (Integer.decode(allBytes[3]));
			int gyro_motor_Num1 = (Integer) (Integer.decode(allBytes[4]));
	
			// Subtracting 255 and then 1 maps the unsigned value to its signed byte: 0xFE = 254
			// becomes -2 and 0x80 = 128 becomes -128.
			if (x1 > 127) {
				x1 = x1 - 255;
				x1 = x1 - 1;
			}
			if (y1 > 127) {
				y1 = y1 - 255;
				y1 = y1 - 1;
			}
			if (z1 > 127) {
				z1 = z1 - 255;
				z1 = z1 - 1;
			}
	
			if (gyro_motor_Num1 > 127) {
				gyro_motor_Num1 = gyro_motor_Num1 - 255;
			}
	
			// 本地保存
			// 生成陀螺仪本地记录
			ZeroRecord record = new ZeroRecord();
			record.setDeviceId(UserSession.getInstance(this).getDeviceId() + "");
			record.setStartDate(new Date().getTime() / 1000);
	
			record.setGyroX(x1);
			record.setGyroY(y1);
			record.setGyroZ(z1);
			record.setGyrosNum(gyro_motor_Num1);
			record.setModeId("0");
			record.save();
		}
	}
	
    /**
     * 显示硬件未连接的提示框
     */
    final void showDeviceDisconnectDialog(){
        // show() comes before setContentView, because AlertDialog installs its own content when
        // first shown; setting the window content afterwards replaces it.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
		DialogHorizontalView iconView = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);
		iconView.setImageResource(R.mipmap.connect_diaolg_vertical_left,R.mipmap.connect_diaolg_right,R.mipmap.connect_diaolg_music_middle_ble);
		TextView textView = (TextView) window.findViewById(R.id.connect_dialog_text);
		// Cancel uses VideoCallDismissClickListener2 and commit uses VideoCallLaunchClickListener.
		// showPeerDisconnectDialog uses the same layout with different listeners.
		textView.setText(R.string.hb_fragment_music_disconnect);
		((Button) window.findViewById(R.id.connect_dialog_cancel)).setOnClickListener(new VideoCallDismissClickListener2(this, iconView, dialog));
		((Button) window.findViewById(R.id.connect_dialog_commit)).setOnClickListener(new VideoCallLaunchClickListener(this,dialog));
    }
	
    /**
     * 注册通话状态监听
     */
    private void registerCallStateListener() {
        // Kept in the field inherited from CallActivity.
        callStateListener = new VideoCallStateListener(this);
        EMChatManager.getInstance().addCallStateChangeListener(callStateListener);
    }

    @Override
    public void onClick(View v) {
    	// A new Random is created on each click; only the btn_hangup_call branch uses it.
    	Random random = new Random();
    	List<ModeType> modeList;
        switch (v.getId()) {
            case R.id.root_layout:
                // The controls, timer and avatar toggle together, and only while the call is in
                // the NORMAL state.
                if (callingState == CallingState.NORMAL) {
                    if (bottomContainer.getVisibility() == View.VISIBLE) {
                        bottomContainer.setVisibility(View.GONE);
                        callTimer.setVisibility(View.GONE);
                        headImage.setVisibility(View.GONE);
                    } else {
                        bottomContainer.setVisibility(View.VISIBLE);
                        callTimer.setVisibility(View.VISIBLE);
                        headImage.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.local_surface:
                // Closes the current camera before opening the other one, and marks the controller
                // as calling so the remote surface callback will not dial again.
                if (localOnTop) {
                	videoController.closeCamera();
					videoController.setCalling(true);
					videoController.openCamera(this, 2);
                    localOnTop = false;
                } else {
                	videoController.closeCamera();
					videoController.setCalling(true);
					videoController.openCamera(this, 1);
                    localOnTop = true;
                }
                break;
            //挂断视频通话
            case R.id.lay_call_hang_up:
            case R.id.hang_up:
            	// Hang-up order: suspend the device, stop the outgoing tone and timer, turn off
            	// device notifications and convert records, then end the call.
            	sendBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
	    		//通话播放声音关闭
				if(soundPool != null){
					soundPool.stop(streamId);
				}
    			callTimer.stop();
    			callStateText.setText(getResources().getString(R.string.hanging_up));
    			//关闭蓝牙通知
    			setSendingEnabled(false);
    			// Conversion here uses an empty mode record id, unlike onDestroy.
    			new ZeroRecordToUseRecord(this,4,"").start();
                // If endCall throws, the state is set to 1 and the activity finishes here.
                try {
                    EMChatManager.getInstance().endCall();
                } catch (Exception e) {
                    e.printStackTrace();
                    setCallState(1);
                    finish();
                }
                buttonsLayout.setBackgroundResource(R.mipmap.voice_bg);
                break;
            case R.id.iv_mute:
				// Pausing suspends the device, turns off notifications and converts records.
				// Resuming replays pendingCommand only when one exists.
				if (muted) {
					//暂停模块,蓝牙停止振动
					sendBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
		            muteButton.setImageResource(R.drawable.call_play_selector);
		            playText.setText(getResources().getString(R.string.call_play_massage));
					setSendingEnabled(false);
					new ZeroRecordToUseRecord(this,4,"").start();
				}
				else{
		            muteButton.setImageResource(R.drawable.call_pause_selector);
		            playText.setText(getResources().getString(R.string.call_pause_massage));
					//继续播放模式
					if (pendingCommand != null && !"".equals(pendingCommand)) {
						sendCommandSequence(pendingCommand);
						// Notifications are re-enabled only on the branch that actually replays a
						// command.
						setSendingEnabled(true);
					}
				}
            	muted = !muted;
                break;
            case R.id.iv_handsfree:
                if (handsFree) {
                    // 关闭免提
                    handsFreeButton.setImageResource(R.mipmap.call_handsfree_normal);
                    disableHandsFree();
                    handsFree = false;
                } else {
                    handsFreeButton.setImageResource(R.mipmap.call_handsfree_pre);
                    enableHandsFree();
                    handsFree = true;
                }
                break;
			case R.id.btn_hangup_call:
				// 随机选取一个模式发送给好友
				int s = random.nextInt(modeClassList.size());
				modeList = modeMap.get(modeClassList.get(s));
				if (modeList == null) {
					loadModeList(3);
					int p = random.nextInt(modeClassList.size());
					modeList = modeMap.get(modeClassList.get(p));
				}
				// A second random draw selects one mode within the chosen class.
				int t = random.nextInt(modeList.size());
				ModeType mType = modeList.get(t);
				if (mType != null) {
					messageText.setText(getString(R.string.mode_msg)
							+ mType.modeName + getString(R.string.send_mode_end));
					String modeCommand = mType.modeCommand;
					String modeName = mType.modeName;
					//发送按摩指令
					String nickName=userSettings.getUserId();
					String sex=userSettings.getMotorNum()+"";
					String headImg=userSettings.getNickname();
					String password=userSettings.getSex()+"";
					String devName=userSettings.getDeviceName();
					// Sends the mode's name and command, together with the five profile values, to
					// the peer.
					ChatCommandSender.sendHbCommand(
							toUsername,
							modeName,
							modeCommand,
							nickName,
							sex,
							devName,
							headImg,
							password);
				}

				break;
            
            case R.id.btn_refuse_call:
				// The ringtone is stopped before rejecting. If rejectCall throws, the activity
				// finishes at once.
				if (ringtone != null)
					ringtone.stop();
				try {
					EMChatManager.getInstance().rejectCall();
				} catch (Exception e1) {
					e1.printStackTrace();
					setCallState(1);
					finish();
				}
				// The state becomes REFUESD even on the exception path.
				callingState = CallingState.REFUESD;
                break;
            case R.id.btn_answer_call:
                // Answering only takes effect for an incoming call. The layout switch below runs
                // in either case, but not when answerCall throws, because that branch breaks out
                // after finishing.
                buttonsLayout.setBackgroundResource(android.R.color.transparent);
                if (ringtone != null)
                    ringtone.stop();
                if (comingCall) {
                    try {
                        callStateText.setText(getString(R.string.is_receiving));
                        EMChatManager.getInstance().answerCall();
                        // Marks the controller as calling so the remote surface callback does not
                        // also place an outgoing call.
                        videoController.setCalling(true);
                        
                        enableHandsFree();
                        handsFreeButton.setImageResource(R.drawable.icon_speaker_on);
                        answered = true;
                        handsFree = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        setCallState(1);
                        finish();
                        break;
                    }
                }
                // Hides the incoming-call controls and shows the in-call controls and the local
                // preview.
                comingCallLayout.setVisibility(View.GONE);
                hangUpButton.setVisibility(View.VISIBLE);
                voiceControlLayout.setVisibility(View.VISIBLE);
				localSurfaceView.setVisibility(View.VISIBLE);
				//向好友发送个人信息
				String nickName=userSettings.getUserId();
				String sex=userSettings.getMotorNum()+"";
				String headImg=userSettings.getNickname();
				String password=userSettings.getSex()+"";
				String devName=userSettings.getDeviceName();
				ChatCommandSender.sendUserInfo(toUsername, "用户信息", nickName, sex, devName, headImg, password);
				//关闭免提
                disableHandsFree();
                break;
        }
    }

	//本地记录需要上传到服务器
	public void submitCallData(String record) {
		// 异步按摩操作记录提交接口
		ApiClient.submitVideoRecord(this, record,
				new VideoCallResponseHandler(this));
	}
    
    /**
	 * 上传视频通话记录
	 */
	public void uploadCallRecord() {
		// Both sides of the call are described. The local fields come from UserSession, and the
		// peer's fields come from the statics that onEvent fills.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("form_uid", UserSession.getInstance(getApplicationContext()).getUserId());
		map.put("form_device_name", deviceName);
		map.put("form_device_type", UserSession.getInstance(getApplicationContext()).getDeviceId());
		map.put("form_nickname", UserSession.getInstance(getApplicationContext()).getNickname());
		map.put("form_sex", UserSession.getInstance(getApplicationContext()).getSex());
		map.put("nickname", PlayMusicApplication.remoteNickname);
		// remoteSex must hold a decimal integer; parseInt throws NumberFormatException otherwise.
		map.put("sex", Integer.parseInt(PlayMusicApplication.remoteSex));
		// Stored as a string here, while form_device_type above is stored as an int.
		map.put("device_type", userSettings.getDeviceId()+"");
		map.put("device_name", PlayMusicApplication.remoteDeviceName);
		// Falls back to the current time when no start time was recorded, so s_time and e_time are
		// then equal.
		if(PlayMusicApplication.videoStartTime==0){
			map.put("s_time", (int)(System.currentTimeMillis() / 1000));
		}else{
			map.put("s_time", PlayMusicApplication.videoStartTime);
		}
		map.put("e_time", (int)(System.currentTimeMillis() / 1000));
		map.put("is_video", 1);
		map.put("is_voice", 0);
		map.put("mode_num", PlayMusicApplication.videoModeCount);
		map.put("token", UserSession.getInstance(this).getToken());

		Gson gson = new Gson();
       // Sends only when online and a start time exists. Otherwise the record is dropped, because
       // nothing stores it for later.
       if(NetworkUtils.isNetworkConnected(this) && PlayMusicApplication.videoStartTime>0){
        // 网络连接正常时直接上传到服务器
    	String record = gson.toJson(map).toString();
        submitCallData(record);
       }
	}

	/**
	 * Each call starts a separate thread with a new poller.
	 */
	void startCallThread(){
		VideoStatsPoller poller=new VideoStatsPoller(this);
		new Thread(poller).start();
	}
	
	void stopRunning(){
		// Cleared once; nothing in this class sets it back to true.
		running=false;
	}
	
	@Override
	public void onEvent(EMNotifierEvent event) {
		AppLogger.info(TAG, "kaven..onEvent()...收到好友发来的指令;");
		// The event payload is cast to EMMessage before the event type is checked.
		final EMMessage message = (EMMessage) event.getData();
		switch (event.getEvent()) {
		case EventNewCMDMessage: // 获取透传消息
			String action = ((CmdMessageBody) message.getBody()).action;
			AppLogger.info(TAG, "kaven...收到好友发来的指令;" + action);
			// Expects at least seven '@'-separated fields and ignores shorter actions. Each value
			// is the text after the field's first colon; a field without a colon is kept whole,
			// because indexOf returns -1 and adding 1 gives 0.
			String[] actions = action.split("@");
			if (actions.length < 7) {
				break;
			}
			PlayMusicApplication.remoteUid=actions[2].substring(actions[2].indexOf(":") + 1);
			PlayMusicApplication.remoteUserType=actions[3].substring(actions[3].indexOf(":") + 1);
			PlayMusicApplication.remoteDeviceName=actions[4].substring(actions[4].indexOf(":") + 1);
			PlayMusicApplication.remoteNickname=actions[5].substring(actions[5].indexOf(":") + 1);
			PlayMusicApplication.remoteSex=actions[6].substring(actions[6].indexOf(":") + 1);
			modeRecordId=actions[1].substring(actions[1].indexOf(":") + 1);
			// A profile message: the number after the colon in the third field selects the mode
			// list, 3 loading default_mode_list and any other value default_mode_iv_list. A
			// non-numeric value is logged and ignored.
			if(actions[2].contains("motor_num")){
				String prns[] = actions[2].split(":");
				if (prns.length > 1) {
					AppLogger.info(TAG, "kaven...deviceId=" + prns[1]);
					try {
						loadModeList(Integer.parseInt(prns[1]));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
			else{
				/*好友发来的模式指令进行进一步的分析*/
				//指令
				pendingCommand = actions[0].substring(actions[0].indexOf(":") + 1);
				//模式Tag
				pendingTag=actions[1].substring(actions[1].indexOf(":")+1);
				// A mode command: the first command posts the consent prompt. After that, commands
				// are applied through VideoReceiveModeUpdater only while commandAccepted is true;
				// otherwise they are logged and dropped.
				if(actions.length>6){
					AppLogger.info(TAG, "kaven..onEvent()...isShowAgreeDialog;" + agreeDialogShown);
					//判断是否已经显示过Dialog
					if(!agreeDialogShown){
						AppLogger.info(TAG, "kaven....弹出同意界面 isShowAgreeDialog=" + agreeDialogShown);
						runOnUiThread(new VideoCallNotifier(this));
					} else {
						//用户已同意接收指令
						if (commandAccepted) {
							runOnUiThread(new VideoReceiveModeUpdater(
									this, actions, pendingCommand));
						} 
						else {
							AppLogger.info(TAG, "kaven...好友发来按摩指令，但你拒绝接收");
						}
					}
				}
			}
			Toast.makeText(this, getString(R.string.receive_mode) + action, 0);
			break;
		}
	}
	
	/**
	 * 显示连接请求，双方统一视频
	 */
	final void showLinkRequestDialog(String currentUserSex,
			String peerSex) {
		// Builds a new dialog only when none exists or the previous one is no longer showing.
		if (linkDialog == null || !linkDialog.isShowing()) {
			linkDialog = new AlertDialog.Builder(this).create();
			linkDialog.show();
			linkDialog.setCanceledOnTouchOutside(false);
			Window window = linkDialog.getWindow();
			window.setContentView(R.layout.link_userdiaolg);
			DialogHorizontalView iconView = (DialogHorizontalView) window
					.findViewById(R.id.connect_dialog_view);
			
			//根据用户性别显示不同图标
			int defaultImage_current = R.mipmap.default_dvatar_g;
			// A sex string of "1" selects the g avatar and anything else the b avatar; a null
			// argument throws NullPointerException.
			if (!currentUserSex.equals("1")) {
				defaultImage_current = R.mipmap.default_dvatar_b;
			}
			int defaultImage_peer = R.mipmap.default_dvatar_g;
			if (!peerSex.equals("1")) {
				defaultImage_peer = R.mipmap.default_dvatar_b;
			}
			iconView.setImageResource(defaultImage_current, defaultImage_peer,
					R.mipmap.link_on);
			TextView textView = (TextView) window
					.findViewById(R.id.connect_dialog_text);
			textView.setText(R.string.Remote_request);
			((Button) window.findViewById(R.id.connect_dialog_cancel))
					.setOnClickListener(new VideoCallRejectClickListener(this,
							iconView));
			((Button) window.findViewById(R.id.connect_dialog_commit))
					.setOnClickListener(new VideoCallAcceptClickListener(this,
							iconView));
		}
	}
	
	/**
	 * 显示通用的消息提示框
	 */
	final void showPeerDisconnectDialog(){
		// Same dialog as showDeviceDisconnectDialog, except that commit uses
		// VideoCallLaunchForResultClickListener.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
		DialogHorizontalView iconView = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);
		iconView.setImageResource(R.mipmap.connect_diaolg_vertical_left,R.mipmap.connect_diaolg_right,R.mipmap.connect_diaolg_music_middle_ble);
		TextView textView = (TextView) window.findViewById(R.id.connect_dialog_text);
		textView.setText(R.string.hb_fragment_music_disconnect);
		((Button) window.findViewById(R.id.connect_dialog_cancel)).setOnClickListener(new VideoCallDismissClickListener(this, iconView,dialog));
		((Button) window.findViewById(R.id.connect_dialog_commit)).setOnClickListener(new VideoCallLaunchForResultClickListener(this,dialog));
	}
	
	/**
	 * 加载默认模式到模式列表<br/>
	 * modeType为3时加载default_mode_list，否则加载default_mode_iv_list
	 */
	private void loadModeList(int modeType){
		// Both collections are cleared and rebuilt, so no modes from an earlier load remain.
		modeClassList.clear();
		modeMap.clear();
		//加载默认模式列表中的class列表
		String[] modeLevels = getResources().getStringArray(R.array.massage_mode_list_class);
		Collections.addAll(modeClassList, modeLevels);
		List<ModeType> newList1 = null;
		String data;
		// 解析JSON数据
		if(modeType == 3){
			data = getResources().getString(R.string.default_mode_list);
		}else{
			data = getResources().getString(R.string.default_mode_iv_list);
		}
		// Modes are bucketed by class: the class name at index a receives every mode whose classId
		// is a+1. With three names, classId 1 goes to the first name, and modes with classId 0 or
		// 4 are dropped.
		newList1 = JsonUtils.parseList(data, ModeType.class);
		for(int a=0;a<modeClassList.size();a++){
			List<ModeType> newList = new ArrayList<ModeType>();
			for(int b=0;b<newList1.size();b++){
				ModeType m = newList1.get(b);
				if(a+1 == m.classId){
					newList.add(m);
				}
			}
			modeMap.put(modeClassList.get(a), newList);
		}
	}
	
	/**
	 * 把模式指令依次写入蓝牙设备，每条写入失败时重试
	 */
	void sendCommandSequence(String assembledCommands) {
		// The lock is the HBMassageFragment class object, so this sequence runs one at a time with
		// any other code that locks the same object.
		synchronized (HBMassageFragment.class) {
            // The whole sequence is given up three seconds after it starts, so writes that keep
            // failing on a live link do not hold the calling thread for ever.
            long deadline = System.currentTimeMillis() + 3000;
            boolean writeSuccess = false;
            // Each write is retried until it succeeds. A failing loop ends when sending turns
            // false, the device is no longer connected or the deadline passes.
            while(!writeSuccess && System.currentTimeMillis() < deadline){
            	if(!sending || deviceManager.getConnectionState()!=BluetoothProfile.STATE_CONNECTED){
            		break;
            	}
            	// The device is suspended before new segments are written.
            	writeSuccess = sendBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
            }
			// The argument to split is a regex, so the pipe is escaped. For "A|B|C" the segments
			// are encrypted with indexes 0, 1 and 2.
			String[] commands = assembledCommands.split("\\|");
			for (int i = 0; i < commands.length; i++) {
				byte[] bytes = DirectiveCommands.getInstance().buildEncryptedCommand(
						6, i,
						commands[i], this);
    			// Once the shared deadline has passed, each remaining loop exits without writing,
    			// and later segments are skipped silently.
    			writeSuccess = false;
                while(!writeSuccess && System.currentTimeMillis() < deadline){
                	if(!sending || deviceManager.getConnectionState()!=BluetoothProfile.STATE_CONNECTED){
                		break;
                	}
                	writeSuccess = sendBytes(bytes);
                }
			}
			// The sample rate and then the cycle command follow the segments, each written with
			// the same retry rule.
			writeSuccess = false;
            while(!writeSuccess && System.currentTimeMillis() < deadline){
            	if(!sending || deviceManager.getConnectionState()!=BluetoothProfile.STATE_CONNECTED){
            		break;
            	}
            	writeSuccess = sendBytes(DirectiveCommands.getInstance().setSampleRateCommand(getApplicationContext()));
            }
			writeSuccess = false;
            while(!writeSuccess && System.currentTimeMillis() < deadline){
            	if(!sending || deviceManager.getConnectionState()!=BluetoothProfile.STATE_CONNECTED){
            		break;
            	}
            	writeSuccess = sendBytes(DirectiveCommands.getInstance().setCycleForMode(getApplicationContext()));
            }
		}
	}
	
	/**
	 * Returns the result of writeCharacteristic; the retry loops in sendCommandSequence depend on
	 * this value.
	 */
	boolean sendBytes(byte[] bytes) {
		return deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID,
				AppConstants.CHAR_FFF3_ALT_UUID, bytes);
	}
	
	/**
	 * 请求聊天登录
	 */
	public void requestChatLogin() {
		// The key toChatUsername carries this user's own username, not the peer's.
		Map<String, String> map = new HashMap<String, String>();
		map.put("toChatUsername", UserSession.getInstance(this).getUsername());
		map.put("password", UserSession.getInstance(this).getPassword());
		ApiClient.chatLogin(
				this,
				new Gson().toJson(map).toString(),new VideoCallLoginResponseHandler(this));
	}
	
	/**
	 * 上传用户本地记录到服务器
	 */
	final void uploadUseRecords(){
		// Only rows with flag "0" are gathered. The unconverted list is handed to the response
		// handler.
		List<UseRecord> useRecordList = DataSupport.where("flag=?", "0").find(UseRecord.class);
		Map<String,Object> map = new HashMap<String,Object>();
		List<UseRecord> uploadRecordList=null;
		List<PlaneUseRecord> planeUseRecordList = null;
		int deviceType = UserSession.getInstance(this).getDeviceId();
		// Device types 14 through 17 upload PlaneUseRecord rows; all other types upload trimmed
		// UseRecord copies with mode_way 0.
		if(deviceType == 14 || deviceType==15 || deviceType==16
				|| deviceType == 17){
			planeUseRecordList = new ArrayList<PlaneUseRecord>();
			for(UseRecord use : useRecordList){
				PlaneUseRecord record = new PlaneUseRecord();
				// Duration is end minus start; a start of 100 and an end of 160 give 60.
				record.setUse_time(use.getEnd_time()-use.getStart_time());
				record.setCutin_times(use.getUse_times());
				record.setMode_id(use.getMode_id());
				record.setS_time(use.getStart_time());
				record.setE_time(use.getEnd_time());
				//该类型设备需要上传轮换次数字段
				if(deviceType == 16){
					record.setG_times(use.getgPressureNum());
				}
				else{
				// Plane types other than 16 send -1 for this field.
				record.setG_times(-1);
				}
				planeUseRecordList.add(record);
			}
			// Returns before building a request when there are no rows.
			if(planeUseRecordList.size() == 0)return;
		}
		else{
			uploadRecordList = new ArrayList<UseRecord>();
			for(UseRecord use : useRecordList){
				UseRecord record = new UseRecord();
				record.setMode_type(use.getMode_type());
				record.setMode_id(use.getMode_id());
				record.setMode_name(use.getMode_name());
				record.setMode_way(0);
				record.setStart_time(use.getStart_time());
				record.setEnd_time(use.getEnd_time());
				record.setUse_times(use.getUse_times());
				uploadRecordList.add(record);
			}
			if(uploadRecordList.size() == 0)return;
		}
		// Both keys carry the same device id value.
		map.put("device_type", UserSession.getInstance(this).getDeviceId());
		map.put("device_id", UserSession.getInstance(this).getDeviceId());
		if(deviceType == 14 || deviceType==15 || deviceType==16
				|| deviceType == 17){
			map.put("userRecordList", planeUseRecordList);
		}
		else{
			map.put("userRecordList", uploadRecordList);
		}
		map.put("token", UserSession.getInstance(this).getToken());

		Gson gson = new Gson();
         // Nothing is sent while offline; the rows keep their flag and are selected again on the
         // next call.
         if(NetworkUtils.isNetworkConnected(this)){
        	  if(deviceType == 14 || deviceType==15 || deviceType==16
      				|| deviceType == 17){
        		  if(planeUseRecordList.size()!=0){
		         ApiClient.uploadPlaneUseRecords(this, gson.toJson(map).toString(),
		 				new VideoCallUseRecordResponseHandler(this, useRecordList));
        		  }
        	  }else{
        		  if(uploadRecordList.size()!=0){
        		  ApiClient.uploadUseRecords(this, gson.toJson(map).toString(),
        	 				new VideoCallUseRecordResponseHandler2(this, useRecordList));
        		  }
        	  }
         }
	}
	
	/**
	 * 上传用户本地高潮次数记录到服务器
	 */
	final void uploadOrgasmRecords(){
		// Only the four listed fields are copied into fresh objects for the request. The original
		// rows go to the response handler.
		List<OrgasmRecord> orgasmRecordList = DataSupport.where("flag=?", "0").find(OrgasmRecord.class);
		List<OrgasmRecord> uploadRecordList=new ArrayList<OrgasmRecord>();
		for(OrgasmRecord orgasm : orgasmRecordList){
			OrgasmRecord record = new OrgasmRecord();
			record.setMode_type(orgasm.getMode_type());
			record.setMode_id(orgasm.getMode_id());
			record.setOrgasm_date(orgasm.getOrgasm_date());
			record.setOrgasm_times(orgasm.getOrgasm_times());
			uploadRecordList.add(record);
		}
		// Returns before building a request when there are no records.
		if(uploadRecordList.size()==0)return;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("device_type", UserSession.getInstance(this).getDeviceId());
		map.put("device_id", UserSession.getInstance(this).getDeviceId());
		map.put("orgasmRecordList", uploadRecordList);
		map.put("token", UserSession.getInstance(this).getToken());

		Gson gson = new Gson();
         if(NetworkUtils.isNetworkConnected(this)){
		         ApiClient.uploadOrgasmRecords(this, gson.toJson(map).toString(),new VideoCallOrgasmRecordResponseHandler(this, orgasmRecordList));
         }
	}
	
	 /**
	  * Handles the local preview surface; only size changes trigger any work.
	  */
	 class LocalSurfaceCallback implements SurfaceHolder.Callback {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
			}

			/**
			 * Runs after creation and again on every size change, each time opening camera 1.
			 */
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
				//打开本地摄像头
				videoController.openCamera(VideoCallActivity.this,1);
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}
		}
	 
	  class OppositeSurfaceCallback implements SurfaceHolder.Callback {

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// Requests a GPU surface type for the peer's video when the surface is created.
				holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
				// The helper is given the new size before any dialing decision is made.
				callHelper.onWindowResize(width, height, format);
				// 先判断是否正在视频通话,如果正在视频通话那么就不需要初始化
				if (!videoController.isCalling()) {
					if (!comingCall) {
						try {
							AppLogger.info(TAG, "kaven.....显示好友视频surfaceView  makeVideoCall");
							// 发起视频通话
							EMChatManager.getInstance().makeVideoCall(toUsername);
							videoController.setCalling(true);
						} catch (EMServiceNotReadyException e) {
							// If the chat service is not ready, only a toast is shown; calling
							// stays false, so a later size change tries again.
							Toast.makeText(VideoCallActivity.this,
									R.string.Is_not_yet_connected_to_the_server,
									Toast.LENGTH_SHORT).show();
						}
					}
				}
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Only the flag is recorded; no resources are released here.
				surfaceDestroyed = true;
			}
		}
}
