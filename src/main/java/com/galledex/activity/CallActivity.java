/*
 * Holds the state that the voice and video call screens share: the peer, the call id, the incoming
 * ringtone, a SoundPool for the outgoing tone, and the AudioManager. onCreate must run first,
 * because every audio method uses the AudioManager it fetches. onDestroy releases the pool, stops
 * the ring and returns audio to normal mode with the speaker off. When a call ends, subclasses set
 * callingState and callDurationText and then call setCallState.
 */
package com.galledex.activity;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * Base of the voice and video call screens: the peer, the ring of an incoming call, the tone of
 * an outgoing one, the speaker, and the call's record left in the chat with the peer.
 */
public class CallActivity extends Activity {

    /** How a call ended, as the call record tells it. */
    public enum CallingState {
        /**
         * Only NORMAL adds the duration. CANCED has no case of its own in setCallState and falls
         * to the cancelled text.
         */
        CANCED, NORMAL, REFUESD, BEREFUESD, UNANSWERED, OFFLINE, NORESPONSE, BUSY
    }

    protected boolean comingCall;
    protected String toUsername;
    protected String callId;
    protected AudioManager audioManager;
    protected Ringtone ringtone;
    protected SoundPool soundPool;
    protected int outgoingSoundId;
    protected EMCallStateChangeListener callStateListener;
    /**
     * Starts as CANCED, so a call that ends before any state is set is recorded as cancelled.
     */
    CallingState callingState = CallingState.CANCED;
    /** The call's length as the timer showed it when the call ended. */
    String callDurationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void onDestroy() {
        // Only subclasses create the pool, so it may still be null here.
        if (soundPool != null) {
            soundPool.release();
        }
        stopRingtone();
        // Audio mode and speaker are reset even if the call never changed them.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
        super.onDestroy();
    }

    /** Plays the outgoing call's tone in a loop; returns the stream to stop. */
    protected int openStream() {
        // Plays at volume 0.3 on both channels with priority 1, loop -1 (repeat until stopped) and
        // rate 1. soundPool and outgoingSoundId must already be set. The returned stream id, 0 on
        // failure, is the one to stop.
        return soundPool.play(outgoingSoundId, 0.3f, 0.3f, 1, -1, 1f);
    }

    void stopRingtone() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    protected void enableHandsFree() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    protected void disableHandsFree() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Leaves the ended call in the conversation with the peer, as a text with its outcome.
     * @param callType 0 voice call, 1 video call
     */
    protected void setCallState(int callType) {
        int text;
        switch (callingState) {
        case NORMAL: text = R.string.call_duration; break;
        case REFUESD: text = R.string.Refused; break;
        case BEREFUESD: text = R.string.The_other_party_has_refused_to; break;
        case OFFLINE: text = R.string.The_other_is_not_online; break;
        case BUSY: text = R.string.The_other_is_on_the_phone; break;
        case NORESPONSE: text = R.string.The_other_party_did_not_answer; break;
        case UNANSWERED: text = R.string.did_not_answer; break;
        default: text = R.string.Has_been_cancelled; break;
        }
        String body = getString(text);
        // The timer text is appended only for a normal end, and only if it was set; for example,
        // the call_duration text followed by "00:42".
        if (callingState == CallingState.NORMAL && callDurationText != null) {
            body += callDurationText;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setReceipt(toUsername);
        message.addBody(new TextMessageBody(body));
        // Marks the message as a voice or video call record. Any callType other than 0 counts as
        // video.
        message.setAttribute(callType == 0 ? "is_voice_call" : "is_video_call", true);
        // The message is marked SUCCESS and added only to the local conversation; nothing here
        // sends it to the peer.
        message.status = EMMessage.Status.SUCCESS;
        EMChatManager.getInstance().getConversationByType(toUsername, EMConversation.EMConversationType.Chat).addMessage(message);
    }
}
