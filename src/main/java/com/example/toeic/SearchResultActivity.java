/*
 * Hosts SearchResultFragment in the content area, passing it the word read from the launching
 * intent.
 */
package com.example.toeic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.SearchResultFragment;

/** The meanings and entries of the English word in the "en" extra. */
public final class SearchResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "en" extra reaches the fragment as null.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                new SearchResultFragment(getIntent().getStringExtra("en"))).commit();
    }
}
