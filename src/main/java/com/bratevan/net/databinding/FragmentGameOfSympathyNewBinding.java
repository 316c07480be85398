/*
 * View binding for the fragment_game_of_sympathy_new layout, holding typed references to its
 * buttons, text views, photo pager and compose view. inflate creates the view tree and passes it
 * to bind. bind looks up each required child by id and throws as soon as one is missing, naming
 * its resource. No data is bound: the owning code reads and writes the public fields directly.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevan.net.presentation.common.views.IconButton;
import com.bratevan.net.presentation.main.common.photopagerview.PhotoPagerView;
import com.bratevan.net.presentation.main.gameofsympathy.GameActionButton;

import il.co.dateland.R;

public final class FragmentGameOfSympathyNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as
   * gameOfSympathyCoordinatorLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView backButton;

  public final ComposeView composeView;

  public final GameActionButton dislikeButton;

  public final AppCompatTextView distanceText;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  public final ConstraintLayout gameOfSympathyCoordinatorLayout;

  public final AppCompatTextView gayPartnerRoleText;

  public final AppCompatTextView heightText;

  public final GameActionButton likeButton;

  public final AppCompatTextView locationText;

  public final AppCompatTextView nameText;

  public final PhotoPagerView photoPagerView;

  public final IconButton viewProfileButton;

  private FragmentGameOfSympathyNewBinding(final ConstraintLayout rootView,
      final AppCompatImageView backButton, final ComposeView composeView,
      final GameActionButton dislikeButton,
      final AppCompatTextView distanceText,
      final ConstraintLayout gameOfSympathyCoordinatorLayout,
      final AppCompatTextView gayPartnerRoleText,
      final AppCompatTextView heightText, final GameActionButton likeButton,
      final AppCompatTextView locationText, final AppCompatTextView nameText,
      final PhotoPagerView photoPagerView, final IconButton viewProfileButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.composeView = composeView;
    this.dislikeButton = dislikeButton;
    this.distanceText = distanceText;
    this.gameOfSympathyCoordinatorLayout = gameOfSympathyCoordinatorLayout;
    this.gayPartnerRoleText = gayPartnerRoleText;
    this.heightText = heightText;
    this.likeButton = likeButton;
    this.locationText = locationText;
    this.nameText = nameText;
    this.photoPagerView = photoPagerView;
    this.viewProfileButton = viewProfileButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGameOfSympathyNewBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The layout is always inflated without attaching, and is attached by hand afterwards. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    final View root = inflater.inflate(R.layout.fragment_game_of_sympathy_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required child is absent, and ClassCastException when the
   * root is not a ConstraintLayout.
   */
  public static FragmentGameOfSympathyNewBinding bind(final View rootView) {
    int id;
    // Each lookup writes its id into the variable id before searching. A break out of this
    // labelled block therefore leaves id pointing at the view that was missing, and the code after
    // the block reports exactly that one.
    missingId: {
      id = R.id.backButton;
      final AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.compose_view;
      final ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.dislikeButton;
      final GameActionButton dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.distanceText;
      final AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // The root needs no lookup. It is cast directly and reused both as rootView and as this
      // field.
      final ConstraintLayout gameOfSympathyCoordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.gayPartnerRoleText;
      final AppCompatTextView gayPartnerRoleText = ViewBindings.findChildViewById(rootView, id);
      if (gayPartnerRoleText == null) {
        break missingId;
      }

      id = R.id.heightText;
      final AppCompatTextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.likeButton;
      final GameActionButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.locationText;
      final AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.nameText;
      final AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photoPagerView;
      final PhotoPagerView photoPagerView = ViewBindings.findChildViewById(rootView, id);
      if (photoPagerView == null) {
        break missingId;
      }

      id = R.id.viewProfileButton;
      final IconButton viewProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileButton == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, with the root passed twice: once as
      // rootView and once as gameOfSympathyCoordinatorLayout.
      return new FragmentGameOfSympathyNewBinding((ConstraintLayout) rootView, backButton, composeView, dislikeButton, distanceText, gameOfSympathyCoordinatorLayout, gayPartnerRoleText, heightText, likeButton, locationText, nameText, photoPagerView, viewProfileButton);
    }
    // Reached only through a break. For example, if likeButton is absent, id is R.id.likeButton,
    // and getResourceName turns it into the full resource name that ends up in the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
