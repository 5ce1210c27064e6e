/*
 * Holds one song read from the phone's media store. It has an id, title, artist, album and album
 * id, display name, duration, size, file location and a state flag, each set through its own
 * setter.
 */
package com.galledex.beans;

/**
 * One song on the phone, as read from MediaStore.
 */
public class Mp3Info {
    /**
     * The id is a long, matching the long row ids that MediaStore uses.
     */
    private long id;
    private String title;
    private String artist;
    private String album;
    private long albumId;
    private String displayName;
    private long duration;
    private long size;
    private String url;
    /**
     * state starts false and has a setter only in this class.
     */
    private boolean state;

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
