package com.easemob.chat;

import java.io.File;

/** Stand-in for the chat SDK's video body: the file, its thumbnail, its length in seconds and its size. */
public class VideoMessageBody extends MessageBody {
    final String thumbnailUrl;
    final int length;
    final long fileSize;

    public VideoMessageBody(File file, String thumbnailUrl, int length, long fileSize) {
        localUrl = file.getAbsolutePath();
        this.thumbnailUrl = thumbnailUrl;
        this.length = length;
        this.fileSize = fileSize;
    }

    public String getLocalThumb() {
        return thumbnailUrl;
    }

    public int getLength() {
        return length;
    }

    public long getVideoFileLength() {
        return fileSize;
    }
}
