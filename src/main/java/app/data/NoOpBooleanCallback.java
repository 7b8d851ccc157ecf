package app.data;

public final class NoOpBooleanCallback extends h.k.b.f_2 implements h.k.a.b_2<Boolean, h.f_2> {
    public static final NoOpBooleanCallback instance = new NoOpBooleanCallback();

    @Override
    public h.f_2 c(Boolean value) {
        // Unboxing throws NullPointerException on null. Otherwise the value is ignored.
        value.booleanValue();
        return h.f_2.a;
    }

    public NoOpBooleanCallback() {
        super(1);
    }
}
