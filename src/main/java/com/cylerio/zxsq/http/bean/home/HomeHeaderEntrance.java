package com.cylerio.zxsq.http.bean.home;

import java.io.Serializable;

/**
 * One entrance of the home page header; all its data comes from HomeBase.
 */
public class HomeHeaderEntrance extends HomeBase implements Serializable {
}
