/*
 * On click, opens an alert dialog holding one EditText that starts with the text of the fragment's
 * name TextView. The decision button hands both the field and that TextView to NameChangeListener,
 * and cancel only closes the dialog. The fragment must be attached when clicked.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.data.NameChangeListener;

import com.example.toeic.ui.MyPageFragment;
import com.mia.toeic.R;

import java.util.Objects;

public final class MyPageNameEditClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    public MyPageNameEditClickListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        TextView txtNm = this.fragment.root.findViewById(R.id.u_txt_nm);
        // A detached fragment has no context, and requireNonNull then throws NullPointerException
        // before any dialog is built.
        Context context = Objects.requireNonNull(this.fragment.getContext());
        // Dialog that edits the account name, prefilled with the current one
        EditText text = new EditText(context);
        // The input is centered.
        text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        text.setText(txtNm.getText());
        // Putting the selection at the text's length places the cursor after the last character;
        // for a five-character name it sits at index 5.
        text.setSelection(txtNm.getText().length());
        text.requestFocus();
        new AlertDialog.Builder(context).setTitle("\u30a2\u30ab\u30a6\u30f3\u30c8\u540d").setView(text)
                .setPositiveButton(R.string.btn_decision, new NameChangeListener(text, txtNm))
                .setNegativeButton(R.string.btn_cancel, null).show();
    }
}
