/*
 * Shows editable English and Japanese rows for adding words in bulk, and wires each row's controls
 * to small listener classes that act back on this adapter. Binding fills both fields from the
 * entry and, for all but a few accounts, starts an English-to-Japanese machine translation whose
 * callbacks may remove the row. The entry list is shared state: removeItem edits it in place, and
 * the listeners find rows by document id. Speech input goes out through resultLauncher, and field
 * changes and a finished registration reach the host through listener.
 */
package app.dictionary.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.mia.toeic.R;

import dictionary.model.DictionaryEntry;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class BulkAddAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Fragment fragment;
    public final BulkAddListener listener;
    public final ActivityResultLauncher<Intent> resultLauncher;
    public final List<DictionaryEntry> dictionaryList;

    /**
     * Keeps the given list itself rather than a copy, so the caller sees removals and must notify
     * the adapter of its own changes.
     */
    public BulkAddAdapter(Context context, Fragment fragment, BulkAddListener listener, ActivityResultLauncher<Intent> resultLauncher, List<DictionaryEntry> dictionaryList) {
        this.context = context;
        this.fragment = fragment;
        this.listener = listener;
        this.resultLauncher = resultLauncher;
        this.dictionaryList = dictionaryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reg, viewGroup, false);
        return new BulkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BulkViewHolder bulkViewHolder = (BulkViewHolder) holder;
        // Every listener below gets the entry object, not the position, so a click still acts on
        // the right word after earlier rows are removed and positions shift.
        DictionaryEntry entry = this.dictionaryList.get(position);
        bulkViewHolder.englishEdit.setText(entry.english);
        bulkViewHolder.englishAnimation.setOnClickListener(new EnglishSaveClickListener(entry, bulkViewHolder, this));
        FirebaseUser currentUser = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
        // A signed-out user gives a null email, which matches none of the listed accounts, so
        // translation runs for them too.
        String email = (currentUser != null ? currentUser.getEmail() : null);
        // These accounts skip the automatic translation
        if (!(Intrinsics.areEqual(email, "member.one@mail.example") || Intrinsics.areEqual(email, "member.two@mail.example") || Intrinsics.areEqual(email, "member.three@mail.example"))) {
            // A fresh flag is made on each bind and handed to that bind's translation listeners.
            // TranslatorFailureListener sets it after removing the row, so a second removal is
            // skipped.
            Ref.BooleanRef isRemoved = new Ref.BooleanRef();
            // Source language is English and target is Japanese.
            TranslatorOptions options = new TranslatorOptions.Builder().setSourceLanguage(TranslateLanguage.ENGLISH).setTargetLanguage(TranslateLanguage.JAPANESE).build();
            // Builds the English-to-Japanese translator client, then downloads its model over Wi-Fi
            Translator translator = Translation.getClient(options);
            DownloadConditions conditions = new DownloadConditions.Builder().requireWifi().build();
            // Only a success listener is attached to the download, so if the model never
            // downloads, no translation starts and the row keeps its fields. A new translator
            // client and download request are made on every bind, including the rebind of a
            // recycled row.
            translator.downloadModelIfNeeded(conditions).addOnSuccessListener(new TranslateSuccessListener(translator, bulkViewHolder, isRemoved, this, entry));
        }
        // Refilled from the entry on every bind, so text typed but not copied into the entry is
        // lost when the row is rebound.
        bulkViewHolder.japaneseEdit.setText(entry.japanese);
        bulkViewHolder.japaneseAnimation.setOnClickListener(new JapaneseSaveClickListener(entry, bulkViewHolder, this));
        bulkViewHolder.deleteAnimation.setOnClickListener(new DeleteClickListener(this, entry));
        bulkViewHolder.registerButton.setOnClickListener(new RegisterClickListener(this, bulkViewHolder, entry));
    }

    @Override
    public int getItemCount() {
        return this.dictionaryList.size();
    }

    public static final class BulkViewHolder extends RecyclerView.ViewHolder {
        public final EditText englishEdit;
        public final LottieAnimationView englishAnimation;
        public final EditText japaneseEdit;
        public final LottieAnimationView japaneseAnimation;
        public final LottieAnimationView deleteAnimation;
        public final Button registerButton;

        /**
         * Looks up the row views once per holder, and each cast assumes the view type used in
         * item_reg.
         */
        public BulkViewHolder(View view) {
            super(view);
            View englishEditView = view.findViewById(R.id.r_bulk_edit_en);
            this.englishEdit = (EditText) englishEditView;
            View englishAnimationView = view.findViewById(R.id.r_bulk_animation_en);
            this.englishAnimation = (LottieAnimationView) englishAnimationView;
            View japaneseEditView = view.findViewById(R.id.r_bulk_edit_jp);
            this.japaneseEdit = (EditText) japaneseEditView;
            View japaneseAnimationView = view.findViewById(R.id.r_bulk_animation_jp);
            this.japaneseAnimation = (LottieAnimationView) japaneseAnimationView;
            View deleteAnimationView = view.findViewById(R.id.r_bulk_animation_delete);
            this.deleteAnimation = (LottieAnimationView) deleteAnimationView;
            View registerButtonView = view.findViewById(R.id.r_bulk_btn_reg);
            this.registerButton = (Button) registerButtonView;
        }
    }

    /**
     * Matches by id, not by object identity, so an entry with the same id matches too. Only the
     * first match is removed, and only that one position is notified. An entry no longer in the
     * list, e.g. a row deleted before its translation failed, is left alone.
     */
    public final void removeItem(DictionaryEntry dictionaryEntry) {
        Iterator<DictionaryEntry> it = this.dictionaryList.iterator();
        // index counts the entries passed before the match. With ids [a, b, c] and target c it
        // stops at 2, and with no match it ends as -1.
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(it.next().documentId, dictionaryEntry.documentId)) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        this.dictionaryList.remove(index);
        // Notifies only the one removed position, so later rows shift up without a full redraw.
        notifyItemRangeRemoved(index, 1);
    }

    public final void startSpeechRecognition(Locale locale) {
        // This is the standard speech-recognition action, and the language extra is the locale's
        // string form: Locale.ENGLISH gives "en" and Locale.JAPANESE gives "ja". The result
        // returns through the callback registered with resultLauncher.
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE", locale.toString());
        this.resultLauncher.launch(intent, null);
    }
}
