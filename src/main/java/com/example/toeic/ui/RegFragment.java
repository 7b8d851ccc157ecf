/*
 * Builds the registration screen from fragment_reg and wires its tabs, two speech animations and a
 * submit button to listeners, most of them through activity-result launchers.
 * WordSelectResultCallback and SpeechResultHandler share one list and one adapter holder, so each
 * works on the same objects. Registration order follows the constructors: wordSelect exists before
 * SpeechResultHandler takes it, and rRecognizer exists before the tab listener takes it. As a
 * BulkAddListener, the fragment records the chosen document id and locale in public fields and
 * plays the fireworks animation when the bulk view closes.
 */
package com.example.toeic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.mia.toeic.R;

import app.dictionary.view.BulkAddListener;

import app.ui.listeners.RegSpeechEnResultCallback;
import app.ui.listeners.RegSpeechJpResultCallback;
import app.ui.listeners.RegSubmitClickListener;
import app.ui.listeners.RegTabSelectedListener;
import app.ui.listeners.SpeechRecognizeClickListener;
import app.ui.listeners.SpeechResultHandler;
import app.ui.listeners.SpeechStartClickListener;
import app.ui.listeners.WordSelectResultCallback;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Locale;

public final class RegFragment extends Fragment implements BulkAddListener {

    /**
     * Set in onCreateView so that onBulkClosed can find the fireworks view later; null until then.
     */
    public View rootView;

    /**
     * Written together with selectLocale only by onEnglishChanged and onJapaneseChanged; both stay
     * null until one of those runs.
     */
    public String selectedDocumentId;
    public Locale selectLocale;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // get view
        View root = inflater.inflate(R.layout.fragment_reg, container, false);
        rootView = root;
        // create holder
        Ref.ObjectRef adapter = new Ref.ObjectRef();
        // One raw list instance shared by the same two callbacks.
        ArrayList listMutable = new ArrayList<>();

        // get view
        NestedScrollView nestedScrollView = root.findViewById(R.id.r_nested);
        // Passed to both SpeechResultHandler and the tab listener, with the scroll view going only
        // to the tab listener.
        RecyclerView recyclerView = root.findViewById(R.id.r_recycler_view);

        // handle event for speech to text
        ActivityResultLauncher<Intent> wordSelect = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WordSelectResultCallback(listMutable, this, adapter));
        // add event for tab changed
        TabLayout tab = root.findViewById(R.id.r_tab);
        // handle imported text and build the item list
        ActivityResultLauncher<Intent> rRecognizer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SpeechResultHandler(this, listMutable, recyclerView, adapter, wordSelect));
        // Built after rRecognizer because it takes that launcher together with both scroll views
        // and this fragment.
        RegTabSelectedListener tabListener = new RegTabSelectedListener(nestedScrollView, recyclerView, this, rRecognizer);
        tab.addOnTabSelectedListener(tabListener);

        // handle event for speech to text
        ActivityResultLauncher<Intent> enRecognizer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RegSpeechEnResultCallback(this));
        LottieAnimationView enAnimation = root.findViewById(R.id.r_animation_en);
        // The English and Japanese animations use different click listener classes, each holding
        // only its own launcher.
        enAnimation.setOnClickListener(new SpeechRecognizeClickListener(enRecognizer));

        // handle event for speech to text
        ActivityResultLauncher<Intent> jpRecognizer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RegSpeechJpResultCallback(this));
        // add event for start speech
        LottieAnimationView jpAnimation = root.findViewById(R.id.r_animation_jp);
        jpAnimation.setOnClickListener(new SpeechStartClickListener(jpRecognizer));

        // submit event
        Button submit = root.findViewById(R.id.r_btn_reg);
        // The listener receives only this fragment, which exposes rootView, selectedDocumentId and
        // selectLocale as public fields.
        submit.setOnClickListener(new RegSubmitClickListener(this));

        return root;
    }

    @Override
    public void onEnglishChanged(String documentId) {
        // The same as onJapaneseChanged except for the locale stored.
        selectedDocumentId = documentId;
        selectLocale = Locale.ENGLISH;
    }

    @Override
    public void onJapaneseChanged(String documentId) {
        selectedDocumentId = documentId;
        selectLocale = Locale.JAPANESE;
    }

    @Override
    public void onBulkClosed() {
        // Requires onCreateView to have run, since rootView is dereferenced here.
        LottieAnimationView animation = rootView.findViewById(R.id.r_animation_fireworks);
        animation.playAnimation();
    }
}
