package app.dictionary.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that unchecks the follow toggle when the reported result is false.
 *
 * @see CheckFollowAction
 */
public final class UncheckFollowAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ProfileAdapter.FollowHolder holder;

    /**
     * Initialize the callback
     *
     * @param holder the root and facade of an item view
     */
    public UncheckFollowAction(ProfileAdapter.FollowHolder holder) {
        super(1);
        this.holder = holder;
    }

    /**
     * Adjust the toggle state accordingly.
     *
     * @param flag whether the operation succeded or not
     */
    @Override
    public Unit invoke(Boolean flag) {
        // flag is unboxed here, so a null Boolean throws NullPointerException. A true result
        // leaves the toggle as it is.
        if (!flag) {
            holder.followToggle.setChecked(false);
        }
        return Unit.INSTANCE;
    }
}
