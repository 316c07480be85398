package belrevia.core.utils.presentation.common;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter that ties Rx subscriptions to the presenter's lifetime.
 */
public abstract class ParentMvpPresenter<View extends ParentMvpView> extends MvpPresenter<View> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Anything added here is disposed in onDestroy.
     */
    protected void unsubscribeOnDestroy(Disposable subscription) {
        compositeDisposable.add(subscription);
    }

    public void logout() {
        getViewState().logout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }
}
