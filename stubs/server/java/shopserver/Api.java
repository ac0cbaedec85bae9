// Stand-in for the app's backend REST API (.../prod-api/...), which can't be had here: the endpoint
// handlers. Every endpoint a call site in either source tree reaches (see shared/inventory/api.md),
// plus the IM endpoints the Hyphenate IM stand-in talks to (im/*). Answers are computed from the Store.
package shopserver;

import shopserver.ShopServer.Part;
import shopserver.ShopServer.Req;

import java.util.*;
import java.util.stream.Collectors;

import static shopserver.ShopServer.AUTH;
import static shopserver.ShopServer.PUBLIC;
import static shopserver.ShopServer.RETROFIT;
import static shopserver.Store.*;

final class Api {
    private Api() {
    }

    static void register(ShopServer s) {
        // login, user, IM bootstrap
        s.route("GET", "captchaSMS/{phone}", PUBLIC, Api::captcha);
        s.route("POST", "app/user/login", PUBLIC, Api::login);
        s.route("GET", "app/user/info", AUTH, r -> ok(userView(r.user())));
        s.route("GET", "easemob/info", AUTH, r -> ok(m("username", r.user().get("imUsername"), "password", r.user().get("imPassword"),
                "nickName", r.user().get("nickName"), "avatar", r.user().get("avatar"))));
        s.route("GET", "easemob/user/{name}", PUBLIC, Api::imUser);
        s.route("POST", "system/oss/upload", AUTH, Api::upload);
        s.route("POST|PUT", "app/user/avatar", AUTH, Api::avatar);
        s.route("PUT|POST", "app/user/nick", AUTH, Api::nick);
        s.route("GET", "app/user/recordData", AUTH, r -> ok(r.store.recordData(r.user())));
        // shops
        s.route("GET", "app/broker/shop/list", PUBLIC, r -> rows(r.store.filter(r.query).stream().map(r.store::row).collect(Collectors.toList()), r));
        s.route("GET", "app/broker/shop/recommendTenList", PUBLIC, Api::recommend);
        s.route("GET", "app/broker/shop/collect/list", AUTH, r -> rows(joined(r, "favorite", "shopExtend"), r));
        s.route("GET", "app/broker/shop/history", AUTH, r -> rows(joined(r, "history", "shop"), r));
        s.route("GET", "app/broker/shop/{id}", PUBLIC, Api::detail);
        s.route("PUT|POST|DELETE", "app/favorites/shop", AUTH, Api::favorite);
        s.route("PUT|POST", "app/user/send/shop/{shopId}", AUTH, Api::sendShop);
        // what the app posts
        s.route("POST", "app/shop", AUTH, Api::postShop);
        s.route("GET", "app/shop/list", AUTH, Api::myShops);
        s.route("POST", "app/shop/request", AUTH, Api::postRequest);
        s.route("GET", "app/shop/request/list", AUTH, r -> rows(r.store.mine("request", r.user()), r));
        s.route("POST", "app/license/request", AUTH, r -> posted(r, "license", "办照需求已提交", "我们会尽快联系您办理证照。"));
        s.route("POST", "app/collection/shop", AUTH, Api::postCollection);
        s.route("GET", "app/collection/shop/list", AUTH, r -> rows(r.store.mine("collection", r.user()).stream()
                .filter(c -> r.q("status") == null || csv(r.q("status")).contains(str(c.get("status")))).collect(Collectors.toList()), r));
        s.route("POST", "app/shop/correction/submit", AUTH, r -> posted(r, "correction", null, null));
        s.route("POST", "app/feedback", AUTH, r -> posted(r, "feedback", null, null));
        // reference data
        s.route("GET", "system/dict/data/type/{type}", PUBLIC, Api::dict);
        s.route("GET", "sys/business/list", PUBLIC, r -> rows(r.store.list("business"), r));
        s.route("GET", "system/areas/tree", PUBLIC, r -> ok(r.store.areas()));
        s.route("GET", "system/areas/tree/shop/count", PUBLIC, r -> ok(List.of(r.store.countTree(r.query))));
        s.route("GET", "app/banner/list", PUBLIC, r -> ok(r.store.list("banners")));
        s.route("GET", "app/site/selection/list", PUBLIC, Api::partners);
        s.route("GET", "app/broker/list", PUBLIC, r -> rows(r.store.list("advisers").stream().map(Store::adviserView).collect(Collectors.toList()), r));
        s.route("GET", "appMenuPicturePdf/list", PUBLIC, r -> rows(r.store.list("menus").stream()
                .filter(x -> r.q("type") == null || r.q("type").equals(str(x.get("type")))).collect(Collectors.toList()), r));
        s.route("GET", "appVersion/get/{id}", PUBLIC, r -> ok(r.store.data.get("version")));
        // Retrofit ({code, message, msg, data})
        s.route("GET", "message/list", AUTH | RETROFIT, Api::messages);
        s.route("GET", "unread/count", AUTH | RETROFIT, r -> ok(r.store.mine("notice", r.user()).stream().filter(n -> !Boolean.TRUE.equals(n.get("read"))).count()));
        s.route("GET", "map/summary", PUBLIC | RETROFIT, Api::mapSummary);
        s.route("GET", "map/property", PUBLIC | RETROFIT, Api::mapProperty);
        // promoter programme
        s.route("GET", "promoter/getIfPromoter/{id}", AUTH, Api::ifPromoter);
        s.route("GET", "promoterApplicationRecord/getTxt", AUTH, r -> ok(r.store.data.get("promoterText")));
        s.route("POST", "promoterApplicationRecord/add", AUTH, Api::promoterApply);
        s.route("GET", "promoterRewards/listByUserId", AUTH, r -> rows(rewards(r, promoterOf(r, r.q("userid"))), r));
        s.route("GET", "promoter/get/{id}", AUTH, Api::promoter);
        // IM server
        s.route("POST", "im/login", PUBLIC, Api::imLogin);
        s.route("POST", "im/send", PUBLIC, Api::imSend);
        s.route("GET", "im/conversations", PUBLIC, r -> ok(r.store.imConversations(imName(r, "user"))));
        s.route("GET", "im/messages", PUBLIC, r -> ok(r.store.imMessages(imName(r, "user"), imName(r, "peer"))));
        s.route("POST|PUT", "im/read", PUBLIC, r -> ok(m("read", r.store.imRead(imName(r, "user"), imName(r, "peer")))));
        s.route("GET", "im/poll", PUBLIC, r -> ok(r.store.imPoll(imName(r, "user"), (long) num(r.q("since")).doubleValue())));
        // pages and files
        s.route("GET", "page/customer/agreement", PUBLIC, r -> Pages.text("用户协议", Pages.AGREEMENT));
        s.route("GET", "page/customer/privacy/agreement", PUBLIC, r -> Pages.text("隐私政策", Pages.PRIVACY));
        s.route("GET", "page/about", PUBLIC, r -> Pages.text("关于我们", Pages.ABOUT));
        s.route("GET", "wmap|wmap/index.html", PUBLIC, Pages::webMap);
        s.route("GET", "wshop|wshop/index.html", PUBLIC, Pages::sharePage);
        s.route("GET", "files/{name}|apks/{name}", PUBLIC, Pages::file);
        // anything else the app may post is kept under its path
        s.route("POST|PUT", "*", PUBLIC, r -> {
            r.store.add(r.path, new LinkedHashMap<>(r.json()), r.user());
            return ok();
        });
    }

