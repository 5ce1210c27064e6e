package com.easemob.exceptions;

/** Stand-in for the chat SDK's exception for a call placed while no user is logged in. */
public class EMServiceNotReadyException extends EaseMobException {
    public EMServiceNotReadyException(String message) {
        super(message);
    }
}
