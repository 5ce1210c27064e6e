/*
 * Builds the user's profile page: a pull-to-zoom scroll view with a zoomable header image over a
 * content view of menu rows. onCreateView gives each row its own listener class and sizes the
 * header to the screen width by half that width. onResume fills in the avatar and nickname from
 * UserSession, then updateMenuVisibility shows or hides rows by locale, audit state and device id.
 * onActivityResult refreshes the avatar and name for request code 1001, and showDisconnectDialog
 * builds a Bluetooth disconnect prompt with its own cancel and commit listeners.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galledex.activity.AboutActivity;
import com.galledex.activity.HelpActivity;
import com.galledex.activity.MySettingActivity;
import com.galledex.activity.PersonalHomePage;
import com.galledex.activity.ShopActivity;
import com.galledex.ble.BluetoothService;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.PullToZoomScrollViewEx;
import com.galledex.utils.UserSession;
import com.galledex.views.CircleImg;
import com.galledex.views.DialogHorizontalView;

import java.util.Locale;

public class HBMineFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "HBMineFragment";

    private CircleImg headImage;

    /**
     * The one request code onActivityResult reacts to; any other code only reaches super.
     */
    private final static int REQUEST_CODE_PROFILE = 1001;

    TextView picItemText;

    private TextView nameText;

    /**
     * Session set in onCreateView; onResume, updateMenuVisibility and the click handlers read user
     * id, avatar, nickname, audit state and device id from it.
     */
    UserSession userInfo;

    private PullToZoomScrollViewEx scrollView;

    private ImageView zoomImage;

    private BluetoothService powerManager;

    /**
     * Replaced each time showDisconnectDialog builds a dialog.
     */
    DialogHorizontalView dialogView;

    /**
     * Every row that updateMenuVisibility toggles is looked up in this view, so onCreateView must
     * have set it before the first onResume.
     */
    private View scrollContent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_pull_to_zoom_scroll_view, container, false);
        powerManager = BluetoothService.getInstance();
        userInfo = UserSession.getInstance(getActivity());
        scrollView = (PullToZoomScrollViewEx) rootView.findViewById(R.id._pull_scroll_view);

        // The zoom header is inflated with no parent and handed to the scroll view, which owns its
        // placement.
        View zoom = LayoutInflater.from(getActivity()).inflate(R.layout.profile_zoom_view, null, false);
        zoomImage = (ImageView) zoom.findViewById(R.id.iv_zoom);
        // zoomImage is the only view wired to this fragment's onClick here; the content rows below
        // each get a dedicated listener class.
        zoomImage.setOnClickListener(this);
        scrollContent = LayoutInflater.from(getActivity()).inflate(R.layout.profile_content_view, null, false);
        scrollView.setZoomView(zoom);
        scrollView.setScrollContentView(scrollContent);
        headImage = (CircleImg) scrollContent.findViewById(R.id.hb_fragmrnt_mine_headImage);
        nameText = (TextView) scrollContent.findViewById(R.id.hb_fragmrnt_mine_headImage_name);
        picItemText = (TextView) scrollContent.findViewById(R.id.text_item_pic01);
        ((ScrollView) scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_statistics_layout).setOnClickListener(
                new MineStatisticsClickListener(this));
        ((ScrollView) scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_setting_layout)
                .setOnClickListener(new MineSettingClickListener(this));
        ((ScrollView) scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_shake_layout)
                .setOnClickListener(new MineShakeClickListener(this));
        ((ScrollView) scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_work_layout).setOnClickListener(
                new MineExerciseClickListener(this));
        ((ScrollView) scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_work_record_layout).setOnClickListener(
                new MineWorkoutClickListener(this));
        ((ScrollView) scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_shop_layout).setOnClickListener(
                new MineShopClickListener(this));
        ((ScrollView) scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_help_layout).setOnClickListener(
                new MineHelpClickListener(this));
        ((ScrollView) scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_about_layout).setOnClickListener(
                new MineAboutClickListener(this));
        ((ScrollView) scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_headImage).setOnClickListener(
                new MinePersonalHomeClickListener(this));
        ((ScrollView) scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_audit_layout).setOnClickListener(
                new MineAuditClickListener(this));
        // The header height is half the screen width by integer division, so a 1080-pixel-wide
        // screen gives a 1080 by 540 header.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mScreenWidth = metrics.widthPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (mScreenWidth / 2));
        scrollView.setHeaderLayoutParams(layoutParams);

        return rootView;
    }

    /**
     * Runs on every resume, so a change in locale, audit state or device id shows the next time
     * the page comes back.
     */
    private void updateMenuVisibility() {
        final String language = Locale.getDefault().getLanguage();
        // The country is lowercased, so CN from the locale matches "cn". Only zh with cn shows the
        // shop row and its divider; zh_TW and en_CN both hide them.
        String country = Locale.getDefault().getCountry().toLowerCase();
        if ("zh".equals(language)) {
            if ("cn".equals(country)) {
                scrollContent.findViewById(R.id.hb_fragmrnt_mine_shop_layout).setVisibility(View.VISIBLE);
                scrollContent.findViewById(R.id.hb_fragmrnt_mine_line_shop).setVisibility(View.VISIBLE);
            } else {
                scrollContent.findViewById(R.id.hb_fragmrnt_mine_shop_layout).setVisibility(View.GONE);
                scrollContent.findViewById(R.id.hb_fragmrnt_mine_line_shop).setVisibility(View.GONE);
            }
        } else {
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_shop_layout).setVisibility(View.GONE);
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_line_shop).setVisibility(View.GONE);
        }

        // The audit row and its line show only when getAuditState returns exactly 1; any other
        // value hides them.
        if (1 == userInfo.getAuditState()) {
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_audit_layout).setVisibility(View.VISIBLE);
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_audit_line).setVisibility(View.VISIBLE);
        } else {
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_audit_layout).setVisibility(View.GONE);
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_audit_line).setVisibility(View.GONE);
        }

        // 部分登录方式隐藏摇一摇
        switch (userInfo.getDeviceId()) {
            // Device types 14 to 17 hide the shake entry; every other type shows it.
            case 14:
            case 15:
            case 16:
            case 17:
                // The row and its divider line are hidden together, so the list shows no stray
                // separator.
                scrollContent.findViewById(R.id.hb_fragmrnt_mine_shake_layout).setVisibility(View.GONE);
                scrollContent.findViewById(R.id.hb_fragmrnt_mine_line_shake).setVisibility(View.GONE);
                break;
            default:
                scrollContent.findViewById(R.id.hb_fragmrnt_mine_shake_layout).setVisibility(View.VISIBLE);
                scrollContent.findViewById(R.id.hb_fragmrnt_mine_line_shake).setVisibility(View.VISIBLE);
                break;
        }

        // The exercise and workout-record entries, with their dividers, show only for device type
        // 16.
        if (16 == userInfo.getDeviceId()) {
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_work_layout).setVisibility(View.VISIBLE);
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_wrokout_line).setVisibility(View.VISIBLE);
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_work_record_layout).setVisibility(View.VISIBLE);
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_line_work_record).setVisibility(View.VISIBLE);
        } else {
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_work_layout).setVisibility(View.GONE);
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_wrokout_line).setVisibility(View.GONE);
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_work_record_layout).setVisibility(View.GONE);
            scrollContent.findViewById(R.id.hb_fragmrnt_mine_line_work_record).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty avatar URL is loaded by the image loader. An empty or null one falls back to
        // a local image picked by getSex: 2 gives default_dvatar_bg, and any other value gives
        // default_dvatar_bw.
        String localhf = userInfo.getAvatarUrl();
        if (!TextUtils.isEmpty(localhf)) {
            PlayMusicApplication.imageLoader.displayImage(localhf, headImage, PlayMusicApplication.imageOptions, null);

        } else {
            if (UserSession.getInstance(getActivity()).getSex() == 2) {
                headImage.setImageResource(R.mipmap.default_dvatar_bg);
            } else {
                headImage.setImageResource(R.mipmap.default_dvatar_bw);
            }
        }
        String uname = userInfo.getNickname();
        // A nickname of "0" counts as missing, like an empty one. The fallback is the
        // activity_user string followed by the user id, so id 42 appends 42 to that string.
        if (!TextUtils.isEmpty(uname) && !"0".equals(uname)) {
            nameText.setText(uname);
        } else {
            nameText.setText(getResources().getString(R.string.activity_user) + userInfo.getUserId());
        }
        // Row visibility is set after the header fields, on each resume.
        updateMenuVisibility();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hb_fragmrnt_mine_headImage:
                // PersonalHomePage receives the current user's id under the "uid" extra, the same
                // as the iv_zoom case.
                Intent intent = new Intent(getActivity(), PersonalHomePage.class);
                intent.putExtra("uid", userInfo.getUserId());
                startActivity(intent);
                break;
            case R.id.hb_fragmrnt_mine_shop_layout:
                // The shop row is hidden outside zh_CN by updateMenuVisibility, so this case can
                // only be reached where the row shows.
                Intent shopIntent = new Intent(getActivity(), ShopActivity.class);
                startActivity(shopIntent);
                break;
            case R.id.hb_fragmrnt_mine_help_layout:
                Intent helpIntent = new Intent(getActivity(), HelpActivity.class);
                startActivity(helpIntent);
                break;
            case R.id.hb_fragmrnt_mine_about_layout:
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.hb_fragmrnt_mine_setting_layout:
                Intent settingIntent = new Intent(getActivity(), MySettingActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.iv_zoom:
                AppLogger.info(TAG, "kaven....点击了背景");
                Intent intent1 = new Intent(getActivity(), PersonalHomePage.class);
                intent1.putExtra("uid", userInfo.getUserId());
                startActivity(intent1);
                break;
        }
    }

    /*
     * 返回时刷新头像和昵称
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return with REQUEST_CODE_PROFILE redraws the avatar
        // and name.
        switch (requestCode) {

            case REQUEST_CODE_PROFILE:
                if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                    PlayMusicApplication.imageLoader.displayImage(userInfo.getAvatarUrl(), headImage,
                            PlayMusicApplication.imageOptions, null);
                } else {
                    // Unlike onResume, this fallback sets the view background rather than its
                    // image, and tests getSex for 1, choosing default_dvatar_g or else
                    // default_dvatar_b.
                    if (UserSession.getInstance(getActivity()).getSex() == 1) {
                        headImage.setBackgroundResource(R.mipmap.default_dvatar_g);
                    } else {
                        headImage.setBackgroundResource(R.mipmap.default_dvatar_b);
                    }
                }
                String uname = userInfo.getNickname();
                if (!TextUtils.isEmpty(uname) && !"0".equals(uname)) {
                    nameText.setText(uname);
                } else {
                    nameText.setText(getResources().getString(R.string.activity_user) + userInfo.getUserId());
                }
                break;
        }
        // super is called for every request code after the switch.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showDisconnectDialog() {
        AlertDialog loadingDialog = new AlertDialog.Builder(getActivity()).create();
        // Shown before its window content is replaced, once the dialog's window has been set up;
        // outside touches do not dismiss it.
        loadingDialog.show();
        loadingDialog.setCanceledOnTouchOutside(false);
        Window window = loadingDialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        dialogView = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);

        // Three drawables are passed to the horizontal dialog view: a left image, a right image
        // and a middle image.
        dialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right,
                R.mipmap.connect_diaolg_music_middle_ble);
        TextView textView = (TextView) window.findViewById(R.id.connect_dialog_text);
        textView.setText(R.string.hb_fragment_music_disconnect);
        Button btnCancel = (Button) window.findViewById(R.id.connect_dialog_cancel);
        // The cancel and commit listeners each receive this fragment and this dialog instance.
        btnCancel.setOnClickListener(new MineDialogCancelListener(this, loadingDialog));
        Button btnCommit = (Button) window.findViewById(R.id.connect_dialog_commit);
        btnCommit.setOnClickListener(new MineLaunchFromListener(this, loadingDialog));
    }


}
