package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.List;

/** The app's record of a timed trace: a name, a start, a duration, its subtraces and sessions. */
public class TraceMetric {
    public final String name;
    public final long startMicros;
    public final long durationMicros;
    public final List<TraceMetric> subtraces;
    public final List<Object> sessions;

    TraceMetric(Builder builder) {
        name = builder.name;
        startMicros = builder.startMicros;
        durationMicros = builder.durationMicros;
        subtraces = new ArrayList<>(builder.subtraces);
        sessions = new ArrayList<>(builder.sessions);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String name;
        long startMicros;
        long durationMicros;
        final List<TraceMetric> subtraces = new ArrayList<>();
        final List<Object> sessions = new ArrayList<>();

        /** Sets the name. */
        public Builder q(String name) {
            this.name = name;
            return this;
        }

        /** Sets the start, in microseconds. */
        public Builder o(long startMicros) {
            this.startMicros = startMicros;
            return this;
        }

        /** Sets the duration, in microseconds. */
        public Builder p(long durationMicros) {
            this.durationMicros = durationMicros;
            return this;
        }

        /** Adds subtraces. */
        public Builder h(List<TraceMetric> traces) {
            subtraces.addAll(traces);
            return this;
        }

        /** Adds a session the trace ran in. */
        public Builder i(Object session) {
            sessions.add(session);
            return this;
        }

        /** Adds one subtrace. */
        public Builder j(TraceMetric trace) {
            subtraces.add(trace);
            return this;
        }

        public TraceMetric build() {
            return new TraceMetric(this);
        }
    }
}
