/*
 * Holds the user's token, read and written through its getter and setter.
 */
package com.welvavex.common.data.mode.intercepter;

/**
 * The stored user data.
 */
public class UserPrivacy {

	private String token = "";

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
