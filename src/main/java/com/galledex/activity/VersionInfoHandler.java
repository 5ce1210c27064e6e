/*
 * Applies the approve flag from a version-info reply. When the flag differs from the stored value,
 * the message directory on storage is deleted with all its contents, and the stored flag is then
 * set. A failed request changes nothing.
 */
package com.galledex.activity;

import com.galledex.beans.VersionInfo;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.galledex.utils.StorageCardUtil;
import com.google.gson.Gson;

import java.io.File;

import org.apache.http.Header;

class VersionInfoHandler extends HttpResponseHandler {
    final HBMainActivity activity;

    VersionInfoHandler(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        AppLogger.info("HBMainActivity", "ferris...getVersionInfo()...onSuccess()");
        String response = new String(responseBody);
        Gson gson = new Gson();
        VersionInfo info = (VersionInfo)gson.fromJson(response, VersionInfo.class);
        if (info.getRetCode() == 1) {
            // The comparison runs before the stored value is overwritten below. For example,
            // stored 2 and reply 1 clears the directory, but a second reply of 1 does not.
            if (info.getApprove() != this.activity.userPrefs.getApprove()) {
                File file = new File(StorageCardUtil.getMessageDirectoryPath());
                if (file.exists()) {
                    // File.delete only removes a file or an empty directory, so the contents
                    // are removed first.
                    deleteRecursively(file);
                }
            }

            // Any approve value other than 1 is stored as 2.
            if (info.getApprove() == 1) {
                this.activity.userPrefs.setApprove(1);
            } else {
                this.activity.userPrefs.setApprove(2);
            }
        }

    }

    /**
     * Deletes depth-first, so children go before their parent. listFiles returns null for a
     * non-directory or on an I/O error, and then only the file itself is deleted.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
