// Stand-in for the UMeng share SDK's image (not served): a resource or a URL, as a Uri.
package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;

public class UMImage {

	public final Uri uri;

	public UMImage(Context context, int resId) {
		uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
	}

	public UMImage(Context context, String url) {
		uri = Uri.parse(url);
	}
}
