/*
 * Starts the system document picker for images on click, after hiding the home screen's bottom
 * sheet.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.example.toeic.ui.HomeFragment;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class OpenDocumentClickListener implements View.OnClickListener {
    public final ActivityResultLauncher requestLauncher;
    public final HomeFragment fragment;

    public OpenDocumentClickListener(HomeFragment homeFragment, ActivityResultLauncher activityResultLauncher) {
        this.fragment = homeFragment;
        this.requestLauncher = activityResultLauncher;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.requestLauncher, "$r");
        this.fragment.hideBottomSheet();
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        // The picked document comes back through the callback the launcher was registered with.
        this.requestLauncher.launch(intent, null);
    }
}
