// Stand-in for the app's own backend, which can't be had here: session keys, customers, OTPs, addresses,
// points, chats, ratings and static pages.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Ok;
import backend.BackendServer.Req;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.Db.m;
import static backend.Db.pub;
import static backend.Db.str;
import static backend.Db.toInt;

final class AccountApi {
    private AccountApi() {}

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        s.on("key/createkey", AccountApi::createKey);
        s.on("key/update_firebase_token", r -> {
            Map<String, Object> ses = session(r, r.has("sessionkey") ? r.s("sessionkey") : r.session);
            ses.put("firebase_token", r.s("firebase_token"));
            return true;
        });
        s.on("key/customer", r -> {
            Map<String, Object> ses = session(r, r.has("key") ? r.s("key") : r.session);
            Map<String, Object> c = r.db.one("customers", "id", r.i("customer_id"));
            if (c == null) throw new Fail("Unknown customer");
            ses.put("customer_id", c.get("id"));
            ShopApi.bindGuestCart(r.db, str(ses.get("key")), c.get("id"));
            return m("key", ses.get("key"), "customer_id", str(c.get("id")));
        });
        s.on("customer/verify_mobile", r -> {
            if (!r.has("mobile")) throw new Fail("Please enter your mobile number");
            return r.db.one("customers", "mobile", r.s("mobile")) == null
                    ? new Ok(List.of(), Wire.NEW_CUSTOMER, null, null)
                    : new Ok(Wire.FAILURE, List.of(), Wire.CUSTOMER_EXIST, null, null);
        });
        s.on("customer/generate_otp", r -> {
            String otp = String.format("%04d", 1000 + RANDOM.nextInt(9000));
            r.db.all("otps").removeIf(o -> r.s("mobile").equals(o.get("mobile")));
            r.db.add("otps", m("country_code", r.s("country_code"), "mobile", r.need("mobile"), "otp", otp, "created_on", Db.now()));
            return m("otp", otp);
        });
        s.on("customer/resend_otp", r -> {
            Map<String, Object> o = r.db.one("otps", "mobile", r.need("mobile"));
            if (o == null || !Db.same(o.get("otp"), r.s("otp"))) throw new Fail("Please request a new OTP");
            o.put("resent_on", Db.now());
            return m("otp", o.get("otp"));
        });
        s.on("customer/signup", AccountApi::signup);
        s.on("customer/login", r -> {
            Map<String, Object> c = r.db.one("customers", "mobile", r.need("mobile"));
            if (c == null || !r.s("password").equals(c.get("_password"))) throw new Fail("Invalid mobile number or password");
            return pub(c);
        });
        s.on("customer/loginotp", r -> {
            Map<String, Object> c = r.db.one("customers", "mobile", r.need("mobile"));
            if (c == null) throw new Fail("No account for this mobile number");
            if (r.db.one("otps", "mobile", r.s("mobile")) == null) throw new Fail("Please verify your mobile number first");
            return pub(c);
        });
        s.on("customer/forgot", r -> {
            Map<String, Object> c = r.db.one("customers", "mobile", r.need("mobile"));
            if (c == null) throw new Fail("No account for this mobile number");
            if (r.s("password").length() < 4) throw new Fail("Password is too short");
            c.put("_password", r.s("password"));
            return true;
        });
        s.on("customer/update", r -> {
            Map<String, Object> c = r.customer("customer_id");
            if (!r.has("name") || !r.s("email").contains("@")) throw new Fail("Please enter a name and a valid email");
            // the app edits the first name alone (ProfileFragment hands it the profile's firstname): the last name stays
            String[] parts = str(c.get("name")).trim().split("\\s+", 2);
            c.put("name", parts.length > 1 ? r.s("name").trim() + " " + parts[1] : r.s("name"));
            c.put("email", r.s("email"));
            return pub(c);
        });
        s.on("customer/profile", r -> profile(r.db, r.customer("user_id")));
        s.on("customer/address", r -> {
            Map<String, Object> c = r.customer("user_id");
            return pub(r.db.where("addresses", a -> Db.same(a.get("customer_id"), c.get("id")) && toInt(a.get("delete_status"), 0) == 0
                    && (!r.has("city") || Db.same(a.get("city"), r.s("city")))));
        });
        s.on("customer/save_address", AccountApi::saveAddress);
        s.on("customer/remove_address", r -> {
            Map<String, Object> a = r.db.one("addresses", "id", r.i("address_id"));
            Map<String, Object> c = r.sessionCustomer();
            if (a == null || (c != null && !Db.same(a.get("customer_id"), c.get("id")))) throw new Fail("Address not found");
            a.put("delete_status", 1);
            return true;
        });
        s.on("point_system/list", r -> {
            Map<String, Object> c = r.customer("customer_id");
            List<Map<String, Object>> ps = r.db.where("points", "order_user_id", c.get("id"));
            ps.sort(Comparator.comparingInt((Map<String, Object> p) -> toInt(p.get("id"), 0)).reversed());
            return ps.stream().map(p -> { Map<String, Object> o = pub(p); o.put("id", str(p.get("id"))); return o; }).collect(Collectors.toList());
        });
        s.on("point_system/redeem_user_point", r -> redeemable(r.db, r.customer("user_id"), CatalogApi.service(r, "service")));
        for (String page : new String[]{"terms_conditions", "privacy_policy", "cancellation_policy", "about_us"})
            s.on("page/" + page, r -> page(r, page));
        s.on("point_system/points_terms", r -> page(r, "points_terms"));
        s.on("order/chat", r -> chats(r.db, r.i("type"), r.need("orderid")));
        s.on("order/addchat", r -> {
            Map<String, Object> c = r.customer("user_id");
            if (!r.has("message")) throw new Fail("Message is empty");
            int type = r.i("type");
            boolean exists = type == Wire.STORE_CHAT_TYPE ? r.db.one("store_orders", "order_id", r.s("orderid")) != null
                    : r.db.one("orders", "id", r.s("orderid")) != null;
            if (!exists) throw new Fail("Order not found");
            addChat(r.db, type, r.i("request_type") == 0 ? Wire.USER_CHAT : r.i("request_type"), r.s("orderid"), r.s("message"), str(c.get("id")));
            return true;
        });
        s.on("customer/commont_chat_history", r -> chats(r.db, Wire.SERVICE_CHAT_TYPE, Wire.ADMIN_CHAT_ORDER_ID + "-" + r.customer("user_id").get("id")));
        s.on("customer/creat_chat", r -> {
            Map<String, Object> c = r.customer("user_id");
            if (!r.has("message")) throw new Fail("Message is empty");
            return toInt(addChat(r.db, Wire.SERVICE_CHAT_TYPE, Wire.USER_CHAT, Wire.ADMIN_CHAT_ORDER_ID + "-" + c.get("id"), r.s("message"), str(c.get("id"))).get("id"), 0);
        });
        s.on("rating/list", r -> pendingFeedback(r.db, r.customer("customer")));
        s.on("rating/add", AccountApi::addRating);
    }

    /** The session row of a key; a key this server never issued (e.g. before a restart) is taken on as a new session. */
    static Map<String, Object> session(Req r, String key) throws Fail {
        if (key == null || key.isEmpty()) throw new Fail("Invalid session", null, "Invalid session", 200);
        Map<String, Object> ses = r.db.one("sessions", "key", key);
        return ses != null ? ses : r.db.add("sessions", null, m("key", key, "device_id", "", "firebase_token", "", "app_version", "",
                "platform", "", "customer_id", null, "created_on", Db.now()));
    }

    static Object createKey(Req r) throws Fail {
        // an unknown customer id (a user this server forgot) gives an unbound key, as after sign-out
        Map<String, Object> c = r.has("customer_id") ? r.db.one("customers", "id", r.i("customer_id")) : null;
        Object customer = c == null ? null : c.get("id");
        String key = UUID.randomUUID().toString().replace("-", "");
        r.db.add("sessions", m("key", key, "device_id", r.s("device_id"), "firebase_token", r.s("firebase_token"), "app_version", r.s("app_version"),
                "platform", r.s("platform"), "customer_id", customer, "created_on", Db.now()));
        return key;
    }

    static Object signup(Req r) throws Fail {
        Db db = r.db;
        for (String f : new String[]{"mobile", "name", "email", "password"}) r.need(f);
        if (!r.s("email").contains("@")) throw new Fail("Please enter a valid email");
        if (db.one("customers", "mobile", r.s("mobile")) != null) throw new Fail("This mobile number is already registered");
        Map<String, Object> otp = db.one("otps", "mobile", r.s("mobile"));
        if (otp == null || !Db.same(otp.get("otp"), r.s("code"))) throw new Fail("Invalid OTP");
        Map<String, Object> referrer = r.has("sign_up_code") ? db.one("customers", "_referral", r.s("sign_up_code").toUpperCase()) : null;
        if (r.has("sign_up_code") && referrer == null) throw new Fail("Invalid referral code");
        Map<String, Object> city = db.city(r.s("city"));
        Map<String, Object> country = city != null ? db.country(city.get("_country"))
                : db.one("countries", "country_code", r.s("country_code"));
        int id = db.nextId("customers");
        String name = r.s("name");
        Map<String, Object> c = db.add("customers", m("id", id, "name", name, "email", r.s("email"), "country_code", r.s("country_code"),
                "mobile", r.s("mobile"), "address", "", "image", db.img("avatar " + id), "_password", r.s("password"),
                "_referral", name.replaceAll("[^A-Za-z]", "").toUpperCase().substring(0, Math.min(4, name.replaceAll("[^A-Za-z]", "").length())) + (100 + id),
                "_country", country == null ? 1 : country.get("country_id"), "_city", r.s("city"), "_platform", r.s("platform")));
        db.all("otps").remove(otp);
        if (referrer != null) {
            db.addPoints(referrer.get("id"), 50, true, "Referral: " + name + " joined", null, id);
            db.addPoints(id, 25, true, "Joined with a referral code", null, "");
        }
        return pub(c);
    }

    static Map<String, Object> referral(Db db, Map<String, Object> c) {
        String code = str(c.get("_referral"));
        return m("code", code, "referal_link", "https://app.example/refer/" + code,
                "referal_text", "Use my code " + code + " to sign up and get 25 points.");
    }

    static Object profile(Db db, Map<String, Object> c) {
        String[] parts = str(c.get("name")).trim().split("\\s+", 2);
        int pts = db.points(c.get("id"));
        boolean gold = pts >= 200;
        Map<String, Object> ref = referral(db, c);
        return m("firstname", parts[0], "lastname", parts.length > 1 ? parts[1] : "", "email", c.get("email"), "mobile", c.get("mobile"),
                "profile_image", c.get("image"), "usertype", gold ? "Gold" : "Silver", "usertypecolorstart", gold ? "#F9A825" : "#90A4AE",
                "usertypecolorend", gold ? "#FFD54F" : "#CFD8DC", "referralcode", ref.get("code"), "totalpoints", String.valueOf(pts),
                "refertext", ref.get("referal_text"), "referlink", ref.get("referal_link"));
    }

    static Object saveAddress(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> c = r.customer("user_id");
        Map<String, Object> city = db.city(r.s("city"));
        if (city == null) throw new Fail("Unknown city");
        for (String f : new String[]{"address", "latitude", "longitude"}) r.need(f);
        if (r.has("delivery_mob") && !r.s("delivery_mob").matches("[0-9+ ]{6,15}")) throw new Fail("Please enter a valid phone number");
        Map<String, Object> a = db.add("addresses", m("id", null, "customer_id", c.get("id"), "address_type_id", toInt(r.s("address_type"), 1),
                "fav_name", r.has("fav_name") ? r.s("fav_name") : "Address", "address", r.s("address"), "google_address", r.s("google_address"),
                "delivery_mob", r.has("delivery_mob") ? r.s("delivery_mob") : c.get("mobile"), "city", toInt(city.get("city_id"), 0),
                "state", toInt(city.get("state_id"), 0), "country", toInt(city.get("_country"), 0), "latitude", r.d("latitude"),
                "longitude", r.d("longitude"), "delete_status", 0));
        return a.get("id");
    }

    /** Up to a fifth of the service's price can be paid with points (1 point = 1 unit of money). */
    static Map<String, Object> redeemable(Db db, Map<String, Object> c, Map<String, Object> svc) {
        int balance = db.points(c.get("id"));
        int max = Math.max(0, Math.min(balance, toInt(svc.get("_price"), 0) / 5));
        return m("redeem_point", String.valueOf(max), "balance_point", String.valueOf(balance), "redeem_price", String.valueOf(max));
    }

    static Object page(Req r, String page) throws Fail {
        Map<String, Object> p = r.db.where("pages", x -> page.equals(x.get("_page")) && r.s("lang").equals(x.get("_lang"))).stream().findFirst()
                .orElse(r.db.where("pages", x -> page.equals(x.get("_page")) && "en".equals(x.get("_lang"))).stream().findFirst().orElse(null));
        if (p == null) throw new Fail("Page not found");
        return pub(p);
    }

    static Map<String, Object> addChat(Db db, int type, int requestType, String orderId, String message, String by) {
        return db.add("chats", m("id", null, "type", type, "request_type", requestType, "order_req_id", orderId, "message", message,
                "read_status", 0, "created_by", by, "created_on", Db.now()));
    }

    static Object chats(Db db, int type, String orderId) {
        return db.where("chats", x -> Db.same(x.get("order_req_id"), orderId) && (type == 0 || Db.same(x.get("type"), type)))
                .stream().map(x -> { Map<String, Object> o = pub(x); o.put("id", str(x.get("id"))); return o; }).collect(Collectors.toList());
    }

    static List<Object> pendingFeedback(Db db, Map<String, Object> c) {
        return db.where("orders", o -> Db.same(o.get("_customer"), c.get("id")) && o.get("_provider") != null
                && (toInt(o.get("status_id"), 0) == Wire.OS_COMPLETED || toInt(o.get("status_id"), 0) == Wire.OS_PAID
                || Wire.TRANSACTION_STATUS_PAID.equals(o.get("transaction_status")) && toInt(o.get("status_id"), 0) == Wire.OS_INVOICED)
                && db.one("ratings", "order", o.get("id")) == null).stream().map(o -> {
            Map<String, Object> p = db.one("providers", "id", o.get("_provider"));
            return (Object) m("order_req_id", str(o.get("id")), "order_reg_no", o.get("order_reg_no"), "service_name", o.get("_service_name"),
                    "transaction_total_amount", o.get("transaction_total_amount"), "currency_symbol", db.currency(o.get("_country")),
                    "providerid", str(p.get("id")), "providername", p.get("name"), "providerimage", p.get("image"));
        }).collect(Collectors.toList());
    }

    static Object addRating(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> o = db.one("orders", "id", r.i("order"));
        if (o == null) throw new Fail("Order not found", null, "Order not found", 200);
        Map<String, Object> c = r.customer("customer");
        if (!Db.same(o.get("_customer"), c.get("id"))) throw new Fail("Order not found", null, "Order not found", 200);
        if (db.one("ratings", "order", o.get("id")) != null) throw new Fail("You have already rated this order", null, "Already rated", 200);
        if (r.d("rating") <= 0 || r.d("joboyrating") <= 0) throw new Fail("Please give both ratings", null, "Please give both ratings", 200);
        db.add("ratings", m("id", null, "order", o.get("id"), "customer", c.get("id"), "provider", o.get("_provider"), "rating", r.s("rating"),
                "app_rating", r.s("joboyrating"), "feedback", r.s("feedback"), "created_on", Db.now()));
        return true;
    }
}
