package com.welvavex.common.data.volley;

import com.android.volley.Network;

/**
 * The project's name for Volley's request queue.
 */
public class RequestQueue extends com.android.volley.RequestQueue {

	public RequestQueue(Cache cache, Network network) {
		super(cache, network);
	}
}
