package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SafeWrapper {
    public final Payload value;

    public SafeWrapper(Payload value) {
        // The value passes Intrinsics.checkNotNull before it is stored. The field is final.
        Intrinsics.checkNotNull(value);
        this.value = value;
    }
}
