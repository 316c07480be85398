/*
 * Connects EmailVerifiedFragment to its layout and its argument. onCreate unwraps the
 * ChatStatusModel. When the view is created, eight views are bound, listeners for close, func and
 * changeEmail are attached, and ready() fills the texts. An OnViewChangedNotifier owned by this
 * instance is made current only during onCreate, so the registration in init_ attaches this
 * fragment to it, and onViewCreated later notifies it. onDestroyView clears the content view and
 * every bound view. The nested builder wraps the model with Parceler into the argument bundle
 * under the key that injection reads back.
 */
package com.bratevan.net.ui.fragments.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.ChatStatusModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class EmailVerifiedFragment_
  extends EmailVerifiedFragment
  implements HasViews, OnViewChangedListener
{

 public static final String CHAT_STATUS_MODEL_ARG = "chatStatusModel";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping this instance's notifier in around init_ and super.onCreate, then restoring the
    // previous one, keeps the listener registration local to this fragment.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Outside the span from onCreateView to onDestroyView there is no view to search, so null is
    // returned.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The fragment_email_verified layout is inflated only when the superclass returns no view.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_email_verified, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing every reference releases the old hierarchy and keeps presenter callbacks from
    // touching stale views.
    contentView_ = null;
    statusLogoImage = null;
    titleText = null;
    messageTextPart1 = null;
    messageTextPart2 = null;
    messageTextPart3 = null;
    changeEmailButton = null;
    funcButton = null;
    closeButton = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The model is read here, before super.onCreate, so ready() finds it when the view appears.
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged after the view exists, so views are bound before ready() fills them.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    statusLogoImage = ((ImageView) hasViews.internalFindViewById(R.id.status_logo_image));
    titleText = ((TextView) hasViews.internalFindViewById(R.id.title_text));
    messageTextPart1 = ((TextView) hasViews.internalFindViewById(R.id.message_text_part_1));
    messageTextPart2 = ((TextView) hasViews.internalFindViewById(R.id.message_text_part_2));
    messageTextPart3 = ((TextView) hasViews.internalFindViewById(R.id.message_text_part_3));
    changeEmailButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.change_email_button));
    funcButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.func_button));
    closeButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.close_button));
    // Listeners are attached only to buttons the layout actually contains, and the three buttons
    // are checked one by one.
    if (closeButton!= null) {
      closeButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EmailVerifiedFragment_.this.close();
        }
      });
    }
    if (funcButton!= null) {
      funcButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EmailVerifiedFragment_.this.func();
        }
      });
    }
    if (changeEmailButton!= null) {
      changeEmailButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EmailVerifiedFragment_.this.changeEmail();
        }
      });
    }
    // ready() is called after all views are bound, since it writes into four of them.
    ready();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_!= null) {
      // A missing key leaves the model null, and ready() would then throw on first use.
      if (args_.containsKey(CHAT_STATUS_MODEL_ARG)) {
        chatStatusModel = ((ChatStatusModel) org.parceler.Parcels.unwrap(args_.getParcelable(CHAT_STATUS_MODEL_ARG)));
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, EmailVerifiedFragment>
  {

      @Override
      public EmailVerifiedFragment build() {
          EmailVerifiedFragment_ fragment_ = new EmailVerifiedFragment_();
          // The bundle filled by chatStatusModel() becomes the arguments that onCreate reads back.
          fragment_.setArguments(args);
          return fragment_;
      }

      public FragmentBuilder_ chatStatusModel(ChatStatusModel chatStatusModel) {
          // Returns the builder so calls can be chained before build().
          args.putParcelable(CHAT_STATUS_MODEL_ARG, org.parceler.Parcels.wrap(chatStatusModel));
          return this;
      }

  }

}
