package com.welvavex.common.data.mode;

public class NetworkConstants {

	/** The app server's base URL; no server exists here, so it points at this machine. */
	public static final String API_URL_USER = "http://localhost:8080/";

	/** Put before an image path that is not a full "http://" URL. */
	public static final String IMG_SERVE = "http://localhost:8080/img/";
}
