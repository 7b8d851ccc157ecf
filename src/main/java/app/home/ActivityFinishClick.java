package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.toeic.XActivity;
import com.mia.toeic.R;

public final class ActivityFinishClick implements View.OnClickListener {
    public final XActivity activity;

    @Override
    public final void onClick(View view) {
        XActivity xActivity = activity;
        String[] permissions = XActivity.CAMERA_PERMISSIONS;
        TextView textView = (TextView) xActivity.findViewById(R.id.x_text);
        Intent intent = new Intent();
        intent.putExtra("x", textView.getText().toString());
        xActivity.setResult(-1, intent);
        xActivity.finish();
    }

    public ActivityFinishClick(XActivity xActivity) {
        this.activity = xActivity;
    }
}
