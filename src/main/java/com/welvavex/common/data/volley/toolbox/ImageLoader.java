package com.welvavex.common.data.volley.toolbox;

import com.welvavex.common.data.volley.RequestQueue;

/**
 * The project's name for Volley's image loader; ImageLoader.ImageCache is Volley's.
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

	public ImageLoader(RequestQueue queue, ImageCache imageCache) {
		super(queue, imageCache);
	}
}
