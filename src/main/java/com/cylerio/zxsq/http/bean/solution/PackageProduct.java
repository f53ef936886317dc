package com.cylerio.zxsq.http.bean.solution;

import java.io.Serializable;

public class PackageProduct implements Serializable {

    private static final long serialVersionUID = 1L;
}
