/*
 * Shows the About screen: the installed version name, rows for feedback, update checks, the
 * product presentation and the usage agreement, and an update prompt dialog. Clicks go to separate
 * listener objects, each built with this activity. checkVersion posts a version query off the main
 * thread and hands the reply to VersionCheckCallback, and showUpdateDialog builds the
 * confirm/cancel prompt. The activity adds itself to the application's activityList on create and
 * removes itself on destroy.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.bean.VersionPostBean;
import com.galledex.hackbuteer.update.util.HttpPostTask;
import com.galledex.hackbuteer.update.util.VersionUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AboutActivity extends BaseActivity {
    private TextView backButton, versionText;
    private RelativeLayout feedbackButton, checkUpdateButton, agreementButton, productButton;

    private ImageView logoImage;
    private PlayMusicApplication app;
    /**
     * Created together with the activity and keeps a VersionPostBean instance for its lifetime.
     */
    VersionPostBean versionPost = new VersionPostBean();

    /**
     * 检查版本
     */
    final void checkVersion() {
        Map<String, String> formMap = new HashMap<String, String>();
        // The form always reports mobileType 1. languageType is 1 when the default locale's
        // language is "zh" and 2 for every other language, such as "en".
        formMap.put("mobileType", "1");
        if (Locale.getDefault().getLanguage().equals("zh"))
            formMap.put("languageType", String.valueOf(1));
        else
            formMap.put("languageType", String.valueOf(2));
        com.google.gson.Gson gson = new Gson();
        Map<String, String> paramsMap = new HashMap<>();
        // The server receives a single field, "jsonData", which holds the form map serialized to
        // JSON, for example {"mobileType":"1","languageType":"2"}.
        paramsMap.put("jsonData", gson.toJson(formMap));
        // The request runs on a new plain Thread, so the UI does not block. The reply goes to
        // VersionCheckCallback, which holds this activity.
        new Thread(new HttpPostTask(paramsMap, this, "http://api.example/api.php?m=feeling&a=checkvesion", new VersionCheckCallback(this), "/api.php?m=feeling&a=checkvesion")).start();
    }

    final void showUpdateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() is called before the window content is replaced. An AlertDialog sets up its own
        // layout when it is first shown, so a layout set earlier would be overwritten.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.exit_dialog);
        TextView title = (TextView) window.findViewById(R.id.exit_dialog_title);
        title.setText(R.string.update_remind);
        // This reuses the exit_dialog layout and the reset-tip button strings, and swaps only the
        // title for the update reminder. The confirm and cancel listeners each get the dialog so
        // that they can close it.
        Button button = (Button) window.findViewById(R.id.exit_dialog_commit);
        button.setText(R.string.activity_mysetting_reset_tip_commit);
        button.setOnClickListener(new UpdateConfirmListener(this, dialog));

        Button cancel = (Button) window.findViewById(R.id.exit_dialog_cancel);
        cancel.setText(R.string.activity_mysetting_reset_tip_cancel);
        cancel.setOnClickListener(new UpdateCancelListener(this, dialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_layout);
        app = (PlayMusicApplication) getApplication();
        app.activityList.add(this);
        backButton = (TextView) findViewById(R.id.activity_about_back);
        backButton.setOnClickListener(new BackClickListener(this));
        logoImage = (ImageView) findViewById(R.id.img_obj);
        feedbackButton = (RelativeLayout) findViewById(R.id.about_feedback_btn);
        feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        versionText = (TextView)findViewById(R.id.textView_version);
        // The version text is the localized "version" label followed directly by the name that
        // VersionUtils reads, with no separator.
        versionText.setText(getResources().getString(R.string.version)+ VersionUtils.getVersionName(this));
        checkUpdateButton = (RelativeLayout) findViewById(R.id.about_check_update_btn);
        checkUpdateButton.setOnClickListener(new CheckUpdateClickListener(this));

        productButton = (RelativeLayout) findViewById(R.id.about_product_presentation_btn);
        productButton.setOnClickListener(new ProductClickListener(this));
        View view = findViewById(R.id.about_product_presentation_btn_view);

        agreementButton = (RelativeLayout) findViewById(R.id.about_use_agreement);
        agreementButton.setOnClickListener(new AgreementClickListener(this));
        View view1 = findViewById(R.id.about_use_agreement_view);
        // The product presentation row and its divider show only for Chinese locales. The
        // agreement row and its divider show in every locale.
        if(Locale.getDefault().getLanguage().equals("zh")) {
            productButton.setVisibility(View.VISIBLE);
            agreementButton.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        } else {
            productButton.setVisibility(View.GONE);
            agreementButton.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the entry added in onCreate. Otherwise activityList would keep holding this
        // finished activity.
        app.activityList.remove(this);
        super.onDestroy();
    }
}
