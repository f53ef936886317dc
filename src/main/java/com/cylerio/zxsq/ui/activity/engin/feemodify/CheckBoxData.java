package com.cylerio.zxsq.ui.activity.engin.feemodify;

/**
 * 记录数据及其选中状态
 */

public class CheckBoxData <T>{
    //数据
    public T t;
    //是否选中
    public boolean checked=true;
}
