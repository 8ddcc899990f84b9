// Stand-in for the app's own backend, which can't be had here: store catalogue, cart, store orders and the
// payment records of every gateway (service invoices, deal tickets, store orders). Payments always stay
// unpaid: no gateway here takes money (the stand-in Pasha Bank page declines every payment).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Ok;
import backend.BackendServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.Db.l;
import static backend.Db.m;
import static backend.Db.money;
import static backend.Db.pub;
import static backend.Db.str;
import static backend.Db.toDouble;
import static backend.Db.toInt;

final class ShopApi {
    private ShopApi() {}

    static final String[] STORE_STATUS = {"", "Open", "Confirmed", "In progress", "Delivered"};

    static void register(BackendServer s) {
        s.on("store/categories", r -> categories(r.db, CatalogApi.countryOfCity(r).get("country_id")));
        s.on("store/products", r -> {
            Object cid = CatalogApi.countryOfCity(r).get("country_id");
            return m("categories", categories(r.db, cid), "advertisements", storeAds(r.db, r.i("city")), "manufacturers", manufacturers(r.db),
                    "server_date", Db.now());
        });
        s.on("store/productsbycategory", ShopApi::byCategory);
        s.on("store/productsbymanufacturer", r -> {
            Object cid = CatalogApi.countryOfCity(r).get("country_id");
            Map<String, Object> mf = r.db.one("manufacturers", "manufacturer_id", r.need("manufacturer"));
            if (mf == null) throw new Fail("Brand not found");
            return m("id", mf.get("manufacturer_id"), "name", mf.get("manufacturer_lang_1"), "products",
                    pub(r.db.where("products", p -> Db.same(p.get("_country"), cid) && Db.same(p.get("_manufacturer"), mf.get("manufacturer_id")))),
                    "homepage_inner_ads", l(), "server_date", Db.now());
        });
        s.on("store/productsdetails", ShopApi::productDetails);
        s.on("store/addcart", ShopApi::addCart);
        s.on("store/cart", r -> {
            Map<String, Object> c = cartOwner(r);
            return m("items", cartLines(r.db, c, null).stream().map(x -> cartItem(r.db, x)).collect(Collectors.toList()),
                    "payment_options", m("netbanking", enabled(c, 1), "card", enabled(c, 1), "wallet", enabled(c, 1), "upi", enabled(c, 1),
                            "paylater", Wire.PAYMENT_DISABLED), "server_date", Db.now());
        });
        s.on("store/order", ShopApi::createOrder);
        s.on("store/orderhistory", r -> {
            Map<String, Object> c = r.customer(null);
            List<Map<String, Object>> os = r.db.where("store_orders", "customer_id", c.get("id"));
            os.sort(Comparator.comparingInt((Map<String, Object> o) -> toInt(o.get("order_id"), 0)).reversed());
            return m("orders", os.stream().map(o -> m("order_id", o.get("order_id"), "order_code", o.get("order_code"), "store_name", o.get("_store_name"),
                    "order_status", o.get("order_status"), "order_status_name", o.get("statusname"), "created_on", o.get("created_on"), "updated_on", o.get("updated_on"),
                    "products", ((List<?>) o.get("orderitems")).stream().map(i -> { Map<?, ?> it = (Map<?, ?>) i;
                        return m("id", it.get("id"), "product_name_lang_1", it.get("product_name_lang_1"), "description", it.get("description"), "order_id", o.get("order_id")); })
                            .collect(Collectors.toList()))).collect(Collectors.toList()));
        });
        s.on("store/orderhistorydetails", r -> {
            Map<String, Object> o = r.db.one("store_orders", "order_id", r.need("order"));
            Map<String, Object> c = r.sessionCustomer();
            if (o == null || c != null && !Db.same(o.get("customer_id"), c.get("id"))) throw new Fail("Order not found");
            Map<String, Object> out = pub(o);
            out.put("orderchats", AccountApi.chats(r.db, Wire.STORE_CHAT_TYPE, str(o.get("order_id"))));
            return out;
        });
        // ---- payments: service invoices
        s.on("order/service_transaction_razorpay", r -> razor(servicePay(r, "razorpay")));
        s.on("order/responce_transaction_razorpay", r -> razorStatus(payment(r, "ref", "razorpay_orderid")));
        s.on("order/paytm_data", r -> paytm(r.db, servicePay(r, "paytm")));
        s.on("order/paymentstatus", r -> paytmStatus(payment(r, "ref", "order_id")));
        s.on("order/strp", r -> stripe(servicePay(r, "stripe")));
        s.on("order/stripe_result", r -> stripeStatus(payment(r, "ref", "order_id")));
        s.on("order/pashabank", r -> pasha(r.db, servicePay(r, "pashabank")));
        s.on("order/pashabank_result", r -> pashaStatus(payment(r, "trans_id", "trans_id")));
        // ---- payments: deals
        s.on("coupon/razorpay_create_transaction", r -> razor(dealPay(r, "razorpay")));
        s.on("coupon/razorpay_update_transaction", r -> razorStatus(payment(r, "receipt", "receipt")));
        s.on("coupon/create_transaction", r -> paytm(r.db, dealPay(r, "paytm")));
        s.on("coupon/update_transaction", r -> paytmStatus(payment(r, "ref", "order_id")));
        s.on("coupon/stripe_deal", r -> stripe(dealPay(r, "stripe")));
        s.on("coupon/stripe_update_deal", r -> stripeStatus(payment(r, "ref", "order_id")));
        s.on("coupon/pashabank_deal", r -> pasha(r.db, dealPay(r, "pashabank")));
        s.on("coupon/pashbank_update_deal", r -> pashaStatus(payment(r, "trans_id", "trans_id")));
        // ---- payments: store
        s.on("store/create_transaction_razorpay", r -> razor(storePay(r, "razorpay")));
        s.on("store/update_transaction_razorpay", r -> razorStatus(payment(r, "receipt", "orderid")));
        s.on("store/create_transaction", r -> paytm(r.db, storePay(r, "paytm")));
        s.on("store/update_transaction", r -> paytmStatus(payment(r, "ref", "order_id")));
        s.on("store/store_stripe", r -> stripe(storePay(r, "stripe")));
        s.on("store/update_transaction_stripe", r -> stripeStatus(payment(r, "ref", "order_id")));
        s.on("store/pashabank_store", r -> pasha(r.db, storePay(r, "pashabank")));
        s.on("store/pashabank_update_transaction", r -> pashaStatus(payment(r, "trans_id", "trans_id")));
    }

