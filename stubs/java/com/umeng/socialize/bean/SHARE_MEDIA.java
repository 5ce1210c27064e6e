// Stand-in for Umeng social's com.umeng.socialize.bean.SHARE_MEDIA (the sign-in platforms).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * There are only three platforms here; the real SHARE_MEDIA has many more.
     */
    WEIXIN, QQ, SINA
}
