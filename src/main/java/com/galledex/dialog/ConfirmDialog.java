/*
 * Two-button message dialog whose views are built in onCreate from alert_dialog, using texts fixed
 * at construction. Either button dismisses the dialog and then notifies the two optional
 * listeners: the choice listener for both buttons, then the confirm listener for OK only. A null
 * title hides the title view, and null button texts keep the layout's own labels.
 */
package com.galledex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

/**
 * Message dialog with a cancel and an OK button. The choice listener hears 1 for cancel and 2 for
 * OK; the confirm listener hears OK only. Title and button texts are optional.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

	public interface ChoiceListener {
		void onChoiceSelected(int which);
	}

	public interface IConfirmDialog {
		void onConfirm(View view);
	}

	private final String message;
	private final String title;
	private final String cancelText;
	private final String okText;
	/**
	 * Both listeners are optional and can be set together; the buttons close the dialog even when
	 * neither is set.
	 */
	private ChoiceListener choiceListener;
	private IConfirmDialog confirmListener;

	public ConfirmDialog(Context context, int theme, String message) {
		// Short form with a message only, so the title is hidden and both buttons keep the
		// layout's labels.
		this(context, theme, message, null, null, null);
	}

	public ConfirmDialog(Context context, int theme, String message, String title,
			String cancelText, String okText) {
		// The theme goes straight to Dialog, so the caller chooses the style.
		super(context, theme);
		this.message = message;
		this.title = title;
		this.cancelText = cancelText;
		this.okText = okText;
	}

	public void setChoiceListener(ChoiceListener listener) {
		choiceListener = listener;
	}

	public void setConfirmListener(IConfirmDialog listener) {
		confirmListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		((TextView) findViewById(R.id.alert_message)).setText(message);
		TextView titleView = (TextView) findViewById(R.id.title);
		if (title == null) {
			// GONE also frees the title's space, so the message sits at the top.
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(title);
		}
		TextView cancel = (TextView) findViewById(R.id.btn_cancel);
		TextView ok = (TextView) findViewById(R.id.confirm);
		if (cancelText != null) {
			cancel.setText(cancelText);
		}
		if (okText != null) {
			ok.setText(okText);
		}
		cancel.setOnClickListener(this);
		ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// Any view other than confirm counts as cancel; only btn_cancel and confirm are given this
		// listener.
		boolean isOk = v.getId() == R.id.confirm;
		if (choiceListener != null) {
			// Example: pressing OK with both listeners set calls onChoiceSelected(2) and then
			// onConfirm with the OK view.
			choiceListener.onChoiceSelected(isOk ? 2 : 1);
		}
		// Cancel reaches only the choice listener, with 1.
		if (isOk && confirmListener != null) {
			confirmListener.onConfirm(v);
		}
	}
}
