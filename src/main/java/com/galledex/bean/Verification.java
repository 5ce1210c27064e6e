/*
 * Holds only the result code and message of a server reply, with plain getters and setters and no
 * other state.
 */
package com.galledex.bean;

public class Verification {
    private int retCode;
    private String retMessage;

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
