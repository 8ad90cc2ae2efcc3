/*
 * Maps request paths to handlers that work over an in-memory Store. dispatch serves GET requests
 * under /upload/ or /files/ first and refuses every other "/a/" path that has no session user,
 * except login and logout; then it calls the handler registered by on(). Rows are flat string maps
 * with dotted keys: save and the special handlers write them into Store, and page and render turn
 * them into nested JSON. Sessions are tokens in store.sessions that login sets as a JSESSIONID
 * cookie and logout removes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * The routes of the stand-in for the app's backend (which cannot be had): the generic
 * save/listData/delete of every entity, and the special endpoints (login, users, regions,
 * dictionaries, forms, uploads, questionnaires, datasets, version). Paths are the app's, without
 * the "/tea_bigdata" context; "/tea_institute/..." and "/v1/..." paths are kept whole.
 */
final class Api {
    /** A non-JSON reply (files, the questionnaire page). */
    record Raw(int status, String type, byte[] body) {}

    /** Integer fields of the app's beans: decimals must not reach them. */
    static final Set<String> INT_FIELDS = Set.of("employNum", "fixedStallsNum", "temporaryStallsNum", "fixedBusinessNum",
            "staffNum", "technicalNumber", "countryCount", "provinceCount", "cityCount", "dryCount", "greenCount",
            "farmCount", "cooperateCount", "geographyCount", "brandCount", "scCount");
    /** Fields the app's beans read as double; a non-number there would crash Gson (gqt and farmerGarden keep text). */
    static final Set<String> DOUBLE_FIELDS = Set.of("amount", "annualProduct", "annualSale", "buyNum", "buyPrice", "clonesArea",
            "dryYield", "employMoney", "employTotalMoney", "familyLabor", "farmOutput", "fertilizerQuantity", "fuelMoney",
            "governmentSubsidies", "greenPrice", "greenhousesArea", "inputMoney", "marketTotalArea", "maxBuy", "minBuy",
            "miningArea", "money", "num", "oilMoney", "oilQuantity", "organicArea", "outNum", "output", "price", "processNum",
            "quantity", "registeredCapital", "registeredMoney", "saleMoney", "salePrice", "shopArea", "subsidiesMoney",
            "totalArea", "totalOutput", "totalYield", "tradingMoney", "tradingNum", "unitPrice", "workQuantity");
    /** Nested objects the app's adapters and forms dereference without a null check, per table. */
    static final Map<String, List<String>> ALWAYS = Map.ofEntries(
            Map.entry("teagarden", List.of("area")), Map.entry("productionSale", List.of("area")),
            Map.entry("publicBrand", List.of("area", "teaType")), Map.entry("gqt", List.of("area", "createBy")),
            Map.entry("companyInfo", List.of("area", "businessnature", "rating")), Map.entry("cooperate", List.of("area")),
            Map.entry("userInfo", List.of("area")), Map.entry("teaShop", List.of("address", "mainTea")),
            Map.entry("wholesalemarket", List.of("teaType", "marketRegional", "marketRange", "businessNatureType")),
            Map.entry("wholesalemarketOperation", List.of("teaType")),
            Map.entry("consumPerson", List.of("education", "residenceCity")), Map.entry("teaSales", List.of("type", "channel")),
            Map.entry("fieldWork", List.of("subType", "fertilizer")), Map.entry("inputBuy", List.of("inputInfo")),
            Map.entry("subsidies", List.of("subsidiesType")), Map.entry("inputInfo", List.of("type")),
            Map.entry("news", List.of("createBy")), Map.entry("directory", List.of("libDataType")));
    /** Tables whose rows belong to a subject (userInfo.id); their userInfo is always rendered. */
    static final Set<String> SUBJECT_ROWS = Set.of("farmerGarden", "companyInfo", "cooperate", "teaShop", "wholesalemarket",
            "consumPerson", "inputBuy", "fieldWork", "population", "subsidies", "teaBuy", "teaSales", "teaProcess",
            "company/manage", "company/product", "company/sales", "government/body", "government/garden",
            "wholesalemarketOperation");
    /** The detail record of a subject: one per userInfo. */
    static final Set<String> DETAIL_TABLES = Set.of("farmerGarden", "companyInfo", "cooperate", "teaShop", "wholesalemarket");
    /** Role key -> {userInfo type, detail table} of the subject a role user fills in for itself. */
    static final Map<String, String[]> ROLE_SUBJECT = new LinkedHashMap<>();
    static final Map<String, String> ROLE_NAMES = new LinkedHashMap<>();

