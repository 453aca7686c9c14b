/*
 * Defines an unchecked exception that can be thrown with or without a message.
 */
package com.google.android.gms.internal.stats;

import androidx.annotation.Nullable;

public final class zzi extends RuntimeException {
    public zzi() {
    }

    public zzi(@Nullable String message) {
        super(message);
    }
}
