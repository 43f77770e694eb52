package app.core;

public final class SafeWrapper {
    public final Payload value;

    public SafeWrapper(Payload value) {
        // The value passes NullChecks.checkNotNull before it is stored. The field is final.
        NullChecks.checkNotNull(value);
        this.value = value;
    }
}
