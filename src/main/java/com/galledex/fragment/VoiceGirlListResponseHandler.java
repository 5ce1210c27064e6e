/*
 * Loads the remote voice list for MessageVoiceGirlFragment. The raw reply is stored in UserSession
 * before parsing, so it is cached whatever its retCode. With retCode 1 and at least one item, each
 * item is copied into a new Info with isBack false. Every item is added to remoteInfos, and items
 * with sex "1" are added to adapterInfos as well; the adapter is then redrawn.
 */
package com.galledex.fragment;

import com.galledex.beans.MessageVoiceInfo;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

class VoiceGirlListResponseHandler extends HttpResponseHandler {
    final MessageVoiceGirlFragment fragment;

    VoiceGirlListResponseHandler(MessageVoiceGirlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        String responseStr = new String(response);
        UserSession.getInstance(fragment.getActivity()).setMessageVoiceJson(responseStr);
        MessageVoiceInfo messageVoiceInfo = (new Gson()).fromJson(responseStr, MessageVoiceInfo.class);
        List<MessageVoiceInfo.Info> infoList = messageVoiceInfo.getInfo();
        if (messageVoiceInfo.getRetCode() == 1 && infoList.size() > 0) {
            int i = 0;
            for (int infoListSize = infoList.size(); i < infoListSize; i++) {
                MessageVoiceInfo.Info info = new MessageVoiceInfo.Info();
                info.setId(infoList.get(i).getId());
                info.setTitle(infoList.get(i).getTitle());
                info.setMusic_url(infoList.get(i).getMusic_url());
                info.setImage(infoList.get(i).getImage());
                info.setSex(infoList.get(i).getSex());
                info.setPoints(infoList.get(i).getPoints());
                info.setIsBack(false);
                // Only sex "1" items are shown by the adapter; every item, whatever its sex, goes
                // into remoteInfos.
                if (infoList.get(i).getSex().equals("1")) {
                    fragment.adapterInfos.add(info);
                }

                fragment.remoteInfos.add(info);
            }

            fragment.adapter.notifyDataSetChanged();
        }

        // Dismissed after both the filled and the empty case, so the loading dialog closes on
        // every successful reply.
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        if (errorResponse != null) {
            // A body of "1" triggers a reload. The dialog is dismissed on every failure, with or
            // without a body.
            if ("1".equals(new String(errorResponse))) {
                fragment.loadRemoteInfos();
            }
        }
        fragment.loadingDialog.dismiss();
    }
}
