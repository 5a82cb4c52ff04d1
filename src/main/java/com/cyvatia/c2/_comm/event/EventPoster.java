/*
 * Static helpers that wrap a value in its matching EventModels class and post it on the default
 * EventBus. None of them copy their arguments, so subscribers get the same list or bean objects
 * the caller passed.
 */
package com.cyvatia.c2._comm.event;

import com.cyvatia.c2._comm.entity.bean.AreaListBean;
import com.cyvatia.c2._comm.entity.bean.TicketBean;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {

    /**
     * ChooseBabyActivity calls this with its live selection list when the user taps finish.
     */
    public static void postAnchorList(List<UserAnchorBean> anchors) {
        EventBus.getDefault().post(new EventModels.AnchorListEvent(anchors));
    }

    public static void postStringPair(String key, String expected) {
        EventBus.getDefault().post(new EventModels.StringPairEvent(key, expected));
    }

    public static void postArea(AreaListBean area) {
        EventBus.getDefault().post(new EventModels.AreaEvent(area));
    }

    public static void postFlagMessage(boolean flag,String msg) {
        EventBus.getDefault().post(new EventModels.FlagMessageEvent(flag,msg));
    }

    public static void postTickets(List<TicketBean> tickets) {
        EventBus.getDefault().post(new EventModels.TicketListEvent(tickets));
    }

    public static void postFlag(boolean flag) {
        EventBus.getDefault().post(new EventModels.FlagEvent(flag));
    }

}
