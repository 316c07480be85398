// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): the Service a job runs in. The dispatcher
// starts it with the job's tag; onStartJob runs the job, and a job that is still going (onStartJob returned
// true) gets onStopJob when the dispatcher cancels it.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class JobService extends Service {
    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String ACTION_STOP = "com.firebase.jobdispatcher.ACTION_STOP";
    private static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";

    /** Jobs whose onStartJob returned true and that have not been stopped, by tag, with their service. */
    private static final Map<String, Class<? extends JobService>> RUNNING = new HashMap<>();

    private final Map<String, JobParameters> active = new HashMap<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent == null ? null : intent.getStringExtra(EXTRA_TAG);
        if (tag != null && ACTION_EXECUTE.equals(intent.getAction())) {
            JobParameters params = () -> tag;
            if (onStartJob(params)) {
                active.put(tag, params);
                synchronized (RUNNING) {
                    RUNNING.put(tag, getClass());
                }
            }
        } else if (tag != null && ACTION_STOP.equals(intent.getAction())) {
            JobParameters params = active.remove(tag);
            synchronized (RUNNING) {
                RUNNING.remove(tag);
            }
            if (params != null) {
                onStopJob(params);
            }
        }
        if (active.isEmpty()) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static Intent intent(Context context, Class<? extends JobService> service, String tag, String action) {
        return new Intent(context, service).setAction(action).putExtra(EXTRA_TAG, tag);
    }

    static boolean isRunning(String tag) {
        synchronized (RUNNING) {
            return RUNNING.containsKey(tag);
        }
    }

    static Class<? extends JobService> runningService(String tag) {
        synchronized (RUNNING) {
            return RUNNING.get(tag);
        }
    }
}
