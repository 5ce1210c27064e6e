package com.easemob.chat;

/** Stand-in for the chat SDK's command body. */
public class CmdMessageBody extends MessageBody {
    public String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }
}
