// Stands in for the sign-in service (identity/api/..., UserApi): a plain stand-in that keeps only the users
// registered through it (one-time code first, then full-users), issues access and refresh tokens, and serves
// users/me, forgotten account, the MyID migration endpoints and card linking. There is no preset user.
package stubs.server;

import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.required;
import static stubs.server.StubServer.str;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import stubs.server.StubServer.Problem;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

final class Identity {
    private static final long MINUTE = 60_000L;
    private static final long DAY = 1440 * MINUTE;
    private static final int MAX_FAILED_LOGINS = 5;
    private static final int MAX_CARD_CHANGES_A_DAY = 3;
    /** Forbidden code NectarCardPresenter reads as "card changed too often, call us". */
    private static final int CARD_CHANGE_LIMIT = 34132;
    private static final int LOCKED = 6019;

    static final class User {
        final int id;
        final String registered = Instant.now().toString();
        String firstName;
        String lastName;
        String email;
        String password;
        String nectarCard = "";
        String identityUuid;
        boolean migrationJustOccurred;
        int failedLogins;
        long lockedUntil;
        final Deque<Long> cardChanges = new ArrayDeque<>();

        User(int id) {
            this.id = id;
        }
    }

    private record Token(User user, boolean refresh, long expires) { }

    private record Otp(String code, long expires) { }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final long accessTtl = Long.getLong("stub.tokenTtlSeconds", 3600) * 1000;
    private int nextId = 1001;

    Identity(StubServer s) {
        String v1 = "identity/api/v1/";
        s.route("POST", v1 + "tokens", false, this::tokens);
        s.route("GET", v1 + "users/me", true, r -> json(r.user, true));
        s.route("DELETE", v1 + "users/me", true, this::delete);
        s.route("PATCH", v1 + "users/me", true, this::update);
        s.route("PATCH", v1 + "users/me/email", true, this::changeEmail);
        s.route("POST", v1 + "users/me/myid-migration", true, this::migrate);
        s.route("POST", v1 + "users/me/myid-reset-password", true, r -> {
            log("MyID password reset link sent to " + r.user.email);
            return null;
        });
        s.route("POST", "identity/api/v2/users/forgotten", false, this::forgotten);
        s.route("POST", v1 + "users/registration/request-otp", false, this::requestOtp);
        s.route("POST", v1 + "full-users", false, this::register);
    }

    String otp(String email) {
        Otp otp = otps.get(key(email));
        return otp == null ? null : otp.code();
    }

    void expireAccessTokens() {
        tokens.replaceAll((k, t) -> t.refresh() ? t : new Token(t.user(), false, 0));
    }

