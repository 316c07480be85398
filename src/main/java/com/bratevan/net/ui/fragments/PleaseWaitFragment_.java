/*
 * Supplies the view and the creation path for the please-wait fragment. onCreateView keeps the
 * superclass's view when it returns one and otherwise inflates fragment_please_wait. The view is
 * held until onDestroyView clears it. builder() returns a FragmentBuilder_ whose build() creates
 * this subclass and sets the collected arguments on it.
 */
package com.bratevan.net.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.R;

import org.androidannotations.api.builder.FragmentBuilder;

public final class PleaseWaitFragment_
    extends PleaseWaitFragment
{

    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is non-null only while the
     * fragment has a view.
     */
    private View contentView_;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_please_wait, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    public static PleaseWaitFragment_.FragmentBuilder_ builder() {
        return new PleaseWaitFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PleaseWaitFragment_.FragmentBuilder_, PleaseWaitFragment>
    {

        @Override
        public PleaseWaitFragment build() {
            PleaseWaitFragment_ fragment = new PleaseWaitFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
