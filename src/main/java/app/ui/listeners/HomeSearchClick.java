/*
 * Opens SearchActivity when tapped, starting it with an explicit Intent from the home fragment's
 * current Context.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.toeic.SearchActivity;
import com.example.toeic.ui.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSearchClick implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // getContext() returns null while the fragment is not attached to an activity. In that
        // case checkNotNull throws instead of starting the screen.
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "c");
        // The explicit Intent names SearchActivity directly, so no intent resolution takes place.
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public HomeSearchClick(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
