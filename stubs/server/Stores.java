// Stands in for the store-info service (storeinfo/store, StoreApi): the stores of stores.csv, all of them, one by
// id, or those near a position, nearest first with their distance in metres.
package stubs.server;

import static stubs.server.StubServer.flag;
import static stubs.server.StubServer.number;
import static stubs.server.StubServer.obj;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Problem;
import stubs.server.StubServer.Req;

final class Stores {
    private static final double EARTH_RADIUS_M = 6_371_000;
    private final List<Map<String, String>> rows;

    Stores(StubServer s) throws IOException {
        rows = StubServer.csv(s.data.resolve("stores.csv"));
        s.route("GET", "storeinfo/store", false, this::list);
        s.route("GET", "storeinfo/store/([^/]+)", false, r -> json(find(r.path(1)), null));
    }

    Map<String, String> find(String id) {
        return rows.stream().filter(x -> x.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new Problem(404, -1, "no store " + id));
    }

    /**
     * Without a position: every store by name. With one: stores by distance; geofence=true keeps those whose own
     * radius (plus the position's accuracy) reaches the position, and none in reach answers 404.
     */
    private Object list(Req r) {
        if (r.query.get("latitude") == null && r.query.get("longitude") == null) {
            return obj("stores", rows.stream().sorted(Comparator.comparing(x -> x.get("name"))).map(x -> json(x, null)).toList());
        }
        double lat = number(r.query.get("latitude"), "latitude");
        double lng = number(r.query.get("longitude"), "longitude");
        double accuracy = r.query.containsKey("accuracy") ? number(r.query.get("accuracy"), "accuracy") : 0;
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new Problem(400, -1, "latitude or longitude out of range");
        boolean geofence = "true".equalsIgnoreCase(r.query.get("geofence"));
        List<Map<String, Object>> near = rows.stream()
                .map(x -> Map.entry(x, distance(lat, lng, number(x.get("lat"), "lat"), number(x.get("lng"), "lng"))))
                .filter(e -> !geofence || e.getValue() <= number(e.getKey().get("radius_m"), "radius_m") + accuracy)
                .sorted(Map.Entry.comparingByValue())
                .map(e -> json(e.getKey(), Math.round(e.getValue() * 10) / 10.0))
                .toList();
        if (near.isEmpty()) throw new Problem(404, -1, "no store within reach of this position");
        return obj("stores", near);
    }

    /** The StoreData model. */
    private static Map<String, Object> json(Map<String, String> x, Double distance) {
        String tillPay = x.get("till_pay");
        return obj("id", x.get("id"), "name", x.get("name"), "address", x.get("address"), "postcode", x.get("postcode"),
                "mobile_closed", flag(x, "mobile_closed"), "mobile_pay", flag(x, "mobile_pay"),
                "tags", x.get("tags").isEmpty() ? List.of() : Arrays.asList(x.get("tags").split(";")),
                "till_pay", tillPay.isEmpty() ? null : flag(x, "till_pay"), "distance", distance,
                "has_launched", flag(x, "has_launched"), "confirm_location", flag(x, "confirm_location"),
                "confirm_location_type", x.get("confirm_location_type"), "hybrid", flag(x, "hybrid"),
                "hidden", flag(x, "hidden"));
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }
}
