/*
 * Boolean callback that opens the main screen at the my-page destination when the result is true
 * and does nothing when it is false.
 */
package app.data;

import android.content.Context;
import com.mia.toeic.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateToMyPage extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Context context;

    public NavigateToMyPage(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Unit invoke(Boolean result) {
        // A null Boolean would throw on unboxing here.
        if (result.booleanValue()) {
            DictionaryHolder.Companion.openMainScreen(this.context, R.id.nav_my_page);
        }
        return Unit.INSTANCE;
    }
}