    static String enabled(Map<String, Object> c, int type) {
        return Wire.TRUE.equals(CatalogApi.methods(null, c.get("_country"), type).get("card")) ? Wire.PAYMENT_ENABLED : Wire.PAYMENT_DISABLED;
    }

    // ---- catalogue -----------------------------------------------------------------------------

    static List<Map<String, Object>> manufacturers(Db db) { return pub(db.all("manufacturers")); }

    static List<Object> categories(Db db, Object countryId) {
        List<Object> out = l();
        for (Map<String, Object> cat : db.all("store_categories")) {
            List<Object> subs = l();
            for (Map<String, Object> sub : db.where("store_subcategories", "_parent", cat.get("id"))) {
                Map<String, Object> o = pub(sub);
                o.put("products", pub(db.where("products", p -> Db.same(p.get("_country"), countryId) && Db.same(p.get("_sub"), sub.get("id")))));
                o.put("ads", l(m("advertisment_id", sub.get("id"), "advertisment_title", sub.get("name") + " deals", "image", sub.get("image"), "cityname", "")));
                subs.add(o);
            }
            Map<String, Object> o = pub(cat);
            o.put("subcategories", subs);
            out.add(o);
        }
        return out;
    }

    static List<Object> storeAds(Db db, int city) {
        Map<String, Object> c = db.city(city);
        List<Object> out = l();
        for (Map<String, Object> a : db.where("ads", "_city", city)) {
            int type = toInt(a.get("category_type"), 0);
            Map<String, Object> cat = type == 3 ? db.one("store_categories", "id", a.get("_target")) : null;
            Map<String, Object> svc = type == 1 ? db.one("services", "id", a.get("_target")) : null;
            String img = db.img("ad " + a.get("name"));
            out.add(m("advertisment_id", str(a.get("_target")), "advertisment_type", type, "advertisment_title", a.get("name"),
                    "advertisment_start_date", Db.day(-5), "advertisment_end_date", Db.day(30), "advertisment_image", img, "adimage", img, "adimage2", img,
                    "adimage3", img, "adimage4", img, "cityname", c == null ? "" : c.get("city_name"), "job_service_id", svc == null ? null : svc.get("id"),
                    "category_name", svc == null ? "" : Seed.CATEGORIES[toInt(svc.get("_category"), 1) - 1][1], "seo_url", "",
                    "dealid", type == 4 ? str(a.get("_target")) : "", "dealseourl", "", "productcategoryurl", "",
                    "product_category_id", cat == null ? null : cat.get("id"), "productcategory", cat == null ? null : cat.get("name"),
                    "callavan_coupon_discount_id", type == 4 ? str(a.get("_target")) : null, "description_lang_1", a.get("name"),
                    "usecategorypricing", svc == null ? Wire.NO_CATEGORY_PRICING : svc.get("usecategorypricing"), "categoryid", svc == null ? "" : svc.get("_category")));
        }
        return out;
    }

