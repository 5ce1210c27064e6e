package com.easemob.chat;

/**
 * Stand-in for the chat SDK's group manager. No caller creates or joins a group, so the stand-in
 * holds none: no group is found and no group event ever happens.
 */
public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /**
     * Empty here; the SDK loads the device's saved groups into memory.
     */
    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return null;
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
    }
}
