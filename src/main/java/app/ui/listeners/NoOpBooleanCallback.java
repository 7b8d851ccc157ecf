/*
 * A Boolean callback that ignores its result, shared through the single INSTANCE by callers that
 * need a listener but take no action.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    public NoOpBooleanCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean value) {
        // The value is only unboxed and the result discarded.
        value.booleanValue();
        return Unit.INSTANCE;
    }
}
