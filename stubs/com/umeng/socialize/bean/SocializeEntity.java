// Stand-in for the UMeng share SDK's SocializeEntity (not served), handed to onComplete.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
