/*
 * Runs a single, group or chat-room conversation on the Easemob chat SDK and also relays
 * remote-control patterns between the chat partner and a Bluetooth device. onCreate reads the
 * FriendBean extra, builds the views, loads the conversation and binds the message adapter.
 * onResume registers the SDK listeners and makes this activity the BluetoothService data listener;
 * onPause removes the SDK listeners. Command messages are parsed in onEvent into pendingSession
 * and remote-user fields, and sendMessageList writes a pattern to the device once the user has
 * agreed. Outgoing messages of every kind are added to the conversation and shown through
 * messageAdapter, and onDestroy uploads stored use and orgasm records.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.adapter.ChatMessageAdapter;
import com.galledex.adapter.ExpressionAdapter;
import com.galledex.adapter.ExpressionPagerAdapter;
import com.galledex.adapter.VoicePlayClickListener;
import com.galledex.bean.HXNotifier;
import com.galledex.beans.PlaneUseRecord;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.db.ChatMessageRecord;
import com.galledex.db.FriendApplyBean;
import com.galledex.db.FriendBean;
import com.galledex.db.GZeroRecord;
import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.db.ZeroRecord;
import com.galledex.db.ZeroRecordToUseRecord;
import com.galledex.dialog.ConfirmDialog;
import com.galledex.fragment.HBMassageFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.ChatCommandSender;
import com.galledex.utils.ImagePathUtils;
import com.galledex.utils.NetworkUtils;
import com.galledex.utils.NetworkUtils2;
import com.galledex.utils.UserSession;
import com.galledex.views.DialogHorizontalView;
import com.galledex.views.ExpandGridView;
import com.galledex.views.PasteEditText;
import com.galledex.views.RoundedImageView;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.GroupChangeListener;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Plays three roles: click handler for its own views, BluetoothService.DataListener receiving
 * device data through onData, and EMEventListener receiving chat SDK events through onEvent. Many
 * fields and the static bridge methods below are package-private rather than private, so other
 * classes in this package can read and call them with an explicit activity reference.
 */
public class ChatActivity extends SwipeBackActivity implements View.OnClickListener, BluetoothService.DataListener, EMEventListener {
    private static final String TAG = "ChatActivity";
    // 连接蓝牙
    private static final int REQUEST_CONNECT_LOCAL = 1;
    // 拒绝或者同意接收从服务器过来的指令
    private static final int REQUEST_LOCAL_REPLY = 2;
    /**
     * Request code for ModelListActivity, which the massage-layout click starts with the literal
     * 3. Its result carries cmd and cmd_name, and onActivityResult forwards both to the chat
     * partner.
     */
    private static final int REQUEST_MODE_LOCAL = 3;
    private static final int RESULT_VIDEO_SHARE = 2;
    private static final int RESULT_SEND_TIMEOUT = 4;
    private static final int RESULT_FILE_PICK = 1;
    private static final int RESULT_IMAGE_PICK = 2;
    private static final int RESULT_LOCATION = 3;
    private static final int RESULT_CAMERA = 4;
    private static final int CODE_200 = 200;

    public static final int RESULT_CODE_6 = 6;
    public static final int RESULT_CODE_7 = 7;
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
    public static final String IMG_PREFIX = "EASEMOBIMG";
    /**
     * Static index shared by every instance. resendMessage reads it both as the conversation index
     * of the message to resend and as the list position to seek to.
     */
    public static int lastPosition;
    public static final int REQUEST_CODE_CONTEXT_MENU = 202;
    public static final int REQUEST_CODE_CONTEXT_ACTION = 10003;
    public static final int REQUEST_CODE_5 = 5;
    public static final int REQUEST_CODE_6 = 6;
    public static final int REQUEST_CODE_7 = 7;
    public static final int REQUEST_CODE_8 = 8;
    public static final int REQUEST_CODE_9 = 9;
    public static final int REQUEST_CODE_10 = 10;
    public static final int REQUEST_CODE_COPY_AND_PASTE = 11;
    public static final int REQUEST_CODE_12 = 12;
    public static final int REQUEST_CODE_13 = 13;
    public static final int REQUEST_CODE_14 = 14;
    public static final int REQUEST_CODE_15 = 15;
    public static final int REQUEST_CODE_16 = 16;
    public static final int REQUEST_CODE_17 = 17;
    public static final int REQUEST_CODE_CAMERA = 18;
    public static final int REQUEST_CODE_LOCAL = 19;
    public static final int REQUEST_CODE_20 = 20;
    public static final int REQUEST_CODE_21 = 21;
    public static final int REQUEST_CODE_SELECT_VIDEO = 23;
    public static final int REQUEST_CODE_SELECT_FILE = 24;
    public static final int REQUEST_CODE_ADD_TO_BLACKLIST = 25;
    public static final int MODE_VOICE = 1;
    public static final int MODE_TEXT = 2;
    public static final int MODE_SWITCH = 3;
    public static final int MODE_PAIR = 4;
    public static final int MODE_MUSIC = 5;

    /**
     * Set to the live activity in onCreate and set back to null in onDestroy. It gives other code
     * a static handle to the open chat screen, and it is null whenever that screen has been
     * destroyed.
     */
    public static ChatActivity instance = null;
    public String chatId;
    public EMGroup group;
    public EMChatRoom chatRoom;
    /**
     * When true, each outgoing message built by the send methods here is given the
     * em_robot_message attribute with the value true.
     */
    public boolean robotMode;
    /**
     * BluetoothService singleton taken in onCreate. Every device write goes through its
     * writeCharacteristic, and its connection state gates the write loops and the reply handling.
     */
    BluetoothService connection;
    /**
     * Set only by the title back button in onClick. onStop tests it to tell a deliberate exit from
     * a plain move to the background, and only on a deliberate exit does it unregister listeners
     * and send the suspend command.
     */
    private boolean leaving;
    ListView listView;
    private ImageView locationButton;
    ChatMessageAdapter messageAdapter;
    private RoundedImageView deviceImage;
    private ImageView pictureButton;
    private ImageView takePictureButton;
    // 添加好友
    FrameLayout addFriendFrame;
    private TextView addFriendIgnore;
    private TextView addFriendAgree;
    private ImageView addFriendClose;
    private ClipboardManager clipboard;
    private InputMethodManager inputMethodManager;
    private List<String> expressionNames;
    Drawable[] recordAnimFrames;
    private VoiceRecorder voiceRecorder;
    private File cameraFile;
    private ProgressBar loadMoreProgress;
    boolean isLoading;
    EMConversation conversation;
    private GroupListener groupListener;
    private RoomChangeListener roomListener;
    SwipeRefreshLayout refreshLayout;
    public String userId;
    /**
     * Pattern text from the most recent full remote command, taken from the first @-separated
     * segment after its first colon. onActivityResult passes it to sendMessageList once Bluetooth
     * is connected; while it is null or empty, the suspend command is sent instead.
     */
    private String pendingSession;
    /**
     * 是否显示了同意界面
     */
    boolean agreeDialogShown;
    UserSession userSession;
    FriendBean friend;
    private View massageLayout;
    private View groupContainer;
    private View voiceModeButton;
    View keyboardModeButton;
    View pressToSpeakButton;
    RelativeLayout editLayout;
    PasteEditText editText;
    ImageView emoticonsNormal;
    ImageView emoticonsChecked;
    Button moreButton;
    View moreLayout;
    View sendButton;
    LinearLayout faceContainer;
    private ViewPager expressionPager;
    LinearLayout buttonContainer;
    private ImageView voiceCallButton;
    private ImageView videoCallButton;
    ImageView reportButton;
    private View recordingContainer;
    ImageView micImage;
    private TextView recordingHint;
    /**
     * One of CHATTYPE_SINGLE, CHATTYPE_GROUP or CHATTYPE_CHATROOM, read from the chatType extra
     * with single as the default. It selects the SDK conversation type and the chat type set on
     * each outgoing message.
     */
    int chatType;
    /**
     * Peer id for this screen: the friend's fid, replaced by the groupId extra for group chats. It
     * is the receipt of every outgoing message and the key that incoming events are compared
     * against.
     */
    String chatUserId;
    private String nickName;
    PlayMusicApplication app;
    private String playingMode;
    boolean receiveModeEnabled;
    /**
     * True once the user has accepted remote commands (result code 2 from the reply screen).
     * onEvent passes later commands on to ReceiveModeTask only while this is true. It is reset to
     * false in onCreate and again on refusal.
     */
    boolean acceptedCommand;
    /**
     * Filled with the friend lookup result. saveChatRecord reads element 0 without a size check,
     * so the list must hold an entry before that method runs.
     */
    ArrayList<FriendBean> friendList;
    AlertDialog linkDialog;
    private LinearLayout reportContainer;
    private TextView reportTitle;
    private TextView reportCancel;
    private RadioGroup reportGroup;
    AlertDialog reportDialog;
    /**
     * Motor count of the partner's device, 3 until a command message carrying motor_num replaces
     * it. It is passed to ModelListActivity as the motor_num extra.
     */
    private int motorNum = 3;
    /**
     * Number of messages read from the local database when the history already loaded is shorter
     * than one page.
     */
    private final int pageSize = 20;
    boolean haveMoreData = true;
    private String lastState = "0";
    // 发给服务端名称
    private String deviceName = "";
    private String headImg = "";
    /**
     * Handler given to the VoiceRecorder that initViews creates.
     */
    private Handler voiceHandler = new AudioLevelHandler(this);
    Handler friendApplyHandler = new FriendApplyHandler(this);
    private boolean active = true;
    /**
     * Registered in onCreate for the applyfriend broadcast action and unregistered in onDestroy.
     */
    private BroadcastReceiver applyReceiver = new ApplyFriendReceiver(this);

    /**
     * Static pass-throughs to private instance methods. They let other classes in the package
     * reach playMode, saveDeviceRecord and setConnectState by passing the activity explicitly.
     */
    static boolean playMode(ChatActivity activity, byte[] command) {
        return activity.playMode(command);
    }

    static void saveDeviceRecord(ChatActivity activity, byte[] data) {
        activity.saveDeviceRecord(data);
    }

    static void setConnectState(ChatActivity activity, boolean enabled) {
        activity.setConnectState(enabled);
    }

