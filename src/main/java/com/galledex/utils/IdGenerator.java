package com.galledex.utils;

import java.util.UUID;

/** Ids for the modes the user draws or adds. */
public class IdGenerator {

    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
