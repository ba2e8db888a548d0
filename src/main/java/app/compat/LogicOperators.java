/*
 * Supplies a single PrimaryInitializer as an initializer provider and acts as a listener callback
 * that only casts its argument. Its static helpers name operator and tri-state codes, fold hashes,
 * build strings, register provider entries, report an error to a chat callback, create a layout
 * policy between two composer group starts, and close a fixed run of composer groups and nodes.
 */
package app.compat;

import androidx.fragment.app.Fragment;

import com.cometchat.pro.core.CometChat;
import com.cometchat.pro.exceptions.CometChatException;

import java.util.ArrayList;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.align.Alignment;
import app.init.Initializer;
import app.init.InitializerProvider;
import app.layout.LayoutPolicies;
import app.layout.Spacing;
import app.measure.LayoutPolicy;
import app.primary.PrimaryInitializer;
import app.runtime.Composer;
import app.runtime.DefaultComposer;
import app.util.DataSource;

public final class LogicOperators implements DataSource.Consumer, InitializerProvider {
    public LogicOperators(AnalyticsListener.EventTime eventTime, int i) {
    }

    @Override // app.init.InitializerProvider
    public final Initializer[] getInitializers() {
        // A new array and initializer are built on each call.
        return new Initializer[]{new PrimaryInitializer()};
    }

    @Override // app.util.DataSource.Consumer
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * 1 is "and", 2 is "or"; any other code throws NullPointerException through throw null.
     */
    public static String operatorName(int operator) {
        if (operator == 1) return "and";
        if (operator == 2) return "or";
        throw null;
    }

    /**
     * Integer.hashCode returns the value itself, so value 4, seed 2, multiplier 3 gives (4+2)*3 =
     * 18.
     */
    public static int combineHash(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    /**
     * A list's hash depends on its elements in order, so equal lists give equal results.
     */
    public static int combineListHash(ArrayList list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    public static String describeFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Returns the builder's whole text, not just the appended float and char.
     */
    public static String appendFloatChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The two group starts bracket the policy creation; savePosition is started before it and
     * restorePosition after it.
     */
    public static LayoutPolicy resolveWithPositions(DefaultComposer composer, int savePosition, Spacing spacing, Alignment.Vertical alignment, DefaultComposer resolvedNavigator, int restorePosition) {
        composer.startGroup(savePosition);
        LayoutPolicy result = LayoutPolicies.create(spacing, alignment, resolvedNavigator);
        composer.startGroup(restorePosition);
        return result;
    }

    /**
     * Wraps the code and message in the chat SDK's exception and calls the listener's onError
     * directly on the calling thread.
     */
    public static void reportError(String code, String message, CometChat.CallbackListener listener) {
        listener.onError(new CometChatException(code, message));
    }

    /**
     * Both parts are appended, then the builder's whole text is registered as the value under the
     * algorithm key.
     */
    public static void appendAndRegister(StringBuilder builder, String part1, String part2, ConfigurableProvider provider, String algorithm) {
        builder.append(part1);
        builder.append(part2);
        provider.addAlgorithm(algorithm, builder.toString());
    }

    /**
     * Eight closing calls in a fixed order, with node closures in the second and sixth places.
     */
    public static void flushSequence(Composer composer) {
        composer.endGroup();
        composer.endNode();
        composer.endGroup();
        composer.endGroup();
        composer.endGroup();
        composer.endNode();
        composer.endGroup();
        composer.endGroup();
    }

    /**
     * Unlike operatorName, unknown codes return the string "null" rather than throwing.
     */
    public static String triStateName(int state) {
        if (state == 1) return "YES";
        if (state == 2) return "NO";
        if (state == 3) return "UNSET";
        return "null";
    }
}