    static {
        ROLE_SUBJECT.put("role.farmer", new String[]{"farmer", "farmerGarden"});
        ROLE_SUBJECT.put("role.company", new String[]{"company", "companyInfo"});
        ROLE_SUBJECT.put("role.cooperation", new String[]{"cooperate", "cooperate"});
        ROLE_SUBJECT.put("role.market", new String[]{"wholesalemarket", "wholesalemarket"});
        ROLE_SUBJECT.put("role.storage", new String[]{"teaShop", "teaShop"});
        ROLE_SUBJECT.put("role.consumer", new String[]{null, "consumPerson"});
        String[] names = {"role.other", "普通用户", "role.farmer", "茶农", "role.company", "企业", "role.cooperation", "合作社",
                "role.market", "批发市场", "role.storage", "零售商", "role.consumer", "消费者"};
        for (int i = 0; i < names.length; i += 2) ROLE_NAMES.put(names[i], names[i + 1]);
    }

    final Store store;
    /** Posts and tea sub-types are approved on save (the app has no approval screen); tests may turn it off. */
    boolean autoApprove = !"false".equals(System.getProperty("stubserver.autoApprove"));
    final Map<String, Function<StubServer.Req, Object>> routes = new HashMap<>();

    Api(Store store) {
        this.store = store;
        for (String t : List.of("inputBuy", "fieldWork", "population", "subsidies", "teaBuy", "teaSales", "teaProcess",
                "company/manage", "company/product", "company/sales", "government/body", "government/garden", "teagarden",
                "productionSale", "publicBrand", "wholesalemarketOperation", "consumPerson", "teaDetail", "userInfo",
                "farmerGarden", "companyInfo", "cooperate", "teaShop", "wholesalemarket", "teaMsg")) {
            on("/a/" + t + "/save", r -> save(t, r));
            on("/a/" + t + "/listData", r -> page(t, r, store.query(t, r.params)));
            on("/a/" + t + "/delete", r -> delete(t, r));
        }
        on("/a/app/companyInfo/save", r -> save("companyInfo", r));
        on("/a/app/cooperate/save", r -> save("cooperate", r));
        on("/a/app/teaShop/save", r -> save("teaShop", r));
        on("/a/app/adWholesaleMarket/save", r -> save("wholesalemarket", r));
        on("/a/app/saveGqt", r -> save("gqt", r));
        on("/a/app/delete", r -> delete("gqt", r));
        on("/a/app/listGqt", r -> obj("listGqts", page("gqt", r, store.query("gqt", r.params))));
        on("/a/inputInfo/listData", r -> page("inputInfo", r, store.query("inputInfo", r.params)));
        on("/f/app/newsVogData", r -> page("news", r, store.query("news", r.params)));
        on("/tea_institute/f/directory/applistData", r -> page("directory", r, store.query("directory", r.params)));
        on("/tea_institute/f/directory/findAlldbType", r -> status(true, null, obj("dictList", dict("lib_data_type"))));
        on("/a/fieldWork/getPolist", this::polist);

        on("/a/login", this::login);
        on("/a/logout", r -> {
            if (r.token != null) store.sessions.remove(r.token);
            return status(true, "退出成功", null);
        });
        on("/f/register/save", this::register);
        on("/a/app/userInfo", r -> status(true, null, user(r.user)));
        on("/a/app/getCurrentUserId", r -> status(true, null, user(r.user)));
        on("/a/app/getUserInfoId", r -> status(true, ownId(r.user), null));
        on("/a/app/updateUser", this::updateUser);
        on("/a/app/updateUserPhoto", r -> {
            if (Store.blank(r.p("photo"))) return status(false, "请先上传头像", null);
            r.user.put("photo", r.p("photo"));
            return status(true, "保存成功", null);
        });
        on("/a/app/modifyPwd", this::modifyPwd);
        on("/a/app/checkAuthGovernment", r -> {
            JsonObject o = status(true, null, null);
            o.addProperty("userType", r.user.get("userType"));
            return o;
        });
        on("/a/app/checkAuthByType", this::checkAuthByType);
        on("/a/app/checkAuthResearcher", r ->
                status(true, null, new JsonPrimitive(isAdmin(r.user) || roles(r.user).contains("role.scientific") ? 0 : -1)));

        on("/a/app/logingarden/form", r -> form(r, "role.farmer", "garden", null, 0, 5));
        on("/a/app/loginCompany/form", r -> form(r, "role.company", "company", "companyArea", 3, 5));
        on("/a/app/loginCooprate/form", r -> form(r, "role.cooperation", "cooperate", "cooperateArea", 5, 5));
        on("/a/app/loginTeaShop/form", r -> form(r, "role.storage", "teaShop", "shopArea", 3, 5));
        on("/a/app/loginMarket/form", r -> form(r, "role.market", "wholesalemarket", null, 0, 5));
        on("/a/app/consumPerson/form", r -> form(r, "role.consumer", "consumPerson", null, 0, 3));

        on("/f/app/subTree", this::subTree);
        on("/f/app/getAreaName", this::areaName);
        on("/f/app/dictType", r -> status(true, null, dict(r.p("type"))));
        on("/a/app/dictType", r -> status(true, null, dict(r.p("type"))));
        on("/f/app/findVersion", this::version);
        on("/f/app/hdfsfileApp", this::fileOfCatalog);
        on("/a/app/teaShop/leadingForm", this::leadingForm);
        on("/a/app/repairData", this::periodList);
        on("/a/app/listPlantData", this::periodList);
        on("/a/uploadImg/upload", this::upload);
        on("/f/app/uploadImg", this::upload);
        on("/v1/paperInfo/getNewParperCode", this::newPaper);
        on("/v1/paperInfo/getMoreWjList", this::paperList);
        on("/v1/paperInfo/paper", this::paperPage);
        on("/htmlandroid/index.html", this::marketPage);
    }

