package com.cylerio.zxsq.http.bean.user;

public class UserInfoDetail {
}
