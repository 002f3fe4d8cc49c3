/*
 * Holds app keys, share settings and server page addresses. Most addresses are
 * `NetworkConstants.API_URL_USER` plus a path. Several add `projectType=PROJECT_TYPE` and end with
 * an open parameter name such as `productId=`, so callers append an id, e.g. `PRODUCT_SHARE + 15`.
 */
package com.welvavex.common.base;

import com.welvavex.common.data.mode.NetworkConstants;

public class Constants {
	
	public static final String YW_APP_KEY = "YOUR_YW_APP_KEY";
	public static final String YW_APP_KEY_TEST = "YOUR_YW_APP_KEY_TEST";
	
	/**
	 * Not final, unlike the QQ values, so other code can assign these at runtime.
	 */
	public static String SHARE_WX_APP_ID = "";
	public static String SHARE_WX_APP_SECRET = "";
	public static final String SHARE_QQ_APP_ID = "YOUR_QQ_APP_ID";
	public static final String SHARE_QQ_APP_KEY = "YOUR_QQ_APP_KEY";
	
	/**
	 * Builds a QR image request whose `text` parameter is the same download page as
	 * `REGITER_INVITATION`. `PROJECT_TYPE` is a compile-time constant, so it is inlined here even
	 * though it is declared further down.
	 */
	public static final String TWO_DIMENSION_CODE_ADDRESS = "http://qr.liantu.com/api.php?w=500&text="+NetworkConstants.API_URL_USER + "download/index.jsp?projectType="+Constants.PROJECT_TYPE;
	public static final String REGITER_INVITATION = NetworkConstants.API_URL_USER + "download/index.jsp?projectType="+Constants.PROJECT_TYPE;
	
	public static final String CITY = "安康";//使用的时候一定要转化格式为url格式
	public static final String COUNTY = "汉滨区";//使用的时候一定要转化格式为url格式
	public static final String PROJECT_TYPE = "4";
	public static final String PRODUCT_SHARE = NetworkConstants.API_URL_USER + "product/share.do?productId=";
	public static final String ADLIFE_SHARE = NetworkConstants.API_URL_USER + "adlife/share.do?projectType=" + PROJECT_TYPE + "&adlifeId=";
	
	public static final String PRODUCT_FB = NetworkConstants.API_URL_USER+"product/fbH5.do";
	public static final String PRODUCT_BANNER = NetworkConstants.API_URL_USER+"product/bmsH5.do";
	
	public static final String ONEACTION_ONE = NetworkConstants.API_URL_USER + "oneAction/oneH5.do";
	public static final String ONEACTION_HELP = NetworkConstants.API_URL_USER + "oneAction/toHelp.do";
	public static final String ONEACTION_USER = NetworkConstants.API_URL_USER + "oneAction/toUserXy.do";
	public static final String ONEACTION_SHARE = NetworkConstants.API_URL_USER + "oneAction/toShareActivity.do?projectType=" + PROJECT_TYPE + "&actionId=";
	
	/**
	 * Same pattern as the share addresses: the caller appends the video id after `videoId=`.
	 */
	public static final String QBB_DETAIL = NetworkConstants.API_URL_USER + "video/detail.do?projectType=" + PROJECT_TYPE + "&videoId=";
	public static final String QBB_SHARE = NetworkConstants.API_URL_USER + "video/share.do?projectType=" + PROJECT_TYPE + "&videoId=";
	
	public static final String LOGIN_ENCRYPT_KEY = "YOUR_LOGIN_ENCRYPT_KEY";
}
