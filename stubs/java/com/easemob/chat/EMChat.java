package com.easemob.chat;

/** Stand-in for the chat SDK's entry point; the state itself is EMChatManager's. */
public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }

    /** Events go out as they happen here; nothing is held back until the app is ready. */
    public void setAppInited() {
    }

    /** The state is kept in memory only, so there is no saved login to resume. */
    public void setAutoLogin(boolean autoLogin) {
    }
}
