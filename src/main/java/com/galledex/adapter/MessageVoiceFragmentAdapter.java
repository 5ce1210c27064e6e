/*
 * Lists voice messages, downloads each one's audio into the directory from
 * StorageCardUtil.getMessageDirectoryPath(), and marks the item whose local file is the user
 * session's current music path. getView binds a row, reports downloaded items to the
 * OnDownloadedListener once per item, and gives the download icon a VoiceItemClickListener built
 * with this adapter, the row's holder list, the item and its file name. startDownload runs a
 * VoiceDownloadTask on a new thread that posts progress and errors to VoiceProgressHandler. A
 * single adapter-wide state field and downloadTask track one download at a time.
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

import com.galledex.beans.MessageVoiceInfo;
import com.galledex.download.ProgressCallback;
import com.galledex.download.UrlFileDownloader;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;
import com.galledex.utils.StorageCardUtil;
import com.galledex.views.CircleImg;
import com.galledex.views.MasterLayout;

import java.io.File;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MessageVoiceFragmentAdapter extends BaseAdapter{

	Context context;
	private LayoutInflater inflater;
	private List<MessageVoiceInfo.Info> infos;
	private VoiceDownloadTask downloadTask;
	private int threadCount = 3;
	/**
	 * These state values double as the Message.what codes handled by VoiceProgressHandler.
	 */
	private final static int STATE_IDLE = 1;
	private final static int STATE_ERROR = 0;
	private final static int STATE_DOWNLOADING = 2;
	private int state = STATE_IDLE;//当前下载的状态
	/**
	 * The no-argument constructor binds it to the looper of the thread that creates the adapter,
	 * where handleMessage then runs.
	 */
	Handler handler = new VoiceProgressHandler();
	ViewHolder holder;
	public MessageVoiceFragmentAdapter(Context context, List<MessageVoiceInfo.Info> infos) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.infos = infos;
	}
	/**
	 * Receives an item once its audio file is found in the download directory, with its local file
	 * path already set.
	 */
	public interface OnDownloadedListener{
		void onDownloaded(MessageVoiceInfo.Info info) ;
	}
	@Override
	public int getCount() {
		return infos.size();
	}
	@Override
	public Object getItem(int position) {
		return position >= getCount() ? null : infos.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Holds only the holder bound in this call, and is passed to VoiceItemClickListener.
		final List<ViewHolder> viewHolders = new ArrayList<>();
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.message_voice_item, null);
			holder.image = (CircleImg) convertView.findViewById(R.id.message_voice_item_img);
			holder.title = (TextView) convertView.findViewById(R.id.message_voice_item_title);
			holder.download_img = (ImageView) convertView.findViewById(R.id.message_voice_downloding);
			holder.progressBar = (MasterLayout) convertView.findViewById(R.id.message_voice_progress);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		MessageVoiceInfo.Info info = infos.get(position);
		PlayMusicApplication.imageLoader.displayImage(info.getImage(), holder.image, PlayMusicApplication.imageOptions,null);
		holder.title.setText(info.getTitle());
		// File name is the text after the last '/', e.g. "voice/a.mp3" gives "a.mp3"; a URL with
		// no '/' is used whole.
		String fileName = info.getMusic_url().substring(info.getMusic_url().lastIndexOf("/")+1, info.getMusic_url().length());
		boolean fileExists = fileExists(fileName);
		// isBack is set before the callback, so rebinding the same item does not report it again;
		// while no listener is set the flag stays untouched and the item is reported once one is
		// set.
		if(fileExists && messageVoiceFragmentAdapter != null && !info.isBack()){
			//防止多次触发
			info.setIsBack(true);
			if(info.isBack()){
				info.setFilePath(StorageCardUtil.getMessageDirectoryPath()+fileName);
				messageVoiceFragmentAdapter.onDownloaded(info);
			}
		}
		//是否正在使用
		String filePath = StorageCardUtil.getMessageDirectoryPath() + fileName;
		// The row whose local path equals the session's music path gets the selected icon, the
		// others the unselected one; a missing file then replaces either with the download icon.
		if(UserSession.getInstance(context).getMusicPath().equals(filePath)){
			holder.download_img.setBackground(context.getResources().getDrawable(R.mipmap.message_voice_click));
			holder.download_img.setVisibility(View.VISIBLE);
		}else{
			holder.download_img.setBackground(context.getResources().getDrawable(R.mipmap.message_voice_unclick));
		}
		holder.download_img.setVisibility(View.VISIBLE);
		if (!fileExists){
			holder.download_img.setBackground(context.getResources().getDrawable(R.mipmap.download));
		}
		holder.download_img.setOnClickListener(new VoiceItemClickListener(this, viewHolders, info, fileName));
		//点击就取消下载
		holder.progressBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancels the most recent task whichever row's progress view is tapped; before any
				// download downloadTask is null and nothing happens.
				if (downloadTask != null) {
					downloadTask.cancel();
				}
			}
		});
		viewHolders.add(holder);

		return convertView;
	}

	/**
	 * 开始下载
	 *
	 * @param path
	 * @param saveFile
	 * @param holder
	 */
	final void startDownload(String path, File saveFile, ViewHolder holder) {
		// Each call replaces downloadTask, so only the latest task can be cancelled.
		downloadTask = new VoiceDownloadTask(path, saveFile, holder);
		new Thread(downloadTask).start();
	}
	/**
	 * 判断文件在设备是否存在
	 *
	 * @param substring
	 * @return
	 */
	public boolean fileExists(String substring) {
		// The name is appended to getMessageDirectoryPath() with no separator added, the same way
		// getView builds the path it stores and compares.
		return new File(StorageCardUtil.getMessageDirectoryPath() + substring).exists();

	}
	/**
	 * Downloads one file on its own thread. Progress messages carry the size and the row's holder,
	 * the error message carries no data, and the value returned by download is ignored.
	 */
	class VoiceDownloadTask implements Runnable {
		private String downloadUrl;// 下载链接地址
		private File saveFile;// 保存文件
		private UrlFileDownloader downloader;
		ViewHolder holder;
		public VoiceDownloadTask(String path, File saveFile, ViewHolder holder) {
			this.downloadUrl = path;
			this.saveFile = saveFile;
			this.holder = holder;
		}

		/**
		 * 退出下载
		 */
		public void cancel() {
			if (downloader != null) {
				downloader.cancel();
			}
		}

		@Override
		public void run() {
			// The progress maximum is set before download starts because the handler divides by it
			// for each progress message.
			try {
				downloader = new UrlFileDownloader(
						context, downloadUrl, saveFile, threadCount);
				//设置进度条最大值
				holder.progressBar.progressView.setProgressMax(downloader.getTotalSize());
				downloader.download(listener);
			} catch (Exception e) {
				e.printStackTrace();
				// This message has no Bundle data, so the handler's error branch relies on the
				// adapter's holder field.
				handler.sendMessage(handler.obtainMessage(STATE_ERROR));
			}
		}

		ProgressCallback listener = new ProgressCallback() {

			@Override
			public void onProgress(int downloadedSize) {
				Message msg = handler.obtainMessage(STATE_DOWNLOADING);
				Bundle b = new Bundle();
				// 把长度赋值发送
				b.putInt("size", downloadedSize);
				b.putSerializable("viewHolder", holder);
				msg.setData(b);
				handler.sendMessage(msg);
			}
		};
	}
	private final class VoiceProgressHandler extends Handler {
		public void handleMessage(Message msg) {
			ViewHolder vholder = null;
			// Error messages carry no "size", so length is 0 for them.
			int length = msg.getData().getInt("size");
			switch (msg.what) {
				case STATE_ERROR:// 下载错误
					// Uses the adapter's holder field, which is the row last bound by getView.
					MessageVoiceFragmentAdapter.this.holder.download_img.setVisibility(View.VISIBLE);// 下载按钮
					MessageVoiceFragmentAdapter.this.state = STATE_ERROR;
					break;
				case STATE_DOWNLOADING:// 下载中
					MessageVoiceFragmentAdapter.this.state = STATE_DOWNLOADING;
					vholder = (ViewHolder) msg.getData().getSerializable("viewHolder");
					NumberFormat nf = NumberFormat.getInstance(Locale.US);
					nf.setMaximumFractionDigits(2);
					nf.setGroupingUsed(false);
					// Percentage from bytes, e.g. 3 of 4 MB gives 75, formatted through a US-locale
					// NumberFormat without grouping and parsed back.
					int progressValue = (int) Double.parseDouble(nf.format((float) length/vholder.progressBar.progressView.getProgressMax()*100));//进度值
					vholder.progressBar.progressView.setupprogress(progressValue);
					// On an exact match with the maximum the progress view is hidden and reset,
					// the icon shows unselected, state returns to STATE_IDLE, and
					// notifyDataSetChanged rebinds rows so getView can report the new file to the
					// listener.
					if (length == vholder.progressBar.progressView.getProgressMax()) {
						vholder.progressBar.setVisibility(View.INVISIBLE);
						vholder.download_img.setBackground(context.getResources().getDrawable(R.mipmap.message_voice_unclick));
						vholder.download_img.setVisibility(View.VISIBLE);
						vholder.progressBar.progressView.setupprogress(0);
						MessageVoiceFragmentAdapter.this.state = STATE_IDLE;
						MessageVoiceFragmentAdapter.this.notifyDataSetChanged();
						return;
					}
					break;
			}
			super.handleMessage(msg);
		}
	}
	/**
	 * Compares by reference and returns the first holder whose download icon is the given view, or
	 * null.
	 */
	final ViewHolder findHolder(List<ViewHolder> viewHolders, View view) {
		for (int index = 0; index < viewHolders.size(); index++) {
			if (viewHolders.get(index).download_img == view) {
				return viewHolders.get(index);
			}
		}
		return null;
	}
	public boolean isIdle() {
		// True only in STATE_IDLE; an error keeps it false until a later download completes.
		switch (state) {
			case STATE_ERROR:
			case STATE_DOWNLOADING:
				return false;
			default:
				return true;
		}
	}

	/**
	 * Serializable so it can be put in the message Bundle with putSerializable.
	 */
	public class ViewHolder implements Serializable {
		public CircleImg image;
		public TextView title;
		public ImageView download_img;
		public MasterLayout progressBar;
	}
	/**
	 * Null until setListener is called; getView reports nothing while it is null.
	 */
	private OnDownloadedListener messageVoiceFragmentAdapter;
	public void setListener(OnDownloadedListener listener){
		this.messageVoiceFragmentAdapter = listener;
	}
}
