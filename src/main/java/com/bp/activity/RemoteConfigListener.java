package com.bp.activity;

import androidx.annotation.NonNull;

import com.bp.util.LogUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RemoteConfigListener implements OnCompleteListener {
    final ActSplashActivity activity;
    final long startTime;

    RemoteConfigListener(ActSplashActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        long readEnd = System.currentTimeMillis();
        LogUtil.debug("read_remote_config_time :" + (readEnd - startTime));
        // Values are applied only when the task is successful. Otherwise the stored preferences
        // stay as they were.
        if (task.isSuccessful()) {
            activity.applyRemoteConfig();
        }
        LogUtil.debug("--------- remote config end------------");
    }
}
