/*
 * Opens the report dialog for the home screen's selected entry when clicked, but only for a
 * signed-in user. A signed-out user gets a toast instead. The entry is looked up in the fragment's
 * filter list by the selected document id.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;
import dictionary.model.DictionaryEntry;
import com.example.toeic.ui.HomeFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.hideBottomSheet();
        Context context = this.fragment.getContext();
        // Throws if the fragment is no longer attached to a context.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "c");
        int loggedIn;
        // the user must be signed in before the entry can be opened
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
            DictionaryHolder.Companion.showToast(context, "ログインが必要です。");
            loggedIn = 0;
        } else {
            loggedIn = 1;
        }
        // loggedIn is 1 only when Firebase has a current user.
        if (loggedIn != 0) {
            // Linear search for the first filtered entry whose documentId equals
            // getSelectDocumentId. If the selected entry is not in the filtered list,
            // NoSuchElementException is thrown and no dialog opens.
            Iterator<DictionaryEntry> it = this.fragment.getFilterList().iterator();
            DictionaryEntry dictionaryEntry;
            do {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                dictionaryEntry = it.next();
            } while (!Intrinsics.areEqual(dictionaryEntry.documentId, this.fragment.getSelectDocumentId()));
            Context dialogContext = this.fragment.getContext();
            // checkNotNull throws if getContext() returns null by the time the dialog is opened.
            Intrinsics.checkNotNull(dialogContext);
            DictionaryHolder.Companion.showReportDialog(dialogContext, dictionaryEntry);
        }
    }
}
