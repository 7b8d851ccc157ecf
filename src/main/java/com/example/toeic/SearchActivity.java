/*
 * Shows SearchFragment as the whole content of a bare activity, with no layout of its own.
 */
package com.example.toeic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.toeic.ui.SearchFragment;

/** The search screen. */
public final class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment goes straight into android.R.id.content.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SearchFragment()).commit();
    }
}