    void on(String path, Function<StubServer.Req, Object> handler) {
        routes.put(path, handler);
    }

    /** One request: a JsonElement to send as JSON, or a Raw reply. */
    Object dispatch(StubServer.Req r) {
        if (r.method.equals("GET") && (r.path.startsWith("/upload/") || r.path.startsWith("/files/"))) return file(r.path);
        if (r.path.startsWith("/a/") && r.user == null && !r.path.equals("/a/login") && !r.path.equals("/a/logout"))
            return status(false, "未登录", null);
        Function<StubServer.Req, Object> h = routes.get(r.path);
        return h == null ? status(false, "接口不存在: " + r.path, null) : h.apply(r);
    }

    // ---- replies ----

    static JsonObject status(boolean ok, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        if (message != null) o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add((String) kv[i], e);
            else if (v instanceof Number n) o.addProperty((String) kv[i], n);
            else if (v instanceof Boolean b) o.addProperty((String) kv[i], b);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    /** {count: total, pageNo, pageSize, pageCount, list: the page}; no pageSize means all rows. */
    JsonObject page(String table, StubServer.Req r, List<Map<String, String>> rows) {
        // pageSize falls back to limit, and pageNo falls back to page. For example, 23 rows with
        // pageSize=10 and pageNo=3 give rows 20 to 22 and a pageCount of 3. With pageNo=5 the list
        // is empty, while count is still 23.
        int size = num(r.p("pageSize"), num(r.p("limit"), 0)), no = Math.max(1, num(r.p("pageNo"), num(r.p("page"), 1)));
        if (size <= 0) {
            size = rows.size();
            no = 1;
        }
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(rows.size(), no * size); i++) list.add(render(table, rows.get(i)));
        // size is 0 here only when no page size was given and there are no rows, so pageCount
        // becomes 1 instead of dividing by zero.
        int pages = size == 0 ? 1 : (rows.size() + size - 1) / size;
        return obj("count", rows.size(), "pageNo", no, "pageSize", size, "pageCount", pages, "list", list);
    }

