/*
 * Gives HomeBase a distinct type for HomeAllInfo's zhuangxiutaocan list, adding nothing.
 */
package com.cylerio.zxsq.http.bean.home;

import java.io.Serializable;

public class HomeMiddleEntrance extends HomeBase implements Serializable {

}
