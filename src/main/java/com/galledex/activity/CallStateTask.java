/*
 * Applies one call state change to the voice call screen. CONNECTING and CONNECTED only update the
 * status text. ACCEPTED switches the screen into in-call mode. DISCONNNECTED passes the
 * end-of-call work to CallEndTask on the UI thread. The owner listener gives access to the
 * activity, whose fields this task reads and writes directly.
 */
package com.galledex.activity;

import android.os.SystemClock;
import android.view.View;

import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.ChatCommandSender;
import com.easemob.chat.EMCallStateChangeListener;

class CallStateTask implements Runnable {
    final VoiceCallStateListener owner;
    final EMCallStateChangeListener.CallState state;
    final EMCallStateChangeListener.CallError error;

    CallStateTask(VoiceCallStateListener owner, EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        this.owner = owner;
        this.state = state;
        this.error = error;
    }

    @Override
    public void run() {
        switch (state) {
            case CONNECTING:
                AppLogger.info("VoiceCallActivity", "jorvin...正在连接对方");
                owner.activity.stateView.setText(owner.activity.connectingText);
                break;
            case CONNECTED:
                AppLogger.info("VoiceCallActivity", "jorvin...已与对方建立连接");
                owner.activity.stateView.setText(owner.activity.getResources().getString(R.string.have_connected_with));
                break;
            case ACCEPTED:
                AppLogger.info("VoiceCallActivity", "jorvin...电话接通成功");
                // Stopping the sound pool stream is wrapped in a try block, so an exception from
                // it does not stop the rest of the accept handling.
                try {
                    if (owner.activity.soundPool != null) {
                        owner.activity.soundPool.stop(owner.activity.streamId);
                    }
                } catch (Exception e) {

                }
                owner.activity.stopRingtone();
                owner.activity.handsfreeView.setImageResource(R.mipmap.call_handsfree_pre);
                owner.activity.callTimer.setVisibility(View.VISIBLE);
                // Setting the base to the current elapsed time before start makes the timer count
                // from zero at the moment the call is accepted.
                owner.activity.callTimer.setBase(SystemClock.elapsedRealtime());

                owner.activity.controlLayout.setVisibility(View.VISIBLE);
                owner.activity.hangUpLayout.setVisibility(View.GONE);
                owner.activity.callTimer.start();
                String inCallText = owner.activity.getResources().getString(R.string.In_the_call);
                owner.activity.stateView.setText(inCallText);
                // CallEndTask later reads NORMAL to tell a call that reached this point apart from
                // one that is marked cancelled.
                owner.activity.callingState = CallActivity.CallingState.NORMAL;
                String userId = owner.activity.userInfo.getUserId();
                String age = owner.activity.userInfo.getAge() + "";
                String nickname = owner.activity.userInfo.getNickname();
                String sex = owner.activity.userInfo.getSex() + "";
                String sign = owner.activity.userInfo.getSignature();
                // After acceptance, the local user's id, age, signature, nickname and sex go to
                // the other party as a command message. Age and sex are turned into strings by
                // concatenating them with an empty string.
                ChatCommandSender.sendUserInfo(owner.activity.toUsername, "用户信息", userId, age, sign, nickname, sex);
                break;
            case DISCONNNECTED:
                AppLogger.info("VoiceCallActivity", "jorvin...电话挂断");
                EMCallStateChangeListener.CallError error = this.error;
                // The toy's sensor notifications are switched off first, and the end-of-call
                // handling is posted as a separate task.
                owner.activity.setMuted(false);
                owner.activity.runOnUiThread(new CallEndTask(this, error));
                break;
        }
    }
}
