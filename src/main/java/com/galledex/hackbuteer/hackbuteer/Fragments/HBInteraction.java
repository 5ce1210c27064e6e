/*
 * Shows a list of interaction videos fetched over HTTP, plays the ones already downloaded and
 * offers to delete them on long press. onCreateView inflates the layout, finds the views, wires
 * listeners and then requests the list with the user's token as JSON; the reply goes to an
 * InteractionCallback that holds this fragment. Item clicks rely on `adapter` having been set and
 * on each row's view holder tagging its path view with the video path. The static `batteryBar` is
 * rebound on every view creation and repainted from the application's shared device status in
 * onPowerChanged.
 */
package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galledex.hackbuteer.Base.BaseFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.HBMainActivity;
import com.galledex.hackbuteer.hackbuteer.util.NetworkUtils;
import com.galledex.hackbuteer.hackbuteer.util.VideoStorage;
import com.galledex.hackbuteer.hackbuteer.bean.DisplayModeList;
import com.galledex.hackbuteer.hackbuteer.bean.InteractionVideoBean;
import com.galledex.hackbuteer.hackbuteer.fell.entity.Mp4Info;
import com.galledex.hackbuteer.hackbuteer.massage.adapter.InteractionAdapter;
import com.galledex.hackbuteer.hackbuteer.massage.adapter.InteractionViewHolder;
import com.galledex.hackbuteer.hackbuteer.mine.activity.PlayMovieActivity;
import com.galledex.hackbuteer.hackbuteer.mine.activity.SysVideoListViewActivity;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.http.HttpClient;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HBInteraction extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private Context context;
    private Activity activity;
    private View rootView;
    private ListView listView;
    private ImageButton changeButton;
    private View switchView;
    /**
     * Static, so it refers to the bar of the most recently created view of this fragment.
     */
    public static ProgressBar batteryBar = null;
    private PlayMusicApplication app;
    private boolean isConnected;
    private ArrayList<DisplayModeList> displayModes = null;
    InteractionAdapter adapter = null;
    List<InteractionVideoBean> list = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Steps run in order: the views must exist before listeners are bound, and both before
        // data loading can fill the list.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.hb_fragment_interaction, container, false);
        initViews();
        bindListeners();
        app = (PlayMusicApplication) getActivity().getApplication();
        isConnected = PlayMusicApplication.isDeviceConnected();
        loadData();
        return rootView;
    }

    @Override
    public void onPowerChanged(boolean isConnected, int powerLevel) {
        if (batteryBar != null) {
            // The level comes from the shared device status, not from the arguments; 0 selects the
            // disconnected background, and any other value, such as 65, sets the progress to 65 on
            // the normal background.
            if (PlayMusicApplication.deviceStatus.power == 0) {
                batteryBar.setBackgroundResource(R.mipmap.unconnect_power);
            } else {
                batteryBar.setBackgroundResource(R.mipmap.power_bg);
                batteryBar.setProgress(PlayMusicApplication.deviceStatus.power);
            }
        }
    }

    private void requestVideos(String parameter) {
        // The callback receives this fragment, so the reply is delivered back to it.
        HttpClient.getInteractionVideos(getActivity(), parameter, new InteractionCallback(this));
    }

    private void setVideoList(List<InteractionVideoBean> list) {
        // A new adapter replaces any earlier one; item click handlers read this field, so they
        // depend on it being set here.
        adapter = new InteractionAdapter(context, list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        switchView=rootView.findViewById(R.id.video_layout_switch);
        listView = (ListView) rootView.findViewById(R.id.listview_interaction);
        batteryBar = (ProgressBar) rootView.findViewById(R.id.hb_fragment_massage_title_bar_change_battery);
        if (!isConnected) {
            batteryBar.setBackgroundResource(R.mipmap.unconnect_power);
        }
        changeButton = (ImageButton) rootView.findViewById(R.id.hb_fragment_massage_title_bar_change_btn);

    }

    private void bindListeners() {
        switchView.setOnClickListener(this);
        changeButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    private void loadData() {
        fetchVideoList();
    }

    private void fetchVideoList() {
        // Builds a one-entry map and serialises it with Gson to a JSON object holding the token
        // under the key "token".
        Map params = new HashMap();
        params.put("token", UserSettings.getInstance(getActivity()).getToken());
        Gson gson = new Gson();
        // With no network nothing is requested and the list keeps whatever it showed before.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            requestVideos(gson.toJson(params).toString());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept as the context that setVideoList hands to the adapter.
        this.context = activity;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hb_fragment_massage_title_bar_change_btn:
                // Goes through the main activity's static instance, so that instance must be set
                // when this button is tapped.
                HBMainActivity.instance.onBackPressed();
                break;
            case R.id.video_layout_switch:
                Intent intent=new Intent(getActivity(), SysVideoListViewActivity.class);
                getActivity().startActivity(intent);
                default:
                    break;
        }
    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // `args` is read directly, so callers must pass a non-null bundle; the display modes come
        // from its "DisplayModeList" entry.
        displayModes = args.getParcelableArrayList("DisplayModeList");


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path=((InteractionViewHolder)view.getTag()).pathView.getTag().toString();

          // Keeps the text after the last '/', e.g. "videos/clip.mp4" gives "clip.mp4"; with no
          // '/', lastIndexOf returns -1, so the whole path is kept.
          String name=path.substring(path.lastIndexOf("/")+1,path.length());
            boolean flag=adapter.isDownloaded(name);
           List<Mp4Info>list=adapter.getMp4List();
        // Playback starts only when the file is downloaded and the adapter reports it playable;
        // otherwise the tap does nothing.
        if (flag){
            if (adapter.isPlayable()) {
                Intent intent = new Intent(getActivity(), PlayMovieActivity.class);
                // `position` is used as the index into the adapter's Mp4Info list; the whole list
                // is also passed, cast to Serializable, so the player can move between items.
                intent.putExtra("listmp4", list.get(position));
                intent.putExtra("list4", (Serializable) list);
                intent.putExtra("listposition", position);
                // Starts the player in a new task that stays out of the recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String path=((InteractionViewHolder)view.getTag()).pathView.getTag().toString();
        String name=path.substring(path.lastIndexOf("/")+1,path.length());
        // The directory and the file name are joined by plain concatenation, with no separator
        // added here.
        final File file=new File(VideoStorage.getVideoDirectory()+name);
        boolean falg=adapter.isDownloaded(name);
        String title=this.getResources().getString(R.string.interaction_alter_tile);
        String message=this.getResources().getString(R.string.interaction_alter_message);
        String str_ok=this.getResources().getString(R.string.interaction_alter_ok);
        String str_cancel=this.getResources().getString(R.string.interaction_alter_cancel);
            // The dialog appears only for downloaded videos; the positive button carries the
            // cancel text and PositiveClickListener2, while the negative button carries the OK
            // text and the DeleteClickListener that receives the name and file.
            if (falg){
                new AlertDialog.Builder(getActivity())//出现删除询问框
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(str_cancel, new PositiveClickListener2(this))
                        .setNegativeButton(str_ok, new DeleteClickListener(this,name, file))
                        .create()
                        .show();

            }
        // Returning true consumes the long press, so the item click is not delivered as well.
        return true;
    }
}
