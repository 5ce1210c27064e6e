// Stand-in for the pickerview library's com.airsaid.pickerviewlibrary.OptionsPickerView, under the
// obfuscated member names the app calls: a(list) the options, b(String) the title, c(String),
// d(int) and b(float) the cancel button's text, colour and size, d(String), e(int) and c(float)
// the submit button's, b(int) the header's background colour, d(float) the options' text size,
// a(listener) the pick listener, d() shows it. A dialog with one wheel of options: submit closes it
// and reports the picked index as the first option index (the others are 0), cancel closes it.
package com.airsaid.pickerviewlibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends Dialog {
    private final LinearLayout header;
    private final TextView cancel;
    private final TextView title;
    private final TextView submit;
    private final NumberPicker wheel;
    private d_2.a_2 listener;

    public OptionsPickerView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        header = new LinearLayout(context);
        cancel = new TextView(context);
        title = new TextView(context);
        submit = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.setPadding(30, 20, 30, 20);
        header.addView(cancel);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(submit);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheel);
        setContentView(root);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.a(wheel.getValue(), 0, 0);
            }
        });
    }

    public void a(ArrayList<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }

    public void a(d_2.a_2 listener) {
        this.listener = listener;
    }

    public void b(String text) {
        title.setText(text);
    }

    public void c(String text) {
        cancel.setText(text);
    }

    public void d(int color) {
        cancel.setTextColor(color);
    }

    public void b(float size) {
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void d(String text) {
        submit.setText(text);
    }

    public void e(int color) {
        submit.setTextColor(color);
    }

    public void c(float size) {
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void b(int color) {
        header.setBackgroundColor(color);
    }

    /** The wheel's own text size can only be set from Android 10 on. */
    public void d(float size) {
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getContext().getResources().getDisplayMetrics()));
        }
    }

    public void d() {
        show();
    }
}
