/*
 * Acts as a listener callback that only casts its argument, a condition that is never enabled, and
 * a mapper that wraps a Handle in a HandleWrapper. Static helpers fold a hash with a seed and
 * multiplier, copy a scaled matrix entry into a vector, and register a provider entry.
 */
package app.compat;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.data.Entry;
import app.flags.Condition;
import app.functions.Mapper;
import app.util.DataSource;
import app.util.Handle;

public final class HashingHelper implements DataSource.Consumer, Condition, Mapper {
    public HashingHelper() {
    }

    public HashingHelper(AnalyticsListener.EventTime eventTime, int i) {
    }

    @Override // app.util.DataSource.Consumer
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * Reports disabled on every call.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Expects a Handle; any other type fails the cast.
     */
    @Override
    public final Object apply(Object obj) {
        return new HandleWrapper((Handle) obj);
    }

    /**
     * Example: hash 5, seed 31, multiplier 17 gives (5+31)*17 = 612; int overflow wraps silently.
     */
    public static int combineHash(Entry value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }

    /**
     * Writes matrix[row][column]*scale+offset into vector[index] and returns total plus step, so a
     * loop can carry a running counter.
     */
    public static int scaleIntoVector(Array2DRowRealMatrix matrix, int row, int column, double scale, double offset, ArrayRealVector vector, int index, int total, int step) {
        vector.setEntry(index, matrix.getEntry(row, column) * scale + offset);
        return total + step;
    }

    /**
     * type is the key and algorithm the value; the returned builder starts with prefix.
     */
    public static StringBuilder registerAndBuild(ConfigurableProvider provider, String type, String algorithm, String prefix) {
        provider.addAlgorithm(type, algorithm);
        return new StringBuilder(prefix);
    }
}
