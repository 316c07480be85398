/*
 * Concrete binding for the welcome layout. mapBindings fills five slots: four are views found by
 * their tags, and only the nav host is found through sViewsWithIds. Each setter for title, step or
 * listener stores the value, sets a dirty bit, notifies the property change and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and pushes only the changed
 * values into the views.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel;

import il.co.dateland.R;

public class ActivityMainWelcomeBindingImpl extends ActivityMainWelcomeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the nav host needs an id lookup. The root and slots 1 to 3 are found by tag, and 5 is
    // the total slot count.
    sViewsWithIds.put(R.id.navHost, 4);
  }
  // views
  private final FrameLayout mboundView0;

  public ActivityMainWelcomeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMainWelcomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[4]
        , (AppCompatButton) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags are cleared once mapBindings has used them to find the views.
    this.nextButton.setTag(null);
    this.secondaryTextView.setTag(null);
    this.primaryTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 title, 0x2 step, 0x8 nextButtonClickListener and 0x10
        // invalidate-all. Every mask in executeBindings includes 0x10, so a full invalidate
        // rebinds all three views.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setNextButtonClickListener(View.OnClickListener NextButtonClickListener) {
    this.nextButtonClickListener = NextButtonClickListener;
    synchronized(this) {
      // Bit 0x8 marks the listener as changed. Observers are then notified, and a rebind is
      // requested so the button gets the new listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setStep(String Step) {
    this.step = Step;
    synchronized(this) {
      // Bit 0x2 marks the step, and only the secondary text view is refreshed for it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      // Bit 0x1 marks the title, and only the primary text view is refreshed for it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setViewModel(MainWelcomeViewModel ViewModel) {
    // Only stores the view model. It sets no dirty bit and sends no notification, and
    // executeBindings never reads it, so setting it alone changes no view.
    this.viewModel = ViewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Routes generic variable ids to the typed setters and returns true only for the four known
    // ids. A value of the wrong type fails at the cast with a ClassCastException.
    switch (variableId) {
      case com.bratevan.net.BR.title:
        setTitle((String) variable);
        return true;
      case com.bratevan.net.BR.step:
        setStep((String) variable);
        return true;
      case com.bratevan.net.BR.nextButtonClickListener:
        setNextButtonClickListener((View.OnClickListener) variable);
        return true;
      case com.bratevan.net.BR.viewModel:
        setViewModel((MainWelcomeViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read into locals once, so each view gets the same value throughout this
    // pass.
    String title = this.title;
    String step = this.step;
    View.OnClickListener nextButtonClickListener = this.nextButtonClickListener;
    // Example: after setStep alone, dirtyFlags is 0x2, so only the secondary text view is
    // updated; 0x10 matches all three masks.
    if ((dirtyFlags & 0x18L) != 0) {
      // A null listener is passed as given, which removes any earlier listener.
      this.nextButton.setOnClickListener(nextButtonClickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.secondaryTextView, step);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.primaryTextView, title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
