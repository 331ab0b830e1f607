// Stand-in for the AdMob SDK (no network): an ad request, made by its builder c_2.a_2.
package com.google.android.gms.ads;

public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
