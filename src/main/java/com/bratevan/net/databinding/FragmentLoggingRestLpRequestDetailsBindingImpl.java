/*
 * Pushes a long-poll log entry and its handlers into the details layout. Each setter stores its
 * value, sets its own dirty bit under the lock and asks for a rebind. executeBindings later copies
 * only the dirty values into the views. The bits are 0x1 for the click handler, 0x2 for the
 * long-click handler, 0x4 for the request, 0x8 for the header value, and 0x10 marks everything.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratevan.net.BR;
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequests;

import il.co.dateland.R;

/**
 * Shows one logged long-poll request: the url, the request body, the status line with headers and
 * the answer body (long click on it is the screen's); the close button takes the click handler.
 */
public class FragmentLoggingRestLpRequestDetailsBindingImpl extends FragmentLoggingRestLpRequestDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views 7 and 8 are found by these ids rather than by binding tags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_label, 7);
    sViewsWithIds.put(R.id.time_label, 8);
  }

  public FragmentLoggingRestLpRequestDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Nine slots in all: the RelativeLayout root is slot 0, and the two id lookups are slots 7 and
    // 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentLoggingRestLpRequestDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange never reports a
    // change.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (AppCompatTextView) bindings[7]
        , (TextView) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[0]
        , (AppCompatButton) bindings[6]
        );
    // mapBindings has already matched these views by their binding tags, so the tags are cleared
    // once the references are held.
    this.headerText.setTag(null);
    this.methodText.setTag(null);
    this.urlText.setTag(null);
    this.statusText.setTag(null);
    this.timeText.setTag(null);
    this.rootLayout.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // Schedules a first full bind, so values set before it are shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the everything bit; every mask in executeBindings includes 0x10, so all four
      // blocks run.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the request can be set by id. The handlers and headerValue need their own setters, and
    // any other id returns false.
    if (BR.request == variableId) {
      setRequest((LpRestRequests) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(View.OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setLongClickHandler(View.OnLongClickListener longClickHandler) {
    this.longClickHandler = longClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setRequest(LpRestRequests request) {
    this.request = request;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Of the four setters, only this one also notifies property observers.
    notifyPropertyChanged(BR.request);
    super.requestRebind();
  }

  @Override
  public void setHeaderValue(String headerValue) {
    this.headerValue = headerValue;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing happen under one lock, so a value set while binding runs sets its bit
      // again and is bound on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A null clickHandler removes the close button's listener.
    if ((dirtyFlags & 0x11L) != 0) {
      this.closeButton.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.timeText.setOnLongClickListener(longClickHandler);
    }
    // Example: after setRequest alone the flags are 0x4, so only this block runs; a null request
    // empties all four texts.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.urlText, request != null ? request.getMainTitle() : null);
      TextViewBindingAdapter.setText(this.methodText, request != null ? request.getRequestBody() : null);
      TextViewBindingAdapter.setText(this.statusText, request != null ? request.getResponseHeader() : null);
      TextViewBindingAdapter.setText(this.timeText, request != null ? request.getResponseBody() : null);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.headerText, headerValue);
    }
  }

  /**
   * All bits start set; the constructor's invalidateAll then narrows them to 0x10.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
