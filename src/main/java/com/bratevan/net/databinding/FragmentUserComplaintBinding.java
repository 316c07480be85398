/*
 * Binds the user complaint layout to typed fields. inflate inflates
 * R.layout.fragment_user_complaint, optionally attaches it, then calls bind. bind looks up each
 * required child by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names its resource. On success getRoot and rootLayout both return the
 * root FrameLayout.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belrevia.core.utils.presentation.common.CustomToolbarView;

import il.co.dateland.R;

/**
 * Plain view binding for the complaint screen. It holds the root FrameLayout and each child the
 * layout must contain.
 */
public final class FragmentUserComplaintBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout, since bind passes the root cast to
   * FrameLayout for both.
   */
  private final FrameLayout rootView;

  public final FrameLayout blockLayer;

  public final TextView changeWrongEmailTextView;

  public final TextView complaintValueTextView;

  public final EditText emailEditText;

  public final EditText messageEditText;

  public final ImageView phoneNumberArrowIcon;

  public final TextView phoneNumberTextView;

  /**
   * Not looked up by id: bind sets it to the root view itself.
   */
  public final FrameLayout rootLayout;

  public final ScrollView scrollContainer;

  public final Button sendButton;

  public final CustomToolbarView toolbar;

  public final TextView userLocationTextView;

  public final TextView userNameTextView;

  public final ImageView userPhotoImageView;

  /**
   * Private, so instances come only from bind after every view was found; all public fields are
   * then non-null.
   */
  private FragmentUserComplaintBinding(final FrameLayout rootView, final FrameLayout blockLayer,
      final TextView changeWrongEmailTextView, final TextView complaintValueTextView,
      final EditText emailEditText, final EditText messageEditText,
      final ImageView phoneNumberArrowIcon, final TextView phoneNumberTextView,
      final FrameLayout rootLayout, final ScrollView scrollContainer, final Button sendButton,
      final CustomToolbarView toolbar, final TextView userLocationTextView,
      final TextView userNameTextView, final ImageView userPhotoImageView) {
    this.rootView = rootView;
    this.blockLayer = blockLayer;
    this.changeWrongEmailTextView = changeWrongEmailTextView;
    this.complaintValueTextView = complaintValueTextView;
    this.emailEditText = emailEditText;
    this.messageEditText = messageEditText;
    this.phoneNumberArrowIcon = phoneNumberArrowIcon;
    this.phoneNumberTextView = phoneNumberTextView;
    this.rootLayout = rootLayout;
    this.scrollContainer = scrollContainer;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.userLocationTextView = userLocationTextView;
    this.userNameTextView = userNameTextView;
    this.userPhotoImageView = userPhotoImageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * inflate always passes false to the inflater, so parent only supplies layout parameters and
   * attaching is done here by addView. With attachToParent true, parent must be non-null or
   * addView throws NullPointerException.
   */
  public static FragmentUserComplaintBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_user_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the last lookup, so after a break it names the first missing view.
   * If email_edit_text is absent, the first three lookups succeed, the fourth breaks with id =
   * R.id.email_edit_text, and the later views are never searched.
   */
  public static FragmentUserComplaintBinding bind(final View rootView) {
    int id;
    // Labelled block: each break jumps past the return to the exception at its end, and reaching
    // the return means every view was found.
    missingId: {
      id = R.id.block_layer;
      final FrameLayout blockLayer = ViewBindings.findChildViewById(rootView, id);
      if (blockLayer == null) {
        break missingId;
      }

      id = R.id.change_wrong_email_text_view;
      final TextView changeWrongEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeWrongEmailTextView == null) {
        break missingId;
      }

      id = R.id.complaint_value_text_view;
      final TextView complaintValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (complaintValueTextView == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      final EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      final EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.phone_number_arrow_icon;
      final ImageView phoneNumberArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberArrowIcon == null) {
        break missingId;
      }

      id = R.id.phone_number_text_view;
      final TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException before the
      // remaining lookups run.
      final FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.scroll_container;
      final ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.send_button;
      final Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final CustomToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_location_text_view;
      final TextView userLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (userLocationTextView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      final TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.user_photo_image_view;
      final ImageView userPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImageView == null) {
        break missingId;
      }

      return new FragmentUserComplaintBinding((FrameLayout) rootView, blockLayer,
          changeWrongEmailTextView, complaintValueTextView, emailEditText, messageEditText,
          phoneNumberArrowIcon, phoneNumberTextView, rootLayout, scrollContainer, sendButton,
          toolbar, userLocationTextView, userNameTextView, userPhotoImageView);
    }
    // getResourceName gives the full package:type/entry name of the id, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
