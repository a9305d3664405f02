// Part of the stand-in for the app's backend (tests and start only): the small operations and
// answer shapes that Routes combines, one line per path.
package com.lorlerio.huishou.stub;

import com.lorlerio.huishou.stub.BackendServer.Call;
import com.lorlerio.huishou.stub.BackendServer.Op;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Operations over the record store and the answers the app's beans read.
 *
 * Two answer families: the car side's {code, msg, rows:[...]} with "1000" for rows found, "2000"
 * for none and "2002" for a change done; the recycling side's {code, success, message,
 * data:{count, data:[...]}} with "0" for done and "100" for refused.
 *
 * A {@link Find} picks records (from one or more collections, newest first) by the posted fields;
 * it ends in an answer (rows, data, first, count) or in a {@link Change} (put, set, drop, copy).
 * {@link #add} stores the posted fields as a new record.
 */
final class Ops {

    /** Users that are not free members; their posts carry kindvalue 1. */
    static final String FREE_MEMBER = "免费会员";

    private Ops() {
    }

    // ------------------------------------------------------------------ answers

    /** A map of the given names and values, in order. */
    static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    /** Car side: {code, msg}. */
    static Map<String, Object> car(String code, String msg) {
        return obj("code", code, "msg", msg);
    }

    /** Car side list: "1000" with the rows, "2000" when there are none. */
    static Map<String, Object> rows(List<?> rows) {
        return rows.isEmpty() ? obj("code", "2000", "msg", "暂无数据", "rows", rows)
                : obj("code", "1000", "msg", "查询成功", "rows", rows);
    }

    /** Recycling side: done. */
    static Map<String, Object> ok(String message) {
        return obj("code", "0", "success", true, "message", message);
    }

    /** Recycling side: refused. */
    static Map<String, Object> fail(String message) {
        return obj("code", "100", "success", false, "message", message);
    }

    /** Recycling side list: data.count (all that match) and data.data (this page). */
    static Map<String, Object> data(List<?> page, int count) {
        Map<String, Object> answer = ok("查询成功");
        answer.put("data", obj("code", 0, "msg", "", "count", count, "data", page));
        return answer;
    }

    /** Recycling side single object: data.app. */
    static Map<String, Object> app(Map<String, ?> app) {
        Map<String, Object> answer = ok("");
        answer.put("data", obj("app", app));
        return answer;
    }

    /** Answers a fresh number: {code:"1000", msg, field: prefix + date + count}. */
    static Op number(String field, String prefix) {
        return c -> obj("code", "1000", "msg", "获取成功", field, c.server.serial(prefix));
    }

    /** Car side rows counting the records per value of a field: [{item_name, num}]. */
    static Op groups(String collection, String field) {
        return c -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<Map<String, String>> records = new ArrayList<>(c.server.of(collection));
            for (Map<String, String> r : records) {
                counts.merge(value(r, field), 1, Integer::sum);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                out.add(obj("tblXuHao", String.valueOf(out.size() + 1), "item_name", entry.getKey(),
                        "num", String.valueOf(entry.getValue())));
            }
            return rows(out);
        };
    }

    // ------------------------------------------------------------------ helpers

    static String value(Map<String, String> record, String field) {
        String v = record.get(field);
        return v == null ? "" : v;
    }

    static double money(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A money amount as the backend writes it: 12.5 -> "12.5", 12.0 -> "12". */
    static String money(double amount) {
        double rounded = Math.round(amount * 100) / 100.0;
        return rounded == Math.rint(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
    }

    static long time(String date) {
        if (date == null || date.length() < 10) {
            return -1;
        }
        String pattern = date.length() >= 19 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(date.substring(0, pattern.length())).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** The values of a comma list, quotes and spaces removed ("'.doc',''" -> [".doc", ""]). */
    static List<String> list(String text) {
        List<String> values = new ArrayList<>();
        for (String part : text.split(",", -1)) {
            values.add(part.trim().replace("'", "").replace("\"", ""));
        }
        return values;
    }

    /** Whether the user with this phone is a paying member. */
    static boolean vip(BackendServer server, String telno) {
        if (telno == null || telno.isEmpty()) {
            return false;
        }
        Map<String, String> user = server.first("users", "telno", telno);
        return user != null && !value(user, "kind").isEmpty() && !FREE_MEMBER.equals(value(user, "kind"));
    }

    /** The relation ("shoucang", "suoding", "chakan" or "liulan") a posted kind text names. */
    static String relationOf(String postedKind) {
        for (String rel : new String[]{"liulan", "suoding", "chakan", "shoucang"}) {
            if (postedKind.contains(rel)) {
                return rel;
            }
        }
        return "shoucang";
    }

    /** The user's relation records of one kind to records (favourites, locks, views). */
    static List<Map<String, String>> relations(BackendServer server, String telno, String rel, String kind) {
        return server.select(r -> telno.equals(r.get("telno")) && rel.equals(r.get("rel"))
                && kind.equals(r.get("kind")), "relations");
    }

    static boolean related(BackendServer server, String telno, String rel, String kind, String id) {
        for (Map<String, String> r : relations(server, telno, rel, kind)) {
            if (id.equals(r.get("reco_no"))) {
                return true;
            }
        }
        return false;
    }

    static void relate(BackendServer server, String telno, String rel, String kind, String id) {
        if (!telno.isEmpty() && !related(server, telno, rel, kind, id)) {
            server.insert("relations", record("telno", telno, "rel", rel, "kind", kind, "reco_no", id));
        }
    }

    static Map<String, String> record(String... namesAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            map.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    /** "to=from" pairs: the target name and the source name (the same when there is no "="). */
    private static String[] pair(String mapping) {
        int eq = mapping.indexOf('=');
        return eq < 0 ? new String[]{mapping, mapping} : new String[]{mapping.substring(0, eq), mapping.substring(eq + 1)};
    }

    // ------------------------------------------------------------------ finding

    interface Filter {
        boolean test(Call c, Map<String, String> record);
    }

    interface Shape {
        void apply(Call c, Map<String, String> record, Map<String, Object> out);
    }

    interface Hook {
        void run(Call c, Map<String, String> record);
    }

    static Find find(String... collections) {
        return new Find(collections);
    }

    /** A selection of records, narrowed by posted fields, ending in an answer or a change. */
    static final class Find {
        final String[] collections;
        private final List<Filter> filters = new ArrayList<>();
        private final List<Hook> effects = new ArrayList<>();
        private final List<Shape> shapes = new ArrayList<>();
        private final List<Consumer<Call>> effectsOnce = new ArrayList<>();
        private String pageField;
        private String sortField;
        private String orderField;

        Find(String[] collections) {
            this.collections = collections;
        }

        Find where(Filter filter) {
            filters.add(filter);
            return this;
        }

        /** The record's field equals the posted one of the same name (also when that is empty). */
        Find eq(String field) {
            return eq(field, field);
        }

        Find eq(String posted, String field) {
            return where((c, r) -> c.get(posted).equals(value(r, field)));
        }

        /** The record's field or another equals the posted value. */
        Find any(String posted, String... fields) {
            return where((c, r) -> {
                for (String field : fields) {
                    if (c.get(posted).equals(value(r, field))) {
                        return true;
                    }
                }
                return false;
            });
        }

        /** The record's field equals the posted one, unless nothing was posted. */
        Find opt(String field) {
            return opt(field, field);
        }

        Find opt(String posted, String field) {
            return where((c, r) -> c.get(posted).isEmpty() || c.get(posted).equals(value(r, field)));
        }

        /** As opt, comparing the posted value as the alias names it (e.g. "sale" -> "供应"). */
        Find opt(String field, Function<String, String> alias) {
            return where((c, r) -> c.get(field).isEmpty() || alias.apply(c.get(field)).equals(value(r, field)));
        }

        Find is(String field, String value) {
            return where((c, r) -> value.equals(value(r, field)));
        }

        Find isNot(String field, String value) {
            return where((c, r) -> !value.equals(value(r, field)));
        }

        /** The record's field contains the posted text, unless nothing was posted. */
        Find like(String field) {
            return like(field, field);
        }

        Find like(String posted, String field) {
            return where((c, r) -> value(r, field).contains(c.get(posted)));
        }

        /** Some field of the record contains the posted keyword, unless nothing was posted. */
        Find kw(String posted) {
            return where((c, r) -> {
                String word = c.get(posted).toLowerCase(Locale.ROOT);
                if (word.isEmpty()) {
                    return true;
                }
                for (String v : r.values()) {
                    if (v != null && v.toLowerCase(Locale.ROOT).contains(word)) {
                        return true;
                    }
                }
                return false;
            });
        }

        /** A posted range such as "近3天": the record's date lies within that many days. */
        Find days(String posted, String field) {
            return where((c, r) -> {
                String digits = c.get(posted).replaceAll("[^0-9]", "");
                if (digits.isEmpty()) {
                    return true;
                }
                long t = time(value(r, field));
                return t >= 0 && System.currentTimeMillis() - t <= Long.parseLong(digits) * 24L * 3600 * 1000;
            });
        }

        /** The record's field is one of the posted comma list. */
        Find in(String posted, String field) {
            return where((c, r) -> list(c.get(posted)).contains(value(r, field)));
        }

        /** Records the posting user holds in the relation the posted kind names (favourites...). */
        Find rel(String kind) {
            return where((c, r) -> related(c.server, c.get("telno"), relationOf(c.get("kind")), kind,
                    value(r, c.server.idField(c.server.collectionOf(r)))));
        }

        /** Records matching one of the posting user's keyword subscriptions of that kind. */
        Find subs(String kind) {
            return where((c, r) -> {
                List<Map<String, String>> subs = c.server.select(
                        s -> c.get("telno").equals(s.get("telno")) && kind.equals(s.get("kind")), "dingyue");
                for (Map<String, String> s : subs) {
                    String word = value(s, "guanjianci");
                    String area = value(s, "diqu");
                    boolean wordOk = word.isEmpty();
                    for (String v : r.values()) {
                        wordOk |= v != null && v.contains(word);
                    }
                    boolean areaOk = area.isEmpty() || area.equals("不限") || area.equals("全国")
                            || value(r, "diqu").contains(area) || area.contains(value(r, "diqu"));
                    if (wordOk && areaOk) {
                        return true;
                    }
                }
                return false;
            });
        }

        /** Pages by the posted page number (from 1) and size ("rows", "size" or "pagesize"; 10). */
        Find page(String posted) {
            pageField = posted;
            return this;
        }

        Find page() {
            return page("page");
        }

        /** Sorts by the record field the posted column names, in the posted order (ASC/DESC). */
        Find sort(String postedColumn, String postedOrder) {
            sortField = postedColumn;
            orderField = postedOrder;
            return this;
        }

        /** For each record found: the posting user's relation to it (a view, a browse). */
        Find mark(String rel, String kind) {
            effects.add((c, r) -> relate(c.server, c.get("telno"), rel, kind,
                    value(r, c.server.idField(c.server.collectionOf(r)))));
            return this;
        }

        /**
         * For each record found: a visit record of the posting user in the collection, its fields
         * taken as "to=from" from the record (the user's older visit to the same item goes).
         */
        Find visit(String collection, String... mappings) {
            effects.add((c, r) -> {
                String telno = c.get("telno");
                if (telno.isEmpty()) {
                    return;
                }
                Map<String, String> visit = new LinkedHashMap<>();
                visit.put("telno", telno);
                for (String mapping : mappings) {
                    String[] p = pair(mapping);
                    visit.put(p[0], value(r, p[1]));
                }
                String key = pair(mappings[0])[0];
                for (Map<String, String> old : c.server.select(
                        v -> telno.equals(v.get("telno")) && visit.get(key).equals(v.get(key)), collection)) {
                    c.server.remove(old);
                }
                c.server.insert(collection, visit);
            });
            return this;
        }

        /** Keeps the posted search text in the posting user's search history. */
        Find remember(String posted) {
            effectsOnce.add(c -> {
                String text = c.get(posted);
                String telno = c.get("telno");
                if (!text.isEmpty() && !telno.isEmpty() && c.server.select(
                        s -> telno.equals(s.get("telno")) && text.equals(s.get("searchtext")), "searches").isEmpty()) {
                    c.server.insert("searches", record("telno", telno, "searchtext", text));
                }
            });
            return this;
        }

        /** Leaves the fields out of the answer. */
        Find hide(String... fields) {
            shapes.add((c, r, out) -> {
                for (String field : fields) {
                    out.remove(field);
                }
            });
            return this;
        }

        /** kindvalue: 1 when the poster (telno) is a paying member, else 0. */
        Find vip() {
            shapes.add((c, r, out) -> out.put("kindvalue", Ops.vip(c.server, value(r, "telno")) ? "1" : "0"));
            return this;
        }

        /** Leaves the fields out unless the poster is a paying member. */
        Find vipOrHide(String... fields) {
            shapes.add((c, r, out) -> {
                if (!Ops.vip(c.server, value(r, "telno"))) {
                    for (String field : fields) {
                        out.remove(field);
                    }
                }
            });
            return this;
        }

        /** The pictures uploaded under the record's pic_no: pic_url (the first) and gs_mx (all). */
        Find pics() {
            shapes.add((c, r, out) -> {
                String picNo = value(r, "pic_no");
                if (picNo.isEmpty()) {
                    return;
                }
                List<Map<String, String>> pics = c.server.select(p -> picNo.equals(p.get("list_no")), "pics");
                Collections.reverse(pics);
                List<Map<String, Object>> mx = new ArrayList<>();
                for (Map<String, String> p : pics) {
                    mx.add(obj("tblXuHao", String.valueOf(mx.size() + 1), "pic_url", value(p, "pic_url")));
                }
                if (value(r, "pic_url").isEmpty() && !pics.isEmpty()) {
                    out.put("pic_url", value(pics.get(0), "pic_url"));
                }
                out.put("gs_mx", mx);
            });
            return this;
        }

        /** A list field of the records of another collection whose key equals this record's. */
        Find nest(String field, String collection, String key) {
            shapes.add((c, r, out) -> {
                List<Map<String, String>> found = c.server.select(n -> value(r, key).equals(n.get(key)), collection);
                Collections.reverse(found);
                out.put(field, found);
            });
            return this;
        }

        /** All records found, newest first (sorted when asked), not paged. */
        List<Map<String, String>> all(Call c) {
            List<Map<String, String>> found = c.server.select(r -> {
                for (Filter f : filters) {
                    if (!f.test(c, r)) {
                        return false;
                    }
                }
                return true;
            }, collections);
            if (sortField != null && !c.get(sortField).isEmpty()) {
                String column = c.get(sortField).toLowerCase(Locale.ROOT);
                boolean asc = c.get(orderField).equalsIgnoreCase("ASC");
                found.sort((a, b) -> {
                    String x = value(a, column);
                    String y = value(b, column);
                    int cmp;
                    try {
                        cmp = Double.compare(Double.parseDouble(x), Double.parseDouble(y));
                    } catch (NumberFormatException e) {
                        cmp = x.compareTo(y);
                    }
                    return asc ? cmp : -cmp;
                });
            }
            for (Consumer<Call> once : effectsOnce) {
                once.accept(c);
            }
            for (Map<String, String> r : found) {
                for (Hook effect : effects) {
                    effect.run(c, r);
                }
            }
            return found;
        }

        private List<Map<String, String>> page(Call c, List<Map<String, String>> found) {
            if (pageField == null) {
                return found;
            }
            int page = Math.max(1, number(c.get(pageField), 1));
            int size = number(c.get("rows"), number(c.get("size"), number(c.get("pagesize"), 10)));
            if (size <= 0) {
                size = 10;
            }
            int from = Math.min(found.size(), (page - 1) * size);
            return found.subList(from, Math.min(found.size(), from + size));
        }

        private static int number(String text, int fallback) {
            try {
                return text.isEmpty() ? fallback : Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private List<Map<String, Object>> shape(Call c, List<Map<String, String>> records) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> r : records) {
                Map<String, Object> o = new LinkedHashMap<>(r);
                o.put("tblXuHao", String.valueOf(out.size() + 1));
                for (Shape s : shapes) {
                    s.apply(c, r, o);
                }
                out.add(o);
            }
            return out;
        }

        /** Car side list: {code "1000"/"2000", msg, rows}. */
        Op rows() {
            return c -> Ops.rows(shape(c, page(c, all(c))));
        }

        /** Recycling side list: {code "0", data:{count, data}}. */
        Op data() {
            return c -> {
                List<Map<String, String>> found = all(c);
                return Ops.data(shape(c, page(c, found)), found.size());
            };
        }

        /** {code, msg, data:{count, data}} with the code for found and for none (car side). */
        Op data(String foundCode, String noneCode) {
            return c -> {
                List<Map<String, String>> found = all(c);
                List<Map<String, Object>> out = shape(c, page(c, found));
                Map<String, Object> answer = obj("code", found.isEmpty() ? noneCode : foundCode,
                        "msg", found.isEmpty() ? "暂无数据" : "查询成功", "rows", out);
                answer.put("data", obj("count", found.size(), "data", out));
                return answer;
            };
        }

        /** {count, data} alone (the file list). */
        Op files() {
            return c -> {
                List<Map<String, String>> found = all(c);
                return obj("count", found.size(), "data", shape(c, page(c, found)));
            };
        }

        /** {code, msg, "to=from" fields of the first record}, or "2000" when there is none. */
        Op first(String code, String... mappings) {
            return c -> {
                List<Map<String, String>> found = all(c);
                if (found.isEmpty()) {
                    return car("2000", "暂无数据");
                }
                Map<String, Object> answer = car(code, "查询成功");
                for (String mapping : mappings) {
                    String[] p = pair(mapping);
                    answer.put(p[0], value(found.get(0), p[1]));
                }
                return answer;
            };
        }

        /** {code "1000", msg, count}. */
        Op count() {
            return c -> obj("code", "1000", "msg", "查询成功", "count", String.valueOf(all(c).size()));
        }

        /** Sets the posted fields (all but the id, or those named) on the records found. */
        Change put(String... fields) {
            return new Change(this, null, Change.PUT).fields(fields);
        }

        /** Sets a fixed value on the records found. */
        Change set(String field, String value) {
            return new Change(this, null, Change.SET).set(field, value);
        }

        /** Removes the records found. */
        Change drop() {
            return new Change(this, null, Change.DROP);
        }

        /** Adds a copy of each record found (a fresh id and dates). */
        Change copy() {
            return new Change(this, null, Change.COPY);
        }
    }

    // ------------------------------------------------------------------ changing

    /** Stores the posted fields (all but the collection's id field) as a new record. */
    static Change add(String collection) {
        return new Change(null, collection, Change.ADD);
    }

    /** A change to the store, ending in a car side or recycling side answer. */
    static final class Change {
        static final int ADD = 0;
        static final int PUT = 1;
        static final int SET = 2;
        static final int DROP = 3;
        static final int COPY = 4;

        private final Find find;
        private final String collection;
        private final int kind;
        private List<String> fields = new ArrayList<>();
        private final Map<String, String> fixed = new LinkedHashMap<>();
        private final List<String> nowFields = new ArrayList<>();
        private final Map<String, String> serials = new LinkedHashMap<>();
        private final List<String[]> aliases = new ArrayList<>();
        private final List<String[]> joins = new ArrayList<>();
        private final List<Hook> hooks = new ArrayList<>();
        private final List<String> replies = new ArrayList<>();
        private final List<String> omitted = new ArrayList<>();

        Change(Find find, String collection, int kind) {
            this.find = find;
            this.collection = collection;
            this.kind = kind;
        }

        Change fields(String... names) {
            fields = Arrays.asList(names);
            return this;
        }

        /** A fixed value. */
        Change set(String field, String value) {
            fixed.put(field, value);
            return this;
        }

        /** The time of the change. */
        Change now(String field) {
            nowFields.add(field);
            return this;
        }

        /** A fresh number (prefix + date + count) when the record has none yet. */
        Change serial(String field, String prefix) {
            serials.put(field, prefix);
            return this;
        }

        /** Also stores the posted field under another name. */
        Change alias(String to, String postedFrom) {
            aliases.add(new String[]{to, postedFrom});
            return this;
        }

        /** Posted fields not to store. */
        Change omit(String... posted) {
            omitted.addAll(Arrays.asList(posted));
            return this;
        }

        /**
         * Copies "to=from" fields from the record of another collection whose key field equals
         * this record's local field.
         */
        Change join(String other, String local, String key, String... mappings) {
            String[] join = new String[3 + mappings.length];
            join[0] = other;
            join[1] = local;
            join[2] = key;
            System.arraycopy(mappings, 0, join, 3, mappings.length);
            joins.add(join);
            return this;
        }

        /** Runs after the change on each record changed (not on drops). */
        Change then(Hook hook) {
            hooks.add(hook);
            return this;
        }

        /** Puts these fields of the (first) changed record into the answer. */
        Change reply(String... fields) {
            replies.addAll(Arrays.asList(fields));
            return this;
        }

        /** Applies the change; answers the records changed (none: nothing matched). */
        List<Map<String, String>> apply(Call c) {
            List<Map<String, String>> changed = new ArrayList<>();
            if (kind == ADD) {
                Map<String, String> record = new LinkedHashMap<>();
                for (Map.Entry<String, String> e : c.fields.entrySet()) {
                    if (!omitted.contains(e.getKey())) {
                        record.put(e.getKey(), e.getValue());
                    }
                }
                record.remove(c.server.idField(collection));
                fill(c, record);
                changed.add(c.server.insert(collection, record));
            } else {
                for (Map<String, String> r : find.all(c)) {
                    String idField = c.server.idField(c.server.collectionOf(r));
                    if (kind == DROP) {
                        c.server.remove(r);
                        changed.add(r);
                        continue;
                    }
                    if (kind == COPY) {
                        Map<String, String> copy = new LinkedHashMap<>(r);
                        copy.remove(idField);
                        copy.remove("createdate");
                        if (copy.containsKey("fabu_rq")) {
                            copy.put("fabu_rq", BackendServer.now());
                        }
                        fill(c, copy);
                        changed.add(c.server.insert(c.server.collectionOf(r), copy));
                        continue;
                    }
                    if (kind == PUT) {
                        for (Map.Entry<String, String> e : c.fields.entrySet()) {
                            if (!e.getKey().equals(idField) && !omitted.contains(e.getKey())
                                    && (fields.isEmpty() || fields.contains(e.getKey()))) {
                                r.put(e.getKey(), e.getValue());
                            }
                        }
                    }
                    fill(c, r);
                    changed.add(r);
                }
            }
            if (kind != DROP) {
                for (Map<String, String> r : changed) {
                    for (Hook hook : hooks) {
                        hook.run(c, r);
                    }
                }
            }
            return changed;
        }

        private void fill(Call c, Map<String, String> record) {
            for (String[] alias : aliases) {
                record.put(alias[0], c.get(alias[1]));
            }
            record.putAll(fixed);
            for (String field : nowFields) {
                record.put(field, BackendServer.now());
            }
            for (Map.Entry<String, String> e : serials.entrySet()) {
                if (value(record, e.getKey()).isEmpty()) {
                    record.put(e.getKey(), c.server.serial(e.getValue()));
                }
            }
            for (String[] join : joins) {
                Map<String, String> other = c.server.first(join[0], join[2], value(record, join[1]));
                if (other != null) {
                    for (int i = 3; i < join.length; i++) {
                        String[] p = pair(join[i]);
                        record.put(p[0], value(other, p[1]));
                    }
                }
            }
        }

        /** Car side: {code, msg, replies}; "2003" when a put or set found nothing. */
        Op ok(String code) {
            return c -> {
                List<Map<String, String>> changed = apply(c);
                if (changed.isEmpty() && (kind == PUT || kind == SET || kind == COPY)) {
                    return car("2003", "没有找到记录");
                }
                Map<String, Object> answer = car(code, "操作成功");
                for (String field : replies) {
                    answer.put(field, changed.isEmpty() ? "" : value(changed.get(0), field));
                }
                return answer;
            };
        }

        /** Recycling side: {code "0", success, message}; "100" when a put or set found nothing. */
        Op msg() {
            return c -> {
                List<Map<String, String>> changed = apply(c);
                if (changed.isEmpty() && (kind == PUT || kind == SET || kind == COPY)) {
                    return fail("没有找到记录");
                }
                Map<String, Object> answer = Ops.ok(kind == ADD ? "发布成功" : "操作成功");
                for (String field : replies) {
                    answer.put(field, changed.isEmpty() ? "" : value(changed.get(0), field));
                }
                return answer;
            };
        }
    }
}
