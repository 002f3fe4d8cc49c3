// Stand-in for the Alibaba IM SDK's entry point (not served): init keeps what it is given.
package com.alibaba.mobileim;

import android.app.Application;

public class YWAPI {

	private static Application application;
	private static String appKey;

	public static void init(Application app, String key) {
		application = app;
		appKey = key;
	}

	public static String getAppKey() {
		return appKey;
	}
}
