package app.ui.listeners;

import android.widget.ToggleButton;

import app.data.DictionaryRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Completion callback for switching a toggle on. Success refreshes the follower count through
 * OtherPageFragment.updateFollowerCount, using DictionaryRepository.groups as it stands when the
 * callback runs. Failure unchecks the toggle, undoing the state it shows.
 */
public final class ToggleCheckCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final OtherPageFragment fragment;
    public final ToggleButton toggleButton;

    @Override
    public Unit invoke(Boolean success) {
        if (success) {
            OtherPageFragment.updateFollowerCount(this.fragment, DictionaryRepository.groups);
        } else {
            // setChecked notifies any OnCheckedChangeListener on the toggle, so that listener runs
            // again, this time with false.
            this.toggleButton.setChecked(false);
        }
        return Unit.INSTANCE;
    }

    public ToggleCheckCallback(OtherPageFragment otherPageFragment, ToggleButton toggleButton) {
        super(1);
        this.fragment = otherPageFragment;
        this.toggleButton = toggleButton;
    }
}
