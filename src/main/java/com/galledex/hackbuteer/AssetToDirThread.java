/*
 * Copies one bundled asset, chosen by file name, into the AppConstants.MUSIC_DIR folder on a
 * background thread. It creates the folder first if needed and keeps the asset's name for the
 * copy. An IOException is only printed, so the caller never learns whether the copy succeeded.
 */
package com.galledex.hackbuteer;

import com.galledex.utils.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class AssetToDirThread extends Thread {
    final WelcomeActivity activity;
    final String fileName;

    AssetToDirThread(WelcomeActivity a, String f) {
        activity = a;
        fileName = f;
    }

    @Override
    public void run() {
        // mkdirs also creates any missing parent folders, so the output stream below can open the
        // file.
        File file = new File(AppConstants.MUSIC_DIR);
        if (!file.exists())
            file.mkdirs();
        try {
            OutputStream myOutput = new FileOutputStream(file.getPath() + "/" + fileName);
            InputStream myInput = activity.getAssets().open(fileName);
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, which ends the loop; data moves in chunks of at
            // most 1024 bytes.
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
