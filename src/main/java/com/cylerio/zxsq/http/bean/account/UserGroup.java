/*
 * Specialises the generic Group for User elements, adding only a fixed serialVersionUID.
 */
package com.cylerio.zxsq.http.bean.account;

import com.cylerio.zxsq.http.bean.base.Group;

/**
 * 用户分组类
 */
public class UserGroup extends Group<User>{
    private static final long serialVersionUID = 1L;
}
