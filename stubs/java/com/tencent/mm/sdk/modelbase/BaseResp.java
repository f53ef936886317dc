// Stand-in for WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase), which no registry serves:
// WeChat's answer; errCode 0 means success.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
