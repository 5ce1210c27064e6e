/*
 * Hosts two child screens, a music one and an orientation one, in the hb_feel_content frame,
 * switched by a pair of radio buttons, and shows the device battery in a progress bar. The bar is
 * a static field, so it holds the view of the most recently created instance. onCreateView reads
 * the connection state before initViews, which uses it to choose the bar's background, then shows
 * a new music screen. Connection changes are passed on to whichever child screens exist and switch
 * the tab back to music.
 */
package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galledex.hackbuteer.Base.BaseFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.lib.bluetooth.BluetoothCallback;

/**
 * 聽聽震動主fragment
 */
public class HBFeelControlFragment extends BaseFragment implements View.OnClickListener,BluetoothCallback {
    public static ProgressBar progressBar;
    private HBMusicFragment musicFragment;
    private View rootView;
    private FrameLayout contentLayout;

    private HBOrientationFragment orientationFragment;
    RadioButton musicButton;
    RadioButton orientationButton;
    private PopupWindow popupWindow;
    private PlayMusicApplication app;
    private RadioGroup radioGroup;
    private boolean connected;

    /**
     * Creates a fresh HBMusicFragment on each call and stores it, so later tab clicks reuse this
     * instance.
     */
    private void showMusicFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        musicFragment = new HBMusicFragment();
        transaction.replace(R.id.hb_feel_content, musicFragment);
        transaction.commit();
    }

    private void initViews() {
        contentLayout = (FrameLayout) rootView.findViewById(R.id.hb_feel_content);
        musicButton = (RadioButton)rootView.findViewById(R.id.btn_music);
        orientationButton = (RadioButton)rootView.findViewById(R.id.btn_orientation);
        musicButton.setOnClickListener(this);
        orientationButton.setOnClickListener(this);
        radioGroup = (RadioGroup)rootView.findViewById(R.id.ll_first_show);
        // Checked before the change listener is set, so this initial selection does not reach
        // TabCheckedChangeListener.
        radioGroup.check(R.id.btn_music);
        ImageButton titleBarChangeButton = (ImageButton) rootView.findViewById(R.id.hb_fragment_fell_title_bar_change_btn);
        titleBarChangeButton.setOnClickListener(new TitleBarChangeClickListener(this));
        radioGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
        progressBar = (ProgressBar) rootView.findViewById(R.id.hb_fragment_fell_power);
        // With a connection the bar shows the stored power level; without one it shows only the
        // unconnected background.
        if (!connected){
            progressBar.setBackgroundResource(R.mipmap.unconnect_power);
        }else {
            progressBar.setBackgroundResource(R.mipmap.power_bg);
            progressBar.setProgress(PlayMusicApplication.deviceState.power);
        }
    }


    @Override
    public void onStateChanged(int state, BluetoothGattCharacteristic characteristic) {
    }

    /**
     * radioGroup is used only once a child screen exists, and child screens are created only after
     * initViews has bound the views.
     */
    @Override
    public void onConnectionChanged(boolean isConnected, int status) {
      //连接状态变化时切换到音乐模式
        if (orientationFragment != null){
            orientationFragment.onConnectionChanged(isConnected,status);
            // check fires the listener registered in initViews when the selection changes.
            radioGroup.check(R.id.btn_music);
        }
        if(musicFragment != null){
            musicFragment.onConnectionChanged(isConnected,status);
            radioGroup.check(R.id.btn_music);
        }
        if (progressBar != null){
            // A power of 0 is treated as disconnected here, regardless of isConnected.
            if(PlayMusicApplication.deviceState.power == 0){
                progressBar.setBackgroundResource(R.mipmap.unconnect_power);
            }else {
                progressBar.setBackgroundResource(R.mipmap.power_bg);
                progressBar.setProgress(PlayMusicApplication.deviceState.power);
            }
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {
        // Each click starts a new transaction. Fragments are created once and then reused, and the
        // commit runs even for an id that neither case matches.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.btn_music:
                if(musicFragment == null) {
                    musicFragment = new HBMusicFragment();
                }
                transaction.replace(R.id.hb_feel_content, musicFragment);
                if (popupWindow != null){
                    popupWindow.dismiss();
                }
                break;

            case R.id.btn_orientation:
                if(orientationFragment == null) {
                    orientationFragment = new HBOrientationFragment();
                }
                transaction.replace(R.id.hb_feel_content, orientationFragment);
                if (popupWindow != null){
                    popupWindow.dismiss();
                }
                break;
        }
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.hb_fragment_feel, container, false);
        app = (PlayMusicApplication) getActivity().getApplication();
        connected = app.isConnected();
        initViews();
        showMusicFragment();
        return rootView;
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
