/*
 * Background thread that loads a url into a VideoPlayer's MediaPlayer and starts it. It checks
 * every 10 ms until surfaceCreated has built the player. It then stops any current playback,
 * resets, sets the source, prepares synchronously and starts. An argument, state, I/O or
 * null-pointer error ends the loop without a retry.
 */
package com.galledex.utils;

import java.io.IOException;

class VideoPrepareThread extends Thread {

	final VideoPlayer videoPlayer;

	final String url;


	VideoPrepareThread(VideoPlayer videoPlayer, String url) {
		this.videoPlayer = videoPlayer;
		this.url = url;
	}

	@Override
	public void run() {
		
		int tag = 1;
		
		// tag is the loop flag: 1 keeps waiting, and 0 ends the thread after success or an error.
		while (tag != 0) {
			try {
				if (videoPlayer.player != null) {
					if (videoPlayer.player.isPlaying()) {
						videoPlayer.player.stop();
					}
					videoPlayer.player.reset();
					videoPlayer.player.setDataSource(url);
					videoPlayer.player.prepare(); // 准备
					videoPlayer.player.start(); // 播放
					tag = 0;
				} else {
					// 等待surface创建播放器
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						
					}
				}
			} catch (IllegalArgumentException e) {
			
				e.printStackTrace();
				tag = 0;
			} catch (IllegalStateException e) {
				
				e.printStackTrace();
				tag = 0;
			} catch (IOException e) {					
				e.printStackTrace();
				tag = 0;
			} catch (NullPointerException e) {
				// player was released on another thread; nothing left to play
				tag = 0;
			}
		}
	}
}
