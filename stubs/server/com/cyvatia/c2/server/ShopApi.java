// Stand-in for the app's backend (see C2Server): goods and points goods (/aapi/commodity/*), the pay parameters of
// an order (a billing stand-in: orders stay unpaid, nothing is ever charged), points exchange, member cards,
// wallet, points records, withdrawal and orders (/aapi/user/*), communities (/aapi/society/getCommunity) and the
// points sync of syncIntegral (/erp/erp-to-app-integral).
package com.cyvatia.c2.server;

import com.cyvatia.c2.server.C2Server.Handler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.cyvatia.c2.server.C2Server.refuse;

final class ShopApi {

    /** OrderBean.payType: OrderDetailActivity shows it as it comes, so the name the pay screens give each code (Constant.PayType). */
    private static final Rec PAY_NAMES = Rec.of("1", "微信支付", "2", "支付宝", "3", "银联", "4", "余额", "5", "活动券", "6", "积分");

    private ShopApi() {
    }

    static void register(Map<String, Handler> routes, Store s) {
        routes.put("/aapi/commodity/getCommodity", r -> {
            List<Rec> list = s.filter(s.goods, g -> r.s("type").isEmpty() || g.s("type").equals(r.s("type")));
            if ("1".equals(r.s("order"))) list.sort(Comparator.comparing(ShopApi::fen));
            else if ("2".equals(r.s("order"))) list.sort(Comparator.comparing((Rec g) -> -fen(g)));
            else list.sort(Comparator.comparing((Rec g) -> -g.i("hotScore")));
            return Rec.of("num", String.valueOf(list.size()), "list", goods(s.page(list, r.pageNo())));
        });
        routes.put("/aapi/commodity/getCommodityDetail", r -> Rec.of("entity", goodsView(goodsItem(s.goods, r.s("commodityId")))));
        routes.put("/aapi/commodity/getExchange", r -> {
            List<Rec> list = new ArrayList<>(s.exchangeGoods);
            list.sort(Comparator.comparing((Rec g) -> g.i("stock") <= 0));
            return Rec.of("num", String.valueOf(list.size()), "list", goods(s.page(list, r.pageNo())));
        });
        routes.put("/aapi/commodity/getExchangeDetail", r -> Rec.of("entity", goodsView(goodsItem(s.exchangeGoods, r.s("exchangeId")))));
        routes.put("/aapi/commodity/propertyParameter", r -> {
            Rec u = r.user();
            String payType = r.s("payType");
            if (!payType.matches("[123]")) throw refuse("请选择支付方式");
            Rec to = u;
            if (!r.s("giveMobile").isEmpty()) {
                to = s.userByMobile(r.s("giveMobile"));
                if (to == null) throw refuse("受赠手机号未注册");
            }
            Rec o;
            if (!r.s("activityId").isEmpty()) {
                Rec a = s.item("3", r.s("activityId"));
                Rec e = s.enrolment(a, u);
                if (e == null || !"unpaid".equals(e.s("status"))) throw refuse("没有待支付的报名");
                o = s.find(s.orders, "orderNo", e.s("orderNo"));
                o.put("payType", payType);
            } else if ("1".equals(r.s("type"))) {
                Rec m = s.find(s.memberTypes, "code", r.s("member"));
                if (m == null || !"2".equals(m.s("type"))) throw refuse("会员类型不存在");
                o = s.addOrder(u, "1", Store.fen(m.s("price")), payType, m.s("name"), "unpaid", "member", m.s("code"), "forUserId", to.s("id"));
            } else if (!r.s("commodityId").isEmpty()) {
                Rec g = goodsItem(s.goods, r.s("commodityId"));
                o = s.addOrder(u, "2".equals(g.s("type")) ? "1" : "4", fen(g), payType, g.s("name"), "unpaid",
                        "commodityId", g.s("id"), "forUserId", to.s("id"));
            } else if ("3".equals(r.s("type"))) {
                long fen = Store.fen(r.s("price"));
                if (fen <= 0) throw refuse("请输入正确的金额");
                o = s.addOrder(u, "1", fen, payType, "钱包充值", "unpaid", "charge", true, "forUserId", to.s("id"));
            } else {
                throw refuse("订单内容有误");
            }
            return payParams(o);
        });

        routes.put("/aapi/user/exchange", r -> {
            Rec u = r.user();
            String type = r.s("type"), id = r.s("id");
            if ("2".equals(type)) {
                Rec g = goodsItem(s.exchangeGoods, id);
                if (g.i("stock") <= 0) throw refuse("已兑完");
                s.addScore(u, -g.i("price"), "积分兑换：" + g.s("name"));
                g.put("stock", g.i("stock") - 1);
                if (!g.s("volumeName").isEmpty()) grantTicket(s, u, g);
                Rec o = s.addOrder(u, "3", 0, "6", g.s("name"), "paid", "price", g.s("price"), "exchangeId", g.s("id"));
                s.message(u.s("id"), "1", "兑换成功", "您已用" + g.i("price") + "积分兑换「" + g.s("name") + "」", null, null, null);
                r.desc = "兑换成功";
                return Rec.of("recordId", o.s("orderNo"));
            }
            String style = "1".equals(type) ? "1" : "6".equals(type) ? "2" : null;
            if (style == null) throw refuse("兑换类型有误");
            Rec item = s.item(style, id);
            int price = item.i("integral");
            String k = Store.key(u.s("id"), type, id);
            if (price <= 0 || item.s("userId").equals(u.s("id"))) throw refuse("无需兑换");
            if (s.exchanged.contains(k)) throw refuse("您已兑换过");
            String name = item.containsKey("title") ? item.s("title") : item.s("name");
            s.addScore(u, -price, ("1".equals(type) ? "兑换节目：" : "兑换帖子：") + name);
            s.exchanged.add(k);
            Rec o = s.addOrder(u, "3", 0, "6", name, "paid", "price", String.valueOf(price), "productId", id);
            r.desc = "兑换成功";
            return Rec.of("recordId", o.s("orderNo"), "productId", id);
        });
        routes.put("/aapi/user/getMember", r -> memberCards(s, r.user(), !"2".equals(r.s("type")), r.s("kw"), r.pageNo()));
        routes.put("/aapi/user/activateMember", r -> {
            Rec u = r.user();
            Rec card = findCard(s, r.s("type"), r.s("number"), r.s("pwd"), r.s("member"), r.s("storeId"), r.s("posNum"), true);
            grantCard(s, u, card, r.s("storeId"));
            r.desc = "激活成功";
            return memberCards(s, u, true, "", 1);
        });
        routes.put("/aapi/user/getMyWallet", r -> wallet(s, r.user(), r.pageNo()));
        routes.put("/aapi/user/getMyAccount", r -> wallet(s, r.user(), 1));
        routes.put("/aapi/user/getMyScore", r -> {
            Rec u = r.user();
            List<Rec> list = Store.reversed(s.filter(s.scoreRecords, x -> x.s("userId").equals(u.s("id"))));
            return Rec.of("num", String.valueOf(u.i("integral")), "list", s.page(list, r.pageNo()));
        });
        routes.put("/aapi/user/withdraw", r -> {
            Rec u = r.user();
            if (r.s("name").isEmpty() || r.s("account").isEmpty()) throw refuse("请填写收款人和账号");
            long fen = Store.fen(r.s("amount"));
            if (fen <= 0) throw refuse("请输入正确的金额");
            String no = s.orderNo();
            s.addBalance(u, -fen, r.s("payType"), no, "提现申请：" + r.s("name") + " " + r.s("account"));
            r.desc = "提现申请已提交";
            return Rec.of("recordId", no);
        });
        routes.put("/aapi/user/getMyOrder", r -> {
            Rec u = r.user();
            List<Rec> list = Store.reversed(s.filter(s.orders, o -> o.s("userId").equals(u.s("id")) && "paid".equals(o.s("status")) && (r.s("type").isEmpty() || o.s("type").equals(r.s("type")))));
            List<Rec> out = new ArrayList<>();
            for (Rec o : s.page(list, r.pageNo()))
                out.add(Rec.of("id", o.s("id"), "orderNo", o.s("orderNo"), "name", o.s("name"), "price", o.s("price"), "payType", PAY_NAMES.s(o.s("payType")),
                        "addTime", o.s("addTime"), "mobile", o.s("mobile"), "status", o.s("status"), "integral", o.s("integral")));
            return Store.listOf(out);
        });
        routes.put("/aapi/society/getCommunity", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : s.communities) out.add(Rec.of("id", c.s("id"), "name", c.s("name"), "image", Store.img(c.s("image"))));
            return Store.listOf(out);
        });
        routes.put("/erp/erp-to-app-integral", r -> {
            Rec u = s.userByMobile(r.s("mobile"));
            if (u == null) throw refuse("会员不存在");
            return Rec.of("mobile", u.s("mobile"), "integral", String.valueOf(u.i("integral")));
        });
    }

    private static long fen(Rec g) {
        return Store.fen(g.s("discountPrice").isEmpty() ? g.s("price") : g.s("discountPrice"));
    }

    private static Rec goodsItem(List<Rec> list, String id) {
        for (Rec g : list) if (g.s("id").equals(id)) return g;
        throw refuse("商品不存在");
    }

    /** GoodsBean. */
    private static Rec goodsView(Rec g) {
        return Rec.of("id", g.s("id"), "type", g.s("type"), "name", g.s("name"), "content", g.s("content"), "price", g.s("price"),
                "discountPrice", g.s("discountPrice"), "image", Store.img(g.s("image")), "icon", g.s("icon"), "remark", g.s("remark"),
                "hotScore", g.s("hotScore"), "stock", g.s("stock"));
    }

    private static List<Rec> goods(List<Rec> list) {
        List<Rec> out = new ArrayList<>();
        for (Rec g : list) out.add(goodsView(g));
        return out;
    }

    private static void grantTicket(Store s, Rec u, Rec g) {
        int days = g.i("days") > 0 ? g.i("days") : 30;
        s.tickets.add(Rec.of("id", s.nextId("v"), "userId", u.s("id"), "name", g.s("volumeName"), "type", "1", "status", "1",
                "endTime", LocalDateTime.now().plusDays(days).format(Store.TIME), "remark", g.s("remark"), "detail", g.s("content"),
                "activityId", g.s("activityId"), "addTime", Store.now()));
    }

    /**
     * The card a member activation names: online (type 1) by card number and password, offline (type 2) by POS
     * receipt at a store. Registration sends a card number and password without a store.
     */
    static Rec findCard(Store s, String type, String number, String pwd, String member, String storeId, String posNum, boolean needStore) {
        if (needStore && s.find(s.stores, "code", storeId) == null) throw refuse("请选择门店");
        if ("1".equals(type)) {
            Rec c = s.find(s.memberCards, "number", number);
            if (c == null || !c.s("pwd").equals(pwd)) throw refuse("会员卡号或密码错误");
            if (!member.isEmpty() && !member.equals(c.s("member"))) throw refuse("会员卡与所选会籍不符");
            if (s.usedCards.contains("card:" + number)) throw refuse("该会员卡已被激活");
            return Rec.of("member", c.s("member"), "key", "card:" + number, "number", number);
        }
        if ("2".equals(type)) {
            Rec p = s.find(s.posReceipts, "posNum", posNum);
            if (p == null || !p.s("member").equals(member) || !p.s("storeId").equals(storeId)) throw refuse("未找到对应的消费凭证");
            if (s.usedCards.contains("pos:" + posNum)) throw refuse("该凭证已激活过会员");
            return Rec.of("member", member, "key", "pos:" + posNum, "number", posNum);
        }
        throw refuse("激活方式有误");
    }

    static void grantCard(Store s, Rec u, Rec card, String storeId) {
        Rec type = s.find(s.memberTypes, "code", card.s("member"));
        Rec store = s.find(s.stores, "code", storeId);
        int days = type != null && type.i("days") > 0 ? type.i("days") : 365;
        s.usedCards.add(card.s("key"));
        s.cards.add(Rec.of("id", s.nextId("m"), "userId", u.s("id"), "member", card.s("member"), "number", card.s("number"),
                "name", type == null ? card.s("member") : type.s("name"), "image", type == null ? "" : type.s("icon"),
                "storeName", store == null ? "" : store.s("name"), "isAuth", "1", "addTime", Store.now(),
                "endTime", LocalDateTime.now().plusDays(days).format(Store.TIME)));
        s.message(u.s("id"), "1", "会员卡已激活", "您的" + (type == null ? "会员卡" : type.s("name")) + "已激活", null, null, null);
    }

    private static Rec memberCards(Store s, Rec u, boolean valid, String kw, int pageNo) {
        String now = Store.now();
        List<Rec> list = Store.reversed(s.filter(s.cards, c -> c.s("userId").equals(u.s("id"))
                && (c.s("endTime").compareTo(now) > 0) == valid && Store.has(c.s("name"), kw)));
        List<Rec> out = new ArrayList<>();
        for (Rec c : s.page(list, pageNo))
            out.add(Rec.of("name", c.s("name"), "member", c.s("member"), "storeName", c.s("storeName"),
                    "endTime", c.s("endTime").substring(0, 10), "isAuth", c.s("isAuth"), "image", Store.img(c.s("image"))));
        return Rec.of("num", String.valueOf(list.size()), "list", out);
    }

    private static Rec wallet(Store s, Rec u, int pageNo) {
        int volumes = 0;
        for (Rec t : s.tickets) if (t.s("userId").equals(u.s("id")) && s.ticketUsable(t)) volumes++;
        List<Rec> list = Store.reversed(s.filter(s.walletRecords, w -> w.s("userId").equals(u.s("id"))));
        return Rec.of("account", Store.yuan(u.l("balance")), "integral", String.valueOf(u.i("integral")),
                "volumeNum", String.valueOf(volumes), "list", s.page(list, pageNo));
    }

    /**
     * ProductPayResult for an order: what the app hands to WeChat Pay, Alipay or UnionPay. The stand-in is the
     * billing service's counterpart only in shape; no payment ever completes, so the order stays unpaid.
     */
    static Rec payParams(Rec o) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        Rec out = Rec.of("orderNo", o.s("orderNo"));
        switch (o.s("payType")) {
            case "1":
                String prepay = "wx" + o.s("orderNo");
                out.put("wxPrams", Rec.of("appid", "wxc2standin000000", "partnerid", "1900000109", "prepayid", prepay,
                        "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                        "sign", md5("appid=wxc2standin000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase()));
                break;
            case "2":
                String biz = "{\"out_trade_no\":\"" + o.s("orderNo") + "\",\"total_amount\":\"" + o.s("price") + "\",\"subject\":\"" + o.s("name") + "\"}";
                out.put("aliString", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + ts
                        + "&biz_content=" + biz + "&sign=" + md5(biz + ts));
                break;
            default:
                out.put("ylString", o.s("orderNo").replaceAll("\\D", ""));
        }
        return out;
    }

    /** A test's own call standing for the pay service's notice that an order was paid: applies what it bought. */
    static boolean settle(Store s, String orderNo) {
        Rec o = s.find(s.orders, "orderNo", orderNo);
        if (o == null || !"unpaid".equals(o.s("status"))) return false;
        Rec u = s.users.get(o.s("userId")), to = s.users.get(o.s("forUserId"));
        if (to == null) to = u;
        o.put("status", "paid");
        if (o.containsKey("charge")) s.addBalance(to, Store.fen(o.s("price")), o.s("payType"), orderNo, "钱包充值");
        if (!o.s("member").isEmpty()) grantCard(s, to, Rec.of("member", o.s("member"), "key", "order:" + orderNo, "number", orderNo), "");
        Rec g = o.s("commodityId").isEmpty() ? null : s.find(s.goods, "id", o.s("commodityId"));
        if (g != null && "2".equals(g.s("type"))) grantTicket(s, to, g);
        for (Rec e : s.enrolments)
            if (orderNo.equals(e.s("orderNo"))) {
                e.put("status", "paid");
                Rec a = s.find(s.activities, "id", e.s("activityId"));
                s.message(u.s("id"), "4", "报名成功", "您已成功报名「" + a.s("name") + "」", null, a, "5");
            }
        return true;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
