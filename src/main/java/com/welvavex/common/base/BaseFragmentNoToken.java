/*
 * Base for fragments that inflates a layout once and reuses it, then fills it through subclass
 * hooks: `onCreateView` inflates and calls `initView`, and `onActivityCreated` later calls
 * `initData`. Network results reach the subclass through `ResultHandler`, which passes messages
 * tagged `SUCCESS` or `FAIELD` to `successHandle` or `faieldHandle`; the default failure path
 * shows a short bottom message or sets an application flag. It also builds a shared title bar and
 * offers memory and disk bitmap caches for `ImageLoader`. A receiver is registered with the host
 * activity in `onCreate` and unregistered in `onDestroy`, so the two must stay paired.
 */
package com.welvavex.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavex.R;
import com.welvavex.common.data.volley.Cache;
import com.welvavex.common.data.volley.NetworkError;
import com.welvavex.common.data.volley.ServerError;
import com.welvavex.common.data.volley.TimeoutError;
import com.welvavex.common.data.volley.VolleyError;
import com.welvavex.common.data.volley.toolbox.DiskBasedCache;
import com.welvavex.common.data.volley.toolbox.ImageLoader;
import com.welvavex.common.data.volley.volleyUtils.BitmapUtil;
import com.welvavex.common.widgets.dialog.ToastDialog;

import java.io.File;

public abstract class BaseFragmentNoToken extends Fragment {

    protected View rootView;

    /**
     * Values of `msg.what` that `ResultHandler` acts on; messages with any other value are
     * ignored.
     */
    public static final int SUCCESS = 1;
    public static final int FAIELD = 2;
    protected View titleParent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the host activity, so `getActivity()` must be non-null here and in
        // `onDestroy`, where the same activity unregisters it.
        getActivity().registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `rootView` survives the view being destroyed, so the layout is inflated only on the
        // first call and reused afterwards.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // A reused view can still be attached to its previous container, and returning a view that
        // already has a parent makes the framework throw `IllegalStateException`.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every `onCreateView`, including when the view is reused, so `initView` should
        // tolerate being called again on the same views.
        initView(rootView);
        // Set here, so `replaceFragment` called before the view is created would hit a null
        // manager.
        fragmentManager = getFragmentManager();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host activity finishes `onCreate`, with the views from `initView` already
        // bound.
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    private FragmentManager fragmentManager;

    public void replaceFragment(int layoutID, Fragment fragment) {
        fragmentManager.beginTransaction().replace(layoutID, fragment).commit();
    }


    /**
     * A null error is ignored. `TimeoutError`, `ServerError` and `NetworkError` show the same
     * message. Only after those type checks fail is code 60000 tested, which sets the
     * application's `ifPrintMessage` to 1. Any other error is dropped silently.
     */
    public void checkError(VolleyError err) {
        if (err != null) {
            if (err instanceof TimeoutError) {
                showText("网络连接不可用");
            } else if (err instanceof ServerError) {
                showText("网络连接不可用");
            } else if (err instanceof NetworkError) {
                showText("网络连接不可用");
            } else if (err.getCode() == 60000) {
                YananApplication.getInstance().setIfPrintMessage(1);
            }
        }
    }