    static int num(String s, int dflt) {
        try {
            return Store.blank(s) ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /**
     * A row as the app's beans read it: dotted keys become objects, blank values are left out,
     * references are expanded (area ids, userInfo, inputInfo, companyInfo), dictionary objects get
     * both label and value, "suggest" becomes periodItems and integer fields lose decimals.
     */
    JsonObject render(String table, Map<String, String> row) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : row.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (Store.blank(v) || k.equals("password") || k.equals("attachment")) continue;
            if (k.equals("area") || k.equals("residenceCity")) k += ".id";   // sent as a scalar, read as an object
            put(o, k.split("\\."), 0, v);
        }
        for (String key : ALWAYS.getOrDefault(table, List.of())) if (!o.has(key)) o.add(key, new JsonObject());
        if (SUBJECT_ROWS.contains(table) && !o.has("userInfo")) o.add("userInfo", new JsonObject());
        for (String key : new ArrayList<>(o.keySet())) {
            if (!o.get(key).isJsonObject()) continue;
            JsonObject sub = o.getAsJsonObject(key);
            String id = sub.has("id") ? sub.get("id").getAsString() : null;
            switch (key) {
                // An area-like object is replaced by store.area(id) only when it carries an id;
                // otherwise it stays the empty object that ALWAYS or the dotted keys put there.
                case "area", "address", "residenceCity" -> { if (id != null) o.add(key, store.area(id)); }
                case "userInfo", "inputInfo" -> {
                    // A referenced userInfo or inputInfo row is rendered recursively under its own
                    // table name, so its own ALWAYS entries and numeric rules apply. An unknown id
                    // keeps the nested object built from the dotted keys.
                    Map<String, String> ref = store.get(key, id);
                    JsonObject sub2 = ref != null ? render(key, ref) : sub;
                    if (key.equals("userInfo") && !sub2.has("area")) sub2.add("area", new JsonObject());
                    o.add(key, sub2);
                }
                case "createBy", "updateBy" -> { }
                default -> {
                    if (sub.has("value") && !sub.has("label")) sub.addProperty("label", store.label(sub.get("value").getAsString()));
                    if (sub.has("label") && !sub.has("value")) sub.addProperty("value", sub.get("label").getAsString());
                }
            }
        }
        if (table.startsWith("company/")) {   // the company's name, joined by the subject
            JsonObject company = new JsonObject();
            for (Map<String, String> c : store.table("companyInfo").values())
                if (c.get("userInfo.id") != null && c.get("userInfo.id").equals(row.get("userInfo.id")))
                    company = obj("id", c.get("id"), "enterpriseName", c.get("enterpriseName"));
            o.add("companyInfo", company);
        }
        if (row.containsKey("suggest")) o.add("periodItems", periodItems(row.get("suggest"), false));
        boolean intLabor = table.equals("teaProcess") || (table.equals("fieldWork") && "protect".equals(row.get("type")));
        boolean numbers = !table.equals("gqt") && !table.equals("farmerGarden");
        // Integer fields are rounded, so "3.6" becomes 4. Double fields are only checked and stay
        // as text. A value in either set that does not parse is removed. For gqt and farmerGarden
        // only the integer fields are checked.
        for (String key : new ArrayList<>(o.keySet())) {
            boolean isInt = INT_FIELDS.contains(key) || (intLabor && key.equals("familyLabor"));
            if (!(isInt || (numbers && DOUBLE_FIELDS.contains(key))) || !o.get(key).isJsonPrimitive()) continue;
            try {
                double d = Double.parseDouble(o.get(key).getAsString().trim());
                if (isInt) o.addProperty(key, Math.round(d));
            } catch (NumberFormatException e) {
                o.remove(key);
            }
        }
        return o;
    }

