/*
 * Application subclass holding process-wide state: the singleton, the login token, the device id,
 * display size, paging and message flags, a lazily built Volley queue and a stack of open
 * activities. `onCreate` sets the singleton and then runs `init`, which loads the stored token,
 * sets up the image loader, reads the device id, starts `WantuService` and initialises the IM SDK.
 * The activity stack lets `finishAllActivity` close screens from the top down.
 */
package com.welvavex.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.sdk.android.media.WantuService;
import com.alibaba.wxlib.util.SysUtil;
import com.welvavex.common.data.mode.UserPrivacyModule;
import com.welvavex.common.data.mode.intercepter.UserPrivacy;
import com.welvavex.common.data.volley.RequestQueue;
import com.welvavex.common.data.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.Stack;

public class YananApplication extends MultiDexApplication {

	/**
	 * Null until `onCreate` runs, so `getInstance()` must not be used before the application is
	 * created.
	 */
	private static YananApplication instance;

	private RequestQueue requestQueue;

	public String token = "";

	public String newDeciceId = "";

	private Stack<Activity> activityStack;
	/**
	 * Set to 1 by `BaseFragmentNoToken.checkError` when an error carries code 60000.
	 */
	public int ifPrintMessage = 0;

	public int getIfPrintMessage() {
		return ifPrintMessage;
	}

	public void setIfPrintMessage(int ifPrintMessage) {
		this.ifPrintMessage = ifPrintMessage;
	}

	/**
	 * Static, although set through instance setters, so every caller shares one value.
	 */
	public static int displayWidth = 0; // 宽度

	public static YananApplication getInstance() {
		return instance;
	}

	public int getDisplayWidth() {
		return displayWidth;
	}

	public void setDisplayWidth(int displayWidth) {
		this.displayWidth = displayWidth;
	}

	public static int displayHeight = 0; // 高度

	/**
	 * 高度
	 * 
	 * @return
	 */
	public int getDisplayHeight() {
		return displayHeight;
	}

	public void setDisplayHeight(int displayHeight) {
		this.displayHeight = displayHeight;
	}

	/**
	 * 令牌，用户登录之后就有了
	 * 
	 * @return
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * 设备号
	 * 
	 * @return
	 */
	public String getNewDeciceId() {
		return newDeciceId;
	}

	public void setNewDeciceId(String newDeciceId) {
		this.newDeciceId = newDeciceId;
	}

	public String pageNow = "";
	public String pageNumber = "";

	public String getPageNow() {
		return pageNow;
	}

	public void setPageNow(String pageNow) {
		this.pageNow = pageNow;
	}

	public String getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(String pageNumber) {
		this.pageNumber = pageNumber;
	}

	public static int messageType = -1;
	public static int ifSeeMessage = 0;

	public static int getMessageType() {
		return messageType;
	}

	public static void setMessageType(int messageType) {
		YananApplication.messageType = messageType;
	}

	public static int getIfSeeMessage() {
		return ifSeeMessage;
	}

	public static void setIfSeeMessage(int ifSeeMessage) {
		YananApplication.ifSeeMessage = ifSeeMessage;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before `init`, because `initYW` reaches the application through
		// `getInstance()`.
		instance = this;

		init();
	}

	// 这里处理最开始执行代码/////////////////////////////////////////////////////////////////////
	private void init() {

		// 这里获取本地用户的数据
		UserPrivacyModule module = new UserPrivacyModule(new Handler());
		UserPrivacy userPrivacy = module.Load();

		// Replaces the initial "" with the token restored from stored user data.
		setToken(userPrivacy.getToken());

		// 图片异步加载
		initImageLoader();
		// UM
		initUMeng();
		// 获取手机
		getSDHInfor();
		// Wantu service初始化
		initWantuService();
		// 接入IMSDK
		initYW();
	}