    public void  makeText(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Shows a dialog at the bottom and dismisses it 1000 ms later. `new Handler()` binds to the
     * calling thread's looper, so call this from the UI thread. A failed dismiss, for example
     * after the window is gone, is caught and printed.
     */
    public void showText(String message){
        final ToastDialog toastDialog = new ToastDialog(getActivity(), message);
        toastDialog.getWindow().setGravity(Gravity.BOTTOM);
        toastDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    toastDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }
    /**
     * Delegates to the host activity, so results of the launched activity go to the activity
     * rather than this fragment.
     */
    @Override
    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    /**
     * No-op by default; subclasses override it. `ResultHandler` catches and prints anything it
     * throws.
     */
    protected void successHandle(Object o, int netNum) throws Exception {

    }

    /**
     * Casts `msg.obj`, so a failure message must carry a `VolleyError` or null; any other object
     * throws `ClassCastException`.
     */
    protected void faieldHandle(Object o, int netNum) {
        checkError((VolleyError)o);
    }

    /**
     * Does nothing if the layout has no `rl_title`. The left view finishes the host activity, the
     * right view calls `rightClick`, and null or empty text hides the matching view.
     */
    protected void setTitleNames(String left, String titleName, String rightName) {
        titleParent = rootView.findViewById(R.id.rl_title);
        if (titleParent != null) {
            TextView leftNames = (TextView) titleParent.findViewById(R.id.tv_title_left);
            leftNames.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            setTitles(left, leftNames);
            TextView titleNames = (TextView) titleParent.findViewById(R.id.tv_title);
            setTitles(titleName, titleNames);
            TextView rightNames = (TextView) titleParent.findViewById(R.id.tv_title_right);
            rightNames.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightClick();
                }
            });
            setTitles(rightName, rightNames);
        }
    }

    /**
     * Same wiring as `setTitleNames`, but both sides show drawables. A `left` of 0 uses
     * `back_button`; a `rightID` of 0 leaves the right view as the layout defines it, although its
     * click listener is still set.
     */
    protected void setTitleImg(int left, String titleName, int rightID) {
        titleParent = rootView.findViewById(R.id.rl_title);
        if (titleParent != null) {
            TextView leftNames = (TextView) titleParent.findViewById(R.id.tv_title_left);
            leftNames.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            setLeftImg(left, leftNames);
            TextView titleNames = (TextView) titleParent.findViewById(R.id.tv_title);
            setTitles(titleName, titleNames);
            TextView rightImg = (TextView) titleParent.findViewById(R.id.tv_title_right);
            rightImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightClick();
                }
            });
            setRightImg(rightID, rightImg);
        }
    }

    protected void rightClick() {

    }

    private void setLeftImg(int left, TextView textView) {
        // 0 means no icon was given, so the default back icon is used.
        left = left == 0 ? R.drawable.back_button : left;
        if (textView != null) {
            Drawable img = getResources().getDrawable(left);
            // `setCompoundDrawables` draws using the drawable's own bounds, so without this the
            // icon has zero size and is not shown.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            textView.setCompoundDrawables(img, null, null, null);
            textView.setVisibility(View.VISIBLE);
        }
    }

    private void setRightImg(int rightID, TextView textView) {
        if (textView != null && rightID != 0) {
            Drawable img = getResources().getDrawable(rightID);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            textView.setCompoundDrawables(null, null, img, null);
            textView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Null and "" are treated alike: the view is hidden with `GONE`, so it takes no space.
     */
    private void setTitles(String title, TextView titleNames) {
        if (title != null && !title.isEmpty()) {
            titleNames.setText(title);
            titleNames.setVisibility(View.VISIBLE);
        } else {
            titleNames.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static inner class, so it holds this fragment. `netNum` identifies which request a
     * message belongs to, letting one `successHandle` serve several requests.
     */
    public class ResultHandler extends Handler {
        private int netNum = -1;

        public ResultHandler(int netNum) {
            this.netNum = netNum;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    try {
                        successHandle(msg.obj, netNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case FAIELD:
                    faieldHandle(msg.obj, netNum);
                    break;
            }
        }
    }

    /**
     * Only valid once `onCreateView` has set `rootView`; before that it throws
     * `NullPointerException`.
     */
    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Disk cache that stores each bitmap as encoded bytes keyed by URL. A miss returns null, and
     * so does data that `BitmapFactory` cannot decode.
     */
    public class DiskBitmapCache extends DiskBasedCache implements ImageLoader.ImageCache {

        public DiskBitmapCache(File rootDirectory, int maxCacheSizeInBytes) {
            super(rootDirectory, maxCacheSizeInBytes);
        }

        public DiskBitmapCache(File rootDirectory) {
            super(rootDirectory);
        }

        @Override
        public Bitmap getBitmap(String url) {
            Cache.Entry requestedItem = get(url);

            if (requestedItem == null) {
                return null;
            }
            return BitmapFactory.decodeByteArray(requestedItem.data, 0,
                    requestedItem.data.length);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            Cache.Entry entry = new Cache.Entry();
            entry.data = BitmapUtil.convertBitmapToBytes(bitmap);
            this.put(url, entry);
        }

    }

    /**
     * In-memory LRU keyed by URL. `sizeOf` is not overridden, so `maxSize` counts entries: `new
     * BitmapCache(20)` keeps 20 bitmaps whatever their byte size.
     */
    public class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        public BitmapCache(int maxSize) {
            super(maxSize);
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `onCreate`; skipping it leaks the receiver on the
        // activity.
        getActivity().unregisterReceiver(mHomeKeyEventReceiver);
    }

    /**
     * Listens for system-dialog close broadcasts. A reason of "homekey" ends the whole process
     * with `System.exit(0)`.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {

        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//home key
        String SYSTEM_HOME_KEY_LONG = "recentapps";//long home key

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {

                String reason = intent.getStringExtra(SYSTEM_REASON);

                // `TextUtils.equals` accepts null, so a broadcast with no reason extra matches
                // neither branch.
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //表示按了home键,程序到了后台
                    System.exit(0);
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //表示长按home键,显示最近使用的程序列表
                }

            }

        }

    };

}
