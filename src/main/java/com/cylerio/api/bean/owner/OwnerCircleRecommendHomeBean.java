package com.cylerio.api.bean.owner;

/**
 * One recommended item of the owner circle home list.
 */
public class OwnerCircleRecommendHomeBean {
}
