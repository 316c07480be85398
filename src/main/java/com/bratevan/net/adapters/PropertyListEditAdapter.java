package com.bratevan.net.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.mvp.models.user.PropertyList;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;

import org.androidannotations.annotations.EBean;

/**
 * The values of one list property, each checked while it is chosen. The choice is kept on the
 * property's own items, so the edited param carries it back.
 */
@EBean
public class PropertyListEditAdapter extends RecyclerViewAdapterBase<PropertyList, CheckedTextView> {

    /**
     * Told the property's maximum when a tap would choose more values than it allows.
     */
    public interface LimitListener {
        void onLimitReached(int maxSelected);
    }

    private ExtParam extParam;

    private LimitListener limitListener;

    public void bind(ExtParam extParam, ViewHolderWrapperBase.ClickListener clickListener, LimitListener limitListener) {
        this.extParam = extParam;
        this.limitListener = limitListener;
        setClickListener(clickListener);
        setItems(extParam.getPropertyList());
    }

    @Override
    protected CheckedTextView onCreateItemView(ViewGroup parent, int viewType) {
        int layout = "multiple".equals(extParam.getType())
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice;
        return (CheckedTextView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        CheckedTextView view = (CheckedTextView) holder.getView();
        PropertyList item = items.get(position);
        view.setText(item.getTitle());
        view.setChecked(item.getSelect());
    }

    public boolean isSelected(int position) {
        return items.get(position).getSelect();
    }

    public void clearSelections() {
        for (PropertyList item : items) {
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Choosing past the property's maximum (when it has one) leaves the choice as it was.
     */
    public void toggleSelection(int position) {
        PropertyList item = items.get(position);
        if (!item.getSelect() && extParam.getMaxSelected() > 0 && selectedCount() >= extParam.getMaxSelected()) {
            if (limitListener != null) {
                limitListener.onLimitReached(extParam.getMaxSelected());
            }
            return;
        }
        item.setSelect(!item.getSelect());
        notifyItemChanged(position);
    }

    private int selectedCount() {
        int count = 0;
        for (PropertyList item : items) {
            if (item.getSelect()) {
                count++;
            }
        }
        return count;
    }
}
