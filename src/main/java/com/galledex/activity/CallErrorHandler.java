/*
 * Runs on the UI thread when a call ends. It stops the call timer and keeps the timer's final
 * text. It then picks a CallingState and a status message from the CallError and from the
 * activity's answered and comingCall flags. Last, it posts FadeOutFinisher 200 ms later, which
 * fades the screen and closes it. Every field it writes belongs to the activity reached through
 * CallStateUpdater.owner.
 */
package com.galledex.activity;

import android.os.Handler;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMCallStateChangeListener;

class CallErrorHandler implements Runnable {
    final CallStateUpdater call;

    final EMCallStateChangeListener.CallError error;

    CallErrorHandler(CallStateUpdater updater, EMCallStateChangeListener.CallError calleError) {
        call = updater;
        error = calleError;
    }

    /**
     * The 200 ms delay leaves the chosen status text on screen briefly before FadeOutFinisher
     * fades and finishes the activity.
     */
    private void scheduleFadeOut() {
        Handler handler = call.owner.activity.handler;
        FadeOutFinisher finisher = new FadeOutFinisher(this);
        handler.postDelayed(finisher, 200L);
    }

    @Override
    public void run() {
        // The timer is stopped before its text is read, so callDurationText holds the elapsed time
        // at the moment the call ended.
        call.owner.activity.callTimer.stop();
        call.owner.activity.callDurationText = call.owner.activity.callTimer.getText().toString();
        // All nine strings are loaded on every run, although each branch below uses only one of
        // them.
        String str1 = call.owner.activity.getResources().getString(R.string.The_other_party_refused_to_accept);
        String str2 = call.owner.activity.getResources().getString(R.string.Connection_failure);
        String str3 = call.owner.activity.getResources().getString(R.string.The_other_party_is_not_online);
        String str4 = call.owner.activity.getResources().getString(R.string.The_other_is_on_the_phone_please);
        String str5 = call.owner.activity.getResources().getString(R.string.The_other_party_did_not_answer);
        String str6 = call.owner.activity.getResources().getString(R.string.hang_up);
        String str7 = call.owner.activity.getResources().getString(R.string.The_other_is_hang_up);
        String str8 = call.owner.activity.getResources().getString(R.string.did_not_answer);
        String str9 = call.owner.activity.getResources().getString(R.string.Has_been_cancelled);
        // Specific errors take priority over the flags. REJECTED, ERROR_TRANSPORT,
        // ERROR_INAVAILABLE, ERROR_BUSY and ERROR_NORESPONSE are tested before answered or
        // comingCall. ERROR_TRANSPORT changes only the text and leaves callingState as it was.
        if (error == EMCallStateChangeListener.CallError.REJECTED) {
            call.owner.activity.callingState = CallActivity.CallingState.BEREFUESD;
            call.owner.activity.callStateText.setText(str1);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_TRANSPORT) {
            call.owner.activity.callStateText.setText(str2);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_INAVAILABLE) {
            call.owner.activity.callingState = CallActivity.CallingState.OFFLINE;
            call.owner.activity.callStateText.setText(str3);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_BUSY) {
            call.owner.activity.callingState = CallActivity.CallingState.BUSY;
            call.owner.activity.callStateText.setText(str4);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_NORESPONSE) {
            call.owner.activity.callingState = CallActivity.CallingState.NORESPONSE;
            call.owner.activity.callStateText.setText(str5);
        } else if (call.owner.activity.answered) {
            call.owner.activity.callingState = CallActivity.CallingState.NORMAL;
            call.owner.activity.callStateText.setText(str7);
        } else if (call.owner.activity.comingCall) {
            call.owner.activity.callingState = CallActivity.CallingState.UNANSWERED;
            call.owner.activity.callStateText.setText(str8);
        } else if (call.owner.activity.callingState != CallActivity.CallingState.NORMAL) {
            call.owner.activity.callingState = CallActivity.CallingState.CANCED;
            call.owner.activity.callStateText.setText(str9);
        } else {
            call.owner.activity.callStateText.setText(str6);
        }
        // Every branch falls through to here, so the fade-out and finish are scheduled whatever
        // the error was.
        scheduleFadeOut();
    }
}
