/*
 * On each timer tick, averages the device samples collected since the previous tick and picks one
 * of five intensity bands. It then seeks the player to the start of a random point in that band's
 * list. The band lists come from the owning PointTimerTask, and the samples and player from the
 * shared ShakeMusicPlayer. The sample list is cleared on each tick, so the next average covers
 * only new data. In random mode the average is ignored and only the highest band is used.
 */
package com.galledex.utils;

import android.util.Log;

import java.util.Random;

/**
 * 根据设备数据跳转到对应描点的runnable
 */
class PointSeekRunnable implements Runnable {
	private final PointTimerTask task;

	PointSeekRunnable(PointTimerTask pointTimerTask) {
		task = pointTimerTask;
	}

	@Override
	public void run() {
		// stop() nulls the player, and a tick already posted to the UI thread can still run after
		// that; this check makes such a tick a no-op.
		if (task.owner.player != null) {
			Random random = new Random();

			// 按2秒内设备数据的平均值选择档位，随机跳到该档位的一个描点
			switch (task.owner.deviceId) {
				// These ids read rawSamples (see onDataReceived); id 16 uses scaledSamples, and
				// any other id goes to default and never seeks.
				case 1:
				case 4:
				case 5:
				case 10:
				case 11:
				case 12:
				case 13:
					// Samples are absolute values, so the average falls into five bands 51 wide:
					// [0,51), [51,102), [102,153), [153,204), [204,255]. For example, samples 100,
					// 110 and 150 give 120.0, which lands in the third band and uses midPoints.
					int length = task.owner.rawSamples.size();
					int sumzhenting = 0;
					for (int i = 0; i < length; ++i)
						sumzhenting += task.owner.rawSamples.get(i);
					// Cleared before any band check, so samples are discarded even when the chosen
					// band has no points or random mode is on.
					task.owner.rawSamples.clear();
					// With no samples, 0f/0 gives NaN, every range comparison below is false and
					// no seek happens; an average above 255 also matches no band.
					float averagezhenting = (float) sumzhenting / length;
					// Random mode always picks from highPoints whatever the average, and skips
					// logging.
					if(task.owner.isRandom) {
						if (task.highPoints.size() != 0) {
							int j = random.nextInt(task.highPoints.size());
							// Point starts are in seconds and seekTo takes milliseconds, so a
							// start of 12 seeks to 12000.
							int startSecond = task.highPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
						}
						break;
					}
					if (averagezhenting < 51) { // 处于"低"强度
						// An empty band list leaves the position unchanged; the size check also
						// keeps Random.nextInt from getting a zero bound, which it rejects.
						if (task.lowPoints.size() == 0) {

						} else {
							int j = random.nextInt(task.lowPoints.size());
							int startSecond = task.lowPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
							AppLogger.writeToFile("i", "有陀螺仪、Gensor的产品" + "\n2秒内设备返回数据条数:" + length + "\n 数据平均值:" + averagezhenting + "\n 播放前戏 " + "\n描点:(" + task.lowPoints.get(j).getStart() + "," + task.lowPoints.get(j).getEnd() + ")");
						}
					} else if (averagezhenting >= 51 && averagezhenting < 102) {
						if (task.midLowPoints.size() == 0) {

						} else {
							int j = random.nextInt(task.midLowPoints.size());
							int startSecond = task.midLowPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
							AppLogger.writeToFile("i", "有陀螺仪、Gensor的产品," + "\n2秒内设备返回数据条数:" + length + " " + "\n数据平均值:" + averagezhenting + " " + "\n播放起 伏描点:(" + task.midLowPoints.get(j).getStart() + "," + task.midLowPoints.get(j).getEnd() + ")");
						}
					} else if (averagezhenting >= 102 && averagezhenting < 153) {
						if (task.midPoints.size() == 0) {

						} else {
							int j = random.nextInt(task.midPoints.size());
							int startSecond = task.midPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
							AppLogger.writeToFile("i", "有陀螺仪、Gensor的产品" + "\n,2秒内设备返回数据条数:" + length + " " + "\n数据平均值:" + averagezhenting + " " + "\n播放高潮  \n描点:(" + task.midPoints.get(j).getStart() + "," + task.midPoints.get(j).getEnd() + ")");
						}
					} else if (averagezhenting >= 153 && averagezhenting < 204) {
						if (task.midHighPoints.size() == 0) {

						} else {
							int j = random.nextInt(task.midHighPoints.size());
							Log.e("结束时间描点", "=========" + task.midHighPoints.get(j).toString());
							int startSecond = task.midHighPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
							AppLogger.writeToFile("i", "有陀螺仪、Gensor的产品," + "\n2秒内设备返回数据条数:" + length + "\n 数据平均值:" + averagezhenting + " " + "\n播放结束 \n描点:(" + task.midHighPoints.get(j).getStart() + "," + task.midHighPoints.get(j).getEnd() + ")");
						}
					} else if (averagezhenting >= 204 && averagezhenting <= 255) {
						if (task.highPoints.size() == 0) {

						} else {
							int j = random.nextInt(task.highPoints.size());
							int startSecond = task.highPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
							AppLogger.writeToFile("i", "有陀螺仪、Gensor的产品,\n2秒内设备返回数据条数:" + length + " \n数据平均值:" + averagezhenting + " \n播放临时 \n描点:(" + task.highPoints.get(j).getStart() + "," + task.highPoints.get(j).getEnd() + ")");
						}
					}
					break;
				// onDataReceived caps these values at 999, so here the five bands are each 200
				// wide, up to 1000.
				case 16:
					// Example: samples 150, 350 and 520 sum to 1020 and average 340.0, which falls
					// in [200,400) and seeks into midLowPoints.
					int lengths = task.owner.scaledSamples.size();
					int sum2 = 0;
					for (int i = 0; i < lengths; ++i) {
						sum2 += task.owner.scaledSamples.get(i);
					}
					task.owner.scaledSamples.clear();
					AppLogger.debug("PlayMassageMusic", "jorin....sum=" + sum2);
					// An empty list again gives NaN and no seek.
					float average = (float) sum2 / lengths;
					// As above, random mode seeks only into highPoints.
					if(task.owner.isRandom) {
						if (task.highPoints.size() != 0) {
							int j = random.nextInt(task.highPoints.size());
							int startSecond = task.highPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
						}
						break;
					}
					if (average < 200) { // 处于"低"强度
						if (task.lowPoints.size() == 0) {

						} else {
							int j = random.nextInt(task.lowPoints.size());
							int startSecond = task.lowPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
							AppLogger.writeToFile("i", "啪啪和金枪鱼的产品,\n2秒内设备返回数据条数:" + lengths + " \n数据平均值:" + average + " \n播放前戏\n描点:(" + task.lowPoints.get(j).getStart() + "," + task.lowPoints.get(j).getEnd() + ")");
						}
					} else if (average >= 200 && average < 400) {
						if (task.midLowPoints.size() == 0) {

						} else {
							int j = random.nextInt(task.midLowPoints.size());
							int startSecond = task.midLowPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
							AppLogger.writeToFile("i", "啪啪和金枪鱼的产品," + "\n2秒内设备返回数据条数:" + lengths + " \n数据平均值:" + average + " " + "\n播放起伏\n描点:(" + task.midLowPoints.get(j).getStart() + "," + task.midLowPoints.get(j).getEnd() + ")");
						}
					} else if (average >= 400 && average < 600) {
						if (task.midPoints.size() == 0) {

						} else {
							int j = random.nextInt(task.midPoints.size());
							int startSecond = task.midPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
							AppLogger.writeToFile("i", "啪啪和金枪鱼的产品," + "\n2秒内设备返回数据条数:" + lengths + " \n数据平均值:" + average + " " + "\n播放高潮\n描点:(" + task.midPoints.get(j).getStart() + "," + task.midPoints.get(j).getEnd() + ")");
						}
					} else if (average >= 600 && average < 800) {
						if (task.midHighPoints.size() == 0) {

						} else {
							int j = random.nextInt(task.midHighPoints.size());
							int startSecond = task.midHighPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
							AppLogger.writeToFile("i", "啪啪和金枪鱼的产品,\n2秒内设备返回数据条数:" + lengths + " \n数据平均值:" + average + "\n 播放结束\n描点:(" + task.midHighPoints.get(j).getStart() + "," + task.midHighPoints.get(j).getEnd() + ")");
						}
					} else if (average >= 800 && average <= 1000) {
						if (task.highPoints.size() == 0) {

						} else {
							int j = random.nextInt(task.highPoints.size());
							int startSecond = task.highPoints.get(j).getStart() * 1000;
							task.owner.player.seekTo(startSecond);
							AppLogger.writeToFile("i", "啪啪和金枪鱼的产品,\n2秒内设备返回数据条数:" + lengths + " \n数据平均值:" + average + " \n播放临时\n描点:(" + task.highPoints.get(j).getStart() + "," + task.highPoints.get(j).getEnd() + ")");
						}
					}
					
					break;
				// Other ids neither read nor clear any sample list.
				default:
					break;
			}
		}
	}
}
