package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The data layer of the stand-in for the app's backend (which cannot be had): one in-memory table
 * per entity, each row a flat map of dotted keys kept as the app sends them ("userInfo.id",
 * "teaType.value"), plus the region tree, the dictionaries, uploaded files and sessions. Seeds come
 * from the classpath (/seed/*.json, each {"about": ..., "data": ...}).
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Entities whose list filter "year" is a prefix of a date field (the year is not stored, or datetype=year and
     * the date picked is stored as the year). */
    static final Map<String, String> YEAR_FIELD = Map.of("inputBuy", "buyDate", "fieldWork", "workTime",
            "teaBuy", "buyTime", "teaSales", "time", "teaProcess", "processTime",
            "company/manage", "year", "company/product", "year", "company/sales", "year");
    /** Keyword parameters that match by "contains"; the aliases name the field they search. */
    static final Set<String> CONTAINS = Set.of("name", "enterpriseName", "brandName", "marketName", "shopName",
            "productName", "teaName", "userInfo.name", "inputInfo.productName");
    static final Map<String, String> ALIAS = Map.of("ckName", "teaName", "userInfo.remarks", "userInfo.name");
    /** Paging and other parameters that never filter. */
    static final Set<String> NOT_FILTERS = Set.of("pageNo", "pageSize", "op", "pid", "page", "limit");
    /** Joined references: a key "x.y" is looked up on the row that "x.id" names. */
    static final Map<String, String> REFS = Map.of("userInfo", "userInfo", "inputInfo", "inputInfo", "createBy", "user");

    final Map<String, LinkedHashMap<String, Map<String, String>>> tables = new HashMap<>();
    final Map<String, List<Map<String, String>>> dicts = new LinkedHashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();   // token -> user id

    record Upload(String name, String type, byte[] bytes) {}

    Store() {
        reset();
    }

    /** Drops everything and loads the seeds again. */
    synchronized void reset() {
        tables.clear();
        dicts.clear();
        files.clear();
        sessions.clear();
        for (String t : List.of("users:user", "areas:area", "inputInfo", "news", "teaMsg", "questionnaires:questionnaire",
                "directory", "version")) {
            String[] f = t.split(":");
            List<JsonElement> rows = seed(f[0] + ".json").getAsJsonArray().asList();
            for (int i = rows.size() - 1; i >= 0; i--) {   // lists show the newest row first: keep the file's order
                Map<String, String> row = new LinkedHashMap<>();
                flatten("", rows.get(i), row);
                table(f.length > 1 ? f[1] : f[0]).put(row.get("id"), row);
            }
        }
        for (Map.Entry<String, JsonElement> d : seed("dict.json").getAsJsonObject().entrySet()) {
            List<Map<String, String>> entries = new ArrayList<>();
            for (JsonElement e : d.getValue().getAsJsonArray()) {
                Map<String, String> row = new LinkedHashMap<>();
                flatten("", e, row);
                row.putIfAbsent("label", row.get("value"));
                row.put("type", d.getKey());
                row.put("sort", String.valueOf((entries.size() + 1) * 10));
                entries.add(row);
            }
            dicts.put(d.getKey(), entries);
        }
        for (Map<String, String> n : table("news").values()) {   // attachment size from the real file
            byte[] file = n.containsKey("attachment") ? resource("/seed/files/" + n.get("attachment")) : null;
            n.put("fileSize", String.valueOf(file == null ? 0 : file.length));
        }
    }

    static JsonElement seed(String name) {
        byte[] bytes = resource("/seed/" + name);
        if (bytes == null) throw new IllegalStateException("missing seed /seed/" + name);
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject().get("data");
    }

    static byte[] resource(String path) {
        try (InputStream in = Store.class.getResourceAsStream(path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    static void flatten(String prefix, JsonElement e, Map<String, String> out) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                flatten(prefix.isEmpty() ? en.getKey() : prefix + "." + en.getKey(), en.getValue(), out);
        } else if (e.isJsonPrimitive()) {
            out.put(prefix, e.getAsString());
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static boolean blank(String s) {
        return s == null || s.isBlank() || s.equals("null");
    }

    LinkedHashMap<String, Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    Map<String, String> get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    /** Insert (blank or unknown id) or merge; a blank value clears the field. Returns the id. */
    String save(String table, Map<String, String> params, Map<String, String> user) {
        String id = params.get("id");
        Map<String, String> row = blank(id) ? null : table(table).get(id);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("id", blank(id) ? UUID.randomUUID().toString().replace("-", "") : id);
            row.put("createDate", now());
            if (user != null) {
                row.put("createBy.id", user.get("id"));
                row.put("createBy.name", user.get("name"));
            }
            table(table).put(row.get("id"), row);
        }
        for (Map.Entry<String, String> p : params.entrySet()) {
            String k = p.getKey();
            if (k.equals("id") || k.equals("createDate") || k.startsWith("createBy.")) continue;
            if (blank(p.getValue())) row.remove(k);
            else row.put(k, p.getValue());
        }
        row.put("updateDate", now());
        return row.get("id");
    }

    /** Deletes a row; a userInfo (a subject) takes every row that points at it along. */
    boolean delete(String table, String id) {
        if (blank(id) || table(table).remove(id) == null) return false;
        if (table.equals("userInfo"))
            for (LinkedHashMap<String, Map<String, String>> t : tables.values())
                t.values().removeIf(r -> id.equals(r.get("userInfo.id")));
        return true;
    }

    /** Rows matching every filter parameter, newest first. */
    List<Map<String, String>> query(String table, Map<String, String> params) {
        List<Map<String, String>> out = new ArrayList<>(table(table).values());
        Collections.reverse(out);
        out.removeIf(row -> !matches(table, row, params));
        out.sort(Comparator.comparing((Map<String, String> r) -> r.getOrDefault("createDate", "")).reversed());
        return out;
    }

    boolean matches(String table, Map<String, String> row, Map<String, String> params) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            String key = ALIAS.getOrDefault(p.getKey(), p.getKey()), want = p.getValue();
            if (blank(want) || NOT_FILTERS.contains(key)) continue;
            if (key.equals("year") && YEAR_FIELD.containsKey(table)) {
                String v = value(row, YEAR_FIELD.get(table));
                if (v == null || !v.startsWith(want)) return false;
                continue;
            }
            String v = value(row, key);
            if (v == null) return false;
            if (CONTAINS.contains(key)) {
                if (!v.contains(want)) return false;
            } else if (key.equals("lastDate")) {
                if (v.compareTo(want) < 0) return false;
            } else if (key.endsWith("area.id") || key.equals("address.id") || key.equals("area")) {
                if (!under(v, want)) return false;
            } else if (!v.equals(want)) {
                return false;
            }
        }
        return true;
    }

    /** A row's value for a dotted key, following references (userInfo.area.id) and "x" = "x.value". */
    String value(Map<String, String> row, String key) {
        if (row.containsKey(key)) return row.get(key);
        if (row.containsKey(key + ".value")) return row.get(key + ".value");
        if (key.endsWith(".id") && row.containsKey(key.substring(0, key.length() - 3)))
            return row.get(key.substring(0, key.length() - 3));   // scalar area / residenceCity
        int dot = key.indexOf('.');
        if (dot > 0 && REFS.containsKey(key.substring(0, dot))) {
            Map<String, String> ref = get(REFS.get(key.substring(0, dot)), row.get(key.substring(0, dot) + ".id"));
            if (ref != null) return value(ref, key.substring(dot + 1));
        }
        return null;
    }

    // ---- regions ----

    boolean under(String areaId, String ancestor) {
        for (String id = areaId; id != null; ) {
            if (id.equals(ancestor)) return true;
            Map<String, String> a = get("area", id);
            id = a == null ? null : a.get("parentId");
        }
        return false;
    }

    /** Names from the province down to the given area: [province, city, county, town, village]. */
    String[] areaNames(String id) {
        List<String> names = new ArrayList<>();
        for (Map<String, String> a = get("area", id); a != null; a = get("area", a.get("parentId")))
            names.add(0, a.get("name"));
        String[] out = {"", "", "", "", ""};
        for (int i = 0; i < names.size() && i < 5; i++) out[i] = names.get(i);
        return out;
    }

    JsonObject area(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        Map<String, String> a = get("area", id);
        if (a != null) {
            o.addProperty("name", a.get("name"));
            o.addProperty("parentId", a.get("parentId"));
            o.addProperty("remarks", String.join("", areaNames(id)));
            o.addProperty("sort", Integer.parseInt(a.getOrDefault("sort", "0")));
        }
        return o;
    }

    // ---- dictionaries ----

    /** The label of a dictionary entry whose value or id is v; v itself when none is. */
    String label(String v) {
        for (List<Map<String, String>> entries : dicts.values())
            for (Map<String, String> e : entries)
                if (v.equals(e.get("value")) || v.equals(e.get("id"))) return e.get("label");
        return v;
    }

    String dictValue(String id) {
        for (List<Map<String, String>> entries : dicts.values())
            for (Map<String, String> e : entries)
                if (id.equals(e.get("id"))) return e.get("value");
        return id;
    }

    // ---- users and sessions ----

    Map<String, String> userByLogin(String loginName) {
        for (Map<String, String> u : table("user").values())
            if (u.get("loginName").equals(loginName)) return u;
        return null;
    }

    /** The session token in a Cookie header: "JSESSIONID=<token>" (among other cookies) or the bare token. */
    String tokenOf(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            part = part.trim();
            String token = part.contains("=") ? part.substring(part.indexOf('=') + 1) : part;
            if (sessions.containsKey(token)) return token;
            if (sessions.containsKey(part)) return part;
        }
        return null;
    }

    /** Parses a "suggest" period string "2023年实际#<itemId>=12.5,2024年预计#<itemId>=13". */
    List<String[]> periodItems(String suggest) {
        List<String[]> out = new ArrayList<>();
        if (blank(suggest)) return out;
        for (String part : suggest.split(",")) {
            int hash = part.indexOf('#'), eq = part.indexOf('=', hash + 1);
            if (hash < 0 || eq < 0) continue;
            out.add(new String[]{part.substring(0, hash), part.substring(hash + 1, eq), part.substring(eq + 1)});
        }
        return out;
    }

    /** The row of any table with this id (repairData/listPlantData name it only by refid). */
    Map<String, String> anyRow(String id) {
        for (LinkedHashMap<String, Map<String, String>> t : tables.values())
            if (t.containsKey(id)) return t.get(id);
        return null;
    }
}
