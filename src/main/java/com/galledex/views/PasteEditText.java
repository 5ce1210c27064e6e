/*
 * Intercepts only the paste menu item and writes the clipboard text straight into the Editable;
 * every other item goes to EditText.
 */
package com.galledex.views;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that pastes the clipboard as plain text at the cursor, replacing any selection.
 */
@SuppressWarnings("deprecation")
public class PasteEditText extends EditText {

	public PasteEditText(Context context) {
		super(context);
	}

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste) {
			ClipboardManager clipboard = (ClipboardManager) getContext()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			CharSequence text = clipboard.getText();
			if (text != null) {
				// A selection can run backwards and is -1 when there is no cursor, so the bounds
				// are ordered and clamped to 0; a bare cursor at 5 gives 5 and 5, so the text is
				// inserted there.
				int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
				int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
				getText().replace(start, end, text.toString());
			}
			// Returns true even when the clipboard has no text, so the default paste never runs.
			return true;
		}
		return super.onTextContextMenuItem(id);
	}
}
