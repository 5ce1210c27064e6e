/*
 * Applies one call-state change, built with its state and error, to the call screen. CONNECTING
 * and CONNECTED only change the status text. ACCEPTED switches to the in-call controls, silences
 * the ringing, starts the call timer and sends the local user's profile to toUsername.
 * DISCONNNECTED disables sending and hands the error to CallErrorHandler, which reaches the same
 * activity back through this object.
 */
package com.galledex.activity;

import android.os.SystemClock;
import android.view.View;

import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.ChatCommandSender;
import com.easemob.chat.EMCallStateChangeListener;

class CallStateUpdater implements Runnable {
    final VideoCallStateListener owner;

    final EMCallStateChangeListener.CallState state;
    final EMCallStateChangeListener.CallError error;

    CallStateUpdater(VideoCallStateListener listener, EMCallStateChangeListener.CallState callstate, EMCallStateChangeListener.CallError callerror) {
        owner = listener;
        state = callstate;
        error = callerror;
    }

    @Override
    public void run() {
        switch (state) {
            case CONNECTING:
                AppLogger.info("VideoCallActivity", "rowan...正在连接对方");
                owner.activity.callStateText.setText(R.string.Are_connected_to_each_other);
                break;
            case CONNECTED:
                AppLogger.info("VideoCallActivity", "rowan...与对方已经建立连接");
                owner.activity.callStateText.setText(R.string.have_connected_with);
                break;
            case ACCEPTED:
                AppLogger.info("VideoCallActivity", "rowan...对方接听电话");
                owner.activity.buttonsLayout.setBackgroundResource(android.R.color.transparent);
                owner.activity.voiceControlLayout.setVisibility(View.VISIBLE);
                owner.activity.comingCallLayout.setVisibility(View.GONE);

                // The null check and the catch-all ensure a failed stop of the ringing stream
                // cannot keep the accept steps below from running.
                try {
                    if (owner.activity.soundPool != null) {
                        owner.activity.soundPool.stop(owner.activity.streamId);
                    }
                } catch (Exception e) {
                }

                owner.activity.stopRingtone();

                // The pressed hands-free icon and the handsFree flag are set together so the
                // button and the state agree.
                owner.activity.handsFreeButton.setImageResource(R.mipmap.call_handsfree_pre);
                owner.activity.handsFree = true;
                owner.activity.callTimer.setVisibility(View.VISIBLE);
                // Setting the base to the current elapsed realtime makes the timer count from zero
                // at the moment the call is accepted.
                owner.activity.callTimer.setBase(SystemClock.elapsedRealtime());
                owner.activity.callTimer.start();
                owner.activity.callStateText.setText(R.string.In_the_call);
                owner.activity.callingState = CallActivity.CallingState.NORMAL;

                // Age and sex are turned into strings with + "" so that all five profile fields go
                // to sendUserInfo as text.
                String nickName = owner.activity.userSettings.getNickname();
                String age = owner.activity.userSettings.getAge() + "";
                String icon = owner.activity.userSettings.getAvatarUrl();
                String sex = owner.activity.userSettings.getSex() + "";
                String city = owner.activity.userSettings.getLocation();

                ChatCommandSender.sendUserInfo(
                        owner.activity.toUsername,
                        "用户信息", nickName, age, city, icon, sex);
                break;
            case DISCONNNECTED:
                AppLogger.info("VideoCallActivity", "rowan...挂断电话");
                // Sending is turned off right away, before the queued CallErrorHandler runs.
                owner.activity.setSendingEnabled(false);

                final EMCallStateChangeListener.CallError fError = error;
                // runOnUiThread runs the handler at once when called on the UI thread; otherwise
                // it queues the handler there.
                owner.activity.runOnUiThread(new CallErrorHandler(this, fError));
                break;
            default:
                break;
        }
    }
}
