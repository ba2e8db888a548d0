/*
 * Splits a text lazily: each next returns the text from start up to the next match and moves start
 * past it; with no further match it returns the rest and ends.
 */
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Iterator;
import java.util.NoSuchElementException;
import text.TextSplitter;

/** The pieces of a text between the matches of a pattern, in order. */
public final class SplittingIterator implements Iterator<String> {
    private final CharSequence text;
    private final JdkMatcher matcher;
    private int start = 0;
    private boolean done = false;

    public SplittingIterator(TextSplitter splitter, CharSequence text, JdkMatcher matcher) {
        this.text = text;
        this.matcher = matcher;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public String next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // An empty match counts as none and ends splitting; on "a,b" with a comma pattern, next
        // gives "a", then "b" and stops.
        if (matcher.a.find(start) && matcher.a.end() > matcher.a.start()) {
            String piece = text.subSequence(start, matcher.a.start()).toString();
            start = matcher.a.end();
            return piece;
        }
        done = true;
        return text.subSequence(start, text.length()).toString();
    }
}
