// Stand-in for Baidu's map SDK OverlayOptions, which no registry serves: what BaiduMap.addOverlay
// builds an Overlay from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
