package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.TraceMetric;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import nm.h_2;
import perf.ProcessState;

/**
 * The app's start-up trace: the moments h (process start), i (first activity created), j (first
 * frame drawn), k (first resume), l and m (first pre-draw), each an h_2; e collects the experiment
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
    public h_2 h;
    public h_2 i;
    public h_2 j;
    public h_2 k;
    public h_2 l;
    public h_2 m;

    public AppStartTrace(Transport transport, Session session) {
        b = transport;
        n = session;
    }

    /** The moment the process started. */
    public static h_2 a() {
        return new h_2();
    }

    /** Stops tracing: no later moment is recorded. */
    public synchronized void b() {
        a = false;
    }
}
