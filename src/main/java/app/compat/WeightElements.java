/*
 * Acts as a listener callback that only casts its argument, beside static helpers that build a
 * layout weight element, format an exception after a prefix, start a builder with text, and
 * register a provider entry keyed by a string ending in an OID.
 */
package app.compat;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.util.DataSource;

public final class WeightElements implements DataSource.Consumer {
    public WeightElements(AnalyticsListener.EventTime eventTime, int i, int j) {
    }

    @Override // app.util.DataSource.Consumer
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * Builds the element from weight and fill and returns that element to the caller.
     */
    public static LayoutWeightElement addWeightElement(float weight, boolean fill, Modifier.Companion modifier) {
        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(weight, fill);
        modifier.then(layoutWeightElement);
        return layoutWeightElement;
    }

    /**
     * The exception is appended through its toString, which gives the class name followed by the
     * message when one is set.
     */
    public static String describeError(String prefix, IOException exception) {
        return new StringBuilder(prefix).append(exception).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * The builder's text plus the OID's dotted form becomes the key, and algorithm the value.
     */
    public static void registerAlgorithm(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String algorithm) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), algorithm);
    }
}
