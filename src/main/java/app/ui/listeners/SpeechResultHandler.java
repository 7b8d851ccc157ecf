package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.view.BulkAddAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.example.toeic.ui.RegFragment;
import com.mia.toeic.R;
import dictionary.model.DictionaryEntry;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Handles the speech recognizer's result by rebuilding the shared item list from the returned
 * text, one entry per line. It then installs a new adapter over that list.
 */
public final class SpeechResultHandler implements ActivityResultCallback<ActivityResult> {
    public final RegFragment fragment;
    public final List items;
    public final RecyclerView recyclerView;
    public final Ref.ObjectRef adapter;
    public final ActivityResultLauncher recognizer;

    public SpeechResultHandler(RegFragment regFragment, List list, RecyclerView recyclerView, Ref.ObjectRef adapterRef, ActivityResultLauncher launcher) {
        this.fragment = regFragment;
        this.items = list;
        this.recyclerView = recyclerView;
        this.adapter = adapterRef;
        this.recognizer = launcher;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        RegFragment registerFragment = this.fragment;
        List listMutable = this.items;
        RecyclerView recyclerView = this.recyclerView;
        Ref.ObjectRef adapter = this.adapter;
        ActivityResultLauncher rRecognizer = this.recognizer;
        ActivityResult result = (ActivityResult) obj;

        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        Intrinsics.checkNotNullParameter(listMutable, "$listMutable");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(rRecognizer, "$rRecognizer");
        // -1 is Activity.RESULT_OK. A cancelled result, or one with no data or no text extra,
        // leaves the list and adapter as they were.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                String stringExtra = data.getStringExtra("x");
                List<String> split = null;
                if (stringExtra != null) {
                    // Limit 0 keeps every piece, including empty ones, so "a\n\nb" gives three
                    // entries and the middle one has an empty word.
                    split = StringsKt.split(stringExtra, new String[]{"\n"}, false, 0);
                }
                if (split != null) {
                    View root = registerFragment.rootView;
                    if (root == null) {
                        // root is a lateinit property, so reaching here before the fragment's view
                        // exists throws.
                        Intrinsics.throwUninitializedPropertyAccessException("root");
                        throw null;
                    }
                    View findViewById = root.findViewById(R.id.r_animation_analysis);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.r_animation_analysis)");
                    ((LottieAnimationView) findViewById).playAnimation();
                    // The list is cleared in place rather than replaced, so every holder of this
                    // list, the new adapter included, sees only the new lines.
                    listMutable.clear();
                    int index = 0;
                    for (String line : split) {
                        DictionaryEntry dictionaryEntry = new DictionaryEntry();
                        // Ids are zero-based line positions as strings ("0", "1", …), so they
                        // repeat across results.
                        dictionaryEntry.setDocumentId(String.valueOf(index));
                        dictionaryEntry.setEnglish(line);
                        listMutable.add(dictionaryEntry);
                        index++;
                    }
                    Context context = registerFragment.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    Context adapterContext = registerFragment.getContext();
                    // A detached fragment has no context, and this check then throws
                    // NullPointerException.
                    Intrinsics.checkNotNull(adapterContext);
                    BulkAddAdapter bulkAddAdapter = new BulkAddAdapter(adapterContext, registerFragment, registerFragment, rRecognizer, listMutable);
                    // The new adapter is stored in the shared ref so whoever created this handler
                    // can reach the current one.
                    adapter.element = bulkAddAdapter;
                    recyclerView.setAdapter(bulkAddAdapter);
                    // A cache as large as the list keeps every row's view instead of rebinding it
                    // on scroll.
                    recyclerView.setItemViewCacheSize(listMutable.size());
                }
            }
        }
    }
}
