package com.welvavex.common.data.volley;

/**
 * Volley's error with the code that the server answered.
 */
public class VolleyError extends com.android.volley.VolleyError {

	private int code;

	public VolleyError() {
	}

	public VolleyError(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
