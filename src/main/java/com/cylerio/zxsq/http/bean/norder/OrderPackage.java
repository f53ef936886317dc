package com.cylerio.zxsq.http.bean.norder;

import java.io.Serializable;

public class OrderPackage implements Serializable {

    private static final long serialVersionUID = 1L;
}
