// Stand-in for the app's own backend, which can't be had here: countries, cities, home, services, service
// orders and promo codes.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Ok;
import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.Db.l;
import static backend.Db.m;
import static backend.Db.money;
import static backend.Db.pub;
import static backend.Db.str;
import static backend.Db.toDouble;
import static backend.Db.toInt;

/**
 * Registers handlers by path on the given server and answers each one from Db tables, returning
 * plain maps and lists or an Ok result, or throwing Fail on bad input. Shared helpers feed the
 * handlers: comingSoonCountry and countryOfCity resolve the country, while service and myOrder
 * fetch a row or fail. checkPromo counts earlier uses of a code across service orders, store
 * orders and deal bookings, and promoDiscount then caps the discount. The order handlers call put
 * on the order maps that Db returns, gated by the CHANGEABLE status set, and booking or cancelling
 * with redeemed coins calls Db.addPoints.
 */
final class CatalogApi {
    private CatalogApi() {}

    static final Map<Integer, String> ORDER_STATUS = Map.ofEntries(Map.entry(0, "Open"), Map.entry(1, "In Progress"),
            Map.entry(2, "Pending"), Map.entry(3, "Completed"), Map.entry(4, "Assigned"), Map.entry(6, "Cancelled"),
            Map.entry(7, "Rescheduled"), Map.entry(8, "Invoiced"), Map.entry(9, "Confirmed"), Map.entry(10, "Quotation"), Map.entry(16, "Paid"));
    static final Set<Integer> CHANGEABLE = Set.of(Wire.OS_OPEN, Wire.OS_PENDING, Wire.OS_ASSIGNED, Wire.OS_RESCHEDULED, Wire.OS_CONFIRMED, Wire.OS_QUOTATION);

    static void register(BackendServer s) {
        s.on("country/list", r -> pub(r.db.all("countries")));
        s.on("country/country_config", CatalogApi::countryConfig);
        s.on("city/list", CatalogApi::cityList);
        s.on("customer/app_version", CatalogApi::appVersion);
        s.on("home/list", CatalogApi::home);
        s.on("home/payment_methods", CatalogApi::paymentMethods);
        s.on("service/list", CatalogApi::serviceList);
        s.on("service/getservice", CatalogApi::serviceDetails);
        s.on("service/rates", r -> rateChart(r.db, service(r, "service_id")));
        s.on("service/near_providers", r -> r.db.where("providers", "_country", service(r, "service_id").get("_country"))
                .stream().map(p -> str(p.get("id"))).collect(Collectors.toList()));
        s.on("order/add_booking_data", r -> r.db.add("tracking", m("customer", r.s("customer"), "service_id", r.s("service_id"),
                "schedule_date", r.s("schedule_date"), "schedule_time", r.s("schedule_time"), "city_id", r.s("city_id"), "created_on", Db.now())).get("id"));
        s.on("order/neworder", CatalogApi::bookService);
        s.on("order/history", CatalogApi::orderHistory);
        s.on("order/details", CatalogApi::orderDetails);
        s.on("order/reschedule", CatalogApi::reschedule);
        s.on("order/cancelreason", r -> pub(r.db.all("cancel_reasons")));
        s.on("order/cancel", CatalogApi::cancel);
        s.on("order/accept_quotation_prd", CatalogApi::acceptQuotation);
        s.on("order/unpaid", r -> unpaid(r.db, r.customer(null)));
        s.on("discount/list", r -> promos(r.db, countryOfCity(r), "service"));
        s.on("discount/storelist", r -> promos(r.db, countryOfCity(r), "store"));
        s.on("discount/apply_promocode", r -> {
            Map<String, Object> c = r.customer("customer");
            checkPromo(r.db, r.need("promocode"), "service", service(r, "service_id").get("_country"), c, 0);
            return new Ok(null, "Promo code applied", null, null);
        });
        s.on("discount/apply_storepromocode", r -> {
            Map<String, Object> c = r.customer("customer");
            checkPromo(r.db, r.need("promocode"), "store", c.get("_country"), c, 0);
            return new Ok(null, "Promo code applied", null, null);
        });
    }

    // ---- location ------------------------------------------------------------------------------

    static Map<String, Object> comingSoonCountry(Req r, String field) throws Fail {
        Map<String, Object> c = r.db.country(r.s(field));
        if (c == null) throw new Fail("Unknown country");
        if (toInt(c.get("status"), 0) != Wire.COUNTRY_ACTIVE)
            throw new Fail("Coming soon to " + c.get("name"), null, "Coming soon", Wire.COMING_SOON_CODE);
        return c;
    }

