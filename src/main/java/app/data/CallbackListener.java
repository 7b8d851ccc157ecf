package app.data;

/**
 * Ignores the task result and always reports true to the wrapped callback.
 */
public final class CallbackListener implements e.e.a.b.m.g_2<Void> {
    public final h.k.a.b_2 callback;

    @Override
    public final void b(Void task) {
        this.callback.c(Boolean.TRUE);
    }

    public CallbackListener(h.k.a.b_2 callback) {
        this.callback = callback;
    }
}
