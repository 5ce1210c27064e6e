/*
 * Lists the toy's play modes in two panes: a class menu on the left and that class's modes on the
 * right. The panes are built from a bundled mode list chosen by motor count, plus the custom modes
 * saved for this user and device. Tapping a mode stops whatever plays, writes the new mode's
 * command sequence to the toy, and records it in playing, playingMenu and selectedMode; tapping it
 * again, going back or closing the screen stops it and starts turning that session's sensor
 * samples into a use record. Toy notifications are handed to the UI thread through onData, and
 * saveRecord stores one sample as a row. On destroy the screen stops playback, turns notifications
 * off and posts the use and orgasm rows still flagged 0, when there are any and a network is up.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galledex.adapter.MassageModelMenuAdapter;
import com.galledex.adapter.ModeContentAdapter;
import com.galledex.beans.ModeType;
import com.galledex.beans.PlaneUseRecord;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.db.CustomModeType;
import com.galledex.db.GZeroRecord;
import com.galledex.db.ModeTwelveType;
import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.db.ZeroRecord;
import com.galledex.db.ZeroRecordToUseRecord;
import com.galledex.fragment.HBMassageFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppConstants;
import com.galledex.utils.JsonUtils;
import com.galledex.utils.NetworkUtils;
import com.galledex.utils.UserSession;
import com.galledex.views.DialogHorizontalView;
import com.google.gson.Gson;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模式列表: every mode by class (left menu, classId = menu position + 1; the first class is the
 * custom one). A tapped mode plays on the toy and a second tap stops it. Opened from the massage
 * grid (extra position), a mode's change button puts it into that grid slot, locally; the massage
 * tab then sends the new list to the server. Opened from a chat (extra from=1), a tapped mode goes
 * back as cmd/cmd_name.
 */
public class ModelListActivity extends SwipeBackActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ModeContentAdapter.ModeSelectListener, BluetoothService.DataListener {

    /**
     * Package-private so the dialog's click listener classes, which are also handed this dialog,
     * can work with it; it is replaced on each call to showDisconnectDialog.
     */
    AlertDialog dialog;

    private PlayMusicApplication app;
    private UserSession session;
    private BluetoothService connection;
    /**
     * Intent extra "from": 1 means the screen was opened to pick a mode for a chat, so taps return
     * the mode instead of playing it and the add button stays hidden.
     */
    private int from;
    /**
     * Grid slot index from the intent; the default of -1 makes onModeChangeClick skip the slot
     * update and only finish.
     */
    private int position;
    /**
     * Falls back to the session's motor count when the intent has none; the value 3 selects the
     * first default list and 12 as the first argument of each encrypted command, any other value
     * the second list and 6.
     */
    private int motorNum;

    private final List<String> classNames = new ArrayList<String>();
    /**
     * Keyed by class name, filled by loadModes; the adapter is handed one of these lists, so
     * loadModes must be called again to pick up new custom modes.
     */
    private final Map<String, List<ModeType>> modesByClass = new HashMap<String, List<ModeType>>();
    private MassageModelMenuAdapter menuAdapter;
    private ModeContentAdapter contentAdapter;
    private View addButton;

