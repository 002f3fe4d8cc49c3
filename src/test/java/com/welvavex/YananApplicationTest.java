/*
 * Robolectric tests of YananApplication. They check what onCreate loads and initialises, and what
 * it skips in the ":TcmsService" process or without the phone permission. They also check that
 * getRequestQueue returns one queue that reaches a local HTTP server, where the cache path points,
 * and that pushed activities can be finished together. Robolectric has already run onCreate once
 * for each test, so tests change stored data first and call it again by hand.
 */
package com.welvavex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.alibaba.mobileim.YWAPI;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;
import com.welvavex.common.base.Constants;
import com.welvavex.common.base.YananApplication;
import com.welvavex.common.data.mode.UserPrivacyModule;
import com.welvavex.common.data.volley.RequestQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class YananApplicationTest {

    private final YananApplication app = (YananApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startLoadsStoredDataAndInitialisesTheSdks() {
        assertSame(app, YananApplication.getInstance());
        // Nothing is stored yet, so the token is the empty default; the later onCreate picks up
        // the written token and device id.
        assertEquals("", app.getToken());
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(Constants.YW_APP_KEY, YWAPI.getAppKey());

        app.getSharedPreferences(UserPrivacyModule.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(UserPrivacyModule.TOKEN, "t1").commit();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("imei1");
        app.onCreate();
        assertEquals("t1", app.getToken());
        assertEquals("imei1", app.getNewDeciceId());

        // clearCache drops the token the application holds.
        app.clearCache();
        assertEquals("", app.getToken());
    }

    @Test
    public void startWithoutPhonePermissionOrInImServiceProcess() {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setDeviceId("imei2");
        // Without the phone permission the earlier id "old" stays. YWAPI keeps its key in a static
        // field set by the earlier start, so it is reset first, and in the ":TcmsService" process
        // onCreate leaves it null.
        telephony.setReadPhoneStatePermission(false);
        app.setNewDeciceId("old");
        YWAPI.init(null, null);
        ShadowApplication.setProcessName(app.getPackageName() + ":TcmsService");
        app.onCreate();
        assertEquals("old", app.getNewDeciceId());
        assertNull(YWAPI.getAppKey());
    }

    @Test
    public void requestQueueIsOneAndCarriesRequests() throws Exception {
        // Port 0 lets the system pick a free port, and the handler answers "pong" to every path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "pong".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            RequestQueue queue = app.getRequestQueue();
            assertSame(queue, app.getRequestQueue());
            AtomicReference<String> answer = new AtomicReference<>();
            // Errors are stored as their text, so a failure shows up in the final assert instead
            // of a null.
            queue.add(new StringRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/ping",
                    answer::set, error -> answer.set(error.toString())));
            // Volley posts the response to the main looper, which Robolectric runs only when
            // idled. The loop idles it and sleeps 10 ms, up to 500 times (about five seconds),
            // until an answer arrives.
            for (int i = 0; i < 500 && answer.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("pong", answer.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void cachePathFollowsExternalStorage() {
        // With external storage mounted the path is the external cache dir; once removed, it falls
        // back to the internal cache dir, which exists as a directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(app.getExternalCacheDir().getAbsolutePath(), app.getCachePath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(app.getCacheDir().getAbsolutePath(), app.getCachePath());
        assertTrue(new File(app.getCachePath()).isDirectory());
    }

    @Test
    public void finishAllActivityFinishesEveryPushedScreen() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        // The last pushed screen is the last activity, and finishAllActivity finishes each pushed
        // one.
        app.pushOneActivity(first);
        app.pushOneActivity(second);
        assertSame(second, app.getLastActivity());
        app.finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
