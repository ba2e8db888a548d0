/*
 * Collects stateless arithmetic, string, schema-emit and composition helpers. It also acts as a
 * dispatcher consumer that keeps none of its constructor arguments and only casts each listener.
 */
package app.compat;

import java.io.IOException;

import org.apache.xmlbeans.impl.schema.SchemaTypeCodePrinter;

import app.compat.AnalyticsListener.EventTime;
import app.util5.MediaInfo;
import common.EventDispatcher.Consumer;
import lambdas.ComposableLambda;
import runtime.CompositionScope;
import runtime.Composer2;

public final class MiscHelpers implements Consumer
{
    public static double multiplyAddDouble(double userSubscriptionsString, double formattedCount, double oldIndex, double previousCounter) {
        // Multiplies the first two values and adds the other two. For example, (2.0, 3.0, 1.0,
        // 0.5) gives 7.5.
        return userSubscriptionsString * formattedCount + oldIndex + previousCounter;
    }

    public static int multiplyAddInt(int formattedCount, int oldIndex, int previousCounter, int imei) {
        // Uses the same formula as the double version, in int arithmetic that wraps on overflow.
        // For example, (2, 3, 1, 4) gives 11.
        return formattedCount * oldIndex + previousCounter + imei;
    }

    public static Integer emitAndReturn(int errorMsg, ComposableLambda value, CompositionScope errorId, Composer2 initialized, int groupKey, int status) {
        // The lambda runs before the group keyed by groupKey is started, and status is then
        // returned boxed.
        value.call(errorId, initialized, errorMsg);
        initialized.startGroup(groupKey);
        return Integer.valueOf(status);
    }

    public static String appendClassName(Class type, StringBuilder builder, String suffix) {
        // Class.getName gives the binary name, so nested classes appear with a $ separator.
        builder.append(type.getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatThree(String counter, String max, String min) {
        return new StringBuilder(counter).append(max).append(min).toString();
    }

    public static void appendLengthMod(String message, int device, StringBuilder segmentCounter) {
        // Appends the remainder of the message length divided by device. For example, a
        // 7-character message with device 3 appends 1. A device of 0 throws ArithmeticException.
        segmentCounter.append(message.length() % device);
    }

    /**
     * Emits the three strings in order. An IOException from any emit skips the emits after it.
     */
    public static void emitThree(SchemaTypeCodePrinter metadata, String target, String priority, String threadId) throws IOException {
        metadata.emit(target);
        metadata.emit(priority);
        metadata.emit(threadId);
    }

    public static String stateName(int width) {
        // Maps 1 to 5 onto the five state names, and any other value gives the literal text
        // "null". For example, 3 gives "OPEN" and 0 gives "null".
        return width == 1 ? "PENDING_OPEN" : (width == 2 ? "OPENING" : (width == 3 ? "OPEN" : (width == 4 ? "CLOSING" : (width == 5 ? "CLOSED" : "null"))));
    }

    
    public MiscHelpers(EventTime eventTime, MediaInfo mediaInfo, int eventType) {
    }
    
	@Override
    public void invoke(final Object o) {
        ((AnalyticsListener)o).getClass();
    }
}
