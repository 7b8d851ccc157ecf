package app.ui.listeners;

import android.widget.ToggleButton;

import app.data.DictionaryRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the result of a toggle action. On true it refreshes the follower count from
 * DictionaryRepository.groups; on false it reverts the button to unchecked.
 */
public final class ToggleCheckCallback extends Lambda implements Function1<Boolean, Unit> {
    public final UserPageFragment fragment;
    public final ToggleButton toggleButton;

    @Override
    public Unit invoke(Boolean obj) {
        if (obj) {
            UserPageFragment userPageFragment = this.fragment;
            DictionaryRepository.Companion companion = DictionaryRepository.Companion;
            UserPageFragment.updateFollowerCount(userPageFragment, DictionaryRepository.groups);
        } else {
            // This only resets the visible state of the button; no count update happens on
            // failure.
            this.toggleButton.setChecked(false);
        }
        return Unit.INSTANCE;
    }

    public ToggleCheckCallback(UserPageFragment userPageFragment, ToggleButton toggleButton) {
        super(1);
        this.fragment = userPageFragment;
        this.toggleButton = toggleButton;
    }
}
