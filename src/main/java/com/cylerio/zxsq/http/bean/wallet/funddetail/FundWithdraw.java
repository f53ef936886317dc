package com.cylerio.zxsq.http.bean.wallet.funddetail;

public class FundWithdraw {
}
