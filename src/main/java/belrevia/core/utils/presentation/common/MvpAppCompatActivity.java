package belrevia.core.utils.presentation.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the app's Moxy activities.
 */
public abstract class MvpAppCompatActivity extends belrevia.core.utils.presentation.common.moxybase.MvpAppCompatActivity {

    /**
     * Hides the soft keyboard if a view of this activity has the focus.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
