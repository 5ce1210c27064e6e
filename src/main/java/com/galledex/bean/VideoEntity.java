/*
 * Plain public fields for one video: id, duration, size, title and file path.
 */
package com.galledex.bean;

public class VideoEntity {
    public int ID;
    public int duration;
    public int size;
    public String title;
    public String filePath;
}
