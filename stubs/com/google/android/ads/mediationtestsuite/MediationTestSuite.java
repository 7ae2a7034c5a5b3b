// Stand-in for the ads mediation test suite: counts and logs launches.
package com.google.android.ads.mediationtestsuite;

import android.content.Context;
import android.util.Log;

public class MediationTestSuite {
    public static int launches;

    /**
     * Opens no screen here; the real launch starts the suite's own activity.
     */
    public static void launch(Context context, String appId) {
        launches++;
        Log.i("MediationTestSuite", "launch " + appId);
    }
}
