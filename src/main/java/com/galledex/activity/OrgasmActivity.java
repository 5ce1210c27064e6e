/*
 * Plays a one-second rocket launch in which the rocket image rises off the top of the screen. The
 * wake and cloud images follow with delays scaled to the rocket's travel, and then both fade out
 * over another second. onCreate must call initAnimationTimes before the start methods, because
 * those methods read screenHeight and the delays it sets. The four animations then run side by
 * side, each from its own start delay.
 */
package com.galledex.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.galledex.hackbuteer.R;

public class OrgasmActivity extends SwipeBackActivity {
    private ImageView rocketView = null;
    private ImageView wakeView;
    private ImageView cloudView;

    /**
     * 动画总时间
     */
    private float totalDuration = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_activity_massage_orgasm_rocket);

        initViews();
        initAnimationTimes();

        startRocketAnimation();
        startWakeAnimation();
        startCloudAnimation();
        startFadeAnimation();

    }

    /**
     * Screen height in pixels, set by initAnimationTimes.
     */
    private int screenHeight = 0;

    private void initViews() {
        rocketView = (ImageView) findViewById(R.id.hb_activity_massage_orgasm_rocket_rocket);
        wakeView = (ImageView) findViewById(R.id.hb_activity_massage_orgasm_rocket_wake);
        cloudView = (ImageView) findViewById(R.id.hb_activity_massage_orgasm_rocket_cloud);
    }

    private float wakeEndTime = 0;
    private float wakeDelay = 0;
    private float cloudDelay = 0;

    /**
     * Each value is a distance divided by the rocket's travel D = screen height - 20dp + 114dp,
     * times totalDuration. Density cancels in the ratio, so for a screen 639dp tall D is 733dp:
     * wakeDelay = 74/733 × 1000 ≈ 101ms, wakeEndTime = 306/733 × 1000 ≈ 418ms and cloudDelay =
     * 184/733 × 1000 ≈ 251ms.
     */
    private void initAnimationTimes() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;

        //尾气动画开始的延迟，按火箭移动距离的比例计算
        wakeDelay = dpToPx(74) / (screenHeight - dpToPx(20) + dpToPx(114)) * totalDuration;
        //尾气动画的时长，按火箭移动距离的比例计算
        wakeEndTime = (screenHeight - dpToPx(20) + dpToPx(114) - dpToPx(427)) / (screenHeight - dpToPx(20) + dpToPx(114)) * totalDuration;
        //云朵动画开始的延迟，按火箭移动距离的比例计算
        cloudDelay = dpToPx(184) / (screenHeight - dpToPx(20) + dpToPx(114)) * totalDuration;
    }

    private void startRocketAnimation() {
        // Moves the rocket up by the full travel D within totalDuration.
        ObjectAnimator animatorRocket = ObjectAnimator.ofFloat(rocketView, "translationY", 0, -(screenHeight - dpToPx(20) + dpToPx(114)));
        animatorRocket.setDuration((int) totalDuration);
        animatorRocket.start();
    }

    private void startWakeAnimation() {
        // The wake rises by screen height - 447dp. Its duration is held at zero or more because
        // wakeEndTime goes negative when D is under 427dp, that is on screens under 333dp.
        ObjectAnimator animatorWake = ObjectAnimator.ofFloat(wakeView, "translationY", 0, -(screenHeight - dpToPx(447)));
        animatorWake.setStartDelay((long) wakeDelay);
        animatorWake.setDuration((long) Math.max(0f, wakeEndTime));
        animatorWake.start();
    }

    private void startCloudAnimation() {
        // The cloud starts one screen height below its layout position and ends 130dp above it.
        ObjectAnimator animatorCloud = ObjectAnimator.ofFloat(cloudView, "translationY", screenHeight, -dpToPx(130));
        animatorCloud.setStartDelay((long) cloudDelay);
        // Ends the cloud when the wake ends, at about 418ms. The duration is kept at zero or more,
        // since wakeEndTime < cloudDelay whenever screenHeight is below 20 + 427 + 184 - 114 =
        // 517dp. With the example numbers the duration is about 167ms.
        animatorCloud.setDuration((long) Math.max(0f, wakeEndTime - cloudDelay));
        animatorCloud.start();
    }

    private void startFadeAnimation() {
        ObjectAnimator animatorWake = ObjectAnimator.ofFloat(wakeView, "alpha", 1f, 0f);
        // Both fades begin at 1000ms, when the rocket's move ends, and finish at 2000ms.
        animatorWake.setStartDelay((long) totalDuration);
        animatorWake.setDuration((long) totalDuration);
        animatorWake.start();

        ObjectAnimator animatorCloud = ObjectAnimator.ofFloat(cloudView, "alpha", 1f, 0f);
        animatorCloud.setStartDelay((long) totalDuration);
        animatorCloud.setDuration((long) totalDuration);
        animatorCloud.start();
        // The listener is attached only to the cloud fade, so it receives that animator's events
        // alone.
        animatorCloud.addListener(new OrgasmAnimatorListener(this));
    }

    /**
     * dp转px
     */
    private float dpToPx(int i) {
        // applyDimension multiplies the dp value by the display density, so at density 3, 74dp
        // gives 222px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, getResources().getDisplayMetrics());
    }
}