    User byId(int id) {
        return users.values().stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    /** The user of an "Authorization: Bearer <access token>" header; 401 for a missing, unknown or expired one. */
    User bearer(Req r) {
        String h = r.header("Authorization");
        Token t = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? tokens.get(h.substring(7).trim()) : null;
        if (t == null || t.refresh() || t.expires() < System.currentTimeMillis() || users.get(key(t.user().email)) != t.user()) {
            throw new Problem(401, -1, "a valid access token is required");
        }
        return t.user();
    }

    /** The app's client header: "Basic " + base64(client id ":" encrypted secret); its secret can't be read here. */
    private static void client(Req r) {
        String h = r.header("Authorization");
        try {
            String[] idSecret = new String(Base64.getDecoder().decode(h.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            if (h.startsWith("Basic ") && idSecret.length == 2 && !idSecret[0].isBlank() && !idSecret[1].isBlank()) return;
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new Problem(401, -1, "client credentials are required");
    }

    private Object tokens(Req r) {
        client(r);
        Map<String, String> f = r.form();
        long now = System.currentTimeMillis();
        User u;
        switch (f.getOrDefault("grant_type", "")) {
            case "password" -> {
                u = users.get(key(f.get("username")));
                if (u == null) throw new Problem(401, -1, "unknown email or wrong password");
                if (u.lockedUntil > now) throw new Problem(423, LOCKED, "too many failed attempts; try again later");
                if (!u.password.equals(f.get("password"))) {
                    if (++u.failedLogins < MAX_FAILED_LOGINS) throw new Problem(401, -1, "unknown email or wrong password");
                    u.failedLogins = 0;
                    u.lockedUntil = now + 15 * MINUTE;
                    throw new Problem(423, LOCKED, "too many failed attempts; try again later");
                }
                u.failedLogins = 0;
            }
            case "refresh_token" -> {
                Token old = tokens.get(f.getOrDefault("refresh_token", ""));
                if (old == null || !old.refresh() || old.expires() < now || users.get(key(old.user().email)) != old.user()) {
                    throw new Problem(401, -1, "refresh token unknown or expired");
                }
                tokens.remove(f.get("refresh_token"));
                u = old.user();
            }
            default -> throw new Problem(400, -1, "grant_type must be password or refresh_token");
        }
        String access = newToken();
        String refresh = newToken();
        tokens.put(access, new Token(u, false, now + accessTtl));
        tokens.put(refresh, new Token(u, true, now + 30 * DAY));
        return obj("access_token", access, "refresh_token", refresh, "token_type", "bearer",
                "expires_in", accessTtl / 1000, "user", json(u, false));
    }

    private Object delete(Req r) {
        users.remove(key(r.user.email));
        tokens.values().removeIf(t -> t.user() == r.user);
        return null;
    }

    /** One PATCH for names, password and card: the members present say what changes. */
    private Object update(Req r) {
        JsonObject b = r.json();
        User u = r.user;
        if (b.has("password")) {
            if (!u.password.equals(str(b, "oldPassword"))) throw new Problem(400, -1, "the current password is wrong");
            u.password = password(b);
        }
        if (b.has("first_name") || b.has("last_name")) {
            u.firstName = required(b, "first_name");
            u.lastName = required(b, "last_name");
        }
        if (b.has("nectar_card")) {
            String card = required(b, "nectar_card");
            if (!validCard(card)) throw new Problem(400, -1, "not a valid card number");
            long now = System.currentTimeMillis();
            u.cardChanges.removeIf(t -> t < now - DAY);
            if (u.cardChanges.size() >= MAX_CARD_CHANGES_A_DAY) {
                throw new Problem(403, CARD_CHANGE_LIMIT, "the card was changed too often today; please call us");
            }
            u.cardChanges.add(now);
            u.nectarCard = card;
        }
        return json(u, false);
    }

    private Object changeEmail(Req r) {
        String email = email(r.json());
        User other = users.get(key(email));
        if (other != null && other != r.user) throw new Problem(409, -1, "another account uses this email");
        users.remove(key(r.user.email));
        r.user.email = email;
        users.put(key(email), r.user);
        return null;
    }

    /** Moves the account to a MyID identity; the MyID password must be the account's password. */
    private Object migrate(Req r) {
        User u = r.user;
        if (u.identityUuid != null) throw new Problem(409, -1, "already migrated");
        if (!u.password.equals(str(r.json(), "myid_password"))) throw new Problem(400, -1, "the MyID password is wrong");
        u.identityUuid = UUID.randomUUID().toString();
        u.migrationJustOccurred = true;
        return null;
    }

    /** Always 204, so the reply doesn't tell whether the email has an account. */
    private Object forgotten(Req r) {
        client(r);
        String email = email(r.json());
        if (users.containsKey(key(email))) log("password reset link sent to " + email + ": reset/" + newToken());
        return null;
    }

    private Object requestOtp(Req r) {
        client(r);
        String email = email(r.json());
        if (users.containsKey(key(email))) throw new Problem(409, -1, "an account exists for this email");
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(key(email), new Otp(code, System.currentTimeMillis() + 10 * MINUTE));
        log("one-time code for " + email + ": " + code);
        return null;
    }

    private Object register(Req r) {
        client(r);
        JsonObject b = r.json();
        String email = email(b);
        if (users.containsKey(key(email))) throw new Problem(409, -1, "an account exists for this email");
        Otp otp = otps.get(key(email));
        if (otp == null || otp.expires() < System.currentTimeMillis() || !otp.code().equals(str(b, "otp_code"))) {
            throw new Problem(400, -1, "the one-time code is wrong or has expired");
        }
        User u = new User(nextId++);
        u.firstName = required(b, "first_name");
        u.lastName = required(b, "last_name");
        u.password = password(b);
        u.email = email;
        otps.remove(key(email));
        users.put(key(email), u);
        return new Reply(201, obj("first_name", u.firstName, "last_name", u.lastName, "email", u.email, "id", u.id,
                "marketing_emails_preference", false, "terms_accepted", u.registered, "confirmed_account", true,
                "registration_date", u.registered));
    }

    /** The User model; has_migration_just_occurred is told once, on the first users/me after the migration. */
    private static Map<String, Object> json(User u, boolean seen) {
        Map<String, Object> out = obj("first_name", u.firstName, "last_name", u.lastName, "email", u.email, "id", u.id,
                "nectar_card", u.nectarCard, "identity_uuid", u.identityUuid,
                "has_migration_just_occurred", u.migrationJustOccurred);
        if (seen) u.migrationJustOccurred = false;
        return out;
    }

    private static String email(JsonObject b) {
        String email = required(b, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Problem(400, -1, "not an email address");
        return email;
    }

    private static String password(JsonObject b) {
        String pw = required(b, "password");
        if (pw.length() < 9) throw new Problem(400, -1, "the password needs at least 9 characters");
        return pw;
    }

    /** The app's own card check (CardNumberUtils.isValidCardNumber): 11 digits, Luhn over the card prefix. */
    private static boolean validCard(String card) {
        if (!card.matches("\\d{11}")) return false;
        String digits = new StringBuilder("98263000" + card).reverse().toString();
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            sum += i % 2 == 0 ? d : d * 2 % 10 + d * 2 / 10;
        }
        return sum % 10 == 0;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static void log(String line) {
        System.out.println("[stub] " + line);
    }
}
