// Stand-in for the app's own backend, which can't be had here: its in-memory tables and their seed data.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tables of rows (ordered maps). Keys starting with "_" are internal and never sent; the others are
 * already the JSON keys the app's models read.
 */
public final class Db {
    public final String baseUrl;
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();

    Db(String baseUrl) {
        this.baseUrl = baseUrl;
        Seed.load(this);
    }

    // ---- rows ----------------------------------------------------------------------------------

    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    @SafeVarargs
    public static <T> List<T> l(T... xs) { return new ArrayList<>(Arrays.asList(xs)); }

    public List<Map<String, Object>> all(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return all(table).stream().filter(p).collect(Collectors.toList());
    }

    public List<Map<String, Object>> where(String table, String key, Object value) {
        return where(table, r -> same(r.get(key), value));
    }

    public Map<String, Object> one(String table, String key, Object value) {
        if (value == null || String.valueOf(value).isEmpty()) return null;
        for (Map<String, Object> r : all(table)) if (same(r.get(key), value)) return r;
        return null;
    }

    /** Adds a row; gives it the next numeric id under idKey when it has none. */
    public Map<String, Object> add(String table, String idKey, Map<String, Object> row) {
        if (idKey != null) {
            if (row.get(idKey) == null) row.put(idKey, nextId(table));
            else seq.merge(table, toInt(row.get(idKey), 0), Math::max);
        }
        all(table).add(row);
        return row;
    }

    public Map<String, Object> add(String table, Map<String, Object> row) { return add(table, "id", row); }

    public int nextId(String table) { return seq.merge(table, 1, Integer::sum); }

    public static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        String x = String.valueOf(a), y = String.valueOf(b);
        if (x.equals(y)) return true;
        try { return Double.parseDouble(x) == Double.parseDouble(y); } catch (NumberFormatException e) { return false; }
    }

    /** A copy without internal ("_") keys, for the wire. */
    public static Map<String, Object> pub(Map<String, Object> row) {
        if (row == null) return null;
        Map<String, Object> r = new LinkedHashMap<>();
        row.forEach((k, v) -> { if (!k.startsWith("_")) r.put(k, v); });
        return r;
    }

    public static List<Map<String, Object>> pub(List<Map<String, Object>> rows) {
        return rows.stream().map(Db::pub).collect(Collectors.toList());
    }

    // ---- values --------------------------------------------------------------------------------

    public static int toInt(Object o, int dflt) {
        if (o == null) return dflt;
        if (o instanceof Number) return ((Number) o).intValue();
        try { return (int) Math.round(Double.parseDouble(String.valueOf(o).trim())); } catch (NumberFormatException e) { return dflt; }
    }

    public static double toDouble(Object o, double dflt) {
        if (o == null) return dflt;
        if (o instanceof Number) return ((Number) o).doubleValue();
        try { return Double.parseDouble(String.valueOf(o).trim()); } catch (NumberFormatException e) { return dflt; }
    }

    public static String str(Object o) { return o == null ? "" : String.valueOf(o); }

    public static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    public String img(String name) { return baseUrl + "/img/" + name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_") + ".png"; }

    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern(Wire.SERVER_OUTPUT_DATE_FORMAT, Locale.US);
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern(Wire.SERVER_OUTPUT_DATE_TIME_FORMAT, Locale.US);

    public static String now() { return LocalDateTime.now().withNano(0).format(DATE_TIME); }
    public static String today() { return LocalDate.now().format(DATE); }
    public static String day(int plusDays) { return LocalDate.now().plusDays(plusDays).format(DATE); }

    // ---- look-ups shared by the handlers ------------------------------------------------------

    public Map<String, Object> city(Object id) { return one("cities", "city_id", id); }

    public Map<String, Object> countryOfCity(Object cityId) {
        Map<String, Object> c = city(cityId);
        return c == null ? null : one("countries", "country_id", c.get("_country"));
    }

    public Map<String, Object> country(Object id) { return one("countries", "country_id", id); }

    public String currency(Object countryId) {
        Map<String, Object> c = country(countryId);
        return c == null ? "" : str(c.get("currency"));
    }

    /** Points balance = credits minus debits in the ledger. */
    public int points(Object customerId) {
        int sum = 0;
        for (Map<String, Object> p : where("points", "order_user_id", customerId))
            sum += toInt(p.get("credits"), 0) == 0 ? toInt(p.get("point"), 0) : -toInt(p.get("point"), 0);
        return sum;
    }

    public Map<String, Object> addPoints(Object customerId, int point, boolean credit, String caption, String orderRegNo, Object referred) {
        return add("points", m("point", String.valueOf(point), "referred_customer_id", str(referred), "caption", caption,
                "created_on", now(), "order_reg_no", orderRegNo, "order_user_id", str(customerId), "credits", credit ? 0 : 1));
    }

    public static boolean nonEmpty(String s) { return s != null && !s.trim().isEmpty(); }

    public static Object firstNonNull(Object a, Object b) { return Objects.requireNonNullElse(a, b); }
}
