/*
 * Lists message voice clips from the server and keeps a local LitePal table of the clips that have
 * been downloaded. onCreateView labels the shake area from the saved shake mode, binds a
 * MessageVoiceFragmentAdapter to adapterInfos and posts the list request while showing a loading
 * dialog. onDownloaded saves each download the adapter reports, at most once per music URL.
 * Tapping the shake area re-reads the saved records, splits them by sex and opens a dialog whose
 * options are handled by listener objects that receive this fragment. On destroy, each saved
 * record whose URL is absent from remoteInfos loses its file and its rows.
 */
package com.galledex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.adapter.MessageVoiceFragmentAdapter;
import com.galledex.adapter.MessageVoiceFragmentAdapter.OnDownloadedListener;
import com.galledex.beans.MessageVoiceInfo.Info;
import com.galledex.db.MessageVoiceRecord;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 消息语音界面的性感妹子Fragment
 */
public class MessageVoiceGirlFragment extends BaseFragment implements View.OnClickListener, OnDownloadedListener {
    private ListView listView;
    private Context context;
    MessageVoiceFragmentAdapter adapter = null;
    /**
     * remoteInfos is what deleteStaleRecords checks saved records against. adapterInfos is a
     * separate list, and it is the one the adapter displays.
     */
    List<Info> remoteInfos = null;
    List<Info> adapterInfos = null;
    /**
     * Filled by loadLocalRecords from records with sex "1" and "2"; both stay null until the shake
     * dialog first opens.
     */
    List<MessageVoiceRecord> girlRecords;
    List<MessageVoiceRecord> manRecords;
    private List<MessageVoiceRecord> savedRecords = new ArrayList<MessageVoiceRecord>();
    UserSession userConfig;
    /**
     * Created once by loadRemoteInfos; a non-null value means the loading dialog has already been
     * made.
     */
    Dialog loadingDialog = null;

