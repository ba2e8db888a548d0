/*
 * Holds two process-wide instances, each created once when this class is first loaded.
 */
package app.cast.holder;

import com.google.android.gms.internal.cast.Logger;

public final class Singletons {
    public static final CastSessionHolder primaryInstance = new CastSessionHolder();
    public static final Logger secondaryInstance = new Logger();
}
