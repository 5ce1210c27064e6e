/*
 * Hosts the main screen: a four-tab bottom bar swaps fragments in one container, and the activity
 * wires up the Bluetooth device, the chat SDK, location and several server calls. onCreate reads
 * screen metrics and stored mode data, builds the tabs, registers broadcast, connection and
 * contact listeners, and starts the background refresh thread, the version check and a one-shot
 * location fix. onDestroy must undo each of those registrations. Chat events are only received
 * between onResume and onPause. Server replies and SDK callbacks go to helper handler and runnable
 * objects that receive this activity; they call back into the package-private methods here, which
 * update the friend, apply and unread state held on the application object.
 */
package com.galledex.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.Ringtone;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.bean.OrgasmRecord;
import com.galledex.bean.OrgasmRecordUpload;
import com.galledex.bean.UseRecord;
import com.galledex.bean.UseRecordUpload;
import com.galledex.bean.VersionPostBean;
import com.galledex.beans.ModeType;
import com.galledex.db.ChatMessageRecord;
import com.galledex.db.FriendApplyBean;
import com.galledex.db.ModeTwelveType;
import com.galledex.fragment.BaseFragment;
import com.galledex.fragment.HBChatFragment;
import com.galledex.fragment.HBInteractionFragment;
import com.galledex.fragment.HBMassageFragment;
import com.galledex.fragment.HBMineFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.network.HttpClient2;
import com.galledex.receiver.CallReceiver;
import com.galledex.utils.ActivityUtils;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DataRequestRunnable;
import com.galledex.utils.DeviceUtils;
import com.galledex.utils.DeviceUtils;
import com.galledex.utils.JsonUtils;
import com.galledex.utils.PreferenceStore;
import com.galledex.utils.ShowToast;
import com.galledex.utils.UserSession;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 主页面
 *
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public class HBMainActivity extends BaseFragmentActivity implements View.OnClickListener, AMapLocationListener, HBChatFragment.OnUnreadClearedListener, EMEventListener
{
    private static final String TAG = "HBMainActivity";

    // Created in startLocation and released in onDestroy; it stays null until startLocation runs.
    public AMapLocationClient locationClient = null;
    
    private FragmentManager fragmentManager;

    // The fragment currently shown in the content container; null until the first switchFragment
    // call, after which switchFragment relies on it being set.
    BaseFragment currentFragment;

    HBMassageFragment massageFragment;

    private HBInteractionFragment interactionFragment;

    HBChatFragment chatFragment;

    private HBMineFragment mineFragment;

    UserSession userPrefs;

    PlayMusicApplication app;

    VersionPostBean versionInfo;

    long startTime = System.currentTimeMillis();
    long lastRefreshTime = System.currentTimeMillis();

    private BluetoothConnectReceiver bluetoothReceiver;

    private ConnectionStateListener connectionListener;

    private CallReceiver callReceiver;

    int retryCount;

    private TextView mineText, remoteText;

    private TextView massageText, interactionText;

    private ImageView mineIcon, remoteIcon, massageIcon, interactionIcon;

    private BluetoothService bluetoothManager;

    protected Vibrator vibrator;

    // Registered in onCreate for the chat SDK's command-message broadcast action and unregistered
    // in onDestroy.
    private BroadcastReceiver broadcastReceiver = new CommandMessageReceiver(this);

    // Every retry loop in sendCommandSequence checks this flag, so clearing it ends the loops
    // after their current write.
    private boolean running = true;

    // Holds the last sum computed by updateUnreadCount: unread chat messages plus pending friend
    // applies.
    int unreadCount = 0;

    // Starts at 0, so the first back press always falls in the more-than-2000 ms branch and shows
    // the exit hint instead of quitting.
    private long lastBackPressTime;
    
    private boolean stateFlag = false;
    
    private Ringtone ringtone;
	
    private ArrayList<String> pendingNames;

	// Red dot on the remote tab: shown in initViews when stored friend applies exist, and hidden
	// when that tab is tapped or onUnreadCleared runs.
	TextView notifyCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Tints the status and navigation bars with the deep-black colour resource, so the system
        // bars match the layout.
        setContentView(R.layout.hb_activity_main);
		//初始化沉浸栏
		SystemBarTintManager statusBarConfig = new SystemBarTintManager(this);
		statusBarConfig.setStatusBarTintEnabled(true);//顶部透明
		statusBarConfig.setNavigationBarTintEnabled(true);//底部透明
		statusBarConfig.setTintResource(R.color.black_deep);//记得过渡色
        versionInfo = new VersionPostBean();

        pendingNames = new ArrayList<String>();

        // Order matters below: initViews reads the user id from userPrefs, and loadDisplayModeList
        // writes to app, so both fields are assigned first. loadDisplayModeList runs before
        // initFragments, so massageFragment is still null and no fragment refresh happens on this
        // first load.
        initScreenMetrics();
        fragmentManager = getSupportFragmentManager();
        app = PlayMusicApplication.getInstance();
        userPrefs = UserSession.getInstance(getApplicationContext());

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        initViews();

        bluetoothManager = BluetoothService.getInstance();
        // When init fails, only a toast about missing Bluetooth 4.0 support is shown; setup
        // carries on, so the rest of the screen works without a device.
        if (!bluetoothManager.init(HBMainActivity.this))
        {
            ShowToast.showToast(HBMainActivity.this, R.string.plugin_launch_bluetooth_not_support_4);
        }

        loadDisplayModeList();

        checkVersion();
        initFragments();

        // ble connect
        IntentFilter intentFilter = new IntentFilter("action_connected");
        // Fires when another component broadcasts "action_connected"; the receiver sends the setup
        // commands and reloads the mode list for the newly stored device.
        bluetoothReceiver = new BluetoothConnectReceiver();
        registerReceiver(bluetoothReceiver, intentFilter);

        // 注册一个监听连接状态的listener
        connectionListener = new ConnectionStateListener();
        EMChatManager.getInstance().addConnectionListener(connectionListener);

        // 注册一个监听电话通话状态的广播接收者
        registerCallReceiver();

        // Command (transparent) messages from the chat SDK arrive as broadcasts on the SDK's own
        // action and are handled by CommandMessageReceiver.
        registerReceiver(broadcastReceiver, new IntentFilter(EMChatManager.getInstance().getCmdMessageBroadcastAction()));

        registerContactListener();

        loadFriendList();

        // Started once per activity creation; the thread is handed this activity.
        new HBMainRefreshThread(this).start();

        loadPlatformInfo();

        startLocation();
    }

    private void startSyncThread()
    {
        new AddFriendsThread(this).start();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        AppLogger.info(TAG, "dev....onResume()");
        // Runs before the chat registration so that, if the language changed, the activity is
        // restarted before any listeners are attached.
        ActivityUtils.restartIfLanguageChanged(this, HBMainActivity.class);
        if (EMChat.getInstance().isLoggedIn())
        {
            // Paired with unregisterEventListener in onPause, so new-message events only reach
            // onEvent while the screen is in the foreground.
            EMChatManager.getInstance().registerEventListener(this);
            EMChat.getInstance().setAppInited();
            if(bluetoothManager.getConnectionState() == BluetoothService.STATE_CONNECTED)
            {
                // Device details are reported only while a device link is up, because the payload
                // sends the stored device name, id and address.
                uploadDeviceInfo();
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Keeps onEvent from being called while another screen is on top.
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    private void initScreenMetrics()
    {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width, height and density are stored as globals on AppConstants for use elsewhere
        // in the app.
        AppConstants.sCounter1 = metrics.widthPixels;
        AppConstants.sCounter2 = metrics.heightPixels;
        AppConstants.sScale = metrics.density;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // 解除注册
        unregisterReceiver(bluetoothReceiver);
        EMChatManager.getInstance().removeConnectionListener(connectionListener);

        unregisterReceiver(callReceiver);
        unregisterReceiver(broadcastReceiver);

        EMContactManager.getInstance().removeContactListener();

        if (null != locationClient)
        {
            // 销毁在当前Activity中创建的定位客户端
            locationClient.onDestroy();
        }

        AppLogger.info(TAG, "dev...HBMainActivity....onDestroy()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Double-press to quit: a press more than 2000 ms after the last hint shows the hint
            // and restarts the window. For example, presses at t=0 and t=1500 quit, while presses
            // at t=0 and t=2500 show the hint twice.
            if (System.currentTimeMillis() - lastBackPressTime > 2000)
            {
                ShowToast.showToast(this, getResources().getString(R.string.activity_exit));
                lastBackPressTime = System.currentTimeMillis();
            }
            else
            {
                // Quitting first drops the device link, then finishes every activity and asks
                // ActivityManager to restart the package.
                bluetoothManager.disconnectDevice();
                finishAllActivities();
                ActivityManager am = (ActivityManager) HBMainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
                am.restartPackage(HBMainActivity.this.getPackageName());
            }
            // Back is always consumed here, so the default finish on back never runs.
            flag = true;
        }
        else
        {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void initViews()
    {
        findViewById(R.id.hb_massage).setOnClickListener(this);
        findViewById(R.id.hb_inter).setOnClickListener(this);
        findViewById(R.id.hb_remote).setOnClickListener(this);
        findViewById(R.id.hb_mine).setOnClickListener(this);

        massageIcon = (ImageView) findViewById(R.id.hb_img_massage);
        massageText = (TextView) findViewById(R.id.hb_tv_massage);

        interactionIcon = (ImageView) findViewById(R.id.hb_img_inter);
        interactionText = (TextView) findViewById(R.id.hb_tv_inter);
        remoteIcon = (ImageView) findViewById(R.id.hb_img_remote);
        remoteText = (TextView) findViewById(R.id.hb_tv_remote);

        mineIcon = (ImageView) findViewById(R.id.hb_img_mine);
        mineText = (TextView) findViewById(R.id.hb_tv_mine);

        // 远程指导上面的小红点
        notifyCountText = (TextView) findViewById(R.id.tvNotifyCount);
        notifyCountText.setVisibility(View.GONE);
        // Any stored FriendApplyBean row for the current user turns the red dot on at startup,
        // whatever its state.
        List<FriendApplyBean> friendApplyBeans = DataSupport.where("userId=?", userPrefs.getUserId()).find(FriendApplyBean.class);
        if (friendApplyBeans.size() > 0)
        {
            notifyCountText.setVisibility(View.VISIBLE);
        }

        // 只在第一次使用时提示
        if (userPrefs.isMessageTipEnabled())
        {
            // showMessageTip clears this flag, so the tip appears on only one launch.
            showMessageTip();
        }
    }

    /** 重置底部标签图标颜色 */
    private void resetTabIcons()
    {
        // Called before each tab click so that only the tab picked afterwards shows its selected
        // icon and text colour.
        massageIcon.setBackgroundResource(R.mipmap.hb_activity_main_tab_massage_normal);
        massageText.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));

        interactionIcon.setBackgroundResource(R.mipmap.hb_activity_main_tab_interaction_normal);
        interactionText.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));

        remoteIcon.setBackgroundResource(R.mipmap.hb_activity_main_tab_statistics_normal_yc);
        remoteText.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));

        mineIcon.setBackgroundResource(R.mipmap.hb_activity_main_tab_mine_normal);
        mineText.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
    }

    @Override
    public void onClick(View v)
    {
        resetTabIcons();
        switch (v.getId())
        {
            case R.id.hb_massage:
                AppLogger.info(TAG, "dev...按摩");
                // 按摩
                massageIcon.setBackgroundResource(R.mipmap.hb_activity_main_tab_massage_select);
                massageText.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                switchFragment(massageFragment);
                break;
            case R.id.hb_inter:
                AppLogger.info(TAG, "dev...互动");
                // 互动
                interactionIcon.setBackgroundResource(R.mipmap.hb_activity_main_tab_interaction_select);
                interactionText.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                switchFragment(interactionFragment);
                break;
            case R.id.hb_remote:
                AppLogger.info(TAG, "dev...远程");
                notifyCountText.setVisibility(View.GONE);
                remoteIcon.setBackgroundResource(R.mipmap.hb_activity_main_tab_statistics_selectyc1);
                remoteText.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                switchFragment(chatFragment);
                break;
            case R.id.hb_mine:
                AppLogger.info(TAG, "dev...我的");
                // 个人中心
                mineIcon.setBackgroundResource(R.mipmap.hb_activity_main_tab_mine_select);
                mineText.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                switchFragment(mineFragment);

                // The voice tip appears only the first time the mine tab is opened; showVoiceTip
                // clears the flag.
                if (userPrefs.isVoiceTipEnabled())
                {
                    showVoiceTip();
                }
                break;
        }
    }

    /** 消息提示对话框 */
    private void showMessageTip()
    {
        // The custom layout is set on the dialog window after show(), so it replaces the dialog's
        // default content.
        final AlertDialog dlg = new AlertDialog.Builder(HBMainActivity.this, R.style.Dialog_FS).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.message_tip_dialog);
        ImageView ok = (ImageView) window.findViewById(R.id.message_tip);
        ok.setOnClickListener(new ConfirmDialogClickListener(HBMainActivity.this, dlg));
        // Cleared as soon as the dialog appears, so dismissing it by touching outside still counts
        // as having seen it.
        userPrefs.setMessageTipEnabled(false);
    }

    /** 语音消息提示对话框 */
    private void showVoiceTip()
    {
        final AlertDialog dlg = new AlertDialog.Builder(HBMainActivity.this, R.style.Dialog_FS).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.message_voice_tip_dialog);
        ImageView ok = (ImageView) window.findViewById(R.id.message_voice_tip);
        ok.setOnClickListener(new CancelDialogClickListener2(HBMainActivity.this, dlg));
        // Same once-only rule as the message tip, using the voice-tip flag.
        userPrefs.setVoiceTipEnabled(false);
    }

    // 上报用户和设备信息
    private void uploadDeviceInfo()
    {
        // The key names do not match the stored fields one to one: device_type carries the stored
        // device id and device_mac carries the stored device address.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", userPrefs.getToken());
        params.put("sex", userPrefs.getSex());
        params.put("device_name", userPrefs.getDeviceName());
        params.put("device_type", userPrefs.getDeviceId());
        params.put("device_mac", userPrefs.getDeviceAddress());
        Gson gson = new Gson();
        ApiClient.updateDeviceInfo(this, gson.toJson(params).toString(), new UserInfoHandler(this));
    }

    /** 显示fragment */
    private void switchFragment(BaseFragment targetFragment)
    {
        // Fragments are added once and then only hidden or shown, so each tab keeps its state. For
        // example, at startup currentFragment is null, so massage is simply added. Tapping
        // interaction then hides massage and adds interaction, and tapping massage again hides
        // interaction and shows massage.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded())
        { // 是否已经添加fragment
            if (currentFragment == null)
            {
                transaction.add(R.id.hb_activity_main_content, targetFragment).commit();
            }
            else
            {
                // Because hidden fragments get no lifecycle change from hide(), the outgoing
                // fragment is told by hand with onPause and onFragmentChange2.
                currentFragment.onPause();
                currentFragment.onFragmentChange2(true, 0);
                transaction.hide(currentFragment).add(R.id.hb_activity_main_content, targetFragment).commit();
            }
        }
        else
        {
            // This branch assumes currentFragment is set. That holds because a fragment can only
            // be added after initFragments has made massage current.
            currentFragment.onPause();
            currentFragment.onFragmentChange2(true, 0);
            // The returning fragment gets onResume by hand, since show() alone does not resume it.
            targetFragment.onResume();
            transaction.hide(currentFragment).show(targetFragment).commit();
        }
        currentFragment = targetFragment;
    }

    @Override
    public void onUnreadCleared()
    {
        if (EMChat.getInstance().isLoggedIn())
        {
            // Registers for chat events again, then hides the red dot and reloads the chat
            // fragment's messages; none of this happens while logged out.
            EMChatManager.getInstance().registerEventListener(this);
            EMChat.getInstance().setAppInited();
            notifyCountText.setVisibility(View.GONE);
            chatFragment.refreshMessages();
        }
    }

    public AMapLocationClientOption mAMapLocationClientOption = null;

    @Override
    public void onLocationChanged(AMapLocation amapLocation)
    {
        if (null != amapLocation)
        {
            // 错误码
            int errorCode = amapLocation.getErrorCode();
            // An error code of 0 is treated as success; other codes are only logged with the SDK's
            // error text.
            if (errorCode == 0)
            {
                // When province and city are equal, which is the case for a municipality, the city
                // is combined with its district; otherwise the province is combined with the city.
                // The province and city suffix characters are then removed. For example, province
                // "A省" and city "B市" become "AB".
                String currentCity = amapLocation != null ? (amapLocation.getProvince().equals(amapLocation.getCity()) ? amapLocation
                        .getCity() + amapLocation.getDistrict() : amapLocation.getProvince() + amapLocation.getCity())
                        : "";
                // 把直辖市的“市”，省的“省”字去掉
                currentCity = currentCity.replace("省", "").replace("市", "");
                // An empty name stores nothing; otherwise the real name is saved and uploaded if
                // the user allows location, else the earth_person string is stored in its place.
                if (!currentCity.equals(""))
                {
                    if (userPrefs.isLocationEnabled())
                    {
                        userPrefs.setLocation(currentCity);
                        // 上报到服务器
                        uploadLocation(currentCity);
                    }
                    else
                    {
                        userPrefs.setLocation(getResources().getString(R.string.earth_person));
                    }
                }
            }
            else
            {
                // 定位失败
                Log.e("AmapError", "location Error, ErrCode:" + errorCode + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 将设备信息上传到服务器
     */
    public void uploadDeviceToken()
    {
        // Unlike uploadDeviceInfo, the stored device address goes under device_id here, and the
        // reply is handled by RefreshHandler.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("device_id", userPrefs.getDeviceAddress());
        params.put("device_type", userPrefs.getDeviceId());
        params.put("token", userPrefs.getToken());
        Gson gson = new Gson();
        ApiClient.bindDevice(getApplicationContext(), gson.toJson(params).toString(), new RefreshHandler(this));
    }

    /**
     * 全局加载模式数据，排序后缓存到 app.modeList
     */
    public void loadDisplayModeList()
    {
        AppLogger.info(TAG, "dev..selectDMassageModeList()...");
        String userId = userPrefs.getUserId();
        String devAddr = userPrefs.getDeviceAddress();
        // Mode rows are keyed by user id plus the stored device address (kept in the deviceId
        // column), so each user and device pair has its own twelve modes.
        List<ModeTwelveType> modeTwelveTypes = DataSupport.where("userId=? and deviceId=?", userId, devAddr).find(ModeTwelveType.class);
        List<ModeTwelveType> defaultList = JsonUtils.parseList(getResources().getString(R.string.default_display_mode_list),
                ModeTwelveType.class);
        AppLogger.info(TAG, "dev..selectDMassageModeList()...userId=" + userId + " devAddr=" + devAddr + " modeTwelveTypes.size="
                + modeTwelveTypes.size());
        // No stored rows means first use on this device: the rows are built from the default list
        // and saved. Otherwise the stored rows are kept and only their names are refreshed from
        // mode_list_all, so names follow the current language.
        if (modeTwelveTypes != null && modeTwelveTypes.size() < 1)
        {
            // 第一次使用情况
            AppLogger.info(TAG, "dev...该用户第一次使用该产品,deviceId=" + userPrefs.getDeviceId());
            String displayMode;
            // A 3-motor device takes its command set from default_mode_list; any other motor count
            // uses default_mode_iv_list.
            if (userPrefs.getMotorNum() == 3)
            {
                displayMode = getResources().getString(R.string.default_mode_list);
            }
            else
            {
                displayMode = getResources().getString(R.string.default_mode_iv_list);
            }

            AppLogger.info(TAG, "dev...其他产品：" + displayMode);
            AppLogger.info(TAG, "dev....解析成为12种模式开始");
            List<ModeType> modeTypeList = JsonUtils.parseList(displayMode, ModeType.class);
            ModeTwelveType modeTwelveType = null;
            for (int i = 0; i < defaultList.size(); i++)
            {
                modeTwelveType = defaultList.get(i);
                modeTwelveType.setUserId(userId);
                modeTwelveType.setDeviceId(devAddr);
                for (ModeType mType : modeTypeList)
                {
                    // The command and class id are copied from the first entry with the same
                    // modeId. A default mode with no match keeps no command but is still saved.
                    if (modeTwelveType.getModeId().equals(mType.modeId))
                    {
                        modeTwelveType.setModeCmd(mType.modeCommand);
                        modeTwelveType.setClassId(mType.classId);
                        AppLogger.info(TAG, "dev....modeId=" + modeTwelveType.getModeId() + " mType.modeId=" + mType.modeId
                                + " classId=" + mType.classId);
                        break;
                    }
                }
                // Persisted through LitePal, so on the next call the query finds these rows and
                // the first-use branch is skipped.
                modeTwelveType.save();
                modeTwelveTypes.add(modeTwelveType);
            }
        }
        else
        {
            AppLogger.info(TAG, "dev...把12种模式名称改名成对应的语言");
            ModeTwelveType curMode = null;
            ModeTwelveType mode;
            List<ModeTwelveType> timerList = JsonUtils.parseList(getResources().getString(R.string.mode_list_all),
                    ModeTwelveType.class);
            for (int i = 0; i < modeTwelveTypes.size(); i++)
            {
                curMode = modeTwelveTypes.get(i);
                for (int j = 0; j < timerList.size(); j++)
                {
                    mode = timerList.get(j);
                    // Only the name is replaced. A stored mode whose id is missing from
                    // mode_list_all keeps its old name.
                    if (curMode.getModeId().equals(mode.getModeId()))
                    {
                        curMode.setModeName(mode.getModeName());
                        break;
                    }
                }
            }
        }

        // Sorted by ModePosComparator before being cached, so app.modeList holds the modes in that
        // order.
        Collections.sort(modeTwelveTypes, new ModePosComparator(this));

        // 缓存数据
        app.modeList.clear();
        app.modeList.addAll(modeTwelveTypes);

        // The local list is cleared only after addAll has copied its elements into app.modeList,
        // so the cache keeps all entries.
        modeTwelveTypes.clear();

        // Null during the first call from onCreate; later calls, such as from the Bluetooth
        // connect receiver, make the massage tab redraw its modes.
        if (massageFragment != null)
        {
            massageFragment.refreshModels();
        }
    }

    private void initFragments()
    {
        massageFragment = new HBMassageFragment();
        interactionFragment = new HBInteractionFragment();
        chatFragment = new HBChatFragment();
        mineFragment = new HBMineFragment();

        // Shows the massage tab first and sets currentFragment, which the other tabs' switches
        // depend on.
        switchFragment(massageFragment);
    }

    // 加载好友列表
    public void loadFriendList()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", userPrefs.getToken());
        Gson gson = new Gson();
        // Posts only the session token; FriendListHandler processes the returned list.
        ApiClient.post(this, "/api.php?m=feeling&a=FriendList", gson.toJson(params).toString(), new FriendListHandler(this));
    }

    private void checkVersion()
    {
        Map<String, String> data = new HashMap<String, String>();
        data.put("mobileType", "1");
        // Chinese-language systems ask for languageType 1 and all others for 2; mobileType 1 is
        // sent as a fixed value.
        if (Locale.getDefault().getLanguage().equals("zh"))
        {
            data.put("languageType", "1");
        }
        else
        {
            data.put("languageType", "2");
        }
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<String, String>();
        // The request data is serialized to JSON and sent as a single jsonData form field.
        params.put("jsonData", gson.toJson(data));
        DataRequestRunnable runnable = new DataRequestRunnable(params, this, "http://api.vendor.example/api.php?m=feeling&a=checkvesion",
                new VersionUpdateHandler(this), "/api.php?m=feeling&a=checkvesion");
        // The request runs on a new thread; VersionUpdateHandler receives the result.
        Thread thread = new Thread(runnable);
        thread.start();
    }

    final void showExitDialog()
    {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        // 设置窗口里的内容
        window.setContentView(R.layout.exit_dialog);
        TextView exitTx = (TextView) window.findViewById(R.id.exit_dialog_title);
        // Despite the method name, the dialog shows an update reminder: confirm starts the
        // download listener and cancel dismisses through CancelDialogClickListener.
        exitTx.setText(R.string.update_remind);
        Button exit_dialog_commit = (Button) window.findViewById(R.id.exit_dialog_commit);
        exit_dialog_commit.setText(R.string.activity_mysetting_reset_tip_commit);
        exit_dialog_commit.setOnClickListener(new StartDownloadClickListener(HBMainActivity.this, dlg));
        Button sncel = (Button) window.findViewById(R.id.exit_dialog_cancel);
        sncel.setText(R.string.activity_mysetting_reset_tip_cancel);
        sncel.setOnClickListener(new CancelDialogClickListener(HBMainActivity.this, dlg));
    }

    /**
     * 组装使用记录的上传数据
     *
     * @param recordList 使用记录
     */
    private void uploadUseRecords(List<UseRecord> recordList)
    {
        List<UseRecordUpload> uploadList = new ArrayList<UseRecordUpload>();
        UseRecordUpload upload = null;
        for (UseRecord record : recordList)
        {
            upload = new UseRecordUpload();
            upload.modeId = record.modeId;
            upload.modeType = record.modeType;
            // Dates are sent as the decimal text of their numeric values.
            upload.changeDate = String.valueOf(record.changeDate);
            upload.endDate = String.valueOf(record.endDate);
            upload.startDate = String.valueOf(record.startDate);
            upload.useTimes = record.useTimes;
            uploadList.add(upload);
        }
        Map<String, Object> dataMap = new HashMap<String, Object>();
        // Each batch is tagged with the phone's device id, an empty sessionId, and the user and
        // device ids from PreferenceStore, which differs from the UserSession used elsewhere.
        dataMap.put("mobileIMEI", DeviceUtils.getDeviceId(this));
        dataMap.put("sessionId", "");
        dataMap.put("userId", PreferenceStore.getInstance(this).getUserId());
        dataMap.put("deviceId", PreferenceStore.getInstance(this).getDeviceId());
        dataMap.put("userRecordList", uploadList);
        Gson gson = new Gson();
        Map<String, String> param = new HashMap<String, String>();
        param.put("jsonData", gson.toJson(dataMap));
    }

    /**
     * @param commands 指令
     */
    private void sendCommandSequence(String commands)
    {
        // Holds the HBMassageFragment class monitor, so it never runs at the same time as other
        // code synchronized on that same class.
        synchronized (HBMassageFragment.class)
        {
            // The whole sequence is given up three seconds after it starts, so writes that keep
            // failing on a live link do not hold the calling thread for ever.
            long deadline = System.currentTimeMillis() + 3000;
            // write start command
            boolean writeResult = false;
            byte[] cmd_cycle = null;
            // Each step retries its write until it succeeds, running is cleared, or the shared
            // 3-second deadline passes. Once the deadline has passed, the later loops never run,
            // so the steps that remain are not sent at all.
            while (!writeResult && running && System.currentTimeMillis() < deadline)
            {
                cmd_cycle = DirectiveCommands.getInstance().setCycleForMode(getApplicationContext());
                writeResult = sendBytes(cmd_cycle);
            }

            // Commands are split on "|", and each part is encrypted with mode 12 and its position.
            // For example, "A|B|C" is sent as parts 0, 1 and 2, in that order.
            String[] commandArray = commands.split("\\|");
            byte[] cmds = null;
            for (int i = 0; i < commandArray.length; i++)
            {
                cmds = DirectiveCommands.getInstance().buildEncryptedCommand(12, i, commandArray[i],
                        getApplicationContext());
                writeResult = false;
                while (!writeResult && running && System.currentTimeMillis() < deadline)
                {
                    writeResult = sendBytes(cmds);
                }
            }

            writeResult = false;
            byte[] cmd_forall = null;
            // After the parts, a sample-rate command is sent, then the cycle command is sent
            // again.
            while (!writeResult && running && System.currentTimeMillis() < deadline)
            {
                cmd_forall = DirectiveCommands.getInstance().setSampleRateCommand(getApplication());
                writeResult = sendBytes(cmd_forall);
            }

            writeResult = false;
            cmd_cycle = null;
            while (!writeResult && running && System.currentTimeMillis() < deadline)
            {
                cmd_cycle = DirectiveCommands.getInstance().setCycleForMode(getApplication());
                writeResult = sendBytes(cmd_cycle);
            }
        }

    }

    /**
     * 发送蓝牙指令
     */
    private boolean sendBytes(byte[] cmds)
    {
        // Returns the write result from BluetoothService; the retry loops in sendCommandSequence
        // depend on this boolean.
        return bluetoothManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, cmds);
    }

    /**
     * 组装高潮记录的上传数据
     *
     * @param recordList 高潮记录
     */
    private void uploadOrgasmRecords(List<OrgasmRecord> recordList)
    {
        List<OrgasmRecordUpload> uploadList = new ArrayList<OrgasmRecordUpload>();
        OrgasmRecordUpload upload = null;
        for (OrgasmRecord record : recordList)
        {
            upload = new OrgasmRecordUpload();
            upload.modeId = record.modeId;
            upload.modeType = record.modeType;
            // As in uploadUseRecords, the dates are converted to decimal text and the list goes
            // under orgasmRecordList.
            upload.changeDate = String.valueOf(record.changeDate);
            upload.orgasmDate = String.valueOf(record.orgasmDate);
            upload.orgasmTimes = record.orgasmTimes;
            uploadList.add(upload);
        }
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("mobileIMEI", DeviceUtils.getDeviceId(this));
        dataMap.put("sessionId", "");
        dataMap.put("userId", PreferenceStore.getInstance(this).getUserId());
        dataMap.put("deviceId", PreferenceStore.getInstance(this).getDeviceId());
        dataMap.put("orgasmRecordList", uploadList);
        Gson gson = new Gson();
        Map<String, String> param = new HashMap<String, String>();
        param.put("jsonData", gson.toJson(dataMap));
    }

    /**
     * 登录到环信服务器
     */
    final void loginIm(final String userName, final String contactPass)
    {
        AppLogger.info(TAG, "loginIM()...登录环信聊天...uid" + userName);
        // The result is delivered asynchronously to LoginCallback, not returned here.
        EMChatManager.getInstance().login(userName, contactPass, new LoginCallback(this));
    }

    private void handleIncomingMessage(EMMessage message)
    {
        boolean isExist = false;
        String fromId = "";
        // Linear scan of the cached chat records. A known sender only refreshes the chat
        // fragment's friends; an unknown sender is looked up on the server through searchFriend.
        for (int i = 0; i < app.getChatRecords().size(); i++)
        {// 有新消息
            fromId = ((ChatMessageRecord) app.getChatRecords().get(i)).getUid();
            if (message.getFrom().equals(fromId))
            {// 收到的这个人存在
                isExist = true;
                break;
            }
        }
        if (isExist)
        {
            chatFragment.refreshFriends2();
        }
        else
        {
            searchFriend(message.getFrom());
        }
    }

    public void searchFriend(String userid)
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("keyword", userid);
        // The sender id goes out as a search keyword; FriendSearchListener handles the reply.
        params.put("token", UserSession.getInstance(this).getToken());
        Gson gson = new Gson();
        String jsonData = gson.toJson(params).toString();
        HttpClient2.getInstance(this).post("https://api.vendor.example/api.php?m=Feeling&a=friend", jsonData, new FriendSearchListener(this));
    }

    /** 处理透传消息的类型（属性 a） */
    final void parseMsgType(String msgType)
    {
        // Only logs the type; no type is acted on here.
        AppLogger.info(TAG, "dev...parseMsgType()...msgType=" + msgType);
    }

    private void registerContactListener()
    {
        EMContactManager.getInstance().setContactListener(new HxContactListener(this));
    }

    final void removeDeletedFriends(List<String> usernameList)
    {
        AppLogger.info(TAG, "dev...friendDel()...usernameList=" + usernameList);
        int friendCount = 0;
        for (int i = 0; i < usernameList.size(); i++)
        {
            String username = usernameList.get(i);
            // The friend count is read again for each name. The first friend whose fid matches
            // queues one FriendLoadRunnable on the UI thread; names with no match are ignored.
            friendCount = app.friendList.size();
            if (app.friendList.size() > 0)
            {
                for (int j = 0; j < friendCount; j++)
                {
                    // 在本地列表中找到要删除的好友，然后更新列表
                    if (username.equals(app.friendList.get(j).getFid()))
                    {
                        runOnUiThread(new FriendLoadRunnable(this, username));
                        break;
                    }
                }
            }
        }
    }

    final void handleFriendApply(final String uid, final String message)
    {
        // 检查是否是从新申请的，防止重复申请
        Log.e("收到申请", "===========" + uid);
        int applyNewCount = app.getApplyList().size();
        FriendApplyBean curApply = null;
        if (applyNewCount > 0)
        {
            for (int i = 0; i < applyNewCount; i++)
            {
                curApply = (FriendApplyBean) app.getApplyList().get(i);
                // A repeat apply from a sender whose stored request has a non-zero state is reset
                // in the database to state 0 with the current time, and the count is refreshed
                // without asking the server. If the sender's stored state is already 0, or the
                // sender is new, it falls through to sendFriendRequest.
                if (curApply.getFid().equals(uid) && curApply.getState() != 0)
                {
                    ContentValues values = new ContentValues();
                    values.put("state", 0);
                    values.put("addTime", System.currentTimeMillis());
                    DataSupport.updateAll(FriendApplyBean.class, values, "userId=? and fid=?", userPrefs.getUserId(),
                            uid);
                    AppLogger.info(TAG, "dev...该好友已经申请过而且没有处理fid=" + uid);
                    updateUnreadCount();
                    return;
                }
            }
        }
        // 查询对方信息并处理好友申请
        sendFriendRequest(uid, message);
    }

    /**
     * 向服务器查询该用户并处理好友申请
     */
    public void sendFriendRequest(String friendId, String message)
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("keyword", friendId);
        params.put("token", UserSession.getInstance(this).getToken());
        Gson gson = new Gson();
        String jsonData = gson.toJson(params).toString();
        // The same friend-search call as searchFriend, but FriendApplyCallback also carries the
        // applicant id and message so the apply can be recorded when the reply arrives.
        HttpClient2.getInstance(this).post("https://api.vendor.example/api.php?m=Feeling&a=friend", jsonData,
                new FriendApplyCallback(this, friendId, message));
    }

    /**
     * 在主线程更新好友列表
     *
     * @param friendList
     */
    final void updateChatList(List<String> friendList)
    {
        // Always posted to the UI thread, so callers on any thread can use it.
        runOnUiThread(new AddFriendsTask(this, friendList));
    }

    /**
     * 更新未读消息总数
     */
    final void updateUnreadCount()
    {
        // Unread total = chat unread + pending applies; for example, 3 unread messages and 2
        // applies give 5. The badge refresh runs on the UI thread.
        if (EMChat.getInstance().isLoggedIn())
        {// 登录状态
            // 获取本地新消息的未读消息数
            unreadCount = EMChatManager.getInstance().getUnreadMsgsCount();
            // 加上好友申请数目
            unreadCount += app.getApplyList().size();
            runOnUiThread(new RefreshStatusRunnable(this));
        }
        else
        {
            // While logged out, no count is taken; the method logs in again with the stored user
            // id and RelogCallback handles the result.
            EMChatManager.getInstance().login(userPrefs.getUserId(), "YOUR_IM_PASSWORD", new RelogCallback(this));
        }
    }

    /**
     * 开启消息提示更新线程
     */
    private void startRefreshThread()
    {
        // Records the time of this refresh, then runs VibrateRunnable on a new thread.
        lastRefreshTime = System.currentTimeMillis();
        new Thread(new VibrateRunnable(this)).start();
    }

    /** ble connect回调接收器 */
    private class BluetoothConnectReceiver extends BroadcastReceiver
    {

        /**
         * onReceive runs on the main thread, so the 50 ms sleep between the first two writes
         * blocks that thread.
         */
        @Override
        public void onReceive(Context context, Intent intent)
        {
            AppLogger.info(TAG, "dev.....蓝牙连接成功，获取12种模式");
            // 设置档位
            bluetoothManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands
                    .getInstance().setLevelCommand(3));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            bluetoothManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands
                    .getInstance().setFlagCCommand(0));
            sendBytes(DirectiveCommands.getInstance().setFlagACommand(1));
            sendBytes(DirectiveCommands.getInstance().setFlagBCommand(1));

            // Reloads the mode list for the device address now stored, and refreshes the massage
            // tab if it exists.
            loadDisplayModeList();
        }

    }

    /** 删除对方 */
    public void deleteContact(String uid)
    {
        AppLogger.info(TAG, "dev...delContact()...fid=" + uid);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("to_uid", uid);
        params.put("token", userPrefs.getToken());
        Gson gson = new Gson();
        // DeleteContactHandler receives the uid as well, so the reply can be matched to the
        // contact being removed.
        ApiClient.post(this, "/api.php?m=feeling&a=delFriend", gson.toJson(params).toString(), new DeleteContactHandler(this, uid));
    }

    class ConnectionStateListener implements EMConnectionListener
    {
        /**
         * Holds the outer activity instance.
         */
        final HBMainActivity activity = HBMainActivity.this;

        private ConnectionStateListener()
        {
        }

        @Override
        public void onConnected()
        {
            AppLogger.info(TAG, "dev...onConnected()...环信已经连接到服务器");
        }

        @Override
        public void onDisconnected(int error)
        {
            AppLogger.info(TAG, "dev...onDisconnected()...环信断开连接...error=" + error);
            // The SDK calls this off the UI thread, so the retry handling is posted to the UI
            // thread along with the error code.
            runOnUiThread(new DisconnectRetryTask(this, error));
        }
    }

    private void registerCallReceiver()
    {
        // Incoming call broadcasts use the chat SDK's own action; this receiver is removed in
        // onDestroy.
        IntentFilter callFilter = new IntentFilter(EMChatManager.getInstance().getIncomingCallBroadcastAction());
        callReceiver = new CallReceiver();
        registerReceiver(callReceiver, callFilter);
    }

    /**
     * 获取平台信息
     */
    private void loadPlatformInfo()
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("platform", 1);
        Gson gson = new Gson();

        // Sends platform 1; VersionInfoHandler handles the reply.
        ApiClient.getPlatformInfo(this, gson.toJson(params).toString(), new VersionInfoHandler(this));
    }

    /**
     * 启动定位
     */
    private void startLocation()
    {
        // 初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        locationClient.setLocationListener(this);

        // 初始化定位参数
        mAMapLocationClientOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mAMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 只定位一次
        mAMapLocationClientOption.setOnceLocation(true);
        // Together with the once-only setting, the client delivers a single high-accuracy fix with
        // address fields to onLocationChanged, with caching turned off.
        mAMapLocationClientOption.setOnceLocationLatest(true);
        // 返回地址信息
        mAMapLocationClientOption.setNeedAddress(true);
        // 关闭缓存机制
        mAMapLocationClientOption.setLocationCacheEnable(false);
        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(mAMapLocationClientOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 上传地址到服务器
     *
     */
    private void uploadLocation(String currentCity)
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", userPrefs.getToken());
        params.put("location", currentCity);
        Gson gson = new Gson();
        // LocationUploadHandler receives the reply; the cleaned-up place name is sent with the
        // token.
        ApiClient.post(this, "/api.php?m=feeling&a=uploaduserinfo", gson.toJson(params).toString(), new LocationUploadHandler(this));
    }

    /**
     * 得到签名的SHA1指纹
     *
     * @param context
     * @return
     */
    public static String getAppSignature(Context context)
    {
        try
        {
            // Only the first signing certificate is hashed.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++)
            {
                // Masking with 0xFF stops sign extension: byte -1 would otherwise give "ffffffff"
                // instead of "FF". Single digits are zero-padded, so 0x0A becomes "0A".
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1)
                {
                    hexString.append("0");
                }
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon, so bytes 0x0A and 0xFF give "0A:FF". The method returns
            // null if the package or SHA1 cannot be found.
            return result.substring(0, result.length() - 1);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 收到新消息的回调
     *
     * @see com.easemob.EMEventListener#onEvent(com.easemob.EMNotifierEvent)
     */
    @Override
    public void onEvent(EMNotifierEvent event)
    {
        // The event data is cast to EMMessage for every event type, and each message is run
        // through handleIncomingMessage before the type is checked.
        EMMessage emMessage = (EMMessage) event.getData();
        Log.e("收到消息", "===========" + emMessage.getFrom());
        handleIncomingMessage(emMessage);
        AppLogger.info(TAG, "dev....收到好友消息 event=" + event.getEvent() + " to=" + emMessage.getFrom());
        switch (event.getEvent())
        {
            case EventNewMessage:
                // Only new-message events update the unread total; all other event types stop
                // after the friend check.
                updateUnreadCount();
                break;
            default:
                break;
        }
    }
}
