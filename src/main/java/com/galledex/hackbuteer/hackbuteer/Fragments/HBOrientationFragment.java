/*
 * Drives a Bluetooth device from the phone's tilt while it waits for a connection event, then
 * hands off to HBMusicFragment once one arrives. On creation the fragment sends a mode command and
 * three channel commands, registers itself as the BluetoothCallback and schedules a 10 s state
 * check. In onResume it starts listening to the orientation sensor. Four tab buttons pick which
 * output may be active, and each sensor event combines that choice with the current tilt into a
 * two-byte packet. A connection event and onDestroy each tear down by sending stop commands for
 * channels 0 to 2.
 */
package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.Base.BaseFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.config.AppConstants;
import com.galledex.hackbuteer.hackbuteer.protocol.CommandBuilder;
import com.galledex.lib.bluetooth.BluetoothCallback;
import com.galledex.lib.bluetooth.BluetoothSender;
import com.galledex.lib.view.dialogview.DialogHorizontalView;

/**
 * Serves as the click listener for the four tab buttons and as the Bluetooth callback. Both roles
 * update the same tab and state fields that the sensor listener and timeout read.
 */
public class HBOrientationFragment extends BaseFragment implements View.OnClickListener, BluetoothCallback {


    private View rootView;

    private Button tabButton1;
    private Button tabButton2;
    private Button tabButton3;
    private Button tabButton4;

    private TextView tabLabel1;
    private TextView tabLabel2;
    private TextView tabLabel3;
    private TextView tabLabel4;
    ProgressBar progressBar;


    float[] orientationValues = new float[3];

    /**
     * Set by the first sensor event and never cleared, so exactly one event per fragment instance
     * hides the progress bar instead of producing a packet.
     */
    private boolean hasLoaded = false;


    /**
     * Each tab has two flags: Highlighted records the user's choice from onClick, and Enabled is
     * that choice further gated by tilt in onSensorChanged. An Enabled flag is only ever set to
     * false or to its own Highlighted value, so only the highlighted tab can be enabled.
     */
    boolean tab1Highlighted = false;
    private boolean tab1Enabled = false;

    boolean tab2Highlighted = false;
    private boolean tab2Enabled = false;

    boolean tab3Highlighted = false;
    private boolean tab3Enabled = false;

    boolean tab4Highlighted = false;
    private boolean tab4Enabled = false;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    Handler timeoutHandler = new Handler();
    SensorManager sensorManager;
    Sensor sensor;


    /**
     * Holds the last of the states 0, 1 or 7 reported by onStateChanged. A value of -1 means none
     * has arrived; with stateOk still true, no branch of timeoutRunnable acts.
     */
    int lastState = -1;
    boolean stateOk = true;

    private PlayMusicApplication app;

