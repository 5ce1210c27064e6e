/*
 * Runs one side of a voice call through the Easemob chat SDK while passing massage-mode commands
 * between the two parties and the local Bluetooth device. onCreate fills in the peer's name and
 * avatar from the application's friend list, then either rings for an incoming call or starts an
 * outgoing one. Command messages reach onEvent as '@'-separated fields that either rebuild the
 * mode lists or store a pending command, and sendCommandSequence later writes that command to the
 * device once the user agrees or presses play. Hang-up and onStop put the device back on standby,
 * and onDestroy starts record conversion and uploads unsent records plus a call summary.
 */
package com.galledex.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.galledex.views.DialogHorizontalView;
import com.galledex.views.RoundedImageView;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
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

public class VoiceCallActivity extends CallActivity implements View.OnClickListener,BluetoothService.DataListener,EMEventListener{
	
	private static final String TAG = "VoiceCallActivity";
	
	/**
	 * Set true by the play branch of the iv_mute click and false by the next press; it flips only
	 * while the device is connected, even when no pending command existed to send.
	 */
	private boolean muted;
	/**
	 * Starts true to match the speaker-on state; the iv_handsfree click toggles it together with
	 * enableHandsFree or disableHandsFree. Answering a call switches hands-free off without
	 * clearing this flag.
	 */
	private boolean handsfreeOn=true;
	private ImageView muteView;
	ImageView handsfreeView;
	private boolean ready;
	BluetoothService deviceManager;
	/**
	 * Passed to soundPool.stop when the user hangs up, which stops the outgoing tone.
	 */
	int streamId;
	/**
	 * Set when the user hangs up, before endCall is issued.
	 */
	boolean hangingUp = false;
	boolean answered;
	/**
	 * onEvent reads this flag: while it is false, a new remote mode opens the agree screen instead
	 * of being applied.
	 */
	boolean agreeDialogShown;
	/**
	 * Whether the user accepted remote commands; set from the agree screen's "isAgree" result and
	 * forced true after a reconnect that replays a pending command.
	 */
	boolean agreed;
	private static final int REQUEST_RECEIVE = 1;
	private static final int REQUEST_CONNECT_DEVICE = 2;
	/**
	 * Holds the single link-request dialog so showLinkRequestDialog can refuse to open a second
	 * one while it is visible.
	 */
	android.app.AlertDialog dialog;
	private Button hangupButton;
	private RoundedImageView avatarView;
	private TextView nickView;
	TextView msgView;
	String headImgUrl="";
	private LinearLayout incomingLayout ;
	TextView stateView;
	private TextView playText;
	private ImageView hangUpView;
	LinearLayout controlLayout ;
	Chronometer callTimer;
	View hangUpLayout;
	UserSession userInfo;
	/**
	 * Created during construction on the main thread, so postDelayed tasks run on the UI thread.
	 */
	Handler handler = new Handler();
	
	
	private PlayMusicApplication app;
	//记录按摩师发来的模式指令和对应的提示信息
	private String pendingCommand, pendingTip; 

	
	/**
	 * Text shown in stateView while an outgoing call is still connecting.
	 */
	String connectingText;

	private String lastModeId="0";
	private boolean isRunning=true;
	/** 存放模式的分类名称列表 */
	private List<String> modeClassList = null;
	/** 存放模式的列表 */
	private Map<String, List<ModeType>> modeMap = null;
	
	/**
	 * Cleared when a new remote mode arrives and set after the send-mode button sends one.
	 */
	private boolean modeSent=true;
	
	/**
	 * Sender uid taken from the last command message; stays empty until one arrives and is handed
	 * to the record conversion thread in onDestroy.
	 */
	private String userName="";
	
