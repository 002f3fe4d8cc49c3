// Stand-in for the UMeng share SDK's CircleShareContent (not served).
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
