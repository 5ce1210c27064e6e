/*
 * Holds a return code and its description message behind plain getters and setters, with no
 * validation of either value.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

public class Verification {


    /**
     * retCode : Int	0
     */

    private int retCode;
    /**
     * retMessage : string描述信息
     */
    private String retMessage;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }
}
