/*
 * Keeps one shared MediaPlayer that plays a massage track and, while it plays, moves its position
 * according to intensity data from the connected device. play2 loads track records and point data,
 * picks a source (the saved track, or after a shake a random track from the chosen group) and
 * prepares it asynchronously. The prepared callback starts a repeating timer; each tick averages
 * the samples that onDataReceived appended and seeks into the matching band. A dialog offers the
 * music screen when no track data is available.
 */
package com.galledex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.galledex.ble.BluetoothService;
import com.galledex.beans.MessageVoiceInfo;
import com.galledex.beans.Points;
import com.galledex.db.MessageVoiceRecord;
import com.galledex.hackbuteer.R;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public class ShakeMusicPlayer {

	private static final String TAG = "PlayMassageMusic";

	Activity activity;
	String currentTitle;
	/**
	 * Path of the loaded track; startPointTimer matches it against record file paths to find the
	 * track's points.
	 */
	String currentPath;
	MediaPlayer player;

	int deviceId;

	private int peakValue;

	/**
	 * rawSamples holds absolute values for ids 1, 4, 5 and 10–13, and scaledSamples the combined
	 * values for 16 and 17; each tick clears the list it reads.
	 */
	ArrayList<Integer> rawSamples;
	ArrayList<Integer> scaledSamples;

	private int scratchValue;

	private static ShakeMusicPlayer instance;

	private int currentIndex;

	private List<MessageVoiceRecord> maleRecords;
	private List<MessageVoiceRecord> femaleRecords;
	private List<MessageVoiceRecord> allRecords;

	private List<MessageVoiceInfo.Info> musicInfos;

	private int playType;

	private Timer timer;

	/**
	 * Only changeMusicOnShake sets this, and only to true; once true, play2 in shake mode picks
	 * random tracks.
	 */
	boolean shakeTriggered = false;

	boolean startOnPrepare;

	boolean showHint;

    boolean isRandom;

	private BluetoothService deviceStore;

	private ShakeMusicPlayer(Activity activity) {
		super();
		this.activity = activity;

		rawSamples = new ArrayList<Integer>();
		scaledSamples = new ArrayList<Integer>();

		deviceStore = BluetoothService.getInstance();
	}

	/**
	 * Later calls return the existing instance and ignore their activity argument.
	 */
	public static ShakeMusicPlayer getInstance(Activity activity) {
		if (instance == null) {
			instance = new ShakeMusicPlayer(activity);
		}
		return instance;
	}

	// 初始化音乐资源：按性别分组所有音乐记录，并解析各音乐的描点信息
	private void loadMusicData() {
		List<MessageVoiceRecord> messageVoiceRecords = MessageVoiceRecord.findAll(MessageVoiceRecord.class);
		// 根据性别存储
		if (messageVoiceRecords.size() > 0) {
			// Group lists are rebuilt only when records exist; with none, they keep their previous
			// contents, or stay null on the first load.
			maleRecords = new ArrayList<MessageVoiceRecord>();
			femaleRecords = new ArrayList<MessageVoiceRecord>();
			allRecords = new ArrayList<MessageVoiceRecord>();
			for (int i = 0; i < messageVoiceRecords.size(); i++) {
				String sex = messageVoiceRecords.get(i).getSex();
				// Sex "1" goes to the male list and "2" to the female list; every record also goes
				// to allRecords.
				if (sex.equals("1")) {
					maleRecords.add(messageVoiceRecords.get(i));
				}
				else if (sex.equals("2")) {
					femaleRecords.add(messageVoiceRecords.get(i));
				}
				allRecords.add(messageVoiceRecords.get(i));
			}
		}
		// Rebuilt on every load; with no saved JSON it stays empty and the no-music dialog is
		// shown.
		musicInfos = new ArrayList<MessageVoiceInfo.Info>();
		String voiceInfoJson = UserSession.getInstance(activity).getVoiceInfoJson();
		if (voiceInfoJson.equals("")) {
			showNoMessageDialog();
		}
		if (!voiceInfoJson.equals("")) {
			Gson gson = new Gson();
			MessageVoiceInfo messageVoiceInfo = gson.fromJson(voiceInfoJson, MessageVoiceInfo.class);
			List<MessageVoiceInfo.Info> info = messageVoiceInfo.getInfo();
			if (info != null && info.size() > 0) {
				for (int i = 0; i < info.size(); i++) {
					// Only the points and music URL are copied, the two fields that
					// startPointTimer uses.
					MessageVoiceInfo.Info music = new MessageVoiceInfo.Info();
					music.setPoints(info.get(i).getPoints());
					music.setMusic_url(info.get(i).getMusic_url());
					musicInfos.add(music);
				}
			}
		}
	}

	// 没有可用的按摩音乐时弹窗提示
	private void showNoMessageDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.show();
		// Touching outside does not close it; only the layout's cancel or OK views do, through the
		// two no-music listeners.
		alertDialog.setCanceledOnTouchOutside(false);
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.have_no_message_voice_dialog);
		TextView tvCancel = (TextView) window.findViewById(R.id.cancelTv);
		TextView tvOk = (TextView) window.findViewById(R.id.tvOk);
		tvCancel.setOnClickListener(new NoMessageDismissListener(this, alertDialog));
		tvOk.setOnClickListener(new NoMessageOkListener(this, alertDialog));
	}

	void saveFlag(boolean flag) {
		deviceStore.setNotification(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF4_UUID, flag);
	}

	/**
	 * Returns whatever the characteristic write call reports.
	 */
	boolean saveData(byte[] directive) {
		boolean success = deviceStore.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, directive);
		return success;
	}

	public void play2(int deviceId, int playType, boolean isCallback, boolean isShowHint, boolean isRandomSet) {

        // Stored before the voice-enabled check, so these flags change even when playback is
        // disabled.
        startOnPrepare = isCallback;
        showHint = isShowHint;
        isRandom = isRandomSet;

		AppLogger.writeToFile("i", "当前连接的设备Id:" + deviceId);
		UserSession userSession = UserSession.getInstance(activity);
		boolean isPlayer = userSession.isVoiceEnabled();
		if (isPlayer) {
			// Reloads records and point data on every call; this alone can show the no-music
			// dialog.
			loadMusicData();
			AppLogger.debug(TAG, "jorin.....play()...deviceId=" + deviceId + " type=" + playType);
			this.deviceId = deviceId;
			this.playType = playType;
			try {
				if (player == null) {
					player = new MediaPlayer();
					player.setOnCompletionListener(new PlaybackCompletionListener(this));

				}
				// A track already playing is left alone, and no new timer is started.
				if (player.isPlaying()) {// 条件成立不会影响原来的播放状态
					Log.i(TAG, "jorin.....已经在播放，不需要再播放");
					return;
				}
				// reset returns the player to the idle state that setDataSource needs.
				player.reset();
				File music = new File(StorageCardUtil.MESSAGE_VIDEOS_DIR);
				// 从配置文件中读选择的音乐的Url和Title
				String voiceTypeBrief = userSession.getShakeMode();
				boolean isShakeChangeEnabled = userSession.isShakeModeEnabled();

				Random random = new Random();
				// 如果是摇一摇模式
				if (isShakeChangeEnabled) {

					// Before any shake, shake mode still plays the saved track.
					if (!shakeTriggered) {
						currentTitle = userSession.getMusicTitle();
						currentPath = userSession.getMusicPath();
						player.setDataSource(currentPath);
					}
					else {
						// 按所选性别随机播放一首音乐
						if (voiceTypeBrief.equals("1")) {
							// Mode "1" draws from male records, "2" from female, "3" from all. An
							// empty or unloaded group returns before prepareAsync, so nothing
							// plays and no timer starts.
							if (maleRecords == null || maleRecords.size() == 0) {
								return; // 没有可以播放的
							}
							currentIndex = random.nextInt(maleRecords.size());
							currentPath = maleRecords.get(currentIndex).getFilePath();
							player.setDataSource(currentPath);
							currentTitle = maleRecords.get(currentIndex).getTitle();
						}
						else if (voiceTypeBrief.equals("2")) {
							if (femaleRecords == null || femaleRecords.size() == 0) {
								return; // 没有可以播放的
							}
							currentIndex = random.nextInt(femaleRecords.size());
							currentPath = femaleRecords.get(currentIndex).getFilePath();
							player.setDataSource(currentPath);
							currentTitle = femaleRecords.get(currentIndex).getTitle();
						}
						else if (voiceTypeBrief.equals("3")) {
							if (allRecords == null || allRecords.size() == 0) {
								return; // 没有可以播放的
							}
							currentIndex = random.nextInt(allRecords.size());
							currentPath = allRecords.get(currentIndex).getFilePath();
							player.setDataSource(currentPath);
							currentTitle = allRecords.get(currentIndex).getTitle();
						}
					}
				}
				else {
					currentTitle = userSession.getMusicTitle();
					currentPath = userSession.getMusicPath();
					player.setDataSource(currentPath);
				}
				player.prepareAsync();
				// Prepare完毕后会触发OnPreparedListener
				player.setOnPreparedListener(new PlaybackPreparedListener(this));
			} catch (IOException e) {
				e.printStackTrace();
				Log.i(TAG, "jorin...播放音乐err=" + e.getMessage());
				// A source that cannot be set shows the no-music dialog.
				showNoMessageDialog();
			}
			// Reached after the try, so an empty saved path shows the dialog even in shake mode;
			// the early returns above skip this check.
			if (userSession.getMusicPath().equals("")) {
				showNoMessageDialog();
			}
		}

	}

	public void seekTo2(int msec) {
		Log.i(TAG, "jorin...seekTo()...position=" + msec);
		// Needs a non-null player, so it only works between play2 and stop.
		player.seekTo(msec);
	}

	// 停止
	public void stop() {
		// Only a playing player is stopped and released; a paused or unprepared one stays, along
		// with its timer.
		if (player != null && player.isPlaying()) {// 如果音乐处于播放状态
			cancelTimer();
			player.stop();// 提供停止的逻辑
			player.release(); // 释放与之相关联的资源
			// Nulling makes the next play2 build a new MediaPlayer.
			player = null;
		}
	}

	// 判断文件是否存在
	public boolean fileExists(String strPath) {
		File file = new File(strPath);
		return file.exists();
	}

	// 开始的定时点
	final void startPointTimer(int period) {
		// Cancelling first keeps a single timer running per track.
		cancelTimer();

		// 找出当前播放音乐对应的描点
		String musicPath = currentPath;
		List<Points> points = new ArrayList<Points>();
		// Matches the playing track's path to a record, then that record's url to musicInfos; the
		// last matching info wins and no match leaves points empty.
		for (int i = 0; allRecords != null && i < allRecords.size(); i++) {
			if (musicPath.equals(allRecords.get(i).getFilePath())) {
				String musicUrl = allRecords.get(i).getMusic_url();
				for (int j = 0; j < musicInfos.size(); j++) {
					points = !musicUrl.equals(musicInfos.get(j).getMusic_url()) ? points : musicInfos.get(j).getPoints();
				}
			}
		}

		// 定义各档位的描点集合，没有描点时不会跳转
		List<Points.PointTime> midLowPointTimes = new ArrayList<Points.PointTime>();
		List<Points.PointTime> highPointTimes = new ArrayList<Points.PointTime>();
		List<Points.PointTime> lowPointTimes = new ArrayList<Points.PointTime>();

		List<Points.PointTime> midLowTimes = new ArrayList<Points.PointTime>();
		List<Points.PointTime> midHighTimes = new ArrayList<Points.PointTime>();
		// Groups with sn "1" to "5" fill the bands from low to high; the local midLowPointTimes
		// holds sn "3" and becomes the task's mid band. A missing group stays an empty list, so
		// ticks in that band do not seek.
		for (int i = 0; i < points.size(); i++) {
			if (points.get(i).getSn().equals("1")) {
				lowPointTimes = points.get(i).getTimes();
			}
			else if (points.get(i).getSn().equals("2")) {
				midLowTimes = points.get(i).getTimes();
			}
			else if (points.get(i).getSn().equals("3")) {
				midLowPointTimes = points.get(i).getTimes();
			}
			else if (points.get(i).getSn().equals("4")) {
				midHighTimes = points.get(i).getTimes();
			}
			else if (points.get(i).getSn().equals("5")) {
				highPointTimes = points.get(i).getTimes();
			}
		}

		timer = new Timer();

		// First tick after period ms, then every period ms; with 2000 the ticks come at 2 s, 4 s,
		// 6 s.
		timer.schedule(new PointTimerTask(this, lowPointTimes, midLowTimes, midLowPointTimes, midHighTimes, highPointTimes), period, period);

	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void changeMusicOnShake(boolean showHint2, boolean startOnPrepare2, boolean isRandomSet2) {
		AppLogger.debug(TAG, "jorin....shakeChangeMusic()....:" + UserSession.getInstance(activity).isShakeModeEnabled());
		// Does nothing outside shake mode.
		if (!UserSession.getInstance(activity).isShakeModeEnabled()) {
			return;
		}
		shakeTriggered = true;

		startOnPrepare = startOnPrepare2;
		showHint = showHint2;
        isRandom = isRandomSet2;
		// Releasing a playing player first keeps play2 from taking its already-playing return, so
		// a new random track loads.
		stop();
		play2(deviceId, playType, startOnPrepare, showHint, isRandom);
	}

	public void onDataReceived(String[] record) {
		switch (deviceId) {
		case 1:
		case 4:
		case 5:
		case 10:
		case 11:
		case 12:
		case 13:
			// Integer.decode accepts decimal or 0x-prefixed hex; the absolute value of field 3 is
			// stored.
			rawSamples.add(Math.abs(Integer.decode(record[3])));
			break;

		case 16:
		case 17:
			int value0 = Integer.decode(record[1]);
			int value1 = Integer.decode(record[2]);
			// Example: fields "0x10" and "3" give 16 + 3*85 = 271; a result of 1000 or more is
			// stored as 999.
			int value = Math.abs(value0) + value1 * 85;
			// 超出范围的值按999计
			if (value >= 1000) {
				value = 999;
			}
			if (value > peakValue) {
				peakValue = value;
			}
			scaledSamples.add(value);
			break;
		default:
			break;
		}
	}

}
