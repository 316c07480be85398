// Stand-in for Android-ReactiveLocation (pl.charmas.android.reactivelocation, RxJava 1 line): answers the
// location-settings check and location requests from the platform LocationManager instead of Play services.
package pl.charmas.android.reactivelocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.List;

import rx.Emitter;
import rx.Observable;

public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** SUCCESS when the GPS or network provider is on; otherwise the settings cannot be changed from here. */
    public Observable<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest locationRequest) {
        // The library asks Play services for a settings check, which can also answer that a user
        // resolution is required; here the request is ignored and the status comes only from the
        // GPS and network provider states.
        return Observable.fromCallable(() -> {
            LocationManager lm = locationManager();
            boolean gpsPresent = lm != null && lm.getAllProviders().contains(LocationManager.GPS_PROVIDER);
            boolean networkPresent = lm != null && lm.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
            boolean gps = gpsPresent && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = networkPresent && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            Status status = new Status(gps || network
                    ? CommonStatusCodes.SUCCESS : LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
            return new LocationSettingsResult(status,
                    new LocationSettingsStates(gps, network, false, gpsPresent, networkPresent, false));
        });
    }

    /**
     * The newest last-known fix of the enabled providers, if there is one; otherwise the fixes the enabled
     * providers report from now on (at the request's interval) until unsubscribed.
     */
    @SuppressLint("MissingPermission")
    public Observable<Location> getUpdatedLocation(LocationRequest locationRequest) {
        // The library streams fused updates shaped by the whole request; here a last-known fix
        // ends the stream after one item, and only the interval of the request is used.
        return Observable.defer(() -> {
            LocationManager lm = locationManager();
            if (lm == null) {
                return Observable.empty();
            }
            List<String> providers = lm.getProviders(true);
            Location best = null;
            for (String provider : providers) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                return Observable.just(best);
            }
            return Observable.<Location>create(emitter -> {
                List<LocationListener> listeners = new ArrayList<>();
                for (String provider : providers) {
                    LocationListener listener = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            emitter.onNext(location);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    };
                    listeners.add(listener);
                    lm.requestLocationUpdates(provider, locationRequest.getInterval(), 0f, listener, Looper.getMainLooper());
                }
                emitter.setCancellation(() -> {
                    for (LocationListener listener : listeners) {
                        lm.removeUpdates(listener);
                    }
                });
            }, Emitter.BackpressureMode.LATEST);
        });
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
