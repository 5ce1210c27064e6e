/*
 * Fills HBVideoFragment's video list from the server's JSON reply. With retCode 1, each info entry
 * becomes an InteractionVideoBean appended to videoBeans, and the adapter is told to redraw.
 */
package com.galledex.fragment;

import com.galledex.beans.InteractionVideoInfo;
import com.galledex.db.InteractionVideoBean;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.google.gson.Gson;

import org.apache.http.Header;

class VideoListResponseHandler extends HttpResponseHandler {
    final HBVideoFragment fragment;

    VideoListResponseHandler(HBVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        String responseStr = new String(response);
        AppLogger.info("HBVideoFragment", "robin.....downloadVideos...ret=" + responseStr);
        InteractionVideoInfo info = (new Gson()).fromJson(responseStr, InteractionVideoInfo.class);
        if (info.getRetCode() == 1) {
            // Entries are appended to what videoBeans already holds; nothing is cleared here.
            for (InteractionVideoInfo.Info inf : info.getInfo()) {
                InteractionVideoBean bean = new InteractionVideoBean(inf.getTitle(), inf.getVideo_url(), inf.getAll_time(), inf.getVideo_thumb(), inf.getVideo_size());
                fragment.videoBeans.add(bean);
            }

            fragment.adapter.notifyDataSetChanged();
        }

    }

    /**
     * A failed request leaves the list and the adapter unchanged.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
    }
}