    /**
     * Writes one dotted key, so "area.id"="5" becomes {area:{id:"5"}}. The first value for a name
     * wins, and once a scalar holds a prefix, deeper keys under that prefix are dropped.
     */
    static void put(JsonObject o, String[] path, int i, String v) {
        if (i == path.length - 1) {
            if (!o.has(path[i])) o.addProperty(path[i], v);
            return;
        }
        if (o.has(path[i]) && !o.get(path[i]).isJsonObject()) return;   // a scalar already holds this name
        if (!o.has(path[i])) o.add(path[i], new JsonObject());
        put(o.getAsJsonObject(path[i]), path, i + 1, v);
    }

    JsonArray periodItems(String suggest, boolean valuedOnly) {
        JsonArray a = new JsonArray();
        for (String[] it : store.periodItems(suggest))
            if (!valuedOnly || !Store.blank(it[2]))
                a.add(obj("period", it[0], "item", obj("id", it[1], "label", store.dictValue(it[1])), "value", it[2]));
        return a;
    }

    JsonArray dict(String type) {
        JsonArray a = new JsonArray();
        for (Map<String, String> e : store.dicts.getOrDefault(type == null ? "" : type, List.of())) {
            JsonObject o = obj("id", e.get("id"), "value", e.get("value"), "label", e.get("label"), "type", e.get("type"),
                    "sort", Integer.parseInt(e.get("sort")));
            a.add(o);
        }
        return a;
    }

    // ---- generic entities ----

    Object save(String table, StubServer.Req r) {
        Map<String, String> p = new LinkedHashMap<>(r.params);
        if ((table.equals("gqt") || table.equals("teaDetail")) && autoApprove) p.put("approvedStatus", "审核通过");
        // With no id given, a detail row whose subject already has one reuses that row's id, so
        // the save updates it rather than adding a second row.
        if (DETAIL_TABLES.contains(table) && Store.blank(p.get("id")) && !Store.blank(p.get("userInfo.id"))) {
            List<Map<String, String>> same = store.query(table, Map.of("userInfo.id", p.get("userInfo.id")));
            if (!same.isEmpty()) p.put("id", same.get(0).get("id"));   // one detail per subject (AddShopActivity sends no id)
        }
        String id = store.save(table, p, r.user);
        if (table.equals("userInfo")) store.get(table, id).putIfAbsent("status", "正常");
        return status(true, id, null);
    }

    Object delete(String table, StubServer.Req r) {
        return store.delete(table, r.p("id")) ? status(true, "删除成功", null) : status(false, "记录不存在", null);
    }

    Object polist(StubServer.Req r) {
        JsonArray a = new JsonArray();
        if (!Store.blank(r.p("userInfo.id")))
            for (Map<String, String> m : store.query("population", Map.of("userInfo.id", r.p("userInfo.id"))))
                a.add(obj("id", m.get("id"), "name", m.get("name"), "isChecked", false));
        return obj("data", a);
    }

    // ---- users ----

    Object login(StubServer.Req r) {
        // A missing username looks up "" instead of null. The password must equal the stored one
        // exactly, so a missing password always fails.
        Map<String, String> u = store.userByLogin(r.p("username") == null ? "" : r.p("username"));
        if (u == null || !u.get("password").equals(r.p("password"))) return status(false, "用户名或密码错误", null);
        String token = UUID.randomUUID().toString();
        store.sessions.put(token, u.get("id"));
        if (u.containsKey("loginDate")) {
            u.put("oldLoginDate", u.get("loginDate"));
            u.put("oldLoginIp", u.getOrDefault("loginIp", ""));
        }
        u.put("loginDate", Store.now());
        u.put("loginIp", r.remote);
        r.setCookie = "JSESSIONID=" + token + "; Path=/";
        return status(true, "登录成功", obj("session", "JSESSIONID=" + token, "id", u.get("id"), "name", u.get("name")));
    }

