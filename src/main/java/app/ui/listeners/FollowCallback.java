package app.ui.listeners;

import app.data.DictionaryRepository;
import com.example.toeic.ui.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * On true it calls deleteWord for the selected document. That call's boolean decides whether the row
 * at the captured position is removed.
 */
public final class FollowCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final HomeFragment fragment;
    public final int position;

    public FollowCallback(HomeFragment homeFragment, int position) {
        super(1);
        this.fragment = homeFragment;
        this.position = position;
    }

    @Override
    public Unit invoke(Boolean value) {
        boolean success = value;
        if (success) {
            DictionaryRepository.Companion.deleteWord(this.fragment.getSelectDocumentId(), new FavoriteRemoveCallback(this.fragment, this.position));
        }
        return Unit.INSTANCE;
    }
}
