/*
 * Turns a Boolean callback into a Task success listener that calls it with true and ignores the
 * Void result.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class CallbackListener implements OnSuccessListener<Void> {
    public final Function1 callback;

    @Override
    public final void onSuccess(Void result) {
        this.callback.invoke(Boolean.TRUE);
    }

    public CallbackListener(Function1 callback) {
        this.callback = callback;
    }
}
