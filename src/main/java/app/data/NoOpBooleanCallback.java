/*
 * A shared Boolean callback that ignores its argument and returns Unit. It is used where an API
 * requires a callback but there is nothing to do on completion.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final NoOpBooleanCallback instance = new NoOpBooleanCallback();

    @Override
    public Unit invoke(Boolean value) {
        // Unboxing throws NullPointerException if value is null.
        value.booleanValue();
        return Unit.INSTANCE;
    }

    public NoOpBooleanCallback() {
        super(1);
    }
}
