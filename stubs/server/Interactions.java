// Stands in for the interactions service (interactions/api/v1, InteractionApi): the interactions of
// interactions.json for a user's own shop, less those dismissed in that shop. An entry may name the "stores" it
// runs in and the "device_types" (smartshop-device-type header) it is for; those two keys stay on this side.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Problem;
import stubs.server.StubServer.Req;

final class Interactions {
    private final StubServer s;
    private final List<JsonElement> all;
    private final Map<Integer, Set<String>> dismissed = new HashMap<>();

    Interactions(StubServer s) throws IOException {
        this.s = s;
        all = StubServer.jsonFile(s.data.resolve("interactions.json")).getAsJsonArray().asList();
        String shop = "interactions/api/v1/users/(\\d+)/stores/([^/]+)/shops/(\\d+)/interactions";
        s.route("GET", shop, true, this::current);
        s.route("POST", shop + "/([^/]+)/dismiss", true, r -> {
            List<JsonObject> now = current(r);
            if (now.stream().noneMatch(i -> i.get("id").getAsString().equals(r.path(4)))) {
                throw new Problem(404, -1, "no interaction " + r.path(4) + " in this shop");
            }
            dismissed.computeIfAbsent(r.pathInt(3), k -> new HashSet<>()).add(r.path(4));
            return current(r);
        });
    }

    private List<JsonObject> current(Req r) {
        if (r.pathInt(1) != r.user.id) throw new Problem(403, -1, "not this user's shop");
        Shop.Basket b = s.shop.get(r.pathInt(3));
        if (b == null || b.userId != r.user.id || !b.storeId.equals(r.path(2))) throw new Problem(404, -1, "no such shop");
        Set<String> gone = dismissed.getOrDefault(b.id, Set.of());
        String device = r.header("smartshop-device-type");
        return all.stream().map(JsonElement::getAsJsonObject)
                .filter(i -> !gone.contains(i.get("id").getAsString()))
                .filter(i -> !i.has("stores") || i.getAsJsonArray("stores").asList().stream().anyMatch(x -> x.getAsString().equals(b.storeId)))
                .filter(i -> !i.has("device_types") || i.getAsJsonArray("device_types").asList().stream().anyMatch(x -> x.getAsString().equals(device)))
                .map(i -> {
                    JsonObject out = i.deepCopy();
                    out.remove("stores");
                    out.remove("device_types");
                    return out;
                }).toList();
    }
}
