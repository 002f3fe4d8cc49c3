// Stand-in for the UMeng share SDK's platform handler (not served): adding one lets postShare
// share to its platform.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public class UMSsoHandler {

	private static final Set<SHARE_MEDIA> added = EnumSet.noneOf(SHARE_MEDIA.class);

	protected SHARE_MEDIA platform;

	protected UMSsoHandler(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public void addToSocialSDK() {
		synchronized (added) {
			added.add(platform);
		}
	}

	public static boolean isAdded(SHARE_MEDIA platform) {
		synchronized (added) {
			return added.contains(platform);
		}
	}
}
