// Stand-in for the app's own backend, which can't be had here: the seed data it starts with.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Db.l;
import static backend.Db.m;
import static backend.Db.money;

/** Countries, cities, services, deals, store, promo codes, pages and two demo customers. */
final class Seed {
    private Seed() {}

    // country: id, name, dial code, alpha2, currency, mobile length, active, price factor, 2nd language (option, name), state base
    static final Object[][] COUNTRIES = {
            {1, "India", "+91", "IN", "₹", 10, true, 1.0, "hi", "Hindi"},
            {2, "Azerbaijan", "+994", "AZ", "₼", 9, true, 0.02, "az", "Azerbaijani"},
            {3, "United Arab Emirates", "+971", "AE", "AED", 9, true, 0.05, "ar", "Arabic"},
            {4, "Canada", "+1", "CA", "$", 10, false, 0.02, "fr", "French"},
    };
    // city: country, name, lat, lng, state id
    static final Object[][] CITIES = {
            {1, "Kochi", 9.9312, 76.2673, 1}, {1, "Bengaluru", 12.9716, 77.5946, 2}, {1, "Mumbai", 19.0760, 72.8777, 3},
            {2, "Baku", 40.4093, 49.8671, 11}, {2, "Ganja", 40.6828, 46.3606, 12}, {2, "Sumgait", 40.5855, 49.6317, 13},
            {3, "Dubai", 25.2048, 55.2708, 21}, {3, "Abu Dhabi", 24.4539, 54.3773, 22}, {3, "Sharjah", 25.3463, 55.4209, 23},
            {4, "Toronto", 43.6532, -79.3832, 31}, {4, "Vancouver", 49.2827, -123.1207, 32},
    };
    static final String[][] CATEGORIES = {{"1", "Cleaning"}, {"2", "Electrical"}, {"3", "Plumbing"}, {"4", "Appliances"}};
    // service: n, category, name, service_type, base price, category pricing, pickup, featured order (0 = not featured), badge
    static final Object[][] SERVICES = {
            {1, "1", "Home Deep Cleaning", 3, 2500, true, false, 1, "Popular"},
            {2, "1", "Sofa Cleaning", 3, 600, false, false, 2, ""},
            {3, "2", "Electrician", 0, 300, false, false, 3, "Fast"},
            {4, "2", "Fan Installation", 3, 250, false, false, 0, ""},
            {5, "3", "Plumber", 1, 300, false, false, 4, ""},
            {6, "3", "Water Tank Cleaning", 4, 1200, false, false, 0, "New"},
            {7, "4", "AC Service", 3, 700, false, false, 5, "Summer"},
            {8, "4", "Laptop Repair", 2, 900, false, true, 6, ""},
    };
    static final String[][] SLOTS = {{"09:00 AM", "11:00 AM"}, {"11:00 AM", "01:00 PM"}, {"02:00 PM", "04:00 PM"},
            {"04:00 PM", "06:00 PM"}, {"06:00 PM", "08:00 PM"}};
    // store product: n, subcategory, name, base price, discount type, discount, manufacturer, grocery, featured, option name, option values
    static final Object[][] PRODUCTS = {
            {1, "11", "Red Apples 1 kg", 180, "", 0, 1, true, true, null, null},
            {2, "11", "Bananas 1 dozen", 60, Wire.STORE_DISCOUNT_TYPE_PERCENTAGE, 10, 1, true, false, null, null},
            {3, "12", "Tomatoes 1 kg", 40, "", 0, 1, true, false, null, null},
            {4, "12", "Onions 1 kg", 35, Wire.STORE_DISCOUNT_TYPE_FIXED, 5, 1, true, true, null, null},
            {5, "21", "USB-C Cable", 350, "", 0, 2, false, true, "Length", new Object[][]{{"1 m", 0, "+"}, {"2 m", 80, "+"}}},
            {6, "21", "Wireless Mouse", 900, Wire.STORE_DISCOUNT_TYPE_PERCENTAGE, 15, 2, false, true, null, null},
            {7, "22", "Headphones", 2500, "", 0, 2, false, true, "Colour", new Object[][]{{"Black", 0, "+"}, {"White", 150, "+"}}},
            {8, "22", "Bluetooth Speaker", 1800, Wire.STORE_DISCOUNT_TYPE_FIXED, 200, 2, false, false, null, null},
            {9, "31", "Floor Cleaner 1 L", 220, "", 0, 3, false, false, null, null},
            {10, "31", "Dish Soap 500 ml", 95, "", 0, 3, false, true, "Scent", new Object[][]{{"Lemon", 0, "+"}, {"Unscented", 10, "-"}}},
    };
    static final String[][] STORE_CATEGORIES = {{"1", "Groceries"}, {"2", "Electronics"}, {"3", "Home Care"}};
    static final String[][] SUBCATEGORIES = {{"11", "1", "Fruits"}, {"12", "1", "Vegetables"}, {"21", "2", "Accessories"},
            {"22", "2", "Audio"}, {"31", "3", "Cleaning Supplies"}};
    static final String[][] MANUFACTURERS = {{"1", "FreshFarm"}, {"2", "VoltTech"}, {"3", "CleanCo"}};

