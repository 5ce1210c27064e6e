/*
 * Holds one contact for the list: user name, nickname, index letter and unread message count, all
 * read-only here.
 */
package com.galledex.bean;

/**
 * One entry of the contact list; header is the index letter it is grouped under.
 */
public class User {
    private String username;
    private String nick;
    private String header;
    /**
     * Defaults to 0 when the value is not set.
     */
    private int unreadMsgCount;

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public String getHeader() {
        return header;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }
}
