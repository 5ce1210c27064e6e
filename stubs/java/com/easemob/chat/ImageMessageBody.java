package com.easemob.chat;

import java.io.File;

/** Stand-in for the chat SDK's image body. Nothing is uploaded, so no share secret is ever issued. */
public class ImageMessageBody extends MessageBody {
    private String secret;

    public ImageMessageBody(File file) {
        localUrl = file.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getSecret() {
        return secret;
    }
}
