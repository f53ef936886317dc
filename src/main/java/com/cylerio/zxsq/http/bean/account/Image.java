/*
 * Holds a single image path string through a plain getter and setter.
 */
package com.cylerio.zxsq.http.bean.account;

public class Image{
	private String Path;

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}
	
}
