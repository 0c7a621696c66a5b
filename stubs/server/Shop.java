// Stands in for the shop service (shop/api/v1, BasketApi): one open basket per user, priced from products.csv
// (loyalty prices for card holders), items added, changed and removed by EAN, the status moves, posmovements, the
// Google Pay payment that answers the basket's receipt, the user's counters, and the colleague check that the
// app's rescan QR code points at (shop/api/v1/colleague/shop/{id}).
package stubs.server;

import static stubs.server.StubServer.flag;
import static stubs.server.StubServer.integer;
import static stubs.server.StubServer.money;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.required;
import static stubs.server.StubServer.str;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Problem;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

final class Shop {
    // the codes DataError.kt names
    private static final int ITEM_NOT_FOUND = 1005;
    private static final int ITEM_NOT_IN_BASKET = 1121;
    private static final int MAX_QUANTITY = 1141;
    private static final int QUANTITY = 1142;
    private static final int BLOCKED_FOR_SALE = 46026;
    private static final int BASKET_NOT_FOUND = 1131;
    private static final int BASKET_GONE = 1132;
    private static final Set<String> OPEN =
            Set.of("active", "restrictions_check", "rescan_check", "colleague_validating", "payment_ready");

    static final class Basket {
        final int id;
        final int userId;
        final String storeId;
        final String created = Instant.now().toString();
        final Map<String, Integer> lines = new LinkedHashMap<>();
        String status = "active";
        String posId;
        boolean rescanChecked;
        boolean restrictionChecked;

        Basket(int id, int userId, String storeId) {
            this.id = id;
            this.userId = userId;
            this.storeId = storeId;
        }
    }

    /** A priced basket line: what it costs without and with the loyalty price, and which price applied. */
    private record Line(Map<String, String> p, int qty, BigDecimal regular, BigDecimal charged, String reason) { }

    final Map<String, Map<String, String>> products = new LinkedHashMap<>();
    private final StubServer s;
    private final Map<Integer, Basket> baskets = new HashMap<>();
    /** Per user: finished shops, rescans asked. */
    private final Map<Integer, int[]> counters = new HashMap<>();
    private int nextId = 70001;

    Shop(StubServer s) throws IOException {
        this.s = s;
        for (Map<String, String> p : StubServer.csv(s.data.resolve("products.csv"))) products.put(p.get("ean"), p);
        String shop = "shop/api/v1/shops/(\\d+)";
        s.route("PUT", "shop/api/v1/shops", true, this::open);
        s.route("PATCH", shop, true, this::status);
        s.route("DELETE", shop, true, this::cancel);
        s.route("GET", shop + "/status", true, r -> json(basket(r)));
        s.route("POST", shop + "/basket/items", true, this::add);
        s.route("PATCH", shop + "/basket/items/eans/([^/]+)", true, this::quantity);
        s.route("DELETE", shop + "/basket/items/eans/([^/]+)", true, this::remove);
        s.route("POST", shop + "/posmovements", true, this::pos);
        s.route("POST", shop + "/payments/googlepay", true, this::pay);
        s.route("GET", "shop/api/v1/user", true, r -> obj("shop_status_count", obj("rescan_count", counter(r.user.id)[1])));
        s.route("GET", "shop/api/v1/colleague/shop/(\\d+)", false, this::colleagueView);
        s.route("POST", "shop/api/v1/colleague/shop/(\\d+)", false, this::colleagueDecision);
    }

    Basket get(int id) {
        return baskets.get(id);
    }

    /** 201 with a new basket, or 200 with the user's open one in that store; an open one elsewhere is invalidated. */
    private Object open(Req r) {
        String storeId = required(r.json(), "store_id");
        if (flag(s.stores.find(storeId), "mobile_closed")) throw new Problem(422, -1, "mobile shopping is closed in this store");
        Basket cur = baskets.values().stream().filter(b -> b.userId == r.user.id && OPEN.contains(b.status)).findFirst().orElse(null);
        if (cur != null && cur.storeId.equals(storeId)) return json(cur);
        if (cur != null) cur.status = "auto_invalidated";
        Basket b = new Basket(nextId++, r.user.id, storeId);
        baskets.put(b.id, b);
        return new Reply(201, json(b));
    }