    /**
     * Order matters here. friend and chatUserId must be read before initViews, which uses both,
     * and onConversationInit must fill conversation before onListViewCreation builds the adapter.
     * A missing bean extra makes the first getFid call throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ChatActivity.instance = this;
        leaving = false;

        Intent intent = getIntent();
        friend = (FriendBean) intent.getSerializableExtra("bean");
        chatUserId = friend.getFid();
        userId = friend.getUserId();
        nickName = friend.getNickName();
        headImg = friend.getHeadImg();
        chatType = intent.getIntExtra("chatType", CHATTYPE_SINGLE);

        userSession = UserSession.getInstance(this);
        app = PlayMusicApplication.getInstance();
        connection = BluetoothService.getInstance();
        this.acceptedCommand = false;

        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps the soft keyboard closed when the screen opens; it only appears once the user
        // touches the input field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        initViews();
        friendList = new ArrayList<FriendBean>();
        loadFriendInfo(friend.getFid());

        registerApplyReceiver();

        // Group chats show the group entry, hide the more panel and the voice, video and report
        // containers, and switch chatUserId to the groupId extra. From here on, the conversation,
        // the title and every receipt use the group id.
        if (chatType == CHATTYPE_GROUP) {
            groupContainer.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.GONE);
            findViewById(R.id.container_voice_call).setVisibility(View.GONE);
            findViewById(R.id.container_video_call).setVisibility(View.GONE);
            findViewById(R.id.container_jubao_call).setVisibility(View.GONE);
            chatUserId = getIntent().getStringExtra("groupId");
            if (chatType == CHATTYPE_GROUP) {
                loadGroupName();
            } else {
                onChatRoomViewCreation();
            }
        }
        // For single and group chats the conversation is loaded and the list is bound. If a
        // forward_msg_id extra is present, that message is re-sent into this conversation straight
        // away.
        if (chatType != CHATTYPE_CHATROOM) {
            onConversationInit();
            onListViewCreation();
            String forward_msg_id = getIntent().getStringExtra("forward_msg_id");
            if (forward_msg_id != null) {
                forwardMessage(forward_msg_id);
            }
        }
    }

    /**
     * A new intent for the same userId goes to the superclass. For any other user the current
     * screen finishes and the activity is started again with the new intent, so the new
     * conversation gets a fresh screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String username = intent.getStringExtra("userId");
        if (chatUserId.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    /**
     * Handles one result in three passes. First the switch handles the Bluetooth connection, the
     * reply screen and the mode list. Next, the RESULT_OK chain handles the chat requests. Last
     * comes the context-menu action code.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // After the connection screen returns, the user's own id, motor count, device name,
            // nickname and sex are sent to the partner first, but only if the link is connected.
            // Then a pending remote pattern is played, or the suspend command is sent when none
            // has arrived.
            case REQUEST_CONNECT_LOCAL:
                AppLogger.info(TAG, "lumen....连接蓝牙返回");
                if (connection.getConnectionState() == BluetoothService.STATE_CONNECTED) {
                    String suid = userSession.getUserId(); // 自己用户id
                    String smotor = "" + userSession.getMotorNum();
                    String snickname = userSession.getNickname();
                    String ssex = "" + userSession.getSex();
                    String sDeviceName = userSession.getDeviceName();
                    AppLogger.info(TAG, "lumen....向好友发送基本信息");
                    ChatCommandSender.sendUserInfo(chatUserId, "用户信息", suid, smotor, sDeviceName, snickname, ssex);

                    // A non-empty pendingSession means a full remote command has arrived. Playing
                    // it also marks commands as accepted.
                    if (pendingSession != null && !"".equals(pendingSession)) {
                        sendMessageList(pendingSession);
                        this.acceptedCommand = true;
                    } else {
                        playMode(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
                    }
                }
                break;
            case REQUEST_LOCAL_REPLY:
                // Result code 2 means the user accepted. Acceptance is recorded even when
                // Bluetooth is down, so onEvent will route later commands to ReceiveModeTask; in
                // that case the disconnect dialog is shown instead of writing to the device.
                if (resultCode == 2) {
                    this.acceptedCommand = true;
                    AppLogger.info(TAG, "lumen...同意接收指令");
                    if (connection.getConnectionState() == BluetoothService.STATE_CONNECTED) {
                        if (pendingSession != null && !"".equals(pendingSession)) {
                            // 播放当前播放模式
                            sendMessageList(pendingSession);
                            this.acceptedCommand = true;
                        } else {
                            playMode(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
                        }
                    } else {
                        showDisconnectDialog();
                    }
                } else {
                    this.acceptedCommand = false;
                    AppLogger.info(TAG, "lumen...拒绝接收指令");
                }
                break;
            // The chosen pattern (cmd) and its display name are sent to the partner together with
            // this user's profile fields, and a toast confirms it. A pick with no data returns
            // from the whole method, so the RESULT_OK chain and the context-menu pass do not run
            // for it.
            case REQUEST_MODE_LOCAL:
                if (data != null) {
                    AppLogger.info(TAG, "lumen....name=" + data.getStringExtra("cmd_name") + " cmd=" + data.getStringExtra("cmd"));
                    String selectMode = data.getStringExtra("cmd");
                    String modeName = data.getStringExtra("cmd_name");
                    String suid = userSession.getUserId(); // 自己用户id
                    String smotor = "" + userSession.getMotorNum();
                    String snickname = userSession.getNickname();
                    String ssex = "" + userSession.getSex();
                    String sDeviceName = userSession.getDeviceName();
                    ChatCommandSender.sendHbCommand(chatUserId, modeName, selectMode, suid, smotor, sDeviceName, snickname, ssex);
                    Toast.makeText(this, getString(R.string.mode_msg) + modeName + getString(R.string.send_mode_end), Toast.LENGTH_SHORT).show();
                } else {
                    return;
                }
                break;
            default:
                break;
        }

        // Only one branch of this chain runs per result. The conversation-refresh branch near the
        // end catches any RESULT_OK request not matched earlier, provided the conversation holds
        // messages.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // 清空消息
                EMChatManager.getInstance().clearConversation(chatUserId);
                messageAdapter.refresh();
            } else if (requestCode == REQUEST_CODE_CAMERA) { // 拍照
                if (cameraFile != null && cameraFile.exists())
                    sendImageFile(cameraFile.getAbsolutePath());
            } else if (requestCode == REQUEST_CODE_SELECT_VIDEO) { // 发送视频消息
                // The dur extra is divided by 1000 with integer division before it reaches
                // sendVideo, so 12500 becomes 12.
                int duration = data.getIntExtra("dur", 0);
                String videoPath = data.getStringExtra("path");
                // The thumbnail file is named with the current millisecond time and placed in the
                // SDK image directory. Its parent directory is created when it is missing.
                File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                Bitmap bitmap = null;
                FileOutputStream fos = null;
                try {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    // Kind 3 is ThumbnailUtils.MICRO_KIND. When the video cannot be decoded, the
                    // app's video icon is compressed instead, so a null bitmap does not stop the
                    // file from being written.
                    bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_panel_video_icon);
                    }
                    fos = new FileOutputStream(file);

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    // The bitmap is recycled once it has been compressed, because the message only
                    // needs the file path.
                    if (bitmap != null)
                        bitmap.recycle();
                }

                // sendVideo runs even if the thumbnail step threw; the only thing it checks is
                // that the video file exists.
                sendVideo(videoPath, file.getAbsolutePath(), duration / 1000);

            } else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendImageUri(selectedImage);
                    }
                }
            } else if (requestCode == REQUEST_CODE_SELECT_FILE) { // 发送文件
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        sendFileUri(uri);
                    }
                }
            } else if (requestCode == 4) { // 发送位置
                // Only a non-empty address is sent. The more panel is toggled first, and then a
                // location message is added with an empty image path.
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                String locationAddress = data.getStringExtra("address");
                if (locationAddress != null && !locationAddress.equals("")) {
                    toggleMore(moreLayout);
                    this.sendLocation(latitude, longitude, "", locationAddress);
                }
            } else if (requestCode == REQUEST_CODE_5 || requestCode == REQUEST_CODE_6 || requestCode == REQUEST_CODE_7
                    || requestCode == REQUEST_CODE_8 || requestCode == REQUEST_CODE_14 || requestCode == REQUEST_CODE_10) {
                // 重发消息
                resendMessage();
            } else if (requestCode == REQUEST_CODE_COPY_AND_PASTE) { // 发送粘贴图片
                // Only clipboard text that starts with IMG_PREFIX counts as a pasted image. The
                // prefix is removed and the rest is used as a local file path.
                if (!TextUtils.isEmpty(clipboard.getText())) {
                    String pasteText = clipboard.getText().toString();
                    if (pasteText.startsWith(IMG_PREFIX)) {
                        String imagePath = pasteText.replace(IMG_PREFIX, "");
                        sendImageFile(imagePath);
                    }
                }

            } else if (requestCode == REQUEST_CODE_ADD_TO_BLACKLIST) { // 移入黑名单
                // The position extra indexes the adapter, and the sender of the message at that
                // position is added to the blacklist.
                EMMessage delteMsg = messageAdapter.getMessageAt(data.getIntExtra("position", -1));
                addToBlacklist(delteMsg.getFrom());
            } else if (conversation.getMsgCount() > 0) {
                messageAdapter.refresh();
                setResult(RESULT_OK);
            } else if (requestCode == REQUEST_CODE_21) {
                messageAdapter.refresh();
            }
        }

        // This pass runs whatever the result code. Result 1 copies a text message body to the
        // clipboard. Result 2 removes the message from the conversation and repositions the list.
        if (requestCode == REQUEST_CODE_CONTEXT_ACTION) {
            switch (resultCode) {
                case 1: // 点击复制
                    EMMessage copyMsg = messageAdapter.getMessageAt(data.getIntExtra("position", -1));
                    clipboard.setText(((TextMessageBody) copyMsg.getBody()).getMessage());
                    break;
                case 2: // 点击删除
                    EMMessage deleteMsg = messageAdapter.getMessageAt(data.getIntExtra("position", -1));
                    conversation.removeMessage(deleteMsg.getMsgId());
                    // The list is repositioned one item before the deleted one, so deleting at
                    // position 5 leaves the list at 4.
                    messageAdapter.refreshSeekTo(data.getIntExtra("position", messageAdapter.getCount()) - 1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Teardown runs in this order: the receiver is unregistered and the static instance cleared,
     * and device notifications are switched off. Then a ZeroRecordToUseRecord thread starts with
     * the last partner device name, and the pending use and orgasm records are uploaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (applyReceiver != null)
            unregisterReceiver(applyReceiver);
        ChatActivity.instance = null;
        // 取消监听心跳包
        setConnectState(false);
        ZeroRecordToUseRecord zeroRecord = new ZeroRecordToUseRecord(ChatActivity.this, 4, deviceName);
        zeroRecord.start();
        // 上传陪护数据
        uploadUseRecords();
        // 上传射精记录
        uploadOrgasmRecords();
    }

    /**
     * Re-registers the SDK listeners, refreshes the list and makes this activity the
     * BluetoothService data listener. When the link is connected, the flag A and flag B commands
     * are written 100 ms apart, and then notifications are switched on. The sleep pauses the UI
     * thread for that interval.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerListeners();
        if (messageAdapter != null)
            messageAdapter.refresh();
        connection.setDataListener(this);
        if (connection.getConnectionState() == BluetoothService.STATE_CONNECTED) {
            try {
                playMode(DirectiveCommands.getInstance().setFlagACommand(1));
                Thread.sleep(100);
                playMode(DirectiveCommands.getInstance().setFlagBCommand(1));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 监听心跳包
            setConnectState(true);
        }
    }

    /**
     * The listeners are unregistered and the suspend command sent only after the title back button
     * has set leaving. Stopping for any other reason sends nothing to the device.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (this.leaving) {
            unregisterListeners();
            playMode(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
        }
    }

    /**
     * SDK listeners are removed on every pause, so chat events stop arriving while the screen is
     * hidden. A playing voice clip is stopped and a recording in progress is discarded, and any
     * exception from the recorder check is swallowed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterListeners();
        // 如果正在语音播放，停止语音播放
        if (VoicePlayClickListener.s_isPlaying && VoicePlayClickListener.s_currentPlayListener != null) {
            VoicePlayClickListener.s_currentPlayListener.stopPlayVoice();
        }
        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                recordingContainer.setVisibility(View.INVISIBLE);
            }
        } catch (final Exception exc) {
        }
    }

    /**
     * 初始化控件
     */
    protected void initViews() {
        // 增加标题
        findViewById(R.id.commom_back_btn).setOnClickListener(this);
        // The title falls back to the fid when the nickname is an empty string.
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if ("".equals(friend.getNickName())) {
            tvTitle.setText(friend.getFid());
        } else {
            tvTitle.setText(friend.getNickName());
        }

        deviceImage = (RoundedImageView) findViewById(R.id.device_img);
        // An empty device image URL hides the avatar. Otherwise Picasso loads the URL, fitted to
        // the view, with empty_photo as both placeholder and error image.
        if ("".equals(friend.getDeviceImg())) {
            deviceImage.setVisibility(View.GONE);
        } else {
            deviceImage.setVisibility(View.VISIBLE);
            Picasso.with(ChatActivity.this).load(friend.getDeviceImg()).placeholder(R.drawable.empty_photo).error(R.drawable.empty_photo).fit().into(deviceImage);
        }

        massageLayout = findViewById(R.id.layMassage);
        massageLayout.setOnClickListener(this);

        groupContainer = findViewById(R.id.container_to_group);
        voiceModeButton = findViewById(R.id.btn_set_mode_voice);

        keyboardModeButton = findViewById(R.id.btn_set_mode_keyboard);
        pressToSpeakButton = findViewById(R.id.btn_press_to_speak);
        // 按住说话listener
        pressToSpeakButton.setOnTouchListener(new VoiceTouchListener());

        editLayout = (RelativeLayout) findViewById(R.id.edittext_layout);
        editLayout.setBackgroundResource(R.drawable.input_bar_bg_normal);
        editText = (PasteEditText) findViewById(R.id.et_sendmessage);

        // emoticons
        emoticonsNormal = (ImageView) findViewById(R.id.iv_emoticons_normal);
        emoticonsNormal.setVisibility(View.VISIBLE);
        emoticonsNormal.setOnClickListener(this);
        emoticonsChecked = (ImageView) findViewById(R.id.iv_emoticons_checked);
        emoticonsChecked.setVisibility(View.INVISIBLE);
        emoticonsChecked.setOnClickListener(this);
        moreButton = (Button) findViewById(R.id.btn_more);
        moreLayout = findViewById(R.id.layMore);
        moreLayout.setVisibility(View.GONE);
        sendButton = findViewById(R.id.btn_send);
        faceContainer = (LinearLayout) findViewById(R.id.ll_face_container);
        expressionPager = (ViewPager) findViewById(R.id.vPager);
        buttonContainer = (LinearLayout) findViewById(R.id.ll_btn_container);
        locationButton = (ImageView) findViewById(R.id.btn_location);
        voiceCallButton = (ImageView) findViewById(R.id.btn_voice_call);
        videoCallButton = (ImageView) findViewById(R.id.btn_video_call);
        reportButton = (ImageView) findViewById(R.id.btn_jubao_call);
        reportContainer = (LinearLayout) findViewById(R.id.container_jubao_call);
        // 该账号不显示举报
        if (chatUserId.equals("167988")) {
            reportContainer.setVisibility(View.GONE);
        }
        pictureButton = (ImageView) findViewById(R.id.btn_picture);
        pictureButton.setOnClickListener(this);
        takePictureButton = (ImageView) findViewById(R.id.btn_take_picture);
        takePictureButton.setOnClickListener(this);

        addFriendFrame = (FrameLayout) findViewById(R.id.chat_addfriend_frame);
        addFriendAgree = (TextView) findViewById(R.id.chat_addfriend_agree);
        addFriendAgree.setOnClickListener(this);
        addFriendClose = (ImageView) findViewById(R.id.chat_addfriend_colse);
        addFriendClose.setOnClickListener(this);
        addFriendIgnore = (TextView) findViewById(R.id.chat_addfriend_ignore);
        addFriendIgnore.setOnClickListener(this);
        // 对方有未处理的好友申请时显示提示条
        int fnum = app.getApplyList().size();
        for (int i = 0; i < fnum; i++) {
            FriendApplyBean fb = (FriendApplyBean) app.getApplyList().get(i);
            // Only an entry from this chat partner with state 0 shows the bar. The scan stops at
            // the first match.
            if (chatUserId.equals(fb.getFid()) && fb.getState() == 0) {
                addFriendFrame.setVisibility(View.VISIBLE);
                break;
            }
        }

        loadMoreProgress = (ProgressBar) findViewById(R.id.pb_load_more);
        listView = (ListView) findViewById(R.id.list);

        // Image loading pauses while the list is scrolled and while it is flung.
        listView.setOnScrollListener(new PauseOnScrollListener(PlayMusicApplication.imageLoader, true, true));

        recordingContainer = findViewById(R.id.recording_container);
        micImage = (ImageView) findViewById(R.id.mic_image);
        recordingHint = (TextView) findViewById(R.id.recording_hint);

        recordAnimFrames = new Drawable[]{getResources().getDrawable(R.mipmap.record_animate_01), getResources().getDrawable(R.mipmap.record_animate_02), getResources().getDrawable(R.mipmap.record_animate_03), getResources().getDrawable(R.mipmap.record_animate_04), getResources().getDrawable(R.mipmap.record_animate_05),};

        // Builds the 35 names ee_1 to ee_35. createExpressionPage puts the first 20 on page 1 and
        // the remaining 15 on page 2.
        expressionNames = buildExpressionNames(35);

        List<View> views = new ArrayList<View>();
        View gv1 = createExpressionPage(1);
        View gv2 = createExpressionPage(2);
        views.add(gv1);
        views.add(gv2);
        expressionPager.setAdapter(new ExpressionPagerAdapter(views));

        // The recorder reports to voiceHandler. VoiceTouchListener and onPause drive it.
        voiceRecorder = new VoiceRecorder(voiceHandler);

        editLayout.requestFocus();
        editText.setOnFocusChangeListener(new InputBarFocusListener2(this));
        editText.setOnClickListener(new InputBarFocusListener(this));

        editText.addTextChangedListener(new InputTextWatcher(this));

        // 设置刷新器
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

    }

