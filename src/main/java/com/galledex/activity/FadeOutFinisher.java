/*
 * Last step of ending a call, posted by CallErrorHandler. It sets call state 1 on the activity,
 * starts an 800 ms fade of the root layout from opaque to transparent, and finishes the activity.
 */
package com.galledex.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeOutFinisher implements Runnable {
    final CallErrorHandler parent;

    FadeOutFinisher(CallErrorHandler errorHandler) {
        parent = errorHandler;
    }

    @Override
    public void run() {
        parent.call.owner.activity.setCallState(1);
        Animation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(800L);
        parent.call.owner.activity.rootLayout.startAnimation(animation);
        parent.call.owner.activity.finish();
    }
}
