/*
 * Holds the app's custom push-receive permission name as a constant.
 */
package com.galledex.hackbuteer;

public final class Permissions {
    public final static class ReceivePermissions {
        public static final String MIPUSH_RECEIVE = "com.galledex.hackbuteer.permission.MIPUSH_RECEIVE";
    }
}