    static Object cityList(Req r) throws Fail {
        Map<String, Object> c = comingSoonCountry(r, "country");
        return pub(r.db.where("cities", "_country", c.get("country_id")));
    }

    static Object countryConfig(Req r) throws Fail {
        Map<String, Object> c = comingSoonCountry(r, "country");
        Map<String, Object> cfg = r.db.one("configs", "_country", c.get("country_id"));
        Map<String, Object> out = new LinkedHashMap<>();
        String[] strings = {"domain", "url", "address", "contact", "email", "fax", "map", "facebook_url", "twitter_url", "google_url",
                "linkedin_url", "instagram_url", "youtube_url", "copyright", "sms_gateway_url", "sms_gateway_username", "sms_gateway_password",
                "aboutus", "terms", "privacy", "refund", "share_message", "google_analytics_code", "google_code", "facebook_code", "linkedin_code",
                "google_tag_manager_code", "body_tag", "service_head", "service_body", "footer_tag", "google_api_key", "google_app_api_key",
                "created_on", "created_by", "modified_on"};
        String[] ints = {"country", "city", "cod", "online_payment", "paytm", "citrus", "upi", "ccavenue", "service", "store", "utility_payment",
                "deal", "blog", "idea", "service_ad", "store_ad", "brand", "course", "setting", "news", "mobile_length", "active_status",
                "delete_status", "modified_by"};
        out.put("id", c.get("country_id"));
        out.put("name", c.get("name"));
        for (String k : strings) out.put(k, "");
        for (String k : ints) out.put(k, 0);
        for (String k : new String[]{"cod", "online_payment", "service", "store", "deal", "active_status"}) out.put(k, 1);
        out.put("country", c.get("country_id"));
        out.put("mobile_length", c.get("mobile_length"));
        out.put("share_message", c.get("share_message"));
        out.put("url", r.db.baseUrl);
        out.put("domain", "127.0.0.1");
        out.put("copyright", "© Home Services " + c.get("name"));
        out.put("created_on", Db.now());
        out.put("modified_on", Db.now());
        out.putAll(pub(cfg));
        Map<String, Object> pm = methods(r.db, c.get("country_id"), 1);
        List<Object> names = l();
        pm.forEach((k, v) -> { if (Wire.TRUE.equals(v)) names.add(m("name", k)); });
        out.put("payment_methods", names);
        return out;
    }

    static Object appVersion(Req r) {
        String platform = r.has("platform") ? r.s("platform") : Wire.PLATFORM_ANDROID;
        Map<String, Object> v = r.db.one("app_versions", "platform", platform);
        int version = v == null ? Wire.VALID_APP_VERSION : toInt(v.get("version"), Wire.VALID_APP_VERSION);
        return new Ok(String.valueOf(version), "Latest version is " + version, version, null);
    }

    static Map<String, Object> countryOfCity(Req r) throws Fail {
        String city = r.has("city") ? r.s("city") : r.has("city_id") ? r.s("city_id") : r.s("selected_city_id");
        Map<String, Object> c = r.db.countryOfCity(city);
        if (c == null) throw new Fail("Unknown city");
        return c;
    }

    // ---- home & payment methods -----------------------------------------------------------------

