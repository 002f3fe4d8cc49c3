/*
 * One main picture path in a SendFlashDetailBean's list; it is Serializable so that list
 * serializes.
 */
package com.welvavex.module.sendFlash.bean;

import java.io.Serializable;

public class SendFlashDetailTopPicBean implements Serializable {

	private String pic;

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
