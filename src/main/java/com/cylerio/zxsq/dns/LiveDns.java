/*
 * Returns fixed server bases, report endpoints, H5 links and page settings for the setting
 * DnsFactory picks when DnsConfig.ENVIRONMENT equals AppConstants.ENVIRONMENT_LIVE. Most hosts
 * here carry the live2 label. getInstance keeps one lazily built instance. Only copies obtained
 * through DnsFactory.getDns have their strings passed through DnsConfig.toServer.
 */
package com.cylerio.zxsq.dns;

/**
 * @ClassName: LiveDns
 * @Description: Live版本环境
 */
public class LiveDns implements Dns {
    /**
     * Public, non-final and null until getInstance first runs; assigning it from outside changes
     * what getInstance returns.
     */
    public static LiveDns mLiveDns;

    private LiveDns() {
    }

    /**
     * Creates the instance on the first call only, then keeps returning that same object.
     */
    public static LiveDns getInstance() {
        if (mLiveDns == null) {
            mLiveDns = new LiveDns();
        }
        return mLiveDns;
    }

    @Override
    public String getNewBaseUrl() {
        return "http://app.live2.homedecor.example";
    }

    @Override
    public String getLatestBaseUrl() {
        return "http://api.live2.homedecor.example";
    }

    @Override
    public String getCircleBaseUrl() {
        return "http://circle2.live2.homedecor.example";
    }

    /**
     * Same value as getPushUrlTwo, just as getPushUrlThree matches getPushUrlFour, so each pair
     * must be edited together.
     */
    @Override
    public String getPushUrlOne() {
        return "http://report.live2.homedecor.example/gather.do";
    }

    @Override
    public String getPushUrlTwo() {
        return "http://report.live2.homedecor.example/gather.do";
    }

    @Override
    public String getPushUrlThree() {
        return "http://report.live2.homedecor.example/gatherapp.do";
    }

    @Override
    public String getPushUrlFour() {
        return "http://report.live2.homedecor.example/gatherapp.do";
    }

    @Override
    public String getPushUrlFive() {
        return "http://report.live2.homedecor.example/inner";
    }

    /**
     * Differs from the rls tag that the develop, local and test settings return, and from the
     * online tag.
     */
    @Override
    public String getJpushTag() {
        return "live";
    }

    /**
     * Like getDecorationQa, this points at a host without the live2 label and is the same in every
     * setting.
     */
    @Override
    public String getIAmCyleRio() {
        return "http://inner.homedecor.example/myhome/my.html";
    }

    @Override
    public String getDecorationQa() {
        return "http://h5.homedecor.example/home_qa/about.html";
    }

    @Override
    public String getInviteGetCoupon() {
        return "http://market.live2.homedecor.example/spread/index.html";
    }

    /**
     * Equals getHZoneBaseUrl() followed by getHZonePage(), so the three must change together.
     */
    @Override
    public String getHZoneUrl() {
        return "http://zone.live2.homedecor.example/index.html";
    }

    @Override
    public String getHZoneBaseUrl() {
        return "http://zone.live2.homedecor.example";
    }

    @Override
    public String getHZonePage() {
        return "/index.html";
    }

    @Override
    public String getHZoneTitle() {
        return "业主圈";
    }

    /**
     * Flags come back as the text false and the icon setting as the text 1, not as booleans or
     * numbers.
     */
    @Override
    public String getHZoneTHide() {
        return "false";
    }

    @Override
    public String getHZoneBHide() {
        return "false";
    }

    @Override
    public String getHZoneIsFull() {
        return "false";
    }

    @Override
    public String getHZoneIconRight() {
        return "1";
    }

    @Override
    public String getHZoneInvitationMiddlePart() {
        return "/discussde/index/card_id/";
    }

    @Override
    public String getHZoneDiaryMiddlePart() {
        return "/diaryde/index.html";
    }

    @Override
    public String getHPhotoListMiddlePart() {
        return "/photolist/index/index.html";
    }

    @Override
    public String getHZoneEffectMiddlePart() {
        return "/picture/index/id/";
    }

    @Override
    public String holeWeb() {
        return "http://zone.live2.homedecor.example/pit.html";
    }

    @Override
    public String getHzoneRule() {
        return "http://market.live2.homedecor.example/h5share/rule-coupon.html";
    }

    @Override
    public String getMBaseUrl() {
        return "http://m.live2.homedecor.example";
    }

    @Override
    public String getInnerBaseUrl() {
        return "http://inner.live2.homedecor.example";
    }

    @Override
    public String getImageCacheBaseUrl() {
        return "http://imgcache.live2.homedecor.example";
    }


    /**
     * Uses the live label rather than live2, unlike the other environment-labelled hosts in this
     * class.
     */
    @Override
    public String getSB() {
        return "http://markets.live.homedecor.example/decoration";
    }

}
