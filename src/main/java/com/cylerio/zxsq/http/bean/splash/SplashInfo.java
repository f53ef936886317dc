package com.cylerio.zxsq.http.bean.splash;

public class SplashInfo {
}
