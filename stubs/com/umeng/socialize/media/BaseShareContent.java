// Stand-in for the UMeng share SDK's share content (not served).
package com.umeng.socialize.media;

public abstract class BaseShareContent {

	public UMImage image;
	public String content;
	public String title;
	public String targetUrl;

	public void setShareImage(UMImage image) {
		this.image = image;
	}

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