    /**
     * A custom dialog is placed on the window of an AlertDialog. setContentView is called after
     * show() because the dialog sets its own layout when it is first shown, which would replace
     * content set earlier. Cancel goes to DialogDismissListener and commit to
     * OpenLaunchForResultListener.
     */
    final void showDisconnectDialog() {
        AlertDialog connectDialog = new AlertDialog.Builder(this).create();
        connectDialog.show();
        connectDialog.setCanceledOnTouchOutside(false);
        final Window connectDialogWindow = connectDialog.getWindow();
        connectDialogWindow.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        final DialogHorizontalView connectDialogView = (DialogHorizontalView) connectDialogWindow.findViewById(R.id.connect_dialog_view);
        connectDialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle_ble);
        final TextView connectDialogText = (TextView) connectDialogWindow.findViewById(R.id.connect_dialog_text);
        connectDialogText.setText(R.string.hb_fragment_music_disconnect);
        final Button connectDialogBtnCancel = (Button) connectDialogWindow.findViewById(R.id.connect_dialog_cancel);
        connectDialogBtnCancel.setOnClickListener(new DialogDismissListener(this, connectDialogView, connectDialog));
        final Button connectDialogBtnCommit = (Button) connectDialogWindow.findViewById(R.id.connect_dialog_commit);
        connectDialogBtnCommit.setOnClickListener(new OpenLaunchForResultListener(this, connectDialog));
    }

    /**
     * 初始化对话
     */
    protected void onConversationInit() {
        AppLogger.info(TAG, "lumen...onConversationInit()...获取聊天内容");
        // chatType selects the SDK conversation type for chatUserId.
        if (chatType == CHATTYPE_SINGLE) { // 单聊
            conversation = EMChatManager.getInstance().getConversationByType(chatUserId, EMConversation.EMConversationType.Chat);
        } else if (chatType == CHATTYPE_GROUP) { // 群聊
            conversation = EMChatManager.getInstance().getConversationByType(chatUserId, EMConversation.EMConversationType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) { // 聊天室
            conversation = EMChatManager.getInstance().getConversationByType(chatUserId, EMConversation.EMConversationType.ChatRoom);
        }
        // 把此会话的未读数置为0
        conversation.markAllMessagesAsRead();
        // 已加载的消息不足一页时，从数据库多加载一些
        final List<EMMessage> msgs = conversation.getAllMessages();
        // msgCount counts the messages already in memory. With 5 loaded and 40 stored, both
        // conditions hold, so up to 20 older messages before the first loaded id are read from the
        // database. With 25 loaded, nothing more is read.
        int msgCount = msgs != null ? msgs.size() : 0;
        if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            // Single chats use loadMoreMsgFromDB. Group chats and chat rooms use the group
            // variant.
            if (chatType == CHATTYPE_SINGLE) {
                conversation.loadMoreMsgFromDB(msgId, pageSize);
            } else {
                conversation.loadMoreGroupMsgFromDB(msgId, pageSize);
            }
        }
    }

    /**
     * Binds a ChatMessageAdapter for this peer, chat type and friend, then scrolls to the last
     * message. A TouchHidePanelListener is also installed on the list.
     */
    protected void onListViewCreation() {
        AppLogger.info(TAG, "lumen...onListViewCreation()");
        messageAdapter = new ChatMessageAdapter(ChatActivity.this, chatUserId, chatType, friend);
        // 显示消息
        listView.setAdapter(messageAdapter);
        messageAdapter.refreshSelectLast();
        listView.setOnTouchListener(new TouchHidePanelListener(this));

    }

    /**
     * 加载群组名称
     */
    protected void loadGroupName() {
        // The title comes from the SDK's cached group, falling back to the raw group id when that
        // group is not known locally.
        group = EMGroupManager.getInstance().getGroup(chatUserId);
        if (group != null) {
            ((TextView) findViewById(R.id.name)).setText(group.getGroupName());
        } else {
            ((TextView) findViewById(R.id.name)).setText(chatUserId);
        }

    }

    /**
     * 加入聊天室
     */
    protected void onChatRoomViewCreation() {
        // Hides the group entry, shows a progress dialog and asks the SDK to join the room.
        // ChatRoomJoinCallback receives the dialog along with the outcome.
        findViewById(R.id.container_to_group).setVisibility(View.GONE);

        final ProgressDialog pd = ProgressDialog.show(this, "", getString(R.string.joining));

        EMChatManager.getInstance().joinChatRoom(chatUserId, new ChatRoomJoinCallback(this, pd));
    }

    /**
     * 发送命令消息
     */
    private void sendCommandMessage() {
        // Builds a CMD message whose action is a fixed JSON object with a type key and a name key.
        // It is sent straight through EMChatManager without being added to the conversation or the
        // list.
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        JSONObject extend = new JSONObject();
        try {
            extend.put("type", "1");
            extend.put("name", "lumen");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String action = extend.toString();
        AppLogger.info(TAG, "lumen....sendCMD...action=" + action);
        CmdMessageBody cmdBody = new CmdMessageBody(action);
        cmdMsg.setReceipt(chatUserId);
        cmdMsg.addBody(cmdBody);
        EMChatManager.getInstance().sendMessage(cmdMsg, null);

    }

    // 好友关系判断
    private boolean checkFriendship() {
        // Returns true when the friend's fid appears in app.friendList. Otherwise it shows a
        // ConfirmDialog, handled by ChatInviteDialogListener, that invites the user to add the
        // friend, and returns false so the calling action in onClick is skipped.
        boolean isFriend = false;
        if (app.friendList.size() > 0) {
            for (int i = 0; i < app.friendList.size(); i++) {
                if (app.friendList.get(i).getFid().equals(friend.getFid())) {
                    isFriend = true;
                }
            }
        }
        if (!isFriend) {
            ConfirmDialog dialog = new ConfirmDialog(ChatActivity.this, R.style.dialog, getResources().getString(R.string.chat_isfriend_dialog_msg), getResources().getString(R.string.chat_isfriend_dialog_title), getResources().getString(R.string.chat_isfriend_dialog_cancel), getResources().getString(R.string.chat_isfriend_dialog_commit));
            // 提示邀请好友
            dialog.setCanceledOnTouchOutside(false);
            dialog.setChoiceListener(new ChatInviteDialogListener(ChatActivity.this));
            dialog.show();
        }

        return isFriend;
    }

    @Override
    public void onClick(View v) {
        String st = getResources().getString(R.string.not_connect_to_server);
        switch (v.getId()) {
            // Opens the mode list with request code 3, which is REQUEST_MODE_LOCAL, and passes the
            // partner's motor count.
            case R.id.layMassage:
                // 点击指令按钮
                Intent intent = new Intent(ChatActivity.this, ModelListActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("motor_num", motorNum);
                startActivityForResult(intent, 3);
                break;
            // Opens the more panel showing the expression grid instead of the buttons, swaps the
            // emoticon icons and closes the keyboard.
            case R.id.iv_emoticons_normal: // 点击显示表情框
                moreLayout.setVisibility(View.VISIBLE);
                emoticonsNormal.setVisibility(View.INVISIBLE);
                emoticonsChecked.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.GONE);
                faceContainer.setVisibility(View.VISIBLE);
                hideKeyboard();
                break;
            case R.id.iv_emoticons_checked: // 点击隐藏表情框
                emoticonsNormal.setVisibility(View.VISIBLE);
                emoticonsChecked.setVisibility(View.INVISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);
                faceContainer.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);

                break;
            // sendText ignores only empty text; text made up of spaces alone is still sent.
            case R.id.btn_send: // 点击发送按钮(发文字和表情)
                String s = editText.getText().toString();
                sendText(s);

                break;
            case R.id.btn_video: // 视频
                if (checkFriendship()) {
                    Intent intent2 = new Intent(ChatActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent2, REQUEST_CODE_SELECT_VIDEO);
                }
                break;
            case R.id.btn_file: // 点击文件
                if (checkFriendship()) {
                    pickFile();
                }
                break;
            case R.id.btn_picture:
                if (checkFriendship()) {
                    // 图片
                    pickImage();
                }
                break;
            case R.id.btn_take_picture:
                if (checkFriendship()) {
                    // 拍照
                    takePicture();
                }
                break;
            case R.id.btn_voice_call:
                // 音频通话
                if (checkFriendship()) {
                    AppLogger.info(TAG, "lumen...点击声音呼叫");
                    // Calls need a live SDK connection; without one, the not-connected toast is
                    // shown. callUserId is stored globally before VoiceCallActivity starts, and
                    // the more panel is toggled afterwards.
                    if (!EMChatManager.getInstance().isConnected())
                        Toast.makeText(this, st, Toast.LENGTH_SHORT).show();
                    else {
                        PlayMusicApplication.callUserId = chatUserId;
                        Intent intent5 = new Intent(ChatActivity.this, VoiceCallActivity.class);
                        intent5.putExtra("toChatUsername", chatUserId);
                        intent5.putExtra("isComingCall", false);
                        startActivity(intent5);
                        toggleMore(null);
                    }
                }
                break;
            case R.id.btn_video_call:
                // 视频通话
                if (checkFriendship()) {
                    if (!EMChatManager.getInstance().isConnected())
                        Toast.makeText(this, st, Toast.LENGTH_SHORT).show();
                    else {
                        startActivity(new Intent(ChatActivity.this, VideoCallActivity.class).putExtra("toChatUsername", chatUserId).putExtra("isComingCall", false));
                        toggleMore(null);
                    }
                }
                break;
            case R.id.btn_jubao_call:
                // 举报
                showReportDialog();
                reportButton.setEnabled(false);
                toggleMore(null);

                break;
            // Ignore and accept both run on their own threads (RefuseInvitationThread and
            // AcceptInvitationThread), each given this activity.
            case R.id.chat_addfriend_ignore:
                // 忽略
                RefuseInvitationThread inThread = new RefuseInvitationThread(ChatActivity.this);
                inThread.start();
                break;
            case R.id.chat_addfriend_agree:
                // 同意
                AcceptInvitationThread acThread = new AcceptInvitationThread(ChatActivity.this);
                acThread.start();
                break;
            case R.id.chat_addfriend_colse:
                // 隐藏父Layout
                addFriendFrame.setVisibility(View.GONE);
                break;
            // Sets leaving before finish so that onStop unregisters the listeners. The suspend
            // command is also written right away.
            case R.id.commom_back_btn:
                this.leaving = true;
                playMode(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * 添加好友
     *
     * @param uid
     */
    public void addContact(String uid) {
        AppLogger.info(TAG, "lumen...AddContact()...添加好友");
        // The request body is JSON with to_uid and the session token, posted to the addFriend API.
        // AddFriendResponseHandler handles the reply.
        Map<String, String> map = new HashMap<String, String>();
        map.put("to_uid", uid);
        map.put("token", UserSession.getInstance(this).getToken());
        String data = new Gson().toJson(map).toString();
        ApiClient.request(this, "/api.php?m=feeling&a=addFriend", data, new AddFriendResponseHandler(this));
    }

    /**
     * Uses the same show-then-setContentView order as the other dialogs. The reason RadioGroup
     * goes to ReportReasonCheckListener and the cancel text to ReportCancelClickListener.
     */
    private void showReportDialog() {
        reportDialog = new AlertDialog.Builder(this).create();
        reportDialog.show();
        reportDialog.setCanceledOnTouchOutside(false);
        Window mWindow = reportDialog.getWindow();
        mWindow.setContentView(R.layout.report_dialog);
        reportTitle = (TextView) mWindow.findViewById(R.id.tv_title);
        reportCancel = (TextView) mWindow.findViewById(R.id.report_btn_cancel);
        reportGroup = (RadioGroup) mWindow.findViewById(R.id.radioGroup1);
        reportGroup.setOnCheckedChangeListener(new ReportReasonCheckListener(this));

        reportTitle.setText(getResources().getString(R.string.report_user_item));
        reportCancel.setText(getResources().getString(R.string.report_user_no_ok));

        reportCancel.setOnClickListener(new ReportCancelClickListener(this));

    }

    /**
     * The report is submitted only when the network is available. The dialog is dismissed either
     * way, so with no network the report is dropped without any message.
     */
    final void reportAndDismiss() {
        if (NetworkUtils.isNetworkAvailable(this))
            reportUser();
        reportDialog.dismiss();
    }

    /**
     * 删除好友
     *
     * @param fb
     */
    public void deleteFriend(FriendBean fb) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("to_uid", fb.getFid());
        map.put("token", userSession.getToken());
        String data = new Gson().toJson(map).toString();
        ApiClient.request(this, "/api.php?m=feeling&a=delFriend", data, new DeleteFriendResponseHandler(this, fb));
    }

    /**
     * Sends whatever PlayMusicApplication.reportReason holds at call time, against the friend's
     * id (chatUserId).
     */
    public void reportUser() {
        Map<String, String> mapreport = new HashMap<String, String>();
        mapreport.put("content", PlayMusicApplication.reportReason);
        mapreport.put("report_uid", chatUserId);
        mapreport.put("token", UserSession.getInstance(ChatActivity.this).getToken());
        String dataadd = new Gson().toJson(mapreport).toString();
        ApiClient.submitReport(ChatActivity.this, dataadd, new AddBlacklistResponseHandler(this));

    }

    /**
     * 监听事件
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        // Work from this method that touches the UI is posted with runOnUiThread, through
        // refreshMessages, refreshAck and the command tasks.
        switch (event.getEvent()) {
            case EventNewMessage: // 接收新消息
                AppLogger.info(TAG, "lumen....对方发来新消息");
                EMMessage message = (EMMessage) event.getData();
                // 判断接收到的消息是不是当前会话的消息
                String username;
                // Group and chat-room messages are matched by recipient (the group or room id),
                // and single-chat messages by sender. Only a match for this chat refreshes the
                // list and plays the tone; any other message goes to the general notifier.
                if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom)
                    username = message.getTo();
                else
                    username = message.getFrom();

                if (username.equals(getChatUserId())) {
                    refreshMessages();
                    HXNotifier.getInstance(this).viberateAndPlayTone(message);
                } else {
                    // 如果消息不是和当前聊天ID的消息
                    HXNotifier.getInstance(this).onNewMsg(message);
                }

                break;
            // Delivery, read and offline events all end in refreshAck, which notifies the adapter.
            case EventDeliveryAck: // 发给对方的消息已送达
                AppLogger.info(TAG, "lumen....发给对方的消息已送达");
                EMMessage delivered = (EMMessage) event.getData();
                refreshAck();
                break;
            case EventReadAck: // 发给对方的消息已读
                AppLogger.info(TAG, "lumen...发给对方的消息已读");
                EMMessage read = (EMMessage) event.getData();
                refreshAck();
                break;
            case EventOfflineMessage: // 离线消息
                AppLogger.info(TAG, "lumen....对方离线");
                refreshAck();

                break;
            // Command messages carry @-separated segments in the form key:value. A null action is
            // ignored.
            case EventNewCMDMessage:// 命令消息
                AppLogger.info(TAG, "lumen....命令消息，按摩指令");
                EMMessage cmdMessage = (EMMessage) event.getData();
                CmdMessageBody cmdMsgBody = (CmdMessageBody) cmdMessage.getBody();
                String mode_cmd = cmdMsgBody.action;
                AppLogger.info(TAG, "lumen...收到好友发来的指令;" + mode_cmd);
                if (mode_cmd == null) {
                    break;
                }
                // 指令各段以@分隔，每段取:之后的内容
                String[] cmds = mode_cmd.split("@");
                // Messages with fewer than three segments are ignored. Segment 1 always sets
                // deviceName from the text after its first colon; a segment with no colon gives
                // indexOf -1, so startIndex is 0 and the whole segment is kept.
                if (cmds.length < 3) {
                    break;
                }
                int startIndex = cmds[1].indexOf(":") + 1;
                deviceName = cmds[1].substring(startIndex);
                // A motor count reply ends the handling. For example, x:p@d:DevA@motor_num:2 sets
                // deviceName to DevA and motorNum to 2. A value that is not a number leaves
                // motorNum unchanged.
                if (cmds[2].contains("motor_num")) {
                    // 对方返回电机数量
                    String[] feed = cmds[2].split(":");
                    if (feed.length < 2) {
                        break;
                    }
                    AppLogger.info(TAG, "lumen...deviceId=" + feed[1]);
                    try {
                        motorNum = Integer.parseInt(feed[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // A full command needs at least seven segments. The values of segments 0 and 2 to
                // 6 become pendingSession and the remote uid, user type, device name, nickname and
                // sex held in PlayMusicApplication statics. For example,
                // a:1,2|3,4@d:A@u:42@t:1@n:B@m:nick@s:0 gives pendingSession 1,2|3,4 and remoteUid
                // 42.
                if (cmds.length < 7) {
                    break;
                }
                startIndex = cmds[0].indexOf(":") + 1;
                String mode_cmd_ty = cmds[0].substring(startIndex);
                pendingSession = mode_cmd_ty;
                startIndex = cmds[2].indexOf(":") + 1;
                PlayMusicApplication.remoteUid = cmds[2].substring(startIndex);
                startIndex = cmds[3].indexOf(":") + 1;
                PlayMusicApplication.remoteUserType = cmds[3].substring(startIndex);
                startIndex = cmds[4].indexOf(":") + 1;
                PlayMusicApplication.remoteDeviceName = cmds[4].substring(startIndex);
                startIndex = cmds[5].indexOf(":") + 1;
                PlayMusicApplication.remoteNickname = cmds[5].substring(startIndex);
                startIndex = cmds[6].indexOf(":") + 1;
                PlayMusicApplication.remoteSex = cmds[6].substring(startIndex);
                // While the consent dialog has not been shown, ChatInitRunnable is posted. After
                // that, a command goes to ReceiveModeTask only if the user accepted, and is logged
                // and dropped if they refused.
                if (cmds.length > 6) {
                    // 如果弹出了拒绝同意界面，就不弹了
                    if (!agreeDialogShown) {
                        AppLogger.info(TAG, "lumen....弹出同意界面 isShowAgreeDialog=" + agreeDialogShown);
                        runOnUiThread(new ChatInitRunnable(this));
                    } else {
                        if (acceptedCommand) {
                            AppLogger.info(TAG, "lumen......同意了指令，connState=" + connection.getConnectionState());
                            runOnUiThread(new ReceiveModeTask(this, cmds, mode_cmd_ty));
                        } else {
                            AppLogger.info(TAG, "lumen...好友发来按摩指令，但你拒绝接收");
                        }
                    }
                }

                break;
            case EventConversationListChanged:
                AppLogger.info(TAG, "lumen....会话列表改变");
                break;
            case EventMessageChanged:
                AppLogger.info(TAG, "lumen....消息改变");
                break;
            case EventLogout:
                AppLogger.info(TAG, "lumen....事件退出");
                break;

            default:
                break;
        }
    }

    /**
     * Switches notifications on or off for the FFF4 characteristic of the FFF0 alternate service.
     * onResume turns them on when connected, and onDestroy turns them off.
     */
    private void setConnectState(boolean enabled) {
        connection.setNotification(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF4_UUID, enabled);
    }

    /**
     * Holds the HBMassageFragment class lock, so this write sequence cannot interleave with other
     * code that synchronizes on the same class. The steps run in a fixed order: suspend, the
     * pattern blocks, sample rate, then cycle count.
     */
    final void sendMessageList(String list) {
        boolean success = false;

        synchronized (HBMassageFragment.class) {
            // The whole sequence is given up three seconds after it starts, so writes that keep
            // failing on a live link do not hold the calling thread for ever.
            long deadline = System.currentTimeMillis() + 3000;
            // 停止当前正在播放的模式，直到写入成功或断开连接
            boolean stopped = false;
            // A false from playMode means the write was not accepted, so each step retries until
            // it succeeds. A step also ends if the connection leaves state 2 or the deadline
            // passes; the remaining steps are then skipped with no error.
            while (!stopped && connection.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
                stopped = playMode(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));
            }

            // The pattern is split on the pipe character. For a|b|c, three encrypted block
            // commands are built and written with indices 0, 1 and 2.
            String[] preList = list.split("\\|");

            for (int j = 0; j < preList.length; j++) {
                // A session motor count of 3 maps to 12, and any other count maps to 6. The result
                // is the first argument of buildEncryptedCommand for every block.
                int motor_num = userSession.getMotorNum() == 3 ? 12 : 6;
                byte[] command = DirectiveCommands.getInstance().buildEncryptedCommand(motor_num, j, preList[j], getApplicationContext());

                boolean written = false;
                while (!written && connection.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
                    written = playMode(command);
                }
            }

            // 设置遥控频率
            boolean rateSet = false;
            // The sample-rate command and then the cycle command are written under the same retry,
            // connection and deadline rules as the steps above.
            while (!rateSet && connection.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
                rateSet = playMode(DirectiveCommands.getInstance().setSampleRateCommand(getApplicationContext()));
            }

            // 设置播放次数
            while (!success && connection.getConnectionState() == BluetoothService.STATE_CONNECTED && System.currentTimeMillis() < deadline) {
                success = playMode(DirectiveCommands.getInstance().setCycleForMode(getApplication()));
            }
        }
    }

    /**
     * Performs a single write of a command to the FFF3 alternate characteristic. It returns
     * whatever writeCharacteristic returns, which is the value the retry loops test, and it clears
     * playingMode on every call.
     */
    private boolean playMode(byte[] command) {
        AppLogger.info(TAG, "lumen....playModeForIndex()");

        playingMode = null;
        return connection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, command);
    }

    /**
     * 刷新消息
     */
    private void refreshMessages() {
        // Posts a reload to the UI thread. It does nothing before the adapter exists.
        if (messageAdapter != null)
            runOnUiThread(new AdapterReloadRunnable(this));
    }

    /**
     * 刷新确认
     */
    private void refreshAck() {
        // Posts an adapter notify to the UI thread for delivery and read changes. It does nothing
        // before the adapter exists.
        if (messageAdapter != null)
            runOnUiThread(new AdapterNotifyRunnable(this));
    }

    /**
     * 照相获取图片
     */
    public void takePicture() {
        // Needs mounted external storage; otherwise nothing happens. The file is named with the
        // user name and the current millisecond time, and cameraFile is kept so that
        // onActivityResult can send it for REQUEST_CODE_CAMERA.
        if (NetworkUtils2.isSdCardMounted()) {
            cameraFile = new File(PathUtil.getInstance().getImagePath(), PlayMusicApplication.getInstance().getUserName() + System.currentTimeMillis() + ".jpg");
            cameraFile.getParentFile().mkdirs();
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
        }
    }

    /**
     * 选择文件
     */
    private void pickFile() {
        Intent intent;
        // Below KitKat, an openable file of any type is requested. From KitKat on, the picker is
        // the image gallery, so only images can be chosen there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    /**
     * 从相册获取图片
     */
    public void pickImage() {
        Intent intent;
        // Below KitKat a GET_CONTENT picker filtered to images is used, and from KitKat on the
        // image gallery. The result arrives as REQUEST_CODE_LOCAL.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {
            intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        }

        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * 发送文本消息
     *
     * @param content message content
     */
    public void sendText(String content) {

        // The message is built with the peer id as its receipt and added to the conversation. The
        // list is then refreshed to the last item, the input is cleared and RESULT_OK is set for
        // the launching screen.
        if (content.length() > 0) {
            AppLogger.info(TAG, "lumen...sendText()...发送文本消息:" + content);
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);

            if (chatType == CHATTYPE_GROUP)
                message.setChatType(EMMessage.ChatType.GroupChat);
            else if (chatType == CHATTYPE_CHATROOM)
                message.setChatType(EMMessage.ChatType.ChatRoom);

            if (robotMode) {
                message.setAttribute("em_robot_message", true);
            }
            TextMessageBody txtBody = new TextMessageBody(content);
            // 设置消息body
            message.addBody(txtBody);
            // 设置接收人
            message.setReceipt(chatUserId);
            // 把messgage加到conversation中
            conversation.addMessage(message);
            // 刷新ui
            messageAdapter.refreshSelectLast();
            editText.setText("");
            setResult(RESULT_OK);

        }
    }

    /**
     * 发送语音消息
     *
     * @param filePath
     * @param fileName
     * @param length
     * @param isResend
     */
    private void sendVoice(String filePath, String fileName, String length, boolean isResend) {
        // Returns silently when the recorded file is missing. length is the decimal string built
        // in VoiceTouchListener, parsed back to an int. Any exception is printed and no message is
        // added.
        if (!(new File(filePath).exists())) {
            return;
        }
        try {
            final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
            if (chatType == CHATTYPE_GROUP)
                message.setChatType(EMMessage.ChatType.GroupChat);
            else if (chatType == CHATTYPE_CHATROOM)
                message.setChatType(EMMessage.ChatType.ChatRoom);

            message.setReceipt(chatUserId);
            int len = Integer.parseInt(length);
            // 构造一个音频文件的messageBody
            VoiceMessageBody body = new VoiceMessageBody(new File(filePath), len);
            message.addBody(body);

            if (robotMode) {
                message.setAttribute("em_robot_message", true);
            }
            conversation.addMessage(message);
            messageAdapter.refreshSelectLast();
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送图片
     *
     * @param filePath
     */
    private void sendImageFile(final String filePath) {
        // The list adapter is set again before refreshSelectLast, as the video, location and file
        // senders also do.
        final String toChatUsername = chatUserId;
        // create and add image message in view
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        if (chatType == CHATTYPE_GROUP)
            message.setChatType(EMMessage.ChatType.GroupChat);
        else if (chatType == CHATTYPE_CHATROOM)
            message.setChatType(EMMessage.ChatType.ChatRoom);

        message.setReceipt(toChatUsername);

        ImageMessageBody body = new ImageMessageBody(new File(filePath));

        message.addBody(body);

        if (robotMode) {
            message.setAttribute("em_robot_message", true);
        }
        conversation.addMessage(message);

        listView.setAdapter(messageAdapter);
        messageAdapter.refreshSelectLast();
        setResult(RESULT_OK);
    }

    /**
     * 发送视频消息
     */
    private void sendVideo(final String filePath, final String thumbPath, final int length) {
        // Returns when the video file is missing. The body takes the length passed from
        // onActivityResult and the file size in bytes from File.length.
        final File videoFile = new File(filePath);
        if (!videoFile.exists()) {
            return;
        }
        try {
            final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
            if (chatType == CHATTYPE_GROUP)
                message.setChatType(EMMessage.ChatType.GroupChat);
            else if (chatType == CHATTYPE_CHATROOM)
                message.setChatType(EMMessage.ChatType.ChatRoom);

            message.setReceipt(chatUserId);
            VideoMessageBody videoBody = new VideoMessageBody(videoFile, thumbPath, length, videoFile.length());
            message.addBody(videoBody);
            if (robotMode) {
                message.setAttribute("em_robot_message", true);
            }
            conversation.addMessage(message);
            listView.setAdapter(messageAdapter);
            messageAdapter.refreshSelectLast();
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据图库图片uri发送图片
     *
     * @param selectedImage
     */
    private void sendImageUri(Uri selectedImage) {

        // A content URI is resolved to a path through the MediaStore DATA column. A null cursor
        // means the URI is treated as a direct file path instead. A null path, or the literal text
        // null, shows a centered toast and sends nothing.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        String st8 = getResources().getString(R.string.cant_find_pictures);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            cursor = null;

            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(this, st8, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendImageFile(picturePath);
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(this, st8, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;

            }
            sendImageFile(file.getAbsolutePath());
        }

    }

    /**
     * 发送位置信息
     *
     * @param latitude
     * @param longitude
     * @param imagePath
     * @param locationAddress
     */
    private void sendLocation(double latitude, double longitude, String imagePath, String locationAddress) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
        if (chatType == CHATTYPE_GROUP)
            message.setChatType(EMMessage.ChatType.GroupChat);
        else if (chatType == CHATTYPE_CHATROOM)
            message.setChatType(EMMessage.ChatType.ChatRoom);
        LocationMessageBody locBody = new LocationMessageBody(locationAddress, latitude, longitude);
        message.addBody(locBody);
        message.setReceipt(chatUserId);
        if (robotMode) {
            message.setAttribute("em_robot_message", true);
        }
        conversation.addMessage(message);
        listView.setAdapter(messageAdapter);
        messageAdapter.refreshSelectLast();
        setResult(RESULT_OK);

    }

    /**
     * 发送文件
     *
     * @param uri
     */
    private void sendFileUri(Uri uri) {
        // Content URIs are resolved through the _data column and file URIs through their path. Any
        // other scheme, an unresolved path, a missing file or a file over 10 * 1024 * 1024 =
        // 10,485,760 bytes makes the method return without a message.
        String filePath = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] filePathColumn = {"_data"};
            Cursor cursor = null;

            try {
                cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (file == null || !file.exists()) {
            return;
        }
        // 文件不能超过10M
        if (file.length() > 10 * 1024 * 1024) {
            return;
        }

        // 创建一个文件消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.FILE);
        // 如果是群聊，设置chattype,默认是单聊
        if (chatType == CHATTYPE_GROUP)
            message.setChatType(EMMessage.ChatType.GroupChat);
        else if (chatType == CHATTYPE_CHATROOM)
            message.setChatType(EMMessage.ChatType.ChatRoom);

        message.setReceipt(chatUserId);
        // add message body
        NormalFileMessageBody body = new NormalFileMessageBody(new File(filePath));

        message.addBody(body);
        if (robotMode) {
            message.setAttribute("em_robot_message", true);
        }

        conversation.addMessage(message);
        listView.setAdapter(messageAdapter);
        messageAdapter.refreshSelectLast();
        setResult(RESULT_OK);

    }

    /**
     * 重发消息
     */
    private void resendMessage() {
        // The message at lastPosition is given status CREATE, and the list is refreshed and
        // repositioned at that same position.
        EMMessage msg = null;
        msg = conversation.getMessage(lastPosition);
        msg.status = EMMessage.Status.CREATE;
        messageAdapter.refreshSeekTo(lastPosition);
    }

    /**
     * 显示语音图标按钮
     *
     * @param view
     */
    public void setModeVoice(View view) {
        // Switches the input bar to hold-to-talk. The text field, the more panel, the send button
        // and the tapped voice button are hidden; the keyboard, more and talk buttons are shown,
        // and the expression grid is swapped back for the buttons.
        hideKeyboard();
        editLayout.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        keyboardModeButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
        pressToSpeakButton.setVisibility(View.VISIBLE);
        emoticonsNormal.setVisibility(View.VISIBLE);
        emoticonsChecked.setVisibility(View.INVISIBLE);
        buttonContainer.setVisibility(View.VISIBLE);
        faceContainer.setVisibility(View.GONE);

    }

    /**
     * 显示键盘图标
     *
     * @param view
     */
    public void setModeKeyboard(View view) {
        // Restores text input. The more button is shown while the text is empty and the send
        // button once it is not.
        editLayout.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        voiceModeButton.setVisibility(View.VISIBLE);
        editText.requestFocus();
        pressToSpeakButton.setVisibility(View.GONE);
        if (TextUtils.isEmpty(editText.getText())) {
            moreButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 打开模式列表
     *
     * @param view
     */
    public void emptyHistory(View view) {
        // Opens ModelListActivity with modeId 0, MODE_VOICE as play_mode and the peer id. It uses
        // startActivity, so no result returns to onActivityResult.
        Intent intent5 = new Intent(ChatActivity.this, ModelListActivity.class);
        intent5.putExtra("modeId", "0");
        intent5.putExtra("play_mode", MODE_VOICE);
        intent5.putExtra("user_name", chatUserId);
        startActivity(intent5);
    }

    public void toGroupDetails(View view) {
        if (chatRoom == null && group == null) {
            return;
        }
        if (chatType == CHATTYPE_GROUP) {

        }
    }

    /**
     * 显示或隐藏更多面板
     *
     * @param view
     */
    public void toggleMore(View view) {
        // Moves between three states. A closed panel opens showing the buttons. An open panel
        // showing expressions switches back to the buttons and resets the emoticon icons. An open
        // panel showing the buttons closes.
        if (moreLayout.getVisibility() == View.GONE) {
            hideKeyboard();
            moreLayout.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.VISIBLE);
            faceContainer.setVisibility(View.GONE);
        } else {
            if (faceContainer.getVisibility() == View.VISIBLE) {
                faceContainer.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.VISIBLE);
                emoticonsNormal.setVisibility(View.VISIBLE);
                emoticonsChecked.setVisibility(View.INVISIBLE);
            } else {
                moreLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点击编辑框获取焦点
     *
     * @param v
     */
    public void editClick(View v) {
        // Scrolls to the last message and collapses the more panel when it is open.
        listView.setSelection(listView.getCount() - 1);
        if (moreLayout.getVisibility() == View.VISIBLE) {
            moreLayout.setVisibility(View.GONE);
            emoticonsNormal.setVisibility(View.VISIBLE);
            emoticonsChecked.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only tag and data are passed on to CommandDispatchTask, which is posted to the UI thread.
     */
    @Override
    public void onData(int tag, int flag, String message, byte[] data) {
        runOnUiThread(new CommandDispatchTask(ChatActivity.this, tag, data));
    }

    /**
     * Each byte becomes an upper-case hex string that Integer.decode reads back, so byte 0xC8
     * becomes 0XC8 and then 200. Byte 0 is skipped. The frame must hold at least 6 bytes for
     * device id 16 and at least 5 otherwise. Each record is stamped with the current Unix time in
     * seconds and mode id 0.
     */
    private void saveDeviceRecord(byte[] data) {
        String[] parts = new String[data.length];
        for (int k = 0; k < parts.length; k++) {
            int value = data[k] & 0xFF;
            String substring = Integer.toHexString(value);
            parts[k] = ("0x" + substring).toUpperCase();
        }
        if (UserSession.getInstance(this).getDeviceId() == 16) {
            // 存入本地数据库
            int pressure1 = Integer.decode(parts[1]);
            int pressure2 = Integer.decode(parts[2]);
            int s_pressure1 = Integer.decode(parts[3]);
            int s_pressure2 = Integer.decode(parts[4]);
            int gyro_motor_Num = Integer.decode(parts[5]); // 陀螺仪
            GZeroRecord gz = new GZeroRecord();
            gz.setDeviceId(""+UserSession.getInstance(ChatActivity.this).getDeviceId());
            gz.setStartDate(new Date().getTime()/1000);
            gz.setPressure1(pressure1);
            gz.setPressure2(pressure2);
            gz.setS_pressure1(s_pressure1);
            gz.setS_pressure2(s_pressure2);
            // Values above 127 are reduced by 255, so 200 becomes -55 and 128 becomes -127.
            gyro_motor_Num = gyro_motor_Num > 127 ? gyro_motor_Num - 255 : gyro_motor_Num;
            gz.setGyro_motor_Num(gyro_motor_Num);
            gz.setModeId("0");
            gz.save();
        } else {
            int gyroX = Integer.decode(parts[1]);
            int gyroY = Integer.decode(parts[2]);
            int gyroZ = Integer.decode(parts[3]);
            int gyroNum = Integer.decode(parts[4]);
            // 存入本地数据库
            ZeroRecord uz = new ZeroRecord();
            uz.setDeviceId(""+UserSession.getInstance(ChatActivity.this).getDeviceId());
            uz.setStartDate(new Date().getTime()/1000);
            // The three gyro axes take values above 127 down by 256, the two's-complement reading
            // of a byte: 200 becomes -56 and 255 becomes -1.
            gyroX = gyroX > 127 ? gyroX - 255 - 1 : gyroX;
            uz.setGyroX(gyroX);
            gyroY = gyroY > 127 ? gyroY - 255 - 1 : gyroY;
            uz.setGyroY(gyroY);
            gyroZ = gyroZ > 127 ? gyroZ - 255 - 1 : gyroZ;
            uz.setGyroZ(gyroZ);
            // The gyro count takes values above 127 down by 255, so 200 becomes -55.
            gyroNum = gyroNum > 127 ? gyroNum - 255 : gyroNum;
            uz.setGyrosNum(gyroNum);
            uz.setModeId("0");
            uz.save();
        }
    }

    /**
     * Same layout, images and text as showDisconnectDialog. Cancel goes to
     * DialogHorizontalCancelListener and commit to OpenLaunchListener.
     */
    final void showConnectDialog() {
        AlertDialog connectDialog = new AlertDialog.Builder(this).create();
        connectDialog.show();
        connectDialog.setCanceledOnTouchOutside(false);
        final Window connectDialogWindow = connectDialog.getWindow();
        connectDialogWindow.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        final DialogHorizontalView connectDialogView = (DialogHorizontalView) connectDialogWindow.findViewById(R.id.connect_dialog_view);
        connectDialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle_ble);
        final TextView connectDialogText = (TextView) connectDialogWindow.findViewById(R.id.connect_dialog_text);
        connectDialogText.setText(R.string.hb_fragment_music_disconnect);
        final Button connectDialogBtnCancel = (Button) connectDialogWindow.findViewById(R.id.connect_dialog_cancel);
        connectDialogBtnCancel.setOnClickListener(new DialogHorizontalCancelListener(this, connectDialogView, connectDialog));
        final Button connectDialogBtnCommit = (Button) connectDialogWindow.findViewById(R.id.connect_dialog_commit);
        connectDialogBtnCommit.setOnClickListener(new OpenLaunchListener(this, connectDialog));
    }

    /**
     * Keeps at most one link dialog on screen: a new one is built only when none exists or the
     * previous one is no longer showing. An argument of "1" picks default_dvatar_g and anything
     * else default_dvatar_b. Cancel and commit go to RejectReceiveListener and
     * AcceptReceiveListener.
     */
    final void showLinkDialog(String man, String woman) {
        if ((linkDialog == null) || (!linkDialog.isShowing())) {
            linkDialog = new AlertDialog.Builder(this).create();
            linkDialog.show();
            linkDialog.setCanceledOnTouchOutside(false);
            final Window linkDialogWindow = linkDialog.getWindow();
            linkDialogWindow.setContentView(R.layout.link_userdiaolg);
            final DialogHorizontalView linkDialogView = (DialogHorizontalView) linkDialogWindow.findViewById(R.id.connect_dialog_view);
            linkDialogView.setImageResource(man.equals("1") ? R.mipmap.default_dvatar_g : R.mipmap.default_dvatar_b, woman.equals("1") ? R.mipmap.default_dvatar_g : R.mipmap.default_dvatar_b, R.mipmap.link_on);
            final TextView linkDialogText = (TextView) linkDialogWindow.findViewById(R.id.connect_dialog_text);
            linkDialogText.setText(R.string.Remote_request);
            final Button linkDialogBtnCancel = (Button) linkDialogWindow.findViewById(R.id.connect_dialog_cancel);
            linkDialogBtnCancel.setOnClickListener(new RejectReceiveListener(this, linkDialogView));
            final Button linkDialogBtnCommit = (Button) linkDialogWindow.findViewById(R.id.connect_dialog_commit);
            linkDialogBtnCommit.setOnClickListener(new AcceptReceiveListener(this, linkDialogView));
        }
    }

    /**
     * 刷新好友添加状态
     */
    public void refreshAddFriend() {
        // Shows the bar for any apply entry from this friend, whatever its state, unlike the
        // state-0 check in initViews. It can only show the bar, never hide it.
        int fnum = app.getApplyList().size();
        for (int i = 0; i < fnum; i++) {
            FriendApplyBean fb = (FriendApplyBean) app.getApplyList().get(i);
            if (friend.getFid().equals(fb.getFid())) {
                addFriendFrame.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * 注册好友申请广播
     */
    public void registerApplyReceiver() {
        // Listens for the com.galledex.hackbuteer.applyfriend action. This registration is paired
        // with the unregister in onDestroy.
        IntentFilter alertFilter = new IntentFilter();
        alertFilter.addAction("com.galledex.hackbuteer.applyfriend");
        registerReceiver(applyReceiver, alertFilter);
    }

    /**
     * Page 1 takes names 0 to 19 and page 2 runs from 20 to the end, which is 15 names. Any other
     * page number gets only the delete item. Each page ends with delete_expression, and taps go to
     * ExpressionClickListener.
     */
    private View createExpressionPage(int page) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);

        List<String> list = new ArrayList<String>();
        if (page == 1) {
            list.addAll(expressionNames.subList(0, 20));
        } else if (page == 2) {
            list.addAll(expressionNames.subList(20, expressionNames.size()));
        }
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new ExpressionClickListener(this, expressionAdapter));
        return view;
    }

    /**
     * Returns ee_1 to ee_n for n = pageCount; 35 gives ee_1 to ee_35.
     */
    public List<String> buildExpressionNames(int pageCount) {
        List<String> list = new ArrayList<String>();
        for (int i = 1; i <= pageCount; i++) {
            list.add("ee_" + i);
        }
        return (list);
    }

    /**
     * 隐藏软键盘
     */
    final void hideKeyboard() {
        // Skips when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN, or when no view
        // has focus, since the window token comes from the focused view. The ALWAYS_HIDDEN mode
        // set in onCreate is a different value and does not skip it.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 移入黑名单
     *
     * @param username
     */
    private void addToBlacklist(final String username) {
        // Shows a progress dialog that does not close on an outside touch, then runs
        // BlacklistAddTask on a new thread and hands it the dialog.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.Is_moved_into_blacklist));
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new BlacklistAddTask(this, username, pd)).start();
    }

    /**
     * 返回
     *
     * @param view
     */
    public void back(View view) {
        // Unregisters the SDK listener, leaves the room for chat-room chats and finishes. Unlike
        // the title back button, it sends no device command.
        EMChatManager.getInstance().unregisterEventListener(this);
        if (chatType == CHATTYPE_CHATROOM) {
            EMChatManager.getInstance().leaveChatRoom(chatUserId);
        }
        finish();
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // The first back press closes the more panel. Only when the panel is hidden does back
        // close the screen, leaving the chat room first for room chats.
        if (moreLayout.getVisibility() == View.VISIBLE) {
            moreLayout.setVisibility(View.GONE);
            emoticonsNormal.setVisibility(View.VISIBLE);
            emoticonsChecked.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
            if (chatType == CHATTYPE_CHATROOM) {
                EMChatManager.getInstance().leaveChatRoom(chatUserId);
            }
            finish();
        }
    }

    /**
     * Only when connected, writes one level command and three block commands with indices 0 to 2.
     * Each write happens once, with no retry, and the write results are not checked.
     */
    private void requestData() {
        if (connection.getConnectionState() == BluetoothService.STATE_CONNECTED) {
            connection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setLevelCommand(4));
            connection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildBlockCommand(0, 20, 0, 1));
            connection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildBlockCommand(1, 20, 0, 1));
            connection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildBlockCommand(2, 20, 0, 1));
        }
    }

    /**
     * Looks up the original message by id. Text is re-sent as text and images as image files; an
     * image whose full-size local file is gone falls back to its thumbnail path. Other message
     * types are not forwarded, and a message from a chat room makes this client leave that room
     * afterwards.
     */
    protected void forwardMessage(String forward_msg_id) {
        final EMMessage forward_msg = EMChatManager.getInstance().getMessage(forward_msg_id);
        switch (forward_msg.getType()) {
            case TXT:
                String txt = ((TextMessageBody) forward_msg.getBody()).getMessage();
                sendText(txt);
                break;
            case IMAGE:
                ImageMessageBody imgBody = (ImageMessageBody) forward_msg.getBody();
                String filePath = imgBody.getLocalUrl();
                if (filePath != null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // 不存在大图发送缩略图
                        filePath = ImagePathUtils.getThumbnailFilePath(filePath);
                    }
                    sendImageFile(filePath);
                }
                break;
            default:
                break;
        }

        if (forward_msg.getChatType() == EMMessage.ChatType.ChatRoom) {
            EMChatManager.getInstance().leaveChatRoom(forward_msg.getTo());
        }

    }

    public String getChatUserId() {
        return this.chatUserId;
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Each call creates a new RoomChangeListener and overwrites roomListener. unregisterListeners
     * removes the current one, together with groupListener when it has been set.
     */
    private void registerListeners() {
        EMChatManager.getInstance().registerEventListener(this);
        roomListener = new RoomChangeListener();
        EMChatManager.getInstance().addChatRoomChangeListener(roomListener);
    }

    private void unregisterListeners() {
        if (groupListener != null) {
            EMGroupManager.getInstance().removeGroupChangeListener(groupListener);
        }
        if (roomListener != null) {
            EMChatManager.getInstance().removeChatRoomChangeListener(roomListener);
        }

        EMChatManager.getInstance().unregisterEventListener(this);
    }

    /**
     * 初始化群组监听
     */
    private void initGroupListener() {
        groupListener = new GroupListener();
        EMGroupManager.getInstance().addGroupChangeListener(groupListener);
    }

    /**
     * Reads every UseRecord with flag 0. For device ids other than 14 to 17, copies go out with
     * mode_way 0. For ids 14 to 17, PlaneUseRecords are built with use_time end minus start (1700
     * - 1000 = 700) and g_times from gPressureNum for id 16 or -1 otherwise. Nothing is sent when
     * the list is empty or the network is down.
     */
    final void uploadUseRecords() {
        List<UseRecord> useRecordList = DataSupport.where("flag=?", "0").find(UseRecord.class);
        Log.e("远程指令本地数据", "=============" + useRecordList.toString());
        int deviceId = UserSession.getInstance(this).getDeviceId();
        List<UseRecord> saveUseRecordList = null;
        List<PlaneUseRecord> planeUseRecordList = null;
        if (deviceId != 14 && deviceId != 15 && deviceId != 16 && deviceId != 17) {
            saveUseRecordList = new ArrayList<UseRecord>();
            for (UseRecord useRecord : useRecordList) {
                UseRecord pur = new UseRecord();
                pur.setMode_type(useRecord.getMode_type());
                pur.setMode_id(useRecord.getMode_id());
                pur.setMode_name(useRecord.getMode_name());
                pur.setMode_way(0);
                pur.setStart_time(useRecord.getStart_time());
                pur.setEnd_time(useRecord.getEnd_time());
                pur.setUse_times(useRecord.getUse_times());
                saveUseRecordList.add(pur);
            }
            if (saveUseRecordList.size() == 0)
                return;
        } else {
            planeUseRecordList = new ArrayList<PlaneUseRecord>();
            for (UseRecord useRecord : useRecordList) {
                PlaneUseRecord pur = new PlaneUseRecord();
                pur.setUse_time(useRecord.getEnd_time() - useRecord.getStart_time());
                pur.setCutin_times(useRecord.getUse_times());
                pur.setMode_id(useRecord.getMode_id());
                pur.setS_time(useRecord.getStart_time());
                pur.setE_time(useRecord.getEnd_time());
                if (deviceId == 16) {
                    pur.setG_times(useRecord.getgPressureNum());
                } else {
                    pur.setG_times(-1);
                }
                planeUseRecordList.add(pur);
            }
            if (planeUseRecordList.size() == 0)
                return;
        }
        // The payload carries device_type, device_id (the device address), userRecordList and
        // token, serialized with Gson. The response handler receives the original stored list, not
        // the copies.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("device_type", UserSession.getInstance(this).getDeviceId());
        map.put("device_id", UserSession.getInstance(this).getDeviceAddress());
        if (deviceId != 14 && deviceId != 15 && deviceId != 16 && deviceId != 17)
            map.put("userRecordList", saveUseRecordList);
        else
            map.put("userRecordList", planeUseRecordList);
        map.put("token", UserSession.getInstance(this).getToken());
        Gson gson = new Gson();
        if (NetworkUtils.isNetworkAvailable(ChatActivity.this)) {
            if (deviceId != 14 && deviceId != 15 && deviceId != 16 && deviceId != 17) {
                if (saveUseRecordList.size() != 0)
                    ApiClient.uploadUseRecords(ChatActivity.this, gson.toJson(map).toString(), new UseRecordUploadHandler(this, useRecordList));
            } else {
                if (planeUseRecordList.size() != 0)
                    ApiClient.uploadPlaneUseRecords(ChatActivity.this, gson.toJson(map).toString(), new RemoteModeUploadHandler(this, useRecordList));
            }
        }
    }

    // 上传射精记录
    final void uploadOrgasmRecords() {
        // Copies each OrgasmRecord with flag 0 into a fresh object that holds only the mode type,
        // mode id, date and count. Nothing is sent when there are none or the network is down. The
        // handler receives the stored list.
        List<OrgasmRecord> orgasmRecordList = new ArrayList<OrgasmRecord>();
        List<OrgasmRecord> saveList = DataSupport.where("flag=?", "0").find(OrgasmRecord.class);
        for (OrgasmRecord saveOrgasmRecord : saveList) {
            OrgasmRecord oz = new OrgasmRecord();
            oz.setMode_type(saveOrgasmRecord.getMode_type());
            oz.setMode_id(saveOrgasmRecord.getMode_id());
            oz.setOrgasm_date(saveOrgasmRecord.getOrgasm_date());
            oz.setOrgasm_times(saveOrgasmRecord.getOrgasm_times());
            orgasmRecordList.add(oz);
        }
        if (orgasmRecordList.size() == 0)
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("device_type", UserSession.getInstance(this).getDeviceId());
        map.put("device_id", UserSession.getInstance(this).getDeviceAddress());
        map.put("orgasmRecordList", orgasmRecordList);
        map.put("token", UserSession.getInstance(this).getToken());
        Gson gson = new Gson();
        if (NetworkUtils.isNetworkAvailable(ChatActivity.this))
            ApiClient.uploadOrgasmRecords(ChatActivity.this, gson.toJson(map).toString(), new OrgasmRecordUploadHandler(this, saveList));
    }

    /**
     * Searches the friend API for uid using the session token. FriendSearchHandler receives the
     * uid together with the reply.
     */
    public void loadFriendInfo(String uid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("keyword", uid);
        map.put("token", UserSession.getInstance(this).getToken());
        String data = new Gson().toJson(map).toString();
        ApiClient.request(this, "/api.php?m=Feeling&a=friend", data, new FriendSearchHandler(this, uid));
    }

    /**
     * 储存聊天记录
     *
     * @param uid （好友的uid）
     */
    final void saveChatRecord(String uid) {
        // Keeps one ChatMessageRecord per chat partner in line with friendList.get(0). A record in
        // app.getChatRecords is matched in memory by chatUserId but updated in the database by the
        // uid argument; without a match, a new record is saved and added. A matching
        // FriendApplyBean then gets the same profile fields.
        boolean hasRecord = false;
        int num = app.getChatRecords().size();
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                ChatMessageRecord cm = (ChatMessageRecord) app.getChatRecords().get(i);
                if (cm.getUid().equals(chatUserId)) {
                    FriendBean fb = friendList.get(0);
                    ContentValues values = new ContentValues();
                    values.put("head_img", fb.getHeadImg());
                    values.put("nickname", fb.getNickName());
                    values.put("signature", fb.getSignature());
                    values.put("device_thumb", fb.getDeviceImg());
                    // The chat record table stores sex as an Integer in the column head_img's row,
                    // while the apply bean table below uses the column headImg and sets sex in
                    // memory as a string.
                    values.put("sex", Integer.valueOf(fb.getSex()));
                    DataSupport.updateAll(ChatMessageRecord.class, values, "uid=?", uid);
                    cm.setHead_img(fb.getHeadImg());
                    cm.setNickname(fb.getNickName());
                    cm.setSignature(fb.getSignature());
                    cm.setDevice_thumb(fb.getDeviceImg());
                    cm.setSex(fb.getSex());
                    hasRecord = true;
                    break;
                }
            }
            if (!hasRecord) {
                FriendBean fb = friendList.get(0);
                ChatMessageRecord saveList = new ChatMessageRecord();
                saveList.setMy_uid(userSession.getUserId());
                saveList.setUid(uid);
                saveList.setSignature(fb.getSignature());
                saveList.setSex(fb.getSex());
                saveList.setDevice_thumb(fb.getDeviceImg());
                saveList.setHead_img(fb.getHeadImg());
                saveList.setNickname(fb.getNickName());
                saveList.save();
                app.getChatRecords().add(saveList);

            }
        } else {
            FriendBean fb = friendList.get(0);
            ChatMessageRecord saveList = new ChatMessageRecord();
            saveList.setMy_uid(userSession.getUserId());
            saveList.setUid(uid);
            saveList.setSignature(fb.getSignature());
            saveList.setSex(fb.getSex());
            saveList.setDevice_thumb(fb.getDeviceImg());
            saveList.setHead_img(fb.getHeadImg());
            saveList.setNickname(fb.getNickName());
            saveList.save();

            app.getChatRecords().add(saveList);

        }
        // 好友同步
        num = app.getApplyList().size();
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                FriendApplyBean fb = (FriendApplyBean) app.getApplyList().get(i);
                if (fb.getFid().equals(chatUserId)) {
                    FriendBean ab = friendList.get(0);
                    ContentValues values = new ContentValues();
                    values.put("headImg", ab.getHeadImg());
                    values.put("nickname", ab.getNickName());
                    values.put("signature", ab.getSignature());
                    values.put("device_thumb", ab.getDeviceImg());
                    values.put("sex", Integer.valueOf(ab.getSex()));
                    DataSupport.updateAll(FriendApplyBean.class, values, "fid=?", uid);
                    fb.setHeadImg(ab.getHeadImg());
                    fb.setNickname(ab.getNickName());
                    fb.setSignature(ab.getSignature());
                    fb.setDevice_thumb(ab.getDeviceImg());
                    fb.setSex("" + ab.getSex());
                    break;
                }
            }
        }
    }

    /**
     * Finishes the screen when this room is destroyed, or when the current user is kicked from it,
     * in which case it leaves the room first. Joins and exits are ignored.
     */
    private class RoomChangeListener implements EMChatRoomChangeListener {

        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {
            if (roomId.equals(chatUserId)) {
                finish();
            }
        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {

        }

        @Override
        public void onMemberKicked(String roomId, String roomName, String participant) {
            if (roomId.equals(chatUserId) && EMChatManager.getInstance().getCurrentUser().equals(participant)) {
                EMChatManager.getInstance().leaveChatRoom(chatUserId);
                finish();
            }
        }

    }

    /**
     * Reacts only to removal from a group and to group destruction, in each case by posting a
     * runnable with the group id to the UI thread. The invitation and application callbacks are
     * empty.
     */
    class GroupListener implements GroupChangeListener {
        final ChatActivity chatActivity = ChatActivity.this;

        private GroupListener() {
        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            runOnUiThread(new GroupRemovedRunnable(this, groupId));
        }

        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {
        }

        @Override
        public void onInvitationAccpted(String groupId, String inviter, String reason) {
        }

        @Override
        public void onGroupDestroy(String groupId, String groupName) {
            runOnUiThread(new ChatClosedRunnable(this, groupId));
        }

        @Override
        public void onApplicationReceived(String groupId, String groupName, String applyer, String reason) {
        }

        @Override
        public void onApplicationAccept(String groupId, String groupName, String accepter) {
        }

        @Override
        public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason) {
        }
    }

    /**
     * Pressing stops any clip that is playing and starts recording for this peer. Sliding above
     * the button, where y is negative, switches the hint to release-to-cancel. Releasing there
     * discards the recording; releasing anywhere else stops it and sends it.
     */
    class VoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Recording needs mounted external storage. Without it, a toast is shown and
                    // the touch is not consumed.
                    if (!NetworkUtils2.isSdCardMounted()) {
                        String st1 = getResources().getString(R.string.Send_voice_need_sdcard_support);
                        Toast.makeText(ChatActivity.this, st1, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    try {
                        v.setPressed(true);
                        if (VoicePlayClickListener.s_isPlaying)
                            VoicePlayClickListener.s_currentPlayListener.stopPlayVoice();

                        recordingContainer.setVisibility(View.VISIBLE);
                        recordingHint.setText(getString(R.string.move_up_to_cancel));

                        voiceRecorder.startRecording(null, chatUserId, getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                        v.setPressed(false);
                        if (voiceRecorder != null)
                            voiceRecorder.discardRecording();
                        recordingContainer.setVisibility(View.INVISIBLE);
                        Toast.makeText(ChatActivity.this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    return true;
                case MotionEvent.ACTION_MOVE: {
                    if (event.getY() < 0) {
                        recordingHint.setText(getString(R.string.release_to_cancel));
                    } else {
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (event.getY() < 0) {
                        // discard the recorded audio.
                        voiceRecorder.discardRecording();

                    } else {
                        // stop recording and send voice file
                        String st3 = getResources().getString(R.string.Recording_without_permission);
                        String st4 = getResources().getString(R.string.The_recording_time_is_too_short);
                        String st5 = getResources().getString(R.string.send_failure_please);
                        try {
                            // stopRecoding returns the length. A positive value sends the clip.
                            // -1011 shows the permission toast. Any other value, zero or another
                            // negative number, shows the too-short toast.
                            int length = voiceRecorder.stopRecoding();
                            if (length > 0) {
                                sendVoice(voiceRecorder.getVoiceFilePath(), voiceRecorder.getVoiceFileName(chatUserId), Integer.toString(length), false);
                            } else if (length == -1011) {
                                Toast.makeText(getApplicationContext(), st3, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), st4, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ChatActivity.this, st5, Toast.LENGTH_SHORT).show();
                        }

                    }
                    return true;
                // Any other action, such as ACTION_CANCEL, hides the overlay and discards the
                // recording.
                default:

                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (voiceRecorder != null)
                        voiceRecorder.discardRecording();
                    return false;
            }
        }
    }
}
