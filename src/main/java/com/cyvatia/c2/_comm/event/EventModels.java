/*
 * Plain payload classes for EventBus, built by EventPoster. Each class holds one or two values set
 * in its constructor, and subscribers tell events apart by their class.
 */
package com.cyvatia.c2._comm.event;

import com.cyvatia.c2._comm.entity.bean.AreaListBean;
import com.cyvatia.c2._comm.entity.bean.TicketBean;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;

import java.util.List;

public class EventModels {

    public static class StringPairEvent {

        private String key;

        private String expected;

        public StringPairEvent(String key, String expected) {
            this.key = key;
            this.expected = expected;
        }

        /**
         * Returns true only when actual and the stored expected value are both non-null and equal;
         * key plays no part. For example, expected "a" matches "a", but a null expected matches
         * nothing.
         */
        public boolean matches(String actual) {
            if (actual == null || this.expected == null) {
                return false;
            }
            return actual.equals(this.expected);
        }
    }

    public static class FlagMessageEvent {

        boolean flag;

        /**
         * message has no getter, so only code in this package can read it.
         */
        String message;

        public FlagMessageEvent(boolean flag, String msg) {
            this.flag = flag;
            this.message = msg;
        }

        public boolean getFlag() {
            return flag;
        }

    }


    public static class FlagEvent {

        private boolean value;

        public FlagEvent(boolean value) {
            this.value = value;
        }

        public boolean getValue() {
            return value;
        }

    }

    public static class AreaEvent {

        private AreaListBean area;

        public AreaEvent(AreaListBean area) {
            this.area = area;
        }

        public AreaListBean getArea() {
            return area;
        }

    }


    public static class AnchorListEvent {

        private List<UserAnchorBean> anchors;

        public AnchorListEvent(List<UserAnchorBean> anchors) {
            this.anchors = anchors;
        }

        public List<UserAnchorBean> getAnchors() {
            return anchors;
        }

    }

    public static class TicketListEvent {

        List<TicketBean> tickets;

        public TicketListEvent(List<TicketBean> tickets) {
            this.tickets = tickets;
        }

        public List<TicketBean> getTickets() {
            return tickets;
        }

    }


}