    static long price(double base, double f) { return Math.max(1, Math.round(base * f)); }

    static void load(Db db) {
        String u = db.baseUrl;
        for (Object[] c : COUNTRIES) {
            int id = (Integer) c[0];
            String name = (String) c[1];
            List<Object> langs = l(
                    m("configurator_id", id + "01", "default_language", "1", "option", "en", "name", "English"),
                    m("configurator_id", id + "02", "default_language", "0", "option", c[8], "name", c[9]));
            db.add("countries", "country_id", m("country_id", id, "name", name, "url", u, "mobile_length", c[5],
                    "country_code", c[2], "country_logo", db.img("flag " + c[3]), "country_alpha2_code", c[3], "currency", c[4],
                    "share_message", "Book trusted home services in " + name + ".", "languages", langs,
                    "status", (Boolean) c[6] ? Wire.COUNTRY_ACTIVE : Wire.COUNTRY_INACTIVE, "_factor", c[7]));
            db.add("configs", null, m("_country", id, "contact", c[2] + " 800 555 01" + id, "email", "support" + id + "@example.com",
                    "address", "1 Main Street, " + name, "facebook_url", "https://facebook.example/" + c[3],
                    "twitter_url", "https://twitter.example/" + c[3], "instagram_url", "https://instagram.example/" + c[3],
                    "linkedin_url", id == 2 ? "" : "https://linkedin.example/" + c[3], "paytm", id == 1 ? 1 : 0));
            db.add("app_versions", null, m("_country", id, "platform", Wire.PLATFORM_ANDROID, "version", Wire.VALID_APP_VERSION));
        }
        int[] perCountry = new int[10];
        for (Object[] c : CITIES) {
            int country = (Integer) c[0], cityId = country * 100 + (++perCountry[country]);
            addCity(db, country, cityId, (String) c[1], (Double) c[2], (Double) c[3], (Integer) c[4], false);
        }
        addCity(db, 1, 199, "Near Me", 9.9312, 76.2673, 1, true);

        db.add("holidays", "holiday_id", m("holiday_id", 1, "title", "Harvest Festival", "state", "1,2", "holiday_date", Db.day(9)));
        db.add("holidays", "holiday_id", m("holiday_id", 2, "title", "Spring Holiday", "state", "11,12,13", "holiday_date", Db.day(12)));
        db.add("holidays", "holiday_id", m("holiday_id", 3, "title", "National Day", "state", "21,22,23", "holiday_date", Db.day(15)));

        for (String[] r : new String[][]{{"1", "Changed my plans"}, {"2", "Booked by mistake"}, {"3", "Found another provider"}, {"4", "Price too high"}})
            db.add("cancel_reasons", "reason_id", m("reason_id", Integer.parseInt(r[0]), "reason", r[1], "active_status", 1, "delete_status", 0));

        for (String[] c : STORE_CATEGORIES)
            db.add("store_categories", m("id", c[0], "name", c[1], "image", db.img("store " + c[1]), "icon", db.img("icon " + c[1]), "icon2", db.img("icon2 " + c[1]),
                    "seo_url", c[1].toLowerCase().replace(' ', '-')));
        for (String[] c : SUBCATEGORIES)
            db.add("store_subcategories", m("id", c[0], "_parent", c[1], "name", c[2], "image", db.img("store " + c[2]), "icon", db.img("icon " + c[2]),
                    "icon2", db.img("icon2 " + c[2])));
        for (String[] c : MANUFACTURERS)
            db.add("manufacturers", "manufacturer_id", m("manufacturer_id", c[0], "manufacturerimage", db.img("brand " + c[1]), "manufacturer_lang_1", c[1]));
        for (Object[] c : COUNTRIES) if ((Boolean) c[6]) catalogue(db, (Integer) c[0], (Double) c[7], (String) c[4]);
        deals(db);
        pages(db);
        customers(db);
    }

