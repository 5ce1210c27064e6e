/*
 * Lists the custom modes stored for the current user and device address, and lets a tap start or
 * stop a mode on the Bluetooth device. An edit toggle switches the adapter into edit-all mode, and
 * the add button opens the drawing screen. onCreate builds the views and shows a loading dialog,
 * and each onResume registers this activity for device data and requests the mode list through
 * HttpApi. Starting a mode turns notifications on and sends a retried write sequence. Stopping a
 * mode, or destroying the screen, suspends the device, turns notifications off and starts
 * ZeroRecordToUseRecord; destruction also uploads use and orgasm records whose flag is still "0".
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galledex.adapter.CustomModeAdapter;
import com.galledex.bean.UpModeType;
import com.galledex.beans.ModeType;
import com.galledex.beans.PlaneUseRecord;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.db.CustomModeType;
import com.galledex.db.GZeroRecord;
import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.db.ZeroRecord;
import com.galledex.db.ZeroRecordToUseRecord;
import com.galledex.fragment.HBMassageFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpApi;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DeviceUtils;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.IdGenerator;
import com.galledex.utils.JsonUtils;
import com.galledex.utils.NetworkUtils;
import com.galledex.utils.UserSession;
import com.galledex.views.DialogHorizontalView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 自定义模式列表
 */
public class CustomListActivity extends SwipeBackActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener , BluetoothService.DataListener

{
	
    private static final String TAG = "CustomListActivity" ;
	/**
	 * This is the same list instance handed to CustomModeAdapter in initViews, so it must be
	 * changed in place (clear/add) rather than reassigned, or the adapter keeps showing the old
	 * list.
	 */
	ArrayList<CustomModeType> customModes; // 自定义模式

    private PlayMusicApplication app;

	/**
	 * Rebuilt from customModes by reloadCustomModes and sent as mode_list by uploadModeList.
	 */
	private List<UpModeType> upModes; // 用于向服务端上传当前模式列表

	/**
	 * Cancelling it is handled by CustomListCancelListener; onDestroy dismisses it if it is still
	 * showing.
	 */
	Dialog loadingDialog;
	boolean loaded;
	
	/** 蓝牙控制中心 */
	private BluetoothService connectionManager;
	
	/** 用户会话数据 **/
	private UserSession deviceInfo;

	private Button editButton = null;
	private boolean editMode = false;

	private View addLayout; // 添加模式布局
	private TextView addHint = null;
	private ListView listView = null;
	CustomModeAdapter listAdapter = null;

	private int pendingPosition = -1;
	// 当前选中的模式
	private int selectedPosition = -1;
	// 当前执行的模式名称
	private String currentModeName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        AppLogger.debug(TAG, "alden...onCreate()" );
		// A shared singleton, so the data listener set in onResume replaces whatever listener
		// another screen registered.
		connectionManager = BluetoothService.getInstance();
		
		setContentView(R.layout.hb_activity_massage_custom_list);
		deviceInfo = UserSession.getInstance(this);

		
		customModes = new ArrayList<CustomModeType>();
		upModes = new ArrayList<UpModeType>();
		
		app = PlayMusicApplication.getInstance();
        
		// initViews must run before anything that touches listAdapter, since reloadCustomModes
		// calls notifyDataSetChanged on it.
		initViews();
		loadingDialog = DialogUtils.createLoadingDialog(this, R.string.hb_fragmrnt_statistics_loading);
		loadingDialog.setOnCancelListener(new CustomListCancelListener(this));
		loaded = true;
		
