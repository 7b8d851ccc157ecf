package app.data;

import android.content.Context;
import com.mia.toeic.R;
import h.Unit;
import h.k.a.Function1;
import h.k.b.Lambda;

/**
 * Opens the main screen on the My Page destination only when the result is true. On false it does
 * nothing.
 */
public final class NavigateToMyPage extends Lambda implements Function1<Boolean, Unit> {
    public final Context $context;

    public NavigateToMyPage(Context context) {
        super(1);
        this.$context = context;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            DictionaryHolder.Companion.openMainScreen(this.$context, R.id.nav_my_page);
        }
        return Unit.INSTANCE;
    }
}
