package com.easemob.chat;

import java.io.File;

/** Stand-in for the chat SDK's file body. */
public class NormalFileMessageBody extends MessageBody {
    public NormalFileMessageBody(File file) {
        localUrl = file.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
