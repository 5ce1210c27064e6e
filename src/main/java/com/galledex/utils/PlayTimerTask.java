/*
 * A Timer callback that ModeController schedules every 4000 ms. It reads and writes the
 * controller's package-private fields directly: it first advances a pending random bomb and fires
 * it, then steps the current index according to the play mode.
 */
package com.galledex.utils;

import java.util.Random;
import java.util.TimerTask;

class PlayTimerTask extends TimerTask {
	final ModeController controller;

	PlayTimerTask(ModeController controller1) {
		super();
		controller = controller1;

	}
	@Override
	public void run() {
		AppLogger.info("PlayMassageController", "ardis...4秒执行一次按摩任务");
		if (controller.bombScheduled) {
			// The clock grows by 4 each tick; example: a delay of 10 reaches 4, 8, then 12 and
			// fires on the third tick.
			controller.randomBombClock += 4;
			AppLogger.info("PlayMassageController", "ardis.....mRandomBombTime=" + controller.randomBombTime + " mRandomBombDelay=" + controller.randomBombDelay + " mRandomBombClock=" + controller.randomBombClock);
			if (controller.randomBombClock >= controller.randomBombDelay) {
				if (controller.playListener != null) {
					controller.playListener.onRandomBombTriggered();
				}
				controller.randomBombClock = 0;
				controller.bombScheduled = false;
				controller.replayPending = true;
				// Returning skips the mode step for this tick; replayPending makes single-loop
				// mode announce a replay on a later tick.
				return;
			}
			AppLogger.info("PlayMassageController", "ardis...有定时炸弹，但还没有满足条件，mRandomBombDelay="
							+ controller.randomBombDelay
							+ " mRandomBombDelay=" + controller.randomBombClock);
		}
		// Sequential mode and unknown modes fall to default and change nothing.
		switch (controller.playMode) {

		default:
			break;

		case ModeController.MODE_SINGLE_LOOP: // 单曲循环
			AppLogger.info("PlayMassageController", "ardis....单曲循环");
			if (controller.replayPending && controller.playListener != null) {
				controller.playListener.onTrackChanged(controller.currentIndex,
						controller.previousIndex);
				controller.replayPending = false;
			}

			break;

		case ModeController.MODE_LIST_LOOP: // 列表循环
			controller.currentIndex++;
			// The index wraps at ITEM_COUNT, so 11 becomes 12 and then 0.
			controller.currentIndex = controller.currentIndex != ModeController.ITEM_COUNT ? controller.currentIndex
					: 0;
			if (controller.playListener != null)
				controller.playListener.onTrackChanged(controller.currentIndex,
						controller.previousIndex);
			// The previous index is updated only after notifying, so the listener receives the new
			// index and the old one.
			controller.previousIndex = controller.currentIndex;
			break;

		case ModeController.MODE_RANDOM: // 随机循环

			Random random = new Random();
			// The random pick is in the range 0 to 11 and may repeat the current index.
			controller.currentIndex = random
					.nextInt(ModeController.ITEM_COUNT);
			if (controller.playListener != null)
				controller.playListener.onTrackChanged(controller.currentIndex,
						controller.previousIndex);
			controller.previousIndex = controller.currentIndex;
			break;
		}
	}
}
