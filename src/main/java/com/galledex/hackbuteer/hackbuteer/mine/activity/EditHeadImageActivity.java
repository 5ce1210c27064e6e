/*
 * Lets the user edit profile fields (nickname, sex, avatar, signature and device name) and send
 * them to a server. onCreate fills the views from the "userDB" SharedPreferences, UserSettings and
 * DeviceInfo. Each row click opens a sub-activity under its own request code, the sex dialog or
 * the avatar popup, and onActivityResult writes the returned value back into the matching view.
 * Avatar images reach startCrop through request codes 0 and 1; the crop result (code 2) is saved
 * to disk and its path kept in headImagePath. The commit button saves the shown values locally,
 * starts a background upload and sets the result for the caller.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.hackbuteer.hackbuteer.mine.views.CircleImg;
import com.galledex.hackbuteer.hackbuteer.mine.views.HeadImagePopup;
import com.galledex.hackbuteer.hackbuteer.util.AppConstants;
import com.galledex.hackbuteer.hackbuteer.util.DialogUtils;
import com.galledex.hackbuteer.update.util.HttpPostTask;
import com.galledex.lib.device.DeviceInfo;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click listener, so every row and button wired in initViews goes through
 * the single onClick switch.
 */
public class EditHeadImageActivity extends BaseActivity implements View.OnClickListener {
    private TextView backText;
    private TextView commitButton, userNameText, changePswText, deviceNameText, signatureText;
    TextView sexText, nameText;
    TextView manText, womenText;
    private TextView deviceIdText;
    private CircleImg headImage;
    private RelativeLayout headImageLayout, sexLayout, nameLayout, emLayout, deviceNameLayout;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private PlayMusicApplication app;
    private boolean loggedIn;
    private int userId;
    /**
     * Starts as "1" until onCreate overwrites it from UserSettings.getSex(). uploadUserInfo sends
     * this code, not the label shown in sexText.
     */
    String sexValue = "1";
    Dialog sexDialog;
    private View sexDialogView;
    HeadImagePopup headImagePopup;
    /**
     * Created on the first commit click and reused on later ones.
     */
    Dialog loadingDialog = null;
    /**
     * 用户信息
     */
    private String tempName = "";
    /**
     * Stays empty until a crop result is saved. While it is empty, commit and upload skip the
     * avatar path and file part.
     */
    private String headImagePath = "";
    private String tempSignature = "";

    /**
     * Calls app.getAccount(), so onCreate must assign app before calling this method.
     */
    private void initViews() {
        userNameText = (TextView) findViewById(R.id.fragmrnt_mine_user_name);
        nameText = (TextView) findViewById(R.id.fragmrnt_mine_name_name);
        changePswText = (TextView) findViewById(R.id.fragmrnt_mine_name_change_psw);
        changePswText.setText(app.getAccount());

        deviceNameText = (TextView) findViewById(R.id.fragmrnt_mine_name_devicename);
        headImageLayout = (RelativeLayout) findViewById(R.id.fragmrnt_mine_headimage_layout);
        sexLayout = (RelativeLayout) findViewById(R.id.fragmrnt_mine_sex_layout);
        sexLayout.setOnClickListener(this);
        headImage = (CircleImg) findViewById(R.id.fragmrnt_mine_headImage);
        headImageLayout.setOnClickListener(this);
        sexText = (TextView) findViewById(R.id.fragmrnt_mine_name_sex);
        backText = (TextView) findViewById(R.id.activity_edit_headimage_back);
        signatureText = (TextView) findViewById(R.id.fragmrnt_mine_user_signature_text);

        backText.setOnClickListener(this);
        nameLayout = (RelativeLayout) findViewById(R.id.fragmrnt_mine_name_layout);
        nameLayout.setOnClickListener(this);
        deviceNameLayout = (RelativeLayout) findViewById(R.id.fragmrnt_mine_devicename_layout);
        deviceNameLayout.setOnClickListener(this);
        emLayout = (RelativeLayout) findViewById(R.id.fragmrnt_mine_em_layout);
        commitButton = (TextView) findViewById(R.id.fragmrnt_mine_headimage_commit_bt);
        commitButton.setOnClickListener(this);
        emLayout.setOnClickListener(this);
        deviceIdText = (TextView) findViewById(R.id.fragmrnt_mine_deviceid);
        findViewById(R.id.fragmrnt_mine_user_signature).setOnClickListener(this);

    }


