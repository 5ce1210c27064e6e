/*
 * Edits a signature and returns it as the "str" extra with RESULT_OK, which EditHeadImageActivity
 * reads under REQUEST_SIGNATURE. The starting text arrives in the "str" extra, a
 * SignatureTextWatcher built with this activity follows each edit, and saving empty text is
 * refused with a toast.
 */
package com.galledex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.R;

public class EditSignatureActivity extends SwipeBackActivity implements View.OnClickListener {

    private String sig;

    private TextView saveView, backView;

    private EditText contentEditText;

    /**
     * Unlike the other fields these two are package-visible, so other classes in this package can
     * reach them.
     */
    TextView wordCountView;
    int maxLength = 120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_signature_layout);
        sig = getIntent().getStringExtra("str");
        initViews();
    }

    private void initViews() {

        backView = (TextView) findViewById(R.id.activity_back);
        backView.setOnClickListener(this);

        saveView = (TextView) findViewById(R.id.save_tv);
        saveView.setOnClickListener(this);

        contentEditText = (EditText) findViewById(R.id.edit_content);
        // The text is set before the watcher is attached, so loading the starting text does not
        // trigger it.
        contentEditText.setText(sig);

        wordCountView = (TextView) findViewById(R.id.edit_word_tv);
        contentEditText.addTextChangedListener(new SignatureTextWatcher(this));
    }

    private void saveSignature(String str) {
        // Empty text shows a toast and keeps the screen open; any other text is returned and the
        // activity finishes.
        if (str.isEmpty()) {
            Toast.makeText(this, R.string.change_signature_ed_error_2, Toast.LENGTH_SHORT).show();
        } else {

            Intent intent = new Intent();
            intent.putExtra("str", str);

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.activity_back:
            finish();
            break;

        case R.id.save_tv:
            saveSignature(contentEditText.getText().toString());

            break;
        default:
            break;
        }

    }

}