    static Object byCategory(Req r) throws Fail {
        Object cid = CatalogApi.countryOfCity(r).get("country_id");
        String want = r.need("category");
        Map<String, Object> sub = r.db.one("store_subcategories", "id", want);
        String catId = sub != null ? str(sub.get("_parent")) : want;
        for (Object o : categories(r.db, cid)) {
            @SuppressWarnings("unchecked") Map<String, Object> cat = (Map<String, Object>) o;
            if (!Db.same(cat.get("id"), catId)) continue;
            if (sub != null) cat.put("subcategories", ((List<?>) cat.get("subcategories")).stream()
                    .filter(x -> Db.same(((Map<?, ?>) x).get("id"), want)).collect(Collectors.toList()));
            return m("catid", catId, "subcatid", sub == null ? "" : want, "category_products", l(cat), "server_date", Db.now());
        }
        throw new Fail("Category not found");
    }

    static Map<String, Object> product(Db db, Object id) throws Fail {
        Map<String, Object> p = db.one("products", "id", id);
        if (p == null) throw new Fail("Product not found");
        return p;
    }

    static Object productDetails(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> p = product(db, r.need("product"));
        Map<String, Object> mf = db.one("manufacturers", "manufacturer_id", p.get("_manufacturer"));
        Map<String, Object> out = pub(p);
        out.put("product_name_lang_1", p.get("productname"));
        out.put("description_lang_1", p.get("_description"));
        out.put("keywords", p.get("_keywords"));
        out.put("turn_around_time", "2");
        out.put("tax", p.get("_tax"));
        out.put("shipping_charge", p.get("_shipping"));
        out.put("store_id", str(p.get("_country")));
        out.put("server_date", Db.now());
        out.put("manufacturer", pub(mf));
        out.put("images", l(m("image", p.get("image")), m("image", db.img("product alt " + p.get("productname")))));
        out.put("attributes", l(m("name", "Brand", "value", mf.get("manufacturer_lang_1")), m("name", "Sold by", "value", "Neighbourhood Store")));
        out.put("related", db.where("products", x -> Db.same(x.get("_sub"), p.get("_sub")) && Db.same(x.get("_country"), p.get("_country"))
                && !Db.same(x.get("id"), p.get("id"))).stream().map(x -> { Map<String, Object> o = pub(x); o.put("product_name_lang_1", x.get("productname")); return o; })
                .collect(Collectors.toList()));
        out.put("options", p.get("_options"));
        return out;
    }

    // ---- cart ----------------------------------------------------------------------------------

    /** The session customer's cart lines; buynow null = all, else only that partition. */
    static List<Map<String, Object>> cartLines(Db db, Map<String, Object> c, String buynow) {
        return db.where("cart", x -> Db.same(x.get("_customer"), c.get("id")) && (buynow == null || buynow.equals(x.get("buynow"))));
    }

    static Map<String, Object> optionValue(Map<String, Object> p, String optionId) {
        for (Object o : (List<?>) p.get("_options"))
            for (Object v : (List<?>) ((Map<?, ?>) o).get("values")) {
                @SuppressWarnings("unchecked") Map<String, Object> val = (Map<String, Object>) v;
                if (Db.same(val.get("id"), optionId)) return val;
            }
        return null;
    }

