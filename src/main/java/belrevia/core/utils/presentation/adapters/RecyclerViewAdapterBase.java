package belrevia.core.utils.presentation.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each shown by a view the subclass builds
 * (onCreateItemView) and binds (onBindViewHolder). Taps on a row reach the ClickListener set last
 * with the row's position.
 */
public abstract class RecyclerViewAdapterBase<T, V extends View> extends RecyclerView.Adapter<ViewHolderWrapper> {

    protected List<T> items = new ArrayList<>();

    private ViewHolderWrapperBase.ClickListener clickListener;

    private final ViewHolderWrapperBase.ClickListener rowListener = new ViewHolderWrapperBase.ClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(position, view);
            }
        }

        @Override
        public boolean onItemLongClick(int position, View view) {
            return clickListener != null && clickListener.onItemLongClick(position, view);
        }
    };

    @NonNull
    @Override
    public ViewHolderWrapper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderWrapper<>(onCreateItemView(parent, viewType), rowListener);
    }

    protected abstract V onCreateItemView(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shows the given items; a null list shows none.
     */
    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void setClickListener(ViewHolderWrapperBase.ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
