/*
 * Owns at most one Visualizer, created on start and released on stop, and all three methods are
 * synchronized so a read never overlaps a release. Callers poll getFormattedData, which turns the
 * latest FFT capture into scaled ints.
 */
package com.galledex.utils;

import android.media.audiofx.Visualizer;

/**
 * Samples the audio output mix (session 0) so the music, movie and list screens can drive the
 * device from the sound. Where the platform refuses a Visualizer, no data is returned.
 */
public class AudioVisualizer {

    private Visualizer visualizer;

    public synchronized void start() {
        if (visualizer == null) {
            try {
                visualizer = new Visualizer(0);
                // Uses the smallest capture size the platform allows.
                visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
            } catch (RuntimeException e) {
                AppLogger.error("AudioVisualizer", "no visualizer: " + e);
                return;
            }
        }
        visualizer.setEnabled(true);
    }

    public synchronized void stop() {
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
        }
    }

    /**
     * The latest FFT capture as ints, each scaled by mul / div: entry 0 is the signed DC level,
     * entry k the magnitude of bin k. Empty while nothing is captured.
     */
    public synchronized int[] getFormattedData(int mul, int div) {
        if (visualizer == null || !visualizer.getEnabled()) {
            return new int[0];
        }
        byte[] fft = new byte[visualizer.getCaptureSize()];
        if (visualizer.getFft(fft) != Visualizer.SUCCESS) {
            return new int[0];
        }
        // The capture holds a real and an imaginary byte per bin: byte 0 is the DC real part, and
        // bytes 2k and 2k+1 belong to bin k. A 128-byte capture therefore yields 64 entries.
        int[] data = new int[fft.length / 2];
        data[0] = fft[0] * mul / div;
        for (int k = 1; k < data.length; k++) {
            // hypot is truncated to int before scaling. For example, bytes 3 and 4 give 5, and
            // with mul 3 and div 2 the entry is 15 / 2 = 7. div must not be 0.
            data[k] = (int) Math.hypot(fft[2 * k], fft[2 * k + 1]) * mul / div;
        }
        return data;
    }
}
