/*
 * Sends the user's extended search parameters to the server and forwards simple navigation
 * requests to the view. saveMyParams flattens a SparseArray of ExtParam into a string map and
 * shows progress. It then runs the save request asynchronously and, on the "success" alert code,
 * stores the returned user through the application's user command before telling the view the save
 * is done. Any other alert code shows the server's message, and a request error only hides the
 * progress. The remaining methods each forward one view command.
 */
package com.bratevan.net.mvp.presenters;

import android.util.SparseArray;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.mvp.views.SearchCriteriaView;
import com.bratevan.net.utils.helpers.ArraysHelper;
import com.bratevan.net.utils.helpers.ProfileActivityHelper;

import java.util.Map;

import rx.Observable;

@InjectViewState
public class SearchCriteriaPresenter extends ParentMvpPresenter<SearchCriteriaView> {

    private static final String LOG_TAG = SearchCriteriaPresenter.class.getSimpleName();

    /**
     * who_search goes to the server call unchanged; params is turned into a list first so the
     * helper can build the key-value map the REST call takes.
     */
    public void saveMyParams(int who_search, SparseArray<ExtParam> params){
        Map<String, String> params_for_rest = ProfileActivityHelper.listParamsToMap(ArraysHelper.asList(params));
        Observable<UserModel> taskSaveMyParams = RxUtils.wrapRetrofitCall(restService.taskSaveExtParams(who_search, params_for_rest));
        // Progress is shown before the request is subscribed; both the result handler and the
        // error handler hide it again.
        getViewState().onShowProgress();
        RxUtils.wrapAsync(taskSaveMyParams)
                .subscribe(
                        userModel -> {
                            String TAG = LOG_TAG + " saveMyParams()";
                            getViewState().onHideProgress();

                            // The "error_save_params" branch and the default branch do the same
                            // thing: they show the server's alert message.
                            switch (userModel.getAlertCode()) {
                                case "success":
                                    // The local user data is replaced with the server's copy
                                    // before onSave, so anything the view reads in response
                                    // already reflects the returned user.
                                    BrateVanApplication_.getUserCommand().saveMyParams(userModel.getUser(), TAG, getClass());
                                    getViewState().onSave();
                                    break;
                                case "error_save_params":
                                    getViewState().onShowError(userModel.getAlertMessage());
                                    break;
                                default:
                                    getViewState().onShowError(userModel.getAlertMessage());
                                    break;
                            }
                        },
                        e -> {
                            getViewState().onHideProgress();
                        }
                );
    }

    public void selectTarget() {
        getViewState().onSelectTarget();
    }

    public void selectLocation() {
        getViewState().onSelectLocation();
    }

    public void finish() {
        getViewState().onFinish();
    }
}
