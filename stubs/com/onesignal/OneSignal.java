// Stand-in for the OneSignal push SDK (no network): its init builder only logs the options set.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    private OneSignal() {
    }

    /** How a notification shows while the app is in front. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private OSInFocusDisplayOption display;
        private boolean unsubscribe;

        public void inFocusDisplaying(OSInFocusDisplayOption display) {
            this.display = display;
        }

        public void unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
        }

        /**
         * Only logs here; the real init starts the SDK and registers for push.
         */
        public void init() {
            Log.i("OneSignal", "initialised: " + display + ", " + unsubscribe);
        }
    }
}
