/*
 * Completion callback for switching a toggle off. Success refreshes the follower count from
 * DictionaryRepository.groups through OtherPageFragment.updateFollowerCount. Failure checks the
 * toggle again, putting back the state it showed before.
 */
package app.ui.listeners;

import android.widget.ToggleButton;

import app.data.DictionaryRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleUncheckCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final OtherPageFragment fragment;
    public final ToggleButton toggleButton;

    @Override
    public Unit invoke(Boolean success) {
        if (success) {
            OtherPageFragment.updateFollowerCount(this.fragment, DictionaryRepository.groups);
        } else {
            // setChecked notifies any OnCheckedChangeListener on the toggle, so that listener runs
            // again, this time with true.
            this.toggleButton.setChecked(true);
        }
        return Unit.INSTANCE;
    }

    public ToggleUncheckCallback(OtherPageFragment otherPageFragment, ToggleButton toggleButton) {
        super(1);
        this.fragment = otherPageFragment;
        this.toggleButton = toggleButton;
    }
}