	/**
	 * Static so that other code can check for a live call screen without a reference to it; true
	 * from onCreate until onDestroy.
	 */
	public static boolean isCallActive;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_voice_call);
		isCallActive = true;
		userInfo = UserSession.getInstance(this);
		deviceManager = BluetoothService.getInstance();
		agreed=false;
		app=PlayMusicApplication.getInstance();
		
		// The class titles come from a string array, but modeMap stays empty until loadModeList
		// fills it; the send-mode button detects that and loads the lists for motor count 3.
		modeClassList = new ArrayList<String>();
		modeMap = new HashMap<String, List<ModeType>>();
		String[] classTitles = getResources().getStringArray(R.array.massage_mode_list_class);
		Collections.addAll(modeClassList, classTitles);
		initViews();
		// A new identifier is generated for every call screen, whether the call is incoming or
		// outgoing.
		callId = UUID.randomUUID().toString(); // 生成唯一标识符
		Intent intent = getIntent();
		toUsername = intent.getStringExtra("toChatUsername");
		comingCall = intent.getBooleanExtra("isComingCall", false);
		boolean found = false;
		// The first friend whose fid equals the peer's username supplies the nickname and avatar;
		// the loop breaks on that match.
		for(int i=0;i<app.friendList.size();i++){
			FriendBean friendBean=app.friendList.get(i);
			if(friendBean.getFid().equals(toUsername)){
				headImgUrl=friendBean.getHeadImg();
				// An empty nickname falls back to the raw username.
				if(!TextUtils.isEmpty(friendBean.getNickName())){
					nickView.setText(friendBean.getNickName());
				}else {
					nickView.setText(toUsername);
				}
					// Sex 1 picks the _g default avatar and any other value the _b one, used as
					// placeholder, error image and fallback when there is no image URL.
					if(!TextUtils.isEmpty(friendBean.getHeadImg())){
						Picasso.with(this)
						.load(friendBean.getHeadImg())
						.placeholder(friendBean.getSex()==1?R.mipmap.default_dvatar_g:R.mipmap.default_dvatar_b)
						.error(friendBean.getSex()==1?R.mipmap.default_dvatar_g:R.mipmap.default_dvatar_b)
						.fit().into(avatarView);
					}else{
						avatarView.setImageResource(friendBean.getSex()==1?R.mipmap.default_dvatar_g:R.mipmap.default_dvatar_b);
					}
				
				found = true;
				break;
			}
		}
		// 不在好友列表中
		if (!found) {
			nickView.setText(toUsername);
			avatarView.setImageResource(R.mipmap.default_dvatar_g);
		}
		
		// 如果是接收方
		if (comingCall) {//是被呼叫方
			controlLayout.setVisibility(View.GONE);
			incomingLayout.setVisibility(View.VISIBLE);
			hangUpLayout.setVisibility(View.GONE);
			// Incoming calls play the default ringtone in ringtone mode with the speaker on; the
			// answer and refuse buttons stop it.
			Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			// 播放音频
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(true);//设置音道
			ringtone = RingtoneManager.getRingtone(this,ringUri);
			ringtone.play();
			
		} else {// 否则是主动呼叫方
			// The outgoing tone is loaded into a single-stream pool on the ring stream; the setup
			// task below runs 300 ms later on the UI thread, after makeVoiceCall has already been
			// issued.
			soundPool = new SoundPool(1,AudioManager.STREAM_RING, 0);
			outgoingSoundId = soundPool.load(this, R.raw.outgoing, 1);
			
			controlLayout.setVisibility(View.GONE);
			hangUpLayout.setVisibility(View.VISIBLE);
			incomingLayout.setVisibility(View.GONE);
			
			
			connectingText=getResources().getString(R.string.Are_connected_to_each_other);
			stateView.setText(connectingText);
			
			handler.postDelayed(new VoiceCallSetupTask(this), 300);
			
			try {
				EMChatManager.getInstance().makeVoiceCall(toUsername);
			} catch (EMServiceNotReadyException e) {
				e.printStackTrace();
				String st = getResources().getString(
						R.string.Is_not_yet_connected_to_the_server);
				runOnUiThread(new ToastTask(this, st));
			}
		}
		// Registered last, for both incoming and outgoing calls.
		registerCallStateListener();
	}


	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLogger.info(TAG, "kaven....onActivityResult()..resultCode=" + resultCode
				+ " requestCode=" + requestCode);
		// REQUEST_RECEIVE carries the agree screen's answer, and REQUEST_CONNECT_DEVICE returns
		// from device connection. A null result Intent leaves agreed as it was.
		switch (requestCode) {
		case REQUEST_RECEIVE:
			if (data != null) {
				agreed = data.getBooleanExtra("isAgree", false);
				if (agreed) {
					AppLogger.info(TAG, "kaven..onActivityResult().同意接收指令");
					// 连接状态 2 表示已连接
					if (deviceManager.getConnectionState()!= BluetoothService.STATE_CONNECTED) {
						showDisconnectDialog();
					}
				} else {
					agreed = false;
					AppLogger.info(TAG, "kaven..onActivityResult().拒绝接收指令");
				}
			}
			break;
		case REQUEST_CONNECT_DEVICE:
			AppLogger.info(TAG, "kaven....连接蓝牙返回");
			// After a successful reconnect, the user's details are sent again to
			// PlayMusicApplication.callUserId. The device then plays the stored remote command if
			// there is one, or goes to standby otherwise.
			if(deviceManager.getConnectionState()== BluetoothService.STATE_CONNECTED){//恢复连接
				String uid = userInfo.getUserId();
				String subType = userInfo.getMotorNum()+"";
				String nickname = userInfo.getNickname();
				String sex = userInfo.getSex()+"";
				String deviceName = userInfo.getDeviceName();
				ChatCommandSender.sendUserInfo(PlayMusicApplication.callUserId, "用户信息", uid,
						subType, deviceName, nickname, sex);
				if (pendingCommand != null && !"".equals(pendingCommand)) {
					sendCommandSequence(pendingCommand);
					agreed = true;
				}else{
					sendData(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
				}
			
			}
			
			
			break;
		
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only new command messages are delivered here; onStop unregisters this listener, so
		// commands that arrive while the screen is stopped never reach onEvent.
		EMChatManager.getInstance().registerEventListener(this,new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewCMDMessage });
		deviceManager.setDataListener(this);
		// This sends flag A and then flag B with a 100 ms gap so the two writes do
		// not collide. The sleep runs on the UI thread.
		if(deviceManager.getConnectionState()== BluetoothService.STATE_CONNECTED){
			try {
				sendData(DirectiveCommands.getInstance().setFlagACommand(1));
				Thread.sleep(100);
				sendData(DirectiveCommands.getInstance().setFlagBCommand(1));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 *恢复成待机状态
	 */ 
	protected void onStop() {
		// The standby write is attempted whether or not the device is connected, and its result is
		// ignored.
		EMChatManager.getInstance().unregisterEventListener(this);
		//恢复成待机状态
		sendData(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
		super.onStop();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isCallActive = false;
		AppLogger.info(TAG, "kaven...onDestroy()");
		// Teardown switches off notifications on the FFF4 characteristic and starts conversion
		// with the last sender's uid before the uploads run.
		setMuted(false);
		ZeroRecordToUseRecord thread=new ZeroRecordToUseRecord(this,4, userName);
		thread.start();

		uploadUseRecords();
		uploadOrgasmRecords();
		reportCallInfo();
		// reportCallInfo reads callStartTime, so the reset has to come after it.
		PlayMusicApplication.callStartTime = 0;
	}

	/**
	 * 初始化views
	 */
	private void initViews() {
		stateView =(TextView) findViewById(R.id.tv_call_state);
		callTimer = (Chronometer) findViewById(R.id.chronometer);
		avatarView=(RoundedImageView) findViewById(R.id.swing_card);
		nickView=(TextView) findViewById(R.id.tv_nick);
		msgView=(TextView) findViewById(R.id.tvMsg);
		controlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
		hangUpView = (ImageView) findViewById(R.id.hang_up);
		muteView=(ImageView) findViewById(R.id.iv_mute);
		playText=(TextView) findViewById(R.id.tvPlay);
		handsfreeView=(ImageView) findViewById(R.id.iv_handsfree);
		
		incomingLayout=(LinearLayout) findViewById(R.id.ll_coming_call);
		hangUpLayout= findViewById(R.id.lay_call_hang_up);
		hangUpLayout.setOnClickListener(this);
		findViewById(R.id.btn_refuse_call).setOnClickListener(this);
		findViewById(R.id.btn_answer_call).setOnClickListener(this);
		hangupButton = (Button) findViewById(R.id.btn_hangup_call);

		hangUpView.setOnClickListener(this);
		muteView.setOnClickListener(this);
		handsfreeView.setOnClickListener(this);
		hangupButton.setOnClickListener(this);
	}

	/**
	 * Sex strings equal to "1" choose the _g avatar for each side. The accept and reject listeners
	 * get the dialog view and this activity; while the stored dialog is showing, further calls
	 * return without doing anything.
	 */
	final void showLinkRequestDialog( String userSex,String partnerSex,String remoteName) {
		if (dialog != null && dialog.isShowing()) {
			return;
		} else {
			dialog = new android.app.AlertDialog.Builder(VoiceCallActivity.this)
					.create();
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
			Window window = dialog.getWindow();
			window.setContentView(R.layout.link_userdiaolg);
			DialogHorizontalView diaolgView = (DialogHorizontalView) window
					.findViewById(R.id.connect_dialog_view);
			diaolgView.setImageResource(userSex.equals("1")?R.mipmap.default_dvatar_g:R.mipmap.default_dvatar_b, partnerSex.equals("1")?R.mipmap.default_dvatar_g:R.mipmap.default_dvatar_b,R.mipmap.link_on);
			TextView diaolgText = (TextView) window
					.findViewById(R.id.connect_dialog_text);
			diaolgText.setText(R.string.Remote_request);// 提示文本
			Button cancelButton = (Button) window
					.findViewById(R.id.connect_dialog_cancel);
			RejectReceiveListener2 cancelListener = new RejectReceiveListener2(
					this, diaolgView);
			cancelButton.setOnClickListener(cancelListener);
			Button commitButton = (Button) window
					.findViewById(R.id.connect_dialog_commit);
			commitButton
					.setOnClickListener(new AcceptReceiveListener2(this, diaolgView));
		}

	}
	/**
	 * Builds a new dialog on every call with no visibility check, unlike showLinkRequestDialog.
	 * Its confirm button launches through LaunchActivityForResultListener and its cancel button
	 * uses DismissDialogListener.
	 */
	final void showDisconnectDialog() {
		final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(
				this).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
		DialogHorizontalView diaolgView = (DialogHorizontalView) window
				.findViewById(R.id.connect_dialog_view);
		diaolgView
				.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right,R.mipmap.connect_diaolg_music_middle_ble);
		TextView diaolgText = (TextView) window
				.findViewById(R.id.connect_dialog_text);
		diaolgText.setText(R.string.hb_fragment_music_disconnect);// 提示文本
		Button cancelButton = (Button) window
				.findViewById(R.id.connect_dialog_cancel);
		DismissDialogListener cancelListener = new DismissDialogListener(
				this, diaolgView, dialog);
		cancelButton.setOnClickListener(cancelListener);
		Button commitButton = (Button) window
				.findViewById(R.id.connect_dialog_commit);
		commitButton.setOnClickListener(new LaunchActivityForResultListener(
				this, dialog));

	}


	/**
	 * 注册语音通话的状态的监听
	 */
	private void registerCallStateListener() {
		// The listener is stored in the inherited callStateListener field and gets this activity.
		callStateListener = new VoiceCallStateListener(VoiceCallActivity.this);
		EMChatManager.getInstance().addCallStateChangeListener(callStateListener);

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both hang-up views take the same path: device standby, notifications off, record
		// conversion with an empty user name, tone and timer stopped, then endCall. If endCall
		// throws, the screen sets call state 0 and finishes by itself.
		case R.id.hang_up:
		case R.id.lay_call_hang_up:
			sendData(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
			// 结束通话
			setMuted(false);//断开亲密者
			ZeroRecordToUseRecord thread=new ZeroRecordToUseRecord(this,4, "");
			thread.start();
			if (soundPool != null)
				soundPool.stop(streamId);
			// reset timer view
			callTimer.stop();
			hangingUp = true;
			stateView.setText(getResources().getString(R.string.hanging_up));
			try {
				EMChatManager.getInstance().endCall();
			} catch (Exception e) {
				e.printStackTrace();
				setCallState(0);
				finish();
			}
			break;
		case R.id.iv_mute:
			// Nothing happens while the device is disconnected. When muted is false but no pending
			// command exists, only the icon and label change and the flag still flips, so the next
			// press sends standby.
			if (deviceManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
				if (muted) {
					sendData(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
					playText.setText(getResources().getString(R.string.call_play_massage));
					muteView.setImageResource(R.drawable.call_play_selector);
					setMuted(false);
					ZeroRecordToUseRecord thread3=new ZeroRecordToUseRecord(this,4, "");
					thread3.start();
				} else {
					muteView.setImageResource(R.drawable.call_pause_selector);
					playText.setText(getResources().getString(R.string.call_pause_massage));
					if (pendingCommand != null && !"".equals(pendingCommand)) {
						sendCommandSequence(pendingCommand);
						setMuted(true);
					}
				}
				muted = !muted;
			}
			break;
		case R.id.iv_handsfree:
			if(handsfreeOn){
				handsfreeView.setImageResource(R.mipmap.call_handsfree_normal);
				disableHandsFree();
				handsfreeOn=false;
			}else{
				handsfreeView.setImageResource(R.mipmap.call_handsfree_pre);
				enableHandsFree();
				handsfreeOn=true;
			}
			break;
		// Despite its id, this button sends a random mode to the peer. A class index is drawn
		// below modeClassList.size(); for example, with four titles it is 0 to 3, and the list for
		// index i holds the modes whose classId is i + 1.
		case R.id.btn_hangup_call://发送模式

			Random rn=new Random();
			int classId=rn.nextInt(modeClassList.size());
			
			List<ModeType> list = modeMap.get(modeClassList.get(classId));
			// A missing entry means no motor_num message has arrived, so the lists are built for
			// motor count 3 and a new class is drawn.
			if(list==null){//没有分好类
				
				loadModeList(3);
				classId=rn.nextInt(modeClassList.size());
				list = modeMap.get(modeClassList.get(classId));
			}
			
			int index=rn.nextInt(list.size());

			ModeType modeJson=list.get(index);

			if(null!=modeJson){
				msgView.setText(getString(R.string.mode_msg) + modeJson.modeName+getString(R.string.send_mode_end));
				String modeId = modeJson.modeCommand;
				String modeName = modeJson.modeName;

				String uid = userInfo.getUserId();
				String subType = userInfo.getMotorNum()+"";
				String nickname = userInfo.getNickname();
				String sex  = userInfo.getSex() + "";

				String deviceName = userInfo.getDeviceName();
				Log.e("发送性别", "========="+sex);
				// The mode's command string and name travel with the sender's uid, motor count,
				// device name, nickname and sex to toUsername.
				ChatCommandSender.sendHbCommand(toUsername, modeName, modeId, uid, subType, deviceName, nickname, sex);
				 modeSent = true;
			}
			
			break;
		case R.id.btn_refuse_call: // 拒绝接听
			if(ringtone != null)
				ringtone.stop();
			try {
				EMChatManager.getInstance().rejectCall();
			} catch (Exception e1) {
				e1.printStackTrace();
				setCallState(0);
				finish();
			}
			// The state is set to REFUESD even when rejectCall threw and the screen has already
			// been told to finish.
			callingState = CallingState.REFUESD;
			break;
		case R.id.btn_answer_call: // 接听电话
			if(ringtone != null) ringtone.stop();
			// answerCall runs only for incoming calls; if it fails, the early return leaves the
			// incoming layout untouched.
			if (comingCall) {
				try {
					EMChatManager.getInstance().answerCall();
					answered = true;
				} catch (Exception e1) {
					e1.printStackTrace();
					setCallState(0);
					finish();
					return;
				}
			}
			incomingLayout.setVisibility(View.INVISIBLE);
			hangupButton.setVisibility(View.VISIBLE);
			controlLayout.setVisibility(View.VISIBLE);
			
			String uid = userInfo.getUserId();
			String subType = userInfo.getMotorNum()+"" ;
			String nickname = userInfo.getNickname();
			String sex = userInfo.getSex() + "";
			String deviceName = userInfo.getDeviceName();
			// After answering, the user's own details go to the caller, and hands-free is switched
			// off.
			ChatCommandSender.sendUserInfo(toUsername, "用户信息", uid, subType, deviceName,
					nickname, sex);
			disableHandsFree();
			break;
		default:
			break;
		}
	}
	
	public void sendCommand(String command){
		// Posts the JSON call summary; UserInfoResponseHandler2 receives this activity.
		ApiClient.postCallInfo(this, command, new UserInfoResponseHandler2(this) );
	}
	
	/**
	 * Keys with the form_ prefix describe the local user, and the others describe the peer as
	 * stored in PlayMusicApplication statics. device_type, however, is the local device id as a
	 * string, and remoteSex must parse as an integer. Times are whole seconds: milliseconds
	 * divided by 1000 and cast to int.
	 */
	public void reportCallInfo(){
		int deviceType = userInfo.getDeviceId();
		String deviceName = userInfo.getDeviceName();
		Map<String, Object> userRecord = new HashMap<String, Object>();
		userRecord.put("form_uid", UserSession.getInstance(this).getUserId());
		userRecord.put("form_device_name", deviceName);
		userRecord.put("form_device_type", UserSession.getInstance(this).getDeviceId());
		userRecord.put("form_nickname", UserSession.getInstance(getApplicationContext()).getNickname());
		userRecord.put("form_sex", UserSession.getInstance(getApplicationContext()).getSex());
		userRecord.put("nickname", PlayMusicApplication.remoteNickname);
		userRecord.put("sex", Integer.parseInt(PlayMusicApplication.remoteSex));
		userRecord.put("device_type", deviceType+"");
		userRecord.put("device_name",PlayMusicApplication.remoteDeviceName);
		if(PlayMusicApplication.callStartTime==0){
			userRecord.put("s_time", (int)(System.currentTimeMillis()/1000));
		}else{
			userRecord.put("s_time",PlayMusicApplication.callStartTime);
		}
		userRecord.put("e_time", (int)(System.currentTimeMillis()/1000));
		userRecord.put("is_video", 0);
		userRecord.put("is_voice",1);
		userRecord.put("mode_num", PlayMusicApplication.modeNum);
		userRecord.put("token", UserSession.getInstance(this).getToken());
		Gson gson = new Gson();
		// Nothing is posted without a network connection or while callStartTime is zero.
		if( NetworkUtils.isNetworkAvailable(this) && PlayMusicApplication.callStartTime>0){
			sendCommand(gson.toJson(userRecord).toString());
		}
	}

	@Override
	public void onBackPressed() {
		// The timer text is kept in callDurationText before the state reset and finish.
		EMChatManager.getInstance().endCall();
		callDurationText = callTimer.getText().toString();
		setCallState(0);
		finish();
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// A command looks like "a:X@b:U@motor_num:3@c:T@d:D@e:N@f:S". Each field's value is the
		// text after its first colon, so this example gives uid U, device name D, nickname N and
		// sex S, and field 2 triggers loadModeList(3).
		EMMessage message = (EMMessage) event.getData();
		switch (event.getEvent()) {
		case EventNewCMDMessage: {
			CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
			String cmd = cmdMsgBody.action;
			
			AppLogger.info(TAG, "kaven...收到好友发来的指令;" + cmd);
			String[] sData = cmd.split("@");
			for (int i = 0; i < sData.length; i++) {
				AppLogger.info(TAG, "kaven...name=" + sData[i] + " i=" + i);
			}
			// Messages with fewer than seven fields are ignored, which keeps the index reads below
			// in range.
			if (sData.length < 7) {
				break;
			}
			PlayMusicApplication.remoteUid=sData[1].substring(sData[1].indexOf(":")+1);
			PlayMusicApplication.remoteUserType=sData[3].substring(sData[3].indexOf(":")+1);
			PlayMusicApplication.remoteDeviceName=sData[4].substring(sData[4].indexOf(":")+1);
			PlayMusicApplication.remoteNickname=sData[5].substring(sData[5].indexOf(":")+1);
			PlayMusicApplication.remoteSex=sData[6].substring(sData[6].indexOf(":")+1);
			
			this.userName = sData[1].substring(sData[1].indexOf(":")+1);
			//如果是旋转次数
			if(sData[2].contains("motor_num")){
				String[] motor=sData[2].split(":");
				if (motor.length < 2) {
					break;
				}
				AppLogger.info(TAG, "kaven...deviceId="+motor[1]);
				try {
					loadModeList(Integer.parseInt(motor[1].trim()));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

			}else{
				// Any other field 2 means a mode: its code from field 0 becomes the pending
				// command. The first such message opens the agree flow through RemoteSexUpdater;
				// after that, modes are applied only if the user agreed.
				String tipString = "";
				modeSent=false;
				int index = sData[0].indexOf(":");
				String commandCode = sData[0].substring(index + 1);
				pendingTip = tipString;
				pendingCommand = commandCode;
				if (sData.length > 6) {
					AppLogger.info(TAG, "kaven..onEvent()...isShowAgreeDialog;"+agreeDialogShown);
					if (!agreeDialogShown) {
						AppLogger.info(TAG, "kaven....弹出同意界面 " +"isShowAgreeDialog="+agreeDialogShown);
						runOnUiThread(new RemoteSexUpdater(this));
					} else if (agreed) {
						runOnUiThread(new VoiceReceiveModeUpdater(this, sData, commandCode));
					}else {
						AppLogger.info(TAG, "kaven...好友发来按摩指令，但你拒绝接收");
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
	   * Rebuilds both collections from scratch. Motor count 3 selects default_mode_list and any
	   * other count default_mode_iv_list, and every title gets a list, possibly empty. For titles
	   * [A, B], a mode with classId 2 goes under B, while classId 0 or a value above the title
	   * count fits no title.
	   */
	  private void loadModeList(int deviceId){

			modeClassList.clear();
			modeMap.clear();
		String[] classTitles = getResources().getStringArray(R.array.massage_mode_list_class);
		Collections.addAll(modeClassList, classTitles);//初始化
			Log.e("马达个数", "==============" + deviceId);
			List<ModeType> modeList;
			String modeString;
			if(deviceId==3){
				 modeString = getResources().getString(R.string.default_mode_list);
			}else{
				 modeString = getResources().getString(R.string.default_mode_iv_list);
			}
			 modeList = JsonUtils.parseList(modeString, ModeType.class);

			for(int i=0;i<modeClassList.size();i++){
				List<ModeType> mList=new ArrayList<ModeType>();
				for(int j=0;j<modeList.size();j++){
					ModeType modeType=modeList.get(j);
					if((i+1)==modeType.classId){
						mList.add(modeType);
					}
				}
				modeMap.put(modeClassList.get(i), mList);
			}
	}
	  /**
	   * Sends a stored mode to the device in a fixed order: suspend the current mode, write each
	   * part of the command, then set the sample rate, then the cycle. Each write is retried until
	   * it succeeds, the link state is no longer 2 or three seconds have passed, so a dropped link
	   * ends the loops. The order matters because each part is indexed from 0 and the later two
	   * settings are sent only after all parts.
	   */
	  void sendCommandSequence(String command) {
			// Locking the fragment's class object keeps this sequence from interleaving with any
			// other code that locks the same object.
			synchronized (HBMassageFragment.class) {
				// The whole sequence is given up three seconds after it starts, so writes that keep
				// failing on a live link do not hold the calling thread for ever.
				long deadline = System.currentTimeMillis() + 3000;
				boolean success = false;
				while (!success
						&& (deviceManager.getConnectionState()== BluetoothService.STATE_CONNECTED) && System.currentTimeMillis() < deadline) {
					byte[] cmd1 = DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext());
					success = sendData(cmd1);
				}
				// Parts are split on '|', so "p|q|r" becomes three writes with opcode 0xC and
				// indexes 0, 1 and 2. All loops share one deadline, so once it passes, the
				// remaining writes are skipped.
				String[] array = command.split("\\|");
				success = false;
				for (int i = 0; i < array.length; i++) {
					String m = array[i];
					byte[] cmd3 = DirectiveCommands.getInstance().buildEncryptedCommand(0xC, i, m, getApplicationContext());
					success = false;
					while ((!success)
							&& deviceManager.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
						success = sendData(cmd3);
					}
				}
				success = false;
				while ((!success)
						&& deviceManager.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
					byte[] cmd4 = DirectiveCommands.getInstance().setSampleRateCommand(getApplicationContext());
					success = sendData(cmd4);
				}
				success = false;
				while (!success
						&& deviceManager.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
					byte[] cmd5 = DirectiveCommands.getInstance().setCycleForMode(getApplicationContext());
					success = sendData(cmd5);
				}
			}	     
	 }
	  //发送数据给设备
	 boolean sendData(byte[] data) {
		 // Returns the write result that the retry loops in sendCommandSequence depend on.
		 return deviceManager
					.writeCharacteristic(
							AppConstants.SERVICE_FFF0_ALT_UUID,
							AppConstants.CHAR_FFF3_ALT_UUID, data);
		}
	  /**
	   * Passes the flag to setNotification on the FFF4 characteristic: true enables notifications
	   * and false disables them.
	   */
	  void setMuted(boolean mute) {
			deviceManager.setNotification(
							AppConstants.SERVICE_FFF0_ALT_UUID,
							AppConstants.CHAR_FFF4_UUID, mute);
		}
	/**
     * 初始化传感器
     */
    private void initCommands(){
    	// Does nothing unless the device is connected. It writes level 4 and then three block
    	// commands for indexes 0, 1 and 2 directly, without checking the results.
    	if(deviceManager.getConnectionState()== BluetoothService.STATE_CONNECTED){
    		
    		deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID,
    				 DirectiveCommands.getInstance().setLevelCommand(4));
    		deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID,
   				 DirectiveCommands.getInstance().buildBlockCommand(0, 20, 0, 1));
    		deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID,
     				 DirectiveCommands.getInstance().buildBlockCommand(1, 20, 0, 1));
    		deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID,
     				 DirectiveCommands.getInstance().buildBlockCommand(2, 20, 0, 1));
    		
    	}
    }
	@Override
	public void onData(int resultCode, int dataId, String data, byte[] rawData) {
		// Device callbacks are moved to the UI thread with the result code and raw bytes; the
		// string and data id are dropped.
		runOnUiThread(new CommandDispatchTask2(this,resultCode, rawData));
	}
	void saveSensorData(byte[] data) {
		// Each byte is formatted as a "0x" hex string and decoded back, giving 0 to 255. Byte 0 is
		// never read, so data needs at least six bytes for device 16 and five otherwise.
		String[] sData = new String[data.length];
		for (int i = 0; i < data.length; i++) {
			String s = Integer.toHexString(data[i] & 0xFF);
			sData[i] = "0x" + s;
			sData[i] = sData[i].toUpperCase();
		}
		if (UserSession.getInstance(this).getDeviceId() == 16) {
			Integer gyrosX = Integer.decode(sData[1]);
			Integer gyrosY = Integer.decode(sData[2]);
			Integer gyrosZ = Integer.decode(sData[3]);
			Integer gyrosS1 = Integer.decode(sData[4]);
			Integer gyrosS2 = Integer.decode(sData[5]);
			GZeroRecord record = new GZeroRecord();
			record.setDeviceId(UserSession.getInstance(this).getDeviceId()+"");
			record.setStartDate(new Date().getTime() / 1000);
			record.setPressure1(gyrosX);
			record.setPressure2(gyrosY);
			record.setS_pressure1(gyrosZ);
			record.setS_pressure2(gyrosS1);
			// Values above 127 lose 255 here: 200 becomes -55.
			record.setGyro_motor_Num(gyrosS2 > 127 ? gyrosS2 - 255 : gyrosS2);
			record.setModeId("0");
			record.save();
		} else {
			Integer gyrosX = Integer.decode(sData[1]);
			Integer gyrosY = Integer.decode(sData[2]);
			Integer gyrosZ = Integer.decode(sData[3]);
			Integer gyrosS = Integer.decode(sData[4]);
			ZeroRecord record = new ZeroRecord();
			record.setDeviceId(UserSession.getInstance(this).getDeviceId()+"");
			record.setStartDate(new Date().getTime() / 1000);
			// The axis values lose 256: 0xC8 (200) becomes -56, while the count on the next lines
			// loses only 255.
			record.setGyroX(gyrosX > 127 ? gyrosX - 255 - 1 : gyrosX);
			record.setGyroY(gyrosY > 127 ? gyrosY - 255 - 1 : gyrosY);
			record.setGyroZ(gyrosZ > 127 ? gyrosZ - 255 - 1 : gyrosZ);
			record.setGyrosNum(gyrosS > 127 ? gyrosS - 255: gyrosS);
			record.setModeId("0");
			record.save();
		}
	}
	
	/**
	 * Same layout as showDisconnectDialog, but the buttons use DismissHorizontalDialogListener and
	 * LaunchActivityListener.
	 */
	final void showDisconnectConfirmDialog() {
		final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(
				this).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
		DialogHorizontalView diaolgView = (DialogHorizontalView) window
				.findViewById(R.id.connect_dialog_view);
		diaolgView
				.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right,R.mipmap.connect_diaolg_music_middle_ble);
		TextView diaolgText = (TextView) window
				.findViewById(R.id.connect_dialog_text);
		diaolgText.setText(R.string.hb_fragment_music_disconnect);// 提示文本
		Button cancelButton = (Button) window
				.findViewById(R.id.connect_dialog_cancel);
		DismissHorizontalDialogListener cancelListener = new DismissHorizontalDialogListener(this,
				diaolgView, dialog);
		cancelButton.setOnClickListener(cancelListener);
		Button commitButton = (Button) window
				.findViewById(R.id.connect_dialog_commit);
		commitButton.setOnClickListener(new LaunchActivityListener(this,
				dialog));

	}

	final void uploadUseRecords() {
		
		// Only rows whose flag is "0" are read. The response handlers get these original rows, not
		// the copies built for upload.
		List<UseRecord> useList = DataSupport.where("flag=?", "0").find(UseRecord.class);
		
		int deviceType = UserSession.getInstance(this).getDeviceId();   
		List<UseRecord> useRecordList = null;
		List<PlaneUseRecord> planeList = null;
		
		// Device types 14 to 17 upload PlaneUseRecord entries. For example, start 100 and end 160
		// give use_time 60, and g_times is copied only for type 16, with -1 for the others.
		if(deviceType == 14||deviceType == 15||
				deviceType == 16||deviceType == 17){
			planeList = new ArrayList<PlaneUseRecord>();
			for(UseRecord useRecord : useList){
				PlaneUseRecord plan = new PlaneUseRecord();  
				plan.setUse_time(useRecord.getEnd_time()-useRecord.getStart_time());
				plan.setCutin_times(useRecord.getUse_times());
				plan.setMode_id(useRecord.getMode_id());
				plan.setS_time(useRecord.getStart_time());
				plan.setE_time(useRecord.getEnd_time());
				if(deviceType == 16){
					plan.setG_times(useRecord.getgPressureNum());
				}else{
					plan.setG_times(-1);
				}
				planeList.add(plan);
			}
			// With no unsent rows, the method returns before building a request.
			if (planeList.size() == 0) {
				return;
			}
			
		}else{
			// Other devices upload copies that carry mode_way 0.
			useRecordList = new ArrayList<UseRecord>();
			for (UseRecord record : useList) {
				UseRecord r = new UseRecord();
				r.setMode_type(record.getMode_type());
				r.setMode_id(record.getMode_id());
				r.setMode_name(record.getMode_name());
				r.setMode_way(0);
				r.setStart_time(record.getStart_time());
				r.setEnd_time(record.getEnd_time());
				r.setUse_times(record.getUse_times());
				useRecordList.add(r);
			}
			if (useRecordList.size() == 0) {
				return;
			}
		}
		
		Map<String, Object> userRecord = new HashMap<String, Object>();
		userRecord.put("device_type", UserSession.getInstance(this).getDeviceId());
		userRecord.put("device_id", UserSession.getInstance(this).getDeviceId());
		if(deviceType == 14||deviceType == 15||deviceType == 16||deviceType == 17){
			userRecord.put("userRecordList", planeList);
		}else{
			userRecord.put("userRecordList", useRecordList);
		}
		userRecord.put("token", UserSession.getInstance(this).getToken());
		Gson gson = new Gson();
		if(NetworkUtils.isNetworkAvailable(this)){
			if(deviceType == 14||deviceType == 15||deviceType == 16||deviceType == 17){
				if (planeList.size() != 0) {
					ApiClient.postPlaneUseRecords(this, gson.toJson(userRecord).toString(), new UseRecordResponseHandler(this, useList));
				}
			}else{
				if (useRecordList.size() != 0) {
					ApiClient.postUseRecords(this, gson.toJson(userRecord).toString(), new UseRecordSyncHandler(this, useList));
				}
			}
		}
	}
	
	/**
	 * Unsent orgasm rows are copied with mode type, mode id, date and count only; with none,
	 * nothing is built or posted, and posting also needs a network connection.
	 */
	final void uploadOrgasmRecords() {//上传高潮数据
		List<OrgasmRecord> useList = DataSupport.where("flag=?", "0").find(OrgasmRecord.class);
		List<OrgasmRecord> useRecordList = new ArrayList<OrgasmRecord>();
		for (OrgasmRecord record : useList) {
			OrgasmRecord r = new OrgasmRecord();
			r.setMode_type(record.getMode_type());
			r.setMode_id(record.getMode_id());
			r.setOrgasm_date(record.getOrgasm_date());
			r.setOrgasm_times(record.getOrgasm_times());
			useRecordList.add(r);
		}
		if (useRecordList.size() == 0) {
			return;
		} 
			Map<String, Object> userRecord = new HashMap<String, Object>();
			userRecord.put("device_type", UserSession.getInstance(this).getDeviceId());
			userRecord.put("device_id", UserSession.getInstance(this).getDeviceId());
			userRecord.put("orgasmRecordList", useRecordList);
			userRecord.put("token", UserSession.getInstance(this).getToken());
			Gson gson = new Gson();
			if(NetworkUtils.isNetworkAvailable(this)){
				ApiClient.postOrgasmRecords(this, gson.toJson(userRecord).toString(), new OrgasmRecordResponseHandler(this, useList));
			}		
	}
}
