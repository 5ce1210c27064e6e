/*
 * Drives a Bluetooth massage device from one screen. A grid of stored modes, a play-order button,
 * an intensity bar, a timed orgasm mode, a random bomb timer and the phone's accelerometer all
 * become byte commands written to one device characteristic. Grid taps start, switch or stop modes
 * through ModeController, which calls back through onPlayStarted, onTrackChanged and
 * onRandomBombTriggered, and mode commands go out on SendCommandThread as header-prefixed packets.
 * Device notifications come back through onData, move to the UI thread and, while a mode is
 * selected, are saved as local sensor rows that are handed to ZeroRecordToUseRecord whenever a
 * mode ends. Shared state lives in currentIndex, massaging, orgasmMode, playMode and
 * pendingAction, and every nested helper reaches the fragment only through a weak reference.
 */
package com.galledex.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galledex.activity.DrawModelActivity;
import com.galledex.activity.LaunchActivity;
import com.galledex.activity.ModelListActivity;
import com.galledex.activity.OrgasmActivity;
import com.galledex.adapter.ModelAdapter;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.bean.AllModelBean;
import com.galledex.beans.PlaneUseRecord;
import com.galledex.db.GZeroRecord;
import com.galledex.db.ModeTwelveType;
import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.db.ZeroRecord;
import com.galledex.db.ZeroRecordToUseRecord;
import com.galledex.dialog.BombDialog;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.ModeController;
import com.galledex.utils.NetworkUtils;
import com.galledex.utils.ShakeMusicPlayer;
import com.galledex.utils.ShowToast;
import com.galledex.utils.UserSession;
import com.galledex.views.DialogHorizontalView;
import com.galledex.views.DialogVerticalView;
import com.galledex.views.KXVerticalProgressBar;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

