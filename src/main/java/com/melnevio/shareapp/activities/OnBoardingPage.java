/*
 * One onboarding fragment. newInstance stores the page index in the fragment's arguments.
 * onCreateView uses that index to pick the title from on_boarding_titles and sets the next button
 * to call the host OnBoardingActivity.
 */
package com.melnevio.shareapp.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melnevio.shareapp.R;

/**
 * Onboarding page n (argument "page"): its title and a next button that calls nextPage().
 */
public class OnBoardingPage extends Fragment {

    public static OnBoardingPage newInstance(int page) {
        OnBoardingPage fragment = new OnBoardingPage();
        Bundle args = new Bundle();
        args.putInt("page", page);
        // Arguments survive when the fragment is recreated, unlike fields, so the page index
        // outlives configuration changes.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_boarding, container, false);
        ((TextView) view.findViewById(R.id.txt_on_boarding)).setText(getResources().getStringArray(R.array.on_boarding_titles)[requireArguments().getInt("page")]);
        // The cast requires OnBoardingActivity as the host. A page index outside the titles array
        // throws on the line above.
        view.findViewById(R.id.bt_next).setOnClickListener(v -> ((OnBoardingActivity) requireActivity()).nextPage());
        return view;
    }
}
