package belrevia.core.utils.presentation.adapters;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The holder RecyclerViewAdapterBase makes for its rows.
 */
public class ViewHolderWrapper<V extends View> extends ViewHolderWrapperBase<V> {

    public ViewHolderWrapper(@NonNull V view, ClickListener listener) {
        super(view, listener);
    }
}
