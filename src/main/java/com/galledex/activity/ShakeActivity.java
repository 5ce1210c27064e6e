/*
 * Drives a connected Bluetooth device from a screen that reads the phone's orientation sensor and
 * offers four mode buttons, of which exactly one is selected at a time. onCreate registers the
 * activity as the BluetoothService data listener and posts the polling runnable once. onResume
 * registers the sensor listener, writes start commands to the FFF3 characteristic and turns on
 * notifications for FFF4. Device data arrives through onData, is handed to a ReceiveRunnable on
 * the UI thread, and saveGyroData stores decoded samples as local records. The back key and the
 * back button both go through exit, which stops the sensor and the motor, converts samples into
 * use records and uploads the records with flag "0" before finishing.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galledex.beans.PlaneUseRecord;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.db.GZeroRecord;
import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.db.ZeroRecord;
import com.galledex.db.ZeroRecordToUseRecord;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.BleConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.NetworkUtils;
import com.galledex.utils.UserSession;
import com.galledex.views.DialogHorizontalView;
import com.galledex.views.KXVerticalProgressBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class ShakeActivity extends SwipeBackActivity implements View.OnClickListener, BluetoothService.DataListener {
    private static final String TAG = "ShakeActivity";
    /**
     * Three-element buffer with package visibility, so helper classes in this package such as the
     * sensor listener can reach it.
     */
    float[] sensorValues = new float[3];
    private SensorManager sensorManager;
    private Sensor gyroscopeSensor;
    private boolean sensorActive = false;
    /**
     * Each mode has an Active and an Enabled flag. onClick sets the chosen mode's pair to true and
     * the other three pairs to false, and initViews starts with mode 1 on, so at most one mode is
     * on at any moment.
     */
    boolean mode1Active = false;
    private boolean mode1Enabled = false;
    boolean mode2Active = false;
    private boolean mode2Enabled = false;
    boolean mode3Active = false;
    private boolean mode3Enabled = false;
    boolean mode4Active = false;
    private boolean mode4Enabled = false;
    Handler handler = new Handler();
    private int lastState = -1;

    private Button modeButton1;
    private Button modeButton2;
    private Button modeButton3;
    private Button modeButton4;
    private TextView modeName1;
    private TextView modeName2;
    private TextView modeName3;
    private TextView modeName4;
    KXVerticalProgressBar powerProgressBar;
    private boolean connected;
    BluetoothService deviceManager;
    DialogHorizontalView dialogView;
    /**
     * Stays 0 until a mode button is tapped, after which it is 1 to 4. Both disconnect dialogs use
     * it to pick their message text.
     */
    private int selectedIndex = 0;
    private PlayMusicApplication app;
    private SensorEventListener sensorListener = new ShakeSensorListener(this);
    ProgressBar loadingBar;
    /**
     * The runnable and the handler are built with this activity. onCreate posts the runnable once;
     * any later rescheduling happens inside those classes, not here.
     */
    Runnable pollRunnable = new ShakeProgressRunnable(this);
    Handler pollHandler = new ShakeProgressHandler(this);
    boolean ready = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_fragment_orientation);
        app = (PlayMusicApplication) getApplication();
        deviceManager = BluetoothService.getInstance();
        // Registering here routes every device event to onData for as long as this activity is the
        // service's listener.
        deviceManager.setDataListener(this);
        initViews();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // This is the orientation sensor type, not a gyroscope, whatever the field name says. The
        // listener is attached in onResume, not here.
        gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Posted only at creation; onResume does not post it again.
        pollHandler.post(pollRunnable);
    }

    private void initViews() {
        powerProgressBar = (KXVerticalProgressBar) findViewById(R.id.shake_power_progressbar);
        if (!connected) {
            powerProgressBar.setBackgroundResource(R.mipmap.unconnect_power);
        }
        loadingBar = (ProgressBar) findViewById(R.id.hb_fragmrnt_orientation_probar);
        findViewById(R.id.hb_fragment_massage_power_lay).setOnClickListener(this);
        findViewById(R.id.back_layout).setOnClickListener(this);
        modeButton1 = (Button) findViewById(R.id.hb_orientation_btn1);
        modeButton2 = (Button) findViewById(R.id.hb_orientation_btn2);
        modeButton3 = (Button) findViewById(R.id.hb_orientation_btn3);
        modeButton4 = (Button) findViewById(R.id.hb_orientation_btn4);
        modeButton1.setOnClickListener(this);
        modeButton2.setOnClickListener(this);
        modeButton3.setOnClickListener(this);
        modeButton4.setOnClickListener(this);
        modeButton2.setSelected(false);
        modeButton3.setSelected(false);
        modeButton4.setSelected(false);

        modeName1 = (TextView) findViewById(R.id.hb_orientation_name1);
        modeName2 = (TextView) findViewById(R.id.hb_orientation_name2);
        modeName3 = (TextView) findViewById(R.id.hb_orientation_name3);
        modeName4 = (TextView) findViewById(R.id.hb_orientation_name4);

        // Mode 1 is selected by default, so its button, name colour and both flags match the state
        // that tapping button 1 would produce.
        modeButton1.setSelected(true);
        modeName1.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
        mode1Active = true;
        mode1Enabled = true;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Writes four commands to the FFF3 characteristic in order: level 4, then a block command with
     * first argument 0, 1 and 2, each with the same remaining arguments (20, 0, 1). Each write
     * goes through writeCharacteristic, and its boolean result is ignored.
     */
    private void startMotor() {
        AppLogger.d(TAG, "robin...startBLEMotor()");
        deviceManager.writeCharacteristic(BleConstants.SERVICE_FFF0_ALT_UUID, BleConstants.CHAR_FFF3_ALT_UUID,
                DirectiveCommands.getInstance().setLevelCommand(4));
        deviceManager.writeCharacteristic(BleConstants.SERVICE_FFF0_ALT_UUID, BleConstants.CHAR_FFF3_ALT_UUID,
                DirectiveCommands.getInstance().buildBlockCommand(0, 20, 0, 1));
        deviceManager.writeCharacteristic(BleConstants.SERVICE_FFF0_ALT_UUID, BleConstants.CHAR_FFF3_ALT_UUID,
                DirectiveCommands.getInstance().buildBlockCommand(1, 20, 0, 1));
        deviceManager.writeCharacteristic(BleConstants.SERVICE_FFF0_ALT_UUID, BleConstants.CHAR_FFF3_ALT_UUID,
                DirectiveCommands.getInstance().buildBlockCommand(2, 20, 0, 1));
    }

    /**
     * Writes setBrightnessCommand with arguments 0, 1 and 2 to the same characteristic. It is
     * called only from exit, so leaving the screen any other way does not send these commands.
     */
    private void stopMotor() {
        AppLogger.d(TAG, "robin...stopBLEMotor()");
        deviceManager.writeCharacteristic(BleConstants.SERVICE_FFF0_ALT_UUID, BleConstants.CHAR_FFF3_ALT_UUID,
                DirectiveCommands.getInstance().setBrightnessCommand(0));
        deviceManager.writeCharacteristic(BleConstants.SERVICE_FFF0_ALT_UUID, BleConstants.CHAR_FFF3_ALT_UUID,
                DirectiveCommands.getInstance().setBrightnessCommand(1));
        deviceManager.writeCharacteristic(BleConstants.SERVICE_FFF0_ALT_UUID, BleConstants.CHAR_FFF3_ALT_UUID,
                DirectiveCommands.getInstance().setBrightnessCommand(2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered on every resume and removed in onStop or in exit, so between
        // onPause and onStop the sensor keeps delivering events.
        sensorManager.registerListener(sensorListener, gyroscopeSensor, SensorManager.SENSOR_DELAY_NORMAL);
        if (powerProgressBar != null) {
            // The bar is refreshed from the service's stored signal level each time the screen
            // returns, not only at creation.
            powerProgressBar.setProgress(deviceManager.getSignalLevel());
        }
        // The start commands are written whatever the connection state is; only the two flag
        // commands below depend on STATE_CONNECTED.
        startMotor();
        setBleNotify(true);
        // 2 = connected
        if (deviceManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
            // The two flag commands go out 100 ms apart because the UI thread sleeps between them.
            // If the sleep is interrupted, the second command is skipped and the trace is printed.
            try {
                sendBytes(DirectiveCommands.getInstance().setFlagACommand(1));
                Thread.sleep(100);
                sendBytes(DirectiveCommands.getInstance().setFlagBCommand(1));
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onDestroy() {
        // Notifications are switched off before super.onDestroy runs.
        setBleNotify(false);
        super.onDestroy();
    }

    /**
     * Reads every UseRecord whose flag is "0". For device ids 14 to 17 it builds PlaneUseRecord
     * objects; for any other id it copies each record with mode_way forced to 0. It returns
     * without a request when nothing matches. The response handler receives the original database
     * rows, not the copies.
     */
    final void uploadUseRecords() {
        Map<String, Object> jsonMap = null;
        List<UseRecord> list = DataSupport.where("flag=?", "0").find(UseRecord.class);
        int type = UserSession.getInstance(this).getDeviceId();
        List<UseRecord> useRecords = null;
        List<PlaneUseRecord> planeUseRecords = null;
        if (type == 14 || type == 15 || type == 16 || type == 17) {
            planeUseRecords = new ArrayList<>();
            for (UseRecord r : list) {
                PlaneUseRecord rcd = new PlaneUseRecord();
                // Duration is end minus start; for example, start 1000 and end 1600 gives 600, in
                // whatever unit the stored times use.
                rcd.setUse_time(r.getEnd_time() - r.getStart_time());
                rcd.setCutin_times(r.getUse_times());
                rcd.setMode_id(r.getMode_id());
                rcd.setS_time(r.getStart_time());
                rcd.setE_time(r.getEnd_time());
                // Only device 16 sends its G-pressure count; ids 14, 15 and 17 send -1 in that
                // field.
                if (type == 16) {
                    rcd.setG_times(r.getgPressureNum());
                } else {
                    rcd.setG_times(-1);
                }
                planeUseRecords.add(rcd);
            }
            if (planeUseRecords.size() == 0) {
                return;
            }
        } else {
            useRecords = new ArrayList<UseRecord>();
            for (UseRecord u : list) {
                UseRecord r = new UseRecord();
                r.setMode_type(u.getMode_type());
                r.setMode_id(u.getMode_id());
                r.setMode_name(u.getMode_name());
                r.setMode_way(0);
                r.setStart_time(u.getStart_time());
                r.setEnd_time(u.getEnd_time());
                r.setUse_times(u.getUse_times());
                useRecords.add(r);
            }
            if (useRecords.size() == 0) {
                return;
            }
        }

        jsonMap = new HashMap<String, Object>();
        // device_type and device_id both get the same value, getDeviceId().
        jsonMap.put("device_type", UserSession.getInstance(this).getDeviceId());
        jsonMap.put("device_id", UserSession.getInstance(this).getDeviceId());
        if (type == 14 || type == 15 || type == 16 || type == 17) {
            jsonMap.put("userRecordList", planeUseRecords);
        } else {
            jsonMap.put("userRecordList", useRecords);
        }
        jsonMap.put("token", UserSession.getInstance(this).getToken());

        Gson gson = new Gson();
        // Without a network the payload is built and then dropped. No request is made and the rows
        // keep flag "0", so the next call picks them up again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (type == 14 || type == 15 || type == 16 || type == 17) {
                ApiClient.uploadPlaneUseRecords(this, gson.toJson(jsonMap).toString(),
                        new ShakeUseRecordResponseHandler(this, list));
            } else {
                ApiClient.uploadUseRecords(this, gson.toJson(jsonMap).toString(),
                        new ShakeRecordResponseHandler(this, list));
            }
        }
    }

    /**
     * Same pattern as uploadUseRecords: it copies the four fields of each OrgasmRecord row with
     * flag "0" and returns early when the list is empty. The result goes to
     * ShakeOrgasmResponseHandler along with the original rows.
     */
    final void uploadOrgasmRecords() {
        List<OrgasmRecord> records = new ArrayList<OrgasmRecord>();
        List<OrgasmRecord> tmpList = DataSupport.where("flag=?", "0").find(OrgasmRecord.class);
        for (OrgasmRecord r : tmpList) {
            OrgasmRecord orgR = new OrgasmRecord();
            orgR.setMode_type(r.getMode_type());
            orgR.setMode_id(r.getMode_id());
            orgR.setOrgasm_date(r.getOrgasm_date());
            orgR.setOrgasm_times(r.getOrgasm_times());
            records.add(orgR);
        }
        if (records.size() == 0) {
            return;
        }

        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("device_type", UserSession.getInstance(this).getDeviceId());
        jsonMap.put("device_id", UserSession.getInstance(this).getDeviceId());
        jsonMap.put("orgasmRecordList", records);
        jsonMap.put("token", UserSession.getInstance(this).getToken());

        Gson gson = new Gson();
        if (NetworkUtils.isNetworkAvailable(this)) {
            ApiClient.uploadOrgasmRecords(this, gson.toJson(jsonMap).toString(),
                    new ShakeOrgasmResponseHandler(this, tmpList));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and sent through exit, so the stop commands and uploads
        // run instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setBleNotify(boolean open) {
        deviceManager.setNotification(BleConstants.SERVICE_FFF0_ALT_UUID, BleConstants.CHAR_FFF4_UUID, open);
    }

    /**
     * Every write in this class targets the FFF0 service and the FFF3 characteristic; the result
     * is whatever writeCharacteristic returns.
     */
    private boolean sendBytes(byte[] data) {
        return deviceManager.writeCharacteristic(BleConstants.SERVICE_FFF0_ALT_UUID, BleConstants.CHAR_FFF3_ALT_UUID, data);

    }

    /**
     * Shared by the back key and the back button. The sensor listener is removed and the stop
     * commands are written before the activity finishes. The samples are turned into use records
     * (type 3) in place, and then the two uploads run.
     */
    public void exit() {
        sensorManager.unregisterListener(sensorListener);
        stopMotor();
        // Calling run() directly runs the conversion on this thread, so the converted records
        // exist before uploadUseRecords queries the flag "0" rows.
        new ZeroRecordToUseRecord(this, 3, "").run();
        uploadUseRecords();
        uploadOrgasmRecords();
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                exit();
                break;
            // This button disconnects the device and opens LaunchActivity with from=1 without
            // calling exit. The stop commands and uploads are skipped, and this activity is not
            // finished.
            case R.id.hb_fragment_massage_power_lay: {
                deviceManager.disconnectDevice();
                Intent intent = new Intent(ShakeActivity.this, LaunchActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            }
            // In every mode case, the disconnect dialog appears when the device is not connected,
            // but the selection still switches. The chosen name gets the select colour and the
            // other three get the normal colour.
            case R.id.hb_orientation_btn1:
                selectedIndex = 1;
                if (deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
                    showDisconnectDialog();
                }
                modeName1.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                modeName2.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                modeName3.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                modeName4.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));

                modeButton2.setSelected(false);
                mode2Active = false;
                mode2Enabled = false;
                modeButton3.setSelected(false);
                mode3Active = false;
                mode3Enabled = false;
                modeButton4.setSelected(false);
                mode4Active = false;
                mode4Enabled = false;
                modeButton1.setSelected(true);
                mode1Active = true;
                mode1Enabled = true;

                break;
            case R.id.hb_orientation_btn2:
                selectedIndex = 2;
                if (deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
                    showDisconnectDialog();
                }
                modeName2.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                modeName1.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                modeName3.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                modeName4.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));


                modeButton1.setSelected(false);
                mode1Active = false;
                mode1Enabled = false;
                modeButton3.setSelected(false);
                mode3Active = false;
                mode3Enabled = false;
                modeButton4.setSelected(false);
                mode4Active = false;
                mode4Enabled = false;
                modeButton2.setSelected(true);
                mode2Active = true;
                mode2Enabled = true;
                break;
            case R.id.hb_orientation_btn3:
                selectedIndex = 3;
                if (deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
                    showDisconnectDialog();
                }
                modeName3.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                modeName2.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                modeName1.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                modeName4.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));

                modeButton1.setSelected(false);
                mode1Active = false;
                mode1Enabled = false;
                modeButton2.setSelected(false);
                mode2Active = false;
                mode2Enabled = false;
                modeButton4.setSelected(false);
                mode4Active = false;
                mode4Enabled = false;
                modeButton3.setSelected(true);
                mode3Active = true;
                mode3Enabled = true;
                break;
            case R.id.hb_orientation_btn4:
                selectedIndex = 4;
                if (deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
                    showDisconnectDialog();
                }
                modeName4.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                modeName2.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                modeName3.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                modeName1.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));

                modeButton1.setSelected(false);
                mode1Active = false;
                mode1Enabled = false;
                modeButton2.setSelected(false);
                mode2Active = false;
                mode2Enabled = false;
                modeButton3.setSelected(false);
                mode3Active = false;
                mode3Enabled = false;
                modeButton4.setSelected(true);
                mode4Active = true;
                mode4Enabled = true;
                break;
        }
    }

    /**
     * Builds a dialog, shows it, and only then replaces its window content with the custom layout.
     * AlertDialog installs its own layout when it is first shown, so setting the content earlier
     * would be overwritten.
     */
    private void showDisconnectDialog() {
        AlertDialog connectDialog = new AlertDialog.Builder(this).create();
        connectDialog.show();
        connectDialog.setCanceledOnTouchOutside(false);
        Window window = connectDialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        dialogView = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);
        dialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right,
                R.mipmap.connect_diaolg_music_middle_ble);
        TextView message = (TextView) window.findViewById(R.id.connect_dialog_text);
        // selectedIndex 0 to 4 maps to a message string; any other value leaves the layout's
        // default text.
        switch (selectedIndex) {
            case 0:
                message.setText(R.string.hb_fragment_music_disconnect);
                break;
            case 1:
                message.setText(R.string.hb_fragment_music_disconnect_qymm);
                break;
            case 2:
                message.setText(R.string.hb_fragment_music_disconnect_csfr);
                break;
            case 3:
                message.setText(R.string.hb_fragment_music_disconnect_xxmm);
                break;
            case 4:
                message.setText(R.string.hb_fragment_music_disconnect_psdh);
                break;
        }
        Button cancel = (Button) window.findViewById(R.id.connect_dialog_cancel);
        cancel.setOnClickListener(new ShakeCancelDialogListener(this, connectDialog));
        Button confirm = (Button) window.findViewById(R.id.connect_dialog_commit);
        confirm.setOnClickListener(new ShakeNoopClickListener(this));
    }

    /**
     * Identical to showDisconnectDialog except for the left image and the two button listeners.
     */
    final void showMusicDisconnectDialog() {
        AlertDialog connectDialog = new AlertDialog.Builder(this).create();
        connectDialog.show();
        connectDialog.setCanceledOnTouchOutside(false);
        Window window = connectDialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        dialogView = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);
        dialogView.setImageResource(R.mipmap.connect_diaolg_music_left, R.mipmap.connect_diaolg_right,
                R.mipmap.connect_diaolg_music_middle_ble);
        TextView message = (TextView) window.findViewById(R.id.connect_dialog_text);
        switch (selectedIndex) {
            case 0:
                message.setText(R.string.hb_fragment_music_disconnect);
                break;
            case 1:
                message.setText(R.string.hb_fragment_music_disconnect_qymm);
                break;
            case 2:
                message.setText(R.string.hb_fragment_music_disconnect_csfr);
                break;
            case 3:
                message.setText(R.string.hb_fragment_music_disconnect_xxmm);
                break;
            case 4:
                message.setText(R.string.hb_fragment_music_disconnect_psdh);
                break;
        }
        Button cancel = (Button) window.findViewById(R.id.connect_dialog_cancel);
        cancel.setOnClickListener(new MusicDisconnectCancelListener(this, connectDialog));
        Button confirm = (Button) window.findViewById(R.id.connect_dialog_commit);
        confirm.setOnClickListener(new ShakeClickListener(this));
    }

    @Override
    public void onData(int what, int data1, String data2, byte[] data3) {
        // Events from the service are forwarded to the UI thread so that ReceiveRunnable can touch
        // views. The data2 string is not passed on.
        this.runOnUiThread(new ReceiveRunnable(this, what, data1, data3));
    }

    /**
     * Each byte becomes an uppercase hex string and is then decoded back to an unsigned value from
     * 0 to 255. For example, byte -1 becomes "0XFF", which decodes to 255. Byte 0 is never read.
     * Device 16 needs at least 6 bytes and other devices at least 5, otherwise the indexing
     * throws.
     */
    final void saveGyroData(byte[] buffer) {
        String text[] = new String[buffer.length];
        for (int index = 0; index < buffer.length; ++index) {
            int v = buffer[index] & 0xff;
            String hv = "0x" + Integer.toHexString(v);
            text[index] = hv.toUpperCase();
        }
        if (UserSession.getInstance(this).getDeviceId() == 16) {
            int gyroX = Integer.decode(text[1]);
            int gyroY = Integer.decode(text[2]);
            int gyroZ = Integer.decode(text[3]);
            int G = Integer.decode(text[4]);
            int GNum = Integer.decode(text[5]);
            int gyrosNum = 0;
            // Values above 127 become GNum - 255, so 200 gives -55 and 255 gives 0.
            if (GNum > 127) {
                gyrosNum = GNum - 255;
            } else {
                gyrosNum = GNum;
            }
            GZeroRecord record = new GZeroRecord();
            record.setDeviceId("" + UserSession.getInstance(this).getDeviceId());
            // The timestamp is in seconds since the epoch, not milliseconds.
            record.setStartDate(new Date().getTime() / 1000);
            // For device 16, X, Y, Z and G are saved unsigned (0 to 255) into the pressure fields;
            // only the count is converted to a signed value.
            record.setPressure1(gyroX);
            record.setPressure2(gyroY);
            record.setS_pressure1(gyroZ);
            record.setS_pressure2(G);
            record.setGyro_motor_Num(gyrosNum);
            // The mode id is always "0", whichever mode button is selected.
            record.setModeId("0");
            record.save();
        } else {
            int gyroX = Integer.decode(text[1]);
            int gyroY = Integer.decode(text[2]);
            int gyroZ = Integer.decode(text[3]);
            int gyrosNum = Integer.decode(text[4]);

            ZeroRecord record = new ZeroRecord();
            record.setDeviceId("" + UserSession.getInstance(this).getDeviceId());
            record.setStartDate(new Date().getTime() / 1000);
            // Values above 127 become value - 256, the two's-complement reading of the byte; for
            // example, 200 becomes -56 and 128 becomes -128.
            record.setGyroX(gyroX > 127 ? (gyroX - 255 - 1) : gyroX);
            record.setGyroY(gyroY > 127 ? (gyroY - 255 - 1) : gyroY);
            record.setGyroZ(gyroZ > 127 ? (gyroZ - 255 - 1) : gyroZ);
            // The count subtracts 255 instead of 256, so 200 becomes -55.
            record.setGyrosNum(gyrosNum > 127 ? (gyrosNum - 255) : gyrosNum);
            record.setModeId("0");
            record.save();
        }
    }
}
