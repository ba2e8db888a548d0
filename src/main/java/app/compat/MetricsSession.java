/*
 * Wraps an optional platform LogSessionId for media metrics. On SDK levels below 31, the
 * no-argument constructor leaves session null. The other constructors wrap or take a
 * LogSessionHolder.
 */
package app.compat;

import android.media.metrics.LogSessionId;

import common.DeviceInfo;

public final class MetricsSession
{
    public final LogSessionHolder session;
    
    static {
        // Below API 31, where LogSessionId does not exist, an instance is built. Otherwise the
        // else branch only reads defaultIndex, which initializes LogSessionHolder.
        if (DeviceInfo.sdkVersion < 31) {
            new MetricsSession();
        }
        else {
            final int defaultIndex = LogSessionHolder.defaultIndex;
        }
    }
    
    public MetricsSession() {
        this((LogSessionHolder)null);
        androidx.activity.q_2.t(DeviceInfo.sdkVersion < 31);
    }
    
    public MetricsSession(final LogSessionId logSessionId) {
        this(new LogSessionHolder(logSessionId));
    }
    
    public MetricsSession(final LogSessionHolder session) {
        this.session = session;
    }
    
    public static final class LogSessionHolder
    {
        public static final int defaultIndex;
        public final LogSessionId logSessionId;
        
        static {
            defaultIndex = 0;
            // Reading LOG_SESSION_ID_NONE needs API 31, so this class is only initialized from the
            // outer initializer's else branch.
            final LogSessionId noneId = LogSessionId.LOG_SESSION_ID_NONE;
        }
        
        public LogSessionHolder(final LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }
}
