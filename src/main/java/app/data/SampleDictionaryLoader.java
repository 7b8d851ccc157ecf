package app.data;

import dictionary.model.DictionaryEntry;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Loads the bundled sample word list into DictionaryHolder.entries. Each line becomes one entry
 * with uid "sample" and a fresh random document id.
 */
@h.h.j.a.e_2(c = "com.example.toeic.function.FunctionCommon$Companion$initSampleDictionary$1", f = "FunctionCommon.kt", l = {}, m = "invokeSuspend")
public final class SampleDictionaryLoader extends h.h.j.a.h_2 implements h.k.a.c_2<b.a.x, h.h.d_2<? super h.f_2>, Object> {
    public final InputStream stream;

    @Override
    public Object d(b.a.x scope, h.h.d_2<? super h.f_2> completion) {
        // Builds a fresh loader for the given completion and runs it straight away, then returns
        // the same value that h returns.
        SampleDictionaryLoader loader = new SampleDictionaryLoader(this.stream, completion);
        h.f_2 unit = h.f_2.a;
        loader.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        e.e.a.c.a.D1(result);
        InputStream stream = this.stream;
        Charset charset = h.p.a.a;
        InputStreamReader inputReader = new InputStreamReader(stream, charset);
        BufferedReader bufferedReader;
        // A variable typed InputStreamReader can never be a BufferedReader, so the else branch
        // always wraps it with an 8192-char buffer.
        if ((Object) inputReader instanceof BufferedReader) {
            bufferedReader = (BufferedReader) (Object) inputReader;
        } else {
            bufferedReader = new BufferedReader(inputReader, 8192);
        }
        DictionaryHolder.reader = bufferedReader;
        ArrayList lines = new ArrayList<>();
        try {
            h.o.b_2 lineSequence = new h.j.a(bufferedReader);
            for (Iterator lineIterator = (!(lineSequence instanceof h.o.a) ? new h.o.a<>(lineSequence) : lineSequence).iterator(); lineIterator.hasNext();) {
                String line = (String) lineIterator.next();
                lines.add(line);
            }
        } catch (Throwable error) {
            // The error is passed with the reader to A before it is rethrown, so no entries are
            // added when reading fails.
            try {
                throw error;
            } finally {
                e.e.a.c.a.A(bufferedReader, error);
            }
        }
        e.e.a.c.a.A(bufferedReader, null);
        // Each line is "english<TAB>japanese"
        Iterator iterator = lines.iterator();
        // Entries are only appended, never cleared, so loading twice adds every word again under
        // new ids.
        while (iterator.hasNext()) {
            List columns = h.p.f_2.j((String) iterator.next(), new String[]{"\t"}, false, 0, 6);
            List<DictionaryEntry> entries = DictionaryHolder.entries;
            DictionaryEntry entry = new DictionaryEntry();
            entry.setUid("sample");
            String id = UUID.randomUUID().toString();
            entry.setDocumentId(id);
            entry.setEnglish((String) columns.get(0));
            // A line that yields fewer than two columns makes get(1) throw. That ends the loop,
            // and entries added before it stay in the shared list.
            entry.setJapanese((String) columns.get(1));
            entries.add(entry);
        }
        return h.f_2.a;
    }

    public SampleDictionaryLoader(InputStream stream, h.h.d_2<? super SampleDictionaryLoader> completion) {
        super(2, (h.h.d_2) completion);
        this.stream = stream;
    }

    @Override
    public final h.h.d_2<h.f_2> a(Object value, h.h.d_2<?> completion) {
        return (h.h.d_2<h.f_2>) (h.h.d_2) new SampleDictionaryLoader(this.stream, (h.h.d_2) completion);
    }
}
