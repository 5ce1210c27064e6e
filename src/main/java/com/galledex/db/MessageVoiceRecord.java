/*
 * LitePal entity recording a downloaded voice message: the remote music_url it came from, its
 * title and sex label, and the filePath of the local copy.
 */
package com.galledex.db;

import org.litepal.crud.DataSupport;

/**
 * A downloaded voice message: its URL, title, voice sex and local file.
 */
public class MessageVoiceRecord extends DataSupport {
    private String music_url;
    private String title;
    private String sex;
    /**
     * Only the path is stored in the row; the audio itself stays in the file it names.
     */
    private String filePath;

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