    /** Unit price today: base, less a running discount, plus or minus the option's price. */
    static double unitPrice(Map<String, Object> p, Map<String, Object> opt) {
        double base = toDouble(p.get("price"), 0), d = toDouble(p.get("discount_price"), 0), price = base;
        String s = str(p.get("discount_startdate")), e = str(p.get("discount_enddate"));
        if (!Wire.NO_DATE.equals(s) && !Wire.NO_DATE.equals(e) && !LocalDate.now().isBefore(LocalDate.parse(s)) && !LocalDate.now().isAfter(LocalDate.parse(e))) {
            if (Wire.STORE_DISCOUNT_TYPE_PERCENTAGE.equals(p.get("discount_type"))) price = base - base * d / 100;
            else if (Wire.STORE_DISCOUNT_TYPE_FIXED.equals(p.get("discount_type"))) price = d > base ? base : base - d;
        }
        if (opt != null) {
            double op = toDouble(opt.get("option_price"), 0);
            price += Wire.OPERATOR_PLUS.equals(opt.get("option_price_operator")) ? op : Wire.OPERATOR_MINUS.equals(opt.get("option_price_operator")) ? -op : 0;
        }
        return price;
    }

    /**
     * Whose cart a request reaches: the session's customer; for a guest (the app asks for sign-in only for buy now
     * and at checkout) the session itself, with the city's country, until key/customer binds the session.
     */
    static Map<String, Object> cartOwner(Req r) throws Fail {
        Map<String, Object> city = r.db.city(r.s("city"));
        if (r.sessionCustomer() != null || r.session.isEmpty() || city == null) return r.customer(null);
        return m("id", guestCartOwner(r.session), "_country", city.get("_country"));
    }

    static String guestCartOwner(String session) { return "session:" + session; }

    /** On sign-in the session's guest lines become the customer's, each in place of the customer's same line. */
    static void bindGuestCart(Db db, String session, Object customerId) {
        for (Map<String, Object> g : db.where("cart", x -> Db.same(x.get("_customer"), guestCartOwner(session)))) {
            db.all("cart").removeIf(x -> Db.same(x.get("_customer"), customerId) && Db.same(x.get("product_id"), g.get("product_id"))
                    && Db.same(x.get("option_id"), g.get("option_id")) && g.get("_desc").equals(x.get("_desc")) && Db.same(x.get("buynow"), g.get("buynow")));
            g.put("_customer", customerId);
        }
    }

    static Object addCart(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> c = cartOwner(r);
        Map<String, Object> p = product(db, r.need("product"));
        Map<String, Object> city = db.city(r.s("city"));
        if (city != null && !Db.same(city.get("_country"), p.get("_country"))) throw new Fail("This product is not sold in your city");
        String buynow = Wire.BUYNOW.equals(r.s("buynow")) ? Wire.BUYNOW : Wire.ADD_TO_CART;
        String option = r.has("option") ? r.s("option") : Wire.STORE_NO_PRODUCT_OPTION;
        Map<String, Object> opt = Wire.STORE_NO_PRODUCT_OPTION.equals(option) ? null : optionValue(p, option);
        if (!Wire.STORE_NO_PRODUCT_OPTION.equals(option) && opt == null) throw new Fail("Unknown product option");
        Map<String, String> desc = new LinkedHashMap<>();
        r.group("description").forEach((k, v) -> desc.put(k.replaceAll("^\\[|\\]$", ""), v));
        int qty = r.i("quantity");
        if (qty < 0 || qty > 50) throw new Fail("Please choose a quantity between 1 and 50");
        Map<String, Object> line = db.where("cart", x -> Db.same(x.get("_customer"), c.get("id")) && Db.same(x.get("product_id"), p.get("id"))
                && Db.same(x.get("option_id"), option) && desc.equals(x.get("_desc")) && buynow.equals(x.get("buynow"))).stream().findFirst().orElse(null);
        if (qty == 0 || Wire.QTY_ZERO.equals(r.s("quantity"))) {
            if (line != null) db.all("cart").remove(line);
            return new Ok(true, "Removed from cart", null, null);
        }
        if (line == null) {
            if (Wire.BUYNOW.equals(buynow)) db.all("cart").removeIf(x -> Db.same(x.get("_customer"), c.get("id")) && Wire.BUYNOW.equals(x.get("buynow")));
            line = db.add("cart", m("id", null, "_customer", c.get("id"), "product_id", p.get("id"), "option_id", option, "_desc", desc, "buynow", buynow));
        }
        line.put("quantity", String.valueOf(qty));
        line.put("_sent_price", r.s("price"));
        return new Ok(true, "Added to cart", null, null);
    }

