/*
 * Lists interaction videos and lets the user download each one into the directory given by
 * StorageCardUtil.getAvDirectoryPath(), with one download tracked at a time. getView binds a row
 * and wires its download icon to startDownload, which runs a DownloadTask on a new thread. The
 * task posts progress and errors as Messages to ProgressHandler, which updates that row's progress
 * view and the adapter-wide state field on the handler's thread. A video counts as downloaded only
 * if a file named after the last path segment of its URI exists in that directory, and
 * getExistingVideos turns those files into Mp4Info entries.
 */
package com.galledex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.beans.Mp4Info;
import com.galledex.download.ProgressCallback;
import com.galledex.core.TimeParser;
import com.galledex.download.UrlFileDownloader;
import com.galledex.db.InteractionVideoBean;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.StorageCardUtil;
import com.galledex.views.MasterLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 互动视频Listview适配器
 */
public class HBInteractionAdapter extends BaseAdapter {

    private static final String TAG = "HBInteractionAdapter";
    private List<InteractionVideoBean> videos;
    private Context context;
    private LayoutInflater inflater;
    private DownloadTask downloadTask;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the adapter and handleMessage runs there; the download thread only posts
     * messages to it.
     */
    Handler handler = new ProgressHandler();
    /**
     * Passed as the last argument to every UrlFileDownloader this adapter creates.
     */
    private int threadCount = 3;
    /**
     * These state values double as the Message.what codes sent to ProgressHandler, so STATE_ERROR
     * and STATE_DOWNLOADING must stay distinct.
     */
    private final static int STATE_IDLE = 1;
    private final static int STATE_ERROR = 0;
    private final static int STATE_DOWNLOADING = 2;
    /**
     * A new download may start in STATE_IDLE or STATE_ERROR. After STATE_ERROR nothing in this
     * class resets it, but a further click starts a new download.
     */
    private int state = STATE_IDLE;//当前下载的状态
    /**
     * 已下载好的视频集合
     */
    private List<Mp4Info> movies = null;

