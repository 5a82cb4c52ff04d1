// Stand-in for the app's backend (see C2Server): /aapi/client/* (start, dictionary, upload, SMS code, location,
// update, member types), the account calls of /aapi/user/* and the area / banner / information / user lists of
// /aapi/unify/*.
package com.cyvatia.c2.server;

import com.cyvatia.c2.server.C2Server.Handler;
import com.cyvatia.c2.server.C2Server.Req;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.cyvatia.c2.server.C2Server.refuse;

final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(Map<String, Handler> routes, Store s) {
        routes.put("/aapi/client/start", r -> {
            String device = r.s("uuidString").isEmpty() ? r.s("imei") : r.s("uuidString");
            Rec c = device.isEmpty() ? null : s.clients.get(device);
            if (c == null) {
                c = Rec.of("clientId", s.nextId("c"), "firstStart", Store.now());
                if (!device.isEmpty()) s.clients.put(device, c);
            }
            for (String k : new String[]{"imei", "channel", "version", "macString", "imsi", "brand", "model", "size", "resolution", "net", "sysVersion"})
                c.put(k, r.s(k));
            c.put("lastStart", Store.now());
            return Rec.of("clientId", c.s("clientId"));
        });
        routes.put("/aapi/client/getDic", r -> Store.listOf(areaList(s.areas)));
        routes.put("/aapi/client/upload", r -> {
            byte[] data = r.files.get("image");
            if (data == null || data.length == 0) throw refuse("请选择要上传的文件");
            String uuid = r.s("fileUuid").isEmpty() ? UUID.randomUUID().toString().replace("-", "") : r.s("fileUuid");
            String name = r.fileNames.get("image");
            String ext = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
            List<String> files = s.uploads.computeIfAbsent(uuid, k -> new ArrayList<>());
            String path = "/uploadFiles/" + uuid + "_" + (files.size() + 1) + ext.replaceAll("[^.a-z0-9]", "");
            files.add(path);
            s.fileData.put(path, data);
            return path;
        });
        routes.put("/aapi/client/getCode", r -> {
            String mobile = r.mobile("mobile");
            if (!mobile.matches("1\\d{10}")) throw refuse("请输入有效的手机号码");
            boolean registered = s.userByMobile(mobile) != null;
            if ("1".equals(r.s("type")) && registered) throw refuse("该手机号已注册");
            if ("2".equals(r.s("type")) && !registered) throw refuse("该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.codes.put(mobile, Rec.of("code", code, "type", r.s("type"), "time", Store.now()));
            System.out.println("[C2Server] SMS to " + mobile + ": 验证码 " + code);
            r.desc = "验证码已发送";
            return Rec.of();
        });
        routes.put("/aapi/client/getLocation", r -> {
            double lat, lng;
            try {
                lat = Double.parseDouble(r.s("latitude"));
                lng = Double.parseDouble(r.s("longitude"));
            } catch (NumberFormatException e) {
                throw refuse("无法定位");
            }
            Rec best = null;
            double bestD = Double.MAX_VALUE;
            for (Rec a : s.areas) {
                if (!"3".equals(a.s("type")) || a.s("lat").isEmpty()) continue;
                double d = Math.pow(Double.parseDouble(a.s("lat")) - lat, 2) + Math.pow(Double.parseDouble(a.s("lng")) - lng, 2);
                if (d < bestD) {
                    bestD = d;
                    best = a;
                }
            }
            if (best == null) throw refuse("无法定位");
            Rec city = s.area(best.s("parentId")), province = s.area(city.s("parentId"));
            return Rec.of("province", province.s("name"), "provinceCode", province.s("code"), "city", city.s("name"),
                    "cityCode", city.s("code"), "district", best.s("name"), "districtCode", best.s("code"));
        });
        routes.put("/aapi/client/vUpdate", r -> {
            int version;
            try {
                version = Integer.parseInt(r.s("version"));
            } catch (NumberFormatException e) {
                version = 0;
            }
            if (s.update.i("versionCode") <= version) throw new C2Server.ApiError("201", "已是最新版本");
            return new Rec(s.update).with("versionCode", s.update.i("versionCode"));
        });
        routes.put("/aapi/client/memberType", r -> Store.listOf(s.filter(s.memberTypes, m -> r.s("type").isEmpty() || m.s("type").equals(r.s("type")))));

        routes.put("/aapi/user/register", r -> {
            String mobile = r.mobile("mobile");
            if (!mobile.matches("1\\d{10}")) throw refuse("请输入有效的手机号码");
            if (s.userByMobile(mobile) != null) throw refuse("该手机号已注册");
            checkCode(s, mobile, "1", r.s("code"));
            if (r.s("password").isEmpty()) throw refuse("请设置密码");
            Rec card = r.s("number").isEmpty() && r.s("posNum").isEmpty() ? null : ShopApi.findCard(s, r.s("type").isEmpty() ? "1" : r.s("type"),
                    r.s("number"), r.s("pwd"), r.s("member"), r.s("storeId"), r.s("posNum"), false);
            String id = s.nextId("u");
            Rec u = Rec.of("id", id, "mobile", mobile, "password", r.s("password").toLowerCase(), "registerTime", Store.now(),
                    "integral", 0, "balance", 0L, "imPwd", UUID.randomUUID().toString().substring(0, 8));
            String nick = r.s("nickName").isEmpty() ? r.s("name") : r.s("nickName");
            u.put("nickName", nick.isEmpty() ? "用户" + mobile.substring(7) : nick);
            for (String k : new String[]{"fatherName", "motherName", "email", "districtCode", "address"}) u.put(k, r.s(k));
            u.put("headImage", s.picture(r.s("fileUuid")));
            s.users.put(id, u);
            if (!r.s("name").isEmpty() || !r.s("nickName").isEmpty())
                s.babies.add(Rec.of("id", s.nextId("b"), "userId", id, "name", r.s("name"), "nickName", r.s("nickName"),
                        "sex", r.s("sex"), "birthday", r.s("birthday"), "headImage", u.s("headImage"), "isDefault", "1"));
            if (card != null) ShopApi.grantCard(s, u, card, r.s("storeId"));
            if (s.rules.i("registerIntegral") > 0) s.addScore(u, s.rules.i("registerIntegral"), "注册奖励");
            s.message(id, "1", "欢迎加入", "注册成功，送您" + s.rules.i("registerIntegral") + "积分。", null, null, null);
            r.desc = "注册成功";
            return login(s, u);
        });
        routes.put("/aapi/user/login", r -> {
            Rec u = s.userByMobile(r.mobile("mobile"));
            if (u == null || u.s("password").isEmpty() || !u.s("password").equalsIgnoreCase(r.s("password")))
                throw refuse("账号或密码错误");
            r.desc = "登录成功";
            return login(s, u);
        });
        routes.put("/aapi/user/forgetPwd", r -> {
            String mobile = r.mobile("mobile");
            Rec u = s.userByMobile(mobile);
            if (u == null) throw refuse("该手机号未注册");
            checkCode(s, mobile, "2", r.s("code"));
            if (r.s("password").isEmpty()) throw refuse("请设置新密码");
            u.put("password", r.s("password").toLowerCase());
            logout(s, u);
            r.desc = "密码已重置";
            return Rec.of();
        });
        routes.put("/aapi/user/updatePwd", r -> {
            Rec u = r.user();
            if (!u.s("password").equalsIgnoreCase(r.s("oldPwd"))) throw refuse("原密码错误");
            if (r.s("password").isEmpty()) throw refuse("请设置新密码");
            u.put("password", r.s("password").toLowerCase());
            r.desc = "密码修改成功";
            return Rec.of("tokenId", r.token);
        });
        routes.put("/aapi/user/getUser", r -> {
            Rec viewer = r.viewer();
            Rec u = !r.s("mobile").isEmpty() ? s.userByMobile(r.s("mobile"))
                    : !r.s("userId").isEmpty() ? s.user(r.s("userId")) : r.user();
            if (u == null) throw refuse("用户不存在");
            Rec info = s.infoView(u);
            if (viewer == null || !viewer.s("id").equals(u.s("id"))) {
                String m = u.s("mobile");
                info.with("mobile", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m, "address", "", "email", "");
            }
            return Rec.of("user", info);
        });
        routes.put("/aapi/user/getUserInfo", r -> Rec.of("user", s.infoView(r.user())));
        routes.put("/aapi/user/updateUser", r -> {
            Rec u = r.user();
            for (String k : new String[]{"fatherName", "motherName", "email", "address", "nickName"}) if (!r.s(k).isEmpty()) u.put(k, r.s(k));
            if (!r.s("districtCode").isEmpty()) {
                if (s.area(r.s("districtCode")) == null) throw refuse("地区不存在");
                u.put("districtCode", r.s("districtCode"));
            }
            if (!r.s("headImage").isEmpty()) u.put("headImage", s.picture(r.s("headImage")));
            r.desc = "资料已保存";
            return loginView(s, u, r.token);
        });
        routes.put("/aapi/user/addBaby", r -> {
            Rec u = r.user();
            if (r.s("name").isEmpty() && r.s("nickName").isEmpty()) throw refuse("请填写宝宝姓名");
            boolean first = s.filter(s.babies, b -> b.s("userId").equals(u.s("id"))).isEmpty();
            Rec b = Rec.of("id", s.nextId("b"), "userId", u.s("id"), "name", r.s("name"), "nickName", r.s("nickName"),
                    "sex", r.s("sex"), "birthday", r.s("birthday"), "headImage", s.picture(r.s("headImage")), "isDefault", first ? "1" : "0");
            s.babies.add(b);
            r.desc = "添加成功";
            return Rec.of("userId", u.s("id"));
        });
        routes.put("/aapi/user/updateBaby", r -> {
            Rec u = r.user();
            Rec b = s.find(s.babies, "id", r.s("id"));
            if (b == null || !b.s("userId").equals(u.s("id"))) throw refuse("宝宝信息不存在");
            for (String k : new String[]{"name", "nickName", "sex", "birthday"}) if (!r.s(k).isEmpty()) b.put(k, r.s(k));
            if (!r.s("headImage").isEmpty()) b.put("headImage", s.picture(r.s("headImage")));
            if ("1".equals(r.s("isDefault")))
                for (Rec o : s.babies) if (o.s("userId").equals(u.s("id"))) o.put("isDefault", o == b ? "1" : "0");
            r.desc = "保存成功";
            return Rec.of("userId", u.s("id"));
        });
        routes.put("/aapi/user/getBaby", r -> {
            Rec u = r.user();
            List<Rec> out = new ArrayList<>();
            for (Rec b : s.babies) if (b.s("userId").equals(u.s("id"))) out.add(s.babyView(b));
            out.sort(Comparator.comparing((Rec b) -> !"1".equals(b.s("isDefault"))));
            return Store.listOf(out);
        });
        routes.put("/aapi/user/follow", r -> {
            Rec u = r.user();
            Rec target = s.user(r.s("followUserId"));
            if (target == u) throw refuse("不能关注自己");
            String k = u.s("id") + ">" + target.s("id");
            if (s.follows.remove(k)) {
                r.desc = "已取消关注";
                return Rec.of("recordId", "0");
            }
            s.follows.add(k);
            s.message(target.s("id"), "1", "新粉丝", u.s("nickName") + " 关注了你", u, null, null);
            r.desc = "关注成功";
            return Rec.of("recordId", "1");
        });
        routes.put("/aapi/user/getFans", r -> {
            Rec viewer = r.viewer();
            String uid = r.s("userId").isEmpty() ? r.user().s("id") : s.user(r.s("userId")).s("id");
            boolean fans = !"2".equals(r.s("type"));
            List<Rec> out = new ArrayList<>();
            for (String f : s.follows) {
                String[] ab = f.split(">");
                if (fans ? ab[1].equals(uid) : ab[0].equals(uid)) out.add(s.users.get(fans ? ab[0] : ab[1]));
            }
            List<Rec> views = new ArrayList<>();
            for (Rec u : s.page(out, r.pageNo())) views.add(s.anchorView(u, viewer));
            return Store.listOf(views);
        });
        routes.put("/aapi/user/feedback", r -> {
            Rec u = r.user();
            if (r.s("content").isEmpty()) throw refuse("请填写反馈内容");
            s.feedback.add(Rec.of("id", s.nextId("f"), "userId", u.s("id"), "content", r.s("content"),
                    "images", s.pictures(r.s("images")), "addTime", Store.now()));
            r.desc = "感谢您的反馈";
            return Rec.of();
        });

        routes.put("/aapi/unify/getArea", r -> {
            List<Rec> list;
            if (!r.s("cityCode").isEmpty()) list = stores(s.filter(s.stores, st -> st.s("cityCode").equals(r.s("cityCode"))));
            else if (!r.s("provinceCode").isEmpty()) list = s.filter(s.areas, a -> a.s("parentId").equals(r.s("provinceCode")));
            else if ("1".equals(r.s("type"))) list = s.filter(s.areas, a -> "1".equals(a.s("type")));
            else if ("2".equals(r.s("type"))) list = s.filter(s.areas, a -> "2".equals(a.s("type")));
            else if ("3".equals(r.s("type"))) list = stores(s.stores);
            else list = s.areas;
            return Store.listOf(areaList(list));
        });
        routes.put("/aapi/unify/getBanner", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec b : s.banners) if (b.s("type").equals(r.s("type"))) {
                Rec v = new Rec(b);
                v.putIfAbsent("targetUrl", "");
                v.putIfAbsent("targetId", "");
                out.add(v);
            }
            return Store.listOf(out);
        });
        routes.put("/aapi/unify/getInformation", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec i : s.information) out.add(Rec.of("type", i.s("type"), "title", i.s("title"), "url", "/page/info/" + i.s("type")));
            return Store.listOf(out);
        });
        routes.put("/aapi/unify/getUser", r -> {
            Rec viewer = r.viewer();
            List<Rec> found = new ArrayList<>();
            for (Rec u : s.users.values())
                if (!u.s("role").isEmpty() && (r.s("role").isEmpty() || u.s("role").equals(r.s("role")))
                        && (Store.has(u.s("nickName"), r.s("kw")) || Store.has(u.s("name"), r.s("kw")))) found.add(u);
            found.sort(Comparator.comparing((Rec u) -> -s.fans(u.s("id"))));
            List<Rec> out = new ArrayList<>();
            for (Rec u : s.page(found, r.pageNo())) out.add(s.anchorView(u, viewer));
            return Store.listOf(out);
        });
        routes.put("/aapi/unify/getUserDetail", r -> {
            Rec u = s.user(r.s("userId"));
            return Rec.of("user", s.anchorView(u, r.viewer()), "postsScore", u.s("postsScore").isEmpty() ? "0" : u.s("postsScore"));
        });
    }

    private static List<Rec> areaList(List<Rec> list) {
        List<Rec> out = new ArrayList<>();
        for (Rec a : list) out.add(Rec.of("id", a.s("code"), "code", a.s("code"), "name", a.s("name"), "parentId", a.s("parentId"), "type", a.s("type")));
        return out;
    }

    private static List<Rec> stores(List<Rec> list) {
        List<Rec> out = new ArrayList<>();
        for (Rec st : list) out.add(Rec.of("code", st.s("code"), "name", st.s("name"), "parentId", st.s("cityCode"), "type", "4"));
        return out;
    }

    /** The code getCode sent to this mobile for this purpose, within 10 minutes; used once. */
    private static void checkCode(Store s, String mobile, String type, String code) {
        Rec c = s.codes.get(mobile);
        if (c == null || !c.s("type").equals(type) || !c.s("code").equals(code)) throw refuse("验证码错误");
        if (LocalDateTime.parse(c.s("time"), Store.TIME).plusMinutes(10).isBefore(LocalDateTime.now())) throw refuse("验证码已过期");
        s.codes.remove(mobile);
    }

    /** A new session: the user's earlier tokens now answer "402". */
    private static Rec login(Store s, Rec u) {
        logout(s, u);
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.s("id"));
        u.put("lastLogin", Store.now());
        return loginView(s, u, token);
    }

    private static void logout(Store s, Rec u) {
        s.tokens.entrySet().removeIf(e -> {
            if (!e.getValue().equals(u.s("id"))) return false;
            s.retiredTokens.add(e.getKey());
            return true;
        });
    }

    /** LoginResult. */
    private static Rec loginView(Store s, Rec u, String token) {
        Rec district = s.area(u.s("districtCode")), city = district == null ? null : s.area(district.s("parentId"));
        return Rec.of("tokenId", token, "userId", u.s("id"), "cityCode", city == null ? "" : city.s("code"),
                "cityName", city == null ? "" : city.s("name"), "pushId", u.s("id"), "imPwd", u.s("imPwd"),
                "headImage", Store.img(s.picture(u.s("headImage"))));
    }
}
