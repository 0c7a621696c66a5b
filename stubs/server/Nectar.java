// Stands in for the loyalty service (nectar/v2, NectarApi): the point offers of nectar_offers.json that have not
// expired, and the Your-Nectar-Prices of products.csv (ynp_price) that the user opted in to; the basket charges
// those prices once opted in.
package stubs.server;

import static stubs.server.StubServer.obj;

import com.google.gson.JsonElement;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Problem;
import stubs.server.StubServer.Req;

final class Nectar {
    /** BadRequest code NectarOffersPresenter answers with "open the loyalty app" (no card linked here). */
    private static final int NO_DIGITAL_CARD = 37013;
    private final StubServer s;
    private final List<JsonElement> offers;
    private final Map<Integer, Set<String>> optIns = new HashMap<>();

    Nectar(StubServer s) throws IOException {
        this.s = s;
        offers = StubServer.jsonFile(s.data.resolve("nectar_offers.json")).getAsJsonArray().asList();
        s.route("GET", "nectar/v2/users/(\\d+)/offers", true, this::offers);
        s.route("GET", "nectar/v2/users/(\\d+)/prices", true, r -> prices(r, false));
        s.route("PUT", "nectar/v2/users/(\\d+)/ynp-opt-in-all", true, r -> prices(r, true));
    }

    boolean optedIn(int userId, String ean) {
        return optIns.getOrDefault(userId, Set.of()).contains(ean);
    }

    private static void owner(Req r) {
        if (r.pathInt(1) != r.user.id) throw new Problem(403, -1, "not this user's offers");
        if (r.user.nectarCard.isEmpty()) throw new Problem(400, NO_DIGITAL_CARD, "no loyalty card is linked to this account");
    }

    /** Offers with the asked status (e.g. LOADED) that have not expired; expires_in_days counts from today. */
    private Object offers(Req r) {
        owner(r);
        String status = r.query.get("status");
        LocalDate today = LocalDate.now();
        return obj("offers", offers.stream().map(JsonElement::getAsJsonObject)
                .filter(o -> status == null || status.equalsIgnoreCase(o.get("status").getAsString()))
                .filter(o -> o.get("expires_in_days").getAsInt() >= 0)
                .map(o -> obj("title", o.get("title").getAsString(), "subtitle", o.get("subtitle").getAsString(),
                        "expiry_date", today.plusDays(o.get("expires_in_days").getAsInt()).toString(),
                        "image", s.url() + o.get("image").getAsString()))
                .toList());
    }

    /** The opted-in prices for the store (Store-Id header), running to the end of this week, and how many are not. */
    private Object prices(Req r, boolean optInAll) {
        owner(r);
        String storeId = r.header("Store-Id");
        if (storeId == null || storeId.isBlank()) throw new Problem(400, -1, "the Store-Id header is required");
        s.stores.find(storeId);
        List<Map<String, String>> ynp = s.shop.products.values().stream().filter(p -> !p.get("ynp_price").isEmpty()).toList();
        Set<String> mine = optIns.computeIfAbsent(r.user.id, k -> new HashSet<>());
        if (optInAll) ynp.forEach(p -> mine.add(p.get("ean")));
        String expiry = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).toString();
        List<Object> prices = ynp.stream().filter(p -> mine.contains(p.get("ean")))
                .map(p -> (Object) obj("nectarPrice", pence(p.get("ynp_price")), "title", p.get("description"),
                        "expiryDate", expiry, "image", s.url() + p.get("image"), "originalPrice", pence(p.get("price"))))
                .toList();
        return obj("prices", prices, "digitalNectar", true, "notOptedInCount", ynp.size() - prices.size());
    }

    private static int pence(String pounds) {
        return new BigDecimal(pounds).movePointRight(2).intValueExact();
    }
}
