package app.dictionary.view;

import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import dictionary.model.DictionaryEntry;

import e.e.a.b.h.k.c7;
import e.e.a.b.h.k.o7;
import e.e.a.b.h.k.x0;
import e.e.a.b.h.k.x6;
import e.e.a.b.h.k.y0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Success callback for a translation task. A blank translation removes the entry; otherwise the
 * text goes through language identification. The shared removed flag keeps the entry from being
 * removed twice.
 */
public final class LanguageDetectListener implements e.e.a.b.m.g_2 {
    public final Ref.BooleanRef isRemoved;
    public final BulkAddAdapter owner;
    public final DictionaryEntry item;

    public LanguageDetectListener(Ref.BooleanRef isRemoved, BulkAddAdapter owner, DictionaryEntry item) {
        this.isRemoved = isRemoved;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void b(Object o) {
        Ref.BooleanRef removed = this.isRemoved;
        BulkAddAdapter adapter = this.owner;
        DictionaryEntry entry = this.item;
        String translatedText = (String) o;
        Intrinsics.checkNotNullParameter(removed, "$isRemoved");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(entry, "$d");
        Intrinsics.checkNotNullExpressionValue(translatedText, "translatedText");
        // Blank covers both empty and whitespace-only text. Such a translation skips language
        // identification entirely.
        if (StringsKt.isBlank(translatedText)) {
            // A blank translation removes the entry once
            if (!removed.element) {
                adapter.removeItem(entry);
                removed.element = true;
            }
        } else {
            // Create a language identifier that requires full confidence
            Float threshold = 1.0F;
            e.e.f.b.a.a options = new e.e.f.b.a.a(threshold, null, null);
            e.e.a.b.c.a.k(options, "LanguageIdentificationOptions can not be null");
            LanguageIdentifierImpl.a factory = e.e.f.a.d.i_2.c().a(LanguageIdentifierImpl.a.class);
            LanguageIdentificationJni factoryJni = factory.b;
            x0 logger = factory.a;
            e.e.f.a.d.d_2 executorSelector = factory.c;
            // A new identifier is built for every non-blank translation. Nothing is reused between
            // entries.
            LanguageIdentifierImpl identifier =
                    new LanguageIdentifierImpl(options, factoryJni, logger, executorSelector.a(options.b));
            x6.a eventBuilder = x6.w();
            boolean needsCopy = eventBuilder.i;
            boolean fallbackState = false;
            if (needsCopy) {
                eventBuilder.h();
                eventBuilder.i = false;
            }
            x6.s((x6) eventBuilder.h);
            o7.a optionsBuilder = o7.p();
            c7 optionsInfo = identifier.g.a();
            if (optionsBuilder.i) {
                optionsBuilder.h();
                optionsBuilder.i = false;
            }
            o7.s(optionsBuilder.h, optionsInfo);
            eventBuilder.l(optionsBuilder);
            e.e.a.b.h.k.g_2 eventType = e.e.a.b.h.k.g_2.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE;
            Objects.requireNonNull(logger);
            Object lock = e.e.f.a.d.g_2.b;
            y0 logTask = new y0(logger, eventBuilder, eventType);
            e.e.f.a.d.g_2.a().a.post(logTask);
            identifier.j.get().b.incrementAndGet();
            Intrinsics.checkNotNullExpressionValue(identifier,
                    "getClient(\n                        LanguageIdentificationOptions.Builder().setConfidenceThreshold(1.0f).build()\n                    )");

            // Identify the language of the translated text
            e.e.a.b.c.a.k(translatedText, "Text can not be null");
            LanguageIdentificationJni jni = identifier.j.get();
            e.e.a.b.c.a.m(jni != null ? true : fallbackState, "LanguageIdentification has been closed");
            boolean needsLoad = !jni.b();
            Executor executor = identifier.i;
            e.e.f.b.a.f_2 identifyCallable = new e.e.f.b.a.f_2(identifier, jni, translatedText, needsLoad);
            e.e.a.b.m.p token = identifier.k.a;
            // The reference holds the calling thread only during the call to jni.a and is cleared
            // right after it returns.
            AtomicReference reference = new AtomicReference<>(Thread.currentThread());
            e.e.a.b.m.i_2 result = jni.a(new e.e.f.b.a.b.b_2(jni, reference, executor), identifyCallable, token);
            reference.set(null);
            // The success and failure listeners get the same removed flag and entry as this
            // listener. They run on mainExecutor.
            LanguageCheckListener checkListener = new LanguageCheckListener(removed, adapter, entry);
            e.e.a.b.m.j0 taskImpl = (e.e.a.b.m.j0) result;
            Objects.requireNonNull(taskImpl);
            Executor mainExecutor = e.e.a.b.m.k.a;
            taskImpl.h(mainExecutor, checkListener);
            taskImpl.f(mainExecutor, new DeleteFailureListener(removed, adapter, entry));
        }
    }
}