    static Object home(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> country = countryOfCity(r);
        Object cid = country.get("country_id");
        int city = r.i("city");
        List<Map<String, Object>> services = db.where("services", "_country", cid);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("featured_service", services.stream().filter(s -> toInt(s.get("_featured"), 0) > 0)
                .sorted(Comparator.comparingInt(s -> toInt(s.get("_featured"), 0)))
                .map(s -> m("id", s.get("id"), "name", s.get("service_name"), "category_type", 1, "price_type", "", "city_icon", s.get("city_icon"),
                        "store", "", "icon_badge", s.get("icon_badge"), "icon_badge2", s.get("icon_badge2"), "usecategorypricing", s.get("usecategorypricing"),
                        "category_icon", db.img("category " + s.get("_category")), "categoryid", s.get("_category"), "featured_service_order", str(s.get("_featured"))))
                .collect(Collectors.toList()));
        out.put("featured_advertisement", ads(db, city));
        out.put("offer_services", services.stream().filter(s -> toInt(s.get("_featured"), 0) > 0 && toInt(s.get("_featured"), 0) <= 3)
                .map(s -> m("id", s.get("id"), "name", s.get("service_name"), "banner", db.img("banner " + s.get("service_name")),
                        "usecategorypricing", s.get("usecategorypricing"), "categoryid", s.get("_category")))
                .collect(Collectors.toList()));
        out.put("productsubcategories", ShopApi.categories(db, cid));
        out.put("featured_product_store", db.where("products", p -> Db.same(p.get("_country"), cid) && Wire.FEATURED.equals(p.get("featured")))
                .stream().map(p -> m("id", p.get("id"), "name", p.get("productname"), "price", p.get("price"), "image", p.get("image"),
                        "discount_price", p.get("discount_price"), "discount_type", p.get("discount_type"), "discount_startdate", p.get("discount_startdate"),
                        "discount_enddate", p.get("discount_enddate"), "grocery", p.get("grocery"))).collect(Collectors.toList()));
        out.put("manufacturer", ShopApi.manufacturers(db).stream().map(mf -> m("id", mf.get("manufacturer_id"), "name", mf.get("manufacturer_lang_1"),
                "logo", mf.get("manufacturerimage"))).collect(Collectors.toList()));
        out.put("question_services", services.stream().filter(s -> toInt(s.get("_featured"), 0) == 0)
                .map(s -> m("id", s.get("id"), "name", "Need a " + str(s.get("service_name")).toLowerCase() + "?", "service_name", s.get("service_name"),
                        "logo", s.get("city_icon"), "usecategorypricing", s.get("usecategorypricing"), "categoryid", s.get("_category")))
                .collect(Collectors.toList()));
        out.put("alert_list", pub(db.where("alerts", "city_id", city)));
        Map<String, Object> cust = r.has("user_id") ? db.one("customers", "id", r.i("user_id")) : r.sessionCustomer();
        out.put("upcoming", cust == null ? l() : db.where("orders", o -> Db.same(o.get("_customer"), cust.get("id"))
                        && CHANGEABLE.contains(toInt(o.get("status_id"), 0))).stream().map(o -> {
                    Map<String, Object> p = db.one("providers", "id", o.get("_provider"));
                    return m("order_id", str(o.get("id")), "provider_image", p == null ? "" : p.get("image"), "provider_name", p == null ? "" : p.get("name"),
                            "service_name", o.get("_service_name"), "service_date_time", o.get("schedule_date") + " " + o.get("schedule_time"),
                            "status", ORDER_STATUS.get(toInt(o.get("status_id"), 0)), "status_id", str(o.get("status_id")));
                }).collect(Collectors.toList()));
        out.put("referral", cust == null ? null : AccountApi.referral(db, cust));
        List<Map<String, Object>> deals = db.where("deals", "city_id", city);
        out.put("dealcategories", DealApi.categories(db, deals));
        out.put("featureddeals", deals.stream().filter(d -> "1".equals(d.get("featured"))).map(DealApi::deal).collect(Collectors.toList()));
        out.put("server_date", Db.now());
        return out;
    }

