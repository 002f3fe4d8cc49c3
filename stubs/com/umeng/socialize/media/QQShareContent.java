// Stand-in for the UMeng share SDK's QQShareContent (not served).
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
