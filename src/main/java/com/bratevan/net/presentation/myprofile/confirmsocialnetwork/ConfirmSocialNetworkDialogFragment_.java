/*
 * Extends ConfirmSocialNetworkDialogFragment with the same AndroidAnnotations view lifecycle.
 * onCreate registers the fragment on its own notifier, onCreateView inflates
 * fragment_dialog_confirm_social_network if the parent supplies no view, and onViewCreated
 * triggers onViewChanged. onViewChanged binds the header, the per-network icons and check views,
 * and the extra message text. It attaches click listeners that forward to the parent's per-network
 * click methods and finally calls setupViews. onDestroyView clears every bound field, and
 * builder() creates instances that carry the builder's argument bundle.
 */
package com.bratevan.net.presentation.myprofile.confirmsocialnetwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevan.net.ui.views.HeaderDialogView;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmSocialNetworkDialogFragment_ extends ConfirmSocialNetworkDialogFragment implements HasViews, OnViewChangedListener {
  /**
   * Returns ConfirmSocialNetworkDialogFragment to callers, but the instance is always this
   * subclass with its arguments already set.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ConfirmSocialNetworkDialogFragment> {
    @Override
    public ConfirmSocialNetworkDialogFragment build() {
      ConfirmSocialNetworkDialogFragment_ fragment_ = new ConfirmSocialNetworkDialogFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  /**
   * Receives the registration made in setupFragment and is fired from onViewCreated.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public View internalFindViewById(int id) {
    // Returns null until onCreateView has stored the root, and again after onDestroyView clears
    // it.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  private void setupFragment(Bundle savedInstanceState) {
    // No saved state is restored here, unlike other fragments using this pattern. The only step is
    // registration with the current notifier, which onCreate has pointed at viewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    headerDialogView = (HeaderDialogView) hasViews.internalFindViewById(R.id.header_layout);
    facebookIcon = (ImageView) hasViews.internalFindViewById(R.id.facebook_icon);
    facebookView = hasViews.internalFindViewById(R.id.facebook_check_icon);
    googleIcon = (ImageView) hasViews.internalFindViewById(R.id.google_icon);
    googleView = hasViews.internalFindViewById(R.id.google_check_icon);
    vkIcon = (ImageView) hasViews.internalFindViewById(R.id.vk_icon);
    vkView = hasViews.internalFindViewById(R.id.vk_check_icon);
    // okIcon, telegramIcon and all the check views are bound as plain View without a cast. The
    // other icons and the text view are cast to their widget types.
    okIcon = hasViews.internalFindViewById(R.id.ok_icon);
    okView = hasViews.internalFindViewById(R.id.ok_check_icon);
    // The TikTok icon is held only in this local, because it is needed just to attach the listener
    // below.
    View view_tiktok_icon = hasViews.internalFindViewById(R.id.tiktok_icon);
    tiktokView = hasViews.internalFindViewById(R.id.tiktok_check_icon);
    telegramView = hasViews.internalFindViewById(R.id.telegram_check_icon);
    extraMessageTextView = (TextView) hasViews.internalFindViewById(R.id.extra_message_text_view);
    telegramIcon = hasViews.internalFindViewById(R.id.telegram_icon);
    // A local alias for telegramIcon, used by the listener block further down.
    View view_telegram_icon = telegramIcon;
    // Each listener is attached only if its view was found. A layout that lacks an icon therefore
    // skips that network instead of throwing.
    if (googleIcon != null) {
      googleIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ConfirmSocialNetworkDialogFragment_.this.onGoogleClick();
        }
      });
    }
    if (vkIcon != null) {
      vkIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ConfirmSocialNetworkDialogFragment_.this.onVkClick();
        }
      });
    }
    if (facebookIcon != null) {
      facebookIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ConfirmSocialNetworkDialogFragment_.this.onFacebookClick();
        }
      });
    }
    if (okIcon != null) {
      okIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ConfirmSocialNetworkDialogFragment_.this.onOkClick();
        }
      });
    }
    if (view_tiktok_icon != null) {
      view_tiktok_icon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ConfirmSocialNetworkDialogFragment_.this.onTikTokClick();
        }
      });
    }
    if (view_telegram_icon != null) {
      view_telegram_icon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ConfirmSocialNetworkDialogFragment_.this.onTelegramClick();
        }
      });
    }
    // Runs after every lookup and listener, so setupViews sees all the bound fields.
    setupViews();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this fragment's notifier as the static current one so that setupFragment registers
    // on it. The previous notifier is restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    setupFragment(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A non-null parent view wins. Otherwise the dialog layout is inflated without attaching it to
    // the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_dialog_confirm_social_network, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears every field bound in onViewChanged. The TikTok icon lived only in a local there, so
    // it has no field to clear.
    contentView_ = null;
    headerDialogView = null;
    facebookIcon = null;
    googleView = null;
    googleIcon = null;
    facebookView = null;
    vkIcon = null;
    vkView = null;
    okIcon = null;
    okView = null;
    telegramIcon = null;
    telegramView = null;
    tiktokView = null;
    extraMessageTextView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Notifies after the parent's onViewCreated, when contentView_ is already available for the
    // lookups.
    viewChangedNotifier_.notifyViewChanged(this);
  }
}
