/*
 * Shows massage modes grouped into classes, with a class menu on the left and the modes of the
 * chosen class on the right. A tapped mode is either sent to the device over Bluetooth or logged,
 * after which the activity closes. onCreate reads the intent, resets the device when no user name
 * was passed, then starts a database load whose result arrives in onModeListLoaded. That method
 * buckets the modes by classId into modesByClass and only then builds the adapters. The click
 * handlers share currentMenu, previousMenu and selectedMode, so a mode selection reappears only
 * when the user returns to the class it was made in.
 */
package com.galledex.hackbuteer.hackbuteer.massage.modeList;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.a.CommandBuilder;
import com.galledex.hackbuteer.hackbuteer.b.AppConstants;
import com.galledex.hackbuteer.hackbuteer.b.CallLogger;
import com.galledex.hackbuteer.hackbuteer.bean.DisplayModeList;
import com.galledex.hackbuteer.hackbuteer.bean.ModeType;
import com.galledex.hackbuteer.hackbuteer.dao.CloudModeDao;
import com.galledex.hackbuteer.hackbuteer.dao.DisplayModeDao;
import com.galledex.hackbuteer.hackbuteer.dao.LocalModeDao;
import com.galledex.hackbuteer.hackbuteer.massage.a.ModeContentAdapter;
import com.galledex.hackbuteer.hackbuteer.massage.a.ModeMenuAdapter;
import com.galledex.hackbuteer.hackbuteer.massage.a.ModeSelectListener;
import com.galledex.hackbuteer.hackbuteer.massage.draw.DrawModelActivity;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.a.DeviceInfo;
import com.galledex.lib.a.JsonUtils;
import com.galledex.lib.bluetooth.BluetoothSender;
import com.galledex.lib.db.DbCallback;
import com.galledex.lib.db.DbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click, list-item, mode-select and database callback listener, so every UI event
 * and the load result are handled in this one class.
 */
public class ModelListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ModeSelectListener, DbCallback {

    private ListView menuList = null, contentList = null;

    /**
     * Read from the "modeId" extra and handed back unchanged, both with the chosen mode and to the
     * display-mode save.
     */
    private String modeId = null;

    /**
     * Modes passed in the intent; a loaded mode whose modeId matches any entry here is marked with
     * isDefaultMode = 1.
     */
    private ArrayList<DisplayModeList> displayModeList = null;

    private List<String> classNames = null; // 模式分类信息


    /**
     * Keyed by the names in classNames and filled only by onModeListLoaded, so lookups before the
     * load finishes return null.
     */
    private Map<String, List<ModeType>> modesByClass = null; // 模式分类及分类下模式集合

    private ModeMenuAdapter menuAdapter = null; // 左边分类列表适应器

    private ModeContentAdapter contentAdapter = null; // 右边分类下模式列表适应器

    /**
     * previousMenu is set to currentMenu on every content tap, so it records the class of the last
     * mode tap.
     */
    private int previousMenu = 0, // 上一次选中的分类位置
            currentMenu = 0, // 当前选中的分类位置
            selectedMode = -1; // 选中的模式在分类下的位置

    private Button addButton = null;

