package com.selnedex.indiananimatedflaglwp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * ctx is not kept; only the handler is used.
 */
public class BannerAdListener extends com.google.android.gms.ads.a_2 {
	Handler handler;

	public BannerAdListener(Context ctx,Handler handler) {
		this.handler = handler;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(int errorCode) {
		
	}

	@Override
	public void c() {
		
	}

	@Override
	public void e() {
		
	}

	// banner loaded: ask the handler to show the ad container
	@Override
	public void d() {
		// 121 must match the code BannerShowCallback checks. With no handler, nothing is sent.
		Message message = new Message();
		message.what = 121;
		if (handler != null)
			handler.sendMessage(message);

	}

}
