/*
 * Pushes a logged REST request, its loaded response body and two handlers into the details layout.
 * Each setter stores its value, sets a dirty bit under the lock, notifies property observers and
 * asks for a rebind. executeBindings then copies only the dirty parts into the views. The bits are
 * 0x1 for the request, 0x2 for the response body, 0x4 for the click handler, 0x8 for the
 * long-click handler, and 0x10 for everything.
 */
package com.bratevan.net.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratevan.net.BR;
import com.bratevan.net.data.settings.developer.restlogging.JustRestRequests;

public class FragmentLoggingRestRequestDetailsBindingImpl extends FragmentLoggingRestRequestDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view here is looked up by id.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * The ScrollView root is kept only so its tag can be cleared; no data is bound to it.
   */
  private final ScrollView mboundView0;

  public FragmentLoggingRestRequestDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eight slots: the root at 0 and the seven parent views at 1 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentLoggingRestRequestDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (Button) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mainTitleText.setTag(null);
    this.serviceText.setTag(null);
    this.taskText.setTag(null);
    this.requestBodyText.setTag(null);
    this.responseHeaderText.setTag(null);
    this.showResponseButton.setTag(null);
    this.responseBodyText.setTag(null);
    setRootTag(root);
    // Forces a full first bind that covers all four blocks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Each known id goes to its setter through an unchecked cast, so a value of the wrong type
    // throws ClassCastException; an unknown id returns false.
    if (BR.request == variableId) {
      setRequest((JustRestRequests) variable);
    } else if (BR.responseBody == variableId) {
      setResponseBody((String) variable);
    } else if (BR.onClickShowResponseButton == variableId) {
      setOnClickShowResponseButton((View.OnClickListener) variable);
    } else if (BR.onLongClickResponseBodyText == variableId) {
      setOnLongClickResponseBodyText((View.OnLongClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setRequest(JustRestRequests request) {
    this.request = request;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.request);
    super.requestRebind();
  }

  @Override
  public void setResponseBody(String responseBody) {
    this.responseBody = responseBody;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.responseBody);
    super.requestRebind();
  }

  @Override
  public void setOnClickShowResponseButton(View.OnClickListener listener) {
    this.onClickShowResponseButton = listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClickShowResponseButton);
    super.requestRebind();
  }

  @Override
  public void setOnLongClickResponseBodyText(View.OnLongClickListener listener) {
    this.onLongClickResponseBodyText = listener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onLongClickResponseBodyText);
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
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setter called during binding leaves its bit set for the
      // next pass.
      mDirtyFlags = 0;
    }
    // Example: setRequest with null makes the flags 0x1 and blanks the five texts, leaving the
    // body and the button untouched.
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.mainTitleText, request != null ? request.getMainTitle() : null);
      TextViewBindingAdapter.setText(this.serviceText, request != null ? request.getServiceTitle() : null);
      TextViewBindingAdapter.setText(this.taskText, request != null ? request.getTaskTitle() : null);
      TextViewBindingAdapter.setText(this.requestBodyText, request != null ? request.getRequestBody() : null);
      TextViewBindingAdapter.setText(this.responseHeaderText, request != null ? request.getResponseHeader() : null);
    }
    // Example: setResponseBody with an empty string makes the flags 0x2; the text is empty yet the
    // button hides, because only null shows it.
    if ((dirtyFlags & 0x12L) != 0) {
      // The button stays until the body is loaded, then the body takes its place.
      TextViewBindingAdapter.setText(this.responseBodyText, responseBody);
      this.showResponseButton.setVisibility(responseBody == null ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // Passing null removes the button's click listener.
      this.showResponseButton.setOnClickListener(onClickShowResponseButton);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // Set apart from the text, so replacing the handler does not rewrite the body.
      this.responseBodyText.setOnLongClickListener(onLongClickResponseBodyText);
    }
  }

  /**
   * All bits start set until the constructor's invalidateAll narrows them to 0x10.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
