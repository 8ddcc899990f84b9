// Stand-in for the app's own backend, which can't be had here: deals (events and offers) and their bookings.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static backend.Db.l;
import static backend.Db.m;
import static backend.Db.money;
import static backend.Db.pub;
import static backend.Db.str;
import static backend.Db.toDouble;
import static backend.Db.toInt;

final class DealApi {
    private DealApi() {}

    static final String COMMON_TICKET_ID = "0";
    private static final Pattern TWO_KEYS = Pattern.compile("\\[([^\\]]*)\\]\\[([^\\]]*)\\]");

    static void register(BackendServer s) {
        s.on("coupon/deals", r -> {
            List<Map<String, Object>> deals = r.db.where("deals", "city_id", r.need("city_id"));
            return m("dealtypes", pub(r.db.all("deal_types")), "featureddeals", deals.stream().filter(d -> "1".equals(d.get("featured")))
                    .map(DealApi::deal).collect(Collectors.toList()), "categories", categories(r.db, deals));
        });
        s.on("coupon/type", r -> pub(r.db.all("deal_types")));
        s.on("coupon/mode", r -> pub(r.db.all("deal_modes")));
        s.on("coupon/category", r -> r.db.where("deal_categories", c -> !r.has("type") || "0".equals(r.s("type"))
                || Db.same(c.get("callavan_coupon_type_id"), r.s("type"))).stream().map(c -> {
            Map<String, Object> o = pub(c); o.put("deals", null); return o; }).collect(Collectors.toList()));
        s.on("coupon/filter", DealApi::filter);
        s.on("coupon/details", r -> {
            Map<String, Object> d = deal(r, "coupon");
            Map<String, Object> out = pub(d);
            out.put("today", Db.now());
            out.put("related", pub(r.db.where("deals", x -> Db.same(x.get("city_id"), d.get("city_id")) && !Db.same(x.get("id"), d.get("id")))));
            return out;
        });
        s.on("coupon/deal_promocode_apply", r -> {
            Map<String, Object> d = deal(r, "deal");
            double sub = r.d("subtotal");
            try {
                Map<String, Object> c = r.customer(null);
                Map<String, Object> p = CatalogApi.checkPromo(r.db, r.need("promo"), "deal", d.get("_country"), c, sub);
                double disc = CatalogApi.promoDiscount(p, sub);
                return m("message", "Promo code applied", "subtotal", money(sub), "disc", money(disc), "total", money(sub - disc));
            } catch (Fail f) {
                throw new Fail(f.getMessage(), m("message", f.getMessage(), "subtotal", money(sub), "disc", "0.00", "total", money(sub)), f.getMessage(), 200);
            }
        });
        s.on("coupon/generate_coupon", DealApi::book);
        s.on("coupon/user", r -> history(r.db, r.customer("user")));
    }

