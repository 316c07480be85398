/*
 * Shows a dialog with a list of choices under an optional header. Callers set the choices, the
 * title and a click listener. These are stored in fields and applied once the views exist, or
 * applied at once where the list is already there. setupViews pushes the stored state into the
 * views. The title is read only there, so it must be set before the views are created.
 */
package com.bratevan.net.ui.fragments.main;

import android.util.LongSparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratevan.net.adapters.ContextDialogListAdapter;

import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ListMenuDialogFragment
        extends MvpAppCompatDialogFragment {
    /**
     * Both views stay null until the subclass finds them in the content view, and they are nulled
     * again when the view is destroyed.
     */
    TextView headerTextView;
    ListView listView;
    private AdapterView.OnItemClickListener itemClickListener;
    private String headerText;
    private ContextDialogListAdapter adapter;

    /**
     * Each stored value is applied only if it was set. Without a title, the header text view keeps
     * the visibility its layout gives it.
     */
    void setupViews() {
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }

        if (headerText != null && !headerText.isEmpty()) {
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(headerText);
            // Empty placeholder header view added to the list
            View vHeaderHack = new View(getContext());
            // With this header in place, positions passed to the click listener count it, so the
            // first choice arrives as position 1. It is added before setAdapter below.
            listView.addHeaderView(vHeaderHack, null, true);
        }

        if (adapter != null) {
            listView.setAdapter(adapter);
        }
    }


    /**
     * The choices, each under the key a click reports as its id. Before the views exist they are
     * kept for setupViews.
     */
    public void setArrayForAdapter(LongSparseArray<String> items) {
        // Every call replaces the previous adapter. If the list is already there it shows the new
        // one at once; otherwise setupViews does.
        adapter = new ContextDialogListAdapter(items);
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    public void setItems(LongSparseArray<String> items) {
        setArrayForAdapter(items);
    }

    public void setTitleText(String headerText) {
        // Only setupViews reads this, so a title set after the views exist is not shown.
        this.headerText = headerText;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        // Stored as well as applied, so a listener given before the views exist still reaches the
        // list in setupViews.
        this.itemClickListener = itemClickListener;
        if (listView != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
    }
}
