// Stand-in for the Alibaba media SDK's WantuService (not served): keeps what it is given.
package com.alibaba.sdk.android.media;

import android.content.Context;

public class WantuService {

	private static boolean httpDNS;
	private static WantuService instance;
	private Context context;

	public static void enableHttpDNS() {
		httpDNS = true;
	}

	public static synchronized WantuService getInstance() {
		if (instance == null) {
			instance = new WantuService();
		}
		return instance;
	}

	public void asyncInit(Context context) {
		this.context = context.getApplicationContext();
	}
}
