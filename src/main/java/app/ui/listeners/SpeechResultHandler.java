/*
 * Turns a speech-recognition result into rows for bulk entry: the returned text is split into
 * lines, each line becomes a new DictionaryEntry in the shared list, and a fresh BulkAddAdapter
 * built over that list is installed on the recycler view. The list, recycler view, adapter holder
 * and launcher are captured from the fragment that registered this callback, so the fragment sees
 * the new entries and adapter through them. The analysis animation starts before the rows are
 * rebuilt.
 */
package app.ui.listeners;

import android.app.Activity;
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

public final class SpeechResultHandler implements ActivityResultCallback<ActivityResult> {
    public final RegFragment fragment;
    /**
     * This shared mutable list backs the adapter and is cleared and refilled in place, so every
     * holder of this reference sees the new entries.
     */
    public final List items;
    public final RecyclerView recyclerView;
    /**
     * The holder's element is replaced by each new adapter, so the registering code can reach the
     * current one.
     */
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
    public final void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.items, "$listMutable");
        Intrinsics.checkNotNullParameter(this.recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(this.adapter, "$adapter");
        Intrinsics.checkNotNullParameter(this.recognizer, "$rRecognizer");
        // A cancelled result, or one with no data or no text extra, leaves the list and adapter
        // as they were.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String text = data.getStringExtra("x");
                List<String> split = null;
                if (text != null) {
                    // Splitting keeps empty pieces, so text holding apple and banana, each
                    // followed by a newline, yields three pieces, the last empty, and therefore
                    // three rows.
                    split = StringsKt.split(text, new String[]{"\n"}, false, 0);
                }
                if (split != null) {
                    View root = this.fragment.rootView;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("root");
                        throw null;
                    }
                    LottieAnimationView analysisAnimation = root.findViewById(R.id.r_animation_analysis);
                    Intrinsics.checkNotNullExpressionValue(analysisAnimation, "root.findViewById(R.id.r_animation_analysis)");
                    analysisAnimation.playAnimation();
                    // Clearing first means a new result replaces the earlier rows instead of being
                    // appended to them.
                    this.items.clear();
                    int index = 0;
                    for (String line : split) {
                        DictionaryEntry entry = new DictionaryEntry();
                        // documentId is the line's zero-based position as text, so rows get ids
                        // "0", "1", "2" in order.
                        entry.setDocumentId(String.valueOf(index));
                        entry.setEnglish(line);
                        this.items.add(entry);
                        index++;
                    }
                    Context context = this.fragment.getContext();
                    this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    Context adapterContext = this.fragment.getContext();
                    Intrinsics.checkNotNull(adapterContext);
                    BulkAddAdapter bulkAddAdapter = new BulkAddAdapter(adapterContext, this.fragment, this.fragment, this.recognizer, this.items);
                    this.adapter.element = bulkAddAdapter;
                    this.recyclerView.setAdapter(bulkAddAdapter);
                    // A cache as large as the item count lets the recycler view keep every row's
                    // view off screen instead of returning it to the shared pool for reuse.
                    this.recyclerView.setItemViewCacheSize(this.items.size());
                }
            }
        }
    }
}
