/*
 * Builds the user profile screen on a pull-to-zoom scroll view: a header zoom view over a content
 * view with the avatar, the name and rows that open statistics, settings, help, shop and about
 * screens. The avatar and name come from UserSettings, where the string "0" marks a value as
 * unset; the code then falls back to a default image chosen by sex, or to a stored name, or to a
 * label plus the user id. Tapping the avatar starts the head-image editor with request code 1001,
 * and onActivityResult applies the path and name it returns. The shop row is shown only when the
 * device language is Chinese, and power changes are ignored.
 */
package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.mine.activity.AboutActivity;
import com.galledex.hackbuteer.hackbuteer.mine.activity.EditHeadImageActivity;
import com.galledex.hackbuteer.hackbuteer.mine.activity.HelpActivity;
import com.galledex.hackbuteer.hackbuteer.mine.activity.MySettingActivity;
import com.galledex.hackbuteer.hackbuteer.mine.activity.ShopActivity;
import com.galledex.hackbuteer.hackbuteer.mine.utils.PullToZoomScrollViewEx;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.hackbuteer.hackbuteer.mine.views.CircleImg;

import java.util.Locale;

public class HBMineFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Set when the view is created and again when the head-image editor returns.
     */
    private  CircleImg headImage;
    private TextView nameText;
    private SharedPreferences preferences;
    /**
     * Points to the same scroll view as the local variable in onCreateView; the click wiring and
     * header sizing go through this field.
     */
    private PullToZoomScrollViewEx scrollView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.activity_pull_to_zoom_scroll_view, container, false);
        PullToZoomScrollViewEx scrollView = (PullToZoomScrollViewEx) view.findViewById(R.id.scroll_view);
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_zoom_view, null, false);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_content_view, null, false);
        // The zoom view becomes the stretchable header and the content view holds the profile rows
        // looked up below.
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
        this.scrollView=(PullToZoomScrollViewEx) view.findViewById(R.id.scroll_view);
        RelativeLayout shopLayout = (RelativeLayout) view.findViewById(R.id.hb_fragmrnt_mine_shop_layout);
        View shopLayoutView = view.findViewById(R.id.hb_fragmrnt_mine_shop_layout_view);
        headImage= (CircleImg) view.findViewById(R.id.hb_fragmrnt_mine_headImage);
        nameText= (TextView) view.findViewById(R.id.hb_fragmrnt_mine_headImage_name);
        // The "userDB" preferences supply the fallback display name stored under "name".
        preferences = getActivity().getSharedPreferences("userDB",getActivity().MODE_APPEND);
        String imgPath = UserSettings.getInstance(getActivity()).getHeadImagePath();
        // A path other than "0" is decoded from file; decodeFile returns null for an unreadable
        // file, which leaves the avatar empty.
        if (!imgPath.equals("0")) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            headImage.setImageBitmap(bitmap);
        }else{
            int sex=UserSettings.getInstance(getActivity()).getSex();
            // Sex value 2 picks one default avatar; every other value, including unset, picks the
            // other.
            if(sex==2){
                headImage.setImageResource(R.mipmap.default_dvatar_bg);
            }else {
                headImage.setImageResource(R.mipmap.default_dvatar_bw);
            }
        }
        PlayMusicApplication app = (PlayMusicApplication)getActivity().getApplication();
        String userName= preferences.getString("name", "");
        // A nickname of "0" means none is set; then a non-empty stored name is used, otherwise the
        // user label followed by the user id, e.g. id 42 gives the label then "42".
        if(UserSettings.getInstance(getActivity()).getNickName().equals("0")){
            if (!userName.equals("")) {
                nameText.setText(userName);
            } else {
                nameText.setText(getResources().getString(R.string.activity_user)+UserSettings.getInstance(getActivity()).getUserId());
            }
        }else{
            nameText.setText(UserSettings.getInstance(getActivity()).getNickName() );
        }
        //只在中文环境下显示商城入口
        String sysctLang= Locale.getDefault().getLanguage();
        // getLanguage returns only the language code, so every Chinese region matches "zh".
        if(sysctLang.equals("zh")){
            shopLayout.setVisibility(View.VISIBLE);
            shopLayoutView.setVisibility(View.VISIBLE);
        }else{
            shopLayout.setVisibility(View.GONE);
            shopLayoutView.setVisibility(View.GONE);
        }

        ((ScrollView)this.scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_statistics_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HBStatisticsActivity.class));
            }
        });
        ((ScrollView)this.scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_setting_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MySettingActivity.class));
            }
        });
        ((ScrollView)this.scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_help_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HelpActivity.class));
            }
        });
        ((ScrollView)this.scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_shop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShopActivity.class));
            }
        });
        ((ScrollView)this.scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_about_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        ((ScrollView)this.scrollView.getPullRootView()).findViewById(R.id.hb_fragmrnt_mine_headImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),EditHeadImageActivity.class);
                // Request code 1001 is the one onActivityResult handles.
                startActivityForResult(intent,1001);
            }
        });
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay().getMetrics(localDisplayMetrics);
        // Holds the screen width despite its name, so the header is full width and half as tall,
        // e.g. 1080 pixels wide gives a 1080 by 540 header.
        int mScreenHeight = localDisplayMetrics.widthPixels;
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(
                mScreenHeight, mScreenHeight / 2);
        this.scrollView.setHeaderLayoutParams(localObject);
        return view;
    }

    /**
     * Left empty, so device power updates do not change this screen.
     */
    @Override
    public void onPowerChanged(boolean isConnected, int powerLevel) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 is handled and resultCode is not checked, so any non-null data
        // returned is applied.
        switch (requestCode) {
            case 1001:
                if (data != null) {
                    String imgPath = data.getStringExtra("url");
                    // A non-empty returned path is saved and shown; otherwise the saved path
                    // decides between a default background chosen by sex (1 or other) and the
                    // saved image file.
                    if (imgPath != null && !imgPath.equals("")) {
                        UserSettings.getInstance(getActivity()).setHeadImagePath(imgPath);
                        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                        headImage.setImageBitmap(bitmap);
                    } else if(UserSettings.getInstance(getActivity()).getHeadImagePath().equals("0")) {
                        if (UserSettings.getInstance(getActivity()).getSex() == 1) {
                            headImage.setBackgroundResource(R.mipmap.default_dvatar_g);
                        } else {
                            headImage.setBackgroundResource(R.mipmap.default_dvatar_b);
                        }
                    }else{
                        Bitmap bitmap = BitmapFactory.decodeFile(UserSettings.getInstance(getActivity()).getHeadImagePath());
                        headImage.setImageBitmap(bitmap);
                    }
                    // A non-empty returned name is shown; otherwise the plain user label is shown,
                    // without the user id used in onCreateView.
                    String userName = data.getStringExtra("name");
                    if (userName != null && !userName.equals("")) {
                        nameText.setText(userName);
                    } else {
                        nameText.setText(getResources().getString(R.string.activity_user));
                    }
                }
        }

        // The superclass call runs after the result has been applied, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Maps the same ids to the same screens as the listeners set in onCreateView, with the
        // avatar again using request code 1001.
        switch (view.getId()){
            case R.id.hb_fragmrnt_mine_headImage:
                startActivityForResult(new Intent(getActivity(), EditHeadImageActivity.class), 1001);
                break;
            case R.id.hb_fragmrnt_mine_statistics_layout:
                startActivity(new Intent(getActivity(), HBStatisticsActivity.class));
                break;
            case R.id.hb_fragmrnt_mine_setting_layout:
                startActivity(new Intent(getActivity(), MySettingActivity.class));
                break;
            case R.id.hb_fragmrnt_mine_help_layout:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.hb_fragmrnt_mine_shop_layout:
                startActivity(new Intent(getActivity(), ShopActivity.class));
                break;
            case R.id.hb_fragmrnt_mine_about_layout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }
}
