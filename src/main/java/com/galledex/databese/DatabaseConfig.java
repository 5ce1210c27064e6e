/*
 * Plain holder of the database name and version, which DBHelper.getInstance reads on its first
 * call.
 */
package com.galledex.databese;

/**
 * Name and version of the app's own database file.
 */
public class DatabaseConfig {
    public String name = "galledex.db";
    public int version = 1;
}
