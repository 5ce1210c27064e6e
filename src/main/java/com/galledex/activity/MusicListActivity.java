/*
 * Shows the stored song list, lets the user change the play mode, and keeps a Bluetooth device in
 * step with music playback. onCreate reads position, mode and play flag from the launching intent
 * and loads songs from Mp3Dao. If the play flag is set, it sends start commands to the device,
 * resumes the shared MusicPlayer, and schedules a MusicListVisualizerTask every 100 ms.
 * MusicAdapter reads the activity's currentPosition and isPlaying fields directly to mark the
 * playing row, so those fields and the list view must be refreshed together. Back navigation stops
 * the timer and returns mode, position and play flag to the caller.
 */
package com.galledex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.beans.Mp3Info;
import com.galledex.databese.Mp3Dao;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.MusicPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MusicListActivity extends SwipeBackActivity implements View.OnClickListener {

	private static final String		TAG				= "MusicListActivity";

	/**
	 * Values expected in the "mode" intent extra. Any other value, including the default 0 when
	 * the extra is absent, leaves the mode label unset in initViews and makes the mode button do
	 * nothing, because neither switch has a case for it.
	 */
	private static final int		MODE_ONE		= 1;
	private static final int		MODE_SHUFFLE	= 2;
	private static final int		MODE_ALL		= 3;
	/**
	 * Upper bound for sendVolume, applied after taking the absolute value: a level of -130 becomes
	 * 130 and is then capped to 100.
	 */
	private static final int		MAX_VOLUME		= 100;

	private TextView				h5Text;
	private FrameLayout				retryLayout;

	TextView						totalText;
	private TextView				modeText;
	private ImageView				modeImage;
	MusicAdapter					musicAdapter;

	/**
	 * The same list object is handed to MusicAdapter, which stores the reference rather than a
	 * copy, so changes to it show up in the list view after notifyDataSetChanged.
	 */
	List<Mp3Info>					songs			= null;
	PlayMusicApplication			app				= null;
	/**
	 * currentPosition indexes songs; it is read by the adapter and onBackPressed and may be out of
	 * range, which both of them tolerate.
	 */
	int								currentPosition, mode;
	/**
	 * Taken from the "play" extra and returned on back; onDestroy stops the device motors only
	 * when this is false.
	 */
	boolean							isPlaying;

	/**
	 * Both fields are null whenever no visualizer timer is scheduled; stopPlayback restores that
	 * state.
	 */
	private Timer					playbackTimer	= null;
	private TimerTask				playbackTask	= null;
	MusicPlayer						musicPlayer;

	private BluetoothService		bleManager;
	private ServiceConnection		serviceConnection;
	private Boolean					isFirstLaunch	= true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_list_layout);

		app = PlayMusicApplication.getInstance();
		bleManager = BluetoothService.getInstance();

		Intent intent = getIntent();
		// The key "currentPosoition" must match, letter for letter, the key the caller writes and
		// the key onBackPressed returns.
		currentPosition = intent.getIntExtra("currentPosoition", 0);
		mode = intent.getIntExtra("mode", 0);
		isPlaying = intent.getBooleanExtra("play", false);

		songs = Mp3Dao.getMp3Infos(this);
		// Replacing a null DAO result with an empty list lets initViews and the adapter call
		// size() without a check.
		if (songs == null) {
			songs = new ArrayList<Mp3Info>();
		}

		musicPlayer = MusicPlayer.getInstance();

		// Device commands go out before the player resumes, and the timer starts last, so the
		// first visualizer tick sees the player already running.
		if (isPlaying) {
			startBleMotor();
			musicPlayer.resume();
			startPlayback();
		}
		// The listener is set after any resume() call, so events raised during that call go to
		// whatever listener was set earlier.
		musicPlayer.setListener(new MusicListPlayerListener(this));
		initViews();
	}

	@Override
	protected void onPause() {
		// Pausing cancels the timer and the visualizer; nothing in this class schedules them again
		// when the activity comes back.
		stopPlayback();

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// While playback continues, the device is left running after this screen closes.
		if (!isPlaying) {
			stopBleMotor();
		}
	}

	@Override
	public void onBackPressed() {
		stopPlayback();

		Intent intent = new Intent();
		intent.putExtra("mode", mode);
		// Songs removed here stay in the caller's list, so the playing song is looked up there.
		int position = currentPosition;
		// Only a valid index is remapped; otherwise the original value is returned as is. The loop
		// does not break, so if URLs repeat, the last match wins. Example: songs [A, C] with
		// currentPosition 1 (C) and library [A, B, C] gives position 2.
		if (currentPosition >= 0 && currentPosition < songs.size()) {
			List<Mp3Info> library = Mp3Dao.getMp3Infos(this);
			for (int i = 0; i < library.size(); i++) {
				if (library.get(i).getUrl().equals(songs.get(currentPosition).getUrl())) {
					position = i;
				}
			}
		}
		intent.putExtra("currentPosoition", position);
		intent.putExtra("play", isPlaying);
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);

		modeText = (TextView) findViewById(R.id.activity_music_list_model);
		modeImage = (ImageView) findViewById(R.id.activity_music_list_model_image);
		modeImage.setOnClickListener(this);
		// The string resource is a format pattern that takes the song count.
		String text = String.format(getResources().getString(R.string.activity_music_list_total_size), songs.size());
		totalText = (TextView) findViewById(R.id.activity_music_list_total);
		totalText.setText(text);
		retryLayout = (FrameLayout) findViewById(R.id.music_retry_layout);
		findViewById(R.id.activity_music_retry_bt).setOnClickListener(this);

		h5Text = (TextView) findViewById(R.id.tv_turn_music_h5);
		h5Text.setOnClickListener(this);

		if (songs.size() > 0) { // 有音乐
		} else {
			retryLayout.setVisibility(View.VISIBLE);
			h5Text.setVisibility(View.VISIBLE);
		}

		ListView lv = (ListView) findViewById(R.id.listview);
		musicAdapter = new MusicAdapter(this, songs);
		lv.setAdapter(musicAdapter);
		lv.setOnItemClickListener(new MusicListItemClickListener(this));

		// The mode icon and label are set only while the player is playing; otherwise the layout's
		// defaults remain.
		if (musicPlayer.isPlaying()) {
			musicAdapter.notifyDataSetChanged();
			switch (mode) {
			case MODE_ONE: {
				modeImage.setBackgroundResource(R.mipmap.hb_fragment_music_mode_one);
				modeText.setText(R.string.activity_music_list_model_one);
				break;
			}
			case MODE_SHUFFLE: {
				modeImage.setBackgroundResource(R.mipmap.hb_fragment_music_mode_shuffle);
				modeText.setText(R.string.activity_music_list_model_shuffle);
				break;
			}
			case MODE_ALL: {
				modeImage.setBackgroundResource(R.mipmap.hb_fragment_music_mode_all);
				modeText.setText(R.string.activity_music_list_model);
				break;
			}
			default:
				break;
			}
		}
	}

	final void startBleMotor() {

		AppLogger.info(TAG, "kaven...startBLEMotor()");
		// One level command followed by three block commands that differ only in their first
		// argument (0, 1, 2), all written to the same characteristic.
		bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setLevelCommand(4));
		bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID,
				DirectiveCommands.getInstance().buildBlockCommand(0, 20, 0, 1));

		bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID,
				DirectiveCommands.getInstance().buildBlockCommand(1, 20, 0, 1));

		bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID,
				DirectiveCommands.getInstance().buildBlockCommand(2, 20, 0, 1));

	}

	private void stopBleMotor() {
		AppLogger.info(TAG, "kaven...stopBLEMotor()");
		// Three brightness commands with arguments 0, 1 and 2, written one after another to the
		// same characteristic.
		bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setBrightnessCommand(0));

		bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setBrightnessCommand(1));

		bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setBrightnessCommand(2));

	}

	/**
	 * Can be called repeatedly: the null checks skip cancelling when nothing is scheduled, but
	 * app.visualizer.stop() runs on every call.
	 */
	final void stopPlayback() {
		app.visualizer.stop();
		if (null != playbackTask) {
			playbackTask.cancel();
		}

		if (null != playbackTimer) {
			playbackTimer.cancel();
		}

		playbackTimer = null;
		playbackTask = null;
	}

	final void startPlayback() {
		// Stopping first ensures that at most one timer and one task exist at a time.
		stopPlayback();

		app.visualizer.start();

		playbackTimer = new Timer();
		playbackTask = new MusicListVisualizerTask(this);
		// The task starts without delay and repeats every 100 ms on the Timer's own background
		// thread, not the UI thread.
		playbackTimer.schedule(playbackTask, 0, 100);
	}

	// Sends the first level, capped at MAX_VOLUME, to the device
	final void sendVolume(int levels[]) {
		// The array needs at least one element. Example: levels[0] = -37 sends 37; levels[0] = 250
		// sends 100.
		int j = Math.abs(levels[0]);
		if (j > MAX_VOLUME) {
			j = MAX_VOLUME;
		}

		bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildPresetCommand(j));
	}

	/**
	 * Binds songs to rows. getItem returns the position itself rather than the Mp3Info.
	 */
	class MusicAdapter extends BaseAdapter {

		List<Mp3Info>	songs;
		private Context	context;
		final MusicListActivity activity = MusicListActivity.this;

		public MusicAdapter(Context context, List<Mp3Info> songs) {
			this.context = context;
			setSongs(songs);
		}

		/**
		 * A null list is turned into an empty one, so getCount never has to check for null.
		 */
		public void setSongs(List<Mp3Info> songs) {
			if (songs == null) {
				this.songs = new ArrayList<Mp3Info>();
			} else {
				this.songs = songs;
			}
		}

		@Override
		public int getCount() {
			return songs.size();
		}

		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View view, ViewGroup viewgroup) {
			// Recycled row views carry their holder in the view tag, so findViewById runs only
			// when a row is first inflated.
			ItemViewHolder holder = null;

			if (view == null) {
				view = View.inflate(context, R.layout.music_list_item, null);
				holder = new ItemViewHolder();
				holder.titleView = (TextView) view.findViewById(R.id.tv_item_title);
				holder.artistView = (TextView) view.findViewById(R.id.tv_item_artist);
				holder.deleteView = (TextView) view.findViewById(R.id.music_list_item_delect);
				holder.numberView = (TextView) view.findViewById(R.id.music_list_item_number);
				view.setTag(holder);
			} else {
				holder = (ItemViewHolder) view.getTag();
			}

			Mp3Info info = songs.get(position);
			// Highlighting depends on the activity's fields, so the list must be notified whenever
			// currentPosition or isPlaying changes.
			if (position == currentPosition && isPlaying) {
				holder.numberView.setText("");
				Drawable left = getResources().getDrawable(R.mipmap.hb_fragment_music_list_paly);
				left = getResources().getDrawable(R.mipmap.hb_fragment_music_list_puse);
				holder.numberView.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
				holder.titleView.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
				holder.artistView.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
			} else {
				// Positions are shown 1-based and padded to two digits: position 0 shows "01",
				// position 9 shows "10", and position 99 shows "100".
				if (position + 1 >= 10) {
					holder.numberView.setText(position + 1 + "");
				} else {
					holder.numberView.setText("0" + (position + 1));
				}
				// The icon and colors are reset because a recycled view may still carry the
				// styling of the playing row.
				holder.numberView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				holder.titleView.setTextColor(getResources().getColor(R.color.music_list_item_name));
				holder.artistView.setTextColor(getResources().getColor(R.color.music_list_item_artist));
				holder.numberView.setTextColor(getResources().getColor(R.color.music_list_item_artist));
			}

			// A new listener is created on each bind so that it captures this row's current
			// position.
			holder.deleteView.setOnClickListener(new MusicListRemoveClickListener(this, position));

			holder.titleView.setText(info.getTitle());
			holder.artistView.setText(" - " + info.getArtist());
			return view;
		}

		private class ItemViewHolder {
			public TextView	titleView;
			public TextView	extraView;
			public TextView	artistView;
			public TextView	spareView;
			public TextView	numberView;
			public TextView	deleteView;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.activity_music_retry_bt:
			// The reloaded list is handed to the adapter so the list view shows it.
			songs = Mp3Dao.getMp3Infos(getApplicationContext());
			musicAdapter.setSongs(songs);
			musicAdapter.notifyDataSetChanged();
			// The panel is hidden only when songs were found; the help text's visibility is left
			// as it was.
			if (songs.size() > 0) { // 有音乐
				retryLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.activity_music_list_model_image:
			// Cycle one -> shuffle -> all -> one
			switch (mode) {
			case MODE_ONE: {
				modeImage.setBackgroundResource(R.mipmap.hb_fragment_music_mode_shuffle);
				modeText.setText(R.string.activity_music_list_model_shuffle);
				mode = MODE_SHUFFLE;
				break;
			}
			case MODE_SHUFFLE: {
				modeImage.setBackgroundResource(R.mipmap.hb_fragment_music_mode_all);
				modeText.setText(R.string.activity_music_list_model);
				mode = MODE_ALL;
				break;
			}
			case MODE_ALL: {
				modeImage.setBackgroundResource(R.mipmap.hb_fragment_music_mode_one);
				modeText.setText(R.string.activity_music_list_model_one);
				mode = MODE_ONE;
				break;
			}
			default:
				break;
			}
			break;
		case R.id.tv_turn_music_h5:
			// Opens the help screen, which is offered next to the retry panel when the list is
			// empty.
			Intent helpIntent = new Intent(this, HelpActivity.class);
			startActivity(helpIntent);
			break;
		default:
			break;
		}
	}
}