    /** A Deal list item (data/model/Deal.kt keys). */
    static Map<String, Object> deal(Map<String, Object> d) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "category", "type_id", "merchant_name", "offer_image", "payment_amount", "display_event_date",
                "event_start_date", "event_type", "googleshortaddress", "payment_type", "city_id"}) o.put(k, d.get(k));
        return o;
    }

    static List<Object> categories(Db db, List<Map<String, Object>> deals) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : db.all("deal_categories")) {
            List<Object> ds = deals.stream().filter(d -> Db.same(d.get("category_id"), c.get("id"))).map(DealApi::deal).collect(Collectors.toList());
            if (ds.isEmpty()) continue;
            Map<String, Object> o = pub(c);
            o.put("deals", ds);
            out.add(o);
        }
        return out;
    }

    static Map<String, Object> deal(Req r, String field) throws Fail {
        Map<String, Object> d = r.db.one("deals", "id", r.s(field));
        if (d == null) throw new Fail("Deal not found");
        return d;
    }

    static Object filter(Req r) throws Fail {
        String type = r.s("type"), cat = r.s("category"), mode = r.s("paymode");
        int days = switch (r.s("day")) { case "1" -> 0; case "2" -> 1; case "3" -> 7; case "4" -> 30; default -> -1; };
        LocalDate from = r.s("day").equals("2") ? LocalDate.now().plusDays(1) : LocalDate.now(), to = LocalDate.now().plusDays(Math.max(days, 0));
        return r.db.where("deals", d -> Db.same(d.get("city_id"), r.s("city_id"))
                && (type.isEmpty() || "0".equals(type) || Db.same(d.get("type_id"), type))
                && (cat.isEmpty() || "0".equals(cat) || Db.same(d.get("category_id"), cat))
                && (mode.isEmpty() || Db.same(d.get("payment_type"), mode))
                && (days < 0 || !LocalDate.parse(str(d.get("event_start_date"))).isAfter(to) && !LocalDate.parse(str(d.get("event_end_date"))).isBefore(from)))
                .stream().map(DealApi::deal).collect(Collectors.toList());
    }

    /** Unit price of a ticket type: early-bird while it lasts, else the rate's amount; the deal's amount for the common ticket. */
    static double ticketPrice(Map<String, Object> d, String type) throws Fail {
        if (Wire.DEAL_FREE.equals(d.get("payment_type"))) return 0;
        if (type.isEmpty() || COMMON_TICKET_ID.equals(type) || Db.same(type, d.get("id"))) return toDouble(d.get("payment_amount"), 0);
        for (Object o : (List<?>) d.get("rates")) {
            @SuppressWarnings("unchecked") Map<String, Object> rt = (Map<String, Object>) o;
            if (!Db.same(rt.get("id"), type)) continue;
            boolean early = Wire.DEAL_EARD_BIRD_ENABLED.equals(rt.get("earlybird")) && !Wire.NO_DATE.equals(rt.get("earlybird_expiry"))
                    && !LocalDate.now().isAfter(LocalDate.parse(str(rt.get("earlybird_expiry"))));
            return toDouble(early ? rt.get("earlybird_amount") : rt.get("amount"), 0);
        }
        throw new Fail("Unknown ticket type");
    }

    /** A ticket type's unit price before any early-bird price (what the order details strike through when the price paid is lower). */
    static double originalPrice(Map<String, Object> d, String type) {
        if (Wire.DEAL_FREE.equals(d.get("payment_type"))) return 0;
        for (Object o : (List<?>) d.get("rates")) if (Db.same(((Map<?, ?>) o).get("id"), type)) return toDouble(((Map<?, ?>) o).get("amount"), 0);
        return toDouble(d.get("payment_amount"), 0);
    }

    /** The tickets of a checkout (from ticket[...][i] fields, else coupons_required common tickets): [type, name, qty, price]. */
    static List<Object[]> tickets(Map<String, String> p, Map<String, Object> d) throws Fail {
        Map<String, Map<String, String>> byIndex = new TreeMap<>();
        p.forEach((k, v) -> {
            Matcher mt = TWO_KEYS.matcher(k.startsWith("ticket") ? k.substring(6) : "");
            if (mt.matches()) byIndex.computeIfAbsent(mt.group(2), x -> new LinkedHashMap<>()).put(mt.group(1), v);
        });
        List<Object[]> out = new ArrayList<>();
        for (Map<String, String> t : byIndex.values()) {
            int q = toInt(t.get("quantity"), 0);
            if (q <= 0) continue;
            String type = str(t.get("type"));
            out.add(new Object[]{type, rateName(d, type), q, ticketPrice(d, type)});
        }
        if (out.isEmpty()) {
            int q = toInt(p.get("coupons_required"), 0);
            if (q > 0) out.add(new Object[]{COMMON_TICKET_ID, str(d.get("name")), q, ticketPrice(d, COMMON_TICKET_ID)});
        }
        if (out.isEmpty()) throw new Fail("Please choose at least one ticket");
        return out;
    }

    static String rateName(Map<String, Object> d, String type) {
        for (Object o : (List<?>) d.get("rates")) if (Db.same(((Map<?, ?>) o).get("id"), type)) return str(((Map<?, ?>) o).get("name"));
        return str(d.get("name"));
    }

    /** Validates a deal checkout and returns its computed totals: subtotal, discount, total. */
    static double[] totals(Req r, Map<String, Object> d, Map<String, Object> c, List<Object[]> tickets) throws Fail {
        int count = tickets.stream().mapToInt(t -> (Integer) t[2]).sum();
        if (count > toInt(d.get("max_buyoption"), 10)) throw new Fail("You can buy at most " + d.get("max_buyoption") + " tickets");
        if (count > toInt(d.get("coupons_available"), 0)) throw new Fail("Not enough tickets left");
        double sub = tickets.stream().mapToDouble(t -> (Integer) t[2] * (Double) t[3]).sum(), disc = 0;
        if (r.has("promocode")) disc = CatalogApi.promoDiscount(CatalogApi.checkPromo(r.db, r.s("promocode"), "deal", d.get("_country"), c, sub), sub);
        return new double[]{sub, disc, Math.max(0, sub - disc)};
    }

    static Object book(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> c = r.customer("user");
        Map<String, Object> d = deal(r, "discount_coupon");
        List<Object[]> tickets = tickets(r.p, d);
        double[] t = totals(r, d, c, tickets);
        Map<String, Object> pay = null;
        if (t[2] > 0) {
            pay = db.where("payments", x -> "deal".equals(x.get("domain")) && Db.same(x.get("ref"), r.s("transaction_id"))).stream().findFirst().orElse(null);
            if (pay == null || !"paid".equals(pay.get("status"))) throw new Fail("Payment not received for this booking");
            if (pay.get("_booking") != null) return str(pay.get("_booking"));
        }
        // visitors: visitor_details[attr][index]
        Map<String, List<Object>> visitors = new TreeMap<>();
        r.group("visitor_details").forEach((k, v) -> {
            Matcher mt = TWO_KEYS.matcher(k);
            if (!mt.matches()) return;
            String label = str(((List<?>) d.get("dealvisitorattributeoption")).stream().filter(a -> Db.same(((Map<?, ?>) a).get("id"), mt.group(1)))
                    .map(a -> (Object) ((Map<?, ?>) a).get("name")).findFirst().orElse(mt.group(1)));
            visitors.computeIfAbsent(mt.group(2), x -> l()).add(m("key", label, "value", v));
        });
        int count = tickets.stream().mapToInt(x -> (Integer) x[2]).sum();
        d.put("coupons_available", String.valueOf(toInt(d.get("coupons_available"), 0) - count));
        for (Object[] x : tickets)
            for (Object o : (List<?>) d.get("rates")) {
                @SuppressWarnings("unchecked") Map<String, Object> rt = (Map<String, Object>) o;
                if (Db.same(rt.get("id"), x[0])) rt.put("availability", String.valueOf(toInt(rt.get("availability"), 0) - (Integer) x[2]));
            }
        int id = db.nextId("deal_bookings");
        Map<String, Object> b = db.add("deal_bookings", m("id", String.valueOf(id), "code", String.format("DL%06d", 100000 + id), "_user", c.get("id"),
                "_deal", d.get("id"), "_city", r.s("selected_city_id"), "_promocode", r.s("promocode"), "transaction_id", t[2] > 0 ? r.s("transaction_id") : "0",
                "selected_date", r.has("date_details") ? r.s("date_details") : str(d.get("event_start_date")), "selected_timeslot", r.s("time_slot"),
                "subtotal", money(t[0]), "discount", money(t[1]), "total", money(t[2]), "coupons_required", String.valueOf(count),
                "_tickets", tickets, "_visitors", new ArrayList<>(visitors.values()), "eventbookedon", Db.now()));
        if (pay != null) pay.put("_booking", b.get("id"));
        return str(b.get("id"));
    }

    static Object history(Db db, Map<String, Object> c) {
        List<Object> out = l();
        for (Map<String, Object> b : db.where("deal_bookings", "_user", c.get("id"))) {
            Map<String, Object> d = db.one("deals", "id", b.get("_deal"));
            String sym = db.currency(d.get("_country"));
            @SuppressWarnings("unchecked") List<Object[]> ts = (List<Object[]>) b.get("_tickets");
            out.add(0, m("id", b.get("id"), "code", b.get("code"), "event", d.get("name"), "terms", d.get("terms"), "location", d.get("googleaddress"),
                    "amount", b.get("subtotal"), "discount", b.get("discount"), "total_amount", b.get("total"), "eventbookedfor", b.get("selected_date"),
                    "selected_date", b.get("selected_date"), "selected_timeslot", b.get("selected_timeslot"), "eventbookedon", b.get("eventbookedon"),
                    "visitors", m("visitordata", b.get("_visitors")), "tickettypes", ts.stream().map(t -> m("name", t[1], "quantity", String.valueOf(t[2]),
                            "price", money((Double) t[3]), "amount", money(originalPrice(d, (String) t[0])))).collect(Collectors.toList()),
                    "coupons_required", b.get("coupons_required"), "merchant_brand", d.get("merchant_name"), "payment_type", d.get("payment_type"),
                    "currency", sym));
        }
        return out;
    }
}
