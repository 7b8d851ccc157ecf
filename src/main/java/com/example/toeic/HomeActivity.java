/*
 * Hosts a HomeFragment directly in the window's content area, handing it an id list and a scroll
 * target taken from the intent.
 */
package com.example.toeic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.toeic.ui.HomeFragment;

import java.util.ArrayList;

/** The word list limited to "documentIdList", scrolled to "scrollDocumentId". */
public final class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so the extra is expected to hold an ArrayList of strings. When it
        // is absent both arguments are null, the same pair MainActivity passes for its unfiltered
        // Home tab.
        ArrayList<String> ids = (ArrayList<String>) getIntent().getSerializableExtra("documentIdList");
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                new HomeFragment(ids, getIntent().getStringExtra("scrollDocumentId"))).commit();
    }
}
