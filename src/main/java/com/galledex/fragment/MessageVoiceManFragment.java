/*
 * Lists message voice clips requested with sex 2 and records the downloaded clips in the local
 * LitePal table. onCreateView labels the shake area from the saved shake mode, binds the adapter
 * directly to remoteInfos and sends the list request. onDownloaded saves each download the adapter
 * reports, at most once per music URL. Tapping the shake area re-reads the saved records split by
 * sex and opens a dialog with three options plus cancel, each handled by a listener object that
 * receives this fragment. Unlike MessageVoiceGirlFragment, it shows no loading dialog and deletes
 * no stale files.
 */
package com.galledex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 消息声音界面的帅哥Fragment
 */
public class MessageVoiceManFragment extends BaseFragment implements View.OnClickListener, OnDownloadedListener {
    private ListView listView;
    private Context context;
    MessageVoiceFragmentAdapter adapter = null;
    /**
     * Created empty in onAttach and given straight to the adapter, so the adapter displays this
     * same list.
     */
    List<Info> remoteInfos = null;
    /**
     * These stay null until loadLocalRecords finds at least one saved record.
     */
    List<MessageVoiceRecord> girlRecords;
    List<MessageVoiceRecord> manRecords;
    private List<MessageVoiceRecord> savedRecords = new ArrayList<MessageVoiceRecord>();
    UserSession userConfig;

    TextView shakeText;
    private RelativeLayout shakeLayout;
    List<MessageVoiceRecord> allRecords = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        remoteInfos = new ArrayList<Info>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_message_voice, container, false);
        userConfig = UserSession.getInstance(getActivity());
        listView = (ListView) view.findViewById(R.id.message_voice_listview);
        shakeLayout = (RelativeLayout) view.findViewById(R.id.message_voice_shake_relat);
        shakeText = (TextView) view.findViewById(R.id.message_voice_shake_tv);
        // Mode "3" uses the dialog_all label here. getShakeMode must not return null, or equals
        // throws.
        if (userConfig.getShakeMode().equals("1")) {
            shakeText.setText(getResources().getString(R.string.message_voice_shake_dialog_girl));
        } else if (userConfig.getShakeMode().equals("2")) {
            shakeText.setText(getResources().getString(R.string.message_voice_shake_dialog_man));
        } else if (userConfig.getShakeMode().equals("3")) {
            shakeText.setText(getResources().getString(R.string.message_voice_shake_dialog_all));
        } else {
            shakeText.setText(getResources().getString(R.string.message_voice_shake_dialog_cancel_tv));
        }
        shakeLayout.setOnClickListener(this);
        adapter = new MessageVoiceFragmentAdapter(context, remoteInfos);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        //加载网络数据,并填入到适配器
        loadRemoteInfos();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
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

    private void loadLocalRecords() {
        allRecords = DataSupport.findAll(MessageVoiceRecord.class);
        // The lists are rebuilt only when the table has rows. With an empty table, whatever an
        // earlier call left behind, possibly null, remains.
        if (allRecords.size() > 0) {
            girlRecords = new ArrayList<>();
            manRecords = new ArrayList<>();
            for (int i = 0; i < allRecords.size(); i++) {
                if (allRecords.get(i).getSex().equals("1")) {
                    // Sex "1" goes to girlRecords and "2" to manRecords; any other value goes into
                    // neither list.
                    girlRecords.add(allRecords.get(i));
                } else if (allRecords.get(i).getSex().equals("2")) {
                    manRecords.add(allRecords.get(i));
                }
            }
        }
    }

    private void showShakeDialog() {
        // Records are re-read first, so the sex lists reflect the database when the dialog opens.
        loadLocalRecords();
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // show() must come before setContentView because AlertDialog builds its default content
        // when first shown, which would replace a view set earlier.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.message_voice_shake_diaog);
        TextView cancelTv = (TextView) window.findViewById(R.id.cancelTv);
        // Each option's listener receives this fragment and the dialog, and every option except
        // cancel also receives its own TextView.
        cancelTv.setOnClickListener(new VoiceManCancelListener(this, dialog));
        TextView message_voice_shake_dialog_girl = (TextView) window.findViewById(R.id.message_voice_shake_dialog_girl);
        message_voice_shake_dialog_girl.setOnClickListener(new VoiceManSelectGirlListener(this,
                message_voice_shake_dialog_girl, dialog));
        TextView message_voice_shake_dialog_man = (TextView) window.findViewById(R.id.message_voice_shake_dialog_man);
        message_voice_shake_dialog_man.setOnClickListener(new VoiceManSelectManListener(this,
                message_voice_shake_dialog_man, dialog));
        TextView message_voice_shake_all = (TextView) window.findViewById(R.id.message_voice_shake_dialog_all);
        message_voice_shake_all.setOnClickListener(new VoiceManSelectAllListener(this,
                message_voice_shake_all, dialog));
    }

    final void loadRemoteInfos() {
        Map<String, Object> map = new HashMap<>();
        // The request body holds only sex 2 and the session token, with no platform field.
        map.put("sex", 2);
        map.put("token", UserSession.getInstance(getActivity()).getToken());
        Gson gson = new Gson();
        ApiClient.postVoiceList(getActivity(), gson.toJson(map).toString(), new VoiceManListResponseHandler(this));
    }

    @Override
    public void onDownloaded(Info info) {
        // Every saved record is scanned for an equal music URL before anything is written.
        List<MessageVoiceRecord> records = DataSupport.findAll(MessageVoiceRecord.class);
        String url = info.getMusic_url();
        boolean flag = false;

        for (int j = 0; j < records.size(); j++) {
            if (records.get(j).getMusic_url().equals(url)) {
                flag = true;
            }
        }

        // Example: if a saved row already has URL u, flag is true and no second row is saved.
        // Otherwise a new row stores the title, sex, URL and file path taken from info.
        if (!flag) {
            MessageVoiceRecord record = new MessageVoiceRecord();
            record.setTitle(info.getTitle());
            record.setSex(info.getSex());
            record.setMusic_url(info.getMusic_url());
            record.setFilePath(info.getFilePath());
            record.save();
        }
    }
}
