/*
 * Downloads an APK in the background while showing a notification with a progress bar that cannot
 * be dismissed. onStartCommand shows the notification and starts a DownloadRunnable thread that
 * runs MultiThreadDownloader. DownloadProgressReporter forwards progress to DownloadHandler on the
 * main thread, which updates the percentage and bar. When the byte count reaches the total, it
 * removes the notification, opens the file and stops the service. A failure message shows an error
 * toast, removes the notification and stops the service.
 */
package com.galledex.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.galledex.download.MultiThreadDownloader;
import com.galledex.hackbuteer.R;
import com.galledex.utils.ApkFileUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class SingleThreadDownloadService extends Service {

    /**
     * Created with the service object, so progress and error messages are handled on the main
     * thread, where notifications and toasts can be updated.
     */
    DownloadHandler handler = new DownloadHandler(this);
    private DownloadRunnable downloadTask;
    private NotificationManager notificationManager;
    private final int retryLimit = 10;
    private final int NOTIFICATION_ID = 1000;
    /**
     * Stays 0 until the first progress message supplies the file size.
     */
    private int totalSize = 0;
    private String fileName = null;
    private Notification notification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart the service with a null intent; there is then no path to
        // download, so the service stops.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        showProgressNotification();
        // The same fixed name is given to the downloader and is used on completion to find the
        // file to open.
        fileName = "hackbuteer.apk";
        String path = intent.getStringExtra("path");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            startDownload(path, new File(ApkFileUtils.APK_DIR));
        } else {
            Toast.makeText(getApplicationContext(), R.string.sdcarderror, Toast.LENGTH_LONG)
                    .show();
        }
        // Returns the base class's default restart mode, which can redeliver a null intent as
        // handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 显示通知条目
     */
    private void showProgressNotification() {
        Intent intent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent, 0);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.upadtaprogress_view);
        NotificationCompat.Builder build = new NotificationCompat.Builder(this).setContent(contentView);
        notification = build.build();

        // 为了兼容性需要2.*的系统同时兼容
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            notification.contentView = contentView;
        }

        notification.icon = R.mipmap.hackbuteer_icon;
        notification.tickerText = getResources().getString(
                R.string.new_notification);
        // The handler later updates this same contentView and re-posts the notification under
        // NOTIFICATION_ID.
        notification.contentView.setTextViewText(R.id.content_view_text1, "0%");
        notification.contentIntent = contentIntent;
        // FLAG_NO_CLEAR stops the user from swiping the notification away, so only the handler's
        // cancel calls remove it.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    /**
     * 下载任务
     *
     * @param url
     * @param path
     */
    private void startDownload(String url, File path) {
        // Runs on a plain thread; handler messages are the only way results get back to the main
        // thread.
        downloadTask = new DownloadRunnable(url, path);
        new Thread(downloadTask).start();
    }

    /**
     * Handles what=-1 for failure and what=1 for progress; other values are ignored.
     */
    final class DownloadHandler extends Handler {
        private final WeakReference<Service> serviceRef;

        public DownloadHandler(Service service) {
            serviceRef = new WeakReference<Service>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    Toast.makeText(getApplicationContext(), R.string.error,
                            Toast.LENGTH_SHORT).show();
                    notificationManager.cancel(NOTIFICATION_ID);
                    stopSelf();
                    break;
                case 1:
                    int size = msg.getData().getInt("size");
                    if (totalSize == 0) {
                        totalSize = msg.getData().getInt("fileSize");
                    }
                    // The float division avoids integer truncation to 0: size 512000 of 2048000
                    // gives 0.25 and so 25%. A totalSize of 0 would give Infinity or NaN, which
                    // the int cast turns into a large number or 0.
                    int rateSize = (int) (((float) size / totalSize) * 100);
                    notification.contentView.setTextViewText(
                            R.id.content_view_text1, rateSize + "%");
                    notification.contentView.setProgressBar(
                            R.id.content_view_progress, totalSize, size, false);
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    // Completion is detected only when the reported size equals the total exactly.
                    if (totalSize == size) {
                        notification.contentView.setTextViewText(
                                R.id.content_view_text1, rateSize + "%");
                        notificationManager.cancel(NOTIFICATION_ID);
                        File file = new File(ApkFileUtils.APK_DIR
                                + fileName);
                        try {
                            // If opening fails, the user gets an error toast, and the service
                            // stops just the same.
                            ApkFileUtils.openFile(file, SingleThreadDownloadService.this);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(),
                                    R.string.open_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                        stopSelf();
                    }
                    break;
            }
        }
    }

    /**
     * Download job that runs on its own thread. It creates the downloader, runs it with a progress
     * reporter, and turns any exception into a what=-1 message for the handler.
     */
    final class DownloadRunnable implements Runnable {
        private File targetFile;
        private String url;
        MultiThreadDownloader downloader;

        public DownloadRunnable(String url, File destFile) {
            this.targetFile = destFile;
            this.url = url;
        }

        SingleThreadDownloadService getService() {
            return SingleThreadDownloadService.this;
        }

        @Override
        public void run() {
            try {
                // Assigned before download() runs, so the reporter's getTotalSize call finds it
                // set.
                downloader = new MultiThreadDownloader(
                        getApplicationContext(), url, targetFile, fileName);
                downloader.download(new DownloadProgressReporter(this));
            } catch (Exception e) {
                e.printStackTrace();
                // obtainMessage(-1) sets what to -1, so the handler runs its failure branch on the
                // main thread.
                handler.sendMessage(handler.obtainMessage(-1));
            }
        }
    }


}
