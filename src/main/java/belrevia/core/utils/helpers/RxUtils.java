package belrevia.core.utils.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the app's Retrofit calls as RxJava 1 Observables.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * The call as an Observable: each subscription executes a fresh clone of it and emits the
     * answer's body. It fails with ConnectException when the device has no network connection, and
     * with HttpException on an HTTP error.
     */
    public static <T> Observable<T> prepareRequest(Context context, Call<T> call) {
        return Observable.fromCallable(() -> {
            ConnectivityManager connectivity =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                throw new ConnectException("No network connection");
            }
            Response<T> response = call.clone().execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        });
    }

    /**
     * Works on the IO scheduler and delivers on the main thread.
     */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
