/*
 * Connects SupportSubjectsFragment to AndroidAnnotations. On create it reads the list argument,
 * obtains the adapter and calls prepare(). Once the view exists it looks up the RecyclerView and
 * calls ready(). A per-instance OnViewChangedNotifier is made current only around onCreate, so the
 * registration in init_ lands on this fragment's notifier. The nested builder puts the list into
 * the argument bundle wrapped by Parceler, and injectFragmentArguments_ unwraps it under the same
 * key.
 */
package com.bratevan.net.ui.fragments.main.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.R;
import com.bratevan.net.adapters.SupportSubjectsAdapter_;
import com.bratevan.net.mvp.models.support.SupportSubject;

import java.util.List;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SupportSubjectsFragment_
  extends SupportSubjectsFragment
  implements HasViews, OnViewChangedListener
{

 public static final String SUPPORT_SUBJECT_LIST_ARG = "supportSubjectList";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installing this notifier before init_ and restoring the previous one after super.onCreate
    // keeps registerOnViewChangedListener scoped to this instance.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null outside the span from onCreateView to onDestroyView, so lookups made then find
    // nothing.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Prefers a view from the superclass and inflates the annotated layout only when that view is
    // null.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_support_subjects, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the view references so the destroyed hierarchy is not held, and onViewChanged binds
    // fresh ones if the view is created again.
    contentView_ = null;
    recyclerView = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    // The adapter is assigned before prepare() because prepare passes the listener to it.
    supportSubjectsAdapter = SupportSubjectsAdapter_.getInstance_(getActivity());
    prepare();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged on the notifier this fragment registered with, which binds the view
    // and then calls ready().
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
    ready();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // With no arguments or no key, the field keeps the empty list made in the constructor.
    if (args_!= null) {
      if (args_.containsKey(SUPPORT_SUBJECT_LIST_ARG)) {
        supportSubjectList = ((List<SupportSubject> ) org.parceler.Parcels.unwrap(args_.getParcelable(SUPPORT_SUBJECT_LIST_ARG)));
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, SupportSubjectsFragment>
  {

      @Override
      public SupportSubjectsFragment build() {
          SupportSubjectsFragment_ fragment_ = new SupportSubjectsFragment_();
          // The bundle filled by the chained setters becomes the fragment's arguments, which are
          // read back during onCreate.
          fragment_.setArguments(args);
          return fragment_;
      }

      public FragmentBuilder_ supportSubjectList(List<SupportSubject> supportSubjectList) {
          args.putParcelable(SUPPORT_SUBJECT_LIST_ARG, org.parceler.Parcels.wrap(supportSubjectList));
          return this;
      }

  }

}
