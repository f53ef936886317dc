// Stand-in for WeChat SDK's ConstantsAPI (com.tencent.mm.sdk.constants), which no registry serves.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {

    int COMMAND_PAY_BY_WX = 5;
}