    static Map<String, Object> cartItem(Db db, Map<String, Object> x) {
        Map<String, Object> p = db.one("products", "id", x.get("product_id"));
        Map<String, Object> opt = optionValue(p, str(x.get("option_id")));
        double unit = unitPrice(p, opt);
        int qty = toInt(x.get("quantity"), 0);
        return m("id", x.get("id"), "quantity", str(x.get("quantity")), "tax", p.get("_tax"), "tax_percentage", "5", "offer", "0", "price", money(unit),
                "product_id", p.get("id"), "weight", "0", "total_price", money(unit * qty), "store_id", str(p.get("_country")),
                "description", BackendServer.GSON.toJson(m("nameValuePairs", x.get("_desc"))), "option_id", x.get("option_id"),
                "product_name_lang_1", p.get("productname"), "product_name_lang_2", p.get("productname"), "product_name_lang_3", p.get("productname"),
                "product_name_lang_4", p.get("productname"), "shipping_charge", p.get("_shipping"), "discount_startdate", p.get("discount_startdate"),
                "discount_enddate", p.get("discount_enddate"), "discount_price", p.get("discount_price"), "discount_type", p.get("discount_type"),
                "ogprice", p.get("price"), "option_price", opt == null ? "0" : opt.get("option_price"),
                "option_price_operator", opt == null ? Wire.OPERATOR_PLUS : opt.get("option_price_operator"), "option_weight", "0",
                "image", p.get("image"), "buynow", x.get("buynow"));
    }

    /** Totals of the lines of one partition of the cart: items, tax, shipping, discount, grand. */
    static double[] cartTotals(Db db, Map<String, Object> c, List<Map<String, Object>> lines, String discountId) throws Fail {
        double items = 0, tax = 0, ship = 0;
        for (Map<String, Object> x : lines) {
            Map<String, Object> p = db.one("products", "id", x.get("product_id"));
            items += unitPrice(p, optionValue(p, str(x.get("option_id")))) * toInt(x.get("quantity"), 0);
            tax += toDouble(p.get("_tax"), 0);
            ship += toDouble(p.get("_shipping"), 0);
        }
        double total = items + tax + ship, disc = 0;
        if (Db.nonEmpty(discountId)) {
            Map<String, Object> promo = db.one("promos", "offer_id", discountId);
            if (promo == null || !"store".equals(promo.get("_scope"))) throw new Fail("Invalid promo code");
            CatalogApi.checkPromo(db, str(promo.get("promo_code")), "store", promo.get("_country"), c, total);
            disc = CatalogApi.promoDiscount(promo, total);
            if (total - disc <= 0) disc = 0;
        }
        return new double[]{items, tax, ship, disc, total - disc};
    }

    static List<Map<String, Object>> orderLines(Db db, Map<String, Object> c, String buynow, String storeId) throws Fail {
        List<Map<String, Object>> lines;
        if (Wire.BUYNOW.equals(buynow)) {
            lines = cartLines(db, c, Wire.BUYNOW);
            lines.sort(Comparator.comparingInt((Map<String, Object> x) -> toInt(x.get("id"), 0)).reversed());
            lines = lines.isEmpty() ? lines : l(lines.get(0));
        } else lines = cartLines(db, c, Wire.ADD_TO_CART);
        if (Db.nonEmpty(storeId)) lines.removeIf(x -> !Db.same(db.one("products", "id", x.get("product_id")).get("_country"), storeId));
        if (lines.isEmpty()) throw new Fail("Your cart is empty");
        return lines;
    }

