package com.galledex.hackbuteer.hackbuteer.bean;

/**
 * Version check reply; retCode 1 means success.
 */
public class VersionPostBean {

    /**
     * retCode : 1 成功
     * retMessage : -
     * version : 版本号
     * dowloadPath : 下载路径
     */

    public int retCode;
    public String retMessage;
    public String version;
    public String dowloadPath;
}
