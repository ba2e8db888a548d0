/*
 * Renders a millisecond duration as compact units, largest first, and skips units that are zero:
 * 90061001 becomes 1d1h1m1s1ms and 3600000 becomes 1h.
 */
package app.location;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DurationFormatter {

    static {
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
    }

    public static void appendDuration(long duration, StringBuilder b) {
        if (duration == 0) {
            b.append("0s");
            return;
        }
        // 27 characters is the longest possible output, which is the Long.MIN_VALUE case:
        // -106751991167d7h12m55s808ms.
        b.ensureCapacity(b.length() + 27);
        boolean wasMinValue = false;
        if (duration < 0) {
            b.append("-");
            // Long.MIN_VALUE cannot be negated, because negating it overflows back to itself. It
            // is replaced by Long.MAX_VALUE and flagged instead; both give the same day count,
            // 106751991167.
            if (duration != Long.MIN_VALUE) {
                duration = -duration;
            } else {
                duration = Long.MAX_VALUE;
                wasMinValue = true;
            }
        }
        if (duration >= 86400000) {
            b.append(duration / 86400000);
            b.append("d");
            duration %= 86400000;
        }
        if (wasMinValue) {
            // Long.MIN_VALUE is one more than Long.MAX_VALUE, so its remainder after the days is one more as well
            duration = 25975808L;
        }
        if (duration >= 3600000) {
            b.append(duration / 3600000);
            b.append("h");
            duration %= 3600000;
        }
        if (duration >= 60000) {
            b.append(duration / 60000);
            b.append("m");
            duration %= 60000;
        }
        if (duration >= 1000) {
            b.append(duration / 1000);
            b.append("s");
            duration %= 1000;
        }
        // The millisecond part is printed only when nonzero, so whole seconds end in s.
        if (duration > 0) {
            b.append(duration);
            b.append("ms");
        }
    }
}
