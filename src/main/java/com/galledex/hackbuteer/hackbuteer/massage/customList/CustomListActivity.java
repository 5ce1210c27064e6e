/*
 * Shows the user's custom massage modes in a list, plays one over Bluetooth when its row is
 * tapped, and lets the user add, edit or delete modes. Modes load asynchronously from a local or a
 * cloud table, chosen by account type, and arrive in onDataLoaded, which filters them by device,
 * reverses them and fills modeList. Every later change works on that one list and then calls
 * refreshAdapter or updateAddHint. Tapping a row splits its command string on "|", writes each
 * segment, then writes a finish and a repeat command, retrying each write. Add and edit open
 * DrawModelActivity for a result, and pressing back turns modeList into upload records and posts
 * them to the server.
 */
package com.galledex.hackbuteer.hackbuteer.massage.customList;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.a.CommandBuilder;
import com.galledex.hackbuteer.hackbuteer.b.AppConstants;
import com.galledex.hackbuteer.hackbuteer.bean.ModeType;
import com.galledex.hackbuteer.hackbuteer.bean.UpModeType;
import com.galledex.hackbuteer.hackbuteer.dao.CloudModeDao;
import com.galledex.hackbuteer.hackbuteer.dao.LocalModeDao;
import com.galledex.hackbuteer.hackbuteer.massage.a.ModeActionListener;
import com.galledex.hackbuteer.hackbuteer.massage.a.ModeListAdapter;
import com.galledex.hackbuteer.hackbuteer.massage.draw.DrawModelActivity;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.a.DeviceInfo;
import com.galledex.lib.a.JsonUtils;
import com.galledex.lib.a.ToastUtil;
import com.galledex.lib.bluetooth.BluetoothSender;
import com.galledex.lib.db.DbCallback;
import com.galledex.lib.db.DbManager;
import com.galledex.lib.http.HttpClient;
import com.galledex.lib.view.dialogview.DialogHorizontalView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：自定义推拿模式
 */
