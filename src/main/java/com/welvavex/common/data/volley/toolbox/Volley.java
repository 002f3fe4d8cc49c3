package com.welvavex.common.data.volley.toolbox;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.welvavex.common.data.volley.RequestQueue;

import java.io.File;

public class Volley {

	/**
	 * A started queue with a disk cache under the app's cache dir and HTTP through HurlStack.
	 */
	public static RequestQueue newRequestQueue(Context context) {
		RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
				new BasicNetwork(new HurlStack()));
		queue.start();
		return queue;
	}
}
