package com.bratevan.net.ui.fragments;

import org.androidannotations.api.builder.FragmentBuilder;

public final class PleaseWaitFragment_
    extends PleaseWaitFragment
{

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
