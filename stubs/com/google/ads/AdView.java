/*
 * Stand-in for the ad service's banner view. The ad service can't be had here, so this view only
 * shows a plain banner placeholder for its ad unit; it makes no request and shows no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
	private final String adUnitId;

	public AdView(Activity activity, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setPadding(16, 16, 16, 16);
	}

	/** Shows the placeholder banner in place of an ad. */
	public void loadAd() {
		setText("Ad " + adUnitId);
	}
}
