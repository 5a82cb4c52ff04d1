// Stand-in for the app's backend (see C2Server): programmes (/aapi/product/*), posts and consultations
// (/aapi/posts/*), praise / collect / comments (/aapi/unify/*) and the user's own lists of them and messages
// (/aapi/user/getMyCollect, getMySecret, getMyConsult, getMyMessage, deleteMessage).
package com.cyvatia.c2.server;

import com.cyvatia.c2.server.C2Server.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.cyvatia.c2.server.C2Server.refuse;

final class ContentApi {

    private ContentApi() {
    }

    static void register(Map<String, Handler> routes, Store s) {
        routes.put("/aapi/product/getCategory", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : s.productCategories)
                if ("0".equals(c.s("parentId")) && c.s("showType").equals(r.s("showType"))) out.add(menu(s, c));
            return Store.listOf(out);
        });
        routes.put("/aapi/product/getColumn", r -> {
            Rec parent = s.find(s.productCategories, "code", r.s("code"));
            if (parent == null) throw refuse("栏目不存在");
            List<Rec> out = new ArrayList<>();
            for (Rec c : s.page(s.filter(s.productCategories, c -> c.s("parentId").equals(parent.s("id"))), r.pageNo())) out.add(menu(s, c));
            return Store.listOf(out);
        });
        routes.put("/aapi/product/getCategoryList", r -> {
            String parent = r.s("id").isEmpty() ? "0" : r.s("id");
            List<Rec> out = new ArrayList<>();
            for (Rec c : s.productCategories)
                if (c.s("parentId").equals(parent) && (r.s("showType").isEmpty() || c.s("showType").equals(r.s("showType"))))
                    out.add(Rec.of("id", c.s("id"), "name", c.s("name"), "code", c.s("code")));
            return Store.listOf(out);
        });
        routes.put("/aapi/product/getClassifyProduct", r -> {
            Rec viewer = r.viewer();
            List<Rec> list = s.filter(s.products, p -> "0".equals(p.s("showStatus")) && p.s("showType").equals(r.s("showType"))
                    && Store.has(p.s("name"), r.s("kw")));
            Store.newestFirst(list);
            if ("2".equals(r.s("type"))) list.sort(Comparator.comparing((Rec p) -> -heat(s, p)));
            if ("3".equals(r.s("type"))) list.sort(Comparator.comparing((Rec p) -> !"1".equals(p.s("recommend"))));
            return products(s, s.page(list, r.pageNo()), viewer);
        });
        routes.put("/aapi/product/getProduct", r -> {
            Rec viewer = r.viewer();
            String me = viewer == null ? "" : viewer.s("id");
            Rec cat = r.s("code").isEmpty() ? null : s.find(s.productCategories, "code", r.s("code"));
            if (!r.s("code").isEmpty() && (cat == null || (!r.s("type").isEmpty() && !cat.s("type").equals(r.s("type")))))
                return Store.listOf(new ArrayList<>());
            List<Rec> list = s.filter(s.products, p -> ("0".equals(p.s("showStatus")) || p.s("userId").equals(me))
                    && (r.s("showType").isEmpty() || p.s("showType").equals(r.s("showType")))
                    && (cat == null || inCategory(s, p, cat))
                    && (r.s("userId").isEmpty() || p.s("userId").equals(r.s("userId")))
                    && (r.s("ageType").isEmpty() || p.s("ageType").equals(r.s("ageType")))
                    && (r.s("languageType").isEmpty() || p.s("languageType").equals(r.s("languageType")))
                    && Store.has(p.s("name"), r.s("kw")));
            Store.newestFirst(list);
            return products(s, s.page(list, r.pageNo()), viewer);
        });
        routes.put("/aapi/product/getProductDetail", r -> {
            Rec viewer = r.viewer();
            Rec p = visible(s.item("1", r.s("id")), viewer);
            p.put("playCount", p.i("playCount") + 1);
            Rec author = s.users.get(p.s("userId"));
            return Rec.of("product", s.productView(p, viewer).with("playUrl", s.picture(p.s("playUrl"))),
                    "user", author == null ? null : s.anchorView(author, viewer));
        });
        routes.put("/aapi/product/addProduct", r -> {
            Rec u = r.user();
            if (r.s("name").isEmpty()) throw refuse("请填写节目名称");
            String code = r.s("subType").isEmpty() ? r.s("parentType") : r.s("subType");
            Rec cat = s.find(s.productCategories, "code", code);
            if (cat == null) throw refuse("请选择分类");
            String play = s.picture(r.s("playUrl"));
            if (play.isEmpty()) throw refuse("请上传音视频文件");
            Rec p = Rec.of("id", s.nextId("p"), "name", r.s("name"), "showType", cat.s("showType"), "categoryCode", code,
                    "formatType", r.s("formatType").isEmpty() ? "1" : r.s("formatType"), "userId", u.s("id"),
                    "cover", s.picture(r.s("cover")), "playUrl", play, "ageType", r.s("ageType"), "languageType", r.s("languageType"),
                    "integral", "0", "audition", 0, "playCount", 0, "recommend", "0", "addTime", Store.now(),
                    "showStatus", "1".equals(r.s("showStatus")) ? "1" : "0");
            s.products.add(p);
            r.desc = "发布成功";
            return Rec.of("productId", p.s("id"));
        });
        routes.put("/aapi/product/delProduct", r -> {
            Rec u = r.user();
            Rec p = s.item("1", r.s("id"));
            if (!p.s("userId").equals(u.s("id"))) throw refuse("只能删除自己发布的作品");
            s.products.remove(p);
            forget(s, "1", p.s("id"));
            r.desc = "删除成功";
            return Rec.of("productId", p.s("id"));
        });

        routes.put("/aapi/posts/getPosts", r -> {
            Rec viewer = r.viewer();
            String me = viewer == null ? "" : viewer.s("id");
            String sort = r.s("sortType");
            List<Rec> list = s.filter(s.posts, t -> t.s("toUserId").isEmpty()
                    && ("0".equals(t.s("showStatus")) || t.s("userId").equals(me))
                    && (r.s("code").isEmpty() || t.s("code").equals(r.s("code")))
                    && (r.s("communityId").isEmpty() || t.s("communityId").equals(r.s("communityId")))
                    && (r.s("userId").isEmpty() || t.s("userId").equals(r.s("userId")))
                    && (!"3".equals(sort) || "1".equals(t.s("essence")))
                    && (Store.has(t.s("title"), r.s("kw")) || Store.has(t.s("content"), r.s("kw"))));
            Store.newestFirst(list);
            if ("2".equals(sort)) list.sort(Comparator.comparing((Rec t) -> -(s.count(s.praises, "2", t.s("id")) + commentCount(s, "2", t.s("id")))));
            List<Rec> page = "1".equals(r.s("pageType")) ? list.subList(0, Math.min(list.size(), snap(s))) : s.page(list, r.pageNo());
            return posts(s, page, viewer);
        });
        routes.put("/aapi/posts/getConsultPosts", r -> {
            Rec viewer = r.viewer();
            String me = viewer == null ? "" : viewer.s("id");
            List<Rec> list = s.filter(s.posts, t -> !t.s("toUserId").isEmpty() && t.s("toUserId").equals(r.s("toUserId"))
                    && ("0".equals(t.s("showStatus")) || t.s("userId").equals(me) || t.s("toUserId").equals(me)));
            Store.newestFirst(list);
            return posts(s, s.page(list, r.pageNo()), viewer);
        });
        routes.put("/aapi/posts/getPostsDetail", r -> {
            Rec viewer = r.viewer();
            Rec t = s.item("2", r.s("id"));
            if (!"0".equals(t.s("showStatus")) && (viewer == null || !(viewer.s("id").equals(t.s("userId")) || viewer.s("id").equals(t.s("toUserId")))))
                throw refuse("内容不存在或已删除");
            Rec author = s.users.get(t.s("userId"));
            return Rec.of("posts", s.postView(t, viewer), "user", author == null ? null : s.anchorView(author, viewer));
        });
        routes.put("/aapi/posts/getCategoryList", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : s.postCategories) out.add(Rec.of("id", c.s("id"), "name", c.s("name"), "code", c.s("code")));
            return Store.listOf(out);
        });
        routes.put("/aapi/posts/addPosts", r -> {
            Rec u = r.user();
            if (r.s("title").isEmpty() && r.s("content").isEmpty()) throw refuse("请填写内容");
            if (!r.s("parentType").isEmpty() && s.find(s.postCategories, "code", r.s("parentType")) == null) throw refuse("分类不存在");
            Rec t = Rec.of("id", s.nextId("t"), "title", r.s("title"), "content", r.s("content"), "images", s.pictures(r.s("images")),
                    "code", r.s("parentType"), "userId", u.s("id"), "type", "1", "essence", "0", "integral", "0",
                    "ageType", r.s("ageType"), "showStatus", "1".equals(r.s("showStatus")) ? "1" : "0", "addTime", Store.now(),
                    "toUserId", r.s("toUserId"), "communityId", r.s("communityId"));
            if (!r.s("toUserId").isEmpty()) {
                Rec expert = s.user(r.s("toUserId"));
                int price = expert.i("postsScore");
                if (price > 0) s.addScore(u, -price, "咨询" + expert.s("nickName"));
                s.posts.add(t);
                s.message(expert.s("id"), "1", "新的咨询", u.s("nickName") + " 向您提问：" + t.s("content"), u, t, "4");
                r.desc = "咨询已提交";
            } else {
                s.posts.add(t);
                if (s.rules.i("postIntegral") > 0) s.addScore(u, s.rules.i("postIntegral"), "发帖奖励");
                r.desc = "发布成功";
            }
            return Rec.of("list", new ArrayList<>());
        });
        routes.put("/aapi/posts/delPosts", r -> {
            Rec u = r.user();
            Rec t = s.item("2", r.s("id"));
            if (!t.s("userId").equals(u.s("id"))) throw refuse("只能删除自己发布的帖子");
            s.posts.remove(t);
            forget(s, "2", t.s("id"));
            r.desc = "删除成功";
            return Rec.of("productId", t.s("id"));
        });

        routes.put("/aapi/unify/praises", r -> {
            Rec u = r.user();
            String style = r.s("style");
            Rec item = visible(s.item(style, r.s("productId")), u);
            String k = Store.key(u.s("id"), style, item.s("id"));
            if (s.praises.remove(k)) {
                r.desc = "已取消点赞";
            } else {
                s.praises.add(k);
                s.message(item.s("userId"), "2", "收到点赞", u.s("nickName") + " 赞了你的作品", u, item, Store.productType(style, item));
                r.desc = "点赞成功";
            }
            return Rec.of("productId", item.s("id"), "recordId", String.valueOf(s.count(s.praises, style, item.s("id"))));
        });
        routes.put("/aapi/unify/collect", r -> {
            Rec u = r.user();
            String style = r.s("style");
            Rec item = visible(s.item(style, r.s("productId")), u);
            String k = Store.key(u.s("id"), style, item.s("id"));
            if (s.collects.remove(k)) {
                r.desc = "已取消收藏";
            } else {
                s.collects.add(k);
                r.desc = "收藏成功";
            }
            return Rec.of("productId", item.s("id"), "recordId", String.valueOf(s.count(s.collects, style, item.s("id"))));
        });
        routes.put("/aapi/unify/discuss", r -> {
            Rec u = r.user();
            String style = r.s("style");
            if (r.s("content").isEmpty()) throw refuse("请填写评论内容");
            Rec item = visible(s.item(style, r.s("productId")), u);
            Rec replyTo = r.s("discussId").isEmpty() ? null : s.find(s.comments, "id", r.s("discussId"));
            Rec c = Rec.of("id", s.nextId("d"), "style", style, "productId", item.s("id"), "userId", u.s("id"),
                    "content", r.s("content"), "discussId", r.s("discussId"), "addTime", Store.now());
            s.comments.add(c);
            String to = replyTo != null ? replyTo.s("userId") : item.s("userId");
            s.message(to, "3", "收到评论", r.s("content"), u, item, Store.productType(style, item));
            r.desc = "评论成功";
            return Rec.of("productId", item.s("id"), "recordId", c.s("id"));
        });
        routes.put("/aapi/unify/getDiscuss", r -> {
            Rec viewer = r.viewer();
            List<Rec> list = s.filter(s.comments, c -> c.s("style").equals(r.s("style")) && c.s("productId").equals(r.s("productId")));
            Store.newestFirst(list);
            List<Rec> out = new ArrayList<>();
            for (Rec c : s.page(list, r.pageNo())) {
                Rec author = s.users.get(c.s("userId"));
                out.add(Rec.of("id", c.s("id"), "content", c.s("content"), "addTime", c.s("addTime"), "discussId", c.s("discussId"),
                        "user", author == null ? null : s.anchorView(author, viewer)));
            }
            return Store.listOf(out);
        });

        routes.put("/aapi/user/getMyCollect", r -> {
            Rec u = r.user();
            String style = r.s("type").isEmpty() ? "1" : r.s("type");
            List<Rec> out = new ArrayList<>();
            List<String> keys = new ArrayList<>(s.collects);
            java.util.Collections.reverse(keys);
            for (String k : keys) {
                String[] parts = k.split("\\|");
                if (!parts[0].equals(u.s("id")) || !parts[1].equals(style)) continue;
                Rec item;
                try {
                    item = s.item(style, parts[2]);
                } catch (C2Server.ApiError gone) {
                    continue;
                }
                Rec v = s.itemView(style, item, u);
                if (Store.has(v.s("name"), r.s("kw")) || Store.has(v.s("title"), r.s("kw"))) out.add(v);
            }
            return Store.listOf(s.page(out, r.pageNo()));
        });
        routes.put("/aapi/user/getMySecret", r -> {
            Rec u = r.user();
            boolean media = !"2".equals(r.s("type"));
            List<Rec> list = s.filter(media ? s.products : s.posts, x -> x.s("userId").equals(u.s("id")) && "1".equals(x.s("showStatus")));
            Store.newestFirst(list);
            return media ? products(s, s.page(list, r.pageNo()), u) : posts(s, s.page(list, r.pageNo()), u);
        });
        routes.put("/aapi/user/getMyConsult", r -> {
            Rec u = r.user();
            List<Rec> list = s.filter(s.posts, t -> t.s("userId").equals(u.s("id")) && !t.s("toUserId").isEmpty()
                    && (Store.has(t.s("title"), r.s("kw")) || Store.has(t.s("content"), r.s("kw"))));
            Store.newestFirst(list);
            return posts(s, s.page(list, r.pageNo()), u);
        });
        routes.put("/aapi/user/getMyMessage", r -> {
            Rec u = r.user();
            List<String> types = "1".equals(r.s("type")) ? Arrays.asList("0", "1") : Arrays.asList(r.s("type"));
            List<Rec> list = s.filter(s.messages, m -> m.s("userId").equals(u.s("id")) && (r.s("type").isEmpty() || types.contains(m.s("type"))));
            Store.newestFirst(list);
            List<Rec> page = s.page(list, r.pageNo());
            for (Rec m : page) m.put("read", true);
            return Rec.of("num", String.valueOf(list.size()), "list", page);
        });
        routes.put("/aapi/user/deleteMessage", r -> {
            Rec u = r.user();
            Rec m = s.find(s.messages, "id", r.s("id"));
            if (m == null || !m.s("userId").equals(u.s("id"))) throw refuse("消息不存在");
            s.messages.remove(m);
            r.desc = "删除成功";
            return Store.listOf(new ArrayList<>());
        });
    }

    private static int snap(Store s) {
        return s.rules.i("snapSize") > 0 ? s.rules.i("snapSize") : 4;
    }

    static int heat(Store s, Rec p) {
        return p.i("playCount") + 10 * s.count(s.praises, "1", p.s("id")) + 5 * commentCount(s, "1", p.s("id"));
    }

    static int commentCount(Store s, String style, String id) {
        int n = 0;
        for (Rec c : s.comments) if (c.s("style").equals(style) && c.s("productId").equals(id)) n++;
        return n;
    }

    /** A private programme or post shows only to its owner. */
    private static Rec visible(Rec item, Rec viewer) {
        if ("1".equals(item.s("showStatus")) && (viewer == null || !viewer.s("id").equals(item.s("userId"))))
            throw refuse("内容不存在或已删除");
        return item;
    }

    private static boolean inCategory(Store s, Rec p, Rec cat) {
        Rec own = s.find(s.productCategories, "code", p.s("categoryCode"));
        return own != null && (own == cat || own.s("parentId").equals(cat.s("id")));
    }

    /** CategoryMenuBean with the number of public programmes under it. */
    private static Rec menu(Store s, Rec c) {
        int n = 0;
        for (Rec p : s.products) if ("0".equals(p.s("showStatus")) && inCategory(s, p, c)) n++;
        return Rec.of("name", c.s("name"), "code", c.s("code"), "type", c.s("type"), "num", String.valueOf(n), "cover", Store.img(c.s("cover")));
    }

    private static Rec products(Store s, List<Rec> list, Rec viewer) {
        List<Rec> out = new ArrayList<>();
        for (Rec p : list) out.add(s.productView(p, viewer));
        return Store.listOf(out);
    }

    private static Rec posts(Store s, List<Rec> list, Rec viewer) {
        List<Rec> out = new ArrayList<>();
        for (Rec t : list) out.add(s.postView(t, viewer));
        return Store.listOf(out);
    }

    /** Drops what hangs on a deleted item: praises, collects, comments. */
    private static void forget(Store s, String style, String id) {
        String tail = "|" + style + "|" + id;
        s.praises.removeIf(k -> k.endsWith(tail));
        s.collects.removeIf(k -> k.endsWith(tail));
        s.comments.removeIf(c -> c.s("style").equals(style) && c.s("productId").equals(id));
    }
}