    /** The user's own basket, addressed with its store in the X-Store-Id header and store_id query. */
    private Basket basket(Req r) {
        Basket b = baskets.get(r.pathInt(1));
        if (b == null || b.userId != r.user.id) throw new Problem(404, BASKET_NOT_FOUND, "no such basket");
        String header = r.header("X-Store-Id");
        String query = r.query.get("store_id");
        if ((header != null && !header.equals(b.storeId)) || (query != null && !query.equals(b.storeId))) {
            throw new Problem(400, -1, "the store id does not match the basket's store " + b.storeId);
        }
        return b;
    }

    private static void need(Basket b, String status) {
        if (!OPEN.contains(b.status)) throw new Problem(410, BASKET_GONE, "the basket is closed (" + b.status + ")");
        if (!b.status.equals(status)) throw new Problem(409, -1, "the basket is " + b.status + ", not " + status);
    }

    /** The moves a shopper makes: finish (the server then decides checks or payment), cancel, or back to active. */
    private Object status(Req r) {
        Basket b = basket(r);
        JsonObject body = r.json();
        String to = required(body, "status");
        switch (to) {
            case "user_finished" -> {
                need(b, "active");
                if (b.lines.isEmpty()) throw new Problem(409, -1, "the basket is empty");
                if (str(body, "pos_id") != null) b.posId = str(body, "pos_id");
                b.status = finish(b);
            }
            case "user_cancelled" -> {
                if (!OPEN.contains(b.status)) need(b, "active");
                b.status = to;
            }
            case "active" -> {
                need(b, "payment_ready");
                b.status = to;
            }
            default -> throw new Problem(409, -1, "a shopper can't move a basket from " + b.status + " to " + to);
        }
        return json(b);
    }

    /** Age-restricted items ask for a restrictions check; every rescan_every-th finished shop a rescan. */
    private String finish(Basket b) {
        Map<String, String> store = s.stores.find(b.storeId);
        int[] c = counter(b.userId);
        c[0]++;
        boolean restricted = b.lines.keySet().stream().anyMatch(e -> Integer.parseInt(products.get(e).get("age_restriction")) > 0);
        if (restricted && flag(store, "restrictions_enabled") && !b.restrictionChecked) return "restrictions_check";
        int every = Integer.parseInt(store.get("rescan_every"));
        if (every > 0 && c[0] % every == 0 && !b.rescanChecked) {
            c[1]++;
            return "rescan_check";
        }
        return "payment_ready";
    }

    private Object cancel(Req r) {
        Basket b = basket(r);
        if (!OPEN.contains(b.status)) need(b, "active");
        b.status = "user_cancelled";
        return null;
    }

    private Object add(Req r) {
        Basket b = basket(r);
        need(b, "active");
        JsonObject body = r.json();
        String ean = required(body, "item_id");
        Map<String, String> p = products.get(ean);
        if (p == null) throw new Problem(422, ITEM_NOT_FOUND, "item " + ean + " is not recognised");
        if (flag(p, "blocked")) throw new Problem(422, BLOCKED_FOR_SALE, "item " + ean + " can't be sold");
        setQuantity(b, ean, b.lines.getOrDefault(ean, 0) + integer(body, "quantity", 1));
        return json(b);
    }

    private Object quantity(Req r) {
        Basket b = basket(r);
        need(b, "active");
        String ean = inBasket(b, r.path(2));
        int qty = integer(r.json(), "quantity", -1);
        if (qty == 0) b.lines.remove(ean);
        else setQuantity(b, ean, qty);
        return json(b);
    }

    private Object remove(Req r) {
        Basket b = basket(r);
        need(b, "active");
        b.lines.remove(inBasket(b, r.path(2)));
        return json(b);
    }

    private static String inBasket(Basket b, String ean) {
        if (!b.lines.containsKey(ean)) throw new Problem(422, ITEM_NOT_IN_BASKET, "item " + ean + " is not in the basket");
        return ean;
    }