    /**
     * From the "play_mode" extra, default 0; 0 sends a tapped mode to the device, any other value
     * logs it and closes.
     */
    private int playMode;
    /**
     * A null user name enables the add button, the device reset on open and the stop command in
     * resetSelection.
     */
    private String userName = null;
    private String displayName = "";
    /**
     * Passed to buildSegmentBytes and getStopCommand as the mode type for every command sent from
     * this screen.
     */
    private final int modeType = 12;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_activity_massage_model_list);

        modeId = getIntent().getStringExtra("modeId");
        displayModeList = getIntent().getParcelableArrayListExtra("displayList");
        playMode = getIntent().getIntExtra("play_mode", 0);
        userName = getIntent().getStringExtra("user_name");
        // Runs before initViews and the load, so the device is reset before any mode can be
        // tapped.
        if (userName == null) {
            // 添加模式一进来就把模式信息重置
            String command = CommandBuilder.getInstance().getResetCommand(getApplicationContext());
            sendModeCommands(command);
        }

        // initViews must come before loadClassNames, because the load result fills classNames and
        // modesByClass and sets adapters on the list views it creates.
        initViews();
        loadClassNames();

        if(userName == null){
            addButton.setVisibility(View.VISIBLE);
            titleView.setText(getResources().getString(R.string.hb_massage_model_list_title));
        }else{
            addButton.setVisibility(View.GONE);
            titleView.setText(getResources().getString(R.string.hb_massage_model_list_title2));
        }
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.text_title_zdy);
        classNames = new ArrayList<>();
        modesByClass = new HashMap<>();

        findViewById(R.id.hb_activity_massage_model_list_back).setOnClickListener(this);
        addButton = (Button) findViewById(R.id.hb_activity_massage_model_add_btn);
        addButton.setOnClickListener(this);

        menuList = (ListView) findViewById(R.id.hb_activity_massage_model_list_menu);
        // A transparent selector means the list draws no press highlight of its own.
        menuList.setSelector(new ColorDrawable(0));
        menuList.setOnItemClickListener(this);

        contentList = (ListView) findViewById(R.id.hb_activity_massage_model_list_content);
        contentList.setSelector(new ColorDrawable(0));
        contentList.setOnItemClickListener(this);
    }

    /**
     * 发送模式指令
     * @param command 模式指令
     */
    private void sendModeCommands(String command) {
        // Returns without sending anything when the command is empty.
        if (!"".equals(command) &&command != null) {
            boolean result = false;
            // Each '|'-separated piece is sent as its own numbered segment: "x|y" becomes segment
            // 0 "x" and segment 1 "y".
            String[] commands = command.split("\\|");
            for (int i = 0; i < commands.length; i++) {
                boolean sent = false;
                int a = 0;
                byte[] b = CommandBuilder.getInstance().buildSegmentBytes(modeType, i,
                        commands[i], getApplicationContext());
                // Each write is retried until it reports success, at most 21 tries (a from 0 to
                // 20); after the last try the loop moves on to the next segment without raising an
                // error.
                while (!sent && (a <= 20)) {
                    sent = sendBytes(b);
                    a++;
                }
            }
            // After all segments, a commit and then an apply are sent, each with the same 21-try
            // limit; the order is segments, commit, apply.
            boolean committed = false;
            int p = 0;
            while (!committed && (p <= 20)) {
                committed = sendBytes(CommandBuilder.getInstance().buildCommitBytes(this));
                p++;
            }
            int o = 0;
            while (!result && (o <= 20)) {
                result = sendBytes(CommandBuilder.getInstance().buildApplyBytes(getApplicationContext()));
                o++;
            }
        }
    }

    /**
     * 发送模式信息
     * @param bytes 模式字节数组
     * @return 成功－true 失败-false
     */
    private boolean sendBytes(byte[] bytes){
        // Writes to the service and characteristic held in AppConstants; the boolean it returns
        // drives the retry loops above.
        return BluetoothSender.getInstance(this).write(
                AppConstants.serviceUuid,
                AppConstants.characteristicUuid,
                bytes);
    }

    /**
     * 获取按摩模式分类信息
     */
    private void loadClassNames() {
        // The order of this resource array fixes each class's 1-based classId, which
        // onModeListLoaded matches against.
        String[] classes = getResources().getStringArray(R.array.massage_mode_list_class);
        Collections.addAll(classNames, classes);

        // Device type 0 loads from LocalModeDao and any other type from CloudModeDao; this
        // activity is the callback, and both lists stay empty until the result arrives.
        if(UserSettings.getInstance(this).getDeviceType() == 0){
            DbManager.getInstance().execute(LocalModeDao.INSTANCE,
                    this,
                    104,
                    3);
        }else{
            DbManager.getInstance().execute(CloudModeDao.INSTANCE,
                    this,
                    104,
                    3);
        }
    }

    /**
     * 为菜单列表、内容列表设置适应器
     */
    private void setupAdapters() {
        menuAdapter = new ModeMenuAdapter(this, classNames);
        menuList.setAdapter(menuAdapter);
        // The content adapter is told whether a user name was given.
        boolean hasModeId = userName != null;
        // Starts with the first class's modes, matching the menu's initial position 0.
        contentAdapter = new ModeContentAdapter(this,
                modesByClass.get(classNames.get(0)),
                hasModeId);
        contentList.setAdapter(contentAdapter);
        contentAdapter.setOnModeSelectListener(this);
    }

    /**
     * 重置选择
     */
    private void resetSelection(){
        selectedMode = -1;
        // 未传入用户名时发送停止模式
        if(userName == null){
            String command = CommandBuilder.getInstance().getStopCommand(modeType);
            sendModeCommands(command);
        }
        // contentAdapter is null until the load completes, so a reset before then only clears the
        // field.
        if(contentAdapter != null){
            contentAdapter.setSelectedPosition(selectedMode);
        }
    }

    /**
     * 选中模型列表某一项
     *
     * @param position 模式在分类下的位置
     */
    @Override
    public void onModeItemSelected(int position) {
        // 重置选择(选中位置)
        resetSelection();

        Intent intent = new Intent();
        ModeType modeType;
        // Both branches read the class at currentMenu, since the else branch runs only when
        // previousMenu equals it.
        if(previousMenu != currentMenu) {
            modeType = modesByClass.get(classNames.get(currentMenu)).get(position);
        }else{
            modeType = modesByClass.get(classNames.get(previousMenu)).get(position);
        }
        if (modeType != null) {
            // Saves the pick through DisplayModeDao with no callback, so finish() does not wait
            // for the save.
            DbManager.getInstance().execute(DisplayModeDao.INSTANCE,
                    null,
                    103,
                    DeviceInfo.getInstance(this).getUserId(),
                    DeviceInfo.getInstance(this).getDeviceId(),
                    modeId,
                    modeType.modeName,
                    modeType.modeId);
            intent.putExtra("mode", modeType);
            intent.putExtra("modeId", modeId);
            setResult(1001, intent);
            finish();
        }
    }

    /**
     * 加载模型列表数据后执行
     *
     */
    @Override
    public void onModeListLoaded(Object obj) {
        // The loaded data is cast to a list of ModeType; a null result skips the whole build and
        // leaves the adapters unset.
        List<ModeType> modeTypes = (List<ModeType>) obj;
        if (modeTypes != null) {

            // The defaults are parsed as JSON from one of two string resources, chosen by device
            // type 0 versus any other.
            int localOrDevelop = UserSettings.getInstance(getApplicationContext()).getDeviceType();
            // 获取默认模式
            List<ModeType> defaultModeTypes = JsonUtils.parseArray(
                    localOrDevelop == 0
                            ? getResources().getString(R.string.default_mode_list)
                            : getResources().getString(R.string.default_mode_iv_list),
                    ModeType.class);
            // For class index i, only modes whose classId equals i + 1 are kept; with two class
            // names, a mode with classId 2 goes under the second.
            for (int i = 0; i < classNames.size(); i++) {
                List<ModeType> items = new ArrayList<>();
                // Device type 12 builds the lists from the default modes alone; any other type
                // uses the loaded list.
                if(localOrDevelop == 12){
                    // 按分类筛选模式
                    for (int j = 0; j < defaultModeTypes.size(); j++) {
                        ModeType modeType = defaultModeTypes.get(j);
                        if (i + 1 == modeType.classId) {
                            boolean isDefaultMode = false; // 当前模式是否为显示模式（显示模式-在菜单栏显示）
                            for (DisplayModeList displayMode : displayModeList) {
                                if (displayMode.modeId.equals(modeType.modeId)) {
                                    isDefaultMode = true;
                                }
                            }
                            defaultModeTypes.get(j).isDefaultMode = isDefaultMode ? 1 : 0;
                            for(ModeType type : defaultModeTypes){
                                if(modeType.modeId.equals(type.modeId)){
                                    modeType.modeName = type.modeName;
                                }
                            }
                            items.add(modeType);
                        }
                    }
                }else{
                    // 按分类筛选模式
                    for (int j = 0; j < modeTypes.size(); j++) {
                        ModeType modeType = modeTypes.get(j);
                        if (i + 1 == modeType.classId) {
                            boolean isDefaultMode = false; // 当前模式是否为显示模式（显示模式-在菜单栏显示）
                            // isDefaultMode becomes 1 when any entry of displayModeList shares the
                            // modeId, otherwise 0, and the flag is written onto the list element
                            // itself.
                            for (DisplayModeList displayMode : displayModeList) {
                                if (displayMode.modeId.equals(modeType.modeId)) {
                                    isDefaultMode = true;
                                }
                            }
                            modeTypes.get(j).isDefaultMode = isDefaultMode ? 1 : 0;
                            // The name is replaced by that of the default mode with the same
                            // modeId; if several match, the last one wins, and a mode with no
                            // match keeps its own name.
                            for(ModeType type : defaultModeTypes){
                                if(modeType.modeId.equals(type.modeId)){
                                    modeType.modeName = type.modeName;
                                }
                            }
                            items.add(modeType);
                        }
                    }
                }

                // Only class 0 is reversed; it is also the list that onActivityResult prepends to.
                if(i == 0){
                    // 第一个分类逆序排列
                    Collections.reverse(items);
                }
                modesByClass.put(classNames.get(i), items);
            }
            // Adapters are built only after every class has its list, so setupAdapters can read
            // class 0.
            setupAdapters();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent leaves the lists unchanged.
        if(data != null){
            ModeType modeType = data.getParcelableExtra("result");
            // The returned "result" mode goes first in class 0, and that list becomes the
            // adapter's data.
            modesByClass.get(classNames.get(0)).add(0,modeType);
            contentAdapter.setData(modesByClass.get(classNames.get(0)));
        }
    }

    @Override
    public void onBackPressed() {
        // 重置选择(选中位置)
        resetSelection();

        // Returns result code 1001 with no data intent.
        setResult(1001,null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // 重置选择(选中位置)
        resetSelection();
        // The reset runs before either button's action, so with no user name a stop command is
        // sent first.
        switch (v.getId()){
            case R.id.hb_activity_massage_model_list_back:
                setResult(1001,null);
                finish();
                break;
            case R.id.hb_activity_massage_model_add_btn:
                Intent intent = new Intent();
                intent.setClass(this, DrawModelActivity.class);
                intent.putExtra("type", 0);
                // Uses request code 1001; the drawn mode comes back through onActivityResult.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        switch (parent.getId()){
            case R.id.hb_activity_massage_model_list_menu: // 分类项选中
                // Tapping the class that is already selected does nothing.
                if(position == menuAdapter.getSelectedPosition()){
                    // 相同选中，直接跳过
                } else {
                    currentMenu = position;
                    // 判断是否显示添加模式按钮
                    if(position == 0){
                        if(userName == null) {
                            addButton.setVisibility(View.VISIBLE);
                        }else{
                            addButton.setVisibility(View.GONE);
                        }
                    }else{
                        addButton.setVisibility(View.GONE);
                    }
                    menuAdapter.setSelectedPosition(position);
                    contentAdapter.setMenuPosition(position);
                    contentAdapter.setData(modesByClass.get(classNames.get(position)));
                    // The earlier selection reappears only in the class where it was made: select
                    // mode 2 in class 1, switch to class 3 (shows -1), then back to class 1 (shows
                    // 2).
                    if(currentMenu == previousMenu){
                        contentAdapter.setSelectedPosition(selectedMode);
                    }else{
                        contentAdapter.setSelectedPosition(-1);
                    }
                }
                break;

            case R.id.hb_activity_massage_model_list_content: // 模式项选中
                previousMenu = currentMenu;
                // Tapping the selected mode again clears the selection, and with playMode 0 it
                // also sends the stop command.
                if (position == contentAdapter.getSelectedPosition()) {
                    selectedMode = -1;
                    if(playMode == 0) {
                        String command = CommandBuilder.getInstance().getStopCommand(modeType);
                        sendModeCommands(command);
                    }
                } else {
                    selectedMode = position;

                    // previousMenu was just set to currentMenu, so the mode comes from the class
                    // on screen.
                    ModeType modeType = modesByClass.get(classNames.get(previousMenu)).get(selectedMode);
                    if (playMode != 0) {
                        String deviceName = DeviceInfo.getInstance(this).getDeviceName();
                        if (deviceName != null && !deviceName.equals("")) {
                            // If the name contains this text, its first four characters are
                            // dropped, so "hqs_abc" becomes "abc"; a null or empty name gives an
                            // empty displayName.
                            if (deviceName.contains("hqs_")) {
                                displayName = deviceName.substring(4, deviceName.length());
                            } else {
                                displayName = deviceName;
                            }
                        } else {
                            displayName = "";
                        }
                        // The settings are read as strings for the log entry; this path sends
                        // nothing to the device and closes once the entry is logged.
                        String strength = "" + UserSettings.getInstance(getApplicationContext()).getStrength();
                        String frequency = "" + UserSettings.getInstance(getApplicationContext()).getFrequency();
                        String status = UserSettings.getInstance(getApplicationContext()).getStatus();
                        String time = "" + UserSettings.getInstance(getApplicationContext()).getTime();
                        CallLogger.log(userName, modeType.modeName, modeType.modeCommand, strength, frequency, displayName, status, time);
                        finish();
                    } else {
                        sendModeCommands(modeType.modeCommand);
                    }
                }
                // Keeps the adapter's selection in step with selectedMode in both branches above.
                contentAdapter.setSelectedPosition(selectedMode);
                break;
        }
    }
}
