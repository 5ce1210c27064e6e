/*
 * Holds the two integer fields of the getversion reply; it has getters only and no setters.
 */
package com.galledex.beans;

/**
 * Reply of getversion: retCode and approve.
 */
public class VersionInfo {
    private int retCode;
    private int approve;

    public int getRetCode() {
        return retCode;
    }

    public int getApprove() {
        return approve;
    }
}