    Object register(StubServer.Req r) {
        String login = r.p("loginName"), role = r.p("role.remarks");
        if (Store.blank(login) || Store.blank(r.p("password"))) return status(false, "用户名和密码不能为空", null);
        if (store.userByLogin(login) != null) return status(false, "用户名已存在", null);
        // An unknown or missing role falls back to role.other, so ROLE_NAMES.get below always
        // finds a name.
        if (role == null || !ROLE_NAMES.containsKey(role)) role = "role.other";
        Map<String, String> u = new LinkedHashMap<>();
        u.put("id", UUID.randomUUID().toString().replace("-", ""));
        u.put("loginName", login);
        u.put("name", Store.blank(r.p("name")) ? login : r.p("name"));
        u.put("password", r.p("password"));
        if (!Store.blank(r.p("mobile"))) u.put("mobile", r.p("mobile"));
        u.put("userType", "普通用户");
        u.put("roleIds", role);
        u.put("roleNames", ROLE_NAMES.get(role));
        u.put("createDate", Store.now());
        store.table("user").put(u.get("id"), u);
        return status(true, u.get("id"), null);
    }

    JsonObject user(Map<String, String> u) {
        JsonObject o = render("user", u);
        o.addProperty("admin", isAdmin(u));
        o.addProperty("no", u.get("id"));
        o.addProperty("loginFlag", "1");
        if (!o.has("phone") && u.containsKey("mobile")) o.addProperty("phone", u.get("mobile"));
        return o;
    }

    static boolean isAdmin(Map<String, String> u) {
        return "true".equals(u.get("admin"));
    }

    static String roles(Map<String, String> u) {
        return u.getOrDefault("roleIds", "");
    }

    Object updateUser(StubServer.Req r) {
        Map<String, String> u = r.user;
        if (!Store.blank(r.p("id")) && !r.p("id").equals(u.get("id"))) {
            if (!isAdmin(u) || store.get("user", r.p("id")) == null) return status(false, "无权修改该用户", null);
            u = store.get("user", r.p("id"));
        }
        for (String k : List.of("name", "mobile", "phone", "email", "sex", "address"))
            if (!Store.blank(r.p(k))) u.put(k, r.p(k));
        u.put("updateDate", Store.now());
        return status(true, "保存成功", null);
    }

    Object modifyPwd(StubServer.Req r) {
        if (!r.user.get("password").equals(r.p("oldPassword"))) return status(false, "原密码错误", null);
        if (Store.blank(r.p("newPassword"))) return status(false, "新密码不能为空", null);
        r.user.put("password", r.p("newPassword"));
        return status(true, "修改成功", null);
    }

    /** Supply posts are for producers and traders, recommendations for all but consumers and plain users,
     * demand posts for everyone. data = the user's own posts of that type, or -1 when not allowed. */
    Object checkAuthByType(StubServer.Req r) {
        // type is compared literally, so an unknown or missing type is allowed only for admins.
        // data is the count of the user's own gqt rows of that type, or -1.
        String type = r.p("type") == null ? "" : r.p("type"), roles = roles(r.user);
        boolean plain = roles.contains("role.other") || roles.contains("role.consumer");
        boolean allowed = isAdmin(r.user) || type.equals("需求") || (!plain && (type.equals("供应") || type.equals("推荐")));
        int own = store.query("gqt", Map.of("type", type, "createBy.id", r.user.get("id"))).size();
        return status(true, null, new JsonPrimitive(allowed ? own : -1));
    }

    /** The id of the subject the session user filled in for its role ("" when none yet). */
    String ownId(Map<String, String> user) {
        Map<String, String> s = ownSubject(user);
        return s == null ? "" : s.get("id");
    }

    /** The role user's own subject: its userInfo row, or for a consumer its consumPerson row. */
    Map<String, String> ownSubject(Map<String, String> user) {
        // The first role in ROLE_SUBJECT's insertion order that appears in roleIds wins, matched
        // by substring. A consumer's subject is its consumPerson row; for other roles it is the
        // userInfo row of the mapped type.
        for (Map.Entry<String, String[]> e : ROLE_SUBJECT.entrySet()) {
            if (!roles(user).contains(e.getKey())) continue;
            Map<String, String> f = new HashMap<>(Map.of("createBy.id", user.get("id")));
            if (e.getValue()[0] != null) f.put("type", e.getValue()[0]);
            List<Map<String, String>> rows = store.query(e.getValue()[0] == null ? e.getValue()[1] : "userInfo", f);
            return rows.isEmpty() ? null : rows.get(0);
        }
        return null;
    }

