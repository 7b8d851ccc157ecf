package app.dictionary.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.mia.toeic.R;

import e.e.a.b.h.j.k7;
import e.e.a.b.h.j.z6;
import e.e.a.b.h.l.ae;
import e.e.a.b.h.l.d9;
import e.e.a.b.h.l.fo;
import e.e.a.b.h.l.hp;
import e.e.a.b.h.l.ip;
import e.e.a.b.h.l.op;
import e.e.a.b.h.l.rn;
import e.e.a.b.h.l.s9;
import e.e.a.b.h.l.zd;

import dictionary.model.DictionaryEntry;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Bulk-add list with one editable English/Japanese row per entry. Rows are removed from
 * dictionaryList in place, so the caller must pass a mutable list, and that list is shared with
 * the caller.
 */
public final class BulkAddAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final d.n.b.m fragment;
    public final BulkAddListener listener;
    public final d.a.e.c_2<Intent> resultLauncher;
    public final List<DictionaryEntry> dictionaryList;

    public BulkAddAdapter(Context context, d.n.b.m fragment, BulkAddListener listener, d.a.e.c_2<Intent> resultLauncher, List<DictionaryEntry> dictionaryList) {
        this.context = context;
        this.fragment = fragment;
        this.listener = listener;
        this.resultLauncher = resultLauncher;
        this.dictionaryList = dictionaryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reg, viewGroup, false);
        return new BulkViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BulkViewHolder bulkViewHolder = (BulkViewHolder) holder;
        // Holders are recycled, so every listener below is rebuilt for the current entry on each
        // bind.
        DictionaryEntry entry = this.dictionaryList.get(position);
        bulkViewHolder.englishEdit.setText(entry.english);
        bulkViewHolder.englishAnimation.setOnClickListener(new EnglishSaveClickListener(entry, bulkViewHolder, this));
        // The signed-in user's email decides whether automatic translation runs. With no user, the
        // email is null.
        e.e.c.q.q currentUser = e.e.a.c.a.u0(e.e.c.b0.a.a).f;
        String email = (currentUser != null ? currentUser.e1() : null);
        // These accounts skip the automatic translation
        if (!(h.k.b.e_2.a(email, "member.one@mail.example") || h.k.b.e_2.a(email, "member.two@mail.example") || h.k.b.e_2.a(email, "member.three@mail.example"))) {
            // The failure listeners check this flag before removing the row and set it afterwards,
            // so the row is removed at most once.
            h.k.b.g_2 isRemoved = new h.k.b.g_2();
            // Source language is English and target is Japanese. The same pair also goes into the
            // logger options below.
            e.e.f.b.b.d_2 options = new e.e.f.b.b.d_2("en", "ja", null);
            // Builds the English-to-Japanese translator client, then downloads its model over Wi-Fi
            TranslatorImpl.a translatorFactory = e.e.f.a.d.i_2.c().a(TranslatorImpl.a.class);
            e.e.c.y.b_2<e.e.f.b.b.e.a0> provider = translatorFactory.a;
            TranslateJni jni = (TranslateJni) translatorFactory.b.b(options);
            e.e.f.b.b.e.s loggerFactory = translatorFactory.c;
            zd builder = ae.j();
            builder.j(options.a_4);
            builder.l(options.b);
            ae languageOptions = builder.g();
            rn loggerContext = loggerFactory.a;
            e.e.f.b.b.e.t translatorLogger = new e.e.f.b.b.e.t(loggerContext, languageOptions);
            Executor executor = translatorFactory.e.a(options.c);
            e.e.f.b.b.e.r modelManager = translatorFactory.f;
            TranslatorImpl translator = new TranslatorImpl(options, provider, jni, translatorLogger, executor, modelManager);
            e.e.f.a.d.b_2.a guardFactory = translatorFactory.g;
            e.e.f.b.b.e.e_2 modelHolder = translatorFactory.d;
            e.e.f.b.b.q closeAction = new e.e.f.b.b.q(translator);
            z6 commonLog = k7.a("common");
            e.e.f.a.d.a guardContext = guardFactory.a;
            translator.n = new e.e.f.a.d.b_2(translator, 1, guardContext, closeAction, commonLog);
            translator.i.get().b.incrementAndGet();
            e.e.f.b.b.e.t logger = translator.j;
            logger.e(logger.f(s9.l()), d9.ON_DEVICE_TRANSLATOR_CREATE);
            op worker = modelHolder.a;
            long delay = op.o_2;
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            fo timer = new fo();
            timer.a();
            e.e.a.b.m.j_2 completionSource = new e.e.a.b.m.j_2<>();
            worker.b.execute(new ip(worker, date, delay, timer, completionSource));
            e.e.a.b.m.j0 task = completionSource.a_4;
            Executor workerExecutor = worker.b;
            hp continuation = new hp(worker);
            e.e.a.b.m.j0 resultTask = new e.e.a.b.m.j0<>();
            task.b.a(new e.e.a.b.m.d0<>(workerExecutor, continuation, resultTask));
            task.u();
            e.e.f.a.c.b_2 conditions = new e.e.f.a.c.b_2(false, true);
            Object executorLock = e.e.f.a.d.g_2.b;
            e.e.f.a.d.v directExecutor = e.e.f.a.d.v.INSTANCE;
            // Once this step succeeds, TranslateSuccessListener translates the text in the English
            // field at that moment.
            translator.l.j(directExecutor, new e.e.f.b.b.r(translator, conditions)).g(new TranslateSuccessListener(translator, bulkViewHolder, isRemoved, this, entry));
        }
        // Set from the entry whether or not translation ran, so a recycled row never shows a
        // previous entry's Japanese text.
        bulkViewHolder.japaneseEdit.setText(entry.japanese);
        bulkViewHolder.japaneseAnimation.setOnClickListener(new JapaneseSaveClickListener(entry, bulkViewHolder, this));
        bulkViewHolder.deleteAnimation.setOnClickListener(new DeleteClickListener(this, entry));
        bulkViewHolder.registerButton.setOnClickListener(new RegisterClickListener(this, bulkViewHolder, entry));
    }

    @Override
    public int getItemCount() {
        return this.dictionaryList.size();
    }

    /**
     * Row views from item_reg. Each cast fails at creation if a view behind these ids changes
     * type.
     */
    public static final class BulkViewHolder extends RecyclerView.ViewHolder {
        public final EditText englishEdit;
        public final LottieAnimationView englishAnimation;
        public final EditText japaneseEdit;
        public final LottieAnimationView japaneseAnimation;
        public final LottieAnimationView deleteAnimation;
        public final Button registerButton;

        public BulkViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.r_bulk_edit_en);
            this.englishEdit = (EditText) findViewById;
            View findViewById2 = view.findViewById(R.id.r_bulk_animation_en);
            this.englishAnimation = (LottieAnimationView) findViewById2;
            View findViewById3 = view.findViewById(R.id.r_bulk_edit_jp);
            this.japaneseEdit = (EditText) findViewById3;
            View findViewById5 = view.findViewById(R.id.r_bulk_animation_jp);
            this.japaneseAnimation = (LottieAnimationView) findViewById5;
            View findViewById6 = view.findViewById(R.id.r_bulk_animation_delete);
            this.deleteAnimation = (LottieAnimationView) findViewById6;
            View findViewById7 = view.findViewById(R.id.r_bulk_btn_reg);
            this.registerButton = (Button) findViewById7;
        }
    }

    /**
     * Matches by id, not by object identity, so an entry with the same id matches too. Only the
     * first match is removed, and only that one position is notified.
     */
    public final void removeItem(DictionaryEntry dictionaryEntry) {
        Iterator<DictionaryEntry> it = this.dictionaryList.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (h.k.b.e_2.a(it.next().id, dictionaryEntry.id)) {
                break;
            }
            index++;
        }
        this.dictionaryList.remove(index);
        notifyItemRangeRemoved(index, 1);
    }

    /**
     * Starts the system speech recognizer. The result goes back through whoever registered
     * resultLauncher.
     */
    public final void startSpeechRecognition(Locale locale) {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // Locale.toString() gives "en" for Locale.ENGLISH and "ja" for Locale.JAPANESE.
        intent.putExtra("android.speech.extra.LANGUAGE", locale.toString());
        this.resultLauncher.a(intent, null);
    }
}