    private boolean isLocal;
    /**
     * Starts at 0 even though initViews highlights tab 1, so the dialogs show the case 0 text
     * until a tab is clicked. onClick then sets it to 1 through 4.
     */
    private int selectedTab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.hb_fragment_orientation, container, false);

        app = (PlayMusicApplication) getActivity().getApplication();

        initViews();

        // The application's local flag is copied once at creation and decides, in every onClick
        // branch, whether the music dialog opens.
        isLocal = app.isLocal();

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ORIENTATION reports angles in degrees. The listener reads the entries at DATA_Y and
        // DATA_Z as y and z.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        // The mode 4 command is sent twice here: once by the direct write below, and once by this
        // posted runnable, which runs after this method returns.
        sensorHandler.post(initRunnable);


        BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                , AppConstants.CHARACTERISTIC_UUID
                , CommandBuilder.getInstance().modeCommand(4));

        // Channels 0, 1 and 2 are set up with the same arguments. These are the same three
        // channels that onDestroy and onConnectionChanged stop.
        BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                , AppConstants.CHARACTERISTIC_UUID
                , CommandBuilder.getInstance().channelCommand(0, 20, 0, 1));
        BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                , AppConstants.CHARACTERISTIC_UUID
                , CommandBuilder.getInstance().channelCommand(1, 20, 0, 1));
        BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                , AppConstants.CHARACTERISTIC_UUID
                , CommandBuilder.getInstance().channelCommand(2, 20, 0, 1));

        // Registration follows the setup writes, so state and connection events from this point on
        // drive onStateChanged and onConnectionChanged.
        BluetoothSender.getInstance(getActivity()).registerCallback(this);

        // After 10 s, timeoutRunnable checks the last reported state. It is removed when a
        // connection is reported or the fragment is destroyed.
        timeoutHandler.postDelayed(timeoutRunnable, 10000);

        return rootView;
    }

    /**
     * Looks up the progress bar, buttons and labels in rootView, so it must run after the
     * inflation in onCreateView.
     */
    private void initViews() {
        progressBar = (ProgressBar) rootView.findViewById(R.id.hb_fragmrnt_orientation_probar);
        tabButton1 = (Button) rootView.findViewById(R.id.hb_orientation_btn1);
        tabButton2 = (Button) rootView.findViewById(R.id.hb_orientation_btn2);
        tabButton3 = (Button) rootView.findViewById(R.id.hb_orientation_btn3);
        tabButton4 = (Button) rootView.findViewById(R.id.hb_orientation_btn4);

        tabButton1.setOnClickListener(this);
        tabButton2.setOnClickListener(this);
        tabButton3.setOnClickListener(this);
        tabButton4.setOnClickListener(this);

        tabButton2.setSelected(false);
        tabButton3.setSelected(false);
        tabButton4.setSelected(false);

        tabLabel1 = (TextView) rootView.findViewById(R.id.hb_orientation_name1);
        tabLabel2 = (TextView) rootView.findViewById(R.id.hb_orientation_name2);
        tabLabel3 = (TextView) rootView.findViewById(R.id.hb_orientation_name3);
        tabLabel4 = (TextView) rootView.findViewById(R.id.hb_orientation_name4);

        // Tab 1 starts selected, highlighted and enabled, as onClick would set it for button 1,
        // except that selectedTab stays 0.
        tabButton1.setSelected(true);

        tabLabel1.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));

        tab1Highlighted = true;
        tab1Enabled = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling first keeps the pending check from firing after teardown. The sensor listener
        // is unregistered here as well as in onStop.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        sensorManager.unregisterListener(sensorListener);

        // These stop commands mirror the three channel commands sent from onCreateView.
        BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                , AppConstants.CHARACTERISTIC_UUID
                , CommandBuilder.getInstance().stopChannelCommand(0));

        BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                , AppConstants.CHARACTERISTIC_UUID
                , CommandBuilder.getInstance().stopChannelCommand(1));

        BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                , AppConstants.CHARACTERISTIC_UUID
                , CommandBuilder.getInstance().stopChannelCommand(2));

    }

    /**
     * Shared by both dialog builders. Each commit listener reads this field at click time, so it
     * animates whichever dialog was built most recently.
     */
    DialogHorizontalView dialogView;

    /**
     * Builds a dialog with the vertical left image. Its commit button animates, dismisses the
     * dialog and asks the default adapter to turn Bluetooth on; it does nothing more when the
     * device has no adapter.
     */
    final void showVerticalDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);

        dialogView = (DialogHorizontalView) dialogWindow.findViewById(R.id.connect_dialog_view);
        dialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right,
                R.mipmap.connect_diaolg_music_middle_ble);

        TextView dialogText = (TextView) dialogWindow.findViewById(R.id.connect_dialog_text);
        // Text is chosen by selectedTab, which is 0 before any click and 1 to 4 after one. Cases 0
        // to 4 each map to their own string; any other value leaves the layout's text.
        switch (selectedTab) {
            case 0:
                dialogText.setText(R.string.hb_fragment_music_disconnect);
                break;
            case 1:
                dialogText.setText(R.string.hb_fragment_music_disconnect_qymm);
                break;
            case 2:
                dialogText.setText(R.string.hb_fragment_music_disconnect_csfr);
                break;
            case 3:
                dialogText.setText(R.string.hb_fragment_music_disconnect_xxmm);
                break;
            case 4:
                dialogText.setText(R.string.hb_fragment_music_disconnect_psdh);
                break;
            default:
                break;
        }
        Button cancel = (Button) dialogWindow.findViewById(R.id.connect_dialog_cancel);
        Button commit = (Button) dialogWindow.findViewById(R.id.connect_dialog_commit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.startAnim();
                dialog.dismiss();
                BluetoothAdapter adapter = BluetoothAdapter
                        .getDefaultAdapter();
                if (adapter != null) {
                    adapter.enable();
                }
            }
        });


    }

    /**
     * Uses the same layout and text choice as showVerticalDialog but with the music left image.
     * Its commit button animates and shows a connecting toast without dismissing, so the dialog
     * stays open until cancel is pressed.
     */
    private void showMusicDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);

        dialogView = (DialogHorizontalView) dialogWindow.findViewById(R.id.connect_dialog_view);
        dialogView.setImageResource(R.mipmap.connect_diaolg_music_left, R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle_ble);
        TextView dialogText = (TextView) dialogWindow.findViewById(R.id.connect_dialog_text);
        switch (selectedTab) {
            case 0:
                dialogText.setText(R.string.hb_fragment_music_disconnect);
                break;
            case 1:
                dialogText.setText(R.string.hb_fragment_music_disconnect_qymm);
                break;
            case 2:
                dialogText.setText(R.string.hb_fragment_music_disconnect_csfr);
                break;
            case 3:
                dialogText.setText(R.string.hb_fragment_music_disconnect_xxmm);
                break;
            case 4:
                dialogText.setText(R.string.hb_fragment_music_disconnect_psdh);
                break;
            default:
                break;
        }
        Button cancel = (Button) dialogWindow.findViewById(R.id.connect_dialog_cancel);
        Button commit = (Button) dialogWindow.findViewById(R.id.connect_dialog_commit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.startAnim();

                Toast.makeText(getActivity(), getActivity().getString(R.string.hb_fragment_music_contact_connecting), Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Only states 0, 1 and 7 are recorded: 0 sets stateOk, while 1 and 7 clear it. Any other value
     * leaves both fields untouched, and the characteristic is not read.
     */
    @Override
    public void onStateChanged(int newState, BluetoothGattCharacteristic characteristic) {
        if (newState == 0) {
            stateOk = true;
            lastState = newState;
        }
        if (newState == 1) {
            stateOk = false;
            lastState = newState;
        }
        if (newState == 7) {
            stateOk = false;
            lastState = newState;
        }
    }

    /**
     * Only a true connection acts; a disconnect with any status is ignored.
     */
    @Override
    public void onConnectionChanged(boolean connected, int status) {
        if (connected) {
            // Sensor updates stop before the stop commands go out, so no further tilt packets
            // follow them.
            sensorManager.unregisterListener(sensorListener);

            BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                    , AppConstants.CHARACTERISTIC_UUID
                    , CommandBuilder.getInstance().stopChannelCommand(0));
            BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                    , AppConstants.CHARACTERISTIC_UUID
                    , CommandBuilder.getInstance().stopChannelCommand(1));
            BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                    , AppConstants.CHARACTERISTIC_UUID
                    , CommandBuilder.getInstance().stopChannelCommand(2));

            // When getFragmentManager() returns null, the switch to HBMusicFragment is skipped,
            // but the timeout below is still cancelled.
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.hb_feel_content, new HBMusicFragment());
                transaction.commit();
            }

            timeoutHandler.removeCallbacks(timeoutRunnable);

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on every resume and unregistered by onStop, onDestroy or a connection event.
        // Events keep arriving while paused, until onStop runs.
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onStop() {
        super.onStop();
        sensorManager.unregisterListener(sensorListener);

    }

    /**
     * Every branch follows one pattern: record selectedTab, open the music dialog when not local,
     * and colour that tab's label. It then marks only that tab highlighted and enabled while
     * clearing the other three.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hb_orientation_btn1:

                selectedTab = 1;
                // The dialog does not block, so the tab state below is updated in the same call
                // whether or not it opens.
                if (!isLocal) {
                    showMusicDialog();
                }

                tabLabel1.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                tabLabel2.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                tabLabel3.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                tabLabel4.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));

                tabButton2.setSelected(false);
                tab2Highlighted = false;
                tab2Enabled = false;

                tabButton3.setSelected(false);
                tab3Highlighted = false;
                tab3Enabled = false;

                tabButton4.setSelected(false);
                tab4Highlighted = false;
                tab4Enabled = false;

                tabButton1.setSelected(true);
                tab1Highlighted = true;
                tab1Enabled = true;
                break;
            case R.id.hb_orientation_btn2:


                selectedTab = 2;
                if (!isLocal) {
                    showMusicDialog();
                }

                tabLabel2.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                tabLabel1.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                tabLabel3.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                tabLabel4.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));

                tabButton1.setSelected(false);
                tab1Highlighted = false;
                tab1Enabled = false;

                tabButton3.setSelected(false);
                tab3Highlighted = false;
                tab3Enabled = false;

                tabButton4.setSelected(false);
                tab4Highlighted = false;
                tab4Enabled = false;

                tabButton2.setSelected(true);
                tab2Highlighted = true;
                tab2Enabled = true;
                break;
            case R.id.hb_orientation_btn3:

                selectedTab = 3;
                if (!isLocal) {
                    showMusicDialog();
                }

                tabLabel3.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                tabLabel2.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                tabLabel1.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                tabLabel4.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));

                tabButton1.setSelected(false);
                tab1Highlighted = false;
                tab1Enabled = false;

                tabButton2.setSelected(false);
                tab2Highlighted = false;
                tab2Enabled = false;

                tabButton4.setSelected(false);
                tab4Highlighted = false;
                tab4Enabled = false;

                tabButton3.setSelected(true);
                tab3Highlighted = true;
                tab3Enabled = true;
                break;
            case R.id.hb_orientation_btn4:


                selectedTab = 4;
                if (!isLocal) {
                    showMusicDialog();
                }

                tabLabel4.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_select));
                tabLabel2.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                tabLabel3.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));
                tabLabel1.setTextColor(getResources().getColor(R.color.hb_activity_main_tab_text_color_normal));

                tabButton1.setSelected(false);
                tab1Highlighted = false;
                tab1Enabled = false;

                tabButton2.setSelected(false);
                tab2Highlighted = false;
                tab2Enabled = false;

                tabButton3.setSelected(false);
                tab3Highlighted = false;
                tab3Enabled = false;

                tabButton4.setSelected(true);
                tab4Highlighted = true;
                tab4Enabled = true;
                break;
        }
    }

    /**
     * Runs for each orientation update while registered, and turns the highlighted tab plus the
     * tilt into a two-byte command.
     */
    SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The first update after creation only hides the progress bar; its angles are dropped
            // and nothing is sent.
            if (!hasLoaded) {
                hasLoaded = true;
                progressBar.setVisibility(View.GONE);
                return;
            }

            float y = event.values[SensorManager.DATA_Y];
            float z = event.values[SensorManager.DATA_Z];

            // Either side of the OR covers the other's gap (y < 700 or y > 100), so for any real
            // y, tab2Enabled simply copies tab2Highlighted. A NaN y would give false.
            if (((900 - y) > 200) || y > 100)
                tab2Enabled = tab2Highlighted;
            else
                tab2Enabled = false;

            // Tab 3 passes only for y strictly between 120 and 180, or below -45. For example, y =
            // 150 or y = -60 keeps the highlight, while y = 0 or y = 180 clears it.
            if ((y > 120 && y < 180) || (y < -45))
                tab3Enabled = tab3Highlighted;
            else
                tab3Enabled = false;

            // Tabs 1 and 4 share one test: z above 960 or below 100. For example, z = 50 keeps
            // their highlight, while z = 500 clears both.
            if (((z - 900) > 60) || z < 100) {
                tab1Enabled = tab1Highlighted;
                tab4Enabled = tab4Highlighted;
            } else {
                tab1Enabled = false;
                tab4Enabled = false;
            }

            // Queues a fresh mode 4 command to run after this callback returns, so each tab packet
            // written below is followed by one.
            sensorHandler.post(initRunnable);

            // one bit per enabled tab in the high nibble, low nibble always set
            int data1 = (tab1Enabled) ? 0x80 : 0x00;
            int data2 = (tab2Enabled) ? 0x40 : 0x00;
            int data3 = (tab3Enabled) ? 0x20 : 0x00;
            int data4 = (tab4Enabled) ? 0x10 : 0x00;
            int data0 = 0x0F;

            // Only one tab is highlighted at a time, so at most one high bit is set. For example,
            // tab 3 enabled gives 0x20 | 0x0F = 0x2F, and nothing enabled gives 0x0F.
            int data = data1 | data2 | data3 | data4 | data0;
            // The packet is the fixed lead byte 0x99 followed by the tab byte, sent on the same
            // service and characteristic as every other command here.
            BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID
                    , new byte[]{(byte) 0x99
                            , (byte) data});
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Reused by onCreateView, by each sensor update and by the timeout check to resend mode 4.
     */
    Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                    , AppConstants.CHARACTERISTIC_UUID
                    , CommandBuilder.getInstance().modeCommand(4));
        }
    };
    /**
     * Declared after the listener that posts to it, but it is only read inside callbacks, which
     * run after all field initializers have finished.
     */
    Handler sensorHandler = new Handler();


    /**
     * Runs once, 10 s after creation, unless a connection event or onDestroy cancels it first. It
     * acts on whichever of the states 0, 1 or 7 was reported last.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // When state 1 was the last report, this shows a long toast and switches to
            // HBMusicFragment, as a connection would.
            if (!stateOk && lastState == 1) {
                // The Toast and getFragmentManager() calls assume the fragment is still attached.
                // The runnable is cancelled in onConnectionChanged(true) and in onDestroy.
                Toast.makeText(getActivity(), "该设备尚未在官方登记，暂时无法使用", Toast.LENGTH_LONG).show();
                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.hb_feel_content, new HBMusicFragment());
                    transaction.commit();
                }
            }
            // State 7 only resends mode 4, writing it directly rather than through sensorHandler.
            if (!stateOk && lastState == 7) {
                BluetoothSender.getInstance(getActivity()).write(AppConstants.SERVICE_UUID
                        , AppConstants.CHARACTERISTIC_UUID
                        , CommandBuilder.getInstance().modeCommand(4));
            }

            // State 0 resends mode 4 via sensorHandler. This is the only branch that can run while
            // stateOk is true.
            if (stateOk && lastState == 0) {
                sensorHandler.post(initRunnable);
            }
        }
    };

}
