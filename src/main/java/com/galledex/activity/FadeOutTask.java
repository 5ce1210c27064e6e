package com.galledex.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.galledex.hackbuteer.R;

/**
 * Final step of ending a call: leaves the voice call's record in the chat, fades the root layout
 * and closes the activity.
 */
class FadeOutTask implements Runnable {
    final CallEndTask parent;

    FadeOutTask(CallEndTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.owner.activity.setCallState(0);
        Animation anim = new AlphaAnimation(1.0F, 0.0F);
        anim.setDuration(800L);
        parent.parent.owner.activity.findViewById(R.id.root_layout).startAnimation(anim);
        // finish() is called right after the 800 ms fade starts, so the fade only shows while the
        // closing transition runs.
        parent.parent.owner.activity.finish();
    }
}