    /**
     * 从图库、相机获取图片后的返回值
     */
    private void handleCropResult(Intent data) {
        // The crop intent is started with return-data true, so the bitmap arrives inline under the
        // "data" extra. If the extras or the bitmap are null, nothing changes and headImagePath
        // keeps its old value.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");
            if (bitmap != null) {
                BitmapDrawable bDrawable = new BitmapDrawable(null, bitmap);

                // Each crop saves to the same headImage.jpg in IMAGE_DIR. headImagePath takes the
                // path this call returns.
                headImagePath = com.galledex.hackbuteer.hackbuteer.mine.utils.ImageSaver.saveBitmap(EditHeadImageActivity.this, AppConstants.IMAGE_DIR, "headImage.jpg", bitmap);
                headImage.setImageDrawable(bDrawable);
            }
        }
    }

    /**
     * 上传用户信息
     */
    private void uploadUserInfo() {
        // The nickname, sex and token are serialised to one JSON string under "jsonData". When an
        // avatar was cropped, its local path goes alongside as "fileData".
        Map<String, String> formData = new HashMap<String, String>();
        // The fallback label shown for an unset nickname is not sent as a nickname.
        if (nameText.getText().toString() != null && !"".equals(nameText.getText().toString())
                && !nameText.getText().toString().equals(getResources().getString(R.string.activity_user) + userId)) {
            formData.put("userName", nameText.getText().toString());
        }
        // Sex is sent only when its label is non-empty, and the value sent is the numeric
        // sexValue.
        if (sexText.getText().toString() != null && !"".equals(sexText.getText().toString())) {
            formData.put("sex", sexValue);
        }
        formData.put("token", UserSettings.getInstance(EditHeadImageActivity.this).getToken());
        com.google.gson.Gson gson = new Gson();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("jsonData", gson.toJson(formData));
        if (headImagePath != null && !"".equals(headImagePath)) {
            paramsMap.put("fileData", headImagePath);
        }

        // The post runs on a new thread, so this method returns at once and the commit click does
        // not wait for the server. The outcome goes to UploadCallback2.
        new Thread(new HttpPostTask(paramsMap, EditHeadImageActivity.this, "http://api.example/api.php?m=feeling&a=uploaduserinfo", new UploadCallback2(EditHeadImageActivity.this), "/api.php?m=feeling&a=uploaduserinfo")).start();

    }

    /**
     * 设置性别
     */
    private void showSexDialog() {
        // A new dialog and view are inflated on every click. Both options get their own
        // SexOptionListener bound to this activity.
        sexDialog = new Dialog(this, R.style.DiaglogNOtitle);
        sexDialogView = View.inflate(this, R.layout.dialog_select_sex, null);
        sexDialog.setContentView(sexDialogView);
        manText = (TextView) sexDialogView.findViewById(R.id.tv_man);
        womenText = (TextView) sexDialogView.findViewById(R.id.tv_women);
        manText.setOnClickListener(new SexOptionListener(this));
        womenText.setOnClickListener(new SexOptionListener(this));

        sexDialog.show();
    }

    /**
     * Built when the activity is constructed and handed to every HeadImagePopup created in
     * onClick.
     */
    private View.OnClickListener popupClickListener = new PopupClickListener(this);


    /**
     * Asks the system crop action for a square 300x300 crop returned inline. The result comes back
     * under request code 2, which leads to handleCropResult.
     */
    public void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 102, 103 and 104 match the sub-activities started in onClick. Codes 0 and
        // 1 feed an image into the crop, and 2 is the crop result.
        switch (requestCode) {
            case 0:
                // If no intent came back, data is null; the exception is caught and logged, and no
                // crop starts.
                try {
                    startCrop(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // This case ignores the intent and crops a fixed file, so whoever starts code 1
                // must first write the image to avatarImage.jpg in IMAGE_DIR.
                startCrop(Uri.fromFile(new File(AppConstants.IMAGE_DIR + "/" + "avatarImage.jpg")));
                break;
            case 2:
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            case 102:
                if (data != null) {
                    String deviceName = data.getStringExtra("device_name");

                    deviceNameText.setText(deviceName);
                }
                break;
            case 103:
                if (data != null) {
                    String name = data.getStringExtra("name");
                    nameText.setText(name);
                }
                break;
            case 104:
                if (data != null) {

                    String signature = data.getStringExtra("signature");
                    signatureText.setText(signature);
                    // The signature is saved to prefs right away. Name and sex are only saved when
                    // commit is pressed.
                    prefs.edit().putString("signature", signature).commit();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_edit_headimage_back:
                finish();
                break;

            // Steps run in order: show the loading dialog, save name and sex locally, start the
            // upload, store the device name, then set the result. The activity is not finished
            // here.
            case R.id.fragmrnt_mine_headimage_commit_bt:
                if (loadingDialog == null)
                    loadingDialog = DialogUtils.createLoadingDialog(this, R.string.fragment_upload_data_loading);
                loadingDialog.show();
                // Reopens the same "userDB" file that onCreate loaded.
                prefs = getSharedPreferences("userDB", Context.MODE_APPEND);
                prefsEditor = prefs.edit();
                prefsEditor.putString("name", nameText.getText().toString());
                prefsEditor.putString("sex", sexText.getText().toString());
                if (headImagePath != null && !headImagePath.equals("")) {
                    PlayMusicApplication.headImageUrl = "file://" + headImagePath;
                    prefsEditor.putString("url", headImagePath);
                }
                prefsEditor.commit();
                uploadUserInfo();
                DeviceInfo.getInstance(this).setDeviceName(deviceNameText.getText().toString());
                Intent intent = new Intent();
                // The path may be empty when no new avatar was cropped this time.
                intent.putExtra("url", headImagePath);
                intent.putExtra("name", nameText.getText().toString());
                setResult(RESULT_OK, intent);
                break;

            case R.id.fragmrnt_mine_headimage_layout:

                // A new popup is built on each click, using the shared popupClickListener.
                headImagePopup = new HeadImagePopup(EditHeadImageActivity.this, popupClickListener);
                headImagePopup.showAtLocation(findViewById(R.id.fragmrnt_mine_headImage_main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.fragmrnt_mine_name_layout:
                Intent nameIntent = new Intent(this, EditNameActivity.class);
                nameIntent.putExtra("name", nameText.getText().toString());
                startActivityForResult(nameIntent, 103);
                break;

            case R.id.fragmrnt_mine_sex_layout:
                showSexDialog();
                break;

            case R.id.fragmrnt_mine_devicename_layout:
                Intent deviceNameIntent = new Intent(this, EditDeviceNameActivity.class);
                deviceNameIntent.putExtra("deviceName", deviceNameText.getText().toString());
                startActivityForResult(deviceNameIntent, 102);
                break;

            case R.id.fragmrnt_mine_em_layout:
                // Started without a result, so nothing on this screen changes when it returns.
                Intent it = new Intent(this, ChangePassword.class);
                startActivity(it);
                break;
            case R.id.fragmrnt_mine_user_signature:
                // The signature reuses EditNameActivity, told apart by the "signature" extra and
                // request code 104. The reply comes back in the "signature" extra.
                Intent signatureIntent = new Intent(this, EditNameActivity.class);
                signatureIntent.putExtra("signature", signatureText.getText().toString());
                startActivityForResult(signatureIntent, 104);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up views, and app must be set before
        // initViews reads the account.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mine_headimage_layout);
        // Creates the image directory up front so the avatar save in handleCropResult has
        // somewhere to write.
        File f = new File(AppConstants.IMAGE_DIR);
        if (!f.exists()) {
            f.mkdirs();
        }
        app = (PlayMusicApplication) getApplication();
        loggedIn = PlayMusicApplication.isLoggedIn();
        // Registered in the application's activity list here and removed again in onDestroy.
        app.activityList.add(EditHeadImageActivity.this);
        initViews();
        prefs = getSharedPreferences("userDB", Context.MODE_APPEND);

        String deviceName = DeviceInfo.getInstance(this).getDeviceName();
        if (deviceName != null && !deviceName.equals("")) {

            // strip the "hqs_" prefix before showing the name
            if (deviceName.contains("hqs_")) {
                // Drops the first four characters. For example, "hqs_Kitchen" is shown as
                // "Kitchen".
                int len = deviceName.length();
                deviceName = deviceName.substring(4, len);
                deviceNameText.setText(deviceName);
            } else {
                deviceNameText.setText(deviceName);
            }

        } else {
            deviceNameText.setText("");
        }
        userId = UserSettings.getInstance(getApplicationContext()).getUserId();
        // A user id of 0 shows the account name instead of the numeric id.
        if (userId == 0) {
            userNameText.setText(app.getAccount());
        } else {
            userNameText.setText("" + userId);
        }

        String name = prefs.getString("name", "");
        // A user name of "0" from UserSettings is treated as unset. The name then falls back to
        // the saved prefs name, or else to the activity_user label plus the id. For example, id 42
        // gives that label followed by "42", which uploadUserInfo will not send as a nickname.
        if (UserSettings.getInstance(this).getUserName().equals("0"))

        {
            if (!name.equals(""))
                nameText.setText(name);
            else
                nameText.setText(getResources().getString(R.string.activity_user) + userId);
        } else

        {
            nameText.setText(UserSettings.getInstance(this).getUserName());
        }
        String signature = prefs.getString("signature", getString(R.string.user_signature));
        signatureText.setText(signature);
        String url = UserSettings.getInstance(this).getAvatarPath();
        // An avatar path of "0" likewise means no avatar, and a default picture is chosen by sex:
        // 1 gives default_dvatar_g, any other value default_dvatar_b.
        if (!url.equals("0")) {
            Bitmap bm = BitmapFactory.decodeFile(url);
            headImage.setImageBitmap(bm);
        } else {
            headImage.setImageResource(UserSettings.getInstance(
                    this).getSex() == 1 ? R.mipmap.default_dvatar_g
                    : R.mipmap.default_dvatar_b);
        }

        sexValue = String.valueOf(UserSettings.getInstance(getApplicationContext()).getSex());
        // Sex 1 shows the tv_women label; any other value shows tv_man.
        if (UserSettings.getInstance(getApplicationContext()).getSex() == 1) {
            sexText.setText(getResources().getString(R.string.tv_women));
        } else {
            sexText.setText(getResources().getString(R.string.tv_man));
        }
        String deviceId = DeviceInfo.getInstance(this).getDeviceId();

        deviceIdText.setText(deviceId);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the add in onCreate so the application's list does not keep this destroyed
        // activity.
        app.activityList.remove(EditHeadImageActivity.this);
        super.onDestroy();
    }
}