public class CustomListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ModeActionListener,
        DbCallback {

    private final int REQUEST_CODE_MAX = 12;

    private Button editButton = null;
    /**
     * Toggled by the edit button; onModeAction reads it to decide whether a row action opens the
     * editor or deletes the row.
     */
    private boolean editMode = false;

    TextView addHintView = null;

    private ListView listView = null;
    /**
     * Visible height of the list, set by the Runnable posted in onCreate; it stays 0 until the
     * first layout has run.
     */
    private int listHeight = 0;

    private List<ModeType> modeList = null;
    /**
     * Filled from the launching intent's mode ids; in edit mode a row whose id is in this list is
     * not deleted, and a toast is shown instead.
     */
    private ArrayList<String> deletableModeIds = null;
    private ModeListAdapter adapter = null;

    /**
     * Index of the row sent to the editor with request code 1002; onActivityResult writes the
     * returned name and command back into this row.
     */
    private int selectedPosition = -1;

    SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private ArrayList<ModeType> modeTypeList;
    private int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_activity_massage_custom_list);
        // Clears the shared click timestamp, which onItemClick sets again when a row is tapped.
        PlayMusicApplication.clickTime = null;
        preferences = getSharedPreferences("USER", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // The launching intent must carry the "ModeTypeList" extra, because the loop below
        // iterates it directly.
        modeTypeList = getIntent().getParcelableArrayListExtra("ModeTypeList");
        deletableModeIds = new ArrayList<>();
        for (ModeType mt : modeTypeList) {
            deletableModeIds.add(mt.modeId);
        }

        // Stops any mode still running on the device as soon as the screen opens.
        sendBytes(CommandBuilder.getInstance().buildStopCommand(getApplicationContext()));

        initViews();
        modeList = new ArrayList<>();
        // Account type 0 reads the local table and any other value reads the cloud table; in both
        // cases the rows come back through onDataLoaded, because this activity is passed as the
        // callback.
        if (UserSettings.getInstance(this).getAccountType() == 0) {
            DbManager.getInstance().execute(LocalModeDao.TABLE, this, 104, 4);
        } else {
            DbManager.getInstance().execute(CloudModeDao.TABLE, this, 104, 4);
        }

        // Read once the first layout has run, so that the list's top offset is known.
        listView.post(new Runnable() {
            @Override
            public void run() {
                int [] location = new int[2];
                listView.getLocationOnScreen(location);
                int listTop = location[1];

                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                // Example: on a 1920-pixel-high screen with the list's top at 300, listHeight
                // becomes 1620.
                listHeight = outMetrics.heightPixels - listTop;
            }
        });
    }

    /**
     * Returns the result of the Bluetooth write; sendCommands loops on it to retry failed writes.
     */
    private boolean sendBytes(byte[] bytes) {
        return BluetoothSender.getInstance(this).write(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID, bytes);
    }

    private void initViews() {
        addHintView = (TextView) findViewById(R.id.hb_activity_massage_custom_list_add_hint);

        findViewById(R.id.hb_activity_massage_custom_list_back).setOnClickListener(this);
        editButton = (Button) findViewById(R.id.hb_activity_massage_custom_list_edit);
        editButton.setOnClickListener(this);
        findViewById(R.id.hb_activity_massage_custom_list_add_btn).setOnClickListener(this);

        listView = (ListView) findViewById(R.id.hb_activity_massage_custom_list_view);
        listView.setOnItemClickListener(this);
        // A transparent selector hides the list's default press highlight.
        listView.setSelector(new ColorDrawable(0));
    }

    private void refreshAdapter() {
        // The adapter is created on the first call and bound to modeList; later calls only pass
        // the same list back to it.
        if(adapter == null) {
            adapter = new ModeListAdapter(this, modeList);
            adapter.setModeActionListener(this);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(modeList);
        }
    }

    /**
     * The hint string must hold a format placeholder for the count. The adapter is refreshed in
     * both cases, so a row deleted last leaves the screen too.
     */
    private void updateAddHint() {
        String hint = getResources().getString(R.string.hb_massage_custom_list_add_hint);
        // A null or empty list still fills the placeholder, with 0.
        if(modeList == null || modeList.size() == 0) {
            hint = String.format(hint, 0);
            addHintView.setText(hint);
        } else {
            hint = String.format(hint, modeList.size());
            addHintView.setText(hint);
        }
        refreshAdapter();
    }

    @Override
    public void onClick(View v) {
        // Every button click first stops playback and clears the selected row, whatever the button
        // is.
        resetSelection();
        switch (v.getId()) {
            case R.id.hb_activity_massage_custom_list_back:
                onBackPressed();
                break;
            case R.id.hb_activity_massage_custom_list_edit:
                PlayMusicApplication app = (PlayMusicApplication) getApplication();
                // Unlike the add button, edit needs a live connection; without one the disconnect
                // dialog is shown and nothing else happens.
                if(!app.isConnected()) {
                    showDisconnectDialog();
                    return ;
                }
                //修改编辑按钮
                if(null != adapter) {
                    editMode = !editMode;
                    adapter.setEditMode(editMode, deletableModeIds);
                    // Example: with listHeight 1620 and an item height of 120, edit mode moves the
                    // list up by 120 and makes it 1740 high, so its bottom stays at the screen
                    // edge; leaving edit mode reverses both changes.
                    int editGroupHeight = (int) getResources().getDimension(R.dimen.hb_massage_model_list_item_content_height);
                    LinearLayout.LayoutParams linearParams = null;
                    if(editMode) {
                        editButton.setCompoundDrawables(null, null, null, null);
                        editButton.setText(R.string.hb_massage_custom_list_edit_complete);
                        ValueAnimator animator = ObjectAnimator.ofFloat(listView, "translationY", 0, 0 - editGroupHeight);
                        animator.setDuration(400);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.start();
                        linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                listHeight + editGroupHeight);
                    } else {
                        editButton.setText("");
                        Drawable drawable = getResources().getDrawable(R.mipmap.hb_activity_title_bar_ed);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        editButton.setCompoundDrawables(drawable, null, null, null);
                        ValueAnimator animator = ObjectAnimator.ofFloat(listView, "translationY", 0 - editGroupHeight, 0);
                        animator.setDuration(400);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.start();
                        linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                listHeight);
                    }
                    listView.setLayoutParams(linearParams);
                }
                break;
            case R.id.hb_activity_massage_custom_list_add_btn:
                PlayMusicApplication mApp = PlayMusicApplication.instance;
                // Starts connecting when disconnected but does not wait for it, so the draw screen
                // opens either way.
                if (!mApp.isConnected()) {
                    mApp.connect(this);
                }
                //点击添加按钮新建模式步骤
                Intent addIntent = new Intent(this, DrawModelActivity.class);
                // Type 0 opens the editor for a new mode, and request code 1001 makes
                // onActivityResult insert the returned mode.
                addIntent.putExtra("type", 0);
                addIntent.putExtra("dataNum", "data" + "00000");
                startActivityForResult(addIntent, 1001);
                break;
            default:
                break;
        }
    }

    private void resetSelection() {
        sendBytes(CommandBuilder.getInstance().buildStopCommand(getApplicationContext()));
        // A value of -1 means no row is selected, so the next tap on any row counts as a new
        // selection.
        lastClickPosition = -1;

        if(null != adapter) {
            adapter.setSelectedPosition(lastClickPosition);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click time is stored as whole seconds in a string.
        PlayMusicApplication.clickTime = "" + (int) (System.currentTimeMillis() / 1000);
        //未连接时提示连接
        PlayMusicApplication app = (PlayMusicApplication) getApplication();
        if(!app.isConnected()) {
            showDisconnectDialog();
            return ;
        }
        // Tapping a new row selects it and sends its command; tapping the selected row again stops
        // playback and clears the selection.
        if(this.lastClickPosition != position) {
            this.lastClickPosition = position;
            adapter.setSelectedPosition(this.lastClickPosition);
            String command = modeList.get(this.lastClickPosition).modeCommand;
            sendCommands(command);
        } else {
            resetSelection();
        }
    }

    /**
     * 描述：点击推拿模式按钮时根据按钮解析指令并发送蓝牙
     * @param command 点击模式后推拿模式按钮返回指令串
     */
    private void sendCommands(String command) {
        boolean isValid = false;
        // Empty or null commands send nothing, not even the finish or repeat commands.
        if("".equals(command) || command == null) {
            return ;
        } else {
            // The pipe is escaped because split takes a regex; for "a|b|c" three mode commands are
            // built, with indexes 0, 1 and 2.
            String[] array = command.split("\\|");
            int maxLength = array.length;
            for(int i = 0; i < maxLength; i++) {
                UserSettings.getInstance(getApplicationContext()).getAccountType();
                    byte[] cmd = CommandBuilder.getInstance().buildModeCommand(6, i, array[i],getApplicationContext());
                isValid = false;
                int retryCount = 0;
                // Each segment is written at most 21 times, one first try plus up to 20 retries,
                // and the loop stops at the first write that returns true; the next segment is
                // sent even if all 21 writes fail.
                while (retryCount <= 20) {    //命令发送失败重发20次
                    if (isValid) {
                        break;
                    }
                    isValid = sendBytes(cmd);
                    retryCount++;
                }
            }

            isValid = false;
            int retry = 0;
            while (retry <= 20) { //命令发送失败重发20次
                if (isValid) {
                    break;
                }
                // The finish command is sent only after all segments, and the repeat command after
                // it, each with the same 21-write limit.
                byte[] cmd = CommandBuilder.getInstance().buildFinishCommand(getApplicationContext());
                isValid = sendBytes(cmd);
                retry++;
            }

            isValid = false;
            retry = 0;
            while (retry <= 20) { //命令发送失败重发20次
                if (isValid) {
                    break;
                }
                byte[] repeatZero = CommandBuilder.getInstance().buildRepeatCommand(getApplicationContext());
                isValid = sendBytes(repeatZero);
                retry++;
            }
        }
    }

    /**
     * 描述：提示用户未连接到推拿类
     */
    private void showDisconnectDialog() {
        final AlertDialog mPinnedDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced, so the custom layout and its
        // views are looked up from the window only after show.
        mPinnedDialog.show();
        mPinnedDialog.setCanceledOnTouchOutside(false);
        Window window = mPinnedDialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        final DialogHorizontalView view = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);
        view.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right,
                R.mipmap.connect_diaolg_music_middle_ble);
        TextView titleText = (TextView)window.findViewById(R.id.connect_dialog_text);
        titleText.setText(R.string.hb_fragment_music_disconnect);
        //取消按钮
        Button beginButton = (Button) window.findViewById(R.id.connect_dialog_cancel);
        // Both button listeners are given this activity and the dialog.
        beginButton.setOnClickListener(new DisconnectCancelListener(this,view,mPinnedDialog));
        //确定按钮
        Button commitButton = (Button) window.findViewById(R.id.connect_dialog_commit);
        commitButton.setOnClickListener(new DisconnectConfirmListener(this, mPinnedDialog));
    }

    /**
     * Position of the row now playing; shared by onItemClick and resetSelection.
     */
    private int lastClickPosition = -1;

    @Override
    public void onModeAction(int position) {
        // Outside edit mode the row's action opens the editor with type 1 and the row's id and
        // name; request code 1002 brings the changes back to selectedPosition.
        if(!editMode) {
            PlayMusicApplication app = PlayMusicApplication.instance;
            if (!app.isConnected()) {
                app.connect(this);
            }
            resetSelection();
            selectedPosition = position;
            Intent editIntent = new Intent(this, DrawModelActivity.class);
                String dataNum = "data" + "00000";
                editIntent.putExtra("dataNum", dataNum);
            editIntent.putExtra("type", 1);
            editIntent.putExtra("modeId", modeList.get(position).modeId);
            editIntent.putExtra("modeName", modeList.get(position).modeName);
            startActivityForResult(editIntent, 1002);
        } else {
            // Ids passed in with the launching intent are protected: in edit mode their rows stay,
            // and a toast is shown.
            if(deletableModeIds.contains(modeList.get(position).modeId)) {
                ToastUtil.show(this, R.string.hb_massage_custom_list_delete_toast);
            } else {
                //删除
                ModeType delMode = modeList.remove(position);
                if (UserSettings.getInstance(this).getAccountType() == 0) {
                    DbManager.getInstance().execute(LocalModeDao.TABLE, null, 102, delMode.modeId);
                } else {
                    DbManager.getInstance().execute(CloudModeDao.TABLE, null, 102, delMode.modeId);
                }
                updateAddHint();
            }
        }
    }

    @Override
    public void onDataLoaded(Object obj) {
        if(null != obj) {
            List<ModeType> list = (List<ModeType>) obj;
            if(list.size() > 0) {
                for(ModeType mt : list) {
                    // A mode is kept when its deviceId is null, its modeId is empty, or its
                    // deviceId matches the current device.
                    if(mt.deviceId == null || "".equals(mt.modeId) ||
                            mt.deviceId.equals(DeviceInfo.getInstance(this).getCurrentDeviceId())) {
                        modeList.add(mt);
                    }
                }
            }
            // Rows are appended in loaded order and the whole list is reversed afterwards, so the
            // last loaded row shows first.
            Collections.reverse(modeList);
            String defaultModeJson = getResources().getString(R.string.default_display_mode_list);
            List<ModeType> defaultModeList = JsonUtils.parseList(defaultModeJson, ModeType.class);
            // Names of modes whose id also appears in the default mode list, parsed from a string
            // resource, are replaced by the default names; other names stay as loaded.
            for(int i = 0; i < modeList.size(); i++) {
                for(ModeType mt : defaultModeList) {
                    if(modeList.get(i).modeId.equals(mt.modeId)) {
                        modeList.get(i).modeName = mt.modeName;
                    }
                }
            }
            updateAddHint();
        }
    }

    public void uploadModeList() {
        Map<String, Object> map = new HashMap<>();
        // The mode list is read from PlayMusicApplication.upModeList, so callers must fill it
        // first, as onBackPressed does.
        map.put("device_id", DeviceInfo.getInstance(this).getDeviceId());
        map.put("device_type", UserSettings.getInstance(this).getDeviceType());
        map.put("mode_list", PlayMusicApplication.upModeList);
        map.put("token", UserSettings.getInstance(this).getToken());
        String json = new Gson().toJson(map).toString();
        postModeList(json);
    }
    public void postModeList(String json) {
        // The server reply is handled by ServerResponseListener, which is given this activity.
        HttpClient.addModeList(this, json, new ServerResponseListener(this));
    }

    /**
     * 描述：请求登录接口，自动登录
     */
    public void requestLogin() {
        // The stored username and password are sent as a JSON object to the login call, and
        // LoginCallback handles the reply.
        Map<String, Object> map = new HashMap<>();
        map.put("username", UserSettings.getInstance(this).getUsername());
        map.put("password", UserSettings.getInstance(this).getPassword());
        String json = new Gson().toJson(map).toString();
        HttpClient.login(this, json, new LoginCallback(this));
    }

    /***
     * 描述：新建或编辑模式返回后的回调，更新模式列表
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored, whatever the request code.
        if (data != null) {
            switch (requestCode) {
                case 1002:
                    // Null or empty extras leave the row's existing name or command unchanged.
                    String modeName = data.getStringExtra("modeName");
                    String modeCommand = data.getStringExtra("command");
                    if (modeCommand != null && !"".equals(modeCommand)){
                        modeList.get(selectedPosition).modeCommand = modeCommand;
                    }
                    if (modeName != null && !"".equals(modeName)) {
                        modeList.get(selectedPosition).modeName = modeName;
                    }
                    refreshAdapter();
                    break;
                case 1001:
                    ModeType modeType = data.getParcelableExtra("result");
                    // A new mode is inserted at the top, so it appears first, in line with the
                    // reversed load order.
                    modeList.add(0, modeType);
                    updateAddHint();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The parent handler runs first; after that the device is stopped, the application
        // releases, and the mode list is rebuilt and uploaded.
        super.onBackPressed();
        resetSelection();
        PlayMusicApplication.instance.release();
        Log.i("ysh", "-size--==" + modeList.size());
        // A fresh list is built from modeList on every back press, so the upload reflects the
        // current rows, deleted rows excluded.
        PlayMusicApplication.upModeList = new ArrayList<>();
        for (int i = 0; i < modeList.size(); i++) {
            UpModeType upModeType = new UpModeType();
            upModeType.mode_name = modeList.get(i).modeName;
            upModeType.mode_val = modeList.get(i).modeCommand;
            upModeType.mode_id = modeList.get(i).modeId;
            // Times are in whole seconds; if the current time is 1000 seconds, cross_time is 1000
            // and save_time is 1005.
            upModeType.cross_time = (int)(System.currentTimeMillis()/1000);
            upModeType.save_time = (int)(System.currentTimeMillis()/1000+5);
            // mode_coord carries the same command string as mode_val.
            upModeType.mode_coord = modeList.get(i).modeCommand;
            PlayMusicApplication.upModeList.add(upModeType);
        }
        // Called only after upModeList is built, because uploadModeList reads it.
        uploadModeList();
    }

}
