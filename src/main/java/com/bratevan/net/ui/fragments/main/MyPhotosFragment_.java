/*
 * Adds view and lifecycle wiring to MyPhotosFragment. onCreate runs init_, which registers the
 * fragment for view-change callbacks and creates imageHelper and adapter. onCreateView inflates
 * fragment_my_photos when the superclass returns no view. onViewCreated then fires the notifier,
 * so onViewChanged looks up the toolbar, list, progress bar and button and calls
 * setupPhotosScreen. onActivityResult dispatches by request code, updateProgress moves to the main
 * thread, and onDestroyView clears the view references.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bratevan.net.adapters.MyPhotosAdapter_;
import com.bratevan.net.utils.helpers.ImageHelper_;

import com.bratevan.net.mvp.models.photo.Photo;
import belrevia.core.utils.presentation.common.CustomToolbarView;

import il.co.dateland.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPhotosFragment_ extends MyPhotosFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. It is null before that call and after onDestroyView, and
     * internalFindViewById then returns null for every id.
     */
    private View contentView_;

    public MyPhotosFragment_() {
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // requireActivity() throws if no activity is attached, but onCreate runs after attachment.
        // init_ precedes super.onCreate, so the base onCreate already sees both fields.
        imageHelper = ImageHelper_.create(requireActivity());
        adapter = MyPhotosAdapter_.getInstance(requireActivity());
    }

    @Override
    public View internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 2 to 5 go to their handlers after the superclass has seen the result. Any
        // other code is ignored here.
        switch (requestCode) {
            case 2:
                handleCaptureResult(resultCode, data);
                break;

            case 3:
                handleSinglePickResult(resultCode, data);
                break;

            case 4:
                handleMultiPickResult(resultCode, data);
                break;

            case 5:
                showAvatarChangedSnackbar(resultCode);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making onViewChangedNotifier_ current first attaches the static registration in init_ to
        // this fragment's notifier. Restoring the previous notifier afterwards keeps later
        // registrations out of it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void updateProgress(final Photo photo, final int index) {
        // The superclass update is handed to UiThreadExecutor with no delay, so it runs on the
        // main thread whichever thread calls updateProgress.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyPhotosFragment_.super.updateProgress(photo, index);
            }

        }
, 0L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_my_photos, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view hierarchy be collected. onViewChanged
        // assigns them again for the next view.
        contentView_ = null;
        toolbar = null;
        recyclerView = null;
        progressBar = null;
        fab = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (CustomToolbarView)hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = (RecyclerView)hasViews.internalFindViewById(R.id.recycler_view);
        progressBar = (ProgressBar)hasViews.internalFindViewById(R.id.progress_bar);
        fab = (FloatingActionButton)hasViews.internalFindViewById(R.id.fab_add_photo);
        // The listener is attached only when the layout contains fab_add_photo. setupPhotosScreen
        // runs after all four fields are assigned, whether or not they were found.
        if (fab != null) {
            fab.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyPhotosFragment_.this.showPhotoSourceDialog();
                }

            }
);
        }
        setupPhotosScreen();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MyPhotosFragment> {

        public MyPhotosFragment build() {
            MyPhotosFragment_ fragment_ = new MyPhotosFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