    static void addCity(Db db, int country, int cityId, String name, double lat, double lng, int state, boolean nearMe) {
        List<Object> regions = new ArrayList<>();
        String[] parts = {"Central", "North"};
        for (int k = 0; k < 2; k++) {
            double cLat = lat + k * 0.12, d = 0.08;
            regions.add(m("region_id", cityId * 10 + k + 1, "city_id", cityId, "name", name + " " + parts[k],
                    "polygon_coordinates_app", l(m("lat", cLat - d, "lng", lng - d), m("lat", cLat - d, "lng", lng + d),
                            m("lat", cLat + d, "lng", lng + d), m("lat", cLat + d, "lng", lng - d))));
        }
        db.add("cities", "city_id", m("city_id", String.valueOf(cityId), "city_name", name, "city_latitude", String.valueOf(lat),
                "city_longitude", String.valueOf(lng), "city_icon", db.img("city " + name), "region", regions,
                "hide_status", nearMe ? Wire.IS_HIDDEN : Wire.NOT_HIDDEN, "near_status", nearMe ? Wire.IS_NEARBY_CITY : Wire.NOT_NEARBY_CITY,
                "state_id", String.valueOf(state), "_country", country));
    }

    /** Services, providers, promo codes, ads, alerts and the store of one country. */
    static void catalogue(Db db, int country, double f, String cur) {
        for (Object[] s : SERVICES) {
            int id = country * 1000 + (Integer) s[0];
            String name = (String) s[2];
            long base = price((Integer) s[4], f);
            boolean catPricing = (Boolean) s[5];
            Map<String, Object> svc = m("id", id, "_country", country, "_category", s[1], "service_name", name,
                    "service_type", s[3], "_price", base, "usecategorypricing", catPricing ? Wire.HAS_CATEGORY_PRICING : Wire.NO_CATEGORY_PRICING,
                    "pickup_address", (Boolean) s[6] ? Wire.PICK_UP_ADDRESS_NEEDED : Wire.PICK_UP_ADDRESS_NOT_NEEDED,
                    "min_time_required", (Integer) s[3] == 0 ? 0 : 2, "promocode_required", 1, "_featured", s[7], "icon_badge", s[8],
                    "icon_badge2", (Integer) s[7] == 1 ? "-10%" : "", "city_icon", db.img("service " + name),
                    "paymentmode_required", (Integer) s[0] % 2 == 1 ? Wire.PAYMENT_REQUIRED : Wire.PAYMENT_NOT_REQUIRED,
                    "citylimit_required", (Integer) s[0] <= 4 ? Wire.CITY_LIMIT_REQUIRED : Wire.CITY_LIMIT_NOT_REQUIRED,
                    "pricevariation_required", (Integer) s[0] == 3 || (Integer) s[0] == 5 ? Wire.HAS_PRICE_VARIATION : 0,
                    "_questions", l(m("question", "How many rooms or units?", "options", "", "type", 1, "ratetype", 0, "rate", "", "max", "10"),
                            m("question", "Describe the work", "options", "", "type", 2, "ratetype", 0, "rate", "", "max", "")),
                    "_options", catPricing ? cleaningOptions(id, f) : l());
            db.add("services", svc);
        }
        String[][] provs = {{"Anil Kumar", "4.6"}, {"Maria Lopez", "4.8"}, {"Rashid Aliyev", "4.3"}};
        for (int i = 0; i < provs.length; i++)
            db.add("providers", m("id", country * 10 + i + 1, "_country", country, "name", provs[i][0], "image", db.img("provider " + provs[i][0]),
                    "rating", provs[i][1], "mobile", "5550" + country + i, "email", "provider" + country + i + "@example.com", "completed_works", String.valueOf(40 + 17 * i)));
        // promo codes: scope service | store | deal
        Object[][] promos = {{"WELCOME10", "service", Wire.DISCOUNT_TYPE_PERCENTAGE, 10, 0, 0, "10% off your first service"},
                {"FLAT" + price(100, f), "service", Wire.DISCOUNT_TYPE_FIXED, price(100, f), 0, 0, "Flat discount on any service"},
                {"STORE5", "store", Wire.DISCOUNT_TYPE_PERCENTAGE, 5, price(300, f), price(150, f), "5% off store orders"},
                {"SAVE" + price(50, f), "store", Wire.DISCOUNT_TYPE_FIXED, price(50, f), price(500, f), price(50, f), "Flat store discount"},
                {"DEAL20", "deal", Wire.DISCOUNT_TYPE_PERCENTAGE, 20, 0, price(500, f), "20% off deal tickets"}};
        for (Object[] p : promos)
            db.add("promos", "offer_id", m("offer_id", null, "offer_type", 1, "promo_code", p[0], "offer_title", p[6], "offer_img", db.img("promo " + p[0]),
                    "discount_type", p[2], "offer_percentage", String.valueOf(p[3]), "offer_description", p[6] + ". One use per customer.",
                    "offer_usage_count", 1, "payment_category", 0, "symbol", cur, "categories", "",
                    "minimum_order_amount", String.valueOf(p[4]), "offer_price_limit", String.valueOf(p[5]), "_scope", p[1], "_country", country));
        // store
        db.add("stores", "store_id", m("store_id", country, "_country", country, "name", "Neighbourhood Store " + country));
        for (Object[] p : PRODUCTS) {
            int id = country * 100 + (Integer) p[0];
            boolean disc = !((String) p[4]).isEmpty();
            List<Object> opts = l();
            if (p[9] != null) {
                List<Object> vals = l();
                int k = 0;
                for (Object[] v : (Object[][]) p[10])
                    vals.add(m("id", String.valueOf(id * 10 + (++k)), "option_value", v[0], "option_price", String.valueOf(price((Integer) v[1], f) * ((Integer) v[1] == 0 ? 0 : 1)),
                            "option_price_operator", v[2]));
                opts.add(m("option_type", "select", "option_name", p[9], "required", true, "price_variation", true, "values", vals));
            }
            db.add("products", m("id", String.valueOf(id), "_country", country, "_sub", p[1], "_manufacturer", p[6], "productname", p[2],
                    "price", String.valueOf(price((Integer) p[3], f)), "discount_type", p[4],
                    "discount_price", disc ? String.valueOf(Wire.STORE_DISCOUNT_TYPE_FIXED.equals(p[4]) ? price((Integer) p[5], f) : (Integer) p[5]) : "0",
                    "discount_startdate", disc ? Db.day(-10) : Wire.NO_DATE, "discount_enddate", disc ? Db.day(30) : Wire.NO_DATE,
                    "image", db.img("product " + p[2]), "seo_url", ((String) p[2]).toLowerCase().replaceAll("[^a-z0-9]+", "-"),
                    "grocery", (Boolean) p[7] ? Wire.IS_GROCERY : "0", "featured", (Boolean) p[8] ? Wire.FEATURED : "0", "created_on", Db.now(),
                    "_tax", money(price((Integer) p[3], f) * 0.05), "_shipping", money(price(40, f)), "_options", opts,
                    "_description", "<p>" + p[2] + " — quality you can count on.</p>", "_keywords", p[2] + ",store," + STORE_CATEGORIES[Integer.parseInt(((String) p[1]).substring(0, 1)) - 1][1]));
        }
    }

