/*
 * Shows a list of interaction videos and forwards Bluetooth data to whoever registers for it. The
 * list is an HBInteractionAdapter over videoBeans, a list created empty in onAttach and handed to
 * the adapter, and refreshing the adapter redraws it from that list. onCreateView builds the views
 * and adapter before it requests the video list over the network with the session token. Tapping
 * an entry plays it in PlayMovieActivity only when the adapter reports the file on local storage,
 * and long-pressing such an entry offers to delete it. While resumed, the fragment is the
 * BluetoothService data listener and passes each packet to its VideoDataListener.
 */
package com.galledex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galledex.activity.PlayMovieActivity;
import com.galledex.activity.SysVideoListViewActivity;
import com.galledex.adapter.HBInteractionAdapter;
import com.galledex.ble.BluetoothService;
import com.galledex.beans.Mp4Info;
import com.galledex.db.InteractionVideoBean;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppLogger;
import com.galledex.utils.StorageCardUtil;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小视频联系Fragment
 */
public class HBVideoFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        BluetoothService.DataListener {
    private final static String TAG = "HBVideoFragment";
    private Context context;
    private ListView listView;
    private PlayMusicApplication app;
    HBInteractionAdapter adapter = null;
    /**
     * Created empty in onAttach and passed to the adapter in initViews; both click handlers index
     * this list by list position.
     */
    List<InteractionVideoBean> videoBeans = null;
    /**
     * Only one receiver at a time; while it is null, onData drops every packet.
     */
    private VideoDataListener listener;
    private BluetoothService manager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        videoBeans = new ArrayList<InteractionVideoBean>();
        manager = BluetoothService.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.hb_fragment_interaction, container, false);
        app = PlayMusicApplication.getInstance();
        initViews(fragmentView);
        // initViews runs first, so the adapter already exists when the list request is sent.
        loadInteractions();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume, so this fragment becomes the service's data listener
        // whenever it comes back to the foreground; the adapter must already exist from
        // onCreateView.
        manager.setDataListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFragmentChange2(boolean currentState, int changeWay) {
    }

    private void initViews(View v) {
        v.findViewById(R.id.layVideoSys).setOnClickListener(this);
        listView = (ListView) v.findViewById(R.id.listview_interaction);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        adapter = new HBInteractionAdapter(context, videoBeans);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only layVideoSys is given this listener, so any click that arrives here opens the system
        // video list.
        Intent i = new Intent(getActivity(), SysVideoListViewActivity.class);
        getActivity().startActivity(i);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InteractionVideoBean videoBean = videoBeans.get(position);
        // The file name is the text after the last '/', so "x/y/clip.mp4" gives "clip.mp4"; a URI
        // with no '/' gives lastIndexOf -1, so the whole string is used.
        String videoName = videoBean.getVideoUri().substring(
                videoBean.getVideoUri().lastIndexOf("/") + 1,
                videoBean.getVideoUri().length());
        AppLogger.info(TAG, "alex......onItemClick.......position=" + position
                + " videoName=" + videoName);
        // Tapping an entry whose file is not on local storage does nothing.
        if (adapter.fileExists(videoName)) {
            // 播放
            List<Mp4Info> mp4Infos = adapter.getExistingVideos();
            int size = mp4Infos.size();
            // 找到当前点击位置在播放列表中的position
            int index = 0;
            // The first existing video whose URL contains the name is chosen; if none matches,
            // index stays 0 and the player starts at the first video.
            for (int i = 0; i < size; i++) {
                if (mp4Infos.get(i).getUrl().contains(videoName)) {
                    index = i;
                    break;
                }
            }
            Intent intent = new Intent(getActivity(), PlayMovieActivity.class);
            // The player receives the chosen video, the full list of local videos and the chosen
            // video's index in that list.
            intent.putExtra("listmp4", mp4Infos.get(index));
            intent.putExtra("list4", (Serializable) mp4Infos);
            intent.putExtra("listposition", index);
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        InteractionVideoBean videoBean = videoBeans.get(position);
        String videoName = videoBean.getVideoUri().substring(
                videoBean.getVideoUri().lastIndexOf("/") + 1,
                videoBean.getVideoUri().length());
        // The name is appended to the AV directory path with no separator added between them.
        File file = new File(StorageCardUtil.getAvDirectoryPath() + videoName);

        boolean exist = adapter.fileExists(videoName);
        String title = getResources().getString(R.string.interaction_alter_tile);
        String message = getResources().getString(R.string.interaction_alter_message);
        String positiveText = getResources().getString(R.string.interaction_alter_ok);
        String negativeText = getResources().getString(R.string.interaction_alter_cancel);
        // Only a file that is on local storage gets the dialog. The cancel text and dismiss
        // listener go in the positive-button slot, and the confirm text and delete listener go in
        // the negative slot.
        if (exist) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(negativeText, new VideoDismissListener(this))
                    .setNegativeButton(positiveText, new VideoDeleteConfirmListener(this, videoName, file))
                    .create()
                    .show();
        }
        // Returning true consumes the long press, so no item click follows it, even when no dialog
        // was shown.
        return true;
    }

    private void loadInteractions() {
        Map<String, String> map = new HashMap<>();
        // The request body is a one-key JSON object, {"token": <session token>}.
        map.put("token", UserSession.getInstance(getActivity()).getToken());
        Gson gson = new Gson();
        ApiClient.postVideoList(getActivity(), gson.toJson(map).toString(), new VideoListResponseHandler(this));
    }

    public interface VideoDataListener {
        void onVideoData(int type, int frame, String name, byte[] data);
    }

    @Override
    public void onData(int type, int frame, String name, byte[] data) {
        if (listener != null) {
            listener.onVideoData(type, frame, name, data);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setListener(VideoDataListener listener) {
        this.listener = listener;
    }
}
