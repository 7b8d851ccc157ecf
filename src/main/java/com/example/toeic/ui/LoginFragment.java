/*
 * Inflates the login layout and wires one tap target. A click on the l_animation_google view goes
 * to LoginSignInClick, which holds a launcher for starting an activity. That activity's result is
 * delivered to LoginSignInResult. Both listeners are given this fragment.
 */
package com.example.toeic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.mia.toeic.R;

import app.ui.listeners.LoginSignInClick;
import app.ui.listeners.LoginSignInResult;

public final class LoginFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        // handle the result of the Google sign-in screen
        ActivityResultLauncher<Intent> signIn = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginSignInResult(this));
        View googleAnimation = root.findViewById(R.id.l_animation_google);
        // The launcher is registered first because the click listener is built with it.
        googleAnimation.setOnClickListener(new LoginSignInClick(this, signIn));
        return root;
    }
}
