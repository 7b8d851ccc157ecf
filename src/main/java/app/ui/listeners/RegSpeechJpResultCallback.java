/*
 * Receives the result of a speech recognition activity and puts the first recognized phrase into
 * the fragment's Japanese field. Any result code other than RESULT_OK leaves the field untouched.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.toeic.ui.RegFragment;
import com.mia.toeic.R;

import java.util.ArrayList;

public final class RegSpeechJpResultCallback implements ActivityResultCallback<ActivityResult> {
    public final RegFragment fragment;

    public RegSpeechJpResultCallback(RegFragment regFragment) {
        this.fragment = regFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            ArrayList<String> results;
            String text;
            if (data != null
                    && (results = data.getStringArrayListExtra("android.speech.extra.RESULTS")) != null) {
                // Only the first candidate in the results list is used.
                text = results.get(0);
            } else {
                text = null;
            }
            // The field is found again through rootView on each result, so no view reference is
            // kept between calls.
            EditText editJp = this.fragment.rootView.findViewById(R.id.r_edit_jp);
            editJp.setText(text);
        }
    }
}
