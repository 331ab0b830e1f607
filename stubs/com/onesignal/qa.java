// Stand-in for the OneSignal push SDK (no network): its init builder only logs the options set.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class qa {
    private qa() {
    }

    /** How a notification shows while the app is in front. */
    public enum h {
        Notification
    }

    public static a_2 c(Context context) {
        return new a_2();
    }

    public static final class a_2 {
        private h display;
        private boolean enabled;

        public void a(h display) {
            this.display = display;
        }

        public void a(boolean enabled) {
            this.enabled = enabled;
        }

        public void a() {
            Log.i("OneSignal", "initialised: " + display + ", " + enabled);
        }
    }
}
