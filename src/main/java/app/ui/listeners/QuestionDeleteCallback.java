package app.ui.listeners;

import com.example.toeic.ui.QuestionFragment;

import app.data.DictionaryRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a delete. On true it deletes the word at currentIndex, then advances via
 * QuestionNextCallback; false does nothing.
 */
public final class QuestionDeleteCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final QuestionFragment fragment;

    @Override
    public Unit invoke(Boolean success) {
        if (success) {
            DictionaryRepository.Companion.deleteWord(this.fragment.getShuffledList().get(this.fragment.getCurrentIndex()).documentId, new QuestionNextCallback(this.fragment));
        }
        return Unit.INSTANCE;
    }

    public QuestionDeleteCallback(QuestionFragment questionFragment) {
        super(1);
        this.fragment = questionFragment;
    }
}