    static List<Object> cleaningOptions(int serviceId, double f) {
        List<Object> out = l();
        String[][] sizes = {{"1 BHK", "1500"}, {"2 BHK", "2500"}, {"3 BHK", "3500"}};
        int c1 = serviceId * 10 + 1, c2 = serviceId * 10 + 2, c3 = serviceId * 10 + 3;
        List<Object> pts = l();
        for (int i = 0; i < sizes.length; i++)
            pts.add(paytype(serviceId * 100 + i + 1, serviceId, "1", "{\"" + c1 + "\":\"" + sizes[i][0] + "\"}", String.valueOf(c1), sizes[i][0] + " apartment",
                    String.valueOf(price(Integer.parseInt(sizes[i][1]), f))));
        out.add(m("id", String.valueOf(serviceId * 10 + 1), "name", "Apartment Cleaning", "quote", "0", "mincharge", String.valueOf(price(1000, f)),
                "paymenttypes", pts, "servicecategories", l(
                        svcCat(c1, Wire.SERVICE_OPTION_FLAT, "Apartment size", serviceId, "3", "1 BHK,2 BHK,3 BHK", "Select size"))));
        // The app prices a category with a per-unit option by its units alone, so bathrooms are a category of their own.
        out.add(m("id", String.valueOf(serviceId * 10 + 3), "name", "Bathroom Cleaning", "quote", "0", "mincharge", String.valueOf(price(300, f)),
                "paymenttypes", l(), "servicecategories", l(
                        svcCat(c2, Wire.SERVICE_OPTION_HAS_RATE_PER_UNIT, "Bathrooms", serviceId, "1", String.valueOf(price(300, f)), "0"))));
        out.add(m("id", String.valueOf(serviceId * 10 + 2), "name", "Kitchen Cleaning", "quote", "0", "mincharge", String.valueOf(price(500, f)),
                "paymenttypes", l(paytype(serviceId * 100 + 11, serviceId, "2", "{\"" + c3 + "\":\"Small\"}", String.valueOf(c3), "Small kitchen", String.valueOf(price(700, f))),
                        paytype(serviceId * 100 + 12, serviceId, "2", "{\"" + c3 + "\":\"Large\"}", String.valueOf(c3), "Large kitchen", String.valueOf(price(1100, f)))),
                "servicecategories", l(svcCat(c3, Wire.SERVICE_OPTION_FLAT, "Kitchen size", serviceId, "5", "Small,Large", ""))));
        return out;
    }

