/*
 * Keeps process-wide state in two ways: static fields that any class reads and writes directly,
 * and instance lists reached through getInstance once onCreate has run. onCreate sets up the image
 * loader before any screen loads images. preload fills the chat and application lists from the
 * LitePal database for the user id in UserSession, and resetUserState empties the per-user parts
 * when the account changes.
 */
package com.galledex.hackbuteer;

import android.app.Activity;
import android.app.Application;

import com.galledex.beans.AuditList;
import com.galledex.beans.ProductBean;
import com.galledex.db.ChatMessageRecord;
import com.galledex.db.FriendApplyBean;
import com.galledex.db.FriendBean;
import com.galledex.db.ModeTwelveType;
import com.galledex.db.ZeroRecord;
import com.galledex.utils.AudioVisualizer;
import com.galledex.utils.UserSession;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the shared image loader, the lists the screens share (open screens, friends,
 * modes, audits, products, chat records, friend applications, gyro samples), the audio visualiser
 * and the static state of the session, calls, reports and play timing.
 */
public class PlayMusicApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static PlayMusicApplication instance;

    public static ImageLoader imageLoader;
    public static DisplayImageOptions imageOptions;

    // Session, filled by the call-screen login.
    public static String uid;
    public static String token;
    public static String nickName;
    public static String headImg;
    public static int sex;
    /** 1 after a logout. */
    public static int loginState;
    /** Name of the device last picked on the connect panel. */
    public static String deviceName;

    // Peer of a chat or call, from its user-info command.
    public static String remoteUid;
    public static String remoteUserType;
    public static String remoteDeviceName;
    public static String remoteNickname;
    /**
     * Starts as "0" and is not cleared by resetUserState.
     */
    public static String remoteSex = "0";
    /** Chat user name of the peer a voice call goes to. */
    public static String callUserId;

    // Call records: start time in seconds of the mode received last, and counters.
    public static int callStartTime;
    public static int modeNum;
    public static int videoStartTime;
    public static int videoCallCount;
    public static int videoModeCount;

    // Reports.
    public static String reportReason = "";
    public static int reportState;

    // Play timing.
    public static long sessionStartMillis;
    public static int playDuration;
    public static String playStartTime;
    public static boolean timerTriggered;
    public static Object statisticsData;
    public static Object statisticsTotalData;

    /**
     * Public final lists: callers change them in place, and the references themselves never
     * change.
     */
    public final List<Activity> activityList = new ArrayList<Activity>();
    public final ArrayList<FriendBean> friendList = new ArrayList<FriendBean>();
    public final List<ModeTwelveType> modeList = new ArrayList<ModeTwelveType>();
    public final List<AuditList.AuditInfo> auditList = new ArrayList<AuditList.AuditInfo>();
    public final ArrayList<ProductBean> products = new ArrayList<ProductBean>();
    public final AudioVisualizer visualizer = new AudioVisualizer();

    /**
     * Private lists handed out by their getters. The reload methods refill these same objects, so
     * a list a screen already holds sees the new rows.
     */
    private final List<ChatMessageRecord> chatRecords = new ArrayList<ChatMessageRecord>();
    private final List<FriendApplyBean> applyList = new ArrayList<FriendApplyBean>();
    private final ArrayList<ZeroRecord> zeroRecords = new ArrayList<ZeroRecord>();
    private String chatUserName;
    private String chatPassword;

    public static PlayMusicApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        imageLoader = ImageLoader.getInstance();
        // The default configuration for this application context. The loader must be initialised
        // before it displays anything, and Application.onCreate runs before any activity.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // Shared display options: decoded images are kept both in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /** A new connection starts with the random timer not yet fired. */
    public static void refreshState() {
        // Only the flag changes; the play timing fields keep their values.
        timerTriggered = false;
    }

    /** Loads the signed-in user's chat records and friend applications from the database. */
    public void preload() {
        reloadChatRecords();
        reloadFriendApplies();
    }

    public synchronized void reloadChatRecords() {
        // Matches only rows whose my_uid column equals the current user id. The query runs before
        // the list is touched, so a query that throws leaves the old rows in place.
        List<ChatMessageRecord> rows = DataSupport.where("my_uid=?", UserSession.getInstance(this).getUserId())
                .find(ChatMessageRecord.class);
        // The clear and the refill happen inside this synchronized method, so two reloads cannot
        // interleave.
        chatRecords.clear();
        chatRecords.addAll(rows);
    }

    public synchronized void reloadFriendApplies() {
        // Same pattern as reloadChatRecords, keyed on the userId column.
        List<FriendApplyBean> rows = DataSupport.where("userId=?", UserSession.getInstance(this).getUserId())
                .find(FriendApplyBean.class);
        applyList.clear();
        applyList.addAll(rows);
    }

    public List<ChatMessageRecord> getChatRecords() {
        return chatRecords;
    }

    public List<FriendApplyBean> getApplyList() {
        return applyList;
    }

    /** The gyro samples of the current play, at most 600 kept by their writer. */
    public ArrayList<ZeroRecord> getZeroRecords() {
        return zeroRecords;
    }

    /** Forgets the last account's cached lists and session before another logs in. */
    public void resetUserState() {
        // Leaves friendList, modeList, products, the gyro samples, the peer fields and the chat
        // login untouched.
        chatRecords.clear();
        applyList.clear();
        auditList.clear();
        // Chained assignment: all four session strings become null.
        uid = token = nickName = headImg = null;
        sex = 0;
        loginState = 0;
    }

    /** The chat-server login name and password hash of this run. */
    public String getUserName() {
        return chatUserName;
    }

    public void setUserName(String name) {
        chatUserName = name;
    }

    public void setPassword(String passwordHash) {
        chatPassword = passwordHash;
    }
}