    public HBInteractionAdapter(Context context, List<InteractionVideoBean> videos) {
        this.context = context;
        this.videos = videos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        return position >= getCount() ? null : videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder of the row most recently bound by getView; the click listeners do not read it but use
     * the holder found for the clicked view.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Holds only the holder bound in this call, so findHolder in the click listener can match
        // the clicked icon only against this row.
        final List<ViewHolder> viewHolders = new ArrayList<>();
        // A new row view is inflated only when none is recycled; the holder caches its child views
        // in the view's tag so reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.interaction_listview_item_layout, null);
            holder.mVideoIcon = (ImageView) convertView.findViewById(R.id.interaction_video_icon);
            holder.mVideoDownLodingIcon = (ImageView) convertView.findViewById(R.id.interaction_video_downloding);
            holder.mVideoName = (TextView) convertView.findViewById(R.id.interaction_video_name_text);
            holder.mVideoTimer = (TextView) convertView.findViewById(R.id.interaction_video_msg_text);
            holder.mVideoDownUri = (TextView) convertView.findViewById(R.id.interaction_video_dwon_uri);
            holder.mProgressBar = (MasterLayout) convertView.findViewById(R.id.progress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InteractionVideoBean video = videos.get(position);
        holder.mVideoName.setText(video.getVideoName());
        holder.mVideoTimer.setText(video.getVideoTimer());
        // The tags carry the icon and download URIs; the click listener reads the download URI
        // back from the mVideoDownUri tag.
        holder.mVideoIcon.setTag(video.getVideoIconUri());
        holder.mVideoDownUri.setTag(video.getVideoUri());
        // The file name is the text after the last '/', e.g. "media/clip.mp4" gives "clip.mp4"; a
        // URI with no '/' is used whole because lastIndexOf returns -1. getExistingVideos uses the
        // same rule, so both agree on which file belongs to a video.
        String fileName = video.getVideoUri().substring(video.getVideoUri().lastIndexOf("/") + 1, video.getVideoUri().length());
        if (fileExists(fileName)) {
            holder.mVideoDownLodingIcon.setVisibility(View.GONE);
        } else {
            holder.mVideoDownLodingIcon.setVisibility(View.VISIBLE);
        }
        holder.mVideoDownUri.setText(StorageCardUtil.getAvDirectoryPath() + fileName);
        holder.mVideoIcon.setBackground(context.getResources().getDrawable(R.mipmap.video_list_default));
        PlayMusicApplication.imageLoader.displayImage(video.getVideoIconUri(), holder.mVideoIcon, PlayMusicApplication.imageOptions, null);
        holder.mVideoDownLodingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No download starts unless external storage is mounted; otherwise only a toast is
                // shown.
                boolean mediaMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                if (!mediaMounted) {
                    Toast.makeText(context, "手机没有安装SD卡", Toast.LENGTH_LONG).show();
                    return;
                }
                // With no holder whose download icon is the clicked view, the click is ignored.
                ViewHolder clickedHolder = findHolder(viewHolders, v);
                if (clickedHolder == null) {
                    return;
                }
                String downpath = (String) clickedHolder.mVideoDownUri.getTag();// 视频的下载地址
                // Only one download runs at a time across all rows, because state belongs to the
                // adapter and not to the row.
                if (HBInteractionAdapter.this.state == HBInteractionAdapter.STATE_DOWNLOADING) {
                    Toast.makeText(context, "当前视频正在下载，请稍后再试", Toast.LENGTH_SHORT).show();
                } else if (HBInteractionAdapter.this.state == HBInteractionAdapter.STATE_IDLE
                        || HBInteractionAdapter.this.state == HBInteractionAdapter.STATE_ERROR) {
                    // Checked again at click time, so a file that has appeared since the row was
                    // bound is not downloaded again.
                    if (fileExists(fileName)) {
                        Toast.makeText(context, "此视频已经存在", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The row swaps its download icon for the progress view before the worker
                    // thread starts.
                    clickedHolder.mVideoDownLodingIcon.setVisibility(View.GONE);
                    clickedHolder.mProgressBar.setVisibility(View.VISIBLE);
                    // saveFile is the download directory itself, not a file inside it, and is
                    // handed to the downloader as given.
                    File saveFile = new File(StorageCardUtil.getAvDirectoryPath());
                    startDownload(downpath, saveFile, clickedHolder, fileName);
                }
            }
        });
        // Tapping the progress view cancels the most recent downloadTask, whichever row it belongs
        // to.
        holder.mProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDownload();
            }
        });
        viewHolders.add(holder);
        return convertView;
    }

    /**
     * 获取已下载好的地址
     *
     * @return
     */
    public List<Mp4Info> getExistingVideos() {
        // Builds a new list on each call and also keeps it in movies. Each video whose file exists
        // becomes an Mp4Info whose URL and lyrics URL are both the local path, with a duration
        // parsed from the timer text and a byte size from the size text.
        movies = new ArrayList<>();
        for (InteractionVideoBean video : videos) {
            String fileName = video.getVideoUri().substring(video.getVideoUri().lastIndexOf("/") + 1, video.getVideoUri().length());
            if (fileExists(fileName)) {
                AppLogger.d(TAG, "lumo..========存在" + ".fileName=" + fileName);
                Mp4Info movie = new Mp4Info();
                movie.setTitle(video.getVideoName());
                movie.setDisplayName(video.getVideoName());
                String Url = StorageCardUtil.getAvDirectoryPath() + fileName;
                movie.setUrl(Url);
                movie.setDuration(TimeParser.parseTime(video.getVideoTimer(), "mm:ss"));
                movie.setLrcUrl(StorageCardUtil.getAvDirectoryPath() + fileName);
                // The "MB" suffix is removed and the rest scaled to bytes: "12.5MB" gives 12.5 *
                // 1024 * 1024 = 13107200. Text that is not a number after that removal makes
                // parseDouble throw NumberFormatException.
                movie.setSize((int) (Double.parseDouble(video.getVideoSize().replace("MB", "")) * 1024 * 1024));
                movies.add(movie);
            } else {
                AppLogger.d(TAG, "lumo..========不存在" + "========fileName=" + fileName);
            }
        }
        return movies;
    }

    /**
     * 开始下载视频
     *
     * @param path
     * @param saveFile
     * @param holder
     * @param filename
     */
    final void startDownload(String path, File saveFile, ViewHolder holder, String filename) {
        // Each call replaces downloadTask, so cancelDownload reaches only the most recently
        // started task.
        downloadTask = new DownloadTask(path, saveFile, holder, filename);
        new Thread(downloadTask).start();
    }

    /**
     * 取消下载视频
     */
    private void cancelDownload() {
        // Before any download has started downloadTask is null and the tap does nothing.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

    /**
     * Runs one download on a background thread. Progress messages carry the downloaded size, the
     * row's holder and the file name; any exception or unfinished download ends in one STATE_ERROR
     * message with the holder and file name.
     */
    class DownloadTask implements Runnable {
        private String downloadUrl;// 下载链接地址
        private File saveFile;// 保存文件
        private UrlFileDownloader downloader;
        ViewHolder holder;
        String fileName;

        public DownloadTask(String path, File saveFile, ViewHolder holder, String filename) {
            this.downloadUrl = path;
            this.saveFile = saveFile;
            this.holder = holder;
            this.fileName = filename;
        }

        /**
         * 退出下载
         */
        public void cancel() {
            // downloader is created only inside run, so a cancel that arrives before the thread
            // has built it has no effect.
            if (downloader != null) {
                downloader.cancel();
            }
        }

        @Override
        public void run() {
            // The progress maximum is set from getTotalSize before download starts, because
            // ProgressHandler divides by it for every progress message.
            try {
                //初始化一个downloader下载器
                downloader = new UrlFileDownloader(
                        context, downloadUrl, saveFile, threadCount);
                //设置进度条最大值
                holder.mProgressBar.progressView.setProgressMax(downloader.getTotalSize());
                // Only a return value of 1 counts as completion; any other value is thrown as an
                // IOException so it takes the same path as an exception.
                if (downloader.download(listener) != 1) {
                    // A cancelled download is handled like an error, so its partial file is deleted.
                    throw new IOException("download cancelled");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 错误消息也带上对应的条目，供处理时使用
                Message msg = handler.obtainMessage(STATE_ERROR);
                Bundle data = new Bundle();
                data.putSerializable("viewHolder", holder);
                data.putString("filename", fileName);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }

        /**
         * Called by the downloader with a downloaded size that ProgressHandler compares with the
         * total size; each call posts one STATE_DOWNLOADING message, so view updates happen on the
         * handler's thread.
         */
        ProgressCallback listener = new ProgressCallback() {
            @Override
            public void onProgress(int downloadedSize) {
                Message msg = handler.obtainMessage(STATE_DOWNLOADING);
                Bundle b = new Bundle();
                b.putInt("size", downloadedSize);
                b.putSerializable("viewHolder", DownloadTask.this.holder);
                b.putString("filename", fileName);
                msg.setData(b);
                handler.sendMessage(msg);
            }
        };
    }

    /**
     * Applies download messages to the row whose holder is in the message. STATE_ERROR restores
     * the download icon, records the error state and deletes the partial file by name;
     * STATE_DOWNLOADING records the downloading state and updates the percentage until the size
     * reaches the maximum.
     */
    private final class ProgressHandler extends Handler {
        public void handleMessage(Message msg) {
            int progressValue = 0;
            // Error messages carry no "size" entry, so length is 0 for them.
            int length = msg.getData().getInt("size");
            ViewHolder h = (ViewHolder) msg.getData().getSerializable("viewHolder");
            String fileName = msg.getData().getString("filename");
            switch (msg.what) {
                case STATE_ERROR:// 下载错误
                    h.mVideoDownLodingIcon.setVisibility(View.VISIBLE);// 下载按钮
                    h.mProgressBar.setVisibility(View.GONE);
                    HBInteractionAdapter.this.state = STATE_ERROR;
                    deleteFile(fileName);
                    break;
                case STATE_DOWNLOADING:// 下载中
                    HBInteractionAdapter.this.state = STATE_DOWNLOADING;
                    NumberFormat nf = NumberFormat.getInstance(Locale.US);
                    nf.setMaximumFractionDigits(2);
                    nf.setGroupingUsed(false);
                    // Percentage, e.g. 5242880 of 10485760 bytes gives 50. It is formatted through
                    // a US-locale NumberFormat without grouping and parsed back.
                    progressValue = (int) Double.parseDouble(nf.format((float) length / h.mProgressBar.progressView.getProgressMax() * 100));//进度值
                    h.mProgressBar.progressView.setupprogress(progressValue);
                    // Completion is detected only when the reported size exactly equals the
                    // maximum from getTotalSize. The progress view is then hidden and reset, state
                    // returns to STATE_IDLE, and notifyDataSetChanged rebinds the rows so getView
                    // hides the download icon for the now-existing file.
                    if (length == h.mProgressBar.progressView.getProgressMax()) {
                        h.mProgressBar.setVisibility(View.GONE);
                        h.mProgressBar.progressView.setupprogress(0);
                        HBInteractionAdapter.this.state = STATE_IDLE;
                        HBInteractionAdapter.this.notifyDataSetChanged();
                        // Returns early, so super.handleMessage runs only for messages that did
                        // not complete a download.
                        return;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * 判断视频在设备是否存在
     *
     * @param fileName
     * @return
     */
    public boolean fileExists(String fileName) {
        // The name is appended to getAvDirectoryPath() with no separator added; display, deletion
        // and getExistingVideos build paths the same way.
        return new File(StorageCardUtil.getAvDirectoryPath() + fileName).exists();
    }

    /**
     * 删除一个文件
     *
     * @param fileName
     */
    public void deleteFile(String fileName) {
        // A missing file is skipped, and the result of delete is not checked.
        File file = new File(StorageCardUtil.getAvDirectoryPath() + fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Compares by reference and returns the first holder whose download icon is the given view, or
     * null.
     */
    final ViewHolder findHolder(List<ViewHolder> viewHolders, View view) {
        for (int index = 0; index < viewHolders.size(); index++) {
            if (viewHolders.get(index).mVideoDownLodingIcon == view) {
                return viewHolders.get(index);
            }
        }
        return null;
    }

    public boolean isIdle() {
        // Reports idle only in STATE_IDLE; after an error it stays false until a later download
        // completes, although the click handler starts new downloads in that state.
        switch (state) {
            case STATE_ERROR:
            case STATE_DOWNLOADING:
                return false;
            default:
                return true;
        }
    }

    /**
     * Serializable so it can travel in the message Bundle through putSerializable.
     */
    public class ViewHolder implements Serializable {
        public ImageView mVideoIcon;
        public ImageView mVideoDownLodingIcon;
        public TextView mVideoName;
        public TextView mVideoTimer;
        public TextView mVideoDownUri;
        public MasterLayout mProgressBar;
    }
}