    // ---------------------------------------------------------------- answers
    static Map<String, Object> ok() {
        return m("code", 200, "msg", "操作成功");
    }

    static Map<String, Object> ok(Object data) {
        return m("code", 200, "msg", "操作成功", "data", data);
    }

    static Map<String, Object> err(int code, String msg) {
        return m("code", code, "msg", msg);
    }

    /** {code, msg, rows, total}: pageNum (1-based) / pageSize; no pageSize = everything. */
    static Map<String, Object> rows(List<?> all, Req r) {
        int size = r.qi("pageSize", 0), num = Math.max(1, r.qi("pageNum", 1));
        List<?> page = size <= 0 ? all : all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size));
        return m("code", 200, "msg", "查询成功", "rows", new ArrayList<>(page), "total", all.size());
    }

    static String s(Map<String, Object> b, String k) {
        Object v = b.get(k);
        return v == null || str(v).isBlank() ? null : str(v).trim();
    }

    // ---------------------------------------------------------------- login
    static Object captcha(Req r) {
        String phone = r.g(0).trim();
        if (!phone.matches("\\d{5,15}")) return err(500, "手机号格式不正确");
        return ok(m("uuid", r.store.newSms(phone)[1]));
    }

    static Object login(Req r) {
        Map<String, Object> b = r.json();
        String phone = s(b, "phone"), code = s(b, "code"), wecode = s(b, "wecode");
        String invite = s(b, "promotionCode") != null ? s(b, "promotionCode") : s(b, "invcode");
        Map<String, Object> user;
        if (phone != null && code != null) {
            if (!r.store.checkSms(phone, code, s(b, "uuid"))) return err(500, "验证码错误或已失效");
            user = r.store.userFor(phone, invite);
            if (wecode != null) r.store.bindWechat(wecode, user);
        } else if (wecode != null) {
            user = r.store.userByWechat(wecode);
            if (user == null) return err(501, "该微信未绑定手机号，请绑定手机号");
        } else {
            return err(500, "请输入手机号和验证码");
        }
        return m("code", 200, "msg", "登录成功", "token", r.store.newToken(user));
    }

    static Object imUser(Req r) {
        Map<String, Object> a = r.store.imAccount(r.g(0));
        if (a == null) return err(500, "IM用户不存在");
        switch (str(a.get("kind"))) {
            case "appUser":
                return ok(m("appUser", m("appUserId", a.get("appUserId"), "nickName", a.get("nickName"), "phone", a.get("phone"),
                        "avatar", a.get("avatar"), "imUsername", a.get("username"))));
            case "user":
                return ok(m("user", m("userId", a.get("userId"), "imUsername", a.get("username"), "nickName", a.get("nickName"),
                        "phonenumber", a.get("phone"), "avatar", a.get("avatar"))));
            default:
                return ok(m("system", m("imUsername", a.get("username"), "nickName", a.get("nickName"), "phonenumber", a.get("phone"))));
        }
    }

    static Object upload(Req r) {
        Part f = ShopServer.multipart(r).stream().filter(p -> p.filename != null && (p.name.equals("file"))).findFirst()
                .orElse(ShopServer.multipart(r).stream().filter(p -> p.filename != null).findFirst().orElse(null));
        if (f == null) return err(500, "上传文件不能为空");
        long id = r.store.newId();
        String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
        String name = "upload-" + id + ext.toLowerCase(Locale.ROOT);
        String url = r.store.putFile(name, f.bytes, f.type);
        r.store.add("upload", m("ossId", id, "url", url, "fileName", name, "originalName", f.filename, "size", f.bytes.length), r.user());
        return ok(m("url", url, "ossId", id, "fileName", name, "originalName", f.filename));
    }

    static Object avatar(Req r) {
        Map<String, Object> b = r.json();
        String url = s(b, "echo") != null ? s(b, "echo") : s(b, "url") != null ? s(b, "url") : s(b, "avatar");
        if (url == null) return err(500, "头像不能为空");
        r.user().put("avatar", url);
        r.user().put("avatarOssObjectId", b.get("id"));
        return ok();
    }

    static Object nick(Req r) {
        String nick = r.q("nick") != null ? r.q("nick") : s(r.json(), "nick") != null ? s(r.json(), "nick") : s(r.json(), "nickName");
        if (nick == null) return err(500, "昵称不能为空");
        r.user().put("nickName", nick);
        return ok();
    }

    // ---------------------------------------------------------------- shops
    static Object recommend(Req r) {
        Map<String, Object> shop = r.store.shop((long) num(r.q("shopId")).doubleValue());
        Map<String, String> q = new HashMap<>();
        q.put("city", shop != null ? str(shop.get("city")) : r.q("location") != null ? r.q("location") : r.q("city"));
        List<Map<String, Object>> list = r.store.filter(q).stream().filter(x -> shop == null || !x.get("shopId").equals(shop.get("shopId")))
                .sorted(Comparator.comparing(x -> shop == null || !x.get("type").equals(shop.get("type"))))   // same type first
                .limit(10).map(r.store::row).collect(Collectors.toList());
        return rows(list, r);
    }

    /** Favourites / history of the user joined with their shops: {id, createTime, shopId, <key>: shop row}. */
    static List<Map<String, Object>> joined(Req r, String kind, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : r.store.mine(kind, r.user())) {
            Map<String, Object> shop = r.store.shop(num(f.get("shopId")).longValue());
            if (shop != null) out.add(m("id", f.get("id"), "createTime", f.get("createTime"), "shopId", shop.get("shopId"), key, r.store.row(shop)));
        }
        return out;
    }

    static Object detail(Req r) {
        Map<String, Object> shop = r.store.shop((long) num(r.g(0)).doubleValue());
        if (shop == null) return err(500, "商铺不存在");
        Map<String, Object> user = r.user();
        if (user != null) r.store.view(user, num(shop.get("shopId")).longValue());
        return ok(r.store.detail(shop, user));
    }

    static Object favorite(Req r) {
        String id = r.q("shopId") != null ? r.q("shopId") : s(r.json(), "shopId");
        Map<String, Object> shop = id == null ? null : r.store.shop((long) num(id).doubleValue());
        if (shop == null) return err(500, "商铺不存在");
        boolean on = r.store.favorite(r.user(), num(shop.get("shopId")).longValue(), !r.method.equals("DELETE"));
        return m("code", 200, "msg", on ? "收藏成功" : "取消收藏成功");
    }

    static Object sendShop(Req r) {
        Map<String, Object> shop = r.store.shop((long) num(r.g(0)).doubleValue());
        if (shop == null) return err(500, "商铺不存在");
        Map<String, Object> adv = r.store.adviser(r.q("userId"));
        if (adv == null) adv = r.store.adviser(shop.get("adviserId"));
        if (adv == null) return err(500, "顾问不存在");
        Map<String, Object> ext = m("type", "appUserSendShop", "data", GSON.toJson(r.store.detail(shop, r.user())));
        Map<String, Object> msg = r.store.imSend(str(adv.get("imUsername")), str(r.user().get("imUsername")), "custom",
                "[商铺] " + str(shop.get("title")), ext);
        return m("code", 200, "msg", "发送成功", "data", msg);
    }

    // ---------------------------------------------------------------- posts
    static Object postShop(Req r) {
        Map<String, Object> b = new LinkedHashMap<>(r.json());
        if (s(b, "area") == null) return err(500, "请选择区域");
        if (num(b.get("usageArea")).doubleValue() <= 0) return err(500, "请输入面积");
        Map<String, Object> shop = r.store.addPostedShop(b, r.user(), null);
        b.putIfAbsent("images", new ArrayList<>());
        b.putIfAbsent("city", shop.get("city"));
        b.put("shopId", shop.get("shopId"));
        b.put("listing", true);
        b.put("listingTime", now());
        r.store.add("shop", b, r.user());
        r.store.notice(r.user(), 10, str(shop.get("shopId")), "商铺发布成功", "您发布的商铺「" + shop.get("title") + "」已上架。");
        return ok(m("shopId", shop.get("shopId")));
    }

    static Object myShops(Req r) {
        List<Map<String, Object>> list = r.store.mine("shop", r.user()).stream()
                .filter(x -> r.q("type") == null || csv(r.q("type")).contains(str(x.get("type")))).collect(Collectors.toList());
        for (Map<String, Object> x : list) {
            Map<String, Object> shop = r.store.shop(num(x.get("shopId")).longValue());
            x.put("listing", shop != null && !Boolean.FALSE.equals(shop.get("listing")));
        }
        return rows(list, r);
    }

    static Object postRequest(Req r) {
        Map<String, Object> b = new LinkedHashMap<>(r.json());
        b.put("businesses", csv(b.get("businessIds")).stream().map(r.store::businessName).filter(n -> !n.isEmpty()).collect(Collectors.joining("/")));
        if (s(b, "city") == null && s(b, "area") != null) b.put("city", r.store.cityOfDistrict(s(b, "area")).get("name"));
        r.store.add("request", b, r.user());
        r.store.notice(r.user(), 0, "", "找铺需求已提交", "顾问会根据您的需求为您推荐商铺。");
        return ok();
    }

    static Object postCollection(Req r) {
        Map<String, Object> b = new LinkedHashMap<>(r.json());
        b.put("images", b.getOrDefault("imageBase", new ArrayList<>()));
        b.put("status", "1");
        r.store.add("collection", b, r.user());
        r.store.notice(r.user(), 0, "", "拍店信息已提交", "您提交的店铺信息正在审核中。");
        return ok();
    }

    /** Stores the posted body under kind (with the user) and optionally notifies the user. */
    static Object posted(Req r, String kind, String title, String message) {
        r.store.add(kind, new LinkedHashMap<>(r.json()), r.user());
        if (title != null) r.store.notice(r.user(), 0, "", title, message);
        return ok();
    }

    // ---------------------------------------------------------------- reference data
    static Object dict(Req r) {
        List<Map<String, Object>> d = images(cast(r.store.data.get("dicts")).get(r.g(0)));   // [] for an unknown type
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < d.size(); i++)
            out.add(m("dictCode", i + 1, "dictSort", i, "dictLabel", d.get(i).get("dictLabel"), "dictValue", d.get(i).get("dictValue"),
                    "dictType", r.g(0), "status", "0"));
        return ok(out);
    }

    static Object partners(Req r) {
        String city = Store.first(r.query, "location", "city");
        Map<String, Object> c = r.store.city(city);
        return rows(r.store.list("partners").stream().filter(p -> city == null || c == null || str(c.get("name")).equals(p.get("city")))
                .collect(Collectors.toList()), r);
    }

    static Object messages(Req r) {
        List<Map<String, Object>> all = r.store.mine("notice", r.user());
        int size = r.qi("size", 0), page = Math.max(1, r.qi("page", 1));
        List<Map<String, Object>> out = size <= 0 ? all : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return m("code", 200, "msg", "查询成功", "data", new ArrayList<>(out), "total", all.size());
    }

    static Object mapSummary(Req r) {
        Map<String, Object> city = r.store.city(r.q("cityId"));
        if (city == null) city = r.store.areas().get(0);
        Map<String, String> q = new HashMap<>();
        q.put("city", str(city.get("name")));
        List<Map<String, Object>> shops = r.store.filter(q);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : children(city)) {
            List<Map<String, Object>> streets = new ArrayList<>();
            for (Map<String, Object> st : children(d))
                streets.add(marker(st, shops.stream().filter(x -> d.get("name").equals(x.get("area")) && st.get("name").equals(x.get("street"))).collect(Collectors.toList()), null));
            out.add(marker(d, shops.stream().filter(x -> d.get("name").equals(x.get("area"))).collect(Collectors.toList()), streets));
        }
        return ok(out);
    }

    static Map<String, Object> marker(Map<String, Object> node, List<Map<String, Object>> shops, List<Map<String, Object>> children) {
        long sell = shops.stream().filter(x -> "0".equals(x.get("type"))).count();
        return m("id", node.get("id"), "name", node.get("name"), "latitude", num(node.get("lat")), "longitude", num(node.get("lon")),
                "type", sell > shops.size() - sell ? 2 : 1, "markerType", 0, "businessScope", 0, "rentCount", shops.size() - sell,
                "sellCount", sell, "children", children == null ? new ArrayList<>() : children);
    }

    static Object mapProperty(Req r) {
        double[] a = {num(r.q("left")).doubleValue(), num(r.q("right")).doubleValue()}, b = {num(r.q("bottom")).doubleValue(), num(r.q("top")).doubleValue()};
        Arrays.sort(a);
        Arrays.sort(b);
        int type = r.qi("type", 0);
        String kw = r.q("keyword");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : r.store.filter(new HashMap<>())) {
            double lat = num(s.get("lat")).doubleValue(), lng = num(s.get("lon")).doubleValue();
            boolean inBox = r.q("left") == null || (in(lng, a) && in(lat, b)) || (in(lat, a) && in(lng, b));
            int t = "0".equals(s.get("type")) ? 2 : 1;
            if (!inBox || (type != 0 && type != t) || (kw != null && !(str(s.get("title")) + s.get("address")).contains(kw))) continue;
            List<Map<String, Object>> album = images(s.get("albumOpener"));
            List<String> suit = csv(s.get("suitBusinessIdsFirst"));
            out.add(m("id", s.get("shopId"), "type", t, "districtName", s.get("area"), "areaName", s.get("street"), "buildingArea", Store.area(s),
                    "price", s.get("totalPrice"), "cover", album.isEmpty() ? "" : cast(album.get(0).get("ossObject")).get("echo"),
                    "location", s.get("address"), "latitude", lat, "longitude", lng,
                    "businessScope", suit.isEmpty() ? 0 : num(suit.get(0)).intValue(),
                    "tagList", csv(s.get("recommendTags")).stream().map(v -> m("name", r.store.labels("shop_recommend_tag", v), "color", "01".equals(v) ? "orange" : "green"))
                            .collect(Collectors.toList())));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- promoter programme
    static Map<String, Object> promoterOf(Req r, String id) {
        if (id == null) id = r.headers.getFirst("userid");
        Map<String, Object> u = id == null ? null : r.store.userById((long) num(id).doubleValue());
        return u != null ? u : r.user();
    }

    static Object ifPromoter(Req r) {
        Map<String, Object> u = promoterOf(r, r.g(0));
        boolean promoter = Boolean.TRUE.equals(u.get("promoter"));
        boolean examine = !promoter && r.store.records("promoterApplication").stream().anyMatch(a -> Objects.equals(a.get("appUserId"), u.get("appUserId")));
        return ok(m("promoter", promoter, "examine", examine, "isPromoter", promoter, "isExamine", examine));
    }

    static Object promoterApply(Req r) {
        Map<String, Object> u = promoterOf(r, s(r.json(), "promoterId"));
        if (Boolean.TRUE.equals(u.get("promoter"))) return err(500, "您已是推广员");
        r.store.add("promoterApplication", m("promoterId", u.get("appUserId"), "status", "0"), u);
        return ok();
    }

    /** Users who signed up with the promoter's promotion or invite code. */
    static List<Map<String, Object>> rewards(Req r, Map<String, Object> p) {
        String money = String.format("%.2f", num(r.store.data.get("promoterReward")).doubleValue());
        return r.store.users().stream().filter(u -> u.get("inviterCode") != null
                        && (u.get("inviterCode").equals(p.get("promotionCode")) || u.get("inviterCode").equals(p.get("invcode"))))
                .map(u -> m("phone", u.get("phone"), "promoterName", u.get("nickName"), "money", money, "creatTime", u.get("createTime"),
                        "avatarUrl", m("echo", u.get("avatar"))))
                .collect(Collectors.toList());
    }

    static Object promoter(Req r) {
        Map<String, Object> p = promoterOf(r, r.g(0));
        int n = rewards(r, p).size();
        String total = String.format("%.2f", n * num(r.store.data.get("promoterReward")).doubleValue());
        return ok(m("appUserId", p.get("appUserId"), "promotionCode", p.get("promotionCode"), "dealMoneyUndelivered", total,
                "dealMoneyAll", total, "dealNum", String.valueOf(n), "dealNumAll", String.valueOf(n)));
    }

    // ---------------------------------------------------------------- IM server
    /** The IM username in query parameter k (or the body), canonical when the account is known. */
    static String imName(Req r, String k) {
        String n = r.q(k) != null ? r.q(k) : str(r.json().get(k));
        Map<String, Object> a = r.store.imAccount(n);
        return a == null ? n : str(a.get("username"));
    }

    static Object imLogin(Req r) {
        Map<String, Object> a = r.store.imAccount(s(r.json(), "username"));
        if (a == null || !str(a.get("password")).equals(str(r.json().get("password")))) return err(401, "用户名或密码错误");
        return ok(m("username", a.get("username"), "nickName", a.get("nickName"), "avatar", a.get("avatar")));
    }

    static Object imSend(Req r) {
        Map<String, Object> b = r.json();
        String from = s(b, "from"), to = s(b, "to");
        Map<String, Object> f = r.store.imAccount(from), t = r.store.imAccount(to);
        if (f == null || t == null) return err(404, "IM用户不存在");
        return ok(r.store.imSend(str(f.get("username")), str(t.get("username")), s(b, "type"), str(b.get("text")), b.get("ext")));
    }
}
