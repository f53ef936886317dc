/*
 * Returns fixed server bases, report endpoints, H5 links and page settings whose hosts carry the
 * test label. DnsFactory selects it when DnsConfig.ENVIRONMENT equals
 * AppConstants.ENVIRONMENT_TEST. getInstance keeps one lazily built instance. Strings reach
 * callers through DnsConfig.toServer only when the instance comes from DnsFactory.getDns, not from
 * getInstance directly.
 */
package com.cylerio.zxsq.dns;

/**
 * @ClassName: TestDns
 * @Description: Test版本环境
 */
public class TestDns implements Dns {
    /**
     * Public, non-final and null until getInstance first runs; assigning it from outside changes
     * what getInstance returns.
     */
    public static TestDns mTestDns;

    private TestDns() {
    }

    /**
     * Creates the instance on the first call only; later calls get the same object.
     */
    public static TestDns getInstance() {
        if (mTestDns == null) {
            mTestDns = new TestDns();
        }
        return mTestDns;
    }

    @Override
    public String getNewBaseUrl() {
        return "http://www2.test.homedecor.example";
    }

    @Override
    public String getLatestBaseUrl() {
        return "http://api.test.homedecor.example";
    }

    @Override
    public String getCircleBaseUrl() {
        return "http://circle2.test.homedecor.example";
    }

    /**
     * Same value as getPushUrlTwo, just as getPushUrlThree matches getPushUrlFour, so keep each
     * pair in step.
     */
    @Override
    public String getPushUrlOne() {
        return "http://report.test.homedecor.example/gather.do";
    }

    @Override
    public String getPushUrlTwo() {
        return "http://report.test.homedecor.example/gather.do";
    }

    @Override
    public String getPushUrlThree() {
        return "http://report.test.homedecor.example/gatherapp.do";
    }

    @Override
    public String getPushUrlFour() {
        return "http://report.test.homedecor.example/gatherapp.do";
    }

    @Override
    public String getPushUrlFive() {
        return "http://report.test.homedecor.example/inner";
    }

    /**
     * Shares the rls tag with the develop and local settings, while live and online return their
     * own.
     */
    @Override
    public String getJpushTag() {
        return "rls";
    }

    /**
     * Like getDecorationQa, this points at a host without the test label and is the same in every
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
        return "http://market.test.homedecor.example/spread/index.html";
    }

    /**
     * Equals getHZoneBaseUrl() followed by getHZonePage(), so the three must change together.
     */
    @Override
    public String getHZoneUrl() {
        return "http://zone.test.homedecor.example/index.html";
    }

    @Override
    public String getHZoneBaseUrl() {
        return "http://zone.test.homedecor.example";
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
     * This part and getHZoneInvitationMiddlePart end in a slash, leaving room for a trailing
     * segment, while the diary and photo-list parts end in .html.
     */
    @Override
    public String getHZoneEffectMiddlePart() {
        return "/picture/index/id/";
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
    public String holeWeb() {
        return "http://zone.test.homedecor.example/pit.html";
    }

    @Override
    public String getHzoneRule() {
        return "http://market.test.homedecor.example/h5share/rule-coupon.html";
    }

    @Override
    public String getMBaseUrl() {
        return "http://m.test.homedecor.example";
    }

    /**
     * These bases have no trailing slash, so any path joined to them needs its own leading slash.
     */
    @Override
    public String getInnerBaseUrl() {
        return "http://inner.test.homedecor.example";
    }

    @Override
    public String getImageCacheBaseUrl() {
        return "http://imgcache.test.homedecor.example";
    }

    @Override
    public String getSB() {
        return "http://markets.test.homedecor.example/decoration";
    }

}
