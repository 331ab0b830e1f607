/*
 * The home screen. It starts the StartApp SDK, preloads an interstitial and loads a banner whose
 * container stays hidden until the banner-loaded message arrives. It sizes buttons, images, text
 * and margins from the screen's pixel size against a 720x1280 reference. Finally it wires the
 * click listeners that open the wallpaper chooser, store pages and the share action. Store links
 * build their URIs from selectedIndex through getMarketPrefix and getWebStorePrefix.
 */
package com.selnedex.indiananimatedflaglwp;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends Activity {
	private Button goToWallButton, shareButton, rateButton,indianFlagButton;
	FrameLayout adContainer;
	int screenHeight, screenWidth;
	Handler handler;
	/**
	 * Six slots, filled in onCreate from view ids img1 to img6 and txt1 to txt6.
	 */
	ImageView flagImages[] = new ImageView[6];
	TextView flagTexts[] = new TextView[6];
	AdManager adManager;
	AdView adView;
	/**
	 * The constructor runs before onCreate, so the shared AdManager exists before onCreate loads
	 * the interstitial.
	 */
	public MainActivity() {
		if (AdManager.instance == null)
			AdManager.instance = new AdManager();
		adManager = AdManager.instance;
	}

	/**
	 * 0, 1 and 2 each choose a pair of store prefixes; any other value makes both prefixes empty.
	 * Nothing in this class changes it from 0.
	 */
	int selectedIndex = 0;


	/**
	 * Returns the store-app scheme prefix; link listeners add a package id to it. Index 0 gives
	 * the market scheme.
	 */
	public String getMarketPrefix() {
		return selectedIndex == 0 ? "market://details?id=" : selectedIndex == 1 ? "amzn://apps/android?p=" : selectedIndex == 2 ? "samsungapps://ProductDetail/" : "";

	}
	/**
	 * Returns the matching http prefix that link listeners use when the store-app URI finds no
	 * handler.
	 */
	public String getWebStorePrefix() {
		return selectedIndex == 0 ? "http://play.google.com/store/apps/details?id=" : selectedIndex == 1 ? "http://www.amazon.com/gp/mas/dl/android?p=" : selectedIndex == 2 ? "http://www.samsungapps.com/appquery/appDetail.as?appId=" : "";
	}
	/**
	 * The items come from the string array back, and the checked row is AppData.getSelectedFlag().
	 * WallpaperChoiceListener handles the pick.
	 */
	void showWallpaperChooser() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				R.style.Theme_Transparent1);
		builder.setTitle("Select your wallpaper");
		builder.setSingleChoiceItems(getResources().getStringArray(R.array.back),
				AppData.getSelectedFlag(),
				new WallpaperChoiceListener(this));

		AlertDialog alert = builder.create();

		alert.show();

	}




	@Override
	public void onBackPressed() {

		// Back does not call super, so the activity closes only through this dialog's Yes button.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Exit...");
		builder.setMessage("Are you sure you want to exit?");
		// Cancelable: back or a tap outside closes the dialog without finishing the activity.
		builder.setCancelable(true);
		builder.setPositiveButton("Yes", new ExitConfirmListener(this));
		builder.setNegativeButton("No", new ExitCancelListener(this));
		builder.setNeutralButton("Rate", new RateDialogListener(this));
		builder.show();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);


		try {
			StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
			// With auto interstitials turned off, StartApp ads appear only when AdManager calls
			// showAd.
			StartAppAd.disableAutoInterstitial();
		} catch (Exception e) { }




		// get screen dimensions
		DisplayMetrics metrics = new DisplayMetrics();
		// Pixel sizes; every dimension below is scaled from these two values.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
		adContainer = findViewById(R.id.adbar);
		goToWallButton = findViewById(R.id.btnGoToWall);
		indianFlagButton = findViewById(R.id.indian_flag);
		rateButton = findViewById(R.id.btnRate);
		shareButton = findViewById(R.id.btnShare);





		// Create intersitial ad
		adManager.loadAdmobInterstitial(getApplicationContext());

		// Create adview

		adContainer.setVisibility(View.GONE);

		// Created on the thread running onCreate. BannerAdListener sends code 121 here, and
		// BannerShowCallback reveals the container.
		handler = new Handler(new BannerShowCallback(this));

		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_id));
		adView.setAdSize(AdSize.BANNER);

		adView.setAdListener(new BannerAdListener(this, handler));

		adContainer.addView(adView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL));
		// The request is made after the view is in its container, which is still GONE at this
		// point.
		adView.loadAd(new AdRequest.Builder().build());





		// initialize flag images and text, set layout params
		for (int i = 0; i < flagImages.length; i++) {
			// Ids are looked up by name at run time, so the layout must define img1 to img6 and
			// txt1 to txt6.
			flagImages[i] = findViewById(getResources()
					.getIdentifier("img" + (i + 1), "id", getPackageName()));
			flagTexts[i] = findViewById(getResources().getIdentifier(
					"txt" + (i + 1), "id", getPackageName()));
			LinearLayout.LayoutParams flagImageLayoutParams = (LinearLayout.LayoutParams) flagImages[i].getLayoutParams();
			// Multiplying before dividing keeps integer precision: a screen 1080 pixels wide gives
			// 1080*130/720 = 195 px square.
			flagImageLayoutParams.width = flagImageLayoutParams.height = screenWidth*130/720;

			LinearLayout.LayoutParams flagTextLayoutParams = (LinearLayout.LayoutParams) flagTexts[i].getLayoutParams();
			// For a screen 1920 pixels high, 1920*7/1280 = 10.5 is truncated to 10 px.
			flagTextLayoutParams.topMargin = screenHeight*7/1280;

			// For a screen 1920 pixels high the text is 1920*26/1280 = 39 px.
			flagTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight*26/1280);
		}
		LinearLayout.LayoutParams first_layout_params = (LinearLayout.LayoutParams) 			findViewById(R.id.first_layout).getLayoutParams();
		first_layout_params.topMargin = screenHeight*15/1280;
		LinearLayout.LayoutParams secondLayoutLayoutParams = (LinearLayout.LayoutParams) 			findViewById(R.id.second_layout).getLayoutParams();
		secondLayoutLayoutParams.topMargin = screenHeight*25/1280;
		secondLayoutLayoutParams.bottomMargin = screenHeight*15/1280;

		// set layout params
		LinearLayout.LayoutParams wallParams = (LinearLayout.LayoutParams) goToWallButton
				.getLayoutParams();
		// For a screen 1920 high the button is 150 px tall; its side margins for a width of 1080
		// are 30 px each.
		wallParams.height=screenHeight*100/1280;
		wallParams.topMargin = screenHeight*25/1280;

		wallParams.leftMargin = wallParams.rightMargin =  screenWidth*20/720;

		LinearLayout.LayoutParams lpIndianFlag = (LinearLayout.LayoutParams) indianFlagButton
				.getLayoutParams();
		lpIndianFlag.height=screenHeight*90/1280;

		lpIndianFlag.topMargin = screenHeight*10/1280;

		// For a width of 1080 this is 1080*60/720 = 90 px on each side; the rate and share buttons
		// use the same value.
		lpIndianFlag.leftMargin = lpIndianFlag.rightMargin =  screenWidth*60/720;
		LinearLayout.LayoutParams lpRate = (LinearLayout.LayoutParams) rateButton
				.getLayoutParams();
		lpRate.height=screenHeight*90/1280;

		lpRate.topMargin = screenHeight*10/1280;

		lpRate.leftMargin = lpRate.rightMargin =  screenWidth*60/720;
		LinearLayout.LayoutParams lpShare = (LinearLayout.LayoutParams) shareButton
				.getLayoutParams();
		lpShare.height=screenHeight*90/1280;

		lpShare.topMargin = screenHeight*10/1280;

		lpShare.leftMargin = lpShare.rightMargin = screenWidth*60/720;

// set text sizes
		goToWallButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight*45/1280);
		indianFlagButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight*31/1280);
		rateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight*35/1280);
		shareButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight*35/1280);

		// set click listeners
		goToWallButton.setOnClickListener(new WallpaperChooserClickListener(this));
		indianFlagButton.setOnClickListener(new IndianFlagLinkListener(this));
		rateButton.setOnClickListener(new RateButtonListener(this));

		shareButton.setOnClickListener(new ShareButtonListener(this));

		findViewById(R.id.layout1).setOnClickListener(new JokesAppLinkListener(this));
		findViewById(R.id.layout2).setOnClickListener(new SketchMaskLinkListener(this));
		// This tile opens the same listing as indianFlagButton.
		findViewById(R.id.layout3).setOnClickListener(new IndianFlagLinkListener(this));
		findViewById(R.id.layout4).setOnClickListener(new PhotoEditorLinkListener(this));
		findViewById(R.id.layout5).setOnClickListener(new IndiaDpLinkListener(this));
		findViewById(R.id.layout6).setOnClickListener(new IndiaFrameLinkListener(this));
}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
	}

}
