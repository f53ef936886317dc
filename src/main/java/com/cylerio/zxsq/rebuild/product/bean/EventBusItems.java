package com.cylerio.zxsq.rebuild.product.bean;

import com.cylerio.zxsq.widget.MainBottomBar;

/**
 * The events posted on the default EventBus between screens.
 */
public class EventBusItems {

    /**
     * The product detail pager moved to another page.
     */
    public static class ViewPageChange {
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * The red packet state changed; screens showing it refresh.
     */
    public static class RefreshRedPacketEvent {
    }

    /**
     * The owner circle is shown or hidden, with what the publish button then offers.
     */
    public static class HzoneShow {
        private boolean show;
        private MainBottomBar.publish publish;

        public HzoneShow(boolean show, MainBottomBar.publish publish) {
            this.show = show;
            this.publish = publish;
        }

        public boolean isShow() {
            return show;
        }

        public MainBottomBar.publish getPublish() {
            return publish;
        }
    }

    /**
     * The number of unread messages changed.
     */
    public static class RefreshUnRedPoint {
        private int count;

        public RefreshUnRedPoint(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * The owner circle's first data should be loaded again.
     */
    public static class Refresh {
    }
}
