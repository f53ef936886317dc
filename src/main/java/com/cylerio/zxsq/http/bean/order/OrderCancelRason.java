package com.cylerio.zxsq.http.bean.order;

public class OrderCancelRason {
}