    TextView shakeText;
    private RelativeLayout shakeLayout;
    List<MessageVoiceRecord> allRecords = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        remoteInfos = new ArrayList<Info>();
        adapterInfos = new ArrayList<Info>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_message_voice, container, false);
        userConfig = UserSession.getInstance(getActivity());
        shakeText = (TextView) view.findViewById(R.id.message_voice_shake_tv);
        // Modes "1", "2" and "3" each pick their own label, and any other value falls back to the
        // cancel label. getShakeMode must not return null, or equals throws.
        if (userConfig.getShakeMode().equals("1")) {
            shakeText.setText(getResources().getString(R.string.message_voice_shake_dialog_girl));
        } else
            if (userConfig.getShakeMode().equals("2")) {
            shakeText.setText(getResources().getString(R.string.message_voice_shake_dialog_man));
        } else
                if (userConfig.getShakeMode().equals("3")) {
            shakeText.setText(getResources().getString(R.string.message_voice_shake_dialog_open));
        } else {
            shakeText.setText(getResources().getString(R.string.message_voice_shake_dialog_cancel_tv));
        }
        listView = (ListView) view.findViewById(R.id.message_voice_listview);
        shakeLayout = (RelativeLayout) view.findViewById(R.id.message_voice_shake_relat);
        shakeLayout.setOnClickListener(this);
        adapter = new MessageVoiceFragmentAdapter(context, adapterInfos);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        loadRemoteInfos();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    private void showShakeDialog() {
        // Records are re-read first, so the sex lists match the database at the moment the dialog
        // opens.
        loadLocalRecords();
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // show() comes before setContentView because AlertDialog builds its default content when
        // first shown, which would replace a view set earlier.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.message_voice_shake_diaog);
        TextView cancelTv = (TextView) window.findViewById(R.id.cancelTv);
        // Each option's listener receives this fragment and the dialog, and every option except
        // cancel also receives its own TextView.
        cancelTv.setOnClickListener(new VoiceGirlCancelListener(this, dialog));
        TextView message_voice_shake_dialog_girl = (TextView) window.findViewById(R.id.message_voice_shake_dialog_girl);
        message_voice_shake_dialog_girl.setOnClickListener(new VoiceGirlSelectGirlListener(this,
                message_voice_shake_dialog_girl, dialog));
        TextView message_voice_shake_dialog_man = (TextView) window.findViewById(R.id.message_voice_shake_dialog_man);
        message_voice_shake_dialog_man.setOnClickListener(new VoiceGirlSelectManListener(this,
                message_voice_shake_dialog_man, dialog));
        TextView message_voice_shake_all = (TextView) window.findViewById(R.id.message_voice_shake_dialog_all);
        message_voice_shake_all.setOnClickListener(new VoiceGirlSelectAllListener(this,
                message_voice_shake_all, dialog));
        TextView message_voice_shake_open = (TextView) window.findViewById(R.id.message_voice_shake_open);
        message_voice_shake_open.setOnClickListener(new VoiceGirlSelectAllTagListener(this,
                message_voice_shake_open, dialog));
    }

    private void loadLocalRecords() {
        // Both lists are rebuilt empty on every call, even when the table has no rows. A record
        // whose sex is neither "1" nor "2" goes into neither list.
        allRecords = DataSupport.findAll(MessageVoiceRecord.class);
        girlRecords = new ArrayList<>();
        manRecords = new ArrayList<>();
        if (allRecords.size() > 0) {
            for (int i = 0; i < allRecords.size(); i++) {
                if (allRecords.get(i).getSex().equals("1")) {
                    girlRecords.add(allRecords.get(i));
                } else if (allRecords.get(i).getSex().equals("2")) {
                    manRecords.add(allRecords.get(i));
                }
            }
        }
    }

    final void loadRemoteInfos() {
        Map<String, Object> map = new HashMap<>();
        // The request body holds sex 0, platform 1 and the session token. The loading dialog is
        // created and shown only on the first call, because a later call finds it non-null.
        map.put("sex", 0);
        map.put("platform", 1);
        map.put("token", UserSession.getInstance(getActivity()).getToken());
        Gson gson = new Gson();
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(getActivity(), R.string.activity_loading);
            loadingDialog.show();
        }
        ApiClient.postVoiceList(getActivity(), gson.toJson(map).toString(), new VoiceGirlListResponseHandler(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_voice_shake_relat:
                showShakeDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stale-file cleanup runs only here, against remoteInfos as it stands when the fragment is
        // destroyed.
        deleteStaleRecords();
    }

    @Override
    public void onDownloaded(Info info) {
        // Duplicates are detected by music URL. If any saved record already has this URL, nothing
        // is written, so downloading the same clip twice leaves one row.
        List<MessageVoiceRecord> records = DataSupport.findAll(MessageVoiceRecord.class);
        String url = info.getMusic_url();
        boolean flag = false;
        for (int j = 0; j < records.size(); j++) {
            if (records.get(j).getMusic_url().equals(url)) {
                flag = true;
            }
        }
        if (!flag) {
            MessageVoiceRecord record = new MessageVoiceRecord();
            record.setTitle(info.getTitle());
            record.setSex(info.getSex());
            record.setMusic_url(info.getMusic_url());
            record.setFilePath(info.getFilePath());
            record.save();
        }
    }

    private void deleteStaleRecords() {
        savedRecords = DataSupport.findAll(MessageVoiceRecord.class);
        if (savedRecords.size() > 0) {
            for (int i = 0; i < savedRecords.size(); i++) {
                String url = savedRecords.get(i).getMusic_url();
                boolean flag = false;
                // A record is stale when no remote entry has an equal music URL.
                for (int j = 0; j < remoteInfos.size(); j++) {
                    if (url.equals(remoteInfos.get(j).getMusic_url())) {
                        flag = true;
                    }
                }
                if (!flag) {
                    //记录不存在，所以需要删除文件以及相对应的记录
                    if (remoteInfos.size() == 0) {
                        return;
                    }
                    // Example: with saved URLs A and B and a remote list holding only A, B's file
                    // is deleted and every row whose music_url is B is removed.
                    File file = new File(savedRecords.get(i).getFilePath());
                    file.delete();
                    DataSupport.deleteAll(MessageVoiceRecord.class, "music_url=?", savedRecords.get(i).getMusic_url());
                }
            }
        }
    }
}
