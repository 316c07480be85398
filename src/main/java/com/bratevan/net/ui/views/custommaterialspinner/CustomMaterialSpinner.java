/*
 * A spinner that shows each item as the text from getOutText and reports choices with the item
 * itself. setItems turns the items into texts and builds an ArrayAdapter for them. The platform's
 * selection callback is installed once in the constructor and forwards to the custom listener. The
 * silent flag is set just before a change the listener must not hear about, and the next callback
 * clears it, so it swallows only that one report.
 */
package com.bratevan.net.ui.views.custommaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Arrays;
import java.util.List;

/**
 * A drop-down of items; each item is shown as the text getOutText gives for it (its toString by
 * default), and a choice is reported with the item.
 */
public class CustomMaterialSpinner extends AppCompatSpinner {

    public interface OnItemSelectedListener {
        void onItemSelected(CustomMaterialSpinner view, int position, long id, Object item);
    }

    /** The text of an item. */
    public interface GetOutText {
        String getText(Object item);
    }

    private OnItemSelectedListener onItemSelectedListener;
    /**
     * String.valueOf turns a null item into "null" instead of throwing.
     */
    private GetOutText getOutText = String::valueOf;
    /**
     * Empty at first, so setGetOutText and the callback's size check work before any setItems.
     */
    private List<?> items = Arrays.asList();
    /** Set while the selection is changed without telling the listener. */
    private boolean silent;

    public CustomMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is named because this class's own setOnItemSelectedListener takes the custom
        // interface; that setter only swaps the forwarding target.
        super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The size check skips positions beyond the current list, for which there is no
                // item to report.
                if (!silent && onItemSelectedListener != null && position < items.size()) {
                    onItemSelectedListener.onItemSelected(CustomMaterialSpinner.this, position, id, items.get(position));
                }
                // Cleared after every callback, even one it suppressed. For example, after
                // setItems the selection the spinner reports for position 0 is swallowed, and the
                // next tap is reported.
                silent = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setItems(List<?> items) {
        this.items = items;
        // One text per item at the same index, so a chosen position maps back to
        // items.get(position).
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = getOutText.getText(items.get(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, texts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Set before the new adapter, so the selection the spinner reports for it does not reach
        // the listener.
        silent = true;
        setAdapter(adapter);
    }

    public void setItems(String[] items) {
        setItems(Arrays.asList(items));
    }

    public void setGetOutText(GetOutText getOutText) {
        this.getOutText = getOutText;
        // With no items there are no texts to rebuild.
        if (!items.isEmpty()) {
            setItems(items);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectedIndex() {
        return getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        setSelection(index);
    }

    /** Selects the item without telling the listener (showing a stored choice). */
    public void setSelectedIndexWithoutListener(int index) {
        // Set only when the position changes, because a spinner reports nothing when the same
        // position is selected again. Otherwise the flag would stay set and swallow the member's
        // next real choice.
        if (index != getSelectedItemPosition()) {
            silent = true;
        }
        setSelection(index, false);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Without layout params, for example before the view has them, the call does nothing.
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
