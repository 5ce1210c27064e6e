package com.galledex.hackbuteer.hackbuteer.fell.utils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.galledex.hackbuteer.R;

public class PlayMusicWidget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// One RemoteViews carries all button bindings and is applied to every widget id.
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.play_music_widget);

		Intent intent1 = new Intent("YYYYYYYYYYY");
		// All four PendingIntents use request code 0; their different actions keep them distinct,
		// so each button sends its own broadcast.
		PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context,0,intent1,0);
		remoteViews.setOnClickPendingIntent(R.id.ib_widget_next, pendingIntent1);


		Intent intent0 = new Intent("XXXXXXXXXX");
		PendingIntent pendingIntent0 = PendingIntent.getBroadcast(context,0,intent0,0);
		remoteViews.setOnClickPendingIntent(R.id.ib_widget_previous, pendingIntent0);


		Intent intent = new Intent("tarena.intent.action.PLAY_BUTTON_CLICK");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,0,intent,0);
		remoteViews.setOnClickPendingIntent(R.id.ib_widget_play, pendingIntent);

		// This is sent as a broadcast, not used to start an activity.
		Intent intent2 = new Intent("android.intent.action.MAIN");
		PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context,0,intent2,0);
		remoteViews.setOnClickPendingIntent(R.id.iv_widget_image, pendingIntent2);

		// The update covers every id passed in, so all instances get the same bindings.
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

}
