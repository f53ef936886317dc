package com.cylerio.zxsq.rebuild.init;

/**
 * app初始化Presenter
 */

public class AppInitPresenter {
}
