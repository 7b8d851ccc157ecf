/*
 * A two-tab screen: a ViewPager fed by ProfilePagerAdapter for the given user, with a TabLayout
 * that mirrors its pages.
 */
package com.example.toeic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mia.toeic.R;

import app.dictionary.view.ProfilePagerAdapter;

/** The follow and follower lists of the user in the "uid" extra, opened on the tab in "page". */
public final class FollowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ViewPager pager = findViewById(R.id.follow_pager);
        // A missing "uid" extra reaches the adapter as null.
        pager.setAdapter(new ProfilePagerAdapter(this, getIntent().getStringExtra("uid"), getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.follow_tab)).setupWithViewPager(pager);
        // Without a "page" extra the screen opens on tab 0.
        pager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }
}
