package com.cylerio.zxsq.http.bean.wallet.bank;

public class WithDrawals {
}
