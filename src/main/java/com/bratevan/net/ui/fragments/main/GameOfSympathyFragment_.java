/*
 * Subclass of GameOfSympathyFragment that supplies its lifecycle wiring. During onCreate it sets
 * up view-change notification, obtains the photo adapter, ads command and ads helper, restores
 * saved state and turns on the options menu. Once the view exists, onViewChanged looks up every
 * view by id, attaches click handlers and then calls ready(). It falls back to inflating
 * fragment_game_of_sympathy when the parent returns no view, and clears every view reference in
 * onDestroyView. It also keeps the current member and the two mode flags across recreation, routes
 * activity results by request code and runs setLike on the UI thread.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratevan.net.R;
import com.bratevan.net.adapters.LoopPhotoAdapter_;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.IconButton;
import com.bratevan.net.ui.views.PhotoCarouselView;
import com.bratevan.net.utils.command.AdsCommand_;
import com.bratevan.net.utils.helpers.AdsHelper_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class GameOfSympathyFragment_
  extends GameOfSympathyFragment
  implements HasViews, OnViewChangedListener
{

  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes this fragment's own notifier the current one while init_ runs, so
    // registerOnViewChangedListener there registers with it; the previous notifier is put back
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, so the injected helpers and restored fields are already
    // set when the parent's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so a lookup made at those times
    // gives null fields.
    return (contentView_ == null)?null:((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view supplied by the parent wins; otherwise the layout is inflated with attachToRoot
    // false, because the fragment manager attaches it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_game_of_sympathy, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so every view reference is dropped here to avoid holding
    // the destroyed hierarchy.
    contentView_ = null;
    emptyListPlaceholderView = null;
    photoCarouselView = null;
    gradientImage = null;
    backButton = null;
    likeButton = null;
    dislikeButton = null;
    nameText = null;
    locationText = null;
    distanceText = null;
    heightText = null;
    gayPartnerRoleText = null;
    viewProfileButton = null;
    overlayView = null;
    adsUnderLayer = null;
    adInfoUnderLayerView = null;
    debugAdsInformation = null;
    adInfoTextView = null;
    adDoneButton = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Each helper is fetched with the host activity as context, so init_ depends on the fragment
    // already being attached.
    loopPhotoAdapter = LoopPhotoAdapter_.getInstance_(getActivity());
    adsCommand = AdsCommand_.getInstance_(getActivity());
    adsHelper = AdsHelper_.getInstance_(getActivity());
    restoreSavedInstanceState_(savedInstanceState);
    // Without this call the framework would not invoke onCreateOptionsMenu and
    // onOptionsItemSelected below.
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs onViewChanged only after the content view exists and internalFindViewById can find
    // children.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup is cast to the field's type, so a layout whose view at that id has another type
    // throws ClassCastException here.
    emptyListPlaceholderView = ((EmptyListPlaceholderView) hasViews.internalFindViewById(R.id.empty_placeholder_view));
    photoCarouselView = ((PhotoCarouselView) hasViews.internalFindViewById(R.id.photo_carousel_view));
    gradientImage = ((ImageView) hasViews.internalFindViewById(R.id.gradient));
    backButton = ((ImageView) hasViews.internalFindViewById(R.id.back_button));
    likeButton = ((ImageView) hasViews.internalFindViewById(R.id.like_button));
    dislikeButton = ((ImageView) hasViews.internalFindViewById(R.id.dislike_button));
    nameText = ((TextView) hasViews.internalFindViewById(R.id.name_text));
    locationText = ((TextView) hasViews.internalFindViewById(R.id.location_text));
    distanceText = ((TextView) hasViews.internalFindViewById(R.id.distance_text));
    heightText = ((TextView) hasViews.internalFindViewById(R.id.height_text));
    gayPartnerRoleText = ((TextView) hasViews.internalFindViewById(R.id.gay_partner_role_text));
    viewProfileButton = ((IconButton) hasViews.internalFindViewById(R.id.view_profile_button));
    overlayView = hasViews.internalFindViewById(R.id.overlay_view);
    adsUnderLayer = ((RelativeLayout) hasViews.internalFindViewById(R.id.ads_under_layer));
    adInfoUnderLayerView = hasViews.internalFindViewById(R.id.ad_info_under_layer_view);
    debugAdsInformation = ((TextView) hasViews.internalFindViewById(R.id.debug_ads_information));
    adInfoTextView = ((TextView) hasViews.internalFindViewById(R.id.ad_info_text_view));
    adDoneButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.ad_done_button));
    {
      // A listener is attached only when the view is found; if an id is missing from the layout,
      // that button gets no handler and no error is raised.
      View view = hasViews.internalFindViewById(R.id.back_button);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            backReLike();
          }

        }

        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.like_button);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            like();
          }

        }

        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.dislike_button);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            dislike();
          }

        }

        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.view_profile_button);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            viewProfile();
          }

        }

        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.ad_done_button);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            closeAd();
          }

        }

        );
      }
    }
    // ready() comes last, after all view fields and click listeners are set, so it can rely on
    // them.
    ready();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // main_menu is inflated before super, so the parent sees its items and can change them.
    inflater.inflate(R.menu.main_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only action_search is consumed here by returning true; every other item goes to the parent.
    if (item.getItemId() == R.id.action_search) {
      showFilter();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // Parcels.wrap lets the User be stored as a Parcelable; these keys must match the ones read in
    // restoreSavedInstanceState_.
    bundle.putParcelable("currentMember", Parcels.wrap(currentMember));
    bundle.putBoolean("emptyMode", emptyMode);
    bundle.putBoolean("adMode", adMode);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    // The bundle is null on first creation, so the fields keep their declared values.
    if (savedInstanceState == null) {
      return ;
    }
    currentMember = ((User) Parcels.unwrap(savedInstanceState.getParcelable("currentMember")));
    emptyMode = savedInstanceState.getBoolean("emptyMode");
    adMode = savedInstanceState.getBoolean("adMode");
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 0 carries the filter screen's result and 1 the profile screen's. Any other code
    // is left to super alone.
    switch (requestCode) {
      case  0 :
        filterSearchResult(resultCode);
        break;
      case  1 :
        onFinishProfileActivity(resultCode);
        break;
    }
  }

  @Override
  void setLike(final boolean like) {
    // Hands the parent's setLike to UiThreadExecutor with an empty id and zero delay, so the view
    // work inside it runs on the main thread whatever thread the caller is on.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        GameOfSympathyFragment_.super.setLike(like);
      }

    }

    , 0L);
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<GameOfSympathyFragment_.FragmentBuilder_, GameOfSympathyFragment>
  {


    @Override
    public GameOfSympathyFragment build() {
      // Builds this subclass rather than the parent, so the wiring above applies, and gives it the
      // builder's argument bundle.
      GameOfSympathyFragment_ fragment_ = new GameOfSympathyFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
