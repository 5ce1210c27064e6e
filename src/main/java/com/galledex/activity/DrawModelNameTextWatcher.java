/*
 * Validates a mode name as it is typed: the name must pass StringUtils.isValidUsername and fit in
 * 9 bytes when GB2312-encoded, otherwise the confirm button stops taking clicks, turns grey and
 * the hint appears.
 */
package com.galledex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class DrawModelNameTextWatcher implements TextWatcher {
    final DrawModelActivity activity;
    final EditText editText;
    final Button button;
    final TextView hintView;

    DrawModelNameTextWatcher(DrawModelActivity activity, EditText editText, Button button, TextView hintView) {
        this.activity = activity;
        this.editText = editText;
        this.button = button;
        this.hintView = hintView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean charValid = StringUtils.isValidUsername(editText.getText().toString());
        String str1 = "";
        try {
            // URL-encoding in GB2312 turns each non-ASCII byte into %XX, so the byte count can be
            // read off the encoded string; if the charset is missing, str1 stays empty and only
            // the character check decides.
            str1 = URLEncoder.encode(editText.getText().toString().trim(), "gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int length = 0;
        if (str1.contains("%")) {
            // Example: "ab" plus one two-byte character encodes to ab%XX%XX, 8 chars with 2
            // percent signs, so length = 8 - 6 + 2 = 4 bytes.
            int tmp = str1.replace("%", "").length();
            tmp = str1.length() - tmp;
            length = str1.length() - tmp * 3 + tmp;
        } else {
            length = str1.length();
        }
        if (!charValid || length > 9) {
            button.setClickable(false);
            button.setBackgroundColor(activity.getResources().getColor(R.color.massage_draw_curve_dialog_hint));
            hintView.setVisibility(View.VISIBLE);
        } else {
            button.setClickable(true);
            button.setBackground(activity.getResources().getDrawable(R.drawable.hb_selector_massage_draw_experience_btn_gb));
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