    private int currentMenu = 0; // 当前显示的分类
    private int playingMenu = 0; // 正在播放的模式所在的分类
    private int selectedMode = -1; // 正在播放的模式在分类下的位置
    /**
     * The mode now playing on the toy, or null; resetSelection tests it to decide whether a stop
     * command and a use-record conversion are needed.
     */
    private ModeType playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_activity_massage_model_list);
        app = PlayMusicApplication.getInstance();
        session = UserSession.getInstance(this);
        connection = BluetoothService.getInstance();
        from = getIntent().getIntExtra("from", 0);
        position = getIntent().getIntExtra("position", -1);
        // The motor count must be known before loadModes runs, because it chooses which bundled
        // list is parsed.
        motorNum = getIntent().getIntExtra("motor_num", session.getMotorNum());

        findViewById(R.id.hb_activity_massage_model_list_back).setOnClickListener(this);
        addButton = findViewById(R.id.hb_activity_massage_model_add_btn);
        addButton.setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.text_title_zdy);
        if (from == 1) {
            addButton.setVisibility(View.GONE);
            titleView.setText(R.string.hb_massage_model_list_title2);
        } else {
            titleView.setText(R.string.hb_massage_model_list_title);
        }

        // classNames has to be filled before loadModes, which makes one bucket per entry and
        // matches classId against the entry's position plus one.
        Collections.addAll(classNames, getResources().getStringArray(R.array.massage_mode_list_class));
        loadModes();

        ListView menuList = (ListView) findViewById(R.id.hb_activity_massage_model_list_menu);
        // A transparent selector, so the adapters' own selected-position drawing is the only
        // highlight.
        menuList.setSelector(new ColorDrawable(0));
        menuList.setOnItemClickListener(this);
        menuAdapter = new MassageModelMenuAdapter(this, classNames);
        menuList.setAdapter(menuAdapter);

        ListView contentList = (ListView) findViewById(R.id.hb_activity_massage_model_list_content);
        contentList.setSelector(new ColorDrawable(0));
        contentList.setOnItemClickListener(this);
        // The right pane starts on the first class, matching currentMenu's initial 0; mode 1 of
        // the adapter is used for chat picking, 0 otherwise.
        contentAdapter = new ModeContentAdapter(this, modesByClass.get(classNames.get(0)), from == 1 ? 1 : 0);
        contentAdapter.setOnModeChangeListener(this);
        contentList.setAdapter(contentAdapter);
    }

    /**
     * The modes of the motor count's default list and the user's custom modes, by class. Modes
     * that the massage grid shows are marked as default (no change button).
     */
    private void loadModes() {
        // Parsed fresh on every call, so the flags and custom entries added below never pile up on
        // an earlier list.
        List<ModeType> modes = JsonUtils.parseList(getResources().getString(
                motorNum == 3 ? R.string.default_mode_list : R.string.default_mode_iv_list), ModeType.class);
        // Only custom modes saved for this user and this device address are read; each becomes a
        // ModeType in class 1, the first menu entry.
        List<CustomModeType> customModes = DataSupport.where("userId=? and deviceId=?",
                session.getUserId(), session.getDeviceAddress()).find(CustomModeType.class);
        for (CustomModeType custom : customModes) {
            ModeType mode = new ModeType();
            mode.modeId = custom.getModeId();
            mode.modeName = custom.getModeName();
            mode.modeCommand = custom.getModeCmd();
            mode.classId = 1;
            mode.modeType = ModeType.MODE_TYPE_CUSTOM;
            modes.add(mode);
        }
        // A mode is marked default when its id matches any slot of the massage grid held in
        // app.modeList; for example, with grid ids A and B and modes A, C, only A is marked.
        for (ModeType mode : modes) {
            mode.isDefaultMode = ModeType.NOT_DEFAULT_MODE;
            for (ModeTwelveType shown : app.modeList) {
                if (shown.getModeId().equals(mode.modeId)) {
                    mode.isDefaultMode = ModeType.IS_DEFAULT_MODE;
                }
            }
        }
        // Each menu position i gets the modes whose classId is i + 1; a mode whose classId matches
        // no position is left out of every bucket.
        for (int i = 0; i < classNames.size(); i++) {
            List<ModeType> items = new ArrayList<ModeType>();
            for (ModeType mode : modes) {
                if (mode.classId == i + 1) {
                    items.add(mode);
                }
            }
            if (i == 0) {
                // 第一个分类逆序排列（新建的在前）
                Collections.reverse(items);
            }
            modesByClass.put(classNames.get(i), items);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume so toy data reaches this screen again once it is back in
        // front.
        connection.setDataListener(this);
    }

    @Override
    protected void onDestroy() {
        // Order matters: playback is stopped and its use-record conversion started before
        // notifications are turned off and the pending rows are uploaded.
        resetSelection();
        setNotification(false);
        uploadUseRecords();
        uploadOrgasmRecords();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops the toy before the screen closes, so a back press never leaves a mode playing.
        resetSelection();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hb_activity_massage_model_list_back:
                onBackPressed();
                break;
            case R.id.hb_activity_massage_model_add_btn:
                // Stops any playing mode before leaving for the drawing screen; request code 1001
                // brings the reload in onActivityResult.
                resetSelection();
                Intent intent = new Intent(this, DrawModelActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    /** 新建模式后重新读取模式 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads whatever the result code, then shows the class currently on screen so a new
        // custom mode in class 1 appears at the top of that list.
        loadModes();
        contentAdapter.setModes(modesByClass.get(classNames.get(currentMenu)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        if (parent.getId() == R.id.hb_activity_massage_model_list_menu) {
            // A tap on the class already shown does nothing, which keeps the adapter's highlight
            // as it is.
            if (index == menuAdapter.getSelectedPosition()) {
                return;
            }
            currentMenu = index;
            // The add button belongs to the custom class only, and never shows when picking for a
            // chat.
            addButton.setVisibility(index == 0 && from != 1 ? View.VISIBLE : View.GONE);
            menuAdapter.setSelectedPosition(index);
            contentAdapter.setModes(modesByClass.get(classNames.get(index)));
            // The playing mode is highlighted only in the class it came from; for example, mode 2
            // playing in class 0 shows no highlight in class 1 and shows 2 again on returning to
            // class 0.
            contentAdapter.setSelectedPosition(currentMenu == playingMenu ? selectedMode : -1);
            return;
        }
        ModeType mode = contentAdapter.getModeType(index);
        // In chat mode the mode is returned without touching the toy, so no connection is needed.
        if (from == 1) {
            // 把选中的模式发给聊天对方
            Intent data = new Intent();
            data.putExtra("cmd", mode.modeCommand);
            data.putExtra("cmd_name", mode.modeName);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // Without a toy link nothing is written; the dialog offers to go and connect.
        if (connection.getConnectionState() != BluetoothService.STATE_CONNECTED) {
            showDisconnectDialog();
            return;
        }
        // A second tap on the playing mode in its own class only stops it.
        if (currentMenu == playingMenu && index == selectedMode) {
            resetSelection();
            return;
        }
        // The old mode is stopped and its record conversion started before the new one is chosen,
        // so each session is converted on its own.
        resetSelection();
        setNotification(true);
        playingMenu = currentMenu;
        selectedMode = index;
        playing = mode;
        // Written before the highlight moves; sendCommand returns only once each write succeeded
        // or the link dropped.
        sendCommand(mode.modeCommand);
        contentAdapter.setSelectedPosition(selectedMode);
    }

    /**
     * 用选中的模式替换按摩页的这一格；按摩页返回后把新的模式列表提交到服务器
     */
    @Override
    public void onModeChangeClick(int index) {
        ModeType mode = contentAdapter.getModeType(index);
        // A slot index outside the grid, such as the default -1, skips the update but still
        // finishes with the same result code.
        if (position >= 0 && position < app.modeList.size()) {
            ModeTwelveType slot = app.modeList.get(position);
            ContentValues values = new ContentValues();
            values.put("modeId", mode.modeId);
            values.put("modeName", mode.modeName);
            values.put("modeCmd", mode.modeCommand);
            values.put("classId", mode.classId);
            // The row is matched on the slot's old mode id, so this update must run before the
            // slot's fields are overwritten below.
            DataSupport.updateAll(ModeTwelveType.class, values, "userId=? and deviceId=? and modeId=?",
                    session.getUserId(), session.getDeviceAddress(), slot.getModeId());
            // The in-memory grid is changed as well, so the massage tab sees the new mode without
            // reading the table again.
            slot.setModeId(mode.modeId);
            slot.setModeName(mode.modeName);
            slot.setModeCmd(mode.modeCommand);
            slot.setClassId(mode.classId);
        }
        resetSelection();
        setResult(1001);
        finish();
    }

    /** 停止正在播放的模式，并把这段的传感器记录转成使用记录 */
    private void resetSelection() {
        if (playing != null) {
            // A single write attempt, unlike sendCommand's retries, so stopping never waits on a
            // busy or lost link.
            writeBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(this));
            // Started as its own thread with the mode's type and name; playing is cleared right
            // after, so a later call starts no second conversion for the same session.
            new ZeroRecordToUseRecord(this, playing.modeType, playing.modeName).start();
            playing = null;
        }
        selectedMode = -1;
        // Guards the call from onCreate's listeners and onDestroy before the adapter exists.
        if (contentAdapter != null) {
            contentAdapter.setSelectedPosition(-1);
        }
    }

    private void sendCommand(String command) {
        DirectiveCommands commands = DirectiveCommands.getInstance();
        // Holds the lock on HBMassageFragment.class, so another command sequence guarded by the
        // same lock can't interleave its writes with this one.
        synchronized (HBMassageFragment.class) {
            // The sequence is: stop what plays, one encrypted command per part, then the
            // sample-rate and cycle commands.
            writeUntilSent(commands.suspendTemporaryMode2(this));
            // A command such as "A|B" splits into two parts, sent with indexes 0 and 1.
            String[] parts = command.split("\\|");
            for (int i = 0; i < parts.length; i++) {
                writeUntilSent(commands.buildEncryptedCommand(motorNum == 3 ? 12 : 6, i, parts[i], this));
            }
            writeUntilSent(commands.setSampleRateCommand(this));
            writeUntilSent(commands.setCycleForMode(this));
        }
    }

    /** 写入直到成功或连接断开 */
    private void writeUntilSent(byte[] bytes) {
        // Retries the same bytes until writeCharacteristic reports success or the connection state
        // is no longer connected; the loop body is empty.
        while (connection.getConnectionState() == BluetoothService.STATE_CONNECTED && !writeBytes(bytes)) {
        }
    }

    private boolean writeBytes(byte[] bytes) {
        return connection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, bytes);
    }

    private void setNotification(boolean enable) {
        connection.setNotification(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.NOTIFY_CHAR_UUID, enable);
    }

    final void showDisconnectDialog() {
        dialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        DialogHorizontalView dialogView = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);
        dialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle_ble);
        ((TextView) window.findViewById(R.id.connect_dialog_text)).setText(R.string.hb_fragment_music_disconnect);
        window.findViewById(R.id.connect_dialog_cancel).setOnClickListener(new ModelListDialogClickListener(this, dialogView, dialog));
        window.findViewById(R.id.connect_dialog_commit).setOnClickListener(new ModelListLaunchClickListener(this, dialog));
    }

    @Override
    public void onData(int type, int signal, String model, byte[] value) {
        // Only the type and value are passed on; the signal and model are dropped here.
        runOnUiThread(new ModelListMessageRunnable(this, type, value));
    }

    /** 保存传感器数据（类型16为压力值，其余为陀螺仪） */
    final void saveRecord(byte[] bytes) {
        int[] v = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF gives each byte as 0 to 255, so a byte of -3 becomes 253.
            v[i] = bytes[i] & 0xFF;
        }
        // Samples that arrive with nothing playing are stored under mode id "0".
        String modeId = playing != null ? playing.modeId : "0";
        // Device type 16 stores pressure readings from bytes 1 to 4; every other type stores gyro
        // readings from bytes 1 to 3.
        if (session.getDeviceId() == 16) {
            GZeroRecord record = new GZeroRecord();
            record.setDeviceId(session.getDeviceId() + "");
            // Stored in whole seconds since the epoch.
            record.setStartDate(new Date().getTime() / 1000);
            record.setPressure1(v[1]);
            record.setPressure2(v[2]);
            record.setS_pressure1(v[3]);
            record.setS_pressure2(v[4]);
            record.setGyro_motor_Num(v[5] > 127 ? v[5] - 255 : v[5]);
            record.setModeId(modeId);
            record.save();
        } else {
            ZeroRecord record = new ZeroRecord();
            record.setDeviceId(session.getDeviceId() + "");
            record.setStartDate(new Date().getTime() / 1000);
            // Turns 0..255 back into a signed value: 253 > 127 gives 253 - 256 = -3, while 100
            // stays 100.
            record.setGyroX(v[1] > 127 ? v[1] - 256 : v[1]);
            record.setGyroY(v[2] > 127 ? v[2] - 256 : v[2]);
            record.setGyroZ(v[3] > 127 ? v[3] - 256 : v[3]);
            record.setGyrosNum(v[4] > 127 ? v[4] - 255 : v[4]);
            record.setModeId(modeId);
            record.save();
        }
    }

    /** 上传未上传的使用记录（类型14到17为飞机杯格式） */
    final void uploadUseRecords() {
        int deviceType = session.getDeviceId();
        // Types 14 to 17 are posted in the plane record shape, to their own endpoint.
        boolean plane = deviceType >= 14 && deviceType <= 17;
        List<Object> records = new ArrayList<Object>();
        // The rows read here are the ones handed to the callback; rows added after this query are
        // not part of this upload.
        List<UseRecord> sent = DataSupport.where("flag=?", "0").find(UseRecord.class);
        for (UseRecord record : sent) {
            if (plane) {
                PlaneUseRecord planeRecord = new PlaneUseRecord();
                // Use time is the row's end minus its start, for example 160 - 100 = 60.
                planeRecord.setUse_time(record.getEnd_time() - record.getStart_time());
                planeRecord.setCutin_times(record.getUse_times());
                planeRecord.setMode_id(record.getMode_id());
                planeRecord.setS_time(record.getStart_time());
                planeRecord.setE_time(record.getEnd_time());
                // Only type 16 sends its pressure count; the others send -1.
                planeRecord.setG_times(deviceType == 16 ? record.getgPressureNum() : -1);
                records.add(planeRecord);
            } else {
                // Fresh objects carry just the fields to upload, so the row's own userId, deviceId
                // and flag stay out of the JSON.
                UseRecord upload = new UseRecord();
                upload.setMode_type(record.getMode_type());
                upload.setMode_id(record.getMode_id());
                upload.setMode_name(record.getMode_name());
                upload.setMode_way(record.getMode_way());
                upload.setStart_time(record.getStart_time());
                upload.setEnd_time(record.getEnd_time());
                upload.setUse_times(record.getUse_times());
                records.add(upload);
            }
        }
        // Nothing is posted without rows or without a network, and the rows keep flag 0 for a
        // later try.
        if (records.size() == 0 || !NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("device_type", deviceType);
        params.put("device_id", deviceType);
        params.put("userRecordList", records);
        params.put("token", session.getToken());
        // Gson serializes the map, so the record lists go out as JSON arrays under these keys.
        String json = new Gson().toJson(params);
        if (plane) {
            ApiClient.postPlaneUseRecords(this, json, new ModelListFlagUseCallback(this, sent));
        } else {
            ApiClient.postUseRecords(this, json, new ModelListUseRecordCallback(this, sent));
        }
    }

    /** 上传未上传的高潮记录 */
    final void uploadOrgasmRecords() {
        List<OrgasmRecord> records = new ArrayList<OrgasmRecord>();
        // As with use records, the queried rows go to the callback while only copies of four
        // fields are posted.
        List<OrgasmRecord> sent = DataSupport.where("flag=?", "0").find(OrgasmRecord.class);
        for (OrgasmRecord record : sent) {
            OrgasmRecord upload = new OrgasmRecord();
            upload.setMode_type(record.getMode_type());
            upload.setMode_id(record.getMode_id());
            upload.setOrgasm_date(record.getOrgasm_date());
            upload.setOrgasm_times(record.getOrgasm_times());
            records.add(upload);
        }
        // With no pending rows or no network the method returns and the rows stay at flag 0.
        if (records.size() == 0 || !NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("device_type", session.getDeviceId());
        params.put("device_id", session.getDeviceId());
        params.put("orgasmRecordList", records);
        params.put("token", session.getToken());
        ApiClient.postOrgasmRecords(this, new Gson().toJson(params), new ModelListOrgasmCallback(this, sent));
    }
}
