/*
 * Robolectric tests of the fragment base BaseFragmentNoToken, run through Screen, which records
 * its hooks in calls and uses the title bar as its layout. Before each test, Screen is added to a
 * BaseActivity and the transaction is run at once, so its view exists and initView and initData
 * have run. The tests cover view creation, the title bar, fragment replacement, the error dialog,
 * ResultHandler's dispatch, both bitmap caches and the receiver registered while the fragment
 * lives.
 */
package com.welvavex.common.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvavex.R;
import com.welvavex.common.data.volley.NetworkError;
import com.welvavex.common.data.volley.ServerError;
import com.welvavex.common.data.volley.TimeoutError;
import com.welvavex.common.data.volley.VolleyError;
import com.welvavex.common.widgets.dialog.ToastDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentNoTokenTest {

    /** A screen of the app: the title bar as its layout. */
    public static class Screen extends BaseFragmentNoToken {
        /**
         * The first two entries are initView then initData from the initial creation, so checks
         * look at index 2.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.title_bar;
        }

        @Override
        protected void initView(View rootView) {
            calls.add("initView");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected void rightClick() {
            calls.add("rightClick");
        }

        @Override
        protected void successHandle(Object o, int netNum) throws Exception {
            calls.add(o + "@" + netNum);
            // The thrown exception checks that ResultHandler does not let an exception from
            // successHandle escape the looper.
            throw new Exception("swallowed");
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<BaseActivity> host;
    private Screen screen;

    @Before
    public void show() {
        host = Robolectric.buildActivity(BaseActivity.class).setup();
        screen = new Screen();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commit();
        // commit only schedules the transaction; without this, the view would not exist when a
        // test starts.
        host.get().getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void inflatesOnceAndInitialisesInOrder() {
        assertEquals(List.of("initView", "initData"), screen.calls);
        // The view is the layout's root rl_title; a second onCreateView returns that same view
        // instead of inflating again, yet runs initView once more.
        View view = screen.getView().findViewById(R.id.rl_title);
        assertSame(view, screen.onCreateView(host.get().getLayoutInflater(), null, null));
        assertEquals("initView", screen.calls.get(2));
        Intent intent = new Intent("x");
        // startActivity goes through the host activity.
        screen.startActivity(intent);
        assertSame(intent, shadowOf(host.get()).getNextStartedActivity());
    }

    @Test
    public void titleBar() {
        // An empty right text hides the right view, but a click on it still reaches rightClick.
        screen.setTitleNames("返回", "标题", "");
        View view = screen.getView();
        TextView left = view.findViewById(R.id.tv_title_left);
        assertEquals("标题", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_title_right).getVisibility());
        view.findViewById(R.id.tv_title_right).performClick();
        assertEquals("rightClick", screen.calls.get(2));

        // A zero left image id gives the default back_button drawable and an empty title hides the
        // title; the left view then finishes the host.
        screen.setTitleImg(0, "", 0);
        assertEquals(R.drawable.back_button, shadowOf(left.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(View.GONE, view.findViewById(R.id.tv_title).getVisibility());
        left.performClick();
        assertTrue(host.get().isFinishing());
    }

    @Test
    public void replaceFragmentPutsItIntoTheContainer() {
        Screen second = new Screen();
        screen.replaceFragment(R.id.rl_title, second);
        // replaceFragment only commits, so the transaction is run before the second fragment's
        // parent is checked.
        host.get().getSupportFragmentManager().executePendingTransactions();
        assertSame(screen.getView().findViewById(R.id.rl_title), second.getView().getParent());
    }

    @Test
    public void errorsShowTheNetworkMessage() {
        // Each of the three error types shows a ToastDialog at the bottom with the same network
        // message, which closes after one second of main-looper time.
        for (VolleyError error : new VolleyError[]{new TimeoutError(), new ServerError(), new NetworkError()}) {
            screen.checkError(error);
            ToastDialog dialog = (ToastDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
            TextView text = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("网络连接不可用", text.getText().toString());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse(dialog.isShowing());
        }
        // An error with code 60000 instead sets the application's ifPrintMessage to 1; makeText
        // shows a plain Toast.
        screen.checkError(new VolleyError(60000));
        assertEquals(1, YananApplication.getInstance().getIfPrintMessage());
        screen.makeText("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultHandlerDispatches() {
        // A SUCCESS message's object goes to successHandle with the handler's number, giving
        // "ok@7"; a FAIELD message's error goes to checkError, which shows the dialog.
        BaseFragmentNoToken.ResultHandler handler = screen.new ResultHandler(7);
        handler.sendMessage(Message.obtain(handler, BaseFragmentNoToken.SUCCESS, "ok"));
        handler.sendMessage(Message.obtain(handler, BaseFragmentNoToken.FAIELD, new TimeoutError()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok@7", screen.calls.get(2));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ToastDialog);
    }

    @Test
    public void bitmapCaches() throws Exception {
        BaseFragmentNoToken.DiskBitmapCache disk = screen.new DiskBitmapCache(folder.getRoot());
        // The disk cache writes one file per URL into its folder and reads back a bitmap of the
        // same 3 by 2 size; an unknown URL gives null.
        disk.putBitmap("http://x/a.png", Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        assertEquals(1, folder.getRoot().list().length);
        Bitmap read = disk.getBitmap("http://x/a.png");
        assertEquals(3, read.getWidth());
        assertEquals(2, read.getHeight());
        assertNull(disk.getBitmap("http://x/none.png"));

        // Sized 2, the memory cache holds two entries here, so putting a third evicts the first,
        // "a".
        BaseFragmentNoToken.BitmapCache memory = screen.new BitmapCache(2);
        Bitmap a = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        memory.putBitmap("a", a);
        memory.putBitmap("b", a);
        memory.putBitmap("c", a);
        assertNull(memory.getBitmap("a"));
        assertSame(a, memory.getBitmap("c"));
    }

    @Test
    public void homeKeyReceiverLivesWithTheFragment() {
        // The fragment registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS; a "recentapps"
        // broadcast must be handled without failing, and destroying the host unregisters it.
        Intent recent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(recent));
        RuntimeEnvironment.getApplication().sendBroadcast(recent);
        shadowOf(Looper.getMainLooper()).idle();
        host.destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(recent));
    }
}