    /**
     * The session user's own record for its role: data.<key> is the detail row (just its userInfo
     * when the detail is not saved yet), data.<areaKey> the names of the detail's own region and
     * data.userArea (the farmer form: data itself) the names of the subject's region.
     */
    Object form(StubServer.Req r, String role, String key, String areaKey, int areaLevels, int userLevels) {
        if (!roles(r.user).contains(role)) return status(false, "当前用户无此角色", null);
        Map<String, String> subject = ownSubject(r.user);
        if (subject == null) return status(false, "暂无数据", null);
        String table = ROLE_SUBJECT.get(role)[1];
        Map<String, String> detail = subject;
        if (!table.equals("consumPerson")) {
            List<Map<String, String>> rows = store.query(table, Map.of("userInfo.id", subject.get("id")));
            detail = rows.isEmpty() ? Map.of("userInfo.id", subject.get("id")) : rows.get(0);
        }
        JsonObject data = new JsonObject(), rendered = render(table, detail);
        data.add(key, rendered);
        String userArea = table.equals("consumPerson") ? store.value(detail, "residenceCity.id") : store.value(detail, "userInfo.area.id");
        JsonObject names = names(userArea, userLevels);
        if (key.equals("garden")) names.keySet().forEach(k -> data.add(k, names.get(k)));
        else data.add("userArea", names);
        if (areaKey != null)
            data.add(areaKey, names(store.value(detail, table.equals("teaShop") ? "address.id" : "area.id"), areaLevels));
        return status(true, null, data);
    }

    JsonObject names(String areaId, int levels) {
        // A null area id gives empty names, so the form still carries every requested level key.
        String[] n = areaId == null ? new String[]{"", "", "", "", ""} : store.areaNames(areaId);
        String[] keys = {"province", "city", "county", "town", "village"};
        JsonObject o = new JsonObject();
        for (int i = 0; i < levels; i++) o.addProperty(keys[i], n[i]);
        return o;
    }

    // ---- reference data ----

    Object subTree(StubServer.Req r) {
        // Children of "CHINA" are listed when pid is blank. They are ordered by their numeric
        // sort, and a sort that does not parse counts as 0.
        String pid = Store.blank(r.p("pid")) ? "CHINA" : r.p("pid");
        List<Map<String, String>> kids = new ArrayList<>();
        for (Map<String, String> a : store.table("area").values()) if (pid.equals(a.get("parentId"))) kids.add(a);
        kids.sort((a, b) -> num(a.get("sort"), 0) - num(b.get("sort"), 0));
        JsonArray list = new JsonArray();
        for (Map<String, String> a : kids) list.add(obj("id", a.get("id"), "name", a.get("name"), "parentId", pid));
        return status(true, null, list);
    }

    Object areaName(StubServer.Req r) {
        if (store.get("area", r.p("id")) == null) return status(false, "地区不存在", null);
        JsonObject n = names(r.p("id"), 5), o = status(true, null, n);
        for (String k : List.of("province", "city", "county")) o.add(k, n.get(k));
        return o;
    }

    Object version(StubServer.Req r) {
        List<Map<String, String>> rows = store.query("version", Map.of("type", r.p("type") == null ? "" : r.p("type"),
                "urlType", r.p("urlType") == null ? "" : r.p("urlType")));
        if (rows.isEmpty()) return status(false, "暂无版本信息", null);
        JsonObject v = render("version", rows.get(0));
        if (v.has("url") && v.get("url").getAsString().startsWith("/")) v.addProperty("url", "http://" + r.host + v.get("url").getAsString());
        return status(true, null, v);
    }

