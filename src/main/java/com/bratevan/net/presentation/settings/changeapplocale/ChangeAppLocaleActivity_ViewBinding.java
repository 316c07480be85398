/*
 * Binds three views of a ChangeAppLocaleActivity layout to the activity's toolbar, titleTextView
 * and recyclerView fields, and clears them again in unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one accepts any root View. unbind may run only
 * once per binding.
 */
package com.bratevan.net.presentation.settings.changeapplocale;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import il.co.dateland.R;

public final class ChangeAppLocaleActivity_ViewBinding implements Unbinder {
  private ChangeAppLocaleActivity target;

  public ChangeAppLocaleActivity_ViewBinding(ChangeAppLocaleActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAppLocaleActivity_ViewBinding(ChangeAppLocaleActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type makes findRequiredViewAsType throw. The toolbar id comes from
    // il.co.dateland.R, while the other two ids come from com.bratevan.net.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, com.bratevan.net.R.id.title_text_view, "field 'title'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.bratevan.net.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeAppLocaleActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before clearing the fields, so it no longer
    // holds the activity after unbind.
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.recyclerView = null;
  }
}
