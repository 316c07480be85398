package belrevia.core.utils.presentation.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the app's Moxy fragments.
 */
public abstract class MvpAppCompatFragment extends belrevia.core.utils.presentation.common.moxybase.MvpAppCompatFragment {

    public void showKeyboard(View view) {
        // The keyboard helpers do nothing while the fragment is detached.
        if (getActivity() != null) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Called when a request of this screen timed out; subclasses react to it.
     */
    public void onTimeout() {
    }
}
