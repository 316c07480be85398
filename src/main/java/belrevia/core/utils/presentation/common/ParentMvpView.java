package belrevia.core.utils.presentation.common;

import com.arellomobile.mvp.MvpView;

/**
 * The commands every Moxy view of the app takes besides its own.
 */
public interface ParentMvpView extends MvpView {

    void showProgress();

    void hideProgress();

    void showError(String message);

    void hideError();

    void onTimeout();

    /** The member's session ended; the view leaves for the start screen. */
    void logout();
}
