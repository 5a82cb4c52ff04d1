// Stand-in for the app's backend (see C2Server): activities (/aapi/activity/*) from the catalogue by city, date
// and filters, the month calendar, sign-up and enrolment with seats, waiting list, tickets, points or balance,
// evaluations, store check-in; and the user's activities and tickets (/aapi/user/getMyActivity, getVolume).
package com.cyvatia.c2.server;

import com.cyvatia.c2.server.C2Server.Handler;
import com.cyvatia.c2.server.C2Server.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static com.cyvatia.c2.server.C2Server.refuse;

final class ActivityApi {

    private ActivityApi() {
    }

    static void register(Map<String, Handler> routes, Store s) {
        routes.put("/aapi/activity/getActivity", r -> list(s, r));
        routes.put("/aapi/activity/getActivityDetail", r -> Rec.of("activity", s.activityView(s.item("3", r.s("id")), r.viewer())));
        routes.put("/aapi/activity/getCalendar", r -> {
            YearMonth month;
            try {
                month = YearMonth.parse(r.s("time").substring(0, 7));
            } catch (RuntimeException e) {
                month = YearMonth.now();
            }
            LocalDate first = month.atDay(1), last = month.atEndOfMonth();
            LocalDate from = first.minusDays(first.getDayOfWeek().getValue() % 7);
            LocalDate to = last.plusDays(6 - last.getDayOfWeek().getValue() % 7);
            List<Rec> out = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                String day = d.toString();
                int n = s.filter(s.activities, a -> a.s("dateStr").equals(day) && (r.s("cityCode").isEmpty() || a.s("cityCode").equals(r.s("cityCode")))).size();
                out.add(Rec.of("time", day, "num", n, "festival", s.festivals.s(day.substring(5))));
            }
            return Store.listOf(out);
        });
        routes.put("/aapi/activity/getEvaluate", r -> {
            Rec a = s.item("3", r.s("id"));
            Rec viewer = r.viewer();
            List<Rec> given = s.filter(s.evaluations, e -> e.s("activityId").equals(a.s("id")));
            boolean mine = viewer != null && !s.filter(given, e -> e.s("userId").equals(viewer.s("id"))).isEmpty();
            List<Rec> out = new ArrayList<>();
            for (Rec label : s.evaluateLabels) {
                double sum = 0;
                int n = 0;
                for (Rec e : given) if (e.s("labelId").equals(label.s("id"))) {
                    sum += e.i("score");
                    n++;
                }
                out.add(Rec.of("id", label.s("id"), "name", label.s("name"), "score", n == 0 ? "0" : String.format("%.1f", sum / n)));
            }
            return Rec.of("isEval", mine ? "1" : "0", "list", out);
        });
        routes.put("/aapi/activity/evaluate", r -> {
            Rec u = r.user();
            Rec a = s.item("3", r.s("id"));
            Rec e = s.enrolment(a, u);
            if (e == null || !"paid".equals(e.s("status"))) throw refuse("报名参加后才能评价");
            if (a.s("activityStartTime").compareTo(Store.now()) > 0) throw refuse("活动开始后才能评价");
            if (!s.filter(s.evaluations, x -> x.s("activityId").equals(a.s("id")) && x.s("userId").equals(u.s("id"))).isEmpty())
                throw refuse("您已评价过该活动");
            List<Rec> scores = new ArrayList<>();
            try {
                for (JsonElement el : JsonParser.parseString(r.s("labelJson")).getAsJsonArray()) {
                    String id = el.getAsJsonObject().get("id").getAsString();
                    int score = (int) Math.round(Double.parseDouble(el.getAsJsonObject().get("score").getAsString()));
                    if (s.find(s.evaluateLabels, "id", id) == null || score < 1 || score > 5) throw refuse("评价内容有误");
                    scores.add(Rec.of("activityId", a.s("id"), "userId", u.s("id"), "labelId", id, "score", score, "addTime", Store.now()));
                }
            } catch (RuntimeException ex) {
                if (ex instanceof C2Server.ApiError) throw ex;
                throw refuse("评价内容有误");
            }
            if (scores.size() != s.evaluateLabels.size()) throw refuse("请为每一项做出评价");
            s.evaluations.addAll(scores);
            if (s.rules.i("evaluateIntegral") > 0) s.addScore(u, s.rules.i("evaluateIntegral"), "活动评价奖励：" + a.s("name"));
            r.desc = "评价成功";
            return Rec.of("productId", a.s("id"));
        });
        routes.put("/aapi/activity/signUp", r -> {
            Rec u = r.user();
            Rec a = s.item("3", r.s("activityId"));
            int people = people(a, r.s("userNum"));
            checkWindow(a);
            Rec e = s.enrolment(a, u);
            if (e != null && "paid".equals(e.s("status"))) throw refuse("您已报名该活动");
            if (e != null && "wait".equals(e.s("status"))) throw refuse("您已在候补名单中");
            return Rec.of("totalPrice", Store.yuan(Store.fen(a.s("price")) * people), "totalScore", String.valueOf(a.i("score") * people),
                    "totalUser", people);
        });
        routes.put("/aapi/activity/enroll", r -> {
            Rec u = r.user();
            Rec a = s.item("3", r.s("activityId"));
            int people = people(a, r.s("userNum"));
            checkWindow(a);
            Rec e = s.enrolment(a, u);
            if (e != null && "paid".equals(e.s("status"))) throw refuse("您已报名该活动");
            if (e != null && "wait".equals(e.s("status"))) throw refuse("您已在候补名单中");
            if (e != null) cancel(s, u, a, e);
            String payType = r.s("payType");
            boolean full = s.seatsTaken(a) + people > a.i("personNum");
            Rec enrol = Rec.of("id", s.nextId("e"), "userId", u.s("id"), "activityId", a.s("id"), "people", people,
                    "payType", payType, "remark", r.s("content"), "addTime", Store.now());
            if ("0".equals(payType)) {
                if (!full) throw refuse("还有名额，请直接报名");
                s.enrolments.add(enrol.with("status", "wait"));
                r.desc = "已加入候补";
                return Rec.of();
            }
            if (full) throw refuse("名额不足，可申请候补");
            if (!a.s("payType").contains(payType) || payType.isEmpty()) throw refuse("该活动不支持此支付方式");
            long fen = Store.fen(a.s("price")) * people;
            int score = a.i("score") * people;
            Rec payResult = Rec.of();
            if ("4".equals(payType)) {
                Rec o = s.addOrder(u, "2", fen, payType, a.s("name"), "paid", "activityId", a.s("id"));
                s.addBalance(u, -fen, payType, o.s("orderNo"), "活动报名：" + a.s("name"));
                enrol.with("status", "paid", "orderNo", o.s("orderNo"));
            } else if ("5".equals(payType)) {
                List<Rec> chosen = new ArrayList<>();
                for (String id : r.s("volumeId").split(",")) {
                    Rec t = s.find(s.tickets, "id", id.trim());
                    if (t == null || !t.s("userId").equals(u.s("id")) || !s.ticketUsable(t)
                            || !(t.s("activityId").isEmpty() || t.s("activityId").equals(a.s("id"))) || chosen.contains(t))
                        throw refuse("活动券不可用");
                    chosen.add(t);
                }
                if (chosen.size() != people) throw refuse("请选择" + people + "张活动券");
                List<String> ids = new ArrayList<>();
                for (Rec t : chosen) {
                    t.with("status", "2", "usedFor", a.s("id"));
                    ids.add(t.s("id"));
                }
                Rec o = s.addOrder(u, "2", 0, payType, a.s("name"), "paid", "activityId", a.s("id"));
                enrol.with("status", "paid", "orderNo", o.s("orderNo"), "ticketIds", ids);
            } else if ("6".equals(payType)) {
                s.addScore(u, -score, "活动报名：" + a.s("name"));
                Rec o = s.addOrder(u, "2", 0, payType, a.s("name"), "paid", "activityId", a.s("id"), "integral", score);
                enrol.with("status", "paid", "orderNo", o.s("orderNo"));
            } else if (fen == 0) {
                Rec o = s.addOrder(u, "2", 0, payType, a.s("name"), "paid", "activityId", a.s("id"));
                enrol.with("status", "paid", "orderNo", o.s("orderNo"));
            } else {
                Rec o = s.addOrder(u, "2", fen, payType, a.s("name"), "unpaid", "activityId", a.s("id"));
                enrol.with("status", "unpaid", "orderNo", o.s("orderNo"));
                payResult = ShopApi.payParams(o);
            }
            s.enrolments.add(enrol);
            if ("paid".equals(enrol.s("status"))) {
                s.message(u.s("id"), "4", "报名成功", "您已成功报名「" + a.s("name") + "」，活动时间 " + a.s("dateStr") + " " + a.s("startTime"), null, a, "5");
                r.desc = "报名成功";
            } else {
                r.desc = "请在" + a.i("payTime") + "分钟内完成支付";
            }
            return payResult;
        });
        routes.put("/aapi/activity/cancelEnroll", r -> {
            Rec u = r.user();
            Rec a = s.item("3", r.s("activityId"));
            Rec e = s.enrolment(a, u);
            if (e == null) throw refuse("您未报名该活动");
            if (a.s("activityStartTime").compareTo(Store.now()) <= 0) throw refuse("活动已开始，无法取消");
            cancel(s, u, a, e);
            r.desc = "wait".equals(e.s("status")) ? "已取消候补" : "已取消报名";
            return Rec.of("productId", a.s("id"));
        });
        routes.put("/aapi/activity/userCheck_in", r -> {
            Rec u = r.user();
            Rec st = s.find(s.stores, "code", r.s("store_id"));
            if (st == null) throw refuse("门店不存在");
            String k = u.s("id") + "|" + LocalDate.now();
            if (!s.checkIns.add(k)) throw new C2Server.ApiError("4033", "今天已经签到过了");
            if (s.rules.i("checkInIntegral") > 0) s.addScore(u, s.rules.i("checkInIntegral"), "门店签到：" + st.s("name"));
            r.desc = "签到成功";
            return Rec.of("recordId", k);
        });
        routes.put("/aapi/activity/getMarketingPicture", r -> {
            long day = ChronoUnit.DAYS.between(s.started, LocalDate.now());
            List<Rec> out = new ArrayList<>();
            for (Rec m : s.marketingPictures)
                if (m.i("startDay") <= day && day <= m.i("endDay")) out.add(Rec.of("id", m.s("id"), "image", m.s("image"), "url", m.s("url")));
            return Store.listOf(out);
        });

