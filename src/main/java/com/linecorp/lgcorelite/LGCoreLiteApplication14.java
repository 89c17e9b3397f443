/*
 * Passes Activity lifecycle events on to LGCoreLiteApplication. Each resume is forwarded, while a
 * pause is forwarded as a screen-off only when the screen is already off. The other five callbacks
 * do nothing.
 */
package com.linecorp.lgcorelite;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

/**
 * Activity lifecycle callbacks (API 14 and above) that tell LGCoreLiteApplication of resumes and of pauses with the screen off.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class LGCoreLiteApplication14 {

    /**
     * Holds, for its whole life, the application it reports to.
     */
    static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private final LGCoreLiteApplication application;

        LifecycleCallbacks(LGCoreLiteApplication application) {
            this.application = application;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            application.onResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // A pause with the screen on, such as moving to another activity, is ignored here;
            // only a pause while the screen is off reaches onScreenOff.
            final PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isScreenOn()) {
                application.onScreenOff(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

        @Override
        public void onActivityStarted(Activity activity) { }

        @Override
        public void onActivityStopped(Activity activity) { }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        @Override
        public void onActivityDestroyed(Activity activity) { }
    }
}
