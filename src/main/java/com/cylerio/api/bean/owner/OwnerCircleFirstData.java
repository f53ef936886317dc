package com.cylerio.api.bean.owner;

import java.util.List;

/**
 * What the owner circle loads first: its banner, navigation, selected articles and entry dialog.
 */
public class OwnerCircleFirstData {
    private CouponBean coupon;
    private List<OwnerCircleNav> nav_configure;
    private List<OwnerCircleRecommendBean> edition_selection;
    private AlertAdvertisementBean alert_Advertisement;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public List<OwnerCircleNav> getNav_configure() {
        return nav_configure;
    }

    public void setNav_configure(List<OwnerCircleNav> nav_configure) {
        this.nav_configure = nav_configure;
    }

    public List<OwnerCircleRecommendBean> getEdition_selection() {
        return edition_selection;
    }

    public void setEdition_selection(List<OwnerCircleRecommendBean> edition_selection) {
        this.edition_selection = edition_selection;
    }

    public AlertAdvertisementBean getAlert_Advertisement() {
        return alert_Advertisement;
    }

    public void setAlert_Advertisement(AlertAdvertisementBean alert_Advertisement) {
        this.alert_Advertisement = alert_Advertisement;
    }

    /**
     * The banner: type 1 red packet, 2 company list, 3 a page at advert_url.
     */
    public static class CouponBean {
        private int type;
        private String packet_pic;
        private String advert_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPacket_pic() {
            return packet_pic;
        }

        public void setPacket_pic(String packet_pic) {
            this.packet_pic = packet_pic;
        }

        public String getAdvert_url() {
            return advert_url;
        }

        public void setAdvert_url(String advert_url) {
            this.advert_url = advert_url;
        }
    }

    /**
     * The dialog shown on entry: dialog_type "1" last-browsed dialog, "2" a page with its picture.
     */
    public static class AlertAdvertisementBean {
        private String dialog_type;
        private String apply_recommend_dialog_pic;
        private String dialog_link_url;

        public String getDialog_type() {
            return dialog_type;
        }

        public void setDialog_type(String dialog_type) {
            this.dialog_type = dialog_type;
        }

        public String getApply_recommend_dialog_pic() {
            return apply_recommend_dialog_pic;
        }

        public void setApply_recommend_dialog_pic(String apply_recommend_dialog_pic) {
            this.apply_recommend_dialog_pic = apply_recommend_dialog_pic;
        }

        public String getDialog_link_url() {
            return dialog_link_url;
        }

        public void setDialog_link_url(String dialog_link_url) {
            this.dialog_link_url = dialog_link_url;
        }
    }
}
