package com.galledex.utils;

/** Told the bytes downloaded so far. */
public interface DownloadProgressListener {
    void onProgress(int size);
}
