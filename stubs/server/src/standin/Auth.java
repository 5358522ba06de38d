/*
 * Stand-in for the company's servers: the sign-in (OAuth 2.0) server on auth.company.example, paths under /blitz/.
 *  - POST oauth/register {software_id, software_statement, device_type}: registers a client for the device and
 *    answers {client_id, client_secret, redirect_uris} (the redirect URIs come from the seed).
 *  - GET oauth/ae?response_type=code&client_id&redirect_uri&code_challenge&code_challenge_method=S256: the sign-in
 *    page. The stand-in signs in the seed's user (auth.company.example /blitz/oauth/user: its login) and redirects
 *    (302) to redirect_uri?code=CODE; the code is good once, for that client, redirect URI and challenge.
 *  - POST oauth/te (form), Authorization: Basic base64(client_id:client_secret):
 *    grant_type=authorization_code with code, code_verifier (PKCE S256 checked), redirect_uri; or
 *    grant_type=client_credentials. Answers {id_token, access_token, expires_in, scope, refresh_token, token_type}.
 *  - GET https://auth.corp.example/blitz/login/logout?post_logout_redirect_uri=URI: the sign-out page; redirects (302)
 *    to URI when it is one of the seed's redirect URIs.
 * Clients, codes and tokens are kept in the Store (under /blitz/oauth/clients, /codes, /tokens).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

final class Auth implements Api.Route {

    static final String HOST = "auth.company.example";
    private static final String CLIENTS = "/blitz/oauth/clients";
    private static final String CODES = "/blitz/oauth/codes";
    static final String TOKENS = "/blitz/oauth/tokens";
    private static final long LIFETIME = 3600;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (call.host.equals(LOGOUT_HOST) && call.method.equals("GET") && Store.norm(call.path).equals("/blitz/login/logout")) {
            return logout(call, store);
        }
        if (!call.host.equals(HOST)) return null;
        String path = Store.norm(call.path);
        if (call.method.equals("POST") && path.equals("/blitz/oauth/register")) return register(call, store);
        if (call.method.equals("GET") && path.equals("/blitz/oauth/ae")) return authorize(call, store);
        if (call.method.equals("POST") && path.equals("/blitz/oauth/te")) return token(call, store);
        return null;
    }

    static final String LOGOUT_HOST = "auth.corp.example";

    private Api.Reply logout(Api.Call call, Store store) {
        String redirect = call.query.getOrDefault("post_logout_redirect_uri", "");
        JsonElement redirects = store.get(HOST, "/blitz/oauth/redirect_uris");
        if (redirects == null || !redirects.isJsonArray() || !redirects.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(redirect))) {
            return error(400, "invalid_request", "post_logout_redirect_uri is not a registered redirect URI");
        }
        return new Api.Reply(302, "", "text/plain").header("Location", redirect);
    }

    static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static Api.Reply error(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new Api.Reply(status, o);
    }

    private Api.Reply register(Api.Call call, Store store) {
        JsonElement sent = call.json();
        if (!sent.isJsonObject() || !sent.getAsJsonObject().has("software_id")) {
            return error(400, "invalid_client_metadata", "software_id is missing");
        }
        JsonElement redirects = store.get(HOST, "/blitz/oauth/redirect_uris");
        JsonObject client = new JsonObject();
        client.addProperty("client_id", "client-" + store.newId());
        client.addProperty("client_secret", random(24));
        client.add("redirect_uris", redirects != null && redirects.isJsonArray() ? redirects : new JsonArray());
        client.add("software_id", sent.getAsJsonObject().get("software_id"));
        client.add("device_type", sent.getAsJsonObject().get("device_type"));
        store.add(HOST, CLIENTS, client.deepCopy());
        JsonObject reply = new JsonObject();
        reply.add("client_id", client.get("client_id"));
        reply.add("client_secret", client.get("client_secret"));
        reply.add("redirect_uris", client.get("redirect_uris"));
        return new Api.Reply(201, reply);
    }

    private static JsonObject client(Store store, String id) {
        JsonElement clients = store.get(HOST, CLIENTS);
        if (clients == null || !clients.isJsonArray()) return null;
        for (JsonElement c : clients.getAsJsonArray()) {
            if (c.getAsJsonObject().get("client_id").getAsString().equals(id)) return c.getAsJsonObject();
        }
        return null;
    }

    private static boolean hasRedirect(JsonObject client, String uri) {
        for (JsonElement r : client.getAsJsonArray("redirect_uris")) {
            if (r.getAsString().equals(uri)) return true;
        }
        return false;
    }

    private Api.Reply authorize(Api.Call call, Store store) {
        JsonObject client = client(store, call.query.getOrDefault("client_id", ""));
        String redirect = call.query.getOrDefault("redirect_uri", "");
        if (client == null) return error(400, "invalid_client", "unknown client_id");
        if (!hasRedirect(client, redirect)) return error(400, "invalid_request", "redirect_uri is not the client's");
        if (!"code".equals(call.query.get("response_type"))) return error(400, "unsupported_response_type", "only code");
        String challenge = call.query.getOrDefault("code_challenge", "").trim();
        if (challenge.isEmpty() || !"S256".equals(call.query.get("code_challenge_method"))) {
            return error(400, "invalid_request", "a code_challenge with method S256 is needed");
        }
        JsonElement user = store.get(HOST, "/blitz/oauth/user");
        JsonObject code = new JsonObject();
        code.addProperty("code", random(24));
        code.addProperty("client_id", client.get("client_id").getAsString());
        code.addProperty("redirect_uri", redirect);
        code.addProperty("code_challenge", challenge);
        code.addProperty("scope", call.query.getOrDefault("scope", ""));
        code.add("user", user);
        code.addProperty("expires", System.currentTimeMillis() + 600_000);
        store.add(HOST, CODES, code);
        // Only the code goes onto the redirect: a state parameter sent with the request is not
        // passed back, whereas an OAuth 2.0 server returns it unchanged. The code is also joined
        // with "?" even when the redirect URI already has a query.
        String location = redirect + "?code=" + code.get("code").getAsString();
        return new Api.Reply(302, "", "text/plain").header("Location", location);
    }

    private Api.Reply token(Api.Call call, Store store) {
        JsonObject client = basicClient(call, store);
        if (client == null) return error(401, "invalid_client", "client authentication failed");
        JsonElement sentElement = call.json();
        JsonObject sent = sentElement.isJsonObject() ? sentElement.getAsJsonObject() : new JsonObject();
        String grant = sent.has("grant_type") ? sent.get("grant_type").getAsString() : "";
        String clientId = client.get("client_id").getAsString();
        if (grant.equals("authorization_code")) {
            String codeValue = sent.has("code") ? sent.get("code").getAsString() : "";
            JsonElement removed = store.remove(HOST, CODES + "/" + codeValue);
            if (removed == null) return error(400, "invalid_grant", "unknown or used code");
            JsonObject code = removed.getAsJsonObject();
            if (!code.get("client_id").getAsString().equals(clientId)
                    || code.get("expires").getAsLong() < System.currentTimeMillis()
                    || !sent.has("redirect_uri") || !code.get("redirect_uri").getAsString().equals(sent.get("redirect_uri").getAsString())) {
                return error(400, "invalid_grant", "the code is not for this client and redirect_uri");
            }
            String verifier = sent.has("code_verifier") ? sent.get("code_verifier").getAsString() : "";
            if (!s256(verifier).equals(code.get("code_challenge").getAsString())) {
                return error(400, "invalid_grant", "code_verifier does not match the code_challenge");
            }
            return new Api.Reply(200, issue(store, clientId, code.get("user"), code.get("scope").getAsString(), true));
        }
        if (grant.equals("client_credentials")) {
            JsonElement user = userOfClient(store, clientId);
            return new Api.Reply(200, issue(store, clientId, user, "openid user-info", false));
        }
        // A grant_type of refresh_token ends here as unsupported, even though issue hands out a
        // refresh token on the code grant and stores none. An OAuth 2.0 server that issues refresh
        // tokens accepts them at its token endpoint.
        return error(400, "unsupported_grant_type", grant);
    }

    private static JsonObject basicClient(Api.Call call, Store store) {
        String auth = call.header("authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        String decoded;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = decoded.indexOf(':');
        if (colon < 0) return null;
        JsonObject client = client(store, decoded.substring(0, colon));
        if (client == null || !client.get("client_secret").getAsString().equals(decoded.substring(colon + 1))) return null;
        return client;
    }

    /** The user the client's latest token was issued for (a client-credentials refresh keeps the session's user). */
    private static JsonElement userOfClient(Store store, String clientId) {
        JsonElement tokens = store.get(HOST, TOKENS);
        JsonElement user = null;
        if (tokens != null && tokens.isJsonArray()) {
            for (JsonElement t : tokens.getAsJsonArray()) {
                if (t.getAsJsonObject().get("client_id").getAsString().equals(clientId)) user = t.getAsJsonObject().get("user");
            }
        }
        return user;
    }

    private static JsonObject issue(Store store, String clientId, JsonElement user, String scope, boolean withRefresh) {
        JsonObject token = new JsonObject();
        token.addProperty("access_token", random(32));
        token.addProperty("client_id", clientId);
        token.add("user", user);
        token.addProperty("expires", System.currentTimeMillis() + LIFETIME * 1000);
        store.add(HOST, TOKENS, token.deepCopy());
        JsonObject reply = new JsonObject();
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "https://" + HOST + "/blitz");
        claims.addProperty("aud", clientId);
        claims.add("sub", user);
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + LIFETIME);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // an unsigned JWT ("alg":"none"): the app only keeps the id token
        reply.addProperty("id_token", b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".");
        reply.addProperty("access_token", token.get("access_token").getAsString());
        reply.addProperty("expires_in", LIFETIME);
        reply.addProperty("scope", scope);
        reply.addProperty("refresh_token", withRefresh ? random(32) : "");
        reply.addProperty("token_type", "Bearer");
        return reply;
    }

    static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user's login for a request's bearer token, or null. */
    static String userOf(Api.Call call, Store store) {
        String auth = call.header("authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String value = auth.substring(7).trim();
        JsonElement tokens = store.get(HOST, TOKENS);
        if (tokens == null || !tokens.isJsonArray()) return null;
        for (JsonElement t : tokens.getAsJsonArray()) {
            JsonObject o = t.getAsJsonObject();
            if (o.get("access_token").getAsString().equals(value)) {
                return o.get("user") == null || o.get("user").isJsonNull() ? null : o.get("user").getAsString();
            }
        }
        return null;
    }
}
