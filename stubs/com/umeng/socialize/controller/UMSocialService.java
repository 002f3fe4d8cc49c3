// Stand-in for the UMeng share SDK's controller (not served): hands the content to the platform's
// app as an ACTION_SEND intent when a handler for that platform was added.
package com.umeng.socialize.controller;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMSocialService {

	public static final int NO_HANDLER = 40000;

	private BaseShareContent media;

	public void setShareMedia(BaseShareContent media) {
		this.media = media;
	}

	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		if (!UMSsoHandler.isAdded(platform)) {
			listener.onComplete(platform, NO_HANDLER, new SocializeEntity());
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.packageName).setType("image/*")
				.putExtra(Intent.EXTRA_TITLE, media.title)
				.putExtra(Intent.EXTRA_TEXT, media.content + "\n" + media.targetUrl)
				.putExtra(Intent.EXTRA_STREAM, media.image.uri);
		context.startActivity(intent);
		listener.onComplete(platform, 200, new SocializeEntity());
	}
}
