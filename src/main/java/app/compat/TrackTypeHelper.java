/*
 * Supplies a single SecondaryInitializer and acts as a listener callback that only casts its
 * argument. Static helpers map level codes to a number or a flag, map source type codes to names,
 * join strings, register a provider entry, post an error to a chat callback through the SDK, and
 * run a composable lambda before starting two composer groups.
 */
package app.compat;

import com.cometchat.pro.core.CometChat;
import com.cometchat.pro.exceptions.CometChatException;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.init.Initializer;
import app.init.InitializerProvider;
import app.lambdas.ComposableLambda;
import app.runtime.Composer;
import app.runtime.Content;
import app.secondary.SecondaryInitializer;
import app.util.DataSource;

public final class TrackTypeHelper implements DataSource.Consumer, InitializerProvider {
    /**
     * Constructor arguments are discarded.
     */
    public TrackTypeHelper(AnalyticsListener.EventTime eventTime, boolean flag) {
    }

    @Override // app.init.InitializerProvider
    public final Initializer[] getInitializers() {
        return new Initializer[]{new SecondaryInitializer()};
    }

    @Override // app.util.DataSource.Consumer
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * Codes 1, 2 and 3 give 100, 200 and 500; any other code throws NullPointerException.
     */
    public static int bitrateForLevel(int level) {
        if (level == 1) return 100;
        if (level == 2) return 200;
        if (level == 3) return 500;
        throw null;
    }

    /**
     * True only for codes 18 to 25 and 44 to 48; 1 to 17 and 26 to 43 give false, and codes
     * outside 1 to 48 throw NullPointerException. Example: 20 gives true, 30 gives false, 0
     * throws.
     */
    public static boolean isEnabledLevel(int level) {
        if (level == 1) return false;
        if (level == 2) return false;
        if (level == 3) return false;
        if (level == 4) return false;
        if (level == 5) return false;
        if (level == 6) return false;
        if (level == 7) return false;
        if (level == 8) return false;
        if (level == 9) return false;
        if (level == 10) return false;
        if (level == 11) return false;
        if (level == 12) return false;
        if (level == 13) return false;
        if (level == 14) return false;
        if (level == 15) return false;
        if (level == 16) return false;
        if (level == 17) return false;
        if (level == 18) return true;
        if (level == 19) return true;
        if (level == 20) return true;
        if (level == 21) return true;
        if (level == 22) return true;
        if (level == 23) return true;
        if (level == 24) return true;
        if (level == 25) return true;
        if (level == 26) return false;
        if (level == 27) return false;
        if (level == 28) return false;
        if (level == 29) return false;
        if (level == 30) return false;
        if (level == 31) return false;
        if (level == 32) return false;
        if (level == 33) return false;
        if (level == 34) return false;
        if (level == 35) return false;
        if (level == 36) return false;
        if (level == 37) return false;
        if (level == 38) return false;
        if (level == 39) return false;
        if (level == 40) return false;
        if (level == 41) return false;
        if (level == 42) return false;
        if (level == 43) return false;
        if (level == 44) return true;
        if (level == 45) return true;
        if (level == 46) return true;
        if (level == 47) return true;
        if (level == 48) return true;
        throw null;
    }

    /**
     * A null argument becomes the text "null" through string concatenation.
     */
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns the builder's whole text, including what it held before.
     */
    public static String appendChar(StringBuilder builder, String s, char suffix) {
        builder.append(s);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The lambda runs with savePosition as its int argument, then groups start for restorePosition
     * and then trailing.
     */
    public static void renderAndSeek(int savePosition, ComposableLambda owner, Content content, Composer composer, int restorePosition, int trailing) {
        owner.invoke(content, composer, savePosition);
        composer.startGroup(restorePosition);
        composer.startGroup(trailing);
    }

    /**
     * Routes the error through the SDK's static postError rather than calling the listener
     * directly.
     */
    public static void postError(String code, String message, CometChat.CallbackListener listener) {
        CometChat.postError(listener, new CometChatException(code, message));
    }

    /**
     * The builder's whole text, including earlier content, is registered as the value under the
     * algorithm key.
     */
    public static void registerAlgorithm(StringBuilder builder, String part, ConfigurableProvider provider, String algorithm) {
        builder.append(part);
        provider.addAlgorithm(algorithm, builder.toString());
    }

    /**
     * Codes 1 to 7 map to names; any other code returns the string "null" instead of throwing.
     */
    public static String sourceTypeName(int type) {
        if (type == 1) return "PRE_COMP";
        if (type == 2) return "SOLID";
        if (type == 3) return "IMAGE";
        if (type == 4) return "NULL";
        if (type == 5) return "SHAPE";
        if (type == 6) return "TEXT";
        if (type == 7) return "UNKNOWN";
        return "null";
    }
}