    static List<Object> ads(Db db, int city) {
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> a : db.where("ads", "_city", city)) {
            int type = toInt(a.get("category_type"), 0);
            Object target = a.get("_target");
            Map<String, Object> svc = type == 1 ? db.one("services", "id", target) : null;
            Map<String, Object> cat = type == 3 ? db.one("store_categories", "id", target) : null;
            String image = db.img("ad " + a.get("name"));
            out.add(m("id", type == 0 ? 900 + (++n) : toInt(target, 0), "name", a.get("name"), "name_arabic", "", "category_type", type, "price_type", "",
                    "city_icon", image, "video_url", "", "external_link", "", "service_name", svc == null ? "" : svc.get("service_name"),
                    "productcategory", cat == null ? "" : cat.get("name"), "advertisment_image", image, "advertisment_image2", image,
                    "advertisment_image3", image, "advertisment_image4", image,
                    "usecategorypricing", svc == null ? Wire.NO_CATEGORY_PRICING : svc.get("usecategorypricing"),
                    "categoryid", svc == null ? "" : svc.get("_category")));
        }
        return out;
    }

    /** Payment switches per country and domain (1 service, 2 deal, 3 store). */
    static Map<String, Object> methods(Db db, Object countryId, int type) {
        int c = toInt(countryId, 1);
        boolean india = c == 1, az = c == 2;
        String t = Wire.TRUE, f = Wire.FALSE;
        return m("COD", type == 2 ? f : t, "PayTM", india ? t : f, "stripe", india ? f : t, "pashabank", az ? t : f,
                "netbanking", india ? t : f, "card", india ? t : f, "wallet", india ? t : f, "upi", india ? t : f, "paylater", f);
    }

    static Object paymentMethods(Req r) {
        int type = r.i("type");
        Db db = r.db;
        Object country = null;
        if (type == 1) { Map<String, Object> s = db.one("services", "id", r.s("id")); if (s != null) country = s.get("_country"); }
        if (type == 2) { Map<String, Object> d = db.one("deals", "id", r.s("id")); if (d != null) country = d.get("_country"); }
        if (type == 3) { Map<String, Object> s = db.one("stores", "store_id", r.s("id")); if (s != null) country = s.get("_country"); }
        if (country == null) { Map<String, Object> c = r.sessionCustomer(); country = c == null ? 1 : c.get("_country"); }
        return methods(db, country, type);
    }

    // ---- services ------------------------------------------------------------------------------

    static Map<String, Object> service(Req r, String field) throws Fail {
        Map<String, Object> s = r.db.one("services", "id", r.s(field));
        if (s == null) throw new Fail("Service not found");
        return s;
    }

    static Object serviceList(Req r) throws Fail {
        Map<String, Object> country = countryOfCity(r);
        Map<String, Object> cfg = r.db.one("configs", "_country", country.get("country_id"));
        List<Object> cats = l();
        for (String[] c : Seed.CATEGORIES) {
            List<Object> items = r.db.where("services", s -> Db.same(s.get("_country"), country.get("country_id")) && c[0].equals(s.get("_category")))
                    .stream().map(s -> m("id", str(s.get("id")), "service_name", s.get("service_name"), "city_icon", s.get("city_icon"), "category_type", 1,
                            "price_type", "", "paytype", 0, "pickup_address", s.get("pickup_address"), "min_time_required", s.get("min_time_required"),
                            "min_amt_required", 0, "main_category_id", toInt(c[0], 0), "featured", toInt(s.get("_featured"), 0) > 0 ? 1 : 0, "store_id", "",
                            "show_provider_price", 0, "description_required", 1, "description_table", "", "payment_required", 0, "payment_method", "",
                            "subservice_required", 0, "subservice", "", "promocode_required", s.get("promocode_required"), "datetime_required", 1,
                            "onepage_checkout", 0, "address_label_lang_1", "Service address", "icon_badge", s.get("icon_badge"), "icon_badge2", s.get("icon_badge2"),
                            "usecategorypricing", s.get("usecategorypricing"), "categoryid", c[0])).collect(Collectors.toList());
            if (!items.isEmpty()) cats.add(m("id", c[0], "category_name", c[1], "services", items));
        }
        return m("categories_status", 1, "categories", cats, "Facebook_url", cfg.get("facebook_url"), "Twitter_url", cfg.get("twitter_url"),
                "Google_url", "", "Linkedin_url", cfg.get("linkedin_url"), "Instagram_url", cfg.get("instagram_url"), "Youtube_url", "",
                "Copyright", "© Home Services " + country.get("name"), "Mobilelength", str(country.get("mobile_length")));
    }

    static List<Object> rateChart(Db db, Map<String, Object> s) {
        long p = toInt(s.get("_price"), 0);
        return l(m("label", "<b>Visit charge</b>", "price", String.valueOf(p), "discount_price", String.valueOf(Math.round(p * 0.9))),
                m("label", "Each extra hour", "price", String.valueOf(Math.round(p * 0.5)), "discount_price", String.valueOf(Math.round(p * 0.5))));
    }

    static Object serviceDetails(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> s = service(r, "service");
        Object cid = s.get("_country");
        Map<String, Object> country = db.country(cid);
        String name = str(s.get("service_name"));
        boolean variation = toInt(s.get("pricevariation_required"), 0) == Wire.HAS_PRICE_VARIATION;
        Map<String, Object> d = m("id", s.get("id"), "service_type", s.get("service_type"), "service_name", name, "icon", s.get("city_icon"),
                "address_label", "Service address", "pickup_address_label", "Pickup address", "pickup_address", s.get("pickup_address"),
                "min_time_required", s.get("min_time_required"), "min_amt_required", 0, "main_category_id", toInt(s.get("_category"), 0),
                "promocode_required", s.get("promocode_required"), "citylimit_required", s.get("citylimit_required"), "country_id", cid, "city_id", 0,
                "availability", week(1, 1, 1, 1, 1, 1, 1), "offer_required", 0,
                "description", "<p>Trained professionals for " + name.toLowerCase() + ". Tools and consumables included.</p>",
                "how_it_works", "<ol><li>Pick a date and time</li><li>A verified provider is assigned</li><li>Pay after the work is done</li></ol>",
                "faq_lang", "<p><b>Can I reschedule?</b> Yes, from your order history.</p>", "conditions", "<p>Materials are charged separately.</p>",
                "offer_amount", "0", "offer_type", "0", "service_availability", Wire.SERVICE_AVAILABLE, "paymentmode_required", s.get("paymentmode_required"),
                "seo_url", "https://services.example/" + name.toLowerCase().replace(' ', '-'), "address_required", Wire.ADDRESS_NEEDED, "date_required", 1,
                "usecategorypricing", s.get("usecategorypricing"), "booking_days_allowed", "14", "pricevariation_required", s.get("pricevariation_required"));
        String[][] pv = {{"normal_ondemand", "0", "0"}, {"weekend_ondemand", "2", String.valueOf(Math.max(1, toInt(s.get("_price"), 0) / 5))},
                {"weekend_scheduled", "1", "10"}, {"holiday_ondemand", "1", "25"}, {"holiday_scheduled", "1", "15"},
                {"night_ondemand", "1", "30"}, {"night_scheduled", "1", "20"}};
        for (String[] v : pv) {
            d.put(v[0] + "_pricevariation_type", variation ? v[1] : "0");
            d.put(v[0] + "_pricevariation_amount", variation ? v[2] : "0");
        }
        Set<String> states = db.where("cities", "_country", cid).stream().map(c -> str(c.get("state_id"))).collect(Collectors.toSet());
        List<Object> regions = l();
        db.where("cities", "_country", cid).forEach(c -> regions.addAll((List<?>) c.get("region")));
        List<Object> reviews = l();
        for (Map<String, Object> rt : db.all("ratings")) {
            Map<String, Object> o = db.one("orders", "id", rt.get("order"));
            if (o == null || !Db.same(o.get("_service"), s.get("id"))) continue;
            Map<String, Object> cu = db.one("customers", "id", o.get("_customer")), p = db.one("providers", "id", o.get("_provider"));
            reviews.add(m("rating_id", rt.get("id"), "user_id", o.get("_customer"), "user_name", cu == null ? "" : cu.get("name"),
                    "sp_id", str(o.get("_provider")), "category_id", toInt(s.get("_category"), 0), "sp_name", p == null ? "" : p.get("name"),
                    "category_name", name, "title", "Rated " + rt.get("rating"), "review", rt.get("feedback"), "rating_points", toInt(rt.get("rating"), 0),
                    "order_req_id", o.get("id"), "order_reg_no", o.get("order_reg_no"), "created_date", rt.get("created_on"), "approved_status", 1,
                    "active_status", 1, "delete_status", 0, "order_review_status", 1, "platform", Wire.PLATFORM_ANDROID));
        }
        List<Object> slots = l();
        for (String[] t : Seed.SLOTS) slots.add(m("from", t[0], "to", t[1]));
        List<Object> related = db.where("services", x -> Db.same(x.get("_country"), cid) && Db.same(x.get("_category"), s.get("_category"))
                && !Db.same(x.get("id"), s.get("id"))).stream().map(x -> m("service_id", x.get("id"), "service_name", x.get("service_name"),
                "service_icon", x.get("city_icon"))).collect(Collectors.toList());
        return m("details", d, "rate_chart", rateChart(db, s), "symbol", country.get("currency"), "related_services", related,
                "description", s.get("_questions"), "time_slots", slots, "region", regions, "reviews", reviews,
                "rate_disc", l("Prices include visit and labour", "Spare parts are billed at cost"), "callavan_paymenttypes", s.get("_options"),
                "weekends", week(1, 0, 0, 0, 0, 0, 1),
                "holidays", db.where("holidays", h -> states.stream().anyMatch(st -> ("," + h.get("state") + ",").contains("," + st + ","))).stream().map(Db::pub).collect(Collectors.toList()),
                "night_slot", m("from", "08:00 PM", "to", "06:00 AM"));
    }

    static Map<String, Object> week(int su, int mo, int tu, int we, int th, int fr, int sa) {
        return m("sunday", su, "monday", mo, "tuesday", tu, "wednesday", we, "thursday", th, "friday", fr, "saturday", sa);
    }

    // ---- service orders ------------------------------------------------------------------------

    static Map<String, Object> newOrder(Db db, Object customer, Map<String, Object> svc, Object city, Object address, String date, String time, String comments) {
        int id = db.nextId("orders");
        return db.add("orders", m("id", id, "order_reg_no", String.format("ORD%05d", id), "_customer", toInt(customer, 0), "_service", svc.get("id"),
                "_service_name", svc.get("service_name"), "_country", svc.get("_country"), "_city", toInt(city, 0), "schedule_date", date, "schedule_time", time,
                "comments", comments, "_address", toInt(address, 0), "_pickup", 0, "coupon", "", "payment_mode", "", "redeem_point", "0", "providers", "",
                "pricing_data", "", "pricing_data_total", "", "status_id", Wire.OS_OPEN, "_provider", null, "estimate", "0", "service_charge", "0",
                "material_charge", "0", "discount_amount", "0", "tax", "0", "transaction_total_amount", "0", "transaction_status", Wire.TRANSACTION_STATUS_UNPAID,
                "reshedule_time", 0, "created_on", Db.now(), "redeem_amount", "0", "redeem_coins", "0"));
    }

    static Object bookService(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> c = r.customer("customer");
        Map<String, Object> s = service(r, "service_id");
        Map<String, Object> city = db.city(r.s("service_city"));
        if (city == null || !Db.same(city.get("_country"), s.get("_country"))) throw new Fail("This service is not offered in the selected city");
        if (!unpaid(db, c).isEmpty()) throw new Fail("Please pay your pending invoices first");
        if (toInt(s.get("service_type"), 0) != 0 && !r.has("schedule_date")) throw new Fail("Please select a date");
        Map<String, Object> addr = db.one("addresses", "id", r.i("address_id"));
        if (addr == null || !Db.same(addr.get("customer_id"), c.get("id"))) throw new Fail("Please select a service address");
        if (toInt(s.get("pickup_address"), 0) == Wire.PICK_UP_ADDRESS_NEEDED && db.one("addresses", "id", r.i("pickup_address_id")) == null)
            throw new Fail("Please select a pickup address");
        if (Wire.PAYMENT_REQUIRED.equals(s.get("paymentmode_required")) && r.i("payment_mode") != Wire.PAYMENT_TYPE_COD
                && r.i("payment_mode") != Wire.PAYMENT_TYPE_ONLINE_PAYMENT) throw new Fail("Please choose a payment mode");
        double estimate = 0;
        if (r.has("pricing_data_total")) {
            Map<String, String> totals = new LinkedHashMap<>();
            BackendServer.parseJson(r.s("pricing_data_total"), totals);
            for (String v : totals.values()) estimate += toDouble(v, 0);
        }
        if (estimate <= 0) estimate = toDouble(s.get("_price"), 0) * 0.9;
        double discount = 0, redeem = 0;
        int coins = 0;
        if (r.has("coupon")) {
            Map<String, Object> promo = checkPromo(db, r.s("coupon"), "service", s.get("_country"), c, estimate);
            discount = promoDiscount(promo, estimate);
        } else if (r.i("redeem_point") > 0) {
            Map<String, Object> rp = AccountApi.redeemable(db, c, s);
            coins = Math.min(r.i("redeem_point"), toInt(rp.get("redeem_point"), 0));
            redeem = coins;
        }
        String date = r.has("schedule_date") ? r.s("schedule_date") : Db.today();
        Map<String, Object> o = newOrder(db, c.get("id"), s, city.get("city_id"), addr.get("id"), date, r.s("schedule_time"), r.s("comments"));
        o.put("_pickup", r.i("pickup_address_id"));
        o.put("coupon", r.s("coupon"));
        o.put("payment_mode", r.s("payment_mode"));
        o.put("providers", r.s("providers"));
        o.put("pricing_data", r.s("pricing_data"));
        o.put("pricing_data_total", r.s("pricing_data_total"));
        o.put("estimate", money(Math.max(0, estimate - discount - redeem)));
        o.put("discount_amount", money(discount));
        o.put("redeem_amount", money(redeem));
        o.put("redeem_coins", String.valueOf(coins));
        if (coins > 0) db.addPoints(c.get("id"), coins, false, "Redeemed on " + o.get("order_reg_no"), str(o.get("order_reg_no")), "");
        return o.get("id");
    }

    static Map<String, Object> myOrder(Req r, String field) throws Fail {
        Map<String, Object> o = r.db.one("orders", "id", r.i(field));
        Map<String, Object> c = r.sessionCustomer();
        if (o == null || c != null && !Db.same(o.get("_customer"), c.get("id"))) throw new Fail("Order not found");
        return o;
    }

    static Object orderHistory(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> c = r.customer("customer_id");
        List<Map<String, Object>> os = db.where("orders", "_customer", c.get("id"));
        os.sort(Comparator.comparingInt((Map<String, Object> o) -> toInt(o.get("id"), 0)).reversed());
        return os.stream().map(o -> {
            Map<String, Object> p = db.one("providers", "id", o.get("_provider"));
            Map<String, Object> s = db.one("services", "id", o.get("_service"));
            int st = toInt(o.get("status_id"), 0);
            return m("orderid", o.get("id"), "orderno", o.get("order_reg_no"), "name", o.get("_service_name"), "schedule_date", o.get("schedule_date"),
                    "schedule_time", o.get("schedule_time"), "type", s == null ? "" : str(s.get("service_type")), "created_on", o.get("created_on"),
                    "sp_id", p == null ? 0 : p.get("id"), "sp_logo", p == null ? "" : p.get("image"), "sp_name", p == null ? null : p.get("name"),
                    "customer_id", o.get("_customer"), "status", ORDER_STATUS.get(st), "status_id", String.valueOf(st),
                    "category_name", s == null ? "" : Seed.CATEGORIES[toInt(s.get("_category"), 1) - 1][1]);
        }).collect(Collectors.toList());
    }

    static Object orderDetails(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> o = myOrder(r, "orderid");
        Map<String, Object> s = db.one("services", "id", o.get("_service"));
        Map<String, Object> p = db.one("providers", "id", o.get("_provider"));
        Map<String, Object> a = db.one("addresses", "id", o.get("_address"));
        String sym = db.currency(o.get("_country"));
        int st = toInt(o.get("status_id"), 0);
        List<Object> quotes = db.where("quotations", "order_req_id", o.get("id")).stream().map(q -> {
            Map<String, Object> qp = db.one("providers", "id", q.get("callavan_id"));
            return m("id", str(q.get("id")), "order_req_id", str(q.get("order_req_id")), "callavan_id", str(q.get("callavan_id")), "amount", q.get("amount"),
                    "sp_name", qp.get("name"), "sp_image", qp.get("image"), "sp_rating", qp.get("rating"), "sp_mobile_number", qp.get("mobile"),
                    "sp_email_id", qp.get("email"), "symbol", sym);
        }).collect(Collectors.toList());
        List<Object> slots = l();
        for (String[] t : Seed.SLOTS) slots.add(m("from", t[0], "to", t[1]));
        Map<String, Object> d = m("service_id", str(o.get("_service")), "service_name", o.get("_service_name"),
                "category_name", s == null ? "" : Seed.CATEGORIES[toInt(s.get("_category"), 1) - 1][1], "order_reg_no", o.get("order_reg_no"),
                "order_status_id", st, "order_status", ORDER_STATUS.get(st), "scheduled_date", o.get("schedule_date"), "scheduled_time", o.get("schedule_time"),
                "address", a == null ? "" : a.get("address") + ", " + a.get("google_address"), "order_service_provider_name", p == null ? "" : p.get("name"),
                "image", p == null ? "" : p.get("image"), "estimate", o.get("estimate"), "symbol", sym, "transaction_status", o.get("transaction_status"),
                "service_charge", o.get("service_charge"), "material_charge", o.get("material_charge"), "discount_amount", o.get("discount_amount"),
                "tax", o.get("tax"), "transaction_total_amount", o.get("transaction_total_amount"), "redeem_amount", o.get("redeem_amount"),
                "redeem_coins", toInt(o.get("redeem_coins"), 0) > 0 ? o.get("redeem_coins") : "", "mobile", p == null ? "" : p.get("mobile"), "reshedule", CHANGEABLE.contains(st) ? 1 : 0,
                "reshedule_time", o.get("reshedule_time"), "Cancel", CHANGEABLE.contains(st) ? 1 : 0,
                "min_time_required", s == null ? 0 : s.get("min_time_required"), "availability", week(1, 1, 1, 1, 1, 1, 1), "time_slots", slots,
                "qutationlist", st == Wire.OS_QUOTATION ? quotes : l(), "completed_works", p == null ? "0" : p.get("completed_works"),
                "average_rating", p == null ? "0" : p.get("rating"), "order_requirements", o.get("comments"));
        return l(d);
    }

    static Object reschedule(Req r) throws Fail {
        Map<String, Object> o = myOrder(r, "order_req_id");
        if (!CHANGEABLE.contains(toInt(o.get("status_id"), 0))) throw new Fail("This order can no longer be rescheduled", null, "This order can no longer be rescheduled", 200);
        if (!r.has("schedule_date")) throw new Fail("Please select a date", null, "Please select a date", 200);
        o.put("schedule_date", r.s("schedule_date"));
        if (r.has("schedule_time")) o.put("schedule_time", r.s("schedule_time"));
        o.put("status_id", Wire.OS_RESCHEDULED);
        o.put("reshedule_time", toInt(o.get("reshedule_time"), 0) + 1);
        return true;
    }

    static Object cancel(Req r) throws Fail {
        Map<String, Object> o = myOrder(r, "order_id");
        if (!CHANGEABLE.contains(toInt(o.get("status_id"), 0))) throw new Fail("This order can no longer be cancelled");
        if (r.db.one("cancel_reasons", "reason_id", r.s("reason")) == null) throw new Fail("Please choose a reason");
        o.put("status_id", Wire.OS_CANCELLED);
        o.put("_cancel_reason", r.i("reason"));
        int coins = toInt(o.get("redeem_coins"), 0);
        if (coins > 0) r.db.addPoints(o.get("_customer"), coins, true, "Refund for " + o.get("order_reg_no"), str(o.get("order_reg_no")), "");
        return true;
    }

    static Object acceptQuotation(Req r) throws Fail {
        Map<String, Object> o = myOrder(r, "orderid");
        Map<String, Object> q = r.db.where("quotations", x -> Db.same(x.get("order_req_id"), o.get("id")) && Db.same(x.get("callavan_id"), r.s("provider_id")))
                .stream().findFirst().orElseThrow(() -> new Fail("Quotation not found"));
        if (toInt(o.get("status_id"), 0) != Wire.OS_QUOTATION) throw new Fail("A quotation was already accepted");
        o.put("_provider", toInt(q.get("callavan_id"), 0));
        o.put("estimate", money(toDouble(q.get("amount"), 0)));
        o.put("status_id", Wire.OS_ASSIGNED);
        return true;
    }

    static List<Object> unpaid(Db db, Map<String, Object> c) {
        return db.where("orders", o -> Db.same(o.get("_customer"), c.get("id")) && toInt(o.get("status_id"), 0) == Wire.OS_INVOICED
                && !Wire.TRANSACTION_STATUS_PAID.equals(o.get("transaction_status"))).stream().map(o -> {
            Map<String, Object> p = db.one("providers", "id", o.get("_provider"));
            return (Object) m("order_req_id", str(o.get("id")), "order_reg_no", o.get("order_reg_no"), "service_id", str(o.get("_service")),
                    "service_name", o.get("_service_name"), "transaction_total_amount", o.get("transaction_total_amount"),
                    "currency_symbol", db.currency(o.get("_country")), "providername", p == null ? "" : p.get("name"),
                    "providerimage", p == null ? "" : p.get("image"), "providerid", p == null ? "" : str(p.get("id")));
        }).collect(Collectors.toList());
    }

    // ---- promo codes ---------------------------------------------------------------------------

    static List<Map<String, Object>> promos(Db db, Map<String, Object> country, String scope) {
        return pub(db.where("promos", p -> Db.same(p.get("_country"), country.get("country_id")) && scope.equals(p.get("_scope"))));
    }

    /** Checks a code for scope, country, usage and minimum amount (0 = don't check); returns the promo row. */
    static Map<String, Object> checkPromo(Db db, String code, String scope, Object country, Map<String, Object> c, double amount) throws Fail {
        Map<String, Object> p = db.where("promos", x -> code.equalsIgnoreCase(str(x.get("promo_code"))) && scope.equals(x.get("_scope"))
                && Db.same(x.get("_country"), country)).stream().findFirst().orElse(null);
        if (p == null) throw new Fail("Invalid promo code");
        int used = (db.where("orders", o -> Db.same(o.get("_customer"), c.get("id")) && code.equalsIgnoreCase(str(o.get("coupon")))
                && toInt(o.get("status_id"), 0) != Wire.OS_CANCELLED).size()
                + db.where("store_orders", o -> Db.same(o.get("customer_id"), c.get("id")) && Db.same(o.get("discount_id"), p.get("offer_id"))).size()
                + db.where("deal_bookings", o -> Db.same(o.get("_user"), c.get("id")) && code.equalsIgnoreCase(str(o.get("_promocode")))).size());
        if (used >= toInt(p.get("offer_usage_count"), 1)) throw new Fail("You have already used this promo code");
        if (amount > 0 && amount < toDouble(p.get("minimum_order_amount"), 0))
            throw new Fail("Minimum order amount is " + p.get("symbol") + p.get("minimum_order_amount"));
        return p;
    }

    static double promoDiscount(Map<String, Object> p, double amount) {
        double v = toDouble(p.get("offer_percentage"), 0);
        double d = toInt(p.get("discount_type"), 0) == Wire.DISCOUNT_TYPE_PERCENTAGE ? amount * v / 100 : v;
        double limit = toDouble(p.get("offer_price_limit"), 0);
        if (limit > 0) d = Math.min(d, limit);
        return Math.min(Math.round(d * 100) / 100.0, amount);
    }
}
