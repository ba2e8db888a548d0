package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.TraceMetric;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import nm.Timer;
import perf.ProcessState;

/**
 * The app's start-up trace: the moments h (process start), i (first activity created), j (first
 * frame drawn), k (first resume), l and m (first pre-draw), each a Timer; e collects the experiment
 * subtraces, b sends finished traces, n is the session the start ran in.
 */
public class AppStartTrace {
    /** Where the trace work runs. */
    public static final Executor r = Executors.newSingleThreadExecutor();

    /** Sends a finished trace. */
    public interface Transport {
        void c(TraceMetric metric, ProcessState state);
    }

    /** The session a trace ran in. */
    public interface Session {
        Object a();
    }

    public final Transport b;
    public final Session n;
    public final TraceMetric.Builder e = TraceMetric.newBuilder();
    /** Whether the trace stops once the start is recorded. */
    public boolean a;
    public Timer h;
    public Timer i;
    public Timer j;
    public Timer k;
    public Timer l;
    public Timer m;

    public AppStartTrace(Transport transport, Session session) {
        b = transport;
        n = session;
    }

    /** The moment the process started. */
    public static Timer a() {
        return new Timer();
    }

    /** Stops tracing: no later moment is recorded. */
    public synchronized void b() {
        a = false;
    }
}
