/*
 * Loads the remote voice list for MessageVoiceManFragment. With retCode 1 and at least one item,
 * each item's id, title, music URL, image, sex and points are copied into a new Info. Each Info is
 * appended to remoteInfos, and then the adapter is redrawn.
 */
package com.galledex.fragment;

import com.galledex.beans.MessageVoiceInfo;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

class VoiceManListResponseHandler extends HttpResponseHandler {
    final MessageVoiceManFragment fragment;

    VoiceManListResponseHandler(MessageVoiceManFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        String responseStr = new String(response);
        MessageVoiceInfo messageVoiceInfo = (new Gson()).fromJson(responseStr, MessageVoiceInfo.class);
        List<MessageVoiceInfo.Info> infoList = messageVoiceInfo.getInfo();
        if (messageVoiceInfo.getRetCode() == 1 && infoList.size() > 0) {
            int i = 0;
            // Every item is kept whatever its sex, and remoteInfos is appended to, not cleared.
            for (int infoListSize = infoList.size(); i < infoListSize; i++) {
                MessageVoiceInfo.Info info = new MessageVoiceInfo.Info();
                info.setId(infoList.get(i).getId());
                info.setTitle(infoList.get(i).getTitle());
                info.setMusic_url(infoList.get(i).getMusic_url());
                info.setImage(infoList.get(i).getImage());
                info.setSex(infoList.get(i).getSex());
                info.setPoints(infoList.get(i).getPoints());
                fragment.remoteInfos.add(info);
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        if (errorResponse != null) {
            // Only a failure body of exactly "1" starts loadRemoteInfos again; other failures
            // leave the list as it is.
            if ("1".equals(new String(errorResponse))) {
                fragment.loadRemoteInfos();
            }
        }
    }
}
