/*
 * Plays a one-second rocket launch: the rocket rises past the top of the screen, its flame and a
 * cloud start partway through, and both then fade out over another second. computeTimings must run
 * before the animate methods, because they read screenHeight and the delays it sets. Each delay is
 * the share of totalDuration that a fixed dp distance takes of the rocket's travel, screenHeight -
 * 20dp + 114dp.
 */
package com.galledex.hackbuteer.hackbuteer.massage.orgasm;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.R;

public class OrgasmActivity extends BaseActivity {
	private ImageView rocketView = null, // 火箭
			wakeView = null, // 火箭尾部火焰
			cloudView = null; // 云

	private float totalDuration = 1000.0f, // 总时间
            wakeDelay = 0.0f, // 火焰开始显示时间
            riseDuration = 0.0f, // 火箭升起时间
            cloudDelay = 0.0f; // 火箭到达云层开始高潮时间

	private int screenHeight = 0; // 屏幕高度

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hb_activity_massage_orgasm_rocket);
		
		initViews();
		computeTimings();
		animateRocket();
		animateWake();
		animateCloud();
		fadeOut();
	}


    /**
     * Converts dp to pixels with the screen density; at density 3, 20dp is 60px.
     */
    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
	
	private void initViews() {
		rocketView = (ImageView) findViewById(R.id.hb_activity_massage_orgasm_rocket_rocket);
		wakeView = (ImageView) findViewById(R.id.hb_activity_massage_orgasm_rocket_wake);
		cloudView = (ImageView) findViewById(R.id.hb_activity_massage_orgasm_rocket_cloud);
	}
	
	/**
	 * 计算时间
	 */
	private void computeTimings() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

		screenHeight = dm.heightPixels;

		// At 1920px high and density 3, the travel is 1920 - 60 + 342 = 2202px, so the flame waits
		// 222 / 2202 × 1000 ≈ 101 ms.
		wakeDelay = (dpToPx(74) / (screenHeight - dpToPx(20) + dpToPx(114))) * totalDuration;
		// The share of the travel left after 427dp; in the same example this is (2202 - 1281) /
		// 2202 × 1000 ≈ 418 ms, and it turns negative once the travel is under 427dp.
		riseDuration = (((float) screenHeight - dpToPx(20) + dpToPx(114) - dpToPx(427)) / ((float) screenHeight - dpToPx(20) + dpToPx(114))) * totalDuration;
		// cloudDelay is also a part of the same distance; animateCloud uses riseDuration -
		// cloudDelay as its length, held at zero where that goes negative on very short screens.
		cloudDelay = (dpToPx(184) / ((float) screenHeight - dpToPx(20) + dpToPx(114))) * totalDuration;
	}
	
	/**
	 * 火箭主体动画
	 */
	private void animateRocket() {
		// 火箭
		ObjectAnimator aniRocket = ObjectAnimator.ofFloat(rocketView, "translationY", 0,
                -(screenHeight - dpToPx(20) + dpToPx(114)));
		aniRocket.setDuration((int) totalDuration);
		aniRocket.start();
	}
	
	/**
	 * 火箭尾部火焰动画
	 */
	private void animateWake() {
		// 火箭尾部火焰
		ObjectAnimator aniWake = ObjectAnimator.ofFloat(wakeView, "translationY", 0, -(screenHeight - dpToPx(447)));
		// The flame starts after wakeDelay and rises screenHeight - 447dp; a negative riseDuration
		// is clamped to zero, so the flame jumps straight to its end.
		aniWake.setStartDelay((long) wakeDelay);
		aniWake.setDuration((long) Math.max(0.0f, riseDuration));
		aniWake.start();
	}
	
	/**
	 * 云动画
	 */
	private void animateCloud() {
		// 云
		ObjectAnimator aniCloud = ObjectAnimator.ofFloat(cloudView, "translationY", screenHeight, -dpToPx(130));
		// The cloud enters from one screen height below its laid-out place and ends 130dp above
		// it.
		aniCloud.setStartDelay((long) cloudDelay);
		aniCloud.setDuration((long) Math.max(0.0f, riseDuration - cloudDelay));
		aniCloud.start();
	}
	
	/**
	 * 淡出动画
	 */
	private void fadeOut() {
		// 火箭尾部火焰
		ObjectAnimator fadeOutOne = ObjectAnimator.ofFloat(wakeView, "alpha", 1, 0);
		// Both fades wait totalDuration, so they begin just as the rocket animation ends.
		fadeOutOne.setStartDelay((long) totalDuration);
		fadeOutOne.setDuration((long) totalDuration);
		fadeOutOne.start();

		// 云
		ObjectAnimator fadeOutTwo = ObjectAnimator.ofFloat(cloudView, "alpha", 1, 0);
		fadeOutTwo.setStartDelay((long) totalDuration);
		fadeOutTwo.setDuration((long) totalDuration);
		fadeOutTwo.start();
		// The listener, given this activity, is attached only to the cloud fade, which starts and
		// ends at the same times as the flame fade.
		fadeOutTwo.addListener(new RocketAnimListener(this));
	}
}
