/*
 * A Preference subclass with no behavior of its own. Its three constructors pass their arguments
 * straight to Preference, so it can be inflated from XML through the two-argument form, and
 * onCreateView only delegates.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class StartPreference extends Preference {
	
	public StartPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		return super.onCreateView(parent);
	}

	public StartPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StartPreference(Context context) {
		super(context);
	}


}
