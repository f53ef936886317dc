package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;

/**
 * Case module of the foreman details: one of the foreman's sites, with the keys of ShowCase
 * (cover_img, housing_name), shown by ForemanLiveAdapter.
 */
public class NewShowCase extends ShowCase implements Serializable {
}
