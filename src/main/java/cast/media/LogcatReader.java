/*
 * Bundles small implementations chosen by interface: open dumps the device log through a logcat
 * process and clear wipes it, acceptsArity and evaluate make a two-argument power function, and
 * get builds a ServiceLogger tagged IntegrityService. toString names the function pow(x, y) only
 * when kind is 6.
 */
package cast.media;

import com.google.android.gms.internal.cast.v5_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import expression.MathFunction;
import integrity.Provider;
import integrity.ServiceLogger;
import logs.LogSource;

public final class LogcatReader implements v5_2, Provider, MathFunction, LogSource {
    public final int kind;

    public LogcatReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new ServiceLogger("IntegrityService");
    }

    @Override
    public final BufferedReader open() throws IOException {
        // -d dumps and exits so reading ends, and -v epoch starts each line with seconds since the
        // epoch, as parseLogcat expects.
        Process process = new ProcessBuilder("logcat", "-d", "-v", "epoch").start();
        return new BufferedReader(new InputStreamReader(process.getInputStream()));
    }

    @Override
    public final void clear() {
        try {
            // The process is not waited on and start failures are ignored.
            new ProcessBuilder("logcat", "-c").start();
        } catch(IOException e) {
            // Do nothing
        }
    }

    @Override
    public final boolean acceptsArity(int i) {
        return i == 2;
    }

    @Override
    public final double evaluate(int i, double[] a) {
        return Math.pow(a[0], a[1]);
    }

    @Override
    public final String toString() {
        switch(kind) {
            case 6:
                return "pow(x, y)";
            default:
                return super.toString();
        }
    }
}
