package com.cylerio.zxsq.dns;

/**
 * @ClassName: Dns
 * @Description: 一套环境的服务地址 (DnsFactory picks one by DnsConfig.ENVIRONMENT)
 */
public interface Dns {

    String getNewBaseUrl();

    String getLatestBaseUrl();

    String getCircleBaseUrl();

    String getPushUrlOne();

    String getPushUrlTwo();

    String getPushUrlThree();

    String getPushUrlFour();

    String getPushUrlFive();

    String getJpushTag();

    String getIAmCyleRio();

    String getDecorationQa();

    String getInviteGetCoupon();

    String getHZoneUrl();

    String getHZoneBaseUrl();

    String getHZonePage();

    String getHZoneTitle();

    String getHZoneTHide();

    String getHZoneBHide();

    String getHZoneIsFull();

    String getHZoneIconRight();

    String getHZoneInvitationMiddlePart();

    String getHZoneDiaryMiddlePart();

    String getHPhotoListMiddlePart();

    String getHZoneEffectMiddlePart();

    String holeWeb();

    String getHzoneRule();

    String getMBaseUrl();

    String getInnerBaseUrl();

    String getImageCacheBaseUrl();

    String getSB();
}
