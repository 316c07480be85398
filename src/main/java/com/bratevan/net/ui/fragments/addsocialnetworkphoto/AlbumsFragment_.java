/*
 * Concrete subclass made through builder(). build() creates an AlbumsFragment_ and sets the
 * arguments collected by the inherited builder on it before returning it.
 */
package com.bratevan.net.ui.fragments.addsocialnetworkphoto;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * The concrete albums fragment; create it through builder().
 */
public final class AlbumsFragment_ extends AlbumsFragment {

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AlbumsFragment> {

        @Override
        public AlbumsFragment build() {
            AlbumsFragment_ fragment_ = new AlbumsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
