/*
 * Turns incoming chat messages from the Easemob SDK into a status-bar notification, a vibration
 * and the default notification tone. getInstance creates one shared instance and runs init, which
 * stores the context and system services and picks the Chinese or English text table. onNewMsg and
 * onNewMesg skip silent messages, then post through sendNotification, which builds the ticker,
 * title and summary and picks the notification ID from whether the app is in the foreground, and
 * finally call viberateAndPlayTone. While the app is in the background, notificationNum and
 * fromUsers keep growing across calls until reset clears them and cancels the notification. An
 * optional HXNotificationInfoProvider can override the text, title, icon and launch intent.
 */
package com.galledex.bean;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EasyUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class HXNotifier {
    /**
     * Callbacks that override the notification content: a null text or title, or an icon of 0,
     * keeps the default, but the intent from getLaunchIntent is used as returned.
     */
    public interface HXNotificationInfoProvider{
        public String getTitle(EMMessage message);
        public int getSmallIcon(EMMessage message);
        public String getDisplayedText(EMMessage message);
        public String getLatestText(EMMessage message, int fromUsersNum, int messageNum);
        public Intent getLaunchIntent(EMMessage message);
    }

    private final static String TAG = "HXNotifier";

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static HXNotifier hxNotifier = null;

    /**
     * application context
     */
    protected Context appContext = null;

    /** application package name**/
    protected String packageName;


    /**
     * notification manager
     */
    protected NotificationManager notificationManager = null;

    /**
     * 用来记录app收到消息的时间，避免连续播放声音
     */
    protected long lastNotifiyTime;
    /**
     * audio manager
     */
    protected AudioManager audioManager = null;
    /**
     * vibrator manager
     */
    protected Vibrator vibrator = null;

    /**
     * Indexes 0 to 5 follow the message-type cases in sendNotification; index 6 is the summary
     * template, where %1 is replaced by the sender count and %2 by the message count.
     */
    protected static final String[] msg_eng = { "sent a message", "sent a picture", "sent a voice",
            "sent location message", "sent a video", "sent a file", "%1 contacts sent %2 messages"};
    protected static final String[] msg_ch = { "发来一条消息", "发来一张图片", "发来一段语音", "发来位置信息",
            "发来一个视频", "发来一个文件", "%1个联系人发来%2条消息"};


    /**
     * Background notification ID, also used as the PendingIntent request code; foreground posts
     * use a separate ID so they never replace this one.
     */
    protected static int notifyID = 0x155;
    protected static int foregroundNotifyID = 0x16D;


    /**
     * Distinct senders of background messages since the last reset; a set, so three messages from
     * one sender count as one sender.
     */
    protected HashSet<String> fromUsers = new HashSet<String>();
    protected int notificationNum = 0;

    protected String[] msgs;

    protected HXNotificationInfoProvider notificationInfoProvider;

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore cxt.
     */
    public static HXNotifier getInstance(Context cxt) {
        if(hxNotifier == null){
            hxNotifier = new HXNotifier();
            hxNotifier.init(cxt);

        }

        return hxNotifier;
    }

    /**
     * The text table is chosen once, here: "zh" selects Chinese and every other language selects
     * English.
     */
    public HXNotifier init(Context context) {
        appContext = context;

        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        packageName = appContext.getApplicationInfo().packageName;
        if (Locale.getDefault().getLanguage().equals("zh")) {
            msgs = msg_ch;
        } else {
            msgs = msg_eng;
        }

        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);


        return this;
    }

    public void reset(){
        resetNotificationCount();
        cancelNotificaton();
    }

    void resetNotificationCount(){
        notificationNum = 0;
        fromUsers.clear();
    }

    void cancelNotificaton(){
        if(notificationManager != null)
            notificationManager.cancel(notifyID);
    }

    /**
     * A single message is counted inside sendNotification, because this overload passes
     * numIncrease as true.
     */
    public synchronized void onNewMsg(final EMMessage message) {
        // 判断app是否在后台
        if (!EMChatManager.getInstance().isSlientMessage(message)) {
            if (!EasyUtils.isAppRunningForeground(appContext)) {
                sendNotification(message, false);
            }
            else {
                sendNotification(message, true);

            }
            viberateAndPlayTone(message);
        }
    }

    /**
     * The list must be non-empty, and only its last message is checked for the silent flag.
     */
    public synchronized void onNewMesg(List<EMMessage> messages) {
        if (EMChatManager.getInstance().isSlientMessage(messages.get(messages.size()-1))){
            return;
        }
        // 判断app是否在后台
        if (!EasyUtils.isAppRunningForeground(appContext)) {
            sendNotification(messages, false);
        } else {
            sendNotification(messages, true);
        }
        viberateAndPlayTone(messages.get(messages.size()-1));
    }


    /**
     * 发送通知栏提示
     *
     */
    protected  void sendNotification(List<EMMessage> messages, boolean isForeground) {

        for(EMMessage message:messages){
            if (!isForeground) {
                notificationNum++;
                fromUsers.add(message.getFrom());
            }
        }

        sendNotification(messages.get(messages.size()-1), isForeground,false);

    }

    protected void sendNotification(EMMessage message, boolean isForeground) {
        sendNotification(message, isForeground, true);
    }

    /**
     * Builds the ticker as sender plus type text, defaults the title to the app label, lets the
     * provider override both, and counts the message only when numIncrease is set and the app is
     * in the background.
     */
    protected void sendNotification(EMMessage message, boolean isForeground, boolean numIncrease) {

        String username  = message.getFrom();
        try {

            // 创建Notification
            String ticker = username + " ";
            switch (message.getType()) {
                case TXT:
                    ticker += msgs[0];
                    break;
                case IMAGE:
                    ticker += msgs[1];
                    break;
                case VOICE:
                    ticker += msgs[2];
                    break;
                case LOCATION:
                    ticker += msgs[3];
                    break;
                case VIDEO:
                    ticker += msgs[4];
                    break;
                case FILE:
                    ticker += msgs[5];
                    break;
                // Types outside the six cases leave the ticker as just the sender followed by a
                // space.
                default:
                    break;
            }
            String contentTitle = (String) appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo());

            if(notificationInfoProvider != null){
                String customNotifyText = notificationInfoProvider.getDisplayedText(message);
                String customCotentTitle = notificationInfoProvider.getTitle(message);
                if(customNotifyText != null){
                    ticker = customNotifyText;
                }

                if(customCotentTitle != null){
                    contentTitle = customCotentTitle;
                }
            }



            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                    .setSmallIcon(appContext.getApplicationInfo().icon)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    ;

            Intent defaultIntent = appContext.getPackageManager().getLaunchIntentForPackage(packageName);
            Intent msgIntent = notificationInfoProvider != null ? notificationInfoProvider.getLaunchIntent(message) : defaultIntent;


            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, notifyID, msgIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            if(numIncrease && !isForeground){
                notificationNum++;
                fromUsers.add(message.getFrom());
            }

            int fromUsersNum = fromUsers.size();

            // With 2 senders and 5 messages, the English template gives "2 contacts sent 5
            // messages".
            String summaryBody = msgs[6].replaceFirst("%1",Integer.toString(fromUsersNum)).replaceFirst("%2",Integer.toString(notificationNum));
            if(notificationInfoProvider != null){

                // lastest text
                String latestTxt = notificationInfoProvider.getLatestText(message,fromUsersNum, notificationNum);
                summaryBody = latestTxt != null ? latestTxt : summaryBody;

                // small icon
                int smallIcon = notificationInfoProvider.getSmallIcon(message);
                // An icon of 0 keeps the application icon that was set on the builder.
                if(smallIcon != 0){
                    builder.setSmallIcon(smallIcon);
                }
            }




            builder.setContentTitle(contentTitle);
            builder.setTicker(ticker);
            builder.setContentText(summaryBody);
            builder.setContentIntent(pendingIntent);

            Notification notification = builder.build();
            // In the foreground, the notification is posted and cancelled at once under
            // foregroundNotifyID, so the counted background notification is left as it is.
            if (isForeground)
            {
                notificationManager.notify(foregroundNotifyID, notification);
                notificationManager.cancel(foregroundNotifyID);
            }else
            {
                notificationManager.notify(notifyID, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机震动和声音提示
     */
  public void viberateAndPlayTone(EMMessage message) {
        if (message != null&&EMChatManager.getInstance().isSlientMessage(message))
            return;

        // Throttle: alerts that arrive within 1000 ms of the last one are dropped.
        if (System.currentTimeMillis() - lastNotifiyTime < 1000) {
            // received new messages within 1 second, skip
            return;
        }

        try {
            // The timestamp is set before the ringer check, so a call in silent mode also starts a
            // new one-second window.
            lastNotifiyTime = System.currentTimeMillis();
            // 判断是否处于静音模式
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return;
            }

            // The pattern waits 0 ms, vibrates 180 ms, pauses 80 ms and vibrates 120 ms; a repeat
            // index of -1 plays it once.
            long pattern[] = {0,180,80,120};
            vibrator.vibrate(pattern,-1);
            // 获取默认提示音
            if (ringtone == null) {
                Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(appContext,
                        notificationUri);
            }
            // A tone that is still playing is not restarted.
            if (!ringtone.isPlaying()) {
                ringtone.play();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing null brings back the default text, title, icon and launch intent.
     */
    public void setNotificationInfoProvider(HXNotificationInfoProvider provider){
        notificationInfoProvider = provider;
    }

    private Ringtone ringtone = null;
}
