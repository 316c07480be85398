package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * The profile screen as the old hosts build it: reads the startSearchCriteria argument. The
 * fragment binds its own views and click handlers and creates its helpers itself.
 */
public final class MyProfileFragment_
    extends MyProfileFragment
{

    public final static String START_SEARCH_CRITERIA_ARG = "startSearchCriteria";
    public final static String MESSAGE_EXTRA = "message";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate so the argument is read when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Only a true argument asks for the search criteria; the screen opens them once it is
            // shown.
            if (args_.containsKey(START_SEARCH_CRITERIA_ARG) && args_.getBoolean(START_SEARCH_CRITERIA_ARG)) {
                startSearchCriteria();
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyProfileFragment_.FragmentBuilder_, MyProfileFragment>
    {


        @Override
        public MyProfileFragment build() {
            MyProfileFragment_ fragment_ = new MyProfileFragment_();
            // The arguments collected by the builder methods become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored under the key that injectFragmentArguments_ reads back during onCreate.
         */
        public MyProfileFragment_.FragmentBuilder_ startSearchCriteria(boolean startSearchCriteria) {
            args.putBoolean(START_SEARCH_CRITERIA_ARG, startSearchCriteria);
            return this;
        }

    }

}