    static Map<String, Object> svcCat(int id, String cattype, String name, int service, String type, String options, String placeholder) {
        return m("id", String.valueOf(id), "cattype", cattype, "name", name, "category", name, "job_service_id", String.valueOf(service), "type", type,
                "options", options, "placeholder", placeholder, "status", Wire.SERVICE_OPTION_IS_ACTIVE, "price", Wire.SERVICE_OPTION_HAS_PRICE_CHANGING, "quote", "0");
    }

    static Map<String, Object> paytype(int id, int service, String category, String json, String servicecategory, String name, String amount) {
        return m("id", String.valueOf(id), "job_service_id", String.valueOf(service), "category", category, "service", json, "servicecategory", servicecategory,
                "name", name, "description", "<p>" + name + "</p>", "amount", amount, "earlybird", "0", "earlybird_expiry", Wire.NO_DATE,
                "earlybird_amount", "0", "availability", "100", "status", Wire.SERVICE_OPTION_PAYMENT_IS_ACTIVE, "entrytype", "1");
    }

    static void deals(Db db) {
        db.add("deal_types", m("id", "1", "name", "Events", "logo", db.img("deal type events")));
        db.add("deal_types", m("id", "2", "name", "Offers", "logo", db.img("deal type offers")));
        db.add("deal_modes", m("id", Wire.DEAL_FREE, "name", "Free"));
        db.add("deal_modes", m("id", Wire.DEAL_PAID, "name", "Paid"));
        String[][] cats = {{"1", "Concerts", "1"}, {"2", "Workshops", "1"}, {"3", "Dining", "2"}, {"4", "Wellness", "2"}};
        for (String[] c : cats) db.add("deal_categories", m("id", c[0], "name", c[1], "logo", db.img("deal cat " + c[1]), "callavan_coupon_type_id", c[2]));
        for (Map<String, Object> city : db.all("cities")) {
            if (Wire.IS_HIDDEN.equals(city.get("hide_status"))) continue;
            int cityId = Db.toInt(city.get("city_id"), 0);
            Map<String, Object> country = db.country(city.get("_country"));
            double f = Db.toDouble(country.get("_factor"), 1);
            String cn = (String) city.get("city_name");
            // n, name, category, free, multiple rates, online, visitors, featured
            Object[][] ds = {{1, cn + " Music Night", "1", false, true, false, false, true},
                    {2, "Pottery Workshop", "2", false, false, false, true, true},
                    {3, "Online Yoga Session", "4", true, false, true, true, false},
                    {4, "Weekend Brunch Buffet", "3", false, false, false, false, true}};
            for (Object[] d : ds) {
                int id = cityId * 10 + (Integer) d[0];
                boolean free = (Boolean) d[3], multi = (Boolean) d[4], online = (Boolean) d[5];
                long amount = free ? 0 : price(800 + 300 * (Integer) d[0], f);
                List<Object> rates = l();
                if (multi) {
                    rates.add(m("id", id + "1", "callavan_coupon_discount_id", String.valueOf(id), "name", "Standard", "description", "General admission",
                            "amount", String.valueOf(amount), "earlybird", Wire.DEAL_EARD_BIRD_ENABLED, "earlybird_expiry", Db.day(5),
                            "earlybird_amount", String.valueOf(price(amount * 0.8, 1)), "availability", "100", "status", "1", "entrytype", "1", "ticket_count", "1"));
                    rates.add(m("id", id + "2", "callavan_coupon_discount_id", String.valueOf(id), "name", "VIP", "description", "Front rows and a drink",
                            "amount", String.valueOf(amount * 2), "earlybird", "0", "earlybird_expiry", Wire.NO_DATE, "earlybird_amount", "0",
                            "availability", "20", "status", "1", "entrytype", "1", "ticket_count", "1"));
                }
                List<Object> slots = l();
                for (int k = 3; k <= 9; k += 3)
                    slots.add(m("date", Db.day(k), "slot", l(m("from", "10:00 AM", "to", "12:00 PM"), m("from", "04:00 PM", "to", "06:00 PM"))));
                List<Object> visitors = (Boolean) d[6] ? l(
                        m("id", id + "1", "type", Wire.VISITOR_DATA_INPUT, "name", "Full name", "options", l()),
                        m("id", id + "2", "type", Wire.VISITOR_DATA_DROP_DOWN, "name", "Experience", "options",
                                l(m("id", "1", "option_name", "Beginner"), m("id", "2", "option_name", "Intermediate")))) : l();
                String name = (String) d[1];
                db.add("deals", m("id", String.valueOf(id), "city_id", String.valueOf(cityId), "city", cn, "category_id", d[2],
                        "payment_type", free ? Wire.DEAL_FREE : Wire.DEAL_PAID, "payment_amount", String.valueOf(amount),
                        "category", cats[Integer.parseInt((String) d[2]) - 1][1], "type_id", cats[Integer.parseInt((String) d[2]) - 1][2],
                        "type", "1".equals(cats[Integer.parseInt((String) d[2]) - 1][2]) ? "Events" : "Offers",
                        "merchant_name", name.contains("Music") ? "City Arts Club" : name.contains("Pottery") ? "Clay Studio" : name.contains("Yoga") ? "Calm Minds" : "Grand Hotel",
                        "merchant_location", cn, "merchant_address", "12 Market Road, " + cn, "name", name,
                        "introduction", "<p>" + name + " in " + cn + ".</p>", "terms", "<ul><li>Tickets are non-refundable.</li></ul>",
                        "details", "<p>Join us for " + name.toLowerCase() + ".</p>", "amenities_label", "Amenities", "features_label", "Highlights",
                        "offer_start_date", Db.day(-5), "offer_end_date", Db.day(30), "order_amount", "0", "featured", (Boolean) d[7] ? "1" : "0",
                        "priority", String.valueOf(d[0]), "coupons_available", "200", "offer_image", db.img("deal " + name), "offer_banner_image", db.img("deal banner " + name),
                        "event_type", online ? Wire.EVENT_TYPE_ONLINE : Wire.EVENT_TYPE_VENUE, "event_url", online ? "https://meet.example/yoga" : "",
                        "googleaddress", "12 Market Road, " + cn, "googleshortaddress", "Market Road, " + cn,
                        "googleaddresslatitude", city.get("city_latitude"), "googleaddresslongitude", city.get("city_longitude"), "event_feature", "",
                        "multiple_dates_required", Wire.MULTIPLE_DATES_REQUIRED, "multiple_timeslots_required", Wire.MULTIPLE_TIME_SLOT_REQUIRED,
                        "event_start_date", Db.day(3), "event_end_date", Db.day(9), "time_slots", "", "availability", availability((Integer) d[0]),
                        "paymenttype", multi ? Wire.DEAL_TICKET_MULTIPLE_RATES : Wire.DEAL_TICKET_SINGLE_RATE, "multiple_rates_required", multi ? "1" : "0",
                        "visitor_details_required", (Boolean) d[6] ? Wire.VISITOR_DETAILS_REQUIRED : "0", "visitor_details_table", "",
                        "related_deals", "", "seo_url", "https://deals.example/" + id, "meta_title", name, "meta_description", name, "meta_keywords", name,
                        "keywords", name, "max_buyoption", "10", "display_event_date", Db.day(3) + " to " + Db.day(9), "ticket_count", "1",
                        "features", l(m("id", "1", "name", "Expert host", "description_lang_1", "Hosted by experienced people", "description_lang_2", "",
                                "description_lang_3", "", "description_lang_4", "", "seo_url", "", "meta_title", "", "meta_description", "", "meta_keywords", "",
                                "keywords", "", "profilepicture", db.img("feature host"))),
                        "amenities", l(m("id", "1", "name", "Parking", "image", db.img("amenity parking")), m("id", "2", "name", "Wi-Fi", "image", db.img("amenity wifi"))),
                        "rates", rates, "slots", slots, "dealvisitorattributeoption", visitors, "_country", city.get("_country")));
            }
            db.add("ads", m("_city", cityId, "category_type", 1, "name", "Deep cleaning week", "_target", (Db.toInt(city.get("_country"), 0) * 1000 + 1)));
            db.add("ads", m("_city", cityId, "category_type", 3, "name", "Fresh groceries delivered", "_target", "1"));
            db.add("ads", m("_city", cityId, "category_type", 4, "name", cn + " Music Night", "_target", String.valueOf(cityId * 10 + 1)));
            db.add("ads", m("_city", cityId, "category_type", 0, "name", "Download our app", "_target", ""));
            db.add("alerts", m("city_id", cityId, "type", 1, "alert_disc", "Services in " + cn + " run 7 days a week, 9 AM to 8 PM.", "page", 1,
                    "active_status", 1, "delete_status", 0, "created_on", Db.now(), "created_by", 1, "modified_on", Db.now(), "modified_by", 1));
        }
    }