    static Object createOrder(Req r) throws Fail {
        Db db = r.db;
        Map<String, Object> c = r.customer(null);
        String buynow = Wire.BUYNOW.equals(r.s("buynow")) ? Wire.BUYNOW : Wire.ADD_TO_CART;
        List<Map<String, Object>> lines = orderLines(db, c, buynow, r.s("store_id"));
        Map<String, Object> addr = db.one("addresses", "id", r.i("address_id"));
        if (addr == null || !Db.same(addr.get("customer_id"), c.get("id"))) throw new Fail("Please select a delivery address");
        boolean online = r.i("payment_mode") == Wire.PAYMENT_TYPE_ONLINE_PAYMENT;
        Map<String, Object> pay = null;
        if (online) {
            pay = db.where("payments", x -> "store".equals(x.get("domain")) && Db.same(x.get("ref"), r.s("orderid"))).stream().findFirst().orElse(null);
            if (pay == null || !"paid".equals(pay.get("status"))) throw new Fail("Payment not received for this order");
            if (pay.get("_order") != null) return m("orderid", str(pay.get("_order")), "featured_advertisement", CatalogApi.ads(db, addr.get("city") == null ? 0 : toInt(addr.get("city"), 0)));
        }
        double[] t = cartTotals(db, c, lines, r.s("discount_id"));
        Map<String, Object> city = db.city(r.has("city") ? r.s("city") : str(addr.get("city")));
        int id = db.nextId("store_orders");
        String storeId = str(db.one("products", "id", lines.get(0).get("product_id")).get("_country"));
        List<Object> items = l();
        for (Map<String, Object> x : lines) {
            Map<String, Object> ci = cartItem(db, x);
            Map<String, Object> it = new LinkedHashMap<>();
            for (String k : new String[]{"product_name_lang_1", "product_name_lang_2", "product_name_lang_3", "product_name_lang_4", "description_lang_1",
                    "description_lang_2", "description_lang_3", "description_lang_4", "meta_title", "meta_description", "meta_keywords", "keywords", "seo_url",
                    "weight", "turn_around_time", "callavan_coupon_merchants_id", "manufacturer_id", "grocery", "featured", "sort_order", "modified_on",
                    "modified_by", "offer", "updated_by"}) it.put(k, "");
            it.putAll(m("id", str(x.get("id")), "product_name_lang_1", ci.get("product_name_lang_1"), "price", ci.get("price"), "shipping_charge", ci.get("shipping_charge"),
                    "discount_price", ci.get("discount_price"), "discount_type", ci.get("discount_type"), "discount_startdate", ci.get("discount_startdate"),
                    "discount_enddate", ci.get("discount_enddate"), "tax", ci.get("tax"), "active_status", "1", "delete_status", "0", "created_on", Db.now(),
                    "created_by", str(c.get("id")), "store_order_id", String.valueOf(id), "product_id", str(ci.get("product_id")), "description", ci.get("description"),
                    "image", ci.get("image"), "quantity", ci.get("quantity"), "total_price", ci.get("total_price"), "order_status", "1", "updated_on", Db.now()));
            items.add(it);
        }
        Map<String, Object> o = db.add("store_orders", "order_id", m("order_id", String.valueOf(id), "order_code", String.format("ST%05d", id),
                "orderid", online ? r.s("orderid") : "", "customer_id", str(c.get("id")), "country", str(addr.get("country")), "city", str(addr.get("city")),
                "address", addr.get("address") + ", " + addr.get("google_address"), "latitude", str(addr.get("latitude")), "longitude", str(addr.get("longitude")),
                "delivery_name", c.get("name"), "delivery_mail", c.get("email"), "delivery_mob", addr.get("delivery_mob"), "customer_address_id", str(addr.get("id")),
                "comment", "", "store_id", storeId, "category_id", "", "total_tax", money(t[1]), "total_price", money(t[0]), "total_discount", money(t[3]),
                "total_shipping", money(t[2]), "grand_total", money(t[4]), "discount_id", r.s("discount_id"), "active_status", "1", "delete_status", "0",
                "payment_status", online ? Wire.PAID : Wire.UNPAID, "payment_mode", String.valueOf(online ? Wire.PAYMENT_TYPE_ONLINE_PAYMENT : Wire.PAYMENT_TYPE_COD),
                "order_status", "1", "schedule_date", Db.today(), "schedule_time", "", "created_on", Db.now(), "created_by", str(c.get("id")),
                "updated_on", Db.now(), "updated_by", str(c.get("id")), "image1", "", "image2", "", "image3", "", "image4", "", "image5", "",
                "cityname", city == null ? "" : city.get("city_name"), "statusname", STORE_STATUS[1], "orderchats", l(), "orderitems", items,
                "_store_name", db.one("stores", "store_id", storeId).get("name")));
        db.all("cart").removeAll(lines);
        if (pay != null) pay.put("_order", o.get("order_id"));
        return m("orderid", o.get("order_id"), "featured_advertisement", CatalogApi.ads(db, toInt(addr.get("city"), 0)));
    }

