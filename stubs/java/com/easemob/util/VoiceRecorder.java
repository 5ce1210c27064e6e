package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;

/**
 * Stand-in for the chat SDK's voice recorder, over MediaRecorder: an AMR file in the app's files,
 * with the sound level (0 to 4) sent to the handler as the message's what every 100 ms.
 */
public class VoiceRecorder {
    private final Handler handler;
    private volatile MediaRecorder recorder;
    private File file;
    private long startTime;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String prefix, String toUser, Context context) throws Exception {
        discardRecording();
        File dir = new File(context.getFilesDir(), "voice");
        dir.mkdirs();
        file = new File(dir, (prefix == null ? "" : prefix) + toUser + System.currentTimeMillis() + ".amr");
        final MediaRecorder mediaRecorder = new MediaRecorder();
        recorder = mediaRecorder;
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        mediaRecorder.prepare();
        mediaRecorder.start();
        startTime = SystemClock.elapsedRealtime();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (recorder == mediaRecorder) {
                        handler.sendEmptyMessage(mediaRecorder.getMaxAmplitude() * 5 / 32768);
                        Thread.sleep(100);
                    }
                } catch (Exception e) {
                    // the recorder was stopped meanwhile
                }
            }
        }).start();
        return file.getAbsolutePath();
    }

    private void stop() {
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // nothing was recorded
        }
        mediaRecorder.release();
    }

    /**
     * Stops and returns the length in seconds: 0 (the file is dropped) when under a second, -1011
     * when the recorder wrote nothing, as when the app may not record.
     */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        stop();
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (!file.exists() || file.length() == 0) {
            return -1011;
        }
        if (seconds == 0) {
            file.delete();
        }
        return seconds;
    }

    public void discardRecording() {
        if (recorder != null) {
            stop();
            file.delete();
        }
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public String getVoiceFileName(String toUser) {
        return file == null ? null : file.getName();
    }
}
