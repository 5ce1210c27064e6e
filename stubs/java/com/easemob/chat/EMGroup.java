package com.easemob.chat;

/** Stand-in for the chat SDK's group (the stand-in makes none: see EMGroupManager). */
public class EMGroup {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }
}
