/*
 * Turns a count of seconds into clock-style text for display.
 */
package com.app.util;

import java.util.Locale;

public class TimeUtil {

    /**
     * Formats seconds as mm:ss, e.g. 75 gives "01:15"; an hour or more gives h:mm:ss.
     */
    public static String formatDuration(int seconds) {
        // Negative input is shown as 00:00 rather than with minus signs.
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        // E.g. 3725 gives 1 hour, 2 minutes and 5 seconds, so "1:02:05".
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
