/*
 * Builds a fragment from fragment_authenticate_blank with no arguments. onCreateView inflates the
 * layout without attaching it to the container and sets a click listener on the btn_authticate_now
 * button.
 */
package com.dallevex.magics.homepage.authenticate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.magics.homepage.R;

public class AuthenticateBlankFragment extends Fragment {

    /**
     * Sets no arguments Bundle, so recreation restores only the default fragment state.
     */
    public static AuthenticateBlankFragment newInstance() {
        return new AuthenticateBlankFragment();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View fragment = inflater.inflate(R.layout.fragment_authenticate_blank, container, false);
        // findViewById returns null if the layout lacks this id, and the next call would then
        // throw.
        Button btnAuth = fragment.findViewById(R.id.btn_authticate_now);
        btnAuth.setOnClickListener(v -> {
        });
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