    /** A deal's open weekdays as the app parses them (JSON of weekday flags): the workshop rests on Mondays, the brunch is on weekends. */
    static String availability(int n) {
        return BackendServer.GSON.toJson(n == 2 ? CatalogApi.week(1, 0, 1, 1, 1, 1, 1) : n == 4 ? CatalogApi.week(1, 0, 0, 0, 0, 0, 1) : CatalogApi.week(1, 1, 1, 1, 1, 1, 1));
    }

    static void pages(Db db) {
        String[][] pages = {{"terms_conditions", "Terms and Conditions", "By booking a service you agree to pay the quoted charges and to give the provider safe access."},
                {"privacy_policy", "Privacy Policy", "We keep your name, phone number and addresses only to deliver your bookings."},
                {"cancellation_policy", "Cancellation Policy", "Orders can be cancelled free of charge until a provider is assigned."},
                {"about_us", "About Us", "We connect customers with verified local service providers, shops and events."},
                {"points_terms", "Points Terms", "Earn points for referrals and completed orders; 1 point is worth 1 unit of currency on services."}};
        String[][] titles = {{"hi", "नियम"}, {"az", "Qaydalar"}, {"ar", "الشروط"}, {"fr", "Conditions"}};
        for (String[] p : pages) {
            db.add("pages", null, m("_page", p[0], "_lang", "en", "content", "<html><body><h2>" + p[1] + "</h2><p>" + p[2] + "</p></body></html>"));
            for (String[] t : titles)
                db.add("pages", null, m("_page", p[0], "_lang", t[0], "content", "<html><body><h2>" + t[1] + " — " + p[1] + "</h2><p>" + p[2] + "</p></body></html>"));
        }
    }

