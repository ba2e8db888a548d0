/*
 * Pairs a listener callback and a supplier that always returns 3 with static helpers: two
 * code-membership tests, a provider registration using an OID, and a fixed run of composer group
 * and node closures.
 */
package app.compat;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.runtime.Composer;
import app.supply.ValueSupplier;
import app.util.DataSource;

public final class FlagChecks implements DataSource.Consumer, ValueSupplier {
    public FlagChecks() {
    }

    /**
     * Parameters are accepted but not kept.
     */
    public FlagChecks(AnalyticsListener.EventTime eventTime, int i, long j, long k) {
    }

    /**
     * Returns the boxed Integer 3 on every call.
     */
    @Override // app.supply.ValueSupplier
    public final Object get() {
        return 3;
    }

    @Override // app.util.DataSource.Consumer
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * True only for codes 1 and 2; for example 3 returns false.
     */
    public static final boolean isFirstOrSecond(int flag) {
        return flag == 1 || flag == 2;
    }

    /**
     * True only for codes 1 and 3; for example 2 returns false.
     */
    public static final boolean isFirstOrThird(int flag) {
        return flag == 1 || flag == 3;
    }

    /**
     * Uses the three-argument form: algorithm is the type, oid the identifier, and the builder
     * text plus suffix the class name; an empty builder is returned for reuse.
     */
    public static StringBuilder registerAlgorithm(StringBuilder builder, String suffix, ConfigurableProvider provider, String algorithm, ASN1ObjectIdentifier oid) {
        builder.append(suffix);
        provider.addAlgorithm(algorithm, oid, builder.toString());
        return new StringBuilder();
    }

    /**
     * Closes two groups, a node, then two more groups, in this exact order.
     */
    public static void flushSequence(Composer composer) {
        composer.endGroup();
        composer.endGroup();
        composer.endNode();
        composer.endGroup();
        composer.endGroup();
    }
}
