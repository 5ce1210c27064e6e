/*
 * Built by the activity's CountdownTask and reaching ExerciseActivity through it. It resets the
 * play button, appends the ended text to the title, and shows a summary dialog. The dialog copies
 * the current g, impact and strength counts and picks a praise text and image from maxStrength; it
 * closes through WorkoutDialogButtonListener or a touch outside.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

class WorkoutFinishTask implements Runnable {
	final ExerciseActivity.CountdownTask wrapper;

	WorkoutFinishTask(ExerciseActivity.CountdownTask wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void run() {
		wrapper.activity.timeButton.setImageResource(R.mipmap.main_screen_play);
		wrapper.activity.titleText.setText(wrapper.activity.title + wrapper.activity.resources.getString(R.string.ended));

		LayoutInflater inflater = LayoutInflater.from(wrapper.activity);
		View dialogWorkout = inflater.inflate(R.layout.dialog_workout, null);

		TextView gNumText = (TextView) dialogWorkout.findViewById(R.id.dialog_workout_tv_gNum);
		TextView impactNumText = (TextView) dialogWorkout.findViewById(R.id.dialog_workout_tv_impactNum);
		TextView strengthNumText = (TextView) dialogWorkout.findViewById(R.id.dialog_workout_tv_strengthNum);
		// The values are copied as text at this moment; later changes to the activity's views do
		// not update the dialog.
		gNumText.setText(wrapper.activity.gNumText.getText());
		impactNumText.setText(wrapper.activity.impactNumText.getText());
		strengthNumText.setText(wrapper.activity.strengthNumText.getText());

		ImageView praiseView = (ImageView) dialogWorkout.findViewById(R.id.dialog_workout_iv_praise);
		TextView praiseText = (TextView) dialogWorkout.findViewById(R.id.dialog_workout_tv_praise);

		// 根据强度选择语言
		int range = wrapper.activity.maxStrength / 200 + 1;
		// Each band is 200 wide: maxStrength 0-199 gives 1, 450 gives 450/200+1 = 3, and 999 gives
		// 5; any value outside these bands falls to the default, which shows the first praise.
		switch (range) {
		case 1:
			praiseText.setText(wrapper.activity.resources.getString(R.string.praise_language_1));
			praiseView.setImageResource(R.mipmap.praise1);
			break;

		case 2:
			praiseText.setText(wrapper.activity.resources.getString(R.string.praise_language_2));
			praiseView.setImageResource(R.mipmap.praise2);
			break;

		case 3:
			praiseText.setText(wrapper.activity.resources.getString(R.string.praise_language_3));
			praiseView.setImageResource(R.mipmap.praise3);
			break;

		case 4:
			praiseText.setText(wrapper.activity.resources.getString(R.string.praise_language_4));
			praiseView.setImageResource(R.mipmap.praise4);
			break;

		case 5:
			praiseText.setText(wrapper.activity.resources.getString(R.string.praise_language_5));
			praiseView.setImageResource(R.mipmap.praise5);
			break;

		default:
			// 一般不可能出现此情况
			praiseText.setText(wrapper.activity.resources.getString(R.string.praise_language_1));
			praiseView.setImageResource(R.mipmap.praise1);
			break;
		}

		Dialog workoutDialog = new Dialog(wrapper.activity);
		View dialogButton = dialogWorkout.findViewById(R.id.dialog_workout_btn);
		dialogButton.setOnClickListener(new WorkoutDialogButtonListener(this, workoutDialog));

		// requestWindowFeature must run before setContentView, otherwise Android throws an
		// AndroidRuntimeException.
		workoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		workoutDialog.setContentView(dialogWorkout);
		workoutDialog.setCanceledOnTouchOutside(true);
		// A BitmapDrawable with no bitmap draws nothing, so only the inflated layout shows, with
		// no default dialog frame behind it.
		workoutDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
		workoutDialog.show();
	}
}
