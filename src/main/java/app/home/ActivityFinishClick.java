/*
 * Sends the current text of the activity's x_text view back to the caller under the extra key x
 * with RESULT_OK, then closes the activity.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.toeic.XActivity;
import com.mia.toeic.R;

public final class ActivityFinishClick implements View.OnClickListener {
    public final XActivity activity;

    @Override
    public final void onClick(View view) {
        TextView textView = activity.findViewById(R.id.x_text);
        Intent intent = new Intent();
        intent.putExtra("x", textView.getText().toString());
        // The result is set before finish so that it is the one delivered to the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public ActivityFinishClick(XActivity xActivity) {
        this.activity = xActivity;
    }
}