    private void setQuantity(Basket b, String ean, int qty) {
        int max = Integer.parseInt(products.get(ean).get("max_quantity"));
        if (qty < 1) throw new Problem(422, QUANTITY, "the quantity must be at least 1");
        if (max > 0 && qty > max) throw new Problem(422, MAX_QUANTITY, "at most " + max + " of item " + ean);
        b.lines.put(ean, qty);
    }

    /** Pay at till: the till (pos_id) takes over a basket that is ready to pay. */
    private Object pos(Req r) {
        Basket b = basket(r);
        // the app's no-camera till code (CheckoutQRCode "NO_CAMERA_EMULATOR_SUPPORT") names the emulator's test
        // store 0069 and no till: that store's baskets move with an empty pos_id
        String pos = b.storeId.equals("0069") ? String.valueOf(str(r.json(), "pos_id")) : required(r.json(), "pos_id");
        need(b, "payment_ready");
        b.posId = pos;
        b.status = "payment_transferred_to_till";
        return json(b);
    }

    /** Takes a Google Pay token for the basket's exact total, completes the shop and answers its Receipt. */
    private Object pay(Req r) {
        Basket b = basket(r);
        JsonObject p = r.json();
        need(b, "payment_ready");
        if (!"GOOGLEPAY_TOKEN".equals(str(p, "method"))) throw new Problem(400, -1, "method must be GOOGLEPAY_TOKEN");
        try {
            if (Base64.getDecoder().decode(required(p, "encrypted_payment_token")).length == 0) throw new IllegalArgumentException();
        } catch (IllegalArgumentException e) {
            throw new Problem(400, -1, "encrypted_payment_token must be a base64 payment token");
        }
        List<Line> lines = lines(b);
        BigDecimal total = lines.stream().map(Line::charged).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal asked;
        try {
            asked = new BigDecimal(required(p, "total_amount"));
        } catch (NumberFormatException e) {
            throw new Problem(400, -1, "total_amount must be an amount such as 12.50");
        }
        if (asked.compareTo(total) != 0) throw new Problem(422, -1, "total_amount " + asked + " is not the basket total " + total);
        b.status = "shop_complete";
        Identity.User u = s.identity.byId(b.userId);
        BigDecimal savings = lines.stream().map(l -> l.regular().subtract(l.charged())).reduce(BigDecimal.ZERO, BigDecimal::add);
        return obj("shop_id", b.id, "timestamp", System.currentTimeMillis() / 1000,
                "nectar_points_collected", u != null && !u.nectarCard.isEmpty() ? total.intValue() : 0,
                "is_nectar_points_estimated", true,
                "payment_mode", "Google Pay" + (str(p, "payment_network") == null ? "" : " (" + str(p, "payment_network") + ")"),
                "total_price", total,
                "line_items", lines.stream().map(l -> obj("ean", l.p().get("ean"), "description", l.p().get("description"),
                        "image_url", s.url() + l.p().get("image"), "quantity", (double) l.qty(), "unit_measure", l.p().get("unit"),
                        "total_price", l.charged(), "item_total_discount", l.regular().subtract(l.charged()),
                        "is_security_tagged", flag(l.p(), "tagged"), "is_vat", flag(l.p(), "vat"))).toList(),
                "barcode", String.format("%s%08d%s", b.storeId, b.id, new SimpleDateFormat("yyMMdd").format(new Date())),
                "store_name", s.stores.find(b.storeId).get("name"), "total_savings", savings);
    }

    /** A colleague opens the QR code's page: a basket waiting for a check moves to colleague_validating. */
    private Object colleagueView(Req r) {
        Basket b = baskets.get(r.pathInt(1));
        if (b == null) throw new Problem(404, BASKET_NOT_FOUND, "no such basket");
        if (b.status.equals("rescan_check") || b.status.equals("restrictions_check")) b.status = "colleague_validating";
        return json(b);
    }

