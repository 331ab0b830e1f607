/*
 * Preference row that appends a Google Mobile Ads banner below the standard preference view and
 * starts loading an ad when the view is created.
 */
package com.selnedex.indiananimatedflaglwp;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdPreference extends Preference {
	public AdPreference(Context context) {
		super(context);
	}

	public AdPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AdPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		View layout = super.onCreateView(parent);
		// Assumes the preference lives in an Activity; any other context type throws
		// ClassCastException here.
		Activity context = (Activity) getContext();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// LayoutParams margins are in pixels, so this gap does not scale with screen density.
		params.bottomMargin = 25;
		AdView adView = new AdView(context);
		adView.setAdUnitId(context.getResources().getString(R.string.banner_id));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new BannerAdListener(context, null));
		// Requires the view built by Preference to be a LinearLayout for the banner to be added.
		LinearLayout prefLayout = (LinearLayout) layout;
		prefLayout.addView(adView, params);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		return layout;

	}
}
