package belrevia.core.utils.presentation.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row's holder that passes taps and long taps on the row to a ClickListener with the row's
 * adapter position.
 */
public class ViewHolderWrapperBase<V extends View> extends RecyclerView.ViewHolder {

    private final ClickListener clickListener;

    public ViewHolderWrapperBase(View itemView, ClickListener listener) {
        super(itemView);
        this.clickListener = listener;
        itemView.setOnClickListener(view -> {
            int position = getAdapterPosition();
            // NO_POSITION while the row is being removed or laid out: the tap is dropped.
            if (position != RecyclerView.NO_POSITION && clickListener != null) {
                clickListener.onItemClick(position, view);
            }
        });
        itemView.setOnLongClickListener(view -> {
            int position = getAdapterPosition();
            return position != RecyclerView.NO_POSITION && clickListener != null
                    && clickListener.onItemLongClick(position, view);
        });
    }

    @SuppressWarnings("unchecked")
    public V getView() {
        return (V) itemView;
    }

    public interface ClickListener {
        void onItemClick(int position, View view);

        boolean onItemLongClick(int position, View view);
    }
}