    /** The colleague's verdict, body {"status": "payment_ready" | "colleague_cancelled"}. */
    private Object colleagueDecision(Req r) {
        Basket b = baskets.get(r.pathInt(1));
        if (b == null) throw new Problem(404, BASKET_NOT_FOUND, "no such basket");
        String to = required(r.json(), "status");
        if (!to.equals("payment_ready") && !to.equals("colleague_cancelled")) throw new Problem(409, -1, "a colleague can't set " + to);
        need(b, "colleague_validating");
        b.rescanChecked = true;
        b.restrictionChecked = true;
        b.status = to;
        return json(b);
    }

    private int[] counter(int userId) {
        return counters.computeIfAbsent(userId, k -> new int[2]);
    }

    /** Card holders pay a Your-Nectar-Price they opted in to, else the loyalty price for all card holders. */
    private List<Line> lines(Basket b) {
        Identity.User u = s.identity.byId(b.userId);
        boolean card = u != null && !u.nectarCard.isEmpty();
        return b.lines.entrySet().stream().map(e -> {
            Map<String, String> p = products.get(e.getKey());
            BigDecimal qty = BigDecimal.valueOf(e.getValue());
            BigDecimal regular = money(p.get("price")).multiply(qty);
            if (card && !p.get("ynp_price").isEmpty() && s.nectar.optedIn(b.userId, e.getKey())) {
                return new Line(p, e.getValue(), regular, money(p.get("ynp_price")).multiply(qty), "YourNectarPrice");
            }
            if (card && !p.get("nectar_price").isEmpty()) {
                return new Line(p, e.getValue(), regular, money(p.get("nectar_price")).multiply(qty), "GeneralNectarPrice");
            }
            return new Line(p, e.getValue(), regular, regular, "");
        }).toList();
    }

    /** The BasketResponse model, totals computed from the lines. */
    Map<String, Object> json(Basket b) {
        List<Line> lines = lines(b);
        Map<String, String> store = s.stores.find(b.storeId);
        BigDecimal sub = lines.stream().map(Line::regular).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal total = lines.stream().map(Line::charged).reduce(BigDecimal.ZERO, BigDecimal::add);
        boolean ageRestricted = lines.stream().anyMatch(l -> Integer.parseInt(l.p().get("age_restriction")) > 0);
        List<Object> items = lines.stream().map(l -> (Object) obj(
                "scan_to_delete", flag(l.p(), "scan_to_delete"), "line_price", l.charged(), "ean", l.p().get("ean"),
                "quantity", String.valueOf(l.qty()),
                "price_modifier", obj("price", l.charged().toPlainString(), // always sent: the app prices each line from it
                        "regular_price", l.reason().isEmpty() ? "" : money(l.p().get("price")).toPlainString(), // the unit price
                        "saving", l.regular().subtract(l.charged()).toPlainString(), "reason_code", l.reason()),
                "promo_tags", l.p().get("promo_title").isEmpty() ? null
                        : List.of(obj("title", l.p().get("promo_title"), "type", l.p().get("promo_type"))),
                "_embedded", obj("product", obj("long_description", l.p().get("description"), "sku", l.p().get("sku"),
                        "images", List.of(obj("uri", s.url() + l.p().get("image"))),
                        "age_restriction", Integer.parseInt(l.p().get("age_restriction")),
                        "is_tagged", flag(l.p(), "tagged"), "unit_of_measure", l.p().get("unit"))))).toList();
        String links = s.url() + "shop/api/v1/";
        return obj("created_time", b.created, "shop_id", b.id, "store_id", b.storeId,
                "rescan_checked", b.rescanChecked, "restriction_checked", b.restrictionChecked,
                "restrictions_enabled", flag(store, "restrictions_enabled"), "status", b.status, "nectar_pricing_down", false,
                "_links", obj("self", obj("href", links + "shops/" + b.id), "colleagueshop", obj("href", links + "colleague/shop/" + b.id)),
                "_embedded", obj("basket", obj("sub_total", sub, "total", total, "discount_total", sub.subtract(total),
                        // restricted items can't be checked in the app here, so the basket must pay at a till
                        "till_restricted", ageRestricted && !flag(store, "restrictions_enabled"),
                        "nectar_discount_total", sub.subtract(total),
                        "item_count", lines.stream().mapToInt(Line::qty).sum(),
                        "_embedded", obj("basket_item", items))));
    }
}
