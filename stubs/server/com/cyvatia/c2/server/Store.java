// Stand-in for the app's backend (see C2Server): its state in memory, the catalogue read from data.json, and the
// views that turn records into the JSON the app's beans read (ProductBean, UserAnchorBean, UserInfoBean ...).
package com.cyvatia.c2.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String DATA_PATH = "stubs/server/com/cyvatia/c2/server/data.json";

    // catalogue (data.json)
    final List<Rec> areas, stores, banners, information, grades, memberTypes, memberCards, posReceipts;
    final List<Rec> productCategories, postCategories, evaluateLabels, activities, goods, exchangeGoods;
    final List<Rec> communities, marketingPictures;
    final Rec update, rules, festivals;

    // state kept from what the app sends
    final Map<String, Rec> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Set<String> retiredTokens = new HashSet<>();
    final Map<String, Rec> codes = new HashMap<>();
    final Map<String, Rec> clients = new HashMap<>();
    final Map<String, List<String>> uploads = new HashMap<>();
    final Map<String, byte[]> fileData = new HashMap<>();
    final List<Rec> products, posts;
    final List<Rec> babies = new ArrayList<>(), comments = new ArrayList<>(), enrolments = new ArrayList<>();
    final List<Rec> orders = new ArrayList<>(), scoreRecords = new ArrayList<>(), walletRecords = new ArrayList<>();
    final List<Rec> tickets = new ArrayList<>(), cards = new ArrayList<>(), messages = new ArrayList<>();
    final List<Rec> feedback = new ArrayList<>(), evaluations = new ArrayList<>();
    final Set<String> follows = new LinkedHashSet<>(), praises = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
    final Set<String> exchanged = new HashSet<>(), checkIns = new HashSet<>(), usedCards = new HashSet<>();
    final LocalDate started = LocalDate.now();
    private int seq = 1000;

    /** The data file: system property c2.server.data, else beside this code (run from the project root), else the class path. */
    static Path defaultDataFile() {
        String p = System.getProperty("c2.server.data");
        return Paths.get(p != null ? p : DATA_PATH);
    }

    Store(Path dataFile) {
        JsonObject data;
        try (Reader r = open(dataFile)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
        areas = list(data, "areas");
        stores = list(data, "stores");
        banners = list(data, "banners");
        information = list(data, "information");
        grades = list(data, "grades");
        memberTypes = list(data, "memberTypes");
        memberCards = list(data, "memberCards");
        posReceipts = list(data, "posReceipts");
        productCategories = list(data, "productCategories");
        postCategories = list(data, "postCategories");
        evaluateLabels = list(data, "evaluateLabels");
        activities = list(data, "activities");
        goods = list(data, "goods");
        exchangeGoods = list(data, "exchangeGoods");
        communities = list(data, "communities");
        marketingPictures = list(data, "marketingPictures");
        products = list(data, "products");
        posts = list(data, "posts");
        update = obj(data, "update");
        rules = obj(data, "rules");
        festivals = obj(data, "festivals");
        String joined = LocalDate.now().minusYears(1) + " 09:00:00";
        for (Rec u : list(data, "users")) users.put(u.s("id"), u.with("registerTime", joined, "catalogue", true));
        for (Rec t : posts) t.putIfAbsent("showStatus", "0");
        for (Rec p : products) p.putIfAbsent("showStatus", "0");
        LocalDate today = LocalDate.now();
        for (Rec a : activities) {
            LocalDate day = today.plusDays(a.i("day"));
            LocalDateTime start = LocalDateTime.parse(day + " " + a.s("startTime") + ":00", TIME);
            a.with("dateStr", day.toString(),
                    "activityStartTime", start.format(TIME),
                    "activityEndTime", day + " " + a.s("endTime") + ":00",
                    "signUpStartTime", day.minusDays(a.i("signUpDays")) + " 00:00:00",
                    "signUpEndTime", start.minusHours(2).format(TIME));
        }
    }

    private static Reader open(Path file) throws IOException {
        if (Files.exists(file)) return Files.newBufferedReader(file, StandardCharsets.UTF_8);
        InputStream in = Store.class.getResourceAsStream("data.json");
        if (in == null) throw new IOException("no data file at " + file.toAbsolutePath() + " nor on the class path");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private static List<Rec> list(JsonObject data, String key) {
        JsonElement e = data.get(key);
        if (e == null) return new ArrayList<>();
        return C2Server.GSON.fromJson(e, new TypeToken<ArrayList<Rec>>() {
        }.getType());
    }

    private static Rec obj(JsonObject data, String key) {
        JsonElement e = data.get(key);
        return e == null ? new Rec() : C2Server.GSON.fromJson(e, Rec.class);
    }

    // ---- small helpers ----

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String orderNo() {
        return "C2" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    Rec find(List<Rec> list, String key, String value) {
        for (Rec r : list) if (r.s(key).equals(value)) return r;
        return null;
    }

    List<Rec> filter(List<Rec> list, Predicate<Rec> keep) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : list) if (keep.test(r)) out.add(r);
        return out;
    }

    int pageSize() {
        return rules.i("pageSize") > 0 ? rules.i("pageSize") : 10;
    }

    /** Page pageNo (from 1) of the list. */
    <T> List<T> page(List<T> list, int pageNo) {
        int size = pageSize(), from = (pageNo - 1) * size;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static Rec listOf(List<?> list) {
        return Rec.of("list", list);
    }

    static boolean has(String text, String kw) {
        return kw.isEmpty() || text.toLowerCase().contains(kw.toLowerCase());
    }

    static void newestFirst(List<Rec> list) {
        list.sort(Comparator.comparing((Rec r) -> r.s("addTime")).reversed());
    }

    Rec user(String id) {
        Rec u = users.get(id);
        if (u == null) throw C2Server.refuse("用户不存在");
        return u;
    }

    Rec userByMobile(String mobile) {
        for (Rec u : users.values()) if (!mobile.isEmpty() && u.s("mobile").equals(mobile)) return u;
        return null;
    }

    // ---- files and images ----

    /** A picture value sent by the app: an upload's fileUuid (its last file), a path of this server, or an address. */
    String picture(String value) {
        List<String> files = uploads.get(value);
        if (files != null && !files.isEmpty()) return files.get(files.size() - 1);
        return value.startsWith("/") || value.startsWith("http") ? value : "";
    }

    /** All pictures of a fileUuid (or of a comma-separated list of uuids / paths). */
    List<String> pictures(String value) {
        List<String> out = new ArrayList<>();
        for (String v : value.split(",")) {
            v = v.trim();
            if (uploads.containsKey(v)) out.addAll(uploads.get(v));
            else if (v.startsWith("/") || v.startsWith("http")) out.add(v);
        }
        return out;
    }

    /** An ImageItemBean; null when there is no picture. */
    static Rec img(String path) {
        return path == null || path.isEmpty() ? null : Rec.of("compressImage", path, "originalImage", path);
    }

    /** A person's headImage: always an ImageItemBean (empty paths when there is none), as the app reads it unchecked. */
    static Rec head(String path) {
        return Rec.of("compressImage", path, "originalImage", path);
    }

    @SuppressWarnings("unchecked")
    static List<Rec> imgs(Object paths) {
        List<Rec> out = new ArrayList<>();
        if (paths instanceof List) for (Object p : (List<Object>) paths) out.add(img(String.valueOf(p)));
        return out;
    }

    // ---- points, balance, messages ----

    /** Changes the user's points by the server's rules; never below zero. */
    void addScore(Rec u, int delta, String detail) {
        int now = u.i("integral");
        if (now + delta < 0) throw C2Server.refuse("积分不足，当前积分" + now);
        u.put("integral", now + delta);
        scoreRecords.add(Rec.of("userId", u.s("id"), "addTime", now(), "type", delta >= 0 ? "1" : "2",
                "detail", detail, "price", "", "integral", String.valueOf(Math.abs(delta))));
    }

    /** Changes the balance (kept in fen); never below zero. */
    void addBalance(Rec u, long fen, String payType, String orderNo, String detail) {
        long now = u.l("balance");
        if (now + fen < 0) throw C2Server.refuse("余额不足，当前余额" + yuan(now) + "元");
        u.put("balance", now + fen);
        walletRecords.add(Rec.of("userId", u.s("id"), "price", yuan(Math.abs(fen)), "type", fen >= 0 ? "1" : "2",
                "payType", payType, "orderNo", orderNo, "detail", detail, "addTime", now()));
    }

    static String yuan(long fen) {
        return String.format("%.2f", fen / 100.0);
    }

    static long fen(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan) * 100);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    Rec addOrder(Rec u, String type, long fen, String payType, String name, String status, Object... extra) {
        Rec o = Rec.of("id", nextId("o"), "userId", u.s("id"), "type", type, "orderNo", orderNo(), "price", yuan(fen),
                "payType", payType, "name", name, "mobile", u.s("mobile"), "status", status, "addTime", now()).with(extra);
        orders.add(o);
        return o;
    }

    /** A message in the user's box (MsgBean); from may be null for the system's own notices. */
    void message(String toUid, String type, String title, String content, Rec from, Rec item, String productType) {
        if (toUid == null || !users.containsKey(toUid) || (from != null && from.s("id").equals(toUid))) return;
        Rec m = Rec.of("id", nextId("msg"), "userId", toUid, "type", type, "title", title, "content", content,
                "addTime", now(), "clickType", "2", "clickContent", "");
        if (from != null) m.with("sendNickName", from.s("nickName"), "headImage", head(picture(from.s("headImage"))));
        if (item != null) {
            String cover = item.s("cover");
            if (cover.isEmpty() && item.get("images") instanceof List && !((List<?>) item.get("images")).isEmpty())
                cover = String.valueOf(((List<?>) item.get("images")).get(0));
            m.with("productId", item.s("id"), "productTitle", item.containsKey("title") ? item.s("title") : item.s("name"),
                    "productType", productType, "productUrl", img(picture(cover)));
        } else {
            m.with("productType", "0", "productUrl", Rec.of());
        }
        messages.add(m);
    }

    // ---- views ----

    Rec[] grade(int integral) {
        Rec cur = grades.isEmpty() ? Rec.of("name", "", "min", 0) : grades.get(0), next = null;
        for (Rec g : grades) {
            if (integral >= g.i("min")) cur = g;
            else if (next == null) next = g;
        }
        return new Rec[]{cur, next == null ? cur : next};
    }

    int fans(String uid) {
        int n = 0;
        for (String f : follows) if (f.endsWith(">" + uid)) n++;
        return n;
    }

    int following(String uid) {
        int n = 0;
        for (String f : follows) if (f.startsWith(uid + ">")) n++;
        return n;
    }

    static String key(String uid, String style, String id) {
        return uid + "|" + style + "|" + id;
    }

    int count(Set<String> set, String style, String id) {
        int n = 0;
        for (String k : set) if (k.endsWith("|" + style + "|" + id)) n++;
        return n;
    }

    /** UserAnchorBean of a user as the viewer sees it; num is what the user has published (作品 / 发布). */
    Rec anchorView(Rec u, Rec viewer) {
        String id = u.s("id");
        boolean iFollow = viewer != null && follows.contains(viewer.s("id") + ">" + id);
        boolean followsMe = viewer != null && follows.contains(id + ">" + viewer.s("id"));
        int likes = 0, collected = 0, works = 0;
        boolean own = viewer != null && viewer.s("id").equals(id);
        for (Rec p : products) if (p.s("userId").equals(id)) {
            if (own || "0".equals(p.s("showStatus"))) works++;
            likes += count(praises, "1", p.s("id"));
            collected += count(collects, "1", p.s("id"));
        }
        for (Rec t : posts) if (t.s("userId").equals(id)) {
            if (t.s("toUserId").isEmpty() && (own || "0".equals(t.s("showStatus")))) works++;
            likes += count(praises, "2", t.s("id"));
            collected += count(collects, "2", t.s("id"));
        }
        return Rec.of("id", id, "userId", id, "nickName", u.s("nickName"), "name", u.s("name"), "sex", u.s("sex"),
                "headImage", head(picture(u.s("headImage"))), "intro", u.s("intro"), "anchor", u.s("anchor"),
                "expert", u.s("expert"), "integralGrade", grade(u.i("integral"))[0].s("name"),
                "isFollow", iFollow ? "1" : "0", "isMutual", iFollow && followsMe ? "2" : "1", "num", String.valueOf(works),
                "likesCount", String.valueOf(likes), "collectCount", String.valueOf(collected));
    }

    /** UserAnchorBean of a baby. */
    Rec babyView(Rec b) {
        String age = "";
        try {
            age = String.valueOf(java.time.Period.between(LocalDate.parse(b.s("birthday")), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            // no usable birthday: no age
        }
        return Rec.of("id", b.s("id"), "name", b.s("name"), "nickName", b.s("nickName"), "sex", b.s("sex"),
                "birthday", b.s("birthday"), "age", age.isEmpty() ? null : age,
                "headImage", head(picture(b.s("headImage"))), "isDefault", b.s("isDefault"));
    }

    Rec area(String code) {
        return find(areas, "code", code);
    }

    /** UserInfoBean: the profile, points grade, member card and counts of a user. */
    Rec infoView(Rec u) {
        String id = u.s("id");
        Rec[] g = grade(u.i("integral"));
        Rec district = area(u.s("districtCode")), city = district == null ? null : area(district.s("parentId"));
        Rec province = city == null ? null : area(city.s("parentId"));
        Rec card = null;
        for (Rec c : cards) if (c.s("userId").equals(id) && c.s("endTime").compareTo(now()) > 0) card = c;
        int volumes = 0, soon = 0;
        for (Rec t : tickets) if (t.s("userId").equals(id) && ticketUsable(t)) volumes++;
        for (Rec e : enrolments) {
            Rec a = find(activities, "id", e.s("activityId"));
            if (e.s("userId").equals(id) && "paid".equals(e.s("status")) && a != null && a.s("activityStartTime").compareTo(now()) > 0) soon++;
        }
        long days = 1;
        try {
            days = 1 + java.time.temporal.ChronoUnit.DAYS.between(LocalDateTime.parse(u.s("registerTime"), TIME).toLocalDate(), LocalDate.now());
        } catch (RuntimeException e) {
            // keeps day 1
        }
        return Rec.of("id", id, "userId", id, "mobile", u.s("mobile"), "name", u.s("name"), "nickName", u.s("nickName"),
                "sex", u.s("sex"), "birthday", u.s("birthday"), "headImage", head(picture(u.s("headImage"))),
                "email", u.s("email"), "fatherName", u.s("fatherName"), "motherName", u.s("motherName"),
                "province", province == null ? "" : province.s("name"), "city", city == null ? "" : city.s("name"),
                "district", district == null ? "" : district.s("name"), "districtCode", u.s("districtCode"),
                "address", u.s("address"), "followNum", String.valueOf(following(id)), "toFollowNum", String.valueOf(fans(id)),
                "integralGrade", g[0].s("name"), "icon", g[0].s("icon"), "totalIntegral", u.i("integral"),
                "nextIntegral", Math.max(g[1].i("min"), u.i("integral")), "nextIntegralGrade", g[1].s("name"),
                "member", card == null ? "" : card.s("name"), "memberEndTime", card == null ? "" : card.s("endTime").substring(0, 10),
                "volumeNum", String.valueOf(volumes), "soonActivityNum", String.valueOf(soon), "diffDay", String.valueOf(days),
                "anchor", u.s("anchor"), "expert", u.s("expert"), "pushId", id);
    }

    boolean ticketUsable(Rec t) {
        return "1".equals(t.s("status")) && t.s("endTime").compareTo(now()) > 0;
    }

    /** Whether the viewer has to spend points before using the item (ProductBean.isExchange: "1" = not yet). */
    private String exchangeFlag(Rec item, String style, Rec viewer) {
        if (item.i("integral") <= 0) return "0";
        if (viewer != null && (viewer.s("id").equals(item.s("userId")) || exchanged.contains(key(viewer.s("id"), style, item.s("id")))))
            return "0";
        return "1";
    }

    private void social(Rec v, String style, String id, Rec viewer) {
        String me = viewer == null ? "" : viewer.s("id");
        v.with("likesCount", String.valueOf(count(praises, style, id)), "collectCount", String.valueOf(count(collects, style, id)),
                "isPraise", praises.contains(key(me, style, id)) ? "1" : "0", "isCollect", collects.contains(key(me, style, id)) ? "1" : "0");
        int n = 0;
        for (Rec c : comments) if (c.s("style").equals(style) && c.s("productId").equals(id)) n++;
        v.put("commentCount", String.valueOf(n));
    }

    private void author(Rec v, String uid) {
        Rec u = users.get(uid);
        if (u != null) v.with("userId", uid, "nickName", u.s("nickName"), "headImage", head(picture(u.s("headImage"))), "sex", u.s("sex"));
    }

    /** ProductBean of a programme (audio / video); its playUrl comes with the detail only, which the player fetches. */
    Rec productView(Rec p, Rec viewer) {
        Rec cat = find(productCategories, "code", p.s("categoryCode"));
        Rec v = Rec.of("id", p.s("id"), "name", p.s("name"), "title", p.s("name"), "showType", p.s("showType"),
                "type", cat == null ? "" : cat.s("type"), "typeName", cat == null ? "" : cat.s("name"),
                "formatType", p.s("formatType"), "cover", img(picture(p.s("cover"))),
                "playCount", p.s("playCount").isEmpty() ? "0" : p.s("playCount"), "integral", p.s("integral").isEmpty() ? "0" : p.s("integral"),
                "isExchange", exchangeFlag(p, "1", viewer), "audition", p.i("audition"), "addTime", p.s("addTime"),
                "intro", p.s("intro"), "content", p.s("intro"), "lyricContent", p.s("lyricContent"), "lyricImage", imgs(p.get("lyricImage")),
                "ageType", p.s("ageType"), "languageType", p.s("languageType"), "showStatus", p.s("showStatus"));
        author(v, p.s("userId"));
        social(v, "1", p.s("id"), viewer);
        return v;
    }

    /** ProductBean of a post (topic, article or consultation). */
    Rec postView(Rec t, Rec viewer) {
        Rec cat = find(postCategories, "code", t.s("code"));
        Rec to = users.get(t.s("toUserId"));
        Rec v = Rec.of("id", t.s("id"), "title", t.s("title"), "name", t.s("title"), "content", t.s("content"),
                "images", imgs(t.get("images")), "type", t.s("type").isEmpty() ? "1" : t.s("type"), "addTime", t.s("addTime"),
                "essenceName", "1".equals(t.s("essence")) ? "精华" : "", "typeName", cat == null ? "" : cat.s("name"),
                "integral", t.s("integral").isEmpty() ? "0" : t.s("integral"), "isExchange", exchangeFlag(t, "6", viewer),
                "showStatus", t.s("showStatus"), "toNickName", to == null ? "" : to.s("nickName"), "ageType", t.s("ageType"));
        author(v, t.s("userId"));
        social(v, "2", t.s("id"), viewer);
        return v;
    }

    int seatsTaken(Rec a) {
        int n = a.i("buyNum");
        for (Rec e : enrolments) if (e.s("activityId").equals(a.s("id")) && !"wait".equals(e.s("status"))) n += e.i("people");
        return n;
    }

    Rec enrolment(Rec a, Rec u) {
        if (u == null) return null;
        for (Rec e : enrolments) if (e.s("activityId").equals(a.s("id")) && e.s("userId").equals(u.s("id"))) return e;
        return null;
    }

    static final String[] AGES = {"1.5~2岁", "2~2.5岁", "2.5~3.5岁", "3.5~5岁", "5岁以上"};

    /** AGES in months: type n is above AGE_MONTHS[n - 1] and up to AGE_MONTHS[n], as Constant.getAgeGroupIndex holds 1 in "0~1岁". */
    static final long[] AGE_MONTHS = {18, 24, 30, 42, 60, Long.MAX_VALUE};

    /** Whether one of the viewer's babies is, by its birthday, of the activity's age type (1 to 5). */
    boolean babyFits(int ageType, Rec viewer) {
        if (viewer == null || ageType < 1 || ageType > AGES.length) return false;
        for (Rec b : babies) if (b.s("userId").equals(viewer.s("id"))) {
            try {
                long months = java.time.Period.between(LocalDate.parse(b.s("birthday")), LocalDate.now()).toTotalMonths();
                if (months > AGE_MONTHS[ageType - 1] && months <= AGE_MONTHS[ageType]) return true;
            } catch (RuntimeException e) {
                // no usable birthday: fits no age
            }
        }
        return false;
    }

    /** ProductBean of an activity, with the viewer's enrolment state (isBuy: 1 can apply, 2 enrolled, 3 can wait, 4 to pay, 5 waiting). */
    Rec activityView(Rec a, Rec viewer) {
        Rec e = enrolment(a, viewer);
        int taken = seatsTaken(a), waiting = 0;
        for (Rec x : enrolments) if (x.s("activityId").equals(a.s("id")) && "wait".equals(x.s("status"))) waiting += x.i("people");
        String isBuy = e == null ? (taken < a.i("personNum") ? "1" : "3")
                : "paid".equals(e.s("status")) ? "2" : "unpaid".equals(e.s("status")) ? "4" : "5";
        Rec store = find(stores, "code", a.s("storeId"));
        int age = a.i("ageType");
        Rec v = Rec.of("id", a.s("id"), "name", a.s("name"), "title", a.s("name"), "cover", img(a.s("cover")),
                "images", imgs(a.get("images")), "content", a.s("content"), "intro", a.s("content"),
                "contentUrl", "/page/activity/" + a.s("id"), "dateStr", a.s("dateStr"), "startTime", a.s("startTime"),
                "endTime", a.s("endTime"), "activityStartTime", a.s("activityStartTime"), "activityEndTime", a.s("activityEndTime"),
                "signUpStartTime", a.s("signUpStartTime"), "signUpEndTime", a.s("signUpEndTime"), "currentTime", System.currentTimeMillis(),
                "personNum", a.s("personNum"), "buyNum", String.valueOf(taken), "waitNum", String.valueOf(waiting), "isBuy", isBuy,
                "payTime", a.i("payTime"), "isReplace", a.s("isReplace"), "replaceNum", a.i("replaceNum"), "payType", a.s("payType"),
                "storeName", store == null ? "" : store.s("name"), "integral", a.s("score"), "price", a.s("price"),
                "isBaby", babyFits(age, viewer) ? "0" : "1", "volumeType", a.s("volumeType"), "age", age >= 1 && age <= AGES.length ? AGES[age - 1] : "",
                "showType", "5");
        if (e != null) v.put("enrollTime", e.s("addTime"));
        social(v, "3", a.s("id"), viewer);
        return v;
    }

    /** A programme, post or activity by its style (1, 2, 3), or a refusal. */
    Rec item(String style, String id) {
        Rec r = "1".equals(style) ? find(products, "id", id) : "2".equals(style) ? find(posts, "id", id)
                : "3".equals(style) ? find(activities, "id", id) : null;
        if (r == null) throw C2Server.refuse("内容不存在或已删除");
        return r;
    }

    Rec itemView(String style, Rec r, Rec viewer) {
        return "1".equals(style) ? productView(r, viewer) : "2".equals(style) ? postView(r, viewer) : activityView(r, viewer);
    }

    /** ProductType of an item for messages: 1 channel audio, 2 podcast audio, 3 podcast video, 4 post, 5 activity. */
    static String productType(String style, Rec r) {
        if ("2".equals(style)) return "4";
        if ("3".equals(style)) return "5";
        if ("1".equals(r.s("showType"))) return "1";
        return "2".equals(r.s("formatType")) ? "3" : "2";
    }

    static List<Rec> reversed(List<Rec> list) {
        List<Rec> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }
}
