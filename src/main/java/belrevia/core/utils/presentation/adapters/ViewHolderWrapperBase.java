package belrevia.core.utils.presentation.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.presentation.common.listeners.DebouncingOnClickListener;

import il.co.dateland.R;

/**
 * A row's holder: taps (debounced) and long taps on the row, or on its click_area_layout when it
 * has one, reach the ClickListener with the row's position; taps on a row being removed or not laid
 * out yet are dropped.
 */
public class ViewHolderWrapperBase<V extends View> extends RecyclerView.ViewHolder {

    private final V view;

    @SuppressWarnings("unchecked")
    public ViewHolderWrapperBase(@NonNull View view, ClickListener listener) {
        super(view);
        this.view = (V) view;
        View clickable = view.findViewById(R.id.click_area_layout);
        if (clickable == null) {
            clickable = view;
        }
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });
        clickable.setOnLongClickListener(v -> {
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
