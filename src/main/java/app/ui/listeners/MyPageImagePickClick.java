/*
 * Opens the system document picker, limited to images, when tapped. The chosen file arrives in the
 * callback registered with the launcher.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class MyPageImagePickClick implements View.OnClickListener {
    public final ActivityResultLauncher resultLauncher;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.resultLauncher, "$r");
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.resultLauncher.launch(intent, null);
    }

    public MyPageImagePickClick(ActivityResultLauncher launcher) {
        this.resultLauncher = launcher;
    }
}
