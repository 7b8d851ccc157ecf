/*
 * Holds app-wide static state for the bundled sample dictionary, plus Android UI helpers reached
 * through Companion. SampleDictionaryLoader fills entries and stores its reader here. The helpers
 * build a report dialog, start MainActivity or FollowActivity with extras, and show short toasts.
 */
package app.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.toeic.FollowActivity;
import com.example.toeic.MainActivity;
import com.mia.toeic.R;

import dictionary.model.DictionaryEntry;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DictionaryHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * Set by SampleDictionaryLoader, which closes this reader once loading finishes, so the stored
     * reference is already closed afterwards.
     */
    public static BufferedReader reader;
    /**
     * Created once and never reassigned; SampleDictionaryLoader appends sample words to it.
     */
    public static final List<DictionaryEntry> entries = new ArrayList<>();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The same EditText goes to ReportClickListener, which reads its text only when the
         * positive button is pressed. The null negative listener means cancel just dismisses the
         * dialog.
         */
        public final void showReportDialog(Context context, DictionaryEntry entry) {
            EditText text = new EditText(context);
            text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            new AlertDialog.Builder(context).setTitle("\u5831\u544a").setView(text)
                    .setPositiveButton(R.string.btn_decision, new ReportClickListener(entry, text))
                    .setNegativeButton(R.string.btn_cancel, null).show();
        }

        public final void openMainScreen(Context context, int fragment) {
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
            // MainActivity becomes the only screen, and the call also works from a non-activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("fragment", fragment);
            context.startActivity(intent);
        }

        /**
         * Adds no flags, so FollowActivity is started in the usual way with the uid and page
         * extras.
         */
        public final void openFollowScreen(Context context, String uid, int page) {
            Intent intent = new Intent(context, FollowActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("page", page);
            context.startActivity(intent);
        }

        public final void showToast(Context context, String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
