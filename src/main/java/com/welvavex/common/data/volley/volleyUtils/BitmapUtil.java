/*
 * Turns a Bitmap into PNG bytes by compressing it into an in-memory stream; the quality of 100 is
 * ignored, as PNG is lossless.
 */
package com.welvavex.common.data.volley.volleyUtils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

	/** Encodes the bitmap as PNG bytes. */
	public static byte[] convertBitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		return stream.toByteArray();
	}
}
