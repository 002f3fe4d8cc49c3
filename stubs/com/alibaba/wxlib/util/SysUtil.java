// Stand-in for the Alibaba IM SDK's SysUtil (not served): tells the processes apart by the
// current process's name.
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

public class SysUtil {

	private static Application application;

	public static void setApplication(Application app) {
		application = app;
	}

	/** The app's main process is named after its package. */
	public static boolean isMainProcess() {
		return application.getPackageName().equals(Application.getProcessName());
	}

	/** The IM SDK's own service runs in the process "<package>:TcmsService". */
	public static boolean isTCMSServiceProcess(Context context) {
		return (context.getPackageName() + ":TcmsService").equals(Application.getProcessName());
	}
}
