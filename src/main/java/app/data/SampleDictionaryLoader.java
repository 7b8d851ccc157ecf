/*
 * A coroutine body that reads a bundled tab-separated word list from an InputStream and appends
 * one DictionaryEntry per line to DictionaryHolder.entries. invokeSuspend does the whole job in
 * one pass with no suspension points. It first collects all lines, closes the reader, and only
 * then parses, so a read failure adds nothing. invoke and create build a fresh loader around the
 * same stream for each run.
 */
package app.data;

import dictionary.model.DictionaryEntry;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.toeic.function.FunctionCommon$Companion$initSampleDictionary$1", f = "FunctionCommon.kt", l = {}, m = "invokeSuspend")
public final class SampleDictionaryLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The stream is read to the end and closed during a single run, so a second run on the same
    // stream has nothing to read.
    public final InputStream stream;

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Builds a fresh loader for the given completion and runs it straight away, then returns
        // the same value that invokeSuspend returns.
        SampleDictionaryLoader loader = new SampleDictionaryLoader(this.stream, completion);
        loader.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed in as result before any work starts.
        ResultKt.throwOnFailure(result);
        InputStreamReader inputReader = new InputStreamReader(this.stream, Charsets.UTF_8);
        BufferedReader bufferedReader;
        // An InputStreamReader is never a BufferedReader, so the else branch always wraps it with
        // an 8192-character buffer.
        if ((Object) inputReader instanceof BufferedReader) {
            bufferedReader = (BufferedReader) (Object) inputReader;
        } else {
            bufferedReader = new BufferedReader(inputReader, 8192);
        }
        DictionaryHolder.reader = bufferedReader;
        ArrayList lines = new ArrayList<>();
        try {
            Sequence lineSequence = TextStreamsKt.lineSequence(bufferedReader);
            // constrainOnce makes a second iteration of the line sequence throw, since the
            // underlying reader can be consumed only once.
            for (Iterator lineIterator = SequencesKt.constrainOnce(lineSequence).iterator(); lineIterator.hasNext();) {
                String line = (String) lineIterator.next();
                lines.add(line);
            }
        } catch (Throwable error) {
            // The error is passed with the reader to closeFinally before it is rethrown, so no entries are
            // added when reading fails.
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(bufferedReader, error);
            }
        }
        // Closes the reader on the success path; the catch branch has already closed it on
        // failure.
        CloseableKt.closeFinally(bufferedReader, null);
        // Each line is "english<TAB>japanese"
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            // With limit 0 every tab splits, so "apple\tX" gives two columns. Extra columns are
            // ignored. A line with no tab, including an empty one, gives a single column, so
            // get(1) throws IndexOutOfBoundsException, which stops the loop and keeps the entries
            // added before it.
            List columns = StringsKt.split((String) iterator.next(), new String[]{"\t"}, false, 0);
            DictionaryEntry entry = new DictionaryEntry();
            // Every sample word gets the uid "sample", along with the constructor's empty
            // favorites and current time.
            entry.setUid("sample");
            // A new random id for each line and each run, so the same word gets different ids
            // across loads.
            String id = UUID.randomUUID().toString();
            entry.setDocumentId(id);
            entry.setEnglish((String) columns.get(0));
            entry.setJapanese((String) columns.get(1));
            DictionaryHolder.entries.add(entry);
        }
        return Unit.INSTANCE;
    }

    public SampleDictionaryLoader(InputStream stream, Continuation<?> completion) {
        super(2, (Continuation) completion);
        this.stream = stream;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SampleDictionaryLoader(this.stream, completion);
    }
}
