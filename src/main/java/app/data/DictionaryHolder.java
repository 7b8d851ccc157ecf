package app.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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

/**
 * Process-wide static state. The entries list is filled by SampleDictionaryLoader and is shared,
 * never cleared here. The reader is the one that loader last used.
 */
public final class DictionaryHolder {
    public static final Companion Companion = new Companion(null);
    public static BufferedReader reader;
    public static final List<DictionaryEntry> entries = new ArrayList<>();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Only the positive button sends the report, through ReportClickListener. Cancel just
         * closes the dialog.
         */
        public final void showReportDialog(Context c, DictionaryEntry d) {
            EditText text = new EditText(c);
            text.setTextAlignment(4);
            new AlertDialog.Builder(c).setTitle("\u5831\u544a").setView(text)
                    .setPositiveButton(R.string.btn_decision, new ReportClickListener(d, text))
                    .setNegativeButton(R.string.btn_cancel, null).show();
        }

        /**
         * The fragment number travels as the "fragment" extra. setFlags replaces any flags already
         * on the intent.
         */
        public final void openMainScreen(Context c, int fragment) {
            Intent i = new Intent(c, MainActivity.class);
            i.setFlags(268468224);
            i.putExtra("fragment", fragment);
            c.startActivity(i);
        }

        /**
         * Passes uid and page to FollowActivity as the "uid" and "page" extras.
         */
        public final void openFollowScreen(Context c, String uid, int page) {
            Intent i = new Intent(c, FollowActivity.class);
            i.putExtra("uid", uid);
            i.putExtra("page", page);
            c.startActivity(i);
        }

        public final void showToast(Context c, String msg) {
            Toast.makeText(c, msg, 0).show();
        }
    }
}
