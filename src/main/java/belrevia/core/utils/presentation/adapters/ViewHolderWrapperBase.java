package belrevia.core.utils.presentation.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row's holder: taps and long taps on the row reach the ClickListener with the row's position;
 * taps on a row being removed or not laid out yet are dropped.
 */
public class ViewHolderWrapperBase<V extends View> extends RecyclerView.ViewHolder {

    private final V view;

    public ViewHolderWrapperBase(@NonNull V view, ClickListener listener) {
        super(view);
        this.view = view;
        view.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(position, v);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = getBindingAdapterPosition();
            return position != RecyclerView.NO_POSITION && listener != null && listener.onItemLongClick(position, v);
        });
    }

    public V getView() {
        return view;
    }

    public interface ClickListener {
        void onItemClick(int position, View view);

        /**
         * True when the long tap was handled.
         */
        boolean onItemLongClick(int position, View view);
    }
}
