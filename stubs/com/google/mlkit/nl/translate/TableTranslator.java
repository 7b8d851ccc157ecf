// Part of the ML Kit stand-in (not an ML Kit class): a Translator whose "model" is the small
// English<TAB>Japanese table en_ja.tsv beside this file (read from the class path, else from
// stubs/com/google/mlkit/nl/translate/en_ja.tsv under the working directory); it is "downloaded"
// at once. translate looks the whole text up, else each word (case and surrounding punctuation
// ignored) and joins the Japanese words; it fails on a word the table lacks, on any language pair
// but English to Japanese, and once closed. It works on the calling thread and returns finished tasks.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class TableTranslator implements Translator {
    private static final String TABLE = "en_ja.tsv";
    private static final String TABLE_FILE = "stubs/com/google/mlkit/nl/translate/" + TABLE;

    private static Map<String, String> table;

    private final String sourceLanguage;
    private final String targetLanguage;
    private volatile boolean closed;

    TableTranslator(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Succeeds at once whatever the conditions are. The table is read only on the first
        // translate, so a missing or unreadable en_ja.tsv fails that translate call with INTERNAL,
        // not this one.
        source.setResult(null);
        return source.getTask();
    }

    @Override
    public Task<String> translate(String input) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        try {
            source.setResult(translateText(input));
        } catch (MlKitException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    @Override
    public void close() {
        closed = true;
    }

    private String translateText(String input) throws MlKitException {
        if (closed) {
            throw new MlKitException("Translator has been closed", MlKitException.UNAVAILABLE);
        }
        if (!TranslateLanguage.ENGLISH.equals(sourceLanguage) || !TranslateLanguage.JAPANESE.equals(targetLanguage)) {
            throw new MlKitException("No model for " + sourceLanguage + " to " + targetLanguage, MlKitException.NOT_FOUND);
        }
        Map<String, String> words = table();
        String text = input.strip().toLowerCase(Locale.ENGLISH);
        String whole = words.get(text);
        if (whole != null) {
            return whole;
        }
        StringBuilder translated = new StringBuilder();
        // Digits survive trimPunctuation, so a number such as "42" must be in the table too, or
        // the whole call fails.
        for (String token : text.split("\\s+")) {
            String word = trimPunctuation(token);
            if (word.isEmpty()) {
                continue;
            }
            String japanese = words.get(word);
            if (japanese == null) {
                throw new MlKitException("Cannot translate \"" + word + "\"", MlKitException.NOT_FOUND);
            }
            // Entries are joined with no separator, so two words give their two Japanese entries
            // back to back. Input made only of spaces or punctuation gives an empty string.
            translated.append(japanese);
        }
        return translated.toString();
    }

    private static String trimPunctuation(String token) {
        int start = 0;
        int end = token.length();
        while (start < end && !Character.isLetterOrDigit(token.charAt(start))) {
            start++;
        }
        while (end > start && !Character.isLetterOrDigit(token.charAt(end - 1))) {
            end--;
        }
        return token.substring(start, end);
    }

    private static synchronized Map<String, String> table() throws MlKitException {
        if (table == null) {
            Map<String, String> read = new HashMap<>();
            try (InputStream in = open();
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int tab = line.indexOf('\t');
                    if (tab > 0 && !line.startsWith("#")) {
                        read.put(line.substring(0, tab).strip().toLowerCase(Locale.ENGLISH), line.substring(tab + 1).strip());
                    }
                }
            } catch (IOException e) {
                throw new MlKitException("Translation model cannot be read: " + e, MlKitException.INTERNAL, e);
            }
            table = read;
        }
        return table;
    }

    private static InputStream open() throws IOException {
        InputStream in = TableTranslator.class.getResourceAsStream(TABLE);
        return in != null ? in : Files.newInputStream(Paths.get(System.getProperty("user.dir"), TABLE_FILE));
    }
}
