/*
 * Subclass of GiftsFragment that supplies its lifecycle wiring. In onCreate it reads the optional
 * "received" argument, obtains the GiftsAdapter and restores the saved tab position. When the view
 * is created it binds the tab layout, refresh layout, recycler view and placeholder, then calls
 * ready() followed by readyRecyclerView(). FragmentBuilder_ creates instances and can set the
 * received argument.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.adapters.GiftsAdapter_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftsFragment_
  extends GiftsFragment
  implements HasViews, OnViewChangedListener
{

  /**
   * The same key is written by the builder and read by injectFragmentArguments_.
   */
  public final static String RECEIVED_ARG = "received";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, so received, the adapter and tabPosition are already set
    // when the parent's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (contentView_ == null)?null:((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // fragment_gifts is inflated only when the parent supplied no view.
      contentView_ = inflater.inflate(R.layout.fragment_gifts, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Views are nulled after super; the null check in setRefreshing depends on swipeRefreshLayout
    // being cleared here.
    tabLayout = null;
    swipeRefreshLayout = null;
    loadingRecyclerView = null;
    emptyListPlaceholderView = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    giftsAdapter = GiftsAdapter_.getInstance_(getActivity());
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
    swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
    loadingRecyclerView = ((LoadingRecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
    emptyListPlaceholderView = ((EmptyListPlaceholderView) hasViews.internalFindViewById(R.id.empty_placeholder_view));
    // ready() must run first: it builds the tabs that the load-more listener set in
    // readyRecyclerView reads.
    ready();
    readyRecyclerView();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_!= null) {
      // If the key is absent, received stays null and ready() falls back to the gender-based
      // default.
      if (args_.containsKey(RECEIVED_ARG)) {
        // A null stored through received(null) also leaves received null, with the same fallback.
        received = ((Boolean) args_.getSerializable(RECEIVED_ARG));
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // Only the tab position is saved. received is not saved, so after recreation it comes again
    // from the arguments or the default.
    bundle.putInt("tabPosition", tabPosition);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return ;
    }
    tabPosition = savedInstanceState.getInt("tabPosition");
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<GiftsFragment_.FragmentBuilder_, GiftsFragment>
  {


    @Override
    public GiftsFragment build() {
      GiftsFragment_ fragment_ = new GiftsFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * The Boolean is stored as a Serializable, so null is allowed and is read back as null.
     */
    public GiftsFragment_.FragmentBuilder_ received(Boolean received) {
      args.putSerializable(RECEIVED_ARG, received);
      return this;
    }

  }

}
