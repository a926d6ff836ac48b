/*
 * Stand-in for the analytics service's page-view tracker. The service can't be had here, so the
 * queued page views are handed on to the log instead of the network.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	private final List<String> pageViews = new ArrayList<String>();
	private String account;

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	/** Starts tracking for the account; the period and context are for the real dispatcher. */
	public void start(String account, int dispatchPeriod, Context context) {
		this.account = account;
	}

	public void trackPageView(String path) {
		pageViews.add(path);
	}

	/** Hands the queued page views on and empties the queue. */
	public void dispatch() {
		for (String path : pageViews) {
			Log.i("GoogleAnalyticsTracker", account + " " + path);
		}
		pageViews.clear();
	}

	public void stop() {
		account = null;
		pageViews.clear();
	}
}
