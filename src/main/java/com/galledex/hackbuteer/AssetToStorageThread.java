/*
 * Copies one bundled asset into the folder given by StorageCardUtil.getMessageDirectoryPath() on
 * its own thread, under the same file name. It works like the music-folder copier, differing only
 * in the target folder. An IOException is printed, and the caller gets no result.
 */
package com.galledex.hackbuteer;

import com.galledex.utils.StorageCardUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class AssetToStorageThread extends Thread {
    final WelcomeActivity activity;
    final String fileName;

    AssetToStorageThread(WelcomeActivity a, String f) {
        activity = a;
        fileName = f;
    }

    @Override
    public void run() {
        File file = new File(StorageCardUtil.getMessageDirectoryPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            // The output path is the folder path, a slash and the asset name, so a folder path
            // that already ends in a slash simply gets a doubled separator.
            OutputStream myOutput = new FileOutputStream(file.getPath() + "/"
                    + fileName);
            InputStream myInput = activity.getAssets().open(fileName);
            byte[] buffer = new byte[1024];
            int length = myInput.read(buffer);
            while (length > 0) {
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }
            myOutput.flush();
            myInput.close();
            myOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
