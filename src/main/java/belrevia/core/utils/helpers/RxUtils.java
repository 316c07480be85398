package belrevia.core.utils.helpers;

import android.content.Context;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Turns Retrofit calls of the belrevia RestService into RxJava streams.
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Runs the stream on the IO scheduler and delivers on the main thread.
     */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Executes the call on subscription (a fresh clone each time, since a Call runs once) and emits
     * its body. An HTTP failure or an empty body is an IOException. The context is the app's, which
     * the call's network stack belongs to.
     */
    public static <T> Observable<T> wrapRequest(Context context, Call<T> call) {
        return Observable.fromCallable(() -> {
            Response<T> response = call.clone().execute();
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + call.request().url());
            }
            return body;
        });
    }
}