		loadingDialog.show();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Re-registered on every resume so onData reaches this screen again after another screen
		// has taken the listener.
		connectionManager.setDataListener(this);
		// Despite its name, this posts device and token data to HttpApi.getCustomModes, and the
		// reply is handled by CustomListLoadHandler.
		uploadDeviceInfo();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}


	@Override
	protected void onDestroy()
	{
        // Sends the suspend command first, so the device stops the running mode before the screen
        // goes.
        resetSelection();
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		setStateFlag(false);
		// Uses the name of the last mode started here; it stays "" if no mode was started.
		ZeroRecordToUseRecord zeroRecordToUseRecord = new ZeroRecordToUseRecord(CustomListActivity.this, 4, 
				currentModeName);
		zeroRecordToUseRecord.start();
		// Both uploads send nothing when there are no unflagged rows or no network.
		uploadUseRecords();
		uploadOrgasmRecords();
        super.onDestroy();
		
	}

	/**
	 * 初始化视图控件
	 */
	private void initViews()
	{
		addHint = (TextView) findViewById(R.id.hb_activity_massage_custom_list_add_hint);

		findViewById(R.id.hb_activity_massage_custom_list_back).setOnClickListener(this);

		// 编辑按钮
		editButton = (Button) findViewById(R.id.hb_activity_massage_custom_list_edit);
		editButton.setOnClickListener(this);
		// 添加模式布局
		addLayout = (View) findViewById(R.id.hb_activity_massage_custom_list_add_layout);
		// 添加模式按钮
		findViewById(R.id.hb_activity_massage_custom_list_add_btn).setOnClickListener(this);

		listView = (ListView) findViewById(R.id.hb_activity_massage_custom_list_view);
		listView.setOnItemClickListener(this);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listAdapter = new CustomModeAdapter(this, customModes);
		listView.setAdapter(listAdapter);
		
		listAdapter.setListener(new CustomListItemClickListener(this));
		
	}

	/**
	 * 删除预置模式
	 * 
	 * @param customModeId
	 */
	final void deleteCustomMode(String customModeId)
	{
		// The JSON body carries the mode id and the session token; the handler also gets the id so
		// it can tell which mode the reply is for.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", customModeId);
		params.put("token", deviceInfo.getToken());
		Gson gson = new Gson();
		String jsonParams = gson.toJson(params).toString();
		HttpApi.deleteCustomMode(CustomListActivity.this, jsonParams, new CustomDeleteHandler(this, customModeId));

	}

	/**
	 * 向服务器提交上传设备信息
	 */
	private void uploadDeviceInfo()
	{
		Map<String, Object> params = new HashMap<String, Object>();
		// Both device_type and device_id are filled from getDeviceId, the same as in the other
		// requests here.
		params.put("device_type", deviceInfo.getDeviceId());
		params.put("device_id", deviceInfo.getDeviceId());
		params.put("token", deviceInfo.getToken());
		Gson gson = new Gson();
		String jsonParams = gson.toJson(params).toString();
		HttpApi.getCustomModes(CustomListActivity.this, jsonParams, new CustomListLoadHandler(this));

	}

	final void uploadUseRecords() {
		int deviceType;
		// Only rows with flag "0" are read, and the handlers receive these database rows rather
		// than the copies built below.
		List<UseRecord> useRecords = DataSupport.where("flag=?","0").find(UseRecord.class);
		List<PlaneUseRecord> planeUseRecords = null;
		List<UseRecord> useRecordList = null;
		deviceType = UserSession.getInstance(this).getDeviceId();

		// Device ids 14 to 17 use the PlaneUseRecord format; every other id uses the UseRecord
		// format.
		if (deviceType == 14 || deviceType == 15 || deviceType == 16 || deviceType == 17) {//平面按摩

			planeUseRecords = new ArrayList<PlaneUseRecord>();
			for (UseRecord useRecord : useRecords) {
				PlaneUseRecord planeUseRecord = new PlaneUseRecord();
				// Duration is end minus start, e.g. start 1000 and end 1600 give a use_time of
				// 600.
				planeUseRecord.setUse_time(useRecord.getEnd_time() - useRecord.getStart_time());
				planeUseRecord.setCutin_times(useRecord.getUse_times());
				planeUseRecord.setMode_id(useRecord.getMode_id());
				planeUseRecord.setS_time(useRecord.getStart_time());
				planeUseRecord.setE_time(useRecord.getEnd_time());
				if (deviceType == 16){//如果是G点设备
					// Only device id 16 reports gPressureNum; the other three ids send -1 in its
					// place.
					planeUseRecord.setG_times(useRecord.getgPressureNum());
				}else {
					planeUseRecord.setG_times(-1);
				}

				planeUseRecords.add(planeUseRecord);
			}
			// With no unflagged rows, return before any request is built.
			if (planeUseRecords.size() == 0) {
				return;
			}
		}else {
			useRecordList = new ArrayList<UseRecord>();
			for (UseRecord useRecord : useRecords) {
				UseRecord useRecord1 = new UseRecord();
				useRecord1.setMode_type(useRecord.getMode_type());
				useRecord1.setMode_id(useRecord.getMode_id());
				useRecord1.setMode_name(useRecord.getMode_name());
				// Each uploaded copy has mode_way set to 0, whatever the stored row holds.
				useRecord1.setMode_way(0);
				useRecord1.setStart_time(useRecord.getStart_time());
				useRecord1.setEnd_time(useRecord.getEnd_time());
				useRecord1.setUse_times(useRecord.getUse_times());
				useRecordList.add(useRecord1);
			}
			if (useRecordList.size() == 0) {
				return;
			}
		}
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("device_type", UserSession.getInstance(this).getDeviceId());
		params.put("device_id", UserSession.getInstance(this).getDeviceId());
		if (deviceType == 14 || deviceType == 15 || deviceType == 16 || deviceType == 17) {//平面按摩
			params.put("userRecordList", planeUseRecords);
		}else {
			params.put("userRecordList", useRecordList);
		}
		params.put("token", UserSession.getInstance(this).getToken());
		Gson gson = new Gson();
		String jsonParams = gson.toJson(params).toString();
		// When offline nothing is sent and the rows are left as they are, so a later call finds
		// them again.
		if (NetworkUtils.isNetworkAvailable(this)) {
			if (deviceType == 14 || deviceType == 15 || deviceType == 16 || deviceType == 17) {//平面按摩
				if (planeUseRecords.size() != 0) {
					HttpApi.uploadPlaneUseRecords(this, jsonParams, new CustomUseRecordUploadHandler(this, useRecords));
				}
			}else {
				if (useRecordList.size() != 0) {
					HttpApi.uploadUseRecords(this, jsonParams, new CustomUseRecordUploadLogHandler(this, useRecords));
				} }

		}

	}

	final void uploadOrgasmRecords() {
		// Same pattern as uploadUseRecords: read unflagged rows, copy four fields each, and post
		// only when the list is non-empty and the network is up.
		List<OrgasmRecord> orgasmRecords = DataSupport.where("flag=?","0").find(OrgasmRecord.class);
		List<OrgasmRecord> upOrgasmRecords = new ArrayList<OrgasmRecord>();

		for (OrgasmRecord useRecord : orgasmRecords) {
			OrgasmRecord useRecord1 = new OrgasmRecord();
			useRecord1.setMode_type(useRecord.getMode_type());
			useRecord1.setMode_id(useRecord.getMode_id());
			useRecord1.setOrgasm_date(useRecord.getOrgasm_date());
			useRecord1.setOrgasm_times(useRecord.getOrgasm_times());
			upOrgasmRecords.add(useRecord1);
		}
		if (upOrgasmRecords.size() != 0) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("device_type", UserSession.getInstance(this).getDeviceId());
			params.put("device_id", UserSession.getInstance(this).getDeviceId());
			params.put("orgasmRecordList", upOrgasmRecords);
			params.put("token", UserSession.getInstance(this).getToken());
			Gson gson = new Gson();
			String jsonParams = gson.toJson(params).toString();
			if (NetworkUtils.isNetworkAvailable(this)) {
				// The handler gets the original database rows, not the copies sent in the body.
				HttpApi.uploadOrgasmRecords(this, jsonParams, new OrgasmRecordUploadHandler2(this, orgasmRecords));
			}
		}
	}


	/**
	 * 从数据库里面读取模式数据
	 */
	final void reloadCustomModes()
	{
		// Cleared and refilled in place because the adapter holds this exact list.
		customModes.clear();
		// Modes are scoped to both the user id and the device address, so each device shows its
		// own list.
		List<CustomModeType> modes = DataSupport.where("userId=? and deviceId=?",
		        deviceInfo.getUserId(), deviceInfo.getDeviceAddress()).find(CustomModeType.class);
		customModes.addAll(modes);
		// 建立模式上传列表; emptied here too, so with no modes stored the upload sends none.
		upModes.clear();
		if (customModes.size() > 0)
		{
			// 按照列表排序
			Collections.sort(customModes, new CustomModeTimeComparator(this));

			for (int index = 0; index < customModes.size(); ++index)
			{
				UpModeType upMode = new UpModeType();
				upMode.mode_id = customModes.get(index).getModeId();
				upMode.mode_name = customModes.get(index).getModeName();
				upMode.mode_val = customModes.get(index).getModeCmd();
				// cross_time is the insert time and save_time is five more, e.g. an insertTime of
				// 1000 gives 1000 and 1005.
				upMode.cross_time = customModes.get(index).getInsertTime();
				upMode.save_time = customModes.get(index).getInsertTime() + 5L;
				upModes.add(upMode);

			}
		}
		// Needed because the list was changed in place.
		listAdapter.notifyDataSetChanged();
	}

	// 从资源中读取默认的模式数据
	private void loadDefaultModes()
	{

		String defaultModeList = null;
		// Type codes 2, 3 and 4 each select their own default list resource; any other code falls
		// back to default_mode_list.
		int deviceTypeB = DeviceUtils.mapTypeCodeB(deviceInfo.getDeviceId());
		switch (deviceTypeB) {
			case 2:
				defaultModeList = getResources().getString(R.string.default_mode_iv_list);
				AppLogger.debug(TAG, "alden....iv系列产品");
				break;
			case 3:
				defaultModeList = getResources().getString(R.string.default_mode_banana_list);
				AppLogger.debug(TAG, "alden...巴娜震动棒");
				break;
			case 4:
				defaultModeList = getResources().getString(R.string.default_mode_lava_list);
				AppLogger.debug(TAG, "alden...猎鹰飞机杯");
				break;
			default:
				defaultModeList = getResources().getString(R.string.default_mode_list);
				AppLogger.debug(TAG, "alden...其他产品");
				break;
		}
		// Only entries with classId 1 become custom modes. Each one gets a fresh generated id and
		// the current time, is saved to the database and is appended to customModes without
		// notifying the adapter.
		List<ModeType> defaultModes = JsonUtils.parseList(defaultModeList,
		        ModeType.class);
		for (int i = 0; i < defaultModes.size(); ++i)
		{
			if (defaultModes.get(i).classId == 1)
			{
				CustomModeType customModeType = new CustomModeType();
				customModeType.setUserId(deviceInfo.getUserId());
				customModeType.setDeviceId(deviceInfo.getDeviceAddress());
				customModeType.setModeId(IdGenerator.generateId());
				customModeType.setModeName(defaultModes.get(i).modeName);
				customModeType.setClassId(1);
				customModeType.setModeCmd(defaultModes.get(i).modeCommand);
				customModeType.setInsertTime(System.currentTimeMillis());
				customModeType.save();
				customModes.add(customModeType);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
        // Every click, including back, first stops the running mode and clears the highlight.
        resetSelection();
		switch (v.getId())
		{
		// 返回按钮
		case R.id.hb_activity_massage_custom_list_back:
            onBackPressed();
			break;
		// 编辑按钮
		case R.id.hb_activity_massage_custom_list_edit:
			// Editing is allowed only while connected; otherwise the disconnect dialog is shown
			// and the mode is left unchanged.
			if (connectionManager.getConnectionState() != BluetoothService.STATE_CONNECTED)
			{
				showDisconnectDialog();
				return;
			}
			// editMode true means the list is currently in edit-all mode, so this branch leaves it
			// and shows the add layout again.
			if (editMode)
			{
				// 变成“编辑”
				editButton.setText(R.string.hb_massage_custom_list_edit);
				// 显示增加模式
				addLayout.setVisibility(View.VISIBLE);
				listAdapter.setEditAll(false);
			}
			else
			{
				// 变成完成
				addLayout.setVisibility(View.GONE);
				editButton.setText(R.string.hb_massage_custom_list_edit_complete);
				listAdapter.setEditAll(true);
			}
			editMode = !editMode;

			break;
		// 增加模式按钮
		case R.id.hb_activity_massage_custom_list_add_btn:
			// 手动绘制
			 Intent drawModel = new Intent(this, DrawModelActivity.class);
			 // Request code 1001 is the one onActivityResult checks for a drawn mode.
			 drawModel.putExtra("type", 0);
			 drawModel.putExtra("dataNum", "data00000");
			 startActivityForResult(drawModel, 1001);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id)
	{
		// Set to the current time in whole seconds as a string, before the connection check, so a
		// refused tap also updates it.
		PlayMusicApplication.playStartTime = (int) (System.currentTimeMillis()/1000) +"";
		if ( connectionManager.getConnectionState() != BluetoothService.STATE_CONNECTED ) {
			showDisconnectDialog();
			return;
		}
		// Tapping the selected row again stops it, and the position goes back to -1.
		if (position == selectedPosition)
		{
			selectedPosition = -1;
			// 复位
			resetSelection();
            setStateFlag(false);
            ZeroRecordToUseRecord zeroRecordToUseRecord = new ZeroRecordToUseRecord(CustomListActivity.this, 4,
                    currentModeName);
            zeroRecordToUseRecord.start();
            
		}
		else
		{
            // Notifications are enabled before the command sequence is written.
            setStateFlag(true);
			selectedPosition = position;
			CustomModeType mode = customModes.get(selectedPosition);
			currentModeName = mode.getModeName();
			// sendCommand runs on this calling thread and can hold it for up to three seconds
			// while writes are retried.
			sendCommand(mode.getModeCmd());
		}
		// -1 tells the adapter to highlight no row.
		listAdapter.setSelectedPosition(selectedPosition);
	}

	private void readAddHint()
	{
		getResources().getString(R.string.hb_massage_custom_list_add_hint);
	}

	/**
	 * 返回事件的处理函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// A result with no data Intent is ignored for every request code.
		if (intent == null)
		{
			return;
		}
		String modeName;
		String command;
		ModeType defaultModeType;
		switch (requestCode)
		{
		// 手动编辑
		case 1001:
			defaultModeType = (ModeType) intent.getParcelableExtra("result");
			readAddHint();
			break;
		case 1002:

			modeName = intent.getStringExtra("modeName");
			command = intent.getStringExtra("command");
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Selection is reset after super.onBackPressed, so the device still gets the suspend write
		// as the screen closes.
		super.onBackPressed();
        resetSelection();
	}

	// 切换设备通知状态
	private void setStateFlag(boolean enable) {
		// The same characteristic is switched on when a mode starts and off when it stops or the
		// screen is destroyed.
		connectionManager.setNotification(AppConstants.SERVICE_FFF0_ALT_UUID,
				AppConstants.NOTIFY_CHAR_UUID, enable);
	}


	// 向服务器提交当前模式列表
	public void uploadModeList()
	{
        // Reloading first makes upModes match what is stored in the database right now.
        reloadCustomModes();
		// 向服务器提交数据
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("device_id", deviceInfo.getDeviceId());
		params.put("device_type", deviceInfo.getDeviceId());
		params.put("mode_list", upModes);
		params.put("token", deviceInfo.getToken());
		Gson gson = new Gson();
		String jsonParams = gson.toJson(params).toString();
		if (NetworkUtils.isNetworkAvailable(this))
		{
			// Without a network nothing is sent, and nothing here retries later.
			HttpApi.uploadCustomModes(this, jsonParams, new CustomListResponseHandler(this));
		}
	}

	private void sendCommand(String command)
	{
		AppLogger.debug(TAG,"alden...sendCommandToDevice()...cmd="+command+" productNum="+deviceInfo.getMotorNum()) ;
		DirectiveCommands sequenceCommands = DirectiveCommands.getInstance();
		// Locking on HBMassageFragment.class stops this sequence from interleaving with any other
		// code that writes while holding the same lock.
		synchronized (HBMassageFragment.class)
		{
			// The whole sequence is given up three seconds after it starts, so writes that keep
			// failing on a live link do not hold the calling thread for ever.
			long deadline = System.currentTimeMillis() + 3000;
			boolean sendSuccess = false;
			// Each write is retried until it succeeds, the connection leaves state 2 or the
			// deadline passes.
			while (sendSuccess == false && connectionManager.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
				sendSuccess = writeBytes(sequenceCommands.suspendTemporaryMode2(CustomListActivity.this));
			}
			AppLogger.debug(TAG,"alden...sendCommandToDevice()...sendSuccess11="+sendSuccess) ;
			// The command is split on '|' and each piece is sent as its own frame with its index,
			// e.g. "a|b|c" gives frames 0, 1 and 2.
			String[] cmds = command.split("\\|");
			for (int i = 0; i < cmds.length; i++) {
				// Frame type is 6, or 12 when the session reports three motors.
				int frameType = 6;
				if (deviceInfo.getMotorNum() == 3) {
					frameType = 12;
				}
				byte[] bytes = sequenceCommands.buildEncryptedCommand(frameType,i,cmds[i],CustomListActivity.this);
				sendSuccess = false;
				// Once the deadline has passed, every remaining loop ends without trying, so the
				// later frames and setup commands are skipped.
				while (sendSuccess == false &&  connectionManager.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
					sendSuccess = writeBytes(bytes);
				}
			}
			AppLogger.debug(TAG,"alden...sendCommandToDevice()...sendSuccess22="+sendSuccess) ;
			sendSuccess = false;
			while (sendSuccess == false && connectionManager.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
				// After the mode frames, the sample-rate command and then the cycle command are
				// sent, each with the same retry rule.
				sendSuccess = writeBytes(sequenceCommands.setSampleRateCommand(CustomListActivity.this));
			}
			AppLogger.debug(TAG,"alden...sendCommandToDevice()...sendSuccess333="+sendSuccess) ;
			sendSuccess = false;
			while (sendSuccess == false && connectionManager.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
				sendSuccess = writeBytes(sequenceCommands.setCycleForMode(CustomListActivity.this));
			}
			AppLogger.debug(TAG, "alden...sendCommandToDevice()...sendSuccess44=" + sendSuccess);

		}
	}
	
	private boolean writeBytes(byte[] bytes) {
		// Writes to CHAR_FFF3_ALT_UUID and returns whether BluetoothService reported the write as
		// successful.
		boolean writeSuccess = connectionManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID,
				AppConstants.CHAR_FFF3_ALT_UUID, bytes);
		return writeSuccess;
	}

    // 重置选择
	private void resetSelection()
	{
        // A single write with its result ignored, unlike the retried writes in sendCommand; it
        // uses the application context.
        writeBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
        selectedPosition = -1;
        // Guards against a call before initViews has created the adapter.
        if(listAdapter != null){
            listAdapter.setSelectedPosition(selectedPosition);
        }
	}

	final void showDisconnectDialog() {
		// The dialog is shown first, and its window content is then replaced with the custom
		// layout.
		final AlertDialog diaolg = new AlertDialog.Builder(this).create();//创建对话框
		diaolg.show();// 显示对话框
		diaolg.setCanceledOnTouchOutside(false);
		Window window = diaolg.getWindow();// 获取窗口对象
		window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);//为确认框设置内容
		DialogHorizontalView flsview = (DialogHorizontalView)window.findViewById(R.id.connect_dialog_view);
		flsview.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle_ble);
		TextView tv = (TextView)window.findViewById(R.id.connect_dialog_text);
		tv.setText(R.string.hb_fragment_music_disconnect);
		Button cancel = (Button)window.findViewById(R.id.connect_dialog_cancel);
		// Both buttons receive the dialog so their handlers can act on it.
		cancel.setOnClickListener(new CustomListDialogClickListener(this,flsview,diaolg));

		Button commit = (Button)window.findViewById(R.id.connect_dialog_commit);
		commit.setOnClickListener(new CustomListLaunchClickListener(this, diaolg));
	}

	@Override
	public void onData(int index, int type, String address, byte[] data) {
		// Device data is passed to the UI thread with its index and bytes; the address and type
		// are not forwarded.
		runOnUiThread(new CustomListRunnable(this, index, data));
	}


	final void saveSensorRecord(byte[] bytes) {
		// Each byte becomes an unsigned hex string and is then decoded back, e.g. byte -56 gives
		// 200, then "0XC8", then 200 again.
		String[] dec = new String[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			dec[i] = "0x" + Integer.toHexString(0xFF & bytes[i]);
			dec[i] = dec[i].toUpperCase();
		}
		// Reads bytes 1 to 5 for device id 16 and bytes 1 to 4 otherwise, so shorter arrays throw;
		// byte 0 is never read.
		if ( UserSession.getInstance(this).getDeviceId() == 16){
			int gX = Integer.decode(dec[1]);
			int gY = Integer.decode(dec[2]);
			int gZ = Integer.decode(dec[3]);
			int gSpeed = Integer.decode(dec[4]);
			int gWarningZ = Integer.decode(dec[5]);
			GZeroRecord gZeroRecord = new GZeroRecord();
			gZeroRecord.setDeviceId(UserSession.getInstance(this).getDeviceId() + "");
			gZeroRecord.setStartDate(new Date().getTime() / 1000);
			gZeroRecord.setPressure1(gX);
			gZeroRecord.setPressure2(gY);
			gZeroRecord.setS_pressure1(gZ);
			gZeroRecord.setS_pressure2(gSpeed);
			// Values above 127 have 255 subtracted, e.g. 200 becomes -55.
			gZeroRecord.setGyro_motor_Num(gWarningZ > 127 ? gWarningZ - 255 : gWarningZ);
			gZeroRecord.setModeId("0");
			gZeroRecord.save();
		}else {
			int gX = Integer.decode(dec[1]);
			int gY = Integer.decode(dec[2]);
			int gZ = Integer.decode(dec[3]);
			int gSpeed = Integer.decode(dec[4]);
			ZeroRecord zeroRecord = new ZeroRecord();
			zeroRecord.setDeviceId(UserSession.getInstance(this).getDeviceId() + "");
			zeroRecord.setStartDate(new Date().getTime() / 1000);
			// Values above 127 have 256 subtracted, which reads the byte as signed, e.g. 200
			// becomes -56.
			zeroRecord.setGyroX(gX > 127 ? gX - 255 - 1 : gX);
			zeroRecord.setGyroY(gY > 127 ? gY - 255 - 1 : gY);
			zeroRecord.setGyroZ(gZ > 127 ? gZ - 255 - 1 : gZ);
			// The speed byte has 255 subtracted instead of 256, e.g. 200 becomes -55.
			zeroRecord.setGyrosNum(gSpeed > 127 ? gSpeed - 255 : gSpeed);
			zeroRecord.setModeId("0");
			zeroRecord.save();
		}
	}

}
