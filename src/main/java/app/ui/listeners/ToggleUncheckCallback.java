package app.ui.listeners;

import android.widget.ToggleButton;

import app.data.DictionaryRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Mirrors ToggleCheckCallback. On true it refreshes the follower count from
 * DictionaryRepository.groups; on false it reverts the button to checked.
 */
public final class ToggleUncheckCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final OtherPageFragment fragment;
    public final ToggleButton toggleButton;

    @Override
    public Unit invoke(Boolean obj) {
        if (obj) {
            OtherPageFragment userPageFragment = this.fragment;
            DictionaryRepository.Companion companion = DictionaryRepository.Companion;
            OtherPageFragment.updateFollowerCount(userPageFragment, DictionaryRepository.groups);
        } else {
            // This restores the previous visible state only; groups are not reread on failure.
            this.toggleButton.setChecked(true);
        }
        return Unit.INSTANCE;
    }

    public ToggleUncheckCallback(OtherPageFragment userPageFragment, ToggleButton toggleButton) {
        super(1);
        this.fragment = userPageFragment;
        this.toggleButton = toggleButton;
    }
}
