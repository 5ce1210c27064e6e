/*
 * Click handler for one chat voice message. A click either stops the clip now playing or starts
 * this message's clip. Playback state is shared across all rows through two static fields,
 * s_isPlaying and s_currentPlayListener, plus the ChatActivity chatId. Any click first stops the
 * clip that is playing. A click on the message that is already playing only stops it. Playing a
 * clip starts an animated icon. For received messages, playing sends a read ack and marks the
 * message as listened. Failed received messages are fetched again through FetchMessageTask.
 */
package com.galledex.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.galledex.activity.ChatActivity;
import com.galledex.hackbuteer.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;

import java.io.File;

public class VoicePlayClickListener implements View.OnClickListener {
	EMMessage message;
	private EMMessage.ChatType chatType;
	VoiceMessageBody voiceBody;
	ImageView voiceIconView;

	private AnimationDrawable voiceAnimation = null;
	MediaPlayer mediaPlayer = null;
	ImageView iv_read_status;
	BaseAdapter adapter;
	Activity activity;
	private static final String TAG = "VoicePlayClickListener";
	/**
	 * Static, so they hold one playing clip for the whole app; a new play overwrites both.
	 */
	public static boolean s_isPlaying = false;
	public static VoicePlayClickListener s_currentPlayListener = null;

	public VoicePlayClickListener(EMMessage message, ImageView v, ImageView iv, BaseAdapter adapter, Activity act, String username) {
		this.message = message;
		voiceBody = (VoiceMessageBody) message.getBody();
		this.iv_read_status = iv;
		this.adapter = adapter;
		voiceIconView = v;
		activity = act;
		chatType = message.getChatType();
	}

	public void stopPlayVoice() {
		// Assumes showAnimation has run, that is, that a play succeeded and set voiceAnimation.
		voiceAnimation.stop();
		if (message.direct == EMMessage.Direct.RECEIVE) {
			voiceIconView.setImageResource(R.drawable.chatfrom_voice_playing);
		} else {
			voiceIconView.setImageResource(R.drawable.chatto_voice_playing);
		}
		// stop play voice
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		// Clearing chatId means the next click on this message will start playback instead of
		// stopping it.
		s_isPlaying = false;
		((ChatActivity) activity).chatId = null;
		adapter.notifyDataSetChanged();
	}

	public void playVoice(String filePath) {
		// A missing file returns without changing any state or showing a message.
		if (!(new File(filePath).exists())) {
			return;
		}
		((ChatActivity)activity).chatId = message.getMsgId();
		AudioManager audioManager = (AudioManager) activity.getSystemService(activity.AUDIO_SERVICE);

		mediaPlayer = new MediaPlayer();
		// Sets normal mode with the speakerphone on, and plays on the ring stream.
		audioManager.setMode(AudioManager.MODE_NORMAL);
		audioManager.setSpeakerphoneOn(true);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
		try {
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this));
			// The shared flags are set only after prepare succeeds, so a failure leaves them
			// unchanged and the empty catch hides it.
			s_isPlaying = true;
			s_currentPlayListener = this;
			mediaPlayer.start();
			showAnimation();

			// 如果是接收的消息
			if (message.direct == EMMessage.Direct.RECEIVE) {
				try {
					// The read ack is sent once per message, and only for one-to-one chats, not
					// group chats or chat rooms.
					if (!message.isAcked) {
						message.isAcked = true;
						if (chatType != EMMessage.ChatType.GroupChat && chatType != EMMessage.ChatType.ChatRoom)
							EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
					}
				} catch (Exception e) {
					// If the ack throws, the flag is reset so a later play tries again.
					message.isAcked = false;
				}
				// The unread marker is hidden, and the message marked listened, only if the marker
				// is currently visible.
				if (!message.isListened() && iv_read_status != null && iv_read_status.getVisibility() == View.VISIBLE) {
					// 隐藏自己未播放这条语音消息的标志
					iv_read_status.setVisibility(View.INVISIBLE);
					EMChatManager.getInstance().setMessageListened(message);
				}

			}

		} catch (Exception e) {
		}
	}

	private void showAnimation(){
		//根据消息的接收发送设置播放图片
		if (message.direct == EMMessage.Direct.RECEIVE) {
			voiceIconView.setImageResource(R.anim.voice_from_icon);
		} else {
			voiceIconView.setImageResource(R.anim.voice_to_icon);
		}
		// The cast assumes both icon resources are animation drawables.
		voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
		voiceAnimation.start();
	}

	@Override
	public void onClick(View v) {
		String st = activity.getResources().getString(R.string.Is_download_voice_click_later);
		// While a clip is playing: a click on the same message only stops it; a click on another
		// message stops the old clip and then continues to play this one.
		if (s_isPlaying) {
			if (((ChatActivity)activity).chatId !=null && ((ChatActivity)activity).chatId.equals(message.getMsgId())) {
				s_currentPlayListener.stopPlayVoice();
				return;
			}
			s_currentPlayListener.stopPlayVoice();
		}
		// Sent messages are played straight from their local file.
		if (message.direct == EMMessage.Direct.SEND) {
			// 显示发送的语音消息
			playVoice(voiceBody.getLocalUrl());

		} else {
			// Received messages play only after a successful download, and only if the local file
			// exists as a regular file.
			if (message.status == EMMessage.Status.SUCCESS) {
				File file = new File(voiceBody.getLocalUrl());
				if (file.exists() && file.isFile())
					playVoice(voiceBody.getLocalUrl());
				else
					EMLog.e(TAG, "file not exist");

			} else if (message.status == EMMessage.Status.INPROGRESS) {
				String s2 = new String();
				// Duration 0 is Toast.LENGTH_SHORT; an in-progress message only gets the notice.
				Toast.makeText(activity, st, 0).show();
				return;
			} else if (message.status == EMMessage.Status.FAIL) {
				// For a failed message, the user is told to wait and the message is fetched again
				// in the background; the list redraws when the fetch ends.
				Toast.makeText(activity, st, 0).show();
				new FetchMessageTask(this).execute();
			}

		}
	}

}
