/*
 * A countdown that sets AdManager.adsEnabled back to true when it ends. It is started by
 * AdManager.startCooldown, and its ticks are ignored.
 */
package com.selnedex.indiananimatedflaglwp;

import android.os.CountDownTimer;

class CooldownTimer extends CountDownTimer {
    final com.selnedex.indiananimatedflaglwp.AdManager adManager;

    CooldownTimer(com.selnedex.indiananimatedflaglwp.AdManager adManager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.adManager = adManager;
    }

    @Override
    public void onFinish() {
        // This is the only place in the shown code that sets the flag back to true after a
        // cooldown.
        adManager.adsEnabled = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