    // ---- payments ------------------------------------------------------------------------------

    static Map<String, Object> newPayment(Db db, String gateway, String domain, double amount, String currency, Object customer) throws Fail {
        if (amount <= 0) throw new Fail("Nothing to pay online; please choose cash on delivery");
        String u = UUID.randomUUID().toString().replace("-", "").substring(0, 14);
        int id = db.nextId("payments");
        return db.add("payments", m("id", id, "gateway", gateway, "domain", domain, "ref", gateway.substring(0, 3) + "_" + u,
                "receipt", "rcpt_" + id, "trans_id", "TX" + u.toUpperCase(), "secret", "pi_" + u + "_secret_" + id, "amount", Math.round(amount * 100) / 100.0,
                "currency", currency, "status", "created", "result", "PENDING", "_customer", customer, "created_on", Db.now()));
    }

    static Map<String, Object> servicePay(Req r, String gateway) throws Fail {
        Db db = r.db;
        Map<String, Object> o = CatalogApi.myOrder(r, "order_id");
        if (toInt(o.get("status_id"), 0) != Wire.OS_INVOICED || Wire.TRANSACTION_STATUS_PAID.equals(o.get("transaction_status")))
            throw new Fail("This order has nothing to pay");
        List<Map<String, Object>> orders = l(o);
        if (r.has("amount")) {
            List<Map<String, Object>> all = db.where("orders", x -> Db.same(x.get("_customer"), o.get("_customer")) && toInt(x.get("status_id"), 0) == Wire.OS_INVOICED
                    && !Wire.TRANSACTION_STATUS_PAID.equals(x.get("transaction_status")));
            double sum = all.stream().mapToDouble(x -> toDouble(x.get("transaction_total_amount"), 0)).sum();
            if (Math.abs(sum - r.d("amount")) < 0.01 && all.size() > 1) orders = all;
        }
        double amount = orders.stream().mapToDouble(x -> toDouble(x.get("transaction_total_amount"), 0)).sum();
        Map<String, Object> p = newPayment(db, gateway, "service", amount, db.currency(o.get("_country")), o.get("_customer"));
        p.put("_orders", orders.stream().map(x -> x.get("id")).collect(Collectors.toList()));
        p.put("_order", o.get("id"));
        return p;
    }

    static Map<String, Object> dealPay(Req r, String gateway) throws Fail {
        Map<String, Object> c = r.customer("user");
        Map<String, Object> d = DealApi.deal(r, "discount_coupon");
        double[] t = DealApi.totals(r, d, c, DealApi.tickets(r.p, d));
        Map<String, Object> p = newPayment(r.db, gateway, "deal", t[2], r.db.currency(d.get("_country")), c.get("id"));
        p.put("_payload", new LinkedHashMap<>(r.p));
        return p;
    }

    static Map<String, Object> storePay(Req r, String gateway) throws Fail {
        Map<String, Object> c = r.customer(null);
        String buynow = Wire.BUYNOW.equals(r.s("buynow")) ? Wire.BUYNOW : Wire.ADD_TO_CART;
        double[] t = cartTotals(r.db, c, orderLines(r.db, c, buynow, r.s("store")), r.s("discount_id"));
        Map<String, Object> p = newPayment(r.db, gateway, "store", t[4], r.db.currency(c.get("_country")), c.get("id"));
        p.put("_payload", new LinkedHashMap<>(r.p));
        return p;
    }

    static Map<String, Object> payment(Req r, String key, String field) throws Fail {
        Map<String, Object> p = r.db.one("payments", key, r.need(field));
        if (p == null) throw new Fail("Unknown transaction");
        return p;
    }

