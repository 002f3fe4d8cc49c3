/*
 * Loads the stored user data: Load opens the app's private preferences file named PREFERENCES
 * through the application instance, which must already exist, and copies the string under TOKEN
 * into a new UserPrivacy.
 */
package com.welvavex.common.data.mode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.welvavex.common.base.YananApplication;
import com.welvavex.common.data.mode.intercepter.UserPrivacy;

/**
 * Reads the user data stored in the app's SharedPreferences.
 */
public class UserPrivacyModule {

	public static final String PREFERENCES = "user_privacy";
	public static final String TOKEN = "token";

	private Handler handler;

	public UserPrivacyModule(Handler handler) {
		this.handler = handler;
	}

	public UserPrivacy Load() {
		SharedPreferences preferences = YananApplication.getInstance()
				.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		UserPrivacy userPrivacy = new UserPrivacy();
		// With nothing stored under TOKEN, the token is the empty default.
		userPrivacy.setToken(preferences.getString(TOKEN, ""));
		return userPrivacy;
	}
}
