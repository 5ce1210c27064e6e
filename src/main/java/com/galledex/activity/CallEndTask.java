/*
 * Runs when a voice call disconnects. It stops the call timer, saves the duration it shows, then
 * picks a CallingState and status text from the call error or from the activity's answered,
 * comingCall and callingState fields, and finally schedules FadeOutTask. The activity is reached
 * through the CallStateTask that created this task and that task's owning listener.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMCallStateChangeListener;

class CallEndTask implements Runnable {
    final CallStateTask parent;
    final EMCallStateChangeListener.CallError error;

    CallEndTask(CallStateTask parent, EMCallStateChangeListener.CallError error) {
        this.parent = parent;
        this.error = error;
    }

    /**
     * A 200 ms delay on the activity's handler keeps the final status text visible briefly before
     * FadeOutTask fades and finishes the activity.
     */
    private void scheduleFinish() {
        parent.owner.activity.handler.postDelayed(new FadeOutTask(this), 200L);
    }

    @Override
    public void run() {
        parent.owner.activity.callTimer.stop();
        // The text is read right after the timer stops, so callDurationText holds the final
        // elapsed time as shown.
        parent.owner.activity.callDurationText = parent.owner.activity.callTimer.getText().toString();
        String refusedText = parent.owner.activity.getResources().getString(R.string.The_other_party_refused_to_accept);
        String failedText = parent.owner.activity.getResources().getString(R.string.Connection_failure);
        String offlineText = parent.owner.activity.getResources().getString(R.string.The_other_party_is_not_online);
        String busyText = parent.owner.activity.getResources().getString(R.string.The_other_is_on_the_phone_please);
        String noResponseText = parent.owner.activity.getResources().getString(R.string.The_other_party_did_not_answer_new);
        parent.owner.activity.getResources().getString(R.string.hang_up);
        String otherHangUpText = parent.owner.activity.getResources().getString(R.string.The_other_is_hang_up);
        String unansweredText = parent.owner.activity.getResources().getString(R.string.did_not_answer);
        String cancelledText = parent.owner.activity.getResources().getString(R.string.Has_been_cancelled);
        String hangUpText = parent.owner.activity.getResources().getString(R.string.hang_up);
        // The five listed errors are checked first. Only when none of them matches do the
        // answered, comingCall and callingState fields decide the outcome.
        if (error == EMCallStateChangeListener.CallError.REJECTED) {
            parent.owner.activity.callingState = CallActivity.CallingState.BEREFUESD;
            parent.owner.activity.stateView.setText(refusedText);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_TRANSPORT) {
            // A transport error changes only the status text; callingState keeps whatever value it
            // had.
            parent.owner.activity.stateView.setText(failedText);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_INAVAILABLE) {
            parent.owner.activity.callingState = CallActivity.CallingState.OFFLINE;
            parent.owner.activity.stateView.setText(offlineText);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_BUSY) {
            parent.owner.activity.callingState = CallActivity.CallingState.BUSY;
            parent.owner.activity.stateView.setText(busyText);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_NORESPONSE) {
            parent.owner.activity.callingState = CallActivity.CallingState.NORESPONSE;
            parent.owner.activity.stateView.setText(noResponseText);
        } else if (parent.owner.activity.answered) {
            parent.owner.activity.callingState = CallActivity.CallingState.NORMAL;
            // While hangingUp is set, the status text is left unchanged, so the
            // other-party-hung-up message appears only when hangingUp is false.
            if (!parent.owner.activity.hangingUp) {
                parent.owner.activity.stateView.setText(otherHangUpText);
            }
        } else if (parent.owner.activity.comingCall) {
            parent.owner.activity.callingState = CallActivity.CallingState.UNANSWERED;
            parent.owner.activity.stateView.setText(unansweredText);
        } else if (parent.owner.activity.callingState != CallActivity.CallingState.NORMAL) {
            parent.owner.activity.callingState = CallActivity.CallingState.CANCED;
            parent.owner.activity.stateView.setText(cancelledText);
        } else {
            parent.owner.activity.stateView.setText(hangUpText);
        }
        scheduleFinish();
    }
}