    /** Records a gateway's verdict; a paid service payment settles its invoices. */
    static void settle(Db db, Map<String, Object> pay, boolean paid, String result) {
        if ("paid".equals(pay.get("status"))) return;
        pay.put("status", paid ? "paid" : "failed");
        pay.put("result", result);
        pay.put("settled_on", Db.now());
        if (paid && "service".equals(pay.get("domain")))
            for (Object id : (List<?>) pay.get("_orders")) {
                Map<String, Object> o = db.one("orders", "id", id);
                o.put("transaction_status", Wire.TRANSACTION_STATUS_PAID);
                o.put("status_id", Wire.OS_PAID);
                db.addPoints(o.get("_customer"), Math.max(1, (int) (toDouble(o.get("transaction_total_amount"), 0) / 100)), true,
                        "Points for " + o.get("order_reg_no"), str(o.get("order_reg_no")), "");
            }
    }

    static String orderRef(Map<String, Object> p) { return "service".equals(p.get("domain")) ? str(p.get("_order")) : str(p.get("ref")); }

    static Object razor(Map<String, Object> p) {
        return m("id", p.get("ref"), "receipt", p.get("receipt"), "amount", String.valueOf(Math.round(toDouble(p.get("amount"), 0) * 100)),
                "orderid", "service".equals(p.get("domain")) ? str(p.get("_order")) : p.get("receipt"));
    }

    static Object razorStatus(Map<String, Object> p) {
        boolean paid = "paid".equals(p.get("status"));
        return m("orderid", orderRef(p), "txnamount", money(toDouble(p.get("amount"), 0)), "currency", p.get("currency"),
                "status", paid ? Wire.RAZOR_PAY_CAPTURED : Wire.RAZOR_PAY_CREATED, "respmsg", paid ? "Payment captured" : "Payment not received", "txnid", p.get("trans_id"));
    }

    static Object paytm(Db db, Map<String, Object> p) {
        return m("txnid", p.get("trans_id"), "orderid", p.get("ref"), "mid", "STANDIN00000000000000", "txnToken", "tok_" + p.get("ref"),
                "amount", money(toDouble(p.get("amount"), 0)), "callbackurl", Wire.PAYTM_URL + "theia/paytmCallback?ORDER_ID=" + p.get("ref"));
    }

    static Object paytmStatus(Map<String, Object> p) {
        boolean paid = "paid".equals(p.get("status"));
        return m("status", paid ? Wire.PAYTM_TRANSACTION_SUCCESS : Wire.PAYTM_TRANSACTION_FAILURE, "message", paid ? "Txn Success" : "Payment not received",
                "txnId", p.get("trans_id"), "txnAmount", toDouble(p.get("amount"), 0), "order_id", orderRef(p), "currency", p.get("currency"));
    }

    static Object stripe(Map<String, Object> p) {
        return m("secret_id", p.get("secret"), "txnid", p.get("trans_id"), "txnamount", money(toDouble(p.get("amount"), 0)), "orderid", p.get("ref"),
                "currency", p.get("currency"));
    }

    static Object stripeStatus(Map<String, Object> p) {
        boolean paid = "paid".equals(p.get("status"));
        return m("status", paid ? Wire.STRIPE_PAYMENT_SUCCESS : Wire.STRIPE_PAYMENT_FAIL, "message", paid ? "Payment succeeded" : "Payment not received",
                "txnId", p.get("trans_id"), "txnAmount", money(toDouble(p.get("amount"), 0)), "order_id", orderRef(p), "currency", p.get("currency"));
    }

    static Object pasha(Db db, Map<String, Object> p) {
        return new Ok(db.baseUrl + "/pashabank/pay?trans_id=" + p.get("trans_id"), "Redirecting to payment page", null, str(p.get("trans_id")));
    }

    static Object pashaStatus(Map<String, Object> p) {
        boolean paid = "paid".equals(p.get("status"));
        return m("payment_status", paid ? Wire.PASHABANK_PAYMENT_SUCCESS : Wire.PASHABANK_PAYMENT_FAILED, "result", p.get("result"),
                "TXNAMOUNT", money(toDouble(p.get("amount"), 0)), "reason", paid ? "Approved" : "created".equals(p.get("status")) ? "Payment not completed" : "Cancelled by customer",
                "order_id", orderRef(p));
    }
}
