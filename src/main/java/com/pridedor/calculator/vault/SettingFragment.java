/*
 * Settings tab fragment whose only view is a button that starts SettingsActivity.
 */
package com.pridedor.calculator.vault;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Settings tab: a button that opens the settings screen. */
public class SettingFragment extends Fragment {

    /**
     * Stores the bundle as the fragment's arguments, which the framework keeps when it recreates
     * the fragment.
     */
    public static SettingFragment newInstance(Bundle bundle) {
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        view.findViewById(R.id.openSettingsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is the host activity while the view is attached, and it gives the
                // intent its context.
                startActivity(new Intent(getActivity(), SettingsActivity.class));
            }
        });
        return view;
    }
}
