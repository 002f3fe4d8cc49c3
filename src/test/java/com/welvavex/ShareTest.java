/*
 * Robolectric tests of the two share popups, SLLoveDetailShare and SendFlashDetailShare. Each test
 * opens a popup with a bean in its "bean" extra and taps a share row. Through share, it checks
 * that the popup finishes, shows a toast and hands an ACTION_SEND intent to the row's package. The
 * intent's image Uri shows how the bean's picture path becomes a share image, and the wx rows
 * follow the static Constants.SHARE_WX_APP_ID.
 */
package com.welvavex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.welvavex.common.base.Constants;
import com.welvavex.common.base.YananApplication;
import com.welvavex.common.data.mode.NetworkConstants;
import com.welvavex.module.sendFlash.activity.SLLoveDetailShare;
import com.welvavex.module.sendFlash.activity.SendFlashDetailShare;
import com.welvavex.module.sendFlash.bean.SendFlashDetailBean;
import com.welvavex.module.sendFlash.bean.SendFlashDetailTopPicBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * SHARE_WX_APP_ID is static, so a value set by one test would otherwise reach the next test's
     * popups.
     */
    @After
    public void clearWxAppId() {
        Constants.SHARE_WX_APP_ID = "";
    }

    /**
     * The main picture and the single top picture get the same path, so results do not depend on
     * which one the popup uses; setup() runs create, start and resume so the rows exist.
     */
    private Activity open(Class<? extends Activity> popup, String pic) {
        SendFlashDetailBean bean = new SendFlashDetailBean();
        bean.setTitle("标题");
        bean.setId("42");
        bean.setPic(pic);
        SendFlashDetailTopPicBean top = new SendFlashDetailTopPicBean();
        top.setPic(pic);
        bean.setListMainPic(Collections.singletonList(top));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), popup).putExtra("bean", bean);
        return Robolectric.buildActivity(popup, intent).setup().get();
    }

    /** Taps the button and returns what was handed to the platform's app. */
    private Intent share(Activity popup, int button) {
        popup.findViewById(button).performClick();
        assertTrue(popup.isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // postShare starts this intent only when a handler for the platform was added; otherwise
        // it reports NO_HANDLER and starts nothing.
        Intent sent = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("标题", sent.getStringExtra(Intent.EXTRA_TITLE));
        // EXTRA_TEXT is the content, a newline and the target URL, so this checks that the URL
        // ends with PRODUCT_SHARE followed by the bean's id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constants.PRODUCT_SHARE + "42"));
        return sent;
    }

    private static Uri image(Intent sent) {
        return sent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void slLoveSharesToQq() {
        Intent sent = share(open(SLLoveDetailShare.class, "a.jpg"), R.id.rl_qq_share);
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        // A path without a scheme, "a.jpg", is sent as IMG_SERVE followed by "a.jpg".
        assertEquals(NetworkConstants.IMG_SERVE + "a.jpg", image(sent).toString());
    }

    @Test
    public void sendFlashSharesToQzone() {
        Intent sent = share(open(SendFlashDetailShare.class, "a.jpg"), R.id.rl_room_share);
        assertEquals("com.qzone", sent.getPackage());
        assertEquals(NetworkConstants.IMG_SERVE + "a.jpg", image(sent).toString());
    }

    @Test
    public void fullPicIsKeptAndEmptyPicGivesTheIcon() {
        for (Class<? extends Activity> popup : new Class[]{SLLoveDetailShare.class, SendFlashDetailShare.class}) {
            assertEquals("http://x/b.jpg", image(share(open(popup, "http://x/b.jpg"), R.id.rl_qq_share)).toString());
            assertEquals("https://x/b.jpg", image(share(open(popup, "https://x/b.jpg"), R.id.rl_qq_share)).toString());
            assertEquals("android.resource://com.welvavex/" + R.mipmap.project_icon,
                    image(share(open(popup, ""), R.id.rl_room_share)).toString());
        }
    }

    @Test
    public void wxRowShowsAndSharesOnlyWithAnAppId() {
        for (Class<? extends Activity> popup : new Class[]{SLLoveDetailShare.class, SendFlashDetailShare.class}) {
            Constants.SHARE_WX_APP_ID = "";
            // With no app id the wx row stays hidden. With one, the row shows, the main background
            // becomes share_bg, rl_qq_share's top margin is 0, and both wx rows send to the same
            // package.
            assertEquals(View.GONE, open(popup, "").findViewById(R.id.ll_wx_maybey_hidden).getVisibility());

            Constants.SHARE_WX_APP_ID = "wx1";
            Activity shown = open(popup, "");
            assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_wx_maybey_hidden).getVisibility());
            assertEquals(R.drawable.share_bg, shadowOf(shown.findViewById(R.id.ll_main_bg).getBackground()).getCreatedFromResId());
            assertEquals(0, ((ViewGroup.MarginLayoutParams) shown.findViewById(R.id.rl_qq_share).getLayoutParams()).topMargin);
            assertEquals("com.tencent.mm", share(shown, R.id.rl_wx_share).getPackage());
            assertEquals("https://x/b.jpg", image(share(open(popup, "https://x/b.jpg"), R.id.rl_wx_share)).toString());
            assertEquals("com.tencent.mm", share(open(popup, ""), R.id.rl_wx_circle_share).getPackage());
        }
    }

    @Test
    public void tapOutsideCloses() {
        // Opening the popup makes it the application's last activity; a tap on the outer layout
        // ll_popweindow closes it without starting anything.
        Activity popup = open(SLLoveDetailShare.class, "");
        assertSame(popup, YananApplication.getInstance().getLastActivity());
        popup.findViewById(R.id.ll_popweindow).performClick();
        assertTrue(popup.isFinishing());
        assertNull(shadowOf(popup).getNextStartedActivity());
    }
}
