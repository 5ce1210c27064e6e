/*
 * A home-screen widget that drives PlayerService with previous, play/pause and next buttons and
 * opens the app from its image. onUpdate binds each button to a broadcast with its own action, and
 * onReceive handles those broadcasts. It loads the song list, moves the static position and
 * playState, and starts PlayerService with a MSG code, the song URL and its position. The static
 * fields last only as long as the process, so a fresh process starts at song 0 in the not-played
 * state.
 */
package com.galledex.hackbuteer.hackbuteer.fell.utils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.galledex.beans.Mp3Info;
import com.galledex.databese.Mp3Dao;
import com.galledex.hackbuteer.R;
import com.galledex.service.PlayerService;
import com.galledex.utils.PlayerActions;

import java.util.List;

public class PlayMusicWidget extends AppWidgetProvider {

	/** The song of the music list that the widget plays, and its state: 0 not played, 1 playing, 2 paused. */
	private static int position, playState;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.play_music_widget);

		Intent intent1 = new Intent(PlayerActions.PLACEHOLDER_TWO);
		// All three broadcast PendingIntents use request code 0, but their actions differ, so they
		// stay distinct.
		PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context,0,intent1,0);
		remoteViews.setOnClickPendingIntent(R.id.ib_widget_next, pendingIntent1);


		Intent intent0 = new Intent(PlayerActions.PLACEHOLDER_ONE);
		PendingIntent pendingIntent0 = PendingIntent.getBroadcast(context,0,intent0,0);
		remoteViews.setOnClickPendingIntent(R.id.ib_widget_previous, pendingIntent0);


		Intent intent = new Intent(PlayerActions.ACTION_PLAY_BUTTON_CLICK);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,0,intent,0);
		remoteViews.setOnClickPendingIntent(R.id.ib_widget_play, pendingIntent);

		// The image opens the app.
		Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The image opens the app through the package manager's launch intent for this package.
		PendingIntent pendingIntent2 = PendingIntent.getActivity(context,0,intent2,0);
		remoteViews.setOnClickPendingIntent(R.id.iv_widget_image, pendingIntent2);

		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	/**
	 * Previous and next play the neighbouring song of the music list; play plays the song, then
	 * pauses and resumes it. Each starts PlayerService with its MSG code.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// super routes standard widget broadcasts such as updates to onUpdate; their actions match
		// no branch below, so the method returns.
		super.onReceive(context, intent);
		List<Mp3Info> songs = Mp3Dao.getMp3Infos(context);
		String action = intent.getAction();
		int msg;
		// With no songs nothing is sent, which also rules out a modulo by zero below.
		if (songs.isEmpty()) {
			return;
		} else if (PlayerActions.PLACEHOLDER_ONE.equals(action)) {
			msg = 5;
			// Steps back with wraparound: with 5 songs, position 0 gives (0 + 5 - 1) % 5 = 4.
			position = (position + songs.size() - 1) % songs.size();
		} else if (PlayerActions.PLACEHOLDER_TWO.equals(action)) {
			msg = 6;
			// With 5 songs, position 4 gives (4 + 1) % 5 = 0.
			position = (position + 1) % songs.size();
		} else if (PlayerActions.ACTION_PLAY_BUTTON_CLICK.equals(action)) {
			// Not played sends 1, playing sends 2 to pause, and paused sends 4 to resume.
			msg = playState == 0 ? 1 : playState == 1 ? 2 : 4;
		} else {
			return;
		}
		// Only a pause leaves state 2; codes 1, 4, 5 and 6 all set the playing state 1.
		playState = msg == 2 ? 2 : 1;
		// Previous and next already stay in range, so this matters for play after the list shrank:
		// with 3 songs and position 4, song 2 is used.
		position = Math.min(position, songs.size() - 1);
		context.startService(new Intent(context, PlayerService.class).putExtra("MSG", msg)
				.putExtra("url", songs.get(position).getUrl()).putExtra("listPosition", position));
	}

}
