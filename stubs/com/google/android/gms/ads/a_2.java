// Stand-in for the AdMob SDK (no network): the ad listener. Each method is a callback that
// the ad calls; the app's listeners override the ones they need.
package com.google.android.gms.ads;

public class a_2 {
    /** The ad closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    public void c() {
    }

    /** The ad loaded. */
    public void d() {
    }

    public void e() {
    }

    public void k() {
    }
}
