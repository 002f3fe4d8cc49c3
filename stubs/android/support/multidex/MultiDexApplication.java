// Stand-in for the multidex library's MultiDexApplication: on SDK 21 and later an app needs no
// install step, so this is a plain Application.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
