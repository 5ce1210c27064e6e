/*
 * Holds a version-check reply: result code and message plus a version string and a download path,
 * all as public fields.
 */
package com.galledex.bean;

public class VersionPostBean {
    public int retCode;
    public String retMessage;
    public String version;
    public String dowloadPath;

    @Override
    public String toString() {
        // Strings are quoted, so an unset one prints as 'null'.
        return "VersionPostBean{" +
                "retCode=" + retCode +
                ", retMessage='" + retMessage + '\'' +
                ", version='" + version + '\'' +
                ", dowloadPath='" + dowloadPath + '\'' +
                '}';
    }
}
