// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): keeps scheduled jobs in memory and, when
// a job's execution window opens and its constraints hold, starts its JobService (whose onStartJob runs the
// job); recurring jobs are due again a window later. cancel() drops the job and stops it if it is running.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps jobs only in this object's memory and starts each through a main-thread Handler, delayed
 * by the trigger's window start in seconds, unlike the library, which hands jobs to Google Play
 * services so that they outlive the app's process.
 */
public final class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    public static final int CANCEL_RESULT_SUCCESS = 0;

    private final Map<String, Job> scheduled = new HashMap<>();
    private final Map<String, Runnable> pending = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;

    public FirebaseJobDispatcher(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public int schedule(Job job) {
        synchronized (scheduled) {
            if (scheduled.containsKey(job.tag)) {
                if (!job.replaceCurrent) {
                    return SCHEDULE_RESULT_SUCCESS;
                }
                cancel(job.tag);
            }
            scheduled.put(job.tag, job);
            postRun(job);
        }
        return SCHEDULE_RESULT_SUCCESS;
    }

    public int cancel(String tag) {
        synchronized (scheduled) {
            scheduled.remove(tag);
            Runnable due = pending.remove(tag);
            if (due != null) {
                handler.removeCallbacks(due);
            }
        }
        Class<? extends JobService> running = JobService.runningService(tag);
        if (running != null) {
            context.startService(JobService.intent(context, running, tag, JobService.ACTION_STOP));
        }
        return CANCEL_RESULT_SUCCESS;
    }

    private void postRun(Job job) {
        Runnable run = () -> {
            boolean start;
            synchronized (scheduled) {
                if (scheduled.get(job.tag) != job) {
                    return;
                }
                pending.remove(job.tag);
                start = constraintsMet(job);
                if (job.recurring || !start) {
                    postRun(job); // recurring jobs come round again; a one-off job waits for its constraints
                } else {
                    scheduled.remove(job.tag);
                }
            }
            if (start && !JobService.isRunning(job.tag)) {
                context.startService(JobService.intent(context, job.service, job.tag, JobService.ACTION_EXECUTE));
            }
        };
        pending.put(job.tag, run);
        handler.postDelayed(run, job.trigger.windowStart * 1000L);
    }

    private boolean constraintsMet(Job job) {
        for (int constraint : job.constraints) {
            if (constraint == Constraint.ON_ANY_NETWORK) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    return false;
                }
            }
        }
        return true;
    }
}
