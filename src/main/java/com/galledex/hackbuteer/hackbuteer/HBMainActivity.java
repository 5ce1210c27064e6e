/*
 * Hosts the main tabbed screen for a connected Bluetooth device: on creation it sends two setup
 * commands, sets agent flags in preferences, loads the saved display-mode list through DbManager
 * and requests the model list over HTTP. Database results return through onDataLoaded, which
 * decides how to read each one from the shared requestState field, so loadDisplayModes and
 * onBackPressed set that field before issuing their requests. The loaded mode list drives
 * setupFragments, which picks the tab set by device type. Pressing back stops playback, loads
 * pending use and orgasm records for upload and disconnects the device.
 */
package com.galledex.hackbuteer.hackbuteer;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.galledex.hackbuteer.Base.BaseFragment;
import com.galledex.hackbuteer.Base.BaseFragmentActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.Fragments.HBFeelControlFragment;
import com.galledex.hackbuteer.hackbuteer.Fragments.HBInteraction;
import com.galledex.hackbuteer.hackbuteer.Fragments.HBMassageFragment;
import com.galledex.hackbuteer.hackbuteer.Fragments.HBMineFragment;
import com.galledex.hackbuteer.hackbuteer.Fragments.HBSocialContact;
import com.galledex.hackbuteer.hackbuteer.command.CommandBuilder;
import com.galledex.hackbuteer.hackbuteer.config.AppConstants;
import com.galledex.hackbuteer.hackbuteer.bean.DisplayModeList;
import com.galledex.hackbuteer.hackbuteer.bean.ModeType;
import com.galledex.hackbuteer.hackbuteer.bean.OrgasmRecord;
import com.galledex.hackbuteer.hackbuteer.bean.OrgasmRecordUpload;
import com.galledex.hackbuteer.hackbuteer.bean.UseRecord;
import com.galledex.hackbuteer.hackbuteer.bean.UseRecordUpload;
import com.galledex.hackbuteer.hackbuteer.dao.DisplayModeDao;
import com.galledex.hackbuteer.hackbuteer.dao.OrgasmRecordDao;
import com.galledex.hackbuteer.hackbuteer.dao.UseRecordDao;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.hackbuteer.update.http.HttpPostTask;
import com.galledex.lib.util.DeviceInfo;
import com.galledex.lib.util.JsonUtils;
import com.galledex.lib.util.PhoneInfo;
import com.galledex.lib.bluetooth.BluetoothScanResult;
import com.galledex.lib.bluetooth.BluetoothSender;
import com.galledex.lib.db.DbCallback;
import com.galledex.lib.db.DbManager;
import com.galledex.lib.http.HttpClient;
import com.google.gson.Gson;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HBMainActivity extends BaseFragmentActivity implements DbCallback {
	
	private final String logTag = "HBMainActivity";

	/**
	 * Holds the most recently created instance, assigned in onCreate.
	 */
	public static HBMainActivity instance = null;

    /**
     * Values of requestState; onDataLoaded switches on them to decide whether a result is a mode
     * list, a use-record list or an orgasm-record list.
     */
    private final int stateLoadModes = 0;
    private final int stateUseRecords = 1;
    private final int stateOrgasmRecords = 2;

	public FragmentSwitcher fragmentSwitcher;
    private PlayMusicApplication application;

	List<BaseFragment> fragments = null;
	private BluetoothScanResult
		bluetoothDevice = new BluetoothScanResult();

	int selectedIndex = 0;
	private HBMassageFragment massageFragment = null;
	private HBInteraction interactionFragment = null;

	private HBFeelControlFragment feelControlFragment = null;

    /**
     * Stays -1 until the first request is issued; a result arriving in that state falls to the
     * default branch of onDataLoaded and is ignored.
     */
    private int requestState = -1;

    /**
     * The retry loops in sendDataSegments continue only while this is true; the constructor sets
     * it.
     */
    private boolean running;

	public HBMainActivity() {
		super();

        running = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;

		setContentView(R.layout.hb_activity_main);

        SystemBarTintManager mTintManager = new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setNavigationBarTintEnabled(true);
        mTintManager.setTintResource(R.color.black_deep);

		// Name and address come from the launching intent's "name" and "address" extras; a missing
		// extra gives null.
		Intent intent = this.getIntent();
		this.bluetoothDevice.setName(intent.getStringExtra("name"));
		this.bluetoothDevice.setAddress(intent.getStringExtra("address"));

        application = (PlayMusicApplication)getApplication();
        // Added to the application's activity list here and removed again in onDestroy.
        application.activityList.add(this);

        // Setup commands go out before the mode load and the model request; sendInitialCommands
        // does not check whether its writes succeeded.
        sendInitialCommands();

        loadDisplayModes();

        requestModelList();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        application.activityList.remove(this);
    }

    private void setupFragments(ArrayList<DisplayModeList> displayModeList) {
		fragments = new ArrayList<BaseFragment>();

		// Device types 1, 2 and 3 get the massage and interaction tabs with the interaction radio
		// group; any other value gets the massage and feel-control tabs with the plain radio
		// group. Either way four fragments result: index 0 massage, 1 interaction or feel control,
		// 2 social, 3 mine.
		int item = UserSettings.getInstance(getApplicationContext()).getDeviceType();

        Bundle data = new Bundle();
        data.putParcelableArrayList("DisplayModeList", displayModeList);

		if (item == 1 || item ==2 || item == 3) {

			massageFragment = new HBMassageFragment();
            massageFragment.setArguments(data);

			interactionFragment = new HBInteraction();
		}
		else {
            massageFragment = new HBMassageFragment();
            massageFragment.setArguments(data);
		}

        // The social tab gets its own Bundle holding the same mode list as the massage tab.
        HBSocialContact socialFragment = new HBSocialContact();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("DisplayModeList",displayModeList);
        socialFragment.setArguments(bundle);
		if (item == 1 || item == 2 || item == 3) {
            fragments.add(massageFragment);
			fragments.add(interactionFragment);
		}
		else {
            fragments.add(massageFragment);

			feelControlFragment = new HBFeelControlFragment();
			fragments.add(feelControlFragment);
		}

        fragments.add(socialFragment);
        fragments.add(new HBMineFragment());

		RadioGroup radioGroup = (RadioGroup)findViewById(R.id.hb_activity_main_radio_group);
		RadioGroup radioInteractionGroup = (RadioGroup)findViewById(R.id.hb_activity_main_radio_group_interaction);

		if (item == 1 || item ==2 || item == 3) {
			radioInteractionGroup.setVisibility(View.VISIBLE);
			radioGroup.setVisibility(View.GONE);

			fragmentSwitcher = new FragmentSwitcher(this, fragments, radioInteractionGroup, R.id.hb_activity_main_content);

		}else{

			radioGroup.setVisibility(View.VISIBLE);
			radioInteractionGroup.setVisibility(View.GONE);
			fragmentSwitcher = new FragmentSwitcher(this, fragments, radioGroup, R.id.hb_activity_main_content);
		}

        // Each time fragments are built, after the switcher exists, the invite listener is
        // registered; only the first call adds it.
        HBSocialContact.registerInviteListener();
        fragmentSwitcher.setCallback(new ModeListCallback(this));
	}

    /**
     * Converts each pending UseRecord to its upload form, turning the three date fields into
     * strings with String.valueOf. The list is wrapped with phone and device identifiers and an
     * empty sessionId, then posted as Gson JSON under the single form key jsonData on a new
     * thread. The original records are passed to UseRecordCallback.
     */
    private void uploadUseRecords(List<UseRecord> recordList) {
        List<UseRecordUpload> useRecordList = new ArrayList<UseRecordUpload>();
        for(UseRecord useRecord : recordList) {
            UseRecordUpload record = new UseRecordUpload();
            record.modeId = useRecord.modeId;
            record.modeType = useRecord.modeType;
            record.changeDate = String.valueOf(useRecord.changeDate);
            record.endDate = String.valueOf(useRecord.endDate);
            record.startDate = String.valueOf(useRecord.startDate);
            record.useTimes = useRecord.useTimes;

            useRecordList.add(record);
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobileIMEI", PhoneInfo.getInstance(this).getImei());
        map.put("sessionId", "");
        map.put("userId", DeviceInfo.getInstance(this).getUserId());
        map.put("deviceId", DeviceInfo.getInstance(this).getDeviceId());
        map.put("userRecordList", useRecordList);

        Gson gson = new Gson();

        Map<String, String> ajax = new HashMap<String, String>();
        ajax.put("jsonData", gson.toJson(map));

        new Thread(new HttpPostTask(ajax, this,
                null,
                new UseRecordCallback(this, recordList),
                "/api.php?m=Hsqapi_2_0&a=uploadForeplayRecode"
        )).start();
    }

	/**
	 * Returns the write result, which is what the retry loops in sendDataSegments test to decide
	 * whether to send again.
	 */
	private boolean sendBytes(byte[] command) {
		return BluetoothSender.getInstance(this).write(
				AppConstants.serviceUuid,
				AppConstants.characteristicUuid,
				command);
	}

	private void sendInitialCommands() {

        BluetoothSender.getInstance(this).write(AppConstants.serviceUuid,
                AppConstants.characteristicUuid,
                CommandBuilder.getInstance().buildCommand(3));

        BluetoothSender.getInstance(this).write(AppConstants.serviceUuid,
                AppConstants.characteristicUuid,
                CommandBuilder.getInstance().buildSettingCommand(0));

        // Both flags are set to 1 in the private agentDB preferences; commit writes synchronously
        // on the calling thread.
        SharedPreferences preferences = getSharedPreferences("agentDB", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("isAgent", 1);
        editor.putInt("isImprove", 1);
        editor.commit();
	}


    /**
	 * 从buffer发送command到设备
	 */
	private void sendDataSegments(String buffer) {
		// Locks on HBMassageFragment.class so this sequence cannot interleave with other senders
		// that use the same lock. Each write repeats until it returns true, running becomes
		// false or the deadline passes.
		synchronized (HBMassageFragment.class) {
			// The whole sequence is given up three seconds after it starts, so writes that keep
			// failing on a live link do not hold the calling thread for ever.
			long deadline = System.currentTimeMillis() + 3000;

			// Steps run in the order start, each segment, end, confirm. Once the shared deadline
			// passes, every remaining loop runs zero times, so later commands, including end and
			// confirm, are not sent at all.
			boolean sent = false;
			while (!sent && running && System.currentTimeMillis() < deadline) {
				sent = this.sendBytes(
						CommandBuilder.getInstance().buildStartCommand(getApplicationContext()));
			}

			// Segments are split on '|' and sent with their index. For "a|b|c" three segment
			// commands go out with indexes 0, 1 and 2. Trailing empty segments are dropped, so
			// "a|b|" sends two, while an empty buffer still sends one segment with an empty
			// payload.
			String[] segments = buffer.split("\\|");
			for (int index = 0; index < segments.length; ++index) {
				byte[] command = CommandBuilder.getInstance().buildSegmentCommand(12, index, segments[index], getApplicationContext());
				// sent is reset before each loop so the previous command's success does not skip
				// this one.
				sent = false;
				while (!sent && running && System.currentTimeMillis() < deadline) {
					sent = this.sendBytes(command);
				}
			}

			sent = false;
			while (!sent && running && System.currentTimeMillis() < deadline) {
				sent = this.sendBytes(
						CommandBuilder.getInstance().buildEndCommand(getApplication()));
			}

			sent = false;
			while (!sent && running && System.currentTimeMillis() < deadline) {
				sent = this.sendBytes(
						CommandBuilder.getInstance().buildConfirmCommand(getApplication()));
			}
		}
	}

	/**
	 * Same shape as uploadUseRecords: each OrgasmRecord becomes an upload object with its two
	 * dates as strings, the list goes under orgasmRecordList, and the original list goes to
	 * OrgasmRecordCallback.
	 */
	private void uploadOrgasmRecords(List<OrgasmRecord> orgasmRecord) {
        List<OrgasmRecordUpload> list = new ArrayList<OrgasmRecordUpload>();
        for(OrgasmRecord record : orgasmRecord) {
            OrgasmRecordUpload r = new OrgasmRecordUpload();

            r.modeId = record.modeId;
            r.modeType = record.modeType;
            r.changeDate = String.valueOf(record.changeDate);
            r.orgasmDate = String.valueOf(record.orgasmDate);
            r.orgasmTimes = record.orgasmTimes;
            list.add(r);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobileIMEI", PhoneInfo.getInstance(this).getImei());
        map.put("sessionId", "");
        map.put("userId", DeviceInfo.getInstance(this).getUserId());
        map.put("deviceId", DeviceInfo.getInstance(this).getDeviceId());
        map.put("orgasmRecordList", list);

        Gson gson = new Gson();

        Map<String, String> ajax = new HashMap<String, String>();
        ajax.put("jsonData", gson.toJson(map));

        new Thread(new HttpPostTask(ajax, this,
                null,
                new OrgasmRecordCallback(this, orgasmRecord),
                "/api.php?m=Hsqapi_2_0&a=uploadOrgasmRecode"
        )).start();
	}

    private void loadDisplayModes() {
        // requestState is set before the call so the result is read as a display-mode list; 104 is
        // also the code onBackPressed uses for the record tables.
        requestState = stateLoadModes;
        DbManager.getInstance().execute(DisplayModeDao.TABLE_NAME, this,
                104,
                DeviceInfo.getInstance(this).getUserId(),
                DeviceInfo.getInstance(this).getDeviceId());
    }

    /**
     * Builds the model-list request from the device serial, a fixed device_type of 1 and the saved
     * token, and passes the JSON string to requestMallModel.
     */
    public void requestModelList(){
        Log.i("ysh", "getModelList------");
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("device_id", DeviceInfo.getInstance(getApplicationContext()).getDeviceSerial());
        Log.i("ysh", "decide-id------="+DeviceInfo.getInstance(getApplicationContext()).getDeviceSerial());
        requestMap.put("device_type", 1);
        requestMap.put("token", UserSettings.getInstance(getApplicationContext()).getToken());

        Gson gson = new Gson();
        String json = gson.toJson(requestMap).toString();

        requestMallModel(json);
    }
    @Override
    public void onDataLoaded(Object result) {
        // A null result is ignored in every state, so no fragments are built and, in the
        // orgasm-record state, the activity does not finish.
        if (result == null) {
            return;
        }

        switch (requestState) {
            case stateLoadModes:
                ArrayList<DisplayModeList> displayModeList = (ArrayList<DisplayModeList>) result;
                List<ModeType> defaultModeList = JsonUtils.parseList(
                        getResources().getString(R.string.default_display_mode_list), ModeType.class);
                // With no saved modes, the default list from the default_display_mode_list string
                // resource is used. Each entry gets its list position as posIndex and isDeviceMode
                // 1, and the generated list is passed to DbManager with code 101.
                if (displayModeList.size() < 1) {
                    displayModeList = new ArrayList<>();
                    for(int index = 0; index < defaultModeList.size(); ++index) {
                        ModeType mode = defaultModeList.get(index);
                        DisplayModeList displayMode = new DisplayModeList();

                        displayMode.userId = DeviceInfo.getInstance(this).getUserId();
                        displayMode.deviceId = DeviceInfo.getInstance(this).getDeviceId();
                        displayMode.modeId = mode.modeId;
                        displayMode.posIndex = index;
                        displayMode.isDeviceMode = 1;
                        displayMode.modeName = mode.modeName;
                        displayModeList.add(displayMode);
                    }
                    DbManager.getInstance().execute(DisplayModeDao.TABLE_NAME, this, 101, displayModeList);
                }
                // After sorting with ModeComparator, any mode whose modeId matches a default entry
                // takes that entry's modeName, so names come from the resource rather than the
                // stored row. For example, a stored mode sharing a modeId with a default entry
                // shows the default's name, while modes with no match keep their own.
                Collections.sort(displayModeList, new ModeComparator(this));
                for (int index = 0; index < displayModeList.size(); index++) {
                    for (ModeType mode : defaultModeList) {
                        if (displayModeList.get(index).modeId.equals(mode.modeId)) {
                            displayModeList.get(index).modeName = mode.modeName;
                        }
                    }
                }
                setupFragments(displayModeList);
                break;


            case stateUseRecords:
                List<UseRecord> recordList = (List<UseRecord>)result;
                // No pending use records means nothing is uploaded and nothing else happens.
                if (recordList.size() < 1) {
                    break;
                }
                this.uploadUseRecords(recordList);
                break;

            case stateOrgasmRecords:
                List<OrgasmRecord> orgasmRecordList = (List<OrgasmRecord>)result;
                // The activity finishes here only when there are no pending orgasm records;
                // otherwise the upload starts and this method does not finish it.
                if (orgasmRecordList.size() < 1) {
                    finish();
                    break;
                }
                this.uploadOrgasmRecords(orgasmRecordList);
                break;

            default:
                break;
        }
    }


    private BroadcastReceiver receiver = new ConnectionReceiver(this);

    public void requestMallModel(String json) {
        Log.i("ysh", "MallModel------");
        // MallCallback receives the model-list response for this activity.
        HttpClient.getModelList(getApplicationContext(), json,new MallCallback(this));
    }

    @Override
	public void finish() {
        super.finish();
	}

	@Override
    public void onBackPressed() {
        // massageFragment exists only after the mode list has loaded and setupFragments has run,
        // hence the null check.
        if(massageFragment != null){
            massageFragment.resetPlayState();
            massageFragment.onPlayModeChanged(-1);
        }

        // super.onBackPressed is not called, so back does not close the activity directly; play
        // mode is reset to 0 and the record loads below follow.
        UserSettings.getInstance(this.getApplicationContext()).setPlayMode(0);

        // Both requests are issued back to back, each after setting requestState; onDataLoaded
        // reads the field when a result arrives, so it sees whichever value is current at that
        // moment.
        requestState = stateUseRecords;
        DbManager.getInstance().execute(UseRecordDao.TABLE_NAME, this, 104, UseRecordDao.PENDING_STATE,
                DeviceInfo.getInstance(this).getUserId(),
                DeviceInfo.getInstance(this).getDeviceId());

        requestState = stateOrgasmRecords;
        DbManager.getInstance().execute(OrgasmRecordDao.TABLE_NAME, this, 104, OrgasmRecordDao.PENDING_STATE,
                DeviceInfo.getInstance(this).getUserId(),
                DeviceInfo.getInstance(this).getDeviceId());

        // The device is disconnected right after the requests are issued, without waiting for
        // their results.
        BluetoothSender.getInstance(this).disconnect();
    }

}
