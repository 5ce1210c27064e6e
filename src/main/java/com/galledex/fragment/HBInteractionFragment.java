/*
 * Hosts a music and a video child fragment in the hb_feel_content container, switched by a
 * two-button radio group, beside a Bluetooth power bar. onCreateView takes the activity's fragment
 * manager and the BluetoothService singleton, builds the views, then places a new video child as
 * the default. Later switches hide the current child and add or show the target, so both children
 * stay in the manager once created, and currentFragment tracks the one shown. Data callbacks from
 * either child are wrapped in a DataUiRunnable and run on the UI thread. The power bar is a static
 * field that outlives this instance.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galledex.activity.LaunchActivity;
import com.galledex.ble.BluetoothService;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.BleHelper;
import com.galledex.views.KXVerticalProgressBar;

public class HBInteractionFragment extends BaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, HBMusicFragment.DataListener, HBVideoFragment.VideoDataListener {

    private static final String TAG = "HBInteractionFragment";
    BleHelper powerHelper;
    private View rootView;
    private FragmentManager fragmentManager;
    /**
     * The child now shown; onCheckedChanged compares against it, and switchFragment hides it and
     * then replaces it.
     */
    private BaseFragment currentFragment;
    private HBMusicFragment musicFragment;
    private HBVideoFragment videoFragment;
    private RadioButton musicButton;
    private RadioButton movieButton;
    private PlayMusicApplication app;
    private BluetoothService powerManager;
    /**
     * The layout's own background, kept because the disconnected state swaps in unconnect_power
     * and onResume must restore the original.
     */
    private Drawable powerBarBackground;
    /**
     * Public and static, it holds the bar from the most recent onCreateView and stays set after
     * this fragment's view is gone.
     */
    public static KXVerticalProgressBar powerBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.hb_fragment_feel, container, false);
        powerHelper = new BleHelper(getActivity());
        // switchFragment uses this activity-level manager, while showDefaultFragment uses
        // getFragmentManager(), the manager this fragment belongs to.
        fragmentManager = getActivity().getSupportFragmentManager();
        app = PlayMusicApplication.getInstance();
        powerManager = BluetoothService.getInstance();
        initViews();
        showDefaultFragment();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume. When connected, the saved background comes back and the bar
        // shows the signal level; otherwise progress drops to 0 and the unconnect_power image is
        // shown.
        if (powerManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
            powerBar.setBackground(powerBarBackground);
            powerBar.setProgress(powerManager.getSignalLevel());
        } else {
            powerBar.setProgress(0);
            powerBar.setBackgroundResource(R.mipmap.unconnect_power);
        }
    }

    @Override
    public void onFragmentChange2(boolean isShowing, int arguments) {



        // Every change is forwarded to each child that exists, always as (true, 0), whatever
        // values arrived here.
        if (musicFragment != null) {
            musicFragment.onFragmentChange2(true, 0);
        }

        if (videoFragment != null) {
            videoFragment.onFragmentChange2(true, 0);
        }
    }

    private void initViews() {
        powerBar = (KXVerticalProgressBar) rootView.findViewById(R.id.fragment_fell_power);
        // Read before initViews may swap the background, so it is the layout's original drawable.
        powerBarBackground = powerBar.getBackground();
        rootView.findViewById(R.id.hb_fragment_massage_power_lay).setOnClickListener(this);
        if (powerManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
            // Connected state only sets progress, because the layout background already shows the
            // connected look.
            powerBar.setBackgroundResource(R.mipmap.unconnect_power);
        } else {
            powerBar.setProgress(powerManager.getSignalLevel());
        }
        ((RadioGroup) rootView.findViewById(R.id.fragmen_fell_rg)).setOnCheckedChangeListener(this);
        musicButton = (RadioButton) rootView.findViewById(R.id.fragmen_fell_rbtn_music);
        movieButton = (RadioButton) rootView.findViewById(R.id.fragmen_fell_rbtn_movie);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.fragmen_fell_rbtn_music:
                AppLogger.info(TAG, "kaven...听音乐");
                // Tapping the tab already shown does nothing. Otherwise the two buttons swap their
                // corner drawables and text colours, so the selected side uses the click variants
                // and set_item_normal text.
                if (currentFragment != musicFragment) {
                    musicButton.setBackground(getResources().getDrawable(R.drawable.ysh_right_rbtn_corner_click_bg));
                    musicButton.setTextColor(getResources().getColor(R.color.set_item_normal));
                    movieButton.setBackground(getResources().getDrawable(R.drawable.ysh_left_rbtn_corner_click_bg));
                    movieButton.setTextColor(getResources().getColor(R.color.fell_title_background));
                    // The music child is created on first use, and its data listener is set only
                    // then.
                    if (musicFragment == null) {
                        musicFragment = new HBMusicFragment();
                        musicFragment.setDataListener(this);
                    }
                    switchFragment(musicFragment);
                }
                break;
            case R.id.fragmen_fell_rbtn_movie:
                AppLogger.info(TAG, "kaven...看视频");
                if (currentFragment != videoFragment) {
                    musicButton.setBackground(getResources().getDrawable(R.drawable.ysh_right_rbtn_corner_bg));
                    musicButton.setTextColor(getResources().getColor(R.color.fell_title_background));
                    movieButton.setBackground(getResources().getDrawable(R.drawable.ysh_left_rbtn_corner_bg));
                    movieButton.setTextColor(getResources().getColor(R.color.set_item_normal));
                    // Normally already set by showDefaultFragment, so this branch only builds one
                    // if that has not run.
                    if (videoFragment == null) {
                        videoFragment = new HBVideoFragment();
                        videoFragment.setListener(this);
                    }
                    switchFragment(videoFragment);
                }
                break;
            default:
                break;
        }

    }

    private void showDefaultFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The video child is created at once and marked current, so the video tab is the first one
        // seen; replace clears anything already in the container.
        videoFragment = new HBVideoFragment();
        videoFragment.setListener(this);
        currentFragment = videoFragment;
        transaction.replace(R.id.hb_feel_content, videoFragment);
        transaction.commit();
    }

    /**
     * 切换显示的Fragment
     * 
     * @param to
     */
    private void switchFragment(BaseFragment to) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Three cases. A target not yet added with nothing current is simply added. A target not
        // yet added with a current child hides that child and adds the target, for example the
        // first switch from video to music. An already added target is shown after the current
        // child is hidden. Because hide and show do not pause or resume fragments, onPause and
        // onResume are called here directly.
        if (!to.isAdded()) {
            if (currentFragment == null) {
                transaction.add(R.id.hb_feel_content, to).commit();
            } else {
                currentFragment.onPause();
                currentFragment.onFragmentChange2(true, 0);
                transaction.hide(currentFragment).add(R.id.hb_feel_content, to).commit();
            }
        } else {
            currentFragment.onPause();
            currentFragment.onFragmentChange2(true, 0);
            to.onResume();
            transaction.hide(currentFragment).show(to).commit();
        }
        // Updated after every commit, so the next tab change compares against the child just
        // shown.
        currentFragment = to;
    }

    Dialog loadingDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hb_fragment_massage_power_lay:
                Intent openTracker = new Intent(getActivity(), LaunchActivity.class);
                // LaunchActivity receives an int extra "from" with value 1.
                openTracker.putExtra("from", 1);
                startActivity(openTracker);

                break;
        }

    }

    final void showLoadingDialog() {
        // The window content is replaced only after show(), once the dialog's window has been set
        // up; outside touches do not dismiss it.
        loadingDialog = new AlertDialog.Builder(getActivity()).create();
        loadingDialog.show();

        loadingDialog.setCanceledOnTouchOutside(false);
        Window window = loadingDialog.getWindow();
        window.setContentView(R.layout.loading_layout);

        TextView textView = (TextView) window.findViewById(R.id.loading_tv);
        textView.setText(R.string.plugin_launch_search_hint);

    }

    @Override
    public void onData(int type, int mode, String url, byte[] data) {
        // Only type and mode are handed on; the url and byte data are dropped, and the work is
        // moved to the UI thread.
        getActivity().runOnUiThread(new DataUiRunnable(this, type, mode));
    }

    @Override
    public void onVideoData(int command, int percent, String errorMessage, byte[] data) {
        // command and percent fill the same two runnable slots as type and mode, and the error
        // text and data are dropped.
        getActivity().runOnUiThread(new DataUiRunnable(this, command, percent));


    }

}