        routes.put("/aapi/user/getMyActivity", r -> {
            Rec u = r.user();
            boolean history = "2".equals(r.s("type"));
            String now = Store.now();
            List<Rec> mine = new ArrayList<>();
            for (Rec e : s.enrolments) {
                Rec a = s.find(s.activities, "id", e.s("activityId"));
                if (e.s("userId").equals(u.s("id")) && a != null && (a.s("activityEndTime").compareTo(now) <= 0) == history) mine.add(a);
            }
            mine.sort(Comparator.comparing((Rec a) -> a.s("activityStartTime")));
            if (history) java.util.Collections.reverse(mine);
            List<Rec> out = new ArrayList<>();
            for (Rec a : s.page(mine, r.pageNo())) out.add(s.activityView(a, u));
            return Store.listOf(out);
        });
        routes.put("/aapi/user/getVolume", r -> {
            Rec u = r.user();
            boolean usable = !"2".equals(r.s("type"));
            List<Rec> list = s.filter(s.tickets, t -> t.s("userId").equals(u.s("id")) && s.ticketUsable(t) == usable
                    && (r.s("activityId").isEmpty() || t.s("activityId").isEmpty() || t.s("activityId").equals(r.s("activityId"))));
            List<Rec> out = new ArrayList<>();
            for (Rec t : s.page(Store.reversed(list), r.pageNo())) {
                String status = "2".equals(t.s("status")) ? "2" : s.ticketUsable(t) ? "1" : "3";
                out.add(Rec.of("id", t.s("id"), "name", t.s("name"), "volumeName", t.s("name"), "endTime", t.s("endTime").substring(0, 10),
                        "remark", t.s("remark"), "status", status, "type", t.s("type"), "detail", t.s("detail")));
            }
            return Rec.of("num", String.valueOf(list.size()), "list", out);
        });
    }

    private static Object list(Store s, Req r) {
        Rec viewer = r.viewer();
        String now = Store.now(), type = r.s("type");
        String soon = LocalDate.now().plusDays(7) + " 23:59:59";
        List<String> ages = r.s("ageType").isEmpty() ? null : Arrays.asList(r.s("ageType").split(","));
        boolean onlyCollect = yes(r.s("isCollect")) || "10".equals(type), onlySignUp = yes(r.s("isSignUp"));
        if (onlyCollect && viewer == null) r.user();
        List<Rec> found = s.filter(s.activities, a -> {
            boolean ended = a.s("activityEndTime").compareTo(now) <= 0;
            boolean open = a.s("signUpStartTime").compareTo(now) <= 0 && a.s("signUpEndTime").compareTo(now) > 0;
            if (!r.s("cityCode").isEmpty() && !a.s("cityCode").equals(r.s("cityCode"))) return false;
            if (!r.s("provinceCode").isEmpty() && !a.s("provinceCode").equals(r.s("provinceCode"))) return false;
            if (!r.s("storeId").isEmpty() && !a.s("storeId").equals(r.s("storeId"))) return false;
            if (!r.s("dateStr").isEmpty() && !a.s("dateStr").equals(r.s("dateStr"))) return false;
            if (!r.s("startTime").isEmpty() && a.s("dateStr").compareTo(r.s("startTime")) < 0) return false;
            if (!r.s("endTime").isEmpty() && a.s("dateStr").compareTo(r.s("endTime")) > 0) return false;
            if (ages != null && !ages.contains(a.s("ageType"))) return false;
            if (onlyCollect && !s.collects.contains(Store.key(viewer.s("id"), "3", a.s("id")))) return false;
            if (onlySignUp && !open) return false;
            switch (type) {
                case "1":
                    return !ended;
                case "2":
                    return !ended && (open || a.s("activityStartTime").compareTo(now) <= 0);
                case "3":
                    return !ended && a.s("activityStartTime").compareTo(soon) <= 0;
                case "4":
                    return ended;
                default:
                    return true;
            }
        });
        Map<Rec, Integer> heat = new IdentityHashMap<>();
        for (Rec a : found) heat.put(a, a.i("hot") + s.seatsTaken(a) + s.count(s.collects, "3", a.s("id")));
        found.sort(Comparator.comparing((Rec a) -> a.s("activityStartTime")));
        if ("4".equals(type)) java.util.Collections.reverse(found);
        if ("1".equals(type) || "1".equals(r.s("sortType"))) found.sort(Comparator.comparing((Rec a) -> -heat.get(a)));
        if ("-1".equals(r.s("sortType"))) found.sort(Comparator.comparing(heat::get));
        int snap = s.rules.i("snapSize") > 0 ? s.rules.i("snapSize") : 4;
        List<Rec> page = "1".equals(r.s("pageType")) ? found.subList(0, Math.min(snap, found.size())) : s.page(found, r.pageNo());
        List<Rec> out = new ArrayList<>();
        for (Rec a : page) out.add(s.activityView(a, viewer));
        return Store.listOf(out);
    }

    private static boolean yes(String v) {
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    /** The caller plus the friends signed up for (userNum), within what the activity allows. */
    private static int people(Rec a, String userNum) {
        int extra;
        try {
            extra = userNum.isEmpty() ? 0 : Integer.parseInt(userNum);
        } catch (NumberFormatException e) {
            throw refuse("请输入正确的人数");
        }
        int max = "1".equals(a.s("isReplace")) ? a.i("replaceNum") : 0;
        if (extra < 0 || extra > max) throw refuse(max == 0 ? "该活动不支持代报名" : "最多代报名" + max + "位");
        return 1 + extra;
    }

    private static void checkWindow(Rec a) {
        String now = Store.now();
        if (a.s("signUpStartTime").compareTo(now) > 0) throw refuse("报名尚未开始");
        if (a.s("signUpEndTime").compareTo(now) <= 0) throw refuse("报名已结束");
    }

    /** Withdraws an enrolment and gives back what it took: balance, points, tickets; an unpaid order is closed. */
    private static void cancel(Store s, Rec u, Rec a, Rec e) {
        Rec o = s.find(s.orders, "orderNo", e.s("orderNo"));
        if ("paid".equals(e.s("status"))) {
            if ("4".equals(e.s("payType")) && o != null) s.addBalance(u, Store.fen(o.s("price")), "4", o.s("orderNo"), "取消报名退款：" + a.s("name"));
            if ("6".equals(e.s("payType")) && o != null) s.addScore(u, o.i("integral"), "取消报名退还：" + a.s("name"));
            if (e.get("ticketIds") instanceof List) for (Object id : (List<?>) e.get("ticketIds")) {
                Rec t = s.find(s.tickets, "id", String.valueOf(id));
                if (t != null) t.with("status", "1", "usedFor", "");
            }
            if (o != null) o.put("status", "refunded");
            s.message(u.s("id"), "4", "取消报名", "您已取消「" + a.s("name") + "」的报名", null, a, "5");
        } else if (o != null) {
            o.put("status", "closed");
        }
        s.enrolments.remove(e);
    }
}
