/*
 * Detail of one item: its title, id, picture path and a list of main pictures. It is Serializable,
 * and so are the list's elements, so the whole bean can go into an Intent extra, as the share
 * tests pass it under "bean".
 */
package com.welvavex.module.sendFlash.bean;

import java.io.Serializable;
import java.util.List;

public class SendFlashDetailBean implements Serializable {

	private String title;
	private String id;
	private String pic;
	private List<SendFlashDetailTopPicBean> listMainPic;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public List<SendFlashDetailTopPicBean> getListMainPic() {
		return listMainPic;
	}

	public void setListMainPic(List<SendFlashDetailTopPicBean> listMainPic) {
		this.listMainPic = listMainPic;
	}
}
