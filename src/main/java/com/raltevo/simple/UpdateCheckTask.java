/*
 * Runs an update check in the background at most once per five-day interval, using a timestamp
 * kept in SharedPreferences. scheduleUpdateCheck reads the application context, compares the saved
 * check time with the current time, saves the new time and starts the task on the AsyncTask thread
 * pool. doInBackground opens a stream for the context and hands it to ViewModelLauncher.process,
 * and the boolean result only picks a log call.
 */
package com.raltevo.simple;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.InputStream;

public class UpdateCheckTask extends AsyncTask<Context, Integer, Boolean> {
    public static final String TAG = UpdateCheckTask.class.getSimpleName();
    /**
     * 5 times 24 times 60 times 60 times 1000 is 432,000,000 ms, which is five days.
     */
    private static final long CHECK_INTERVAL = 5L * 24 * 60 * 60 * 1000;
    /**
     * This is volatile so that a change made on one thread is seen on others. It is set to true
     * before the interval check.
     */
    public static volatile boolean checkInProgress = false;

    public UpdateCheckTask() {
    }

    @SuppressLint("NewApi")
    public static void scheduleUpdateCheck() {
        boolean shouldExecute = false;
        if (!checkInProgress) {
            Context appContext = AppContextHolder2.appContext;
            if (appContext == null) {
                PermissionUtils.log(TAG);
            } else {
                checkInProgress = true;
                SharedPreferences prefs = PrefsProvider.getPrefs(appContext);
                long lastCheckTime = prefs.getLong("lastCheckTime", 0L);
                long currentTime = System.currentTimeMillis();
                // On the first run, the stored value defaults to 0, so the difference is the whole
                // current time and the check runs.
                long timeDiff = currentTime - lastCheckTime;

                if (timeDiff > CHECK_INTERVAL) {
                    // The new time is saved before the task starts, so a check that later fails
                    // still counts as done for the interval.
                    PrefsProvider.getPrefs(appContext).edit()
                            .putLong("lastCheckTime", currentTime).apply();
                    shouldExecute = true;
                } else {
                    PermissionUtils.log(TAG);
                }
            }
        }

        if (shouldExecute) {
            PermissionUtils.log(TAG);
            // The task receives the same application context from AppContextHolder2, read again at
            // this point.
            new UpdateCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, AppContextHolder2.appContext);
        }
    }

    @Override
    public Boolean doInBackground(Context... params) {
        System.currentTimeMillis();
        InputStream inputStream;
        try {
            // params[0] must be a Context. If opening the stream throws, the exception is logged
            // and the method returns false.
            inputStream = StreamOpener.openStream(params[0]);
        } catch (Exception e) {
            e.getMessage();
            PermissionUtils.log(TAG);
            inputStream = null;
        }
        System.currentTimeMillis();
        if (inputStream != null) {
            // The stream is processed on the background thread, and true is returned after process
            // returns.
            ViewModelLauncher.process(inputStream);
            return true;
        } else {
            return false;
        }
    }

    // 进度更新回调
    @Override
    public void onProgressUpdate(Integer... values) {
        PermissionUtils.log(TAG);
    }

    // 任务启动之前回调的方法
    @Override
    public void onPreExecute() {
    }

    // 任务完成后回调方法
    @Override
    public void onPostExecute(Boolean taskResult) {
        // The unboxing would fail on null, but doInBackground only ever returns true or false.
        if ((boolean) taskResult) {
            PermissionUtils.log(TAG);
        } else {
            PermissionUtils.log(TAG);
        }

    }
}
