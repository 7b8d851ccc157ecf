/*
 * Starts the shared data loads, then turns bottom-navigation selections into fragment swaps in the
 * nav_host container. The loads run asynchronously through Firebase task listeners and a
 * background coroutine, filling shared holders such as DictionaryRepository and DictionaryHolder
 * that the fragments read; the first screen is shown without waiting for them. The initial
 * selection in onCreate goes through the same listener as a user tap, so one method maps every
 * item to its fragment.
 */
package com.example.toeic;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.toeic.ui.HomeFragment;
import com.example.toeic.ui.LoginFragment;
import com.example.toeic.ui.MyPageFragment;
import com.example.toeic.ui.QuestionFragment;
import com.example.toeic.ui.RegFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.ktx.StorageKt;
import com.mia.toeic.R;

import app.data.CollectPhotoNames;
import app.data.CollectThumbnailNames;
import app.data.DictionaryHolder;
import app.data.DictionaryRepository;
import app.data.PostListCallback;
import app.data.ResetListOnFailure;
import app.data.SampleDictionaryLoader;
import app.data.UserListCallback;
import app.toeic.main.data.FunctionAuth;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The launcher: bottom navigation over Home, Register, Quiz and My page (the login screen while
 * signed out). The "fragment" extra (R.id.nav_my_page or R.id.nav_log_in) picks the screen.
 */
public final class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The loads start before the first item is selected, so they are already under way when
        // the first fragment is created.
        startLoads();
        BottomNavigationView nav = findViewById(R.id.nav_view);
        // The listener has to be set before setSelectedItemId, or the initial selection would
        // place no fragment at all.
        nav.setOnNavigationItemSelectedListener(this);
        int fragment = getIntent().getIntExtra("fragment", R.id.nav_home);
        // nav_log_in has no tab of its own, so it maps to nav_my_page, whose handler shows the
        // login screen while signed out. Without the extra the default is nav_home.
        nav.setSelectedItemId(fragment == R.id.nav_log_in ? R.id.nav_my_page : fragment);
    }

    /** The loads of FunctionCommon.initSampleDictionary and the Firestore and Storage lists. */
    private void startLoads() {
        // The dictionary collection's result goes to PostListCallback, and a failure goes to
        // ResetListOnFailure.
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").get()
                .addOnSuccessListener(PostListCallback.INSTANCE).addOnFailureListener(ResetListOnFailure.INSTANCE);
        // UserListCallback appends, so a start after login or logout reloads the profiles anew.
        DictionaryRepository.groups.clear();
        // Only a success listener is attached here, so on failure nothing refills the groups that
        // were just cleared.
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").get()
                .addOnSuccessListener(UserListCallback.INSTANCE);
        // The photo and thumbnail folders under the Storage root are listed so that the two
        // callbacks can collect their file names.
        StorageReference storage = StorageKt.getStorage(Firebase.INSTANCE).getReference();
        storage.child("photo").listAll().addOnSuccessListener(CollectPhotoNames.INSTANCE);
        storage.child("thumbnail").listAll().addOnSuccessListener(CollectThumbnailNames.INSTANCE);
        // The sample dictionary is loaded only while the holder is still empty, so a later start
        // does not load it twice. The raw stream is opened here and read on the IO dispatcher, and
        // GlobalScope keeps the load running even if this activity finishes first.
        if (DictionaryHolder.entries.isEmpty()) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new SampleDictionaryLoader(getResources().openRawResource(R.raw.sample_dictionary), null));
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any id other than the three named, nav_home included, falls through to a fresh
        // unfiltered HomeFragment.
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.nav_reg) {
            fragment = new RegFragment();
        } else if (id == R.id.nav_question) {
            fragment = new QuestionFragment();
        } else if (id == R.id.nav_my_page) {
            // Sign-in is checked at each selection, so tapping My page after logging in or out
            // shows the matching screen.
            fragment = FunctionAuth.getMyUser() == null ? new LoginFragment() : new MyPageFragment();
        } else {
            fragment = new HomeFragment(null, null);
        }
        // Every selection builds a new fragment that replaces whatever nav_host holds; nothing is
        // added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, fragment).commit();
        // Returning true marks the item as selected in the bar.
        return true;
    }
}