	private void initYW() {
		// The check is called for its side effects as well, since it always sets `SysUtil`'s
		// application and `sContext`. The SDK is initialised only outside the TCMS service process
		// and only in the main process.
		if (!mustRunFirstInsideApplicationOnCreate()) {
			if (SysUtil.isMainProcess()) {
				//初始化引擎，需要的参数请参考YWAPI类中的定义
				YWAPI.init(YananApplication.getInstance(), Constants.YW_APP_KEY);
			}
		}
	}

	private static Context sContext;
	private boolean mustRunFirstInsideApplicationOnCreate() {
		// 必须放在Application里的第一个IMBaseActivity被实例化之前运行
		// 设置全局的Application
		SysUtil.setApplication(this);
		// 很多地方SDK需要用到ApplicationContext，但是又不能直接传context，否则有内存泄露的风险。重新封装了一下
		sContext = getApplicationContext();
		// 如果是TCMSService的进程，就不继续执行了
		if (SysUtil.isTCMSServiceProcess(sContext)) {
			return true;
		}
		return false;
	}

	/**
	 * 初始化Wantu service
	 */
	public static WantuService wantuService;
	private void initWantuService() {
		// HttpDNS is enabled before the instance is obtained. Initialisation is asynchronous, so
		// the service may not be ready as soon as `onCreate` returns.
		WantuService.enableHttpDNS();
		wantuService = WantuService.getInstance();
		wantuService.asyncInit(this);
	}

	private void initUMeng() {
	}

	/**
	 * 初始化ImageLoader
	 */
	private void initImageLoader() {

		ImageLoader imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(getApplicationContext());
		imageLoader.init(configuration);

	}

	/*** 得到缓存路径 */
	public String getCachePath() {
		// Uses the external cache dir when external storage is mounted, otherwise the internal
		// one, and creates the directory if it does not exist yet.
		File file;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			file = getExternalCacheDir();
		} else {
			file = getCacheDir();
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}

	/**
	 * 请求队列返回
	 */
	public RequestQueue getRequestQueue() {
		// Built on the first call, then the same queue is returned every time.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(YananApplication.getInstance()
					.getApplicationContext());
		}

		return requestQueue;
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {

		// Only the token is cleared; other cached data is left untouched.
		setToken("");

	}

	/**
	 * 压入新活动
	 */
	public void pushOneActivity(Activity actvity) {
		if (activityStack == null) {
			activityStack = new Stack<>();
		}
		activityStack.add(actvity);
	}

	/**
	 * 获取顶层活动
	 */
	public Activity getLastActivity() {
		// `lastElement` throws `NoSuchElementException` when the stack is empty, including right
		// after it is created here.
		if (activityStack == null) {
			activityStack = new Stack<>();
		}
		return activityStack.lastElement();
	}

	/**
	 * 删除活动
	 */
	public void popOneActivity(Activity activity) {

		// A null activity or an empty stack does nothing. Otherwise the activity is finished and
		// then removed wherever it sits in the stack.
		if (activityStack != null && activityStack.size() > 0) {
			if (activity != null) {
				activity.finish();
				activityStack.remove(activity);
			}
		}

	}

	/**
	 * 删除所有的活动
	 */
	public void finishAllActivity() {
		// Each pass finishes and removes the top activity. The size check runs before
		// `getLastActivity`, so an empty stack ends the loop without an exception.
		if (activityStack != null) {
			while (activityStack.size() > 0) {
				Activity activity = getLastActivity();
				if (activity == null) {
					break;
				}
				popOneActivity(activity);
			}
		}
	}

	/**
	 * 获取唯一标识设备号
	 */
	private String getSDHInfor() {
		// Stores the telephony device id in `newDeciceId`. Any exception, such as a
		// `SecurityException` when the permission is missing, is printed and leaves the field as
		// it was. The method returns the id or null.
		String szImei = null;
		try {
			TelephonyManager TelephonyMgr = (TelephonyManager) this
					.getSystemService(TELEPHONY_SERVICE);
			szImei = TelephonyMgr.getDeviceId();

			setNewDeciceId(szImei);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return szImei;

	}
	/**
	 * Null until `init` runs `mustRunFirstInsideApplicationOnCreate`.
	 */
	public static Context getContext() {
		return sContext;
	}
}
