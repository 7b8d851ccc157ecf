/*
 * On any task failure, replaces the shared entries list with a new empty list instead of keeping
 * the old contents.
 */
package app.data;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

public final class ResetListOnFailure implements OnFailureListener {
    public static final ResetListOnFailure INSTANCE = new ResetListOnFailure();

    @Override
    public final void onFailure(Exception e) {
        DictionaryRepository.entries = new ArrayList<>();
    }
}
