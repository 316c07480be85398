package belrevia.core.utils.presentation.common;

/**
 * Base of the app's Moxy dialog fragments.
 */
public abstract class MvpAppCompatDialogFragment extends belrevia.core.utils.presentation.common.moxybase.MvpAppCompatDialogFragment {

    /** True between onResume and onPause. */
    protected boolean resume;

    @Override
    public void onResume() {
        super.onResume();
        resume = true;
    }

    @Override
    public void onPause() {
        resume = false;
        super.onPause();
    }
}