@SuppressLint("ValidFragment")
public class HBMassageFragment extends BaseFragment implements
        View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        SeekBar.OnSeekBarChangeListener, BluetoothService.DataListener, BombDialog.BombItemListener, ModeController.PlayListener {
    /**
     * Log tag for every AppLogger call in this class, including the calls made from the nested
     * runnables and threads.
     */
    private final String tag = "HBMassageFragment";

    /**
     * Scale for positive phone accelerometer x and y readings before they are cast to a byte; L
     * scales negative ones. With M = 30, a reading of 2.0 becomes 60.
     */
    private final static int M = 30;

    private final static int L = 50;

    /**
     * Source code passed to every ZeroRecordToUseRecord call in this class, whichever path ends
     * the mode.
     */
    private static final int TYPE_FROM_ORGASM = 1;

    PlayMusicApplication app;

    UserSession deviceConfig;

    BluetoothService deviceManager;

    private boolean connected = false;

    /**
     * Records which button asked for a reconnect: 0 for none, otherwise one of the ACTION_ values.
     * DeviceDataRunnable reads it when the reconnect finishes and resets it to 0, and the connect
     * dialog's cancel button also clears it.
     */
    int pendingAction;

    private final static int ACTION_MODEL_LIST = 1;
    private final static int ACTION_ORGASM = 2;
    private final static int ACTION_BOMB = 3;
    /**
     * Request code for the mode editor opened by a long press. onActivityResult matches it to
     * redraw the grid and post the mode list again.
     */
    private static final int MODE_SINGLE_SELECTED = 1001;

    Vibrator vibrator;
    ShakeMusicPlayer feedbackHelper;
    ModeController modeController;
    /**
     * Play order handed to ModeController: 0, 1 or 2, cycled by the model button. On the resume
     * paths, only 0 sends the selected mode's command directly; the other values call startPlay2
     * instead.
     */
    private int playMode = 0;
    private SeekBar intensitySeekBar = null;
    TextView titleText = null;
    KXVerticalProgressBar powerBar = null;
    private GridView gridView = null;
    ModelAdapter modelAdapter = null;
    private Button modelButton = null;
    private TextView modelText;
    Button orgasmButton = null;
    private TextView orgasmText;
    private ImageView orgasmAnimView = null;
    private TextView bombText;
    private TextView bombHint = null;
    private TextView listText;
    /**
     * Set by a long press so the item click that follows it is dropped. Both onItemClick and
     * onActivityResult clear it.
     */
    private boolean ignoreItemClick = false;
    Dialog searchDialog;
    /**
     * Grid position of the playing mode, or -1 when none. It indexes app.modeList, so each lookup
     * made with it assumes that entry still exists.
     */
    int currentIndex = -1;

    private SensorManager sensorManager;
    /**
     * Created during construction. It is registered in onResume and removed in onPause, and it
     * throttles its own output.
     */
    private SensorEventListener sensorListener = new SensorListener(this);
    float sensorX;
    float sensorY;
    float sensorZ;
    /**
     * Wall-clock time of the last accelerometer sample forwarded to the device. It limits
     * forwarding to one sample per 100 ms.
     */
    long lastSensorTime;
    private ValueAnimator rotateAnimator = null;
    private BombDialog bombDialog = null;
    /**
     * Set by the first grid tap that starts a mode and cleared by the stop paths. It makes
     * notifications turn on only once. When orgasm mode is left, it decides between resuming a
     * mode and suspending the device.
     */
    boolean massaging;

    /**
     * True while orgasm mode is active. The orgasm button toggles it, and grid taps, bomb choices
     * and EnableButtonRunnable clear it.
     */
    boolean orgasmMode = false;

    /**
     * Milliseconds orgasm mode runs before EnableButtonRunnable ends it and stops all play.
     */
    private static final long DELAY_FINISH_VALAUE = 2500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // System services are fetched once. onResume and onPause both check sensorManager for null
        // before using it.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        app = PlayMusicApplication.getInstance();

        deviceManager = BluetoothService.getInstance();

        deviceConfig = UserSession.getInstance(getActivity());
        // This motor count becomes the third header byte of every command packet and is also sent
        // in each accelerometer frame.
        deviceConfig.setMotorNum(1);

        playMode = 0;

        // The controller and its listener are wired before any view exists. Its callbacks touch
        // views, which initViews creates later in onCreateView.
        modeController = new ModeController();
        modeController.setPlayListener(this);
        modeController.setPlayMode(playMode);

        // 获取音效管理器实例
        feedbackHelper = ShakeMusicPlayer.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hb_fragment_massage, container,
                false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Accelerometer samples arrive at the normal sensor rate; SensorListener drops any that
        // come within 100 ms of the last one it forwarded.
        if (sensorManager != null) {
            Sensor visiblesensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorListener, visiblesensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        // Set again on every resume so that device events reach this fragment; onData posts them
        // to the UI thread.
        deviceManager.setDataListener(this);

        // When connected, the power bar drops the unconnected image and shows the signal level,
        // and two flag commands are written to the device.
        if (deviceManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
            powerBar.setBackgroundResource(0);
            powerBar.setProgress(deviceManager.getSignalLevel());

            try {
                writeBytes(DirectiveCommands.getInstance().setFlagACommand(1));
                // This 100 ms sleep runs on the UI thread and spaces the two writes. If the sleep
                // is interrupted, the second write is skipped but the log line below still runs.
                Thread.sleep(100);
                //开启传感器命令
                writeBytes(DirectiveCommands.getInstance().setFlagBCommand(1));

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            AppLogger.info(tag, "kaven....开启传感器");
        }else {
            // Zero progress together with the unconnected background marks the bar as offline.
            powerBar.setProgress(0);
            powerBar.setBackgroundResource(R.mipmap.unconnect_power);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // Stops the accelerometer feed while paused; onResume registers the same listener
            // again.
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onFragmentChange2(boolean isHidden, int from) {
        AppLogger.info(tag, "kaven....onFragmentChange()");

        // Runs whether the fragment is being hidden or shown. Play is stopped first, so the
        // current mode's sensor rows are handed off before the pending use and orgasm records are
        // uploaded.
        cancelPlayMassageAll2();
        uploadUseRecords();
        uploadOrgasmRecords();

        feedbackHelper.stop();
    }

    public void refreshModels() {
        modelAdapter.notifyDataSetChanged();
    }

    final void syncModelList() {
        // Builds the upload form of each locally stored mode for this user and device address.
        // Class id 1 maps to mode type 2 and any other class id maps to 1, the same mapping
        // onPlayStarted uses.
        List<AllModelBean.AllModelList> modelList = new ArrayList<AllModelBean.AllModelList>();
        List<ModeTwelveType> allModelList = DataSupport.where("userId=? and deviceId=?",
                deviceConfig.getUserId(),deviceConfig.getDeviceAddress()).find(ModeTwelveType.class); //读取本地模式信息


        if(allModelList.size() > 0){
            for(int i=0;i<allModelList.size();i++){
                AllModelBean.AllModelList modeList = new AllModelBean.AllModelList();

                modeList.setMode_id(allModelList.get(i).getModeId());
                modeList.setMode_name(allModelList.get(i).getModeName());
                modeList.setMode_index(allModelList.get(i).getClassId());
                modeList.setMode_val(allModelList.get(i).getModeCmd());
                if(allModelList.get(i).getClassId()==1){
                    modeList.setMode_type(2);
                }else {
                    modeList.setMode_type(1);
                }
                modelList.add(modeList);
            }
        }


        // When no modes are stored, no request is made.
        if (modelList.size() == 0) {
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        // device_id and device_type both carry the session's device id, as they do in the record
        // uploads below.
        params.put("device_id", deviceConfig.getDeviceId());
        params.put("device_type", deviceConfig.getDeviceId());
        params.put("mode_index_list", modelList);
        params.put("token", deviceConfig.getToken());

        Gson gson = new Gson();
        // Without a network the list is not posted. Nothing is queued; the next edit posts the
        // whole list again from local storage.
        if(NetworkUtils.isNetworkAvailable(getActivity())){
            ApiClient.postModeList(getActivity(), gson.toJson(params).toString(), new ModeUploadResponseHandler(this));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared on any result, so a long press whose click never arrived cannot swallow the next
        // real tap.
        ignoreItemClick = false;

        switch (requestCode) {
            // After a mode is edited, the grid is redrawn and the full mode list is posted again.
            case MODE_SINGLE_SELECTED:
                modelAdapter.notifyDataSetChanged();
                syncModelList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ModeController play when the fragment is destroyed; no device command is written
        // here.
        modeController.stopPlay2();
    }

    private void doNothing() {
    }

    /**
     * Looks up and wires every view. It must run before onResume, which writes to powerBar.
     */
    private void initViews(View view) {
        intensitySeekBar = (SeekBar) view.findViewById(R.id.hb_fragment_massage_intensity_seek_bar);
        intensitySeekBar.setOnSeekBarChangeListener(this);
        titleText = (TextView) view.findViewById(R.id.hb_fragment_massage_title_bar_title);
        powerBar = (KXVerticalProgressBar) view.findViewById(R.id.fragment_fell_power);
        view.findViewById(R.id.hb_fragment_massage_power_lay).setOnClickListener(this);
        gridView = (GridView) view.findViewById(R.id.hb_fragment_massage_grid_view);
        // A transparent selector stops the grid from drawing its own highlight; the adapter's
        // selected position marks the playing mode instead.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        modelAdapter = new ModelAdapter(getActivity());
        gridView.setAdapter(modelAdapter);
        modelButton = (Button) view.findViewById(R.id.hb_fragment_massage_play_btn_model);
        modelButton.setOnClickListener(this);
        modelText = (TextView) view.findViewById(R.id.hb_fragment_massage_play_btn_model_text);

        orgasmButton = (Button) view.findViewById(R.id.hb_fragment_massage_play_btn_orgasm);
        orgasmButton.setOnClickListener(this);
        orgasmText = (TextView) view.findViewById(R.id.hb_fragment_massage_play_btn_orgasm_text);
        orgasmAnimView = (ImageView) view.findViewById(R.id.hb_fragment_massage_play_btn_orgasm_anim);

        view.findViewById(R.id.hb_fragment_massage_play_btn_bomb).setOnClickListener(this);
        bombText = (TextView) view.findViewById(R.id.hb_fragment_massage_play_btn_bomb_text);

        bombHint = (TextView) view.findViewById(R.id.hb_fragment_massage_play_btn_bomb_hint);
        // The bomb dialog is created once and reused, and onBombItemClick receives its choice.
        bombDialog = new BombDialog(getActivity(), R.layout.massage_bomb_dialog_view);
        bombDialog.setBombItemListener(this);

        listText = (TextView) view.findViewById(R.id.hb_fragment_massage_play_btn_list_text);
        view.findViewById(R.id.hb_fragment_massage_play_btn_list).setOnClickListener(this);

        // Spins the orgasm image one full turn every 5 s, at constant speed and without end;
        // EnableButtonRunnable cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(orgasmAnimView, "rotation", 0f, 360f);
        rotateAnimator.setDuration(5 * 1000);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hb_fragment_massage_power_lay:
                // The power area suspends the device and clears the selection, then launchFrom
                // disconnects and opens the launch screen.
                writeBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getActivity()));
                currentIndex = -1;
                modelAdapter.setSelectedPosition(currentIndex);
                launchFrom(1);
                break;
            case R.id.hb_fragment_massage_play_btn_model:
                // Each tap moves playMode from 0 to 1, from 1 to 2 and from 2 back to 0, and
                // changes the button image and label to match. Only the order given to
                // ModeController changes; a playing mode is not restarted here.
                if (playMode == 0) {
                    modelButton.setBackground(getResources().getDrawable(R.mipmap.hb_massage_play_circle));
                    modelText.setText(R.string.hb_fragment_massage_play_btn_model_circle);
                    playMode = 1;
                } else if (playMode == 1) {
                    modelButton.setBackground(getResources().getDrawable(R.mipmap.hb_massage_play_random));
                    modelText.setText(R.string.hb_fragment_massage_play_btn_model_random);
                    playMode = 2;
                } else if (playMode == 2) {
                    modelButton.setBackground(getResources().getDrawable(R.mipmap.hb_massage_play_one));
                    modelText.setText(R.string.hb_fragment_massage_play_btn_model_only);
                    playMode = 0;
                }
                modeController.setPlayMode(playMode);
                break;
            case R.id.hb_fragment_massage_play_btn_orgasm:
                // Not connected: the tap only shows the search dialog, records the button in
                // pendingAction and starts a reconnect.
                if (deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
                    showSearchDialog();
                    pendingAction = ACTION_ORGASM;
                    deviceManager.reConnectDevice(deviceConfig.getDeviceAddress());
                } else {
                    // Either way the bomb dialog is closed and its level hint hidden.
                    orgasmMode = !orgasmMode;
                    bombDialog.dismiss();
                    bombHint.setVisibility(View.GONE);
                    if (orgasmMode) {
                        // Entering orgasm mode cancels the random bomb, locks the button and the
                        // intensity bar, opens OrgasmActivity and sends one fixed command string
                        // through SendCommandThread.
                        resetMassage();
                        orgasmButton.setEnabled(false);
                        startActivity(new Intent(getActivity(), OrgasmActivity.class));
                        setOrgasmButtonSelected();
                        intensitySeekBar.setEnabled(false);

                        sendCommand("70FF70FF70FF0070FF70FF70FF25|70FF70FF70FF50070FF70FF70FF75|70FF70FF70FF100070FF70FF70FF125|70FF70FF70FF150070FF70FF70FF175|70FF70FF70FF200070FF70FF70FF225|");

                        // If a mode was playing, the selection clears now; otherwise it clears 500
                        // ms later through DelayedSelectRunnable.
                        if (massaging) {
                            modelAdapter.setSelectedPosition(-1);
                        } else {
                            new Handler().postDelayed(new DelayedSelectRunnable(this), 500);
                        }
                        titleText.setText(R.string.hb_fragment_massage_play_btn_orgasm);

                        // After 2500 ms EnableButtonRunnable unlocks the button and stops all
                        // play, so orgasm mode ends without a second press.
                        new Handler().postDelayed(new EnableButtonRunnable(this), DELAY_FINISH_VALAUE);
                        // 播放音效,一键高潮1
                        feedbackHelper.play2(deviceConfig.getDeviceId(), 2, true, true, true);

                    } else {
                        // Leaving orgasm mode hands off the selected mode's sensor rows first. It
                        // then resumes the mode if massaging is set; otherwise it suspends the
                        // device and turns notifications off.
                        if (currentIndex != -1) {
                            new ZeroRecordToUseRecord(getActivity(), TYPE_FROM_ORGASM, app.modeList.get(currentIndex).getModeName(), this.modeType).start(); //高潮转移数据
                        }

                        setOrgasmButtonNormal();
                        intensitySeekBar.setEnabled(true);
                        if (massaging) {
                            // With playMode 0 the title is restored and the mode's command resent
                            // directly; other orders restart ModeController at the same index.
                            if (playMode == 0) {
                                ModeTwelveType modeType = app.modeList.get(currentIndex);
                                titleText.setText(modeType.getModeName());
                                sendCommand(modeType.getModeCmd());
                            } else {
                                modeController.startPlay2(currentIndex, playMode);
                            }
                            modelAdapter.setSelectedPosition(currentIndex);
                        } else {
                            titleText.setText(R.string.hb_activity_main_tab_text_massage);
                            writeBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getActivity()));
                            enableNotification(false);
                        }
                        // 停止播放音效
                        feedbackHelper.stop();

                    }
                }
                break;
            case R.id.hb_fragment_massage_play_btn_bomb:
                if (deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
                    showSearchDialog();
                    pendingAction = ACTION_BOMB;
                    deviceManager.reConnectDevice(deviceConfig.getDeviceAddress());
                } else {
                    // A bomb needs a selected mode; with none, only a toast appears.
                    if (currentIndex == -1) {
                        ShowToast.showToast(getActivity(), R.string.hb_massage_bomb_dialog_no_play_toast);
                    } else {
                        bombDialog.show();
                    }
                }
                break;
            case R.id.hb_fragment_massage_play_btn_list:
                // Stops all play, record hand-off included, before opening the drawing screen with
                // type 0 and the "data" extra.
                cancelPlayMassageAll2();
                Intent intent1 = new Intent(getActivity(), DrawModelActivity.class);
                intent1.putExtra("type", 0);
                intent1.putExtra("dataNum", "data");
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.base_slide_right_in,
                        R.anim.base_slide_remain);
                break;
        }
    }

    /**
     * Sleeps 100 ms on the calling thread, which for clicks is the UI thread, then disconnects and
     * opens LaunchActivity with the given source value. An interrupted sleep skips both the
     * disconnect and the launch.
     */
    final void launchFrom(int index) {
        try {
            Thread.sleep(100);
            deviceManager.disconnectDevice();

            Intent launchIntent = new Intent(getActivity(), LaunchActivity.class);
            launchIntent.putExtra("from", index);
            startActivity(launchIntent);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Time of the last accepted grid tap. Because it is static, the 500 ms gap is shared by every
     * instance of this fragment.
     */
    private static long lastClickTime = 0L;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        AppLogger.info(tag, "kaven...onItemClick()....position=" + position);

        // Because onItemLongClick returns false, the grid still delivers a click after a long
        // press. That click arrives here and is dropped, and the flag is reset.
        if(ignoreItemClick) {
            ignoreItemClick = false;
            return;
        }


        // Not connected: the tap starts a reconnect behind the search dialog, and pendingAction
        // records that it came from the grid.
        if (deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED && !ignoreItemClick) {
            showSearchDialog();
            pendingAction = ACTION_MODEL_LIST;
            deviceManager.reConnectDevice(deviceConfig.getDeviceAddress());
        } else {
            // Taps less than 500 ms after the last accepted one are dropped. With taps at 1000 ms
            // and 1300 ms, the second is ignored; a tap at 1600 ms is accepted and becomes the new
            // reference.
            if(System.currentTimeMillis() - lastClickTime < 500) {
                AppLogger.info(tag, "kaven...点击时间间隔太短");
                return;
            }
            lastClickTime = System.currentTimeMillis();

            // A grid tap clears the orgasm flag and restores the button look before handling the
            // chosen mode.
            if(orgasmMode) {
                AppLogger.info(tag, "kaven...停止一键高潮");
                orgasmMode = false;
                setOrgasmButtonNormal();
            }

            // Tapping the playing mode again stops it. Its rows are handed off, the controller
            // stops, the device is suspended, and notifications and sound are turned off.
            if (ignoreItemClick || position == currentIndex) {
                resetMassage();
                if(currentIndex != -1) {
                    new ZeroRecordToUseRecord(getActivity(), TYPE_FROM_ORGASM, app.modeList.get(currentIndex).getModeName(),this.modeType).start();//点击同一条，销毁前进行转移数据
                }

                currentIndex = -1;
                massaging = false;
                modeController.stopPlay2();

                titleText.setText(R.string.hb_activity_main_tab_text_massage);
                writeBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getActivity()));
                enableNotification(false);

                // 停止播放音效
                feedbackHelper.stop();
            } else {
                // Switching to another mode hands off the old mode's rows first, then plays the
                // new index. Notifications are enabled only on the first start, because massaging
                // stays true while switching.
                if (position != currentIndex) {

                    Log.e("点击下标播放","========="+position+"============"+currentIndex);

                    if(-1 != currentIndex){
                        new ZeroRecordToUseRecord(getActivity(), TYPE_FROM_ORGASM, app.modeList.get(currentIndex).getModeName(),this.modeType).start();//点击不同模式播放，销毁前进行转移数据
                    }

                    currentIndex = position;
                    if (!massaging) {
                        massaging = true;
                        enableNotification(true);
                    }

                    modeController.startPlay2(currentIndex, playMode);

                    //播放音效
                    feedbackHelper.play2(deviceConfig.getDeviceId(), 1, true, true, orgasmMode);

                }
            }
            // The selection always ends up on currentIndex, which is -1 after a stop.
            modelAdapter.setSelectedPosition(currentIndex);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the click that follows this long press to be dropped, then opens the mode editor
        // for the pressed position with the request code onActivityResult checks.
        ignoreItemClick = true;
        Intent intent = new Intent(getActivity(), ModelListActivity.class);
        intent.putExtra("position", position);
        startActivityForResult(intent, MODE_SINGLE_SELECTED);
        return false;
    }

    /**
     * Position -1 cancels the random bomb and hides the hint. Positions 0..2 give level
     * (position + 2) * 15, that is 30, 45 or 60. Position 3 shows "?" and passes one of those
     * levels, unseen.
     */
    @Override
    public void onBombItemClick(int position) {
        AppLogger.info(tag, "kaven...dialogBombItemClick()....position=" + position);
        if (position == -1) {
            bombHint.setVisibility(View.GONE);
            modeController.cancelRandomBomb();
        } else {
            bombHint.setVisibility(View.VISIBLE);
            int level;
            if (position != 3) {
                level = (position + 1 + 1) * 15;
                bombHint.setText(String.valueOf(level));
            } else {
                bombHint.setText("?");
                level = (new java.util.Random().nextInt(3) + 2) * 15;
            }

            // Choosing a bomb ends orgasm mode first and resumes the playing mode the same way the
            // orgasm button does.
            if (orgasmMode) {
                orgasmMode = false;
                setOrgasmButtonNormal();
                intensitySeekBar.setEnabled(true);
                if (massaging) {
                    if (playMode == 0) {
                        ModeTwelveType modeType = app.modeList.get(currentIndex);
                        titleText.setText(modeType.getModeName());
                        sendCommand(modeType.getModeCmd());
                    } else {
                        modeController.startPlay2(currentIndex, playMode);
                    }
                    modelAdapter.setSelectedPosition(currentIndex);
                }
            }
            // The level, 30, 45 or 60, is handed to ModeController's random bomb.
            modeController.setRandomBomb2(level);
        }
    }

    @Override
    public void onPlayStarted(int index) {
        AppLogger.info(tag, "kaven.....playFirstMassageIndex()");
        // As ModeController's listener, this records the index, the mode id and the type (class id
        // 1 gives 2, otherwise 1) used for sensor rows and hand-offs. ModeStartThread then clears
        // old sensor rows off the UI thread and sends the mode's command.
        currentIndex = index;
        ModeTwelveType modeType = app.modeList.get(index);
        modeId = modeType.getModeId();
        if(modeType.getClassId()==1){
            this.modeType = 2;
        }else {
            this.modeType = 1;
        }
        titleText.setText(modeType.getModeName());
        modelAdapter.setSelectedPosition(currentIndex);
        new ModeStartThread(this, modeType).start();
    }

    @Override
    public void onTrackChanged(int currentIndex, int index) {
        AppLogger.info(tag, "kaven....playMassageIndex()...currentIndex=" + currentIndex + " currentIndex=" + currentIndex);
        // runOnUiThread runs the update at once when already on the UI thread and queues it
        // otherwise, so views are only touched there.
        getActivity().runOnUiThread(new com.galledex.fragment.PlayMassageIndexTask(this, currentIndex, index));
    }

    @Override
    public void onRandomBombTriggered() {
        AppLogger.info(tag, "kaven....playBomb()...");
        // The bomb is posted the same way; BombModeRunnable vibrates and resends the current mode.
        getActivity().runOnUiThread(new com.galledex.fragment.BombModeRunnable(this));
    }

    public void cancelPlayMassageAll2() {
        AppLogger.info(tag, "kaven....cancelPlayMassageAll()");

        resetMassage();
        setOrgasmButtonNormal();
        if (currentIndex != -1) {
            // Unlike the other hand-off sites, this one calls run() directly. The rows are
            // therefore handed off on this thread before currentIndex is cleared and before
            // onFragmentChange2 starts the uploads.
            new ZeroRecordToUseRecord(getActivity(), TYPE_FROM_ORGASM, app.modeList.get(currentIndex).getModeName(),this.modeType).run(); //转移数据
        }

        currentIndex = -1;
        massaging = false;
        modeController.stopPlay2();

        titleText.setText(R.string.hb_activity_main_tab_text_massage);

        modelAdapter.setSelectedPosition(currentIndex);
        // The device is always suspended and notifications turned off, even if nothing was
        // playing.
        writeBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getActivity()));
        enableNotification(false);

    }


    final void uploadOrgasmRecords() {
        AppLogger.info(tag, "kaven....upLoadOrgasmRecord()");

        // Reads only rows whose flag is "0". Each is copied into a fresh OrgasmRecord holding just
        // mode type, mode id, date and times, and that copy list is what gets serialized; the
        // original rows go to the response handler.
        List<OrgasmRecord> list = DataSupport.where("flag=?", "0").find(OrgasmRecord.class);
        List<OrgasmRecord> orgasmRecordList = new ArrayList<>();

        for (OrgasmRecord record : list) {
            OrgasmRecord orgasmRecord = new OrgasmRecord();
            orgasmRecord.setMode_type(record.getMode_type());
            orgasmRecord.setMode_id(record.getMode_id());
            orgasmRecord.setOrgasm_date(record.getOrgasm_date());
            orgasmRecord.setOrgasm_times(record.getOrgasm_times());
            orgasmRecordList.add(orgasmRecord);

        }

        // With nothing pending, no request is made.
        if (orgasmRecordList.size() == 0) {
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("device_type", UserSession.getInstance(getActivity()).getDeviceId());
        params.put("device_id", UserSession.getInstance(getActivity()).getDeviceId());
        AppLogger.info(tag, "kaven....上传高潮数据device_id;"+UserSession.getInstance(getActivity()).getDeviceId());
        params.put("orgasmRecordList", orgasmRecordList);
        params.put("token", UserSession.getInstance(getActivity()).getToken());

        Gson gson = new Gson();
        // Without a network nothing is posted and the rows are left unchanged, so a later call
        // finds them again.
        if(NetworkUtils.isNetworkAvailable(getActivity())){//有联网
            ApiClient.postOrgasmRecords(getActivity(), gson.toJson(params).toString(), new OrgasmRecordResponseHandler(this, list));
        }

    }

    final void uploadUseRecords() {
        AppLogger.info(tag, "kaven....upLoadUseRecord()");


        // Pending use rows (flag "0") are shaped by the session's device id: ids 14 to 17 become
        // PlaneUseRecord, and all others become a trimmed UseRecord copy.
        List<UseRecord> list = DataSupport.where("flag=?", "0").find(UseRecord.class);  //查询销毁缓存中的值

        Log.e("记录========","=========="+list.toString());

        List<PlaneUseRecord> planeUseRecordList = null;
        List<UseRecord> useRecordList = null;
        int deviceType = UserSession.getInstance(getActivity()).getDeviceId();

        if(deviceType==14 || deviceType==15 || deviceType==16 || deviceType==17){//飞机杯
            planeUseRecordList = new ArrayList<>();
            for (UseRecord record : list) {
                PlaneUseRecord planeUseRecord = new PlaneUseRecord();
                // Use time is end minus start, so start 1000 and end 1600 give 600. Only device id
                // 16 carries the pressure count; ids 14, 15 and 17 send -1.
                planeUseRecord.setUse_time(record.getEnd_time() - record.getStart_time());
                planeUseRecord.setCutin_times(record.getUse_times());
                planeUseRecord.setMode_id(record.getMode_id());
                planeUseRecord.setS_time(record.getStart_time());
                planeUseRecord.setE_time(record.getEnd_time());
                if(deviceType==16){
                    planeUseRecord.setG_times(record.getgPressureNum());
                }else {
                    planeUseRecord.setG_times(-1);
                }
                planeUseRecordList.add(planeUseRecord);
            }

            // Each branch returns when no rows were pending, so an empty list is never posted.
            if(planeUseRecordList.size()==0){
                return;
            }

        }else {
            useRecordList = new ArrayList<>();
            for (UseRecord record : list) {
                UseRecord useRecord = new UseRecord();
                useRecord.setMode_type(record.getMode_type());
                useRecord.setMode_id(record.getMode_id());
                useRecord.setMode_name(record.getMode_name());
                useRecord.setMode_way(record.getMode_way());
                useRecord.setStart_time(record.getStart_time());
                useRecord.setEnd_time(record.getEnd_time());
                useRecord.setUse_times(record.getUse_times());
                useRecordList.add(useRecord);
            }

            if(useRecordList.size()==0){
                return;
            }

        }


        // Both shapes go under the same key, userRecordList; only the endpoint called differs by
        // device id.
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("device_type", UserSession.getInstance(getActivity()).getDeviceId());
        params.put("device_id", UserSession.getInstance(getActivity()).getDeviceId());
        if(deviceType==14 || deviceType==15 || deviceType==16 || deviceType==17) {//飞机杯
            params.put("userRecordList", planeUseRecordList);
        }else {
            params.put("userRecordList", useRecordList);
        }
        params.put("token", UserSession.getInstance(getActivity()).getToken());

        Gson gson = new Gson();
        if(NetworkUtils.isNetworkAvailable(getActivity())){ //有联网
            if(deviceType==14 || deviceType==15 || deviceType==16 || deviceType==17){//飞机杯
                ApiClient.postPlaneUseRecords(getActivity(), gson.toJson(params).toString(), new UseRecordResponseHandler(this, list));
            }else {
                ApiClient.postUseRecords(getActivity(), gson.toJson(params).toString(), new UseRecordResponseHandler(this, list));
            }

        }

    }

    /**
     * Closes the bomb dialog, hides the level hint and cancels the controller's random bomb. It
     * runs whenever a mode or orgasm mode starts or stops.
     */
    final void resetMassage() {
        bombDialog.dismiss();
        bombHint.setVisibility(View.GONE);
        modeController.cancelRandomBomb();
    }

    /**
     * Id of the mode whose sensor rows are being saved. onPlayStarted and PlayMassageIndexTask set
     * it, and it is stored in every ZeroRecord and GZeroRecord.
     */
    String modeId;
    /**
     * Record type passed to ZeroRecordToUseRecord: 2 when the mode's class id is 1, otherwise 1.
     */
    int modeType = 1;

    private void setOrgasmButtonSelected() {
        orgasmButton.setBackground(getResources().getDrawable(R.mipmap.hb_massage_orgasm_select));
        orgasmText.setTextColor(getActivity().getResources().getColor(R.color.hb_fragment_massage_btn_text_pink));
    }

    final void setOrgasmButtonNormal() {
        orgasmButton.setBackground(getResources().getDrawable(R.drawable.hb_selector_massage_play_btn_climax));
        orgasmText.setTextColor(getActivity().getResources().getColor(R.color.hb_fragment_massage_btn_text_gay));
    }

    /**
     * Every command in this class goes through here to one characteristic of one service. None of
     * the calls in this class check the returned flag.
     */
    private boolean writeBytes(byte[] data) {
        return deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, data);
    }

    /**
     * Turns notifications on CHAR_FFF4_UUID on or off for the device.
     */
    private void enableNotification(boolean enable) {
        AppLogger.info(tag, "kaven...notificationRead()....开启监听蓝牙，陀螺仪或压力传感器数据;" + "enable=" + enable);
        deviceManager.setNotification(
                AppConstants.SERVICE_FFF0_ALT_UUID,
                AppConstants.CHAR_FFF4_UUID, enable);
    }

    void sendCommand(String cmd) {
        AppLogger.info(tag, "kaven...sendCommandToDevice()...cmd=" + cmd + " motorNum=" + deviceConfig.getMotorNum());
        // Sending runs on its own thread because SendCommandThread may sleep between packet
        // writes.
        new SendCommandThread(this, cmd).start();
    }

    private byte[] buildCommandBytes(int mode, int motorNum, String command) {
        // Header byte 183 is followed by the mode and the motor count, each cut to its low byte,
        // then the command's bytes in the platform default charset. Mode 300 becomes 44, and
        // command "AB" gives a 5-byte array.
        byte[] preCmd = new byte[]{(byte) 183, (byte) (mode & 255), (byte) (motorNum & 255)};
        byte[] cmd = command.getBytes();
        byte[] data = new byte[3 + cmd.length];
        System.arraycopy(preCmd, 0, data, 0, preCmd.length);
        System.arraycopy(cmd, 0, data, preCmd.length, cmd.length);
        return data;
    }

    private void showConnectDialog(String hint) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // The custom layout is set on the window after show(), because AlertDialog installs its
        // own layout when first shown and would replace one set earlier.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        DialogHorizontalView connectDialogView = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);
        connectDialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle_ble);

        TextView tipsText = (TextView) window.findViewById(R.id.connect_dialog_text);
        tipsText.setText(hint);
        Button cancel = (Button) window.findViewById(R.id.connect_dialog_cancel);
        // Cancel closes the view and the dialog and clears pendingAction; commit disconnects and
        // opens the launch screen.
        cancel.setOnClickListener(new ConnectCancelListener(this, connectDialogView, dialog));

        Button commit = (Button) window.findViewById(R.id.connect_dialog_commit);
        commit.setOnClickListener(new ConnectCommitListener(this, dialog));
    }

    final void showSearchDialog() {
        // DeviceDataRunnable closes this when a reconnect succeeds or fails; touches outside it do
        // not close it.
        searchDialog = DialogUtils.createLoadingDialog(getActivity(), R.string.plugin_launch_search_hint);
        searchDialog.setCanceledOnTouchOutside(false);
        searchDialog.show();
    }

    final void showDisconnectDialog() {
        // Shown after a failed reconnect that a button started. Commit disconnects and returns to
        // the launch screen; cancel only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_vertical_diaolg);
        DialogVerticalView connectDialogView = (DialogVerticalView) window.findViewById(R.id.connect_dialog_vertical_view);
        connectDialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_vertical_right, R.mipmap.connect_diaolg_vertical_middle);

        TextView tipsText = (TextView) window.findViewById(R.id.connect_dialog_vertical_text);
        tipsText.setText(R.string.hb_fragment_music_disconnect_one_high);
        Button cancel = (Button) window.findViewById(R.id.connect_dialog_vertical_cancel);
        cancel.setOnClickListener(new DisconnectCancelListener(this, connectDialogView, dialog));

        Button commit = (Button) window.findViewById(R.id.connect_dialog_vertical_commit);
        commit.setOnClickListener(new DisconnectCommitListener(this, dialog));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release the bar's final value is sent once more, after onProgressChanged has already
        // sent every step.
        byte[] data = DirectiveCommands.getInstance().setGainCommand(seekBar.getProgress());
        writeBytes(data);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, from the user or from code, writes one gain command, so a drag sends one
        // write per step.
        byte[] data = DirectiveCommands.getInstance().setGainCommand(progress);
        writeBytes(data);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the four play buttons map to a label; any other view leaves it null, so this
        // listener must be attached only to them. Returning false lets the click still run.
        TextView view = null;
        switch (v.getId()) {
            case R.id.hb_fragment_massage_play_btn_model:
                view = modelText;
                break;
            case R.id.hb_fragment_massage_play_btn_orgasm:
                view = orgasmText;
                break;
            case R.id.hb_fragment_massage_play_btn_bomb:
                view = bombText;
                break;
            case R.id.hb_fragment_massage_play_btn_list:
                view = listText;
                break;
        }
        // Press turns the label pink and release restores the other label colour; other actions
        // leave it unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setTextColor(getActivity().getResources().getColor(R.color.hb_fragment_massage_btn_text_pink));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.setTextColor(getActivity().getResources().getColor(R.color.hb_fragment_massage_btn_text_gay));
        }
        return false;
    }

    /**
     * Device data arrives off the UI thread and is moved onto it. Of the data, only FFF1
     * notifications are handled; a connect or a failed reconnect ends the search for the toy.
     */
    @Override
    public void onData(int deviceType, int protocol, String address, byte[] data) {
        getActivity().runOnUiThread(new DeviceDataRunnable(this, deviceType, protocol, data));
    }

    private void handleDeviceData(byte[] data) {
        // Rows are saved only while a mode with index 0 to 12 is selected.
        if (currentIndex <= 12 && currentIndex >= 0) {
            String[] buffers = new String[data.length];
            int size = buffers.length;

            for (int i = 0; i < size; i++) {
                // Each byte becomes an upper-cased hex string, so byte -56 gives "0XC8", which
                // Integer.decode reads back as 200. The whole array, first byte included, also
                // goes to feedbackHelper.
                String temp = "0x" + Integer.toHexString(data[i] & 0xFF);
                buffers[i] = temp.toUpperCase();
            }

            feedbackHelper.onDataReceived(buffers);

            // Device id 16 is read as two pressure pairs in bytes 1 to 4 and a motor value in byte
            // 5, so at least six bytes are expected. Other devices are read as x, y and z in bytes
            // 1 to 3 and a motor value in byte 4.
            if(deviceConfig.getDeviceId() == 16) { // 飞机杯组压力值
                int gPressureNum1 = ((int) Integer.decode(buffers[1])); // 左压力值
                int gPressureNum2 = ((int) Integer.decode(buffers[2])); // 右压力值

                int s_pressure1 = ((int) Integer.decode(buffers[3])); // 和旧协议对接变量 左压力值
                int s_pressure2 = ((int) Integer.decode(buffers[4])); // 和旧协议对接变量 右压力值

                int deviceMotorNum = Integer.decode(buffers[5]);

                GZeroRecord orgasmRecord = new GZeroRecord();
                orgasmRecord.setDeviceId(UserSession.getInstance(getActivity()).getDeviceId()+"");
                // Start dates are stored in whole seconds.
                orgasmRecord.setStartDate(new Date().getTime()/1000);
                orgasmRecord.setPressure1(gPressureNum1); // 左压力值
                orgasmRecord.setPressure2(gPressureNum2); // 右压力值
                orgasmRecord.setS_pressure1(s_pressure1);
                orgasmRecord.setS_pressure2(s_pressure2);

                // Motor values above 127 are read as negative by subtracting 255, so 200 becomes
                // -55.
                if(deviceMotorNum > 127) {
                    deviceMotorNum = deviceMotorNum - 255;
                }

                orgasmRecord.setGyro_motor_Num(deviceMotorNum);

                orgasmRecord.setModeId(modeId);
                orgasmRecord.save();
            } else{ // 其它设备陀螺仪数值
                int deviceX = Integer.decode(buffers[1]);
                int deviceY = Integer.decode(buffers[2]);
                int deviceZ = Integer.decode(buffers[3]);
                int deviceMotorNum = Integer.decode(buffers[4]);


                ZeroRecord zeroRecord = new ZeroRecord();
                zeroRecord.setDeviceId(UserSession.getInstance(getActivity()).getDeviceId()+"");

                zeroRecord.setStartDate(new Date().getTime()/1000);
                // Axis values above 127 subtract 256, so 200 becomes -56 and 255 becomes -1. The
                // motor value below subtracts 255 instead, so 200 becomes -55 there.
                if(deviceX > 127){
                    zeroRecord.setGyroX((deviceX-255-1));
                }else{
                    zeroRecord.setGyroX(deviceX);
                }

                if(deviceY > 127){
                    zeroRecord.setGyroY((deviceY-255-1));
                }else{
                    zeroRecord.setGyroY(deviceY);
                }
                if(deviceZ > 127){
                    zeroRecord.setGyroZ((deviceZ-255-1));
                }else{
                    zeroRecord.setGyroZ(deviceZ);
                }
                if(deviceMotorNum > 127){
                    zeroRecord.setGyrosNum(deviceMotorNum-255);
                }else{
                    zeroRecord.setGyrosNum(deviceMotorNum);
                }
                zeroRecord.setModeId(modeId);
                zeroRecord.save();

            }

        }
    }

    /**
     * Writes a mode command as packets, each a 3-byte header (183, -1, motor count) followed by
     * command bytes. The fragment is held weakly, so a pending send does not keep it alive.
     */
    private static class SendCommandThread extends Thread {

        private WeakReference<HBMassageFragment> fragmentRefer;

        private String cmd;

        public SendCommandThread(HBMassageFragment fragment, String cmd) {
            this.fragmentRefer = new WeakReference<>(fragment);
            this.cmd = cmd;
        }

        @Override
        public void run() {
            HBMassageFragment fragment = fragmentRefer.get();
            try {
                if (fragment != null) {
                    // Packets are at most 512 bytes, so each one carries up to 509 command bytes.
                    int count = 512;
                    int pad = 0;

                    byte[] buffer = new byte[3];

                    buffer[0] = (byte) 183;
                    buffer[1] = -1;

                    buffer[2] = (byte) (fragment.deviceConfig.getMotorNum() & 255);

                    byte[] data = cmd.getBytes();
                    int total = buffer.length + data.length;
                    // For a long command, total counts the command plus one header per started
                    // 509-byte chunk. A 1000-byte command gives t = 1 and f = 491, so total = 3 *
                    // 2 + 1000 = 1006.
                    if(total > count) {
                        pad = count - 3;
                        int t = data.length / pad;
                        int f = data.length % pad;
                        if(f == 0) {
                            total = buffer.length*t + data.length;
                        } else {
                            total = buffer.length*(t+1) + data.length;
                        }
                    } else {
                        // A command that fits goes out as one packet of exactly header plus
                        // command: 100 bytes give a 103-byte write.
                        count = total;
                        pad = total - buffer.length;
                    }

                    int index = 0;
                    int position = 0;
                    byte[] temp;
                    byte[] out = new byte[count];
                    boolean newOne = true;
                    // index counts header bytes too; after the first header it is 3, so the first
                    // packet's command bytes start at data[0].
                    while (index < total) {
                        if(newOne) {
                            if((total - index) >= 3) {
                                temp = buffer;
                                index += buffer.length;
                            } else {
                                break;
                            }
                        } else {
                            // When fewer than three bytes of room remain in the packet, only that
                            // much of the header is copied.
                            if (position + buffer.length >= out.length) { // 对buffer长度进行补零
                                temp = new byte[out.length - position];
                                System.arraycopy(buffer, 0, temp, 0, temp.length);
                            } else {
                                temp = buffer;
                            }
                            index += buffer.length;
                        }
                        System.arraycopy(temp, 0, out, position, Math.min(temp.length, out.length - position));
                        position += temp.length;

                        int cl = out.length - position;
                        // If the remaining budget covers the free room, the packet is filled and
                        // written, and the next pass starts a new packet with a header.
                        if(pad >= cl) {
                            System.arraycopy(data, index - 3, out, position, cl);
                            index += cl;
                            position += cl;
                            AppLogger.info(fragment.tag, "kaven...发送指令耗时=" + out.length + " 1");
                            fragment.writeBytes(out);

                            position = 0;
                            newOne = true;
                        } else {
                            // Otherwise the packet is filled and written, and the thread waits 100
                            // ms before the next pass.
                            System.arraycopy(data, index - 3, out, position, out.length - position);
                            AppLogger.info(fragment.tag, "kaven...发送指令耗时=" + out.length + " 2");
                            index += pad;
                            fragment.writeBytes(out);

                            Thread.sleep(100);
                            position = 0;
                            newOne = false;
                        }

                    }
                }
            } catch (Exception e) {
                // Any exception, an interrupted sleep included, ends the send; packets already
                // written stay sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards phone accelerometer tilt to the device, only while the session switch is on and at
     * most once per 100 ms.
     */
    private static class SensorListener implements SensorEventListener {
        private WeakReference<HBMassageFragment> fragmentRefer;

        public SensorListener(HBMassageFragment fragment) {
            this.fragmentRefer = new WeakReference<>(fragment);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            HBMassageFragment fragment = fragmentRefer.get();
            if (fragment == null || fragment.deviceConfig.getsWitch() == false) { // 手机陀螺仪开关状态
                return;
            }
            long currentUpdateTime = System.currentTimeMillis();

            if (currentUpdateTime - fragment.lastSensorTime < 100) { // 每100ms读取一次
                return;
            }

            fragment.lastSensorTime = currentUpdateTime;
            float vX = event.values[SensorManager.DATA_X];
            float vY = event.values[SensorManager.DATA_Y];
            float vZ = event.values[SensorManager.DATA_Z];

            // Positive x and y are scaled by 30 and negative ones by 50; z is scaled by 10 either
            // way. The byte cast keeps the low 8 bits of the integer part: 2.0 * 30 = 60, -1.0 *
            // 50 = -50, and 9.8 * 30 = 294 wraps to 38.
            byte x = (byte) 0;
            byte y = (byte) 0;
            byte z = (byte) 0;

            if (vX > 0) {
                x = (byte) (vX * M);
            } else {
                x = (byte) (vX * L);
            }

            if (vY > 0) {
                y = (byte) (vY * M);
            } else {
                y = (byte) (vY * L);
            }

            if (vZ > 0) {
                z = (byte) (vZ * 10);
            } else {
                z = (byte) (vZ * 10);
            }

            //根据通知类型，发送不同的指令数据
            switch (fragmentRefer.get().deviceConfig.getNotifactionType()) {
                case AppConstants.SENSOR_TYPE1:
                    byte[] buff = null;
                    byte[] xyz = new byte[]{x, y, z};
                    buff = AppConstants.doublicsetray(buff, AppConstants.NO, DirectiveCommands.calculateBccCheck(xyz));
                    buff = AppConstants.setByteArray(AppConstants.HEAD, fragment.deviceConfig.getMotorNum(), xyz, buff);
                    fragment.writeBytes(buff);
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * Clears the grid selection 500 ms after orgasm mode starts with nothing playing.
     */
    private static class DelayedSelectRunnable implements Runnable {
        private WeakReference<HBMassageFragment> fragmentRefer;

        public DelayedSelectRunnable(HBMassageFragment fragment) {
            this.fragmentRefer = new WeakReference<HBMassageFragment>(fragment);
        }

        @Override
        public void run() {
            HBMassageFragment fragment = fragmentRefer.get();
            if (fragment != null) {
                fragment.modelAdapter.setSelectedPosition(-1);
            }
        }
    }

    /**
     * Ends orgasm mode 2500 ms after it starts. It unlocks the button and seek bar, clears
     * orgasmMode, then runs the full stop path, which also suspends the device.
     */
    private static class EnableButtonRunnable implements Runnable {
        private WeakReference<HBMassageFragment> fragmentRefer;

        public EnableButtonRunnable(HBMassageFragment fragment) {
            this.fragmentRefer = new WeakReference<HBMassageFragment>(fragment);
        }

        @Override
        public void run() {
            HBMassageFragment fragment = fragmentRefer.get();
            if (fragment != null) {
                fragment.modeController.stopPlay2();
                fragment.orgasmButton.setEnabled(true);

                fragment.rotateAnimator.cancel();

                fragment.orgasmMode = false;
                fragment.setOrgasmButtonNormal();
                fragment.intensitySeekBar.setEnabled(true);

                fragment.cancelPlayMassageAll2();
            }
        }
    }

    /**
     * Carries one device event to the UI thread; the event type, protocol and payload are captured
     * when it is created.
     */
    private static class DeviceDataRunnable implements Runnable {
        private WeakReference<HBMassageFragment> fragmentRefer;
        private int deviceType;
        private int protocol;
        private byte[] data;

        public DeviceDataRunnable(HBMassageFragment fragment, int deviceType, int protocol, byte[] data) {
            this.fragmentRefer = new WeakReference<>(fragment);
            this.deviceType = deviceType;
            this.protocol = protocol;
            this.data = data;
        }

        @Override
        public void run() {
            HBMassageFragment fragment = fragmentRefer.get();
            // A reconnect that ends, either way, closes the search dialog. A failed one after a
            // tap (pendingAction) offers the disconnect dialog; a connect clears the tap.
            if (fragment != null && (deviceType == BluetoothService.BLE_CONNECTED || deviceType == BluetoothService.BLE_RECONNECT_FAILED)) {
                if (fragment.searchDialog != null && fragment.searchDialog.isShowing()) {
                    fragment.searchDialog.dismiss();
                }
                if (deviceType == BluetoothService.BLE_RECONNECT_FAILED && fragment.pendingAction != 0) {
                    fragment.showDisconnectDialog();
                }
                fragment.pendingAction = 0;
            }
            // The first argument is the event type: only a notification (BLE_VALUE) carries data.
            if (fragment != null && deviceType == BluetoothService.BLE_VALUE) {
                AppLogger.info(fragment.tag, "kaven...handleValueForCharacteristic()...deviceType=" + deviceType + " protocol=" + protocol + " data=" + data.length);
                //当为陀螺仪或压力传感器数据时
                if (protocol == BluetoothService.NOTIFIATION_FFF1) {
                    fragment.handleDeviceData(data);

                }
            }
        }
    }

    /**
     * Applies a ModeController track change on the UI thread.
     */
    private static class PlayMassageIndexTask implements Runnable {
        private WeakReference<HBMassageFragment> fragmentRefer;
        private int currentPosition;
        private int nextPosition;

        public PlayMassageIndexTask(HBMassageFragment fragment, int currentPosition, int nextPosition) {
            this.fragmentRefer = new WeakReference<>(fragment);
            this.currentPosition = currentPosition;
            this.nextPosition = nextPosition;
        }

        @Override
        public void run() {
            HBMassageFragment fragment = fragmentRefer.get();
            if (fragment != null) {
                if (fragment.deviceConfig.getsWitch()) {
                    // Vibrates for 500 ms, but only when the session switch is on.
                    fragment.vibrator.vibrate(500);
                }
                // The title, the hand-off and modeId and modeType below all come from
                // currentPosition's mode. When nextPosition differs, that mode's rows are handed
                // off, the selection moves on, and the title gains a small right-pointing
                // triangle.
                ModeTwelveType modeType = fragment.app.modeList.get(currentPosition);
                String modeName = modeType.getModeName();
                if (nextPosition != currentPosition) {

                    new ZeroRecordToUseRecord(fragment.getActivity(), TYPE_FROM_ORGASM, modeName,fragment.modeType).start(); //转移数据

                    modeName = modeName + " \u25B8";
                    fragment.modelAdapter.setSelectedPosition(nextPosition);
                } else {
                    fragment.modelAdapter.setSelectedPosition(currentPosition);
                }
                fragment.titleText.setText(modeName);


                fragment.modeId = modeType.getModeId();
                if(modeType.getClassId()==1){
                    fragment.modeType = 2;
                }else {
                    fragment.modeType = 1;
                }

            }
        }
    }

    private static class BombModeRunnable implements Runnable {
        private WeakReference<HBMassageFragment> fragmentRefer;

        public BombModeRunnable(HBMassageFragment fragment) {
            this.fragmentRefer = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            HBMassageFragment fragment = fragmentRefer.get();
            if (fragment != null) {
                if (fragment.deviceConfig.getsWitch()) {
                    fragment.vibrator.vibrate(1000);
                }

                // Needs currentIndex set. After a 1 s vibration when the switch is on, the current
                // mode's title and command are sent again.
                ModeTwelveType modeType = fragment.app.modeList.get(fragment.currentIndex);
                fragment.titleText.setText(modeType.getModeName());
                fragment.sendCommand(modeType.getModeCmd());
            }
        }
    }

    /**
     * Started by onPlayStarted. It deletes all ZeroRecord and GZeroRecord rows off the UI thread,
     * so each new mode's saved sensor data starts empty, then sends the mode's command.
     */
    private static class ModeStartThread extends Thread {
        private WeakReference<HBMassageFragment> fragmentRefer;
        private ModeTwelveType modeType;

        public ModeStartThread(HBMassageFragment fragment, ModeTwelveType modeType) {
            this.fragmentRefer = new WeakReference<>(fragment);
            this.modeType = modeType;
        }

        @Override
        public void run() {
            HBMassageFragment fragment = fragmentRefer.get();
            if (fragment != null) {
                DataSupport.deleteAll(ZeroRecord.class);//清除零记录
                DataSupport.deleteAll(GZeroRecord.class);
                fragment.sendCommand(modeType.getModeCmd());
            }
        }
    }

    /**
     * Calls close on the dialog view, dismisses the dialog and clears pendingAction on the
     * fragment, if it is still alive.
     */
    private static class ConnectCancelListener implements View.OnClickListener {
        private WeakReference<HBMassageFragment> fragmentRefer;
        private DialogHorizontalView view;
        private AlertDialog dialog;

        public ConnectCancelListener(HBMassageFragment fragment, DialogHorizontalView view, AlertDialog dialog) {
            this.fragmentRefer = new WeakReference<>(fragment);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            view.close();
            dialog.dismiss();

            HBMassageFragment fragment = fragmentRefer.get();
            if (fragment != null) {
                fragment.pendingAction = 0;
            }

        }
    }

    /**
     * Dismisses the dialog, then disconnects and opens the launch screen marked FROM_FIRST_SEE.
     */
    private static class ConnectCommitListener implements View.OnClickListener {
        private WeakReference<HBMassageFragment> fragmentRefer;
        private AlertDialog dialog;

        public ConnectCommitListener(HBMassageFragment fragment, AlertDialog dialog) {
            this.fragmentRefer = new WeakReference<>(fragment);
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            HBMassageFragment fragment = fragmentRefer.get();
            if (fragment != null) {
                fragment.launchFrom(LaunchActivity.FROM_FIRST_SEE);
            }
        }
    }

    /**
     * Closes the view and the dialog; the connection state is left unchanged.
     */
    private static class DisconnectCancelListener implements View.OnClickListener {
        private WeakReference<HBMassageFragment> fragmentRefer;
        private DialogVerticalView view;
        private AlertDialog dialog;

        public DisconnectCancelListener(HBMassageFragment fragment, DialogVerticalView view, AlertDialog dialog) {
            this.fragmentRefer = new WeakReference<>(fragment);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            view.close();
            dialog.dismiss();
        }
    }


    /**
     * Same as the connect dialog's commit: dismiss, disconnect and open the launch screen marked
     * FROM_FIRST_SEE.
     */
    private static class DisconnectCommitListener implements View.OnClickListener {
        private WeakReference<HBMassageFragment> fragmentRefer;
        private AlertDialog dialog;

        public DisconnectCommitListener(HBMassageFragment fragment, AlertDialog dialog) {
            this.fragmentRefer = new WeakReference<>(fragment);
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            HBMassageFragment fragment = fragmentRefer.get();
            if (fragment != null) {
                fragment.launchFrom(LaunchActivity.FROM_FIRST_SEE);
            }
        }
    }

}
