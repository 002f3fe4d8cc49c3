/*
 * Volley's disk cache under the project's Cache type, so it can go into the project's
 * RequestQueue; both constructors pass straight to Volley's.
 */
package com.welvavex.common.data.volley.toolbox;

import com.welvavex.common.data.volley.Cache;

import java.io.File;

/**
 * The project's name for Volley's disk cache.
 */
public class DiskBasedCache extends com.android.volley.toolbox.DiskBasedCache implements Cache {

	public DiskBasedCache(File rootDirectory, int maxCacheSizeInBytes) {
		super(rootDirectory, maxCacheSizeInBytes);
	}

	public DiskBasedCache(File rootDirectory) {
		super(rootDirectory);
	}
}
