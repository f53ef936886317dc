package com.cylerio.zxsq.http.bean.sign;

public class uploadSign {
}
