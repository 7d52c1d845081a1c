package com.gardador.yonomy.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Media time as "m:ss", or "h:mm:ss" from one hour on: 65000 gives "1:05".
     */
    public String formatTime(long millis) {
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * The played share of the media in percent, for the seek bar.
     */
    public int getProgress(long currentMs, long totalMs) {
        if (totalMs <= 0) {
            return 0;
        }
        return (int) (currentMs * 100 / totalMs);
    }

    /**
     * The position in ms that a seek bar percentage stands for.
     */
    public int scaleByPercent(int progressPercent, int totalMs) {
        return (int) ((long) progressPercent * totalMs / 100);
    }
}
