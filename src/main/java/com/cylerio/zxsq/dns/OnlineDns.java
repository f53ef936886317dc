/*
 * Returns fixed server bases, report endpoints, H5 links and page settings whose hosts carry no
 * environment label. DnsFactory selects it when DnsConfig.ENVIRONMENT equals
 * AppConstants.ENVIRONMENT_ONLINE. getInstance keeps one lazily built instance. Only copies from
 * DnsFactory.getDns have their strings passed through DnsConfig.toServer.
 */
package com.cylerio.zxsq.dns;

/**
 * @ClassName: OnlineDns
 * @Description: Online版本环境
 */
public class OnlineDns implements Dns {
    /**
     * Public, non-final and null until getInstance first runs; an outside assignment replaces what
     * getInstance returns.
     */
    public static OnlineDns mOnlineDns;

    private OnlineDns() {
    }

    /**
     * Creates the instance on the first call only, then returns that same object.
     */
    public static OnlineDns getInstance() {
        if (mOnlineDns == null) {
            mOnlineDns = new OnlineDns();
        }
        return mOnlineDns;
    }

    @Override
    public String getNewBaseUrl() {
        return "http://app.homedecor.example";
    }

    @Override
    public String getLatestBaseUrl() {
        return "http://api.homedecor.example";
    }

    @Override
    public String getCircleBaseUrl() {
        return "http://circle2.homedecor.example";
    }

    /**
     * Same value as getPushUrlTwo, just as getPushUrlThree matches getPushUrlFour, so edit each
     * pair together.
     */
    @Override
    public String getPushUrlOne() {
        return "http://report.homedecor.example/gather.do";
    }

    @Override
    public String getPushUrlTwo() {
        return "http://report.homedecor.example/gather.do";
    }

    @Override
    public String getPushUrlThree() {
        return "http://report.homedecor.example/gatherapp.do";
    }

    @Override
    public String getPushUrlFour() {
        return "http://report.homedecor.example/gatherapp.do";
    }

    @Override
    public String getPushUrlFive() {
        return "http://report.homedecor.example/inner";
    }

    /**
     * The only setting returning this tag; develop, local and test share rls, and live has its
     * own.
     */
    @Override
    public String getJpushTag() {
        return "online";
    }

    /**
     * Only in this setting does this sit on the same host as getInnerBaseUrl; in the others it
     * keeps this unlabelled host.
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
        return "http://market.homedecor.example/spread/index.html";
    }

    /**
     * Equals getHZoneBaseUrl() followed by getHZonePage(), so the three must change together.
     */
    @Override
    public String getHZoneUrl() {
        return "http://zone.homedecor.example/index.html";
    }

    @Override
    public String getHZoneBaseUrl() {
        return "http://zone.homedecor.example";
    }

    @Override
    public String getHZonePage() {
        return "/index.html";
    }

    @Override
    public String getHZoneTitle() {
        return "业主圈";
    }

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

    /**
     * Ends in a slash, like getHZoneEffectMiddlePart, while the diary and photo-list parts are
     * full paths ending in .html.
     */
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
        return "http://zone.homedecor.example/pit.html";
    }

    @Override
    public String getHzoneRule() {
        return "http://market.homedecor.example/h5share/rule-coupon.html";
    }

    @Override
    public String getMBaseUrl() {
        return "http://m.homedecor.example";
    }

    @Override
    public String getInnerBaseUrl() {
        return "http://inner.homedecor.example";
    }

    @Override
    public String getImageCacheBaseUrl() {
        return "http://imgcache.homedecor.example";
    }

    /**
     * Like the other bases here, it has no environment label.
     */
    @Override
    public String getSB() {
        return "http://markets.homedecor.example/decoration";
    }

}
