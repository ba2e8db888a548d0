package com.google.android.gms.internal.firebase_auth_api;

import java.util.Iterator;
import text.TextSplitter;

/** How a splitter finds the pieces of a text. */
public interface SplitStrategy {
    Iterator a(TextSplitter splitter, CharSequence text);
}
