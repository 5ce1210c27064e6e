/*
 * Dialog built from a layout the caller supplies. The layout must contain the time list and the
 * cancel view; the list shows the massage_bomb_dialog_items strings through a single-text item
 * layout. A tap on an item or on cancel dismisses the dialog first and then reports to the
 * listener.
 */
package com.galledex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galledex.hackbuteer.R;

/**
 * Lets the user pick a bomb time from the massage_bomb_dialog_items list. The listener hears the
 * picked position, or -1 when the cancel button is pressed.
 */
public class BombDialog extends Dialog implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	public interface BombItemListener {
		/**
		 * The position equals the string array index, because the adapter shows the array
		 * unchanged and in order.
		 */
		void onBombItemClick(int position);
	}

	/**
	 * Optional; while it is null, taps only close the dialog.
	 */
	private BombItemListener listener;

	/**
	 * The layout must hold massage_bomb_dialog_view_time_list and massage_bomb_dialog_view_cancel;
	 * otherwise findViewById returns null and the constructor throws.
	 */
	public BombDialog(Context context, int layout) {
		super(context, R.style.massage_bomb_dialog_style);
		setContentView(layout);
		ListView list = (ListView) findViewById(R.id.massage_bomb_dialog_view_time_list);
		list.setAdapter(new ArrayAdapter<String>(context, R.layout.massage_bomb_dialog_view_item,
				R.id.massage_bomb_dialog_view_item_text,
				context.getResources().getStringArray(R.array.massage_bomb_dialog_items)));
		list.setOnItemClickListener(this);
		findViewById(R.id.massage_bomb_dialog_view_cancel).setOnClickListener(this);
	}

	public void setBombItemListener(BombItemListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The dialog is dismissed before the listener runs, so the listener sees it already
		// closing.
		dismiss();
		if (listener != null) {
			listener.onBombItemClick(position);
		}
	}

	@Override
	public void onClick(View v) {
		// Cancel follows the same order as an item tap: dismiss first, then report -1.
		dismiss();
		if (listener != null) {
			listener.onBombItemClick(-1);
		}
	}
}