    static void customers(Db db) {
        db.add("customers", m("id", 1, "name", "Demo User", "email", "demo@example.com", "country_code", "+91", "mobile", "9876543210",
                "address", "", "image", db.img("avatar demo"), "_password", "secret123", "_referral", "DEMO100", "_country", 1, "_city", "101"));
        db.add("customers", m("id", 2, "name", "Leyla Mammadova", "email", "leyla@example.com", "country_code", "+994", "mobile", "501234567",
                "address", "", "image", db.img("avatar leyla"), "_password", "secret123", "_referral", "LEYLA50", "_country", 2, "_city", "201"));
        db.addPoints(1, 100, true, "Welcome bonus", null, "");
        db.addPoints(1, 50, true, "Referral bonus", null, "2");
        db.add("addresses", m("id", 1, "customer_id", 1, "address_type_id", 1, "fav_name", "Home", "address", "Flat 4B, Marine Drive",
                "google_address", "Marine Drive, Kochi, Kerala", "delivery_mob", "9876543210", "city", 101, "state", 1, "country", 1,
                "latitude", 9.9400, "longitude", 76.2700, "delete_status", 0));
        db.add("addresses", m("id", 2, "customer_id", 2, "address_type_id", 1, "fav_name", "Home", "address", "28 Nizami Street",
                "google_address", "Nizami Street, Baku", "delivery_mob", "501234567", "city", 201, "state", 11, "country", 2,
                "latitude", 40.4100, "longitude", 49.8700, "delete_status", 0));
        // orders: a completed one awaiting feedback, one with quotations, and an invoiced unpaid one for customer 2
        Map<String, Object> o1 = CatalogApi.newOrder(db, 1, db.one("services", "id", 1003), 101, 1, Db.day(-3), "09:00 AM - 11:00 AM", "Kitchen sockets");
        o1.put("status_id", Wire.OS_COMPLETED); o1.put("_provider", 11); o1.put("service_charge", "300.00"); o1.put("material_charge", "50.00");
        o1.put("tax", "17.50"); o1.put("transaction_total_amount", "367.50"); o1.put("transaction_status", Wire.TRANSACTION_STATUS_PAID);
        Map<String, Object> o2 = CatalogApi.newOrder(db, 1, db.one("services", "id", 1007), 101, 1, Db.day(2), "02:00 PM - 04:00 PM", "Two split units");
        o2.put("status_id", Wire.OS_QUOTATION);
        for (int p = 11; p <= 12; p++)
            db.add("quotations", m("id", null, "order_req_id", o2.get("id"), "callavan_id", p, "amount", p == 11 ? "650" : "720"));
        Map<String, Object> o3 = CatalogApi.newOrder(db, 2, db.one("services", "id", 2005), 201, 2, Db.day(-1), "11:00 AM - 01:00 PM", "Leaking tap");
        o3.put("status_id", Wire.OS_INVOICED); o3.put("_provider", 21); o3.put("service_charge", "20.00"); o3.put("material_charge", "5.00");
        o3.put("tax", "1.25"); o3.put("transaction_total_amount", "26.25");
        db.add("chats", m("id", null, "type", Wire.SERVICE_CHAT_TYPE, "request_type", Wire.ADMIN_CHAT, "order_req_id", String.valueOf(o2.get("id")),
                "message", "Hello! Two providers have sent quotations.", "read_status", 0, "created_by", "admin", "created_on", Db.now()));
    }
}