    Object fileOfCatalog(StubServer.Req r) {
        for (Map<String, String> n : store.table("news").values())
            if (n.get("url") != null && n.get("url").equals(r.p("catalogParNames")) && n.containsKey("attachment"))
                return status(true, "/files/" + n.get("attachment"), null);
        return status(false, "暂无文件", null);
    }

    Object leadingForm(StubServer.Req r) {
        Map<String, String> shop = store.get("teaShop", r.p("id"));
        return shop == null ? status(false, "记录不存在", null) : status(true, null, periodItems(shop.get("suggest"), false));
    }

    /** repairData / listPlantData: the valued period items of the row named by refid. */
    Object periodList(StubServer.Req r) {
        Map<String, String> row = Store.blank(r.p("refid")) ? null : store.anyRow(r.p("refid"));
        JsonArray items = periodItems(row == null ? null : row.get("suggest"), true);
        return obj("count", items.size(), "list", items);
    }

    // ---- files ----

    Object upload(StubServer.Req r) {
        if (r.files.isEmpty()) return status(false, "未收到文件", null);
        List<String> paths = new ArrayList<>();
        for (Store.Upload f : r.files) {
            String name = f.name() == null ? "" : f.name(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            // For example, "a.JPG" is stored as /upload/<today as yyyyMMdd>/<32 hex digits>.JPG.
            // Only dots, ASCII letters and digits are kept from the extension.
            String path = "/upload/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/"
                    + UUID.randomUUID().toString().replace("-", "") + ext.replaceAll("[^.A-Za-z0-9]", "");
            store.files.put(path, f);
            paths.add(path);
        }
        return obj("path", String.join(",", paths));
    }

    Object file(String path) {
        Store.Upload f = store.files.get(path);
        if (f != null) return new Raw(200, f.type(), f.bytes());
        // Seed resources are read only for /files/ paths without "..". Anything else that is not
        // an upload gets a 404 reply.
        byte[] seed = path.startsWith("/files/") && !path.contains("..") ? Store.resource("/seed" + path) : null;
        if (seed != null) return new Raw(200, StubServer.contentType(path), seed);
        return new Raw(404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** The web market page of the app's web tab (WebFragment): a tap opens the app's own list through its "android" bridge. */
    Object marketPage(StubServer.Req r) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>茶叶供求</title></head><body>");
        List<String> teas = new ArrayList<>(List.of(""));   // "": every tea type
        for (Map<String, String> t : store.dicts.getOrDefault("teaT", List.of())) teas.add(t.get("value"));
        for (String kind : List.of("供应", "需求", "推荐")) {
            html.append("<h3>").append(kind).append("</h3><p>");
            for (String tea : teas)
                html.append("<button onclick=\"android.getTeaDetail('").append(kind).append("','").append(tea).append("','')\">")
                        .append(tea.isEmpty() ? "全部" : tea).append("</button> ");
            html.append("</p>");
        }
        return new Raw(200, "text/html;charset=UTF-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- questionnaires (port 8899) ----

    String paperUrl(StubServer.Req r, String code) {
        return "http://" + r.host + "/v1/paperInfo/paper?code=" + code;
    }

    Object newPaper(StubServer.Req r) {
        List<Map<String, String>> rows = store.query("questionnaire", Map.of("published", "true"));
        if (rows.isEmpty()) return obj("flag", false, "msg", "暂未发布问卷");
        return obj("flag", true, "msg", rows.get(0).get("title"), "url", paperUrl(r, rows.get(0).get("id")));
    }

    Object paperList(StubServer.Req r) {
        JsonObject page = page("questionnaire", r, store.query("questionnaire", Map.of("published", "true")));
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("qrcodeUrl", paperUrl(r, o.get("id").getAsString()));
        }
        return page;
    }

    Object paperPage(StubServer.Req r) {
        Map<String, String> q = store.get("questionnaire", r.p("code"));
        String title = q == null ? "问卷不存在" : q.get("title");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>userInfoId: " + (r.p("userInfoId") == null ? "" : r.p("userInfoId").replace("<", "&lt;"))
                + "</p></body></html>";
        return new Raw(q == null ? 404 : 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
