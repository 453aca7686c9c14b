package com.google.android.gms.internal.stats;

import annotations.ParameterAnnotation;

/**
 * This is unchecked, so throwing it needs no throws clause. The no-arg constructor leaves the
 * message null.
 */
public final class zzi extends RuntimeException {
    public zzi() {
    }

    public zzi(@ParameterAnnotation String message) {
        super(message);
    }
}
