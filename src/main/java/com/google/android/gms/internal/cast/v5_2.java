package com.google.android.gms.internal.cast;

/** Something the cast logger reads from. */
public interface v5_2 {
}
