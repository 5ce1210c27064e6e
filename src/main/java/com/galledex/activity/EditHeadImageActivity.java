/*
 * Lets a signed-in user review and edit their profile (avatar, nickname, sex, signature and
 * location) and submit the changes in one request. onCreate makes sure the image directory exists,
 * fills the views from the cached UserSession, then posts the token to fetch user info through
 * UserInfoResponseHandler. Each row either opens a dialog or popup, or starts a child activity
 * whose result onActivityResult writes into the matching TextView; image results are chained from
 * pick or capture into the system crop action. The TextViews plus sexValue, locationValue and
 * avatarFileData hold the pending edits that uploadUserInfo reads on commit.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.galledex.hackbuteer.BitmapSaver;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppConstants;
import com.galledex.utils.DataRequestRunnable;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.UserSession;
import com.galledex.views.AvatarPopupWindow;
import com.galledex.views.CircleImg;
import com.galledex.views.DialogHorizontalView;
import com.galledex.views.LocationPickerDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EditHeadImageActivity extends SwipeBackActivity implements View.OnClickListener {

    private static final String TAG = "EditHeadImageActivity";

    private static ProgressDialog progressDialog; //进度条提示

    /**
     * onActivityResult assumes a capture result sits at this name inside AppConstants.IMAGE_DIR
     * and crops it from there.
     */
    private static final String AVATAR_FILE_NAME = "avatarImage.jpg"; // 裁剪过的图片名字
    UserSession userInfo;

    private TextView sexText, signatureText, userNameText, nickNameText, deviceNameText;

    private DialogHorizontalView horizontalDialogView;

    private RelativeLayout headerLayout, nickNameLayout, sexLayout, signatureLayout, locationLayout;

    private Dialog sexDialog;

    private View sexDialogView;

    private TextView manText, womenText;// 男，女

    private TextView titleText, emailLabel;

    /**
     * Sex code picked in the dialog: "2" for the man option, "1" for the women option; it stays
     * empty until a choice is made, and then uploadUserInfo omits the sex field.
     */
    private String sexValue = "";

    private String headerUrl = "";

    /**
     * String returned by BitmapSaver.saveBitmap for the last cropped avatar; when non-empty,
     * uploadUserInfo sends it as fileData beside jsonData.
     */
    private String avatarFileData = "";

    /**
     * Pick and capture results both feed cropImage, and only the crop result carries the bitmap,
     * so these three codes must stay distinct.
     */
    private static final int REQUEST_PICK_IMAGE = 0;

    private static final int REQUEST_CAPTURE_IMAGE = 1;

    private static final int REQUEST_CROP_IMAGE = 2;

    /**
     * Each of these codes routes a child activity's "str" or "device_name" extra to one TextView
     * in onActivityResult.
     */
    private static final int REQUEST_DEVICE_NAME = 102;

    private static final int REQUEST_NICK_NAME = 103;

    private static final int REQUEST_SIGNATURE = 104;

    private TextView subtitleText, chooseTitleText;

    private SharedPreferences.Editor editor;

    private boolean isUploading;

    /**
     * 性别选择
     */
    class SexSelectListener implements View.OnClickListener {

        private String sex;

        @Override
        public void onClick(View v) {

            // Both options copy the visible label into sexText for display but store a separate
            // code in sexValue, so the upload does not depend on localized text; the dialog closes
            // after either choice.
            switch (v.getId()) {
            case R.id.tv_man:
                sex = manText.getText().toString();
                sexText.setText(sex);
                sexValue = "2";
                sexDialog.dismiss();
                break;
            case R.id.tv_women:
                sex = womenText.getText().toString();
                sexText.setText(sex);
                sexValue = "1";
                sexDialog.dismiss();
                break;
            default:
                break;
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mine_headimage_layout);
        userInfo = UserSession.getInstance(getApplicationContext());

        // Creating the directory here gives later captures and BitmapSaver writes under
        // AppConstants.IMAGE_DIR a place to land; mkdirs also builds missing parents.
        File filesDir = new File(AppConstants.IMAGE_DIR);
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        // initViews already shows the cached session values; fetchUserInfo then asks the server
        // using the session token.
        initViews();
        isCommitting = false;
        fetchUserInfo();

    }

    private void initViews() {
        // Every clickable row and button routes to this activity's onClick; the TextViews found
        // here are the ones refreshUserInfo and onActivityResult write, so refreshUserInfo must be
        // called last.
        findViewById(R.id.activity_edit_headimage_back).setOnClickListener(this);
        findViewById(R.id.fragmrnt_mine_headimage_commit_bt).setOnClickListener(this);
        findViewById(R.id.layHeader).setOnClickListener(this);
        headerImage = (CircleImg) findViewById(R.id.imgHeader);

        userNameText = (TextView) findViewById(R.id.fragmrnt_mine_user_name);
        // 昵称
        findViewById(R.id.layNickName).setOnClickListener(this);
        nickNameText = (TextView) findViewById(R.id.tvNickName);

        findViewById(R.id.laySex).setOnClickListener(this);
        sexText = (TextView) findViewById(R.id.tvSex);
        emailLabel = (TextView) findViewById(R.id.tvEmail);
        emailValueText = (TextView) findViewById(R.id.tvEmailValue);


        findViewById(R.id.laySignature).setOnClickListener(this);
        signatureText = (TextView) findViewById(R.id.tvSignature);

        findViewById(R.id.layChangePwd).setOnClickListener(this);

        locationText = (TextView) findViewById(R.id.tv_location);
        findViewById(R.id.layLocatoion).setOnClickListener(this);

        refreshUserInfo();
    }

    /**
     * 更新用户信息
     **/

    final void refreshUserInfo() {
        // A cached avatar URL is loaded through the shared image loader; without one a placeholder
        // is chosen by sex, one drawable for code 2 and the other for any other value.
        String s = userInfo.getAvatarUrl();
        if (!TextUtils.isEmpty(s)) {
            PlayMusicApplication.imageLoader.displayImage(s, headerImage, PlayMusicApplication.imageOptions, null);

        } else {
            headerImage.setImageResource(UserSession.getInstance(this).getSex() == 2 ? R.mipmap
                    .default_dvatar_bg : R
                    .mipmap.default_dvatar_bw);
        }


        userNameText.setText(userInfo.getUsername());
        String nickName = userInfo.getNickname();
        // A nickname of "0" counts as unset: the row then shows the activity_user string followed
        // by the username, a fallback that uploadUserInfo recognizes and strips before sending.
        if (!TextUtils.isEmpty(nickName) && !"0".equals(nickName)) {

            nickNameText.setText(nickName);
        } else {
            nickNameText.setText(getResources().getString(R.string.activity_user) + userInfo.getUsername());

        }


        // Code 1 shows the women label and every other code, unset included, shows the man label;
        // sexValue is not touched, so an unchanged sex is not resent.
        if (userInfo.getSex() == 1) {

            sexText.setText(getResources().getString(R.string.tv_women));
        } else {
            sexText.setText(getResources().getString(R.string.tv_man));
        }


        // With a bound email the row shows the address and swaps its label; otherwise it shows the
        // username under the layout's own label.
        if (userInfo.isEmailBound()) {
            emailValueText.setText(userInfo.getEmail());
            emailLabel.setText(getResources().getString(R.string.login_social_tv));

        } else {
            emailValueText.setText(userInfo.getUsername());
        }

        // 设置签名

        String signature = userInfo.getSignature();

        // An empty signature leaves the text the layout already holds.
        if (!TextUtils.isEmpty(signature)) {
            signatureText.setText(signature);
        }
        locationText.setText(userInfo.getLocation());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.activity_edit_headimage_back:
            finish();
            break;
        case R.id.fragmrnt_mine_headimage_commit_bt:
            // The loading dialog is built on the first commit tap and reused; it is shown before
            // uploadUserInfo starts the request on a background thread.
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createLoadingDialog(this, R.string.fragment_upload_data_loading);
            }
            loadingDialog.show();
            uploadUserInfo();
            break;
        case R.id.layHeader: {
            // A new popup is built on each tap, anchored to the bottom center of the root layout,
            // with avatarClickListener receiving its clicks.
            avatarPopup = new AvatarPopupWindow(this, avatarClickListener);

            avatarPopup.showAtLocation((View) findViewById(R.id.fragmrnt_mine_headImage_main),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            break;
        }
        case R.id.layNickName: { //昵称
            // Type 1 opens EditNameActivity in nickname mode, seeded with the text on screen,
            // which may be the fallback label; the edit returns as "str" under REQUEST_NICK_NAME.
            Intent intent = new Intent(this, EditNameActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("str", nickNameText.getText().toString());
            startActivityForResult(intent, REQUEST_NICK_NAME);

        }

        break;
        case R.id.laySex: { //性别
            showSexDialog();
        }


        break;
        case R.id.layLocatoion: {// 所在地
            showLocationPicker();
            break;
        }
        case R.id.layChangePwd: {// 设置密码
            startActivity(new Intent(this,
                    ChangePassword.class));
            break;
        }
        case R.id.laySignature: {// 个性签名
            // Signatures go to EditSignatureActivity, which returns the text as "str" under
            // REQUEST_SIGNATURE.
            Intent intent = new Intent(this, EditSignatureActivity.class);
            intent.putExtra("str", signatureText.getText().toString());
            startActivityForResult(intent, REQUEST_SIGNATURE);

        }
        break;
        default:
            break;
        }

    }


    /**
     * 弹出地区选项选择器
     **/

    private void showLocationPicker() {
        // The device language picks the picker: "zh" gets LocationPickerDialog with a
        // LocationPickerCallback, every other language gets an OptionsPickerView over a fixed list
        // of country names.
        String lan = Locale.getDefault().getLanguage();
        Locale.getDefault().getCountry().toLowerCase();
        if ("zh".equals(lan)) {
            LocationPickerDialog mPickerDialog = new LocationPickerDialog(this);
            mPickerDialog.b(false);
            mPickerDialog.d(18.0F);
            mPickerDialog.b(getResources().getString(R.string.choose_location));
            mPickerDialog.c(getResources().getString(R.string.cancel));
            mPickerDialog.d(getResources().getColor(R.color.gray2));
            mPickerDialog.b(16.0F);
            mPickerDialog.d(getResources().getString(R.string.ok));
            mPickerDialog.e(getResources().getColor(R.color.gray2));
            mPickerDialog.c(16.0F);
            mPickerDialog.b(getResources().getColor(R.color.system_color_white));

            mPickerDialog.a(new LocationPickerCallback(this));
            mPickerDialog.d();
        } else {

            OptionsPickerView<Object> mPickerDialog = new OptionsPickerView<>(this);
            ArrayList<Object> countriesList = new ArrayList<>();
            countriesList.add("China");
            countriesList.add("United States");
            countriesList.add("United Kingdom");
            countriesList.add("France");
            countriesList.add("Japan");
            countriesList.add("Denmark");
            countriesList.add("Netherlands");
            countriesList.add("Czech Republic");
            countriesList.add("Arab");
            countriesList.add("Portugal");
            countriesList.add("Russia");
            countriesList.add("Spain");
            countriesList.add("Italy");
            // Items are plain strings; the same list goes to PickerSelectListener, so the index it
            // reports maps back into this list.
            mPickerDialog.a(countriesList);
            mPickerDialog.c(getResources().getString(R.string.cancel));
            mPickerDialog.d(getResources().getColor(R.color.gray2));
            mPickerDialog.b(16.0F);
            mPickerDialog.d(getResources().getString(R.string.ok));
            mPickerDialog.e(getResources().getColor(R.color.gray2));
            mPickerDialog.c(16.0F);
            mPickerDialog.b(getResources().getString(R.string.choose_location));
            mPickerDialog.b(getResources().getColor(R.color.system_color_white));
            mPickerDialog.d(18.0F);
            mPickerDialog.a(new PickerSelectListener(this, countriesList));
            mPickerDialog.d();
        }
    }

    final void fetchUserInfo() {
        // Only the session token is sent, as JSON built with Gson; UserInfoResponseHandler is
        // given this activity to handle the reply.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", userInfo.getToken());
        ApiClient.postJson(EditHeadImageActivity.this, new Gson().toJson(params).toString(),
                new UserInfoResponseHandler(this));
    }

    /**
     * 提交用户资料
     */
    private void uploadUserInfo() {
        String nickName = nickNameText.getText().toString();
        String storedNick = userInfo.getNickname();
        // The fallback label shown for an unset nickname is not sent as a nickname.
        if ((TextUtils.isEmpty(storedNick) || "0".equals(storedNick)) && nickName.equals(
                getResources().getString(R.string.activity_user) + userInfo.getUsername())) {
            nickName = "";
        }
        String signature = signatureText.getText().toString();
        // Only fields with a value are added, so blank ones are left out rather than sent empty;
        // for example, choosing the man option with a stored nickname of "0" and an untouched row
        // gives token and sex "2", plus signature and location_cur if set, but no userName.
        Map<String, String> values = new HashMap<String, String>();
        values.put("token", userInfo.getToken());
        if (!sexValue.equals("")) {
            values.put("sex", sexValue);
        }
        if (!TextUtils.isEmpty(nickName)) {
            values.put("userName", nickName);
        }
        if (!TextUtils.isEmpty(signature)) {
            values.put("signature", signature);
        }
        if (!locationValue.equals("")) {
            values.put("location_cur", locationValue);
        }

        // The profile map is nested as a JSON string under jsonData, and the avatar string, if
        // any, sits beside it as fileData in the outer map.
        Gson gson = new Gson();
        String jsonUser = gson.toJson(values);
        Map<String, String> data = new HashMap<String, String>();
        data.put("jsonData", jsonUser);
        if (!TextUtils.isEmpty(avatarFileData)) {
            data.put("fileData", avatarFileData);
        }
        // DataRequestRunnable gets both the full endpoint and its path and runs on a new thread;
        // its outcome goes to an UploadMessageHandler built with this activity.
        new Thread(new DataRequestRunnable(data, this, "https://api.service.example/api.php?m=feeling&a=uploaduserinfo",
                new UploadMessageHandler(this), "/api.php?m=feeling&a=uploaduserinfo")).start();
    }

    private void showSexDialog() {
        // A fresh dialog is inflated on each call and manText and womenText are rebound to it, so
        // SexSelectListener always reads labels from the dialog being shown.
        sexDialog = new Dialog(this, R.style.DiaglogNOtitle);
        sexDialogView = View.inflate(this, R.layout.dialog_select_sex, null);
        sexDialog.setContentView(sexDialogView);

        manText = (TextView) sexDialogView.findViewById(R.id.tv_man);

        womenText = (TextView) sexDialogView.findViewById(R.id.tv_women);

        manText.setOnClickListener(new SexSelectListener());
        womenText.setOnClickListener(new SexSelectListener());

        sexDialog.show();
    }

    private String pendingText = "";

    AvatarPopupWindow avatarPopup;
    /**
     * Built at field initialization with this activity; every AvatarPopupWindow created in onClick
     * shares this one listener.
     */
    private View.OnClickListener avatarClickListener = new AvatarPopupClickListener(this);
    private CircleImg headerImage;
    boolean isCommitting;

    Dialog loadingDialog = null;
    /**
     * Empty until a location is picked; an empty value keeps location_cur out of the upload.
     */
    String locationValue = "";
    TextView locationText;
    private TextView emailValueText;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // A cancelled pick delivers null data; the resulting NullPointerException is caught and
        // printed, so nothing is cropped.
        case REQUEST_PICK_IMAGE:
            try {
                cropImage(data.getData());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            break;
        case REQUEST_CAPTURE_IMAGE:
            // Capture results carry nothing to read; the image is taken from the fixed
            // AVATAR_FILE_NAME path in IMAGE_DIR.
            cropImage(Uri.fromFile(new File(AppConstants.IMAGE_DIR + "/" + AVATAR_FILE_NAME)));
            break;
        case REQUEST_CROP_IMAGE:
            // The bitmap travels in the returned intent's extras, so a null intent means nothing
            // to save.
            if (data != null) {
                saveCroppedAvatar(data);
            }
            break;
        case REQUEST_DEVICE_NAME:
            if (data != null) {
                deviceNameText.setText(data.getStringExtra("device_name"));
            }
            break;
        case REQUEST_NICK_NAME:
            if (data != null) {
                nickNameText.setText(data.getStringExtra("str"));
            }
            break;
        case REQUEST_SIGNATURE:
            if (data != null) {
                signatureText.setText(data.getStringExtra("str"));
            }
            break;
        default:
            break;
        }
        // Every result, routed or not, is still passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void cropImage(Uri uri) {

        // Requests a square crop scaled to 600 by 600 pixels and, through return-data, the bitmap
        // itself in the "data" extra of the result delivered under REQUEST_CROP_IMAGE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);// output image x and y ratio
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", 600);// output image size
        intent.putExtra("outputY", 600);

        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * Saves the "data" bitmap as headImage.jpg in IMAGE_DIR, keeps BitmapSaver's returned string
     * in avatarFileData for the next upload, and shows the same bitmap in the header; missing
     * extras or bitmap leave both unchanged.
     */
    private void saveCroppedAvatar(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");
            if (bitmap != null) {
                BitmapDrawable bd = new BitmapDrawable(null, bitmap);
                avatarFileData = BitmapSaver.saveBitmap(EditHeadImageActivity.this, AppConstants.IMAGE_DIR, "headImage" +
                        ".jpg", bitmap);
                headerImage.setImageDrawable(bd);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
