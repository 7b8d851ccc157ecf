/*
 * Hosts an OtherPageFragment in the window's content area, built with the uid taken from the
 * launching intent.
 */
package com.example.toeic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.OtherPageFragment;

/** The page of the user in the "uid" extra. */
public final class OtherPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set; the fragment fills android.R.id.content, and a missing "uid" reaches
        // it as null.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                new OtherPageFragment(getIntent().getStringExtra("uid"))).commit();
    }
}
