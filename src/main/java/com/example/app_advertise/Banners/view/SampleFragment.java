/*
 * Builds a page fragment that shows one string: newInstance stores the text in the arguments
 * Bundle, and onCreateView copies it into txt_sample.
 */
package com.example.app_advertise.Banners.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.app_advertise.R;

/**
 * One page of a custom banner: a single line of text, the app's name or its short description.
 */
public class SampleFragment extends Fragment {

    private static final String ARG_TEXT = "text";

    public static SampleFragment newInstance(String text) {
        SampleFragment fragment = new SampleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        // The text travels in the arguments rather than a field, because arguments survive the
        // system re-creating the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_sample, container, false);
        TextView txt_sample = view.findViewById(R.id.txt_sample);
        // getArguments is set only when the fragment came through newInstance.
        txt_sample.setText(getArguments().getString(ARG_TEXT));
        return view;
    }
}
