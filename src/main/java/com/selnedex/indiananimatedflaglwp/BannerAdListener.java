/*
 * Passes only the banner-loaded event on to a Handler, as message code 121; every other callback
 * does nothing.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {
	Handler handler;

	/**
	 * The context is accepted but not kept.
	 */
	public BannerAdListener(Context ctx,Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		
	}

	@Override
	public void c() {
		
	}

	@Override
	public void e() {
		
	}

	// banner loaded: ask the handler to show the ad container
	@Override
	public void onAdLoaded() {
		Message message = new Message();
		// Must match the code that BannerShowCallback checks for, or the container stays hidden.
		message.what = 121;
		if (handler != null)
			handler.sendMessage(message);

	}

}
