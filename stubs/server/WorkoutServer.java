// Replacement for the app's own server (api.WorkoutApi's endpoints), which can't be had.
// A small in-memory HTTP server (JDK HttpServer + Gson) for running the app's calls against on this machine.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import workout.street.sportapp.api.request.PurchaseRequest;
import workout.street.sportapp.api.request.UserRequest;
import workout.street.sportapp.api.response.UserResponse;

/**
 * Users are kept in memory by token and hash (as UserResponse JSON). A user is created on first contact:
 * mld = the group mID given at start, sld = 0, a fresh refCode, isNew until its first register answer.
 * GET  /api/v1/ru/{token}/{hash}           register: {"success":true,"result":UserResponse}
 * GET  /api/v1/gd/{token}/{hash}           get data: {"success":true,"data":{"mID","sku","sID"}}
 * POST /api/v1/uu/{token}/{hash}           update user: UserRequest body stored over the user
 * POST /api/v1/ap/{token}/{hash}           submit purchase: PurchaseRequest body stored in the user's list
 * GET  /api/v1/arc/{token}/{hash}/{code}   check referral: adds one to the code owner's refCount,
 *                                          {"success":true,"refCount":count}, or success false for an unknown code
 * A user's refCount is stored: each check of its refCode adds one, update user stores the count the app sends.
 */
public class WorkoutServer {

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final int mID;
    private final JsonObject sku;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, List<JsonObject>> purchases = new HashMap<>();
    private final Map<String, Integer> uses = new HashMap<>();

    private WorkoutServer(int port, int mID, Map<String, Double> skuPrices) throws IOException {
        this.mID = mID;
        this.sku = gson.toJsonTree(skuPrices).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/v1/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static WorkoutServer start(int port, int mID, Map<String, Double> skuPrices) throws IOException {
        return new WorkoutServer(port, mID, skuPrices);
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Base URL for the app's workout.api.url setting. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The stored user, or null if this token and hash never called. */
    public synchronized UserResponse getUser(String token, String hash) {
        JsonObject u = users.get(token + "/" + hash);
        return u == null ? null : gson.fromJson(u, UserResponse.class);
    }

    /** The purchases submitted for this token and hash, as PurchaseRequest JSON. */
    public synchronized List<JsonObject> getPurchases(String token, String hash) {
        return purchases.getOrDefault(token + "/" + hash, new ArrayList<>());
    }

    /** How often check-referral was called with this code. */
    public synchronized int getUses(String refCode) {
        return uses.getOrDefault(refCode, 0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String[] seg = ex.getRequestURI().getRawPath().split("/");
        for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i].replace("+", "%2B"), "UTF-8");
        boolean post = "POST".equals(ex.getRequestMethod());
        String op = seg.length > 3 ? seg[3] : "";
        int args = op.equals("arc") ? 7 : 6;
        if (!Arrays.asList("ru", "gd", "uu", "ap", "arc").contains(op) || seg.length != args
                || post != (op.equals("uu") || op.equals("ap"))) {
            reply(ex, 404, error("unknown call " + ex.getRequestMethod() + " " + ex.getRequestURI()));
            return;
        }
        String key = seg[4] + "/" + seg[5];
        JsonObject user = users.computeIfAbsent(key, k -> newUser());
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        switch (op) {
            case "ru":
                out.add("result", user.deepCopy());
                user.addProperty("isNew", false);
                break;
            case "gd":
                JsonObject data = new JsonObject();
                data.add("mID", user.get("mld"));
                data.add("sku", sku);
                data.add("sID", user.get("sld"));
                out.add("data", data);
                break;
            case "uu":
                // only UserRequest's keys are taken; isNew and refCode stay the server's
                for (Map.Entry<String, JsonElement> e : gson.toJsonTree(gson.fromJson(body(ex), UserRequest.class)).getAsJsonObject().entrySet())
                    user.add(e.getKey(), e.getValue());
                break;
            case "ap":
                purchases.computeIfAbsent(key, k -> new ArrayList<>())
                        .add(gson.toJsonTree(gson.fromJson(body(ex), PurchaseRequest.class)).getAsJsonObject());
                break;
            case "arc":
                JsonObject owner = users.values().stream().filter(u -> seg[6].equals(u.get("refCode").getAsString())).findFirst().orElse(null);
                out.addProperty("success", owner != null);
                if (owner != null) {
                    uses.merge(seg[6], 1, Integer::sum);
                    owner.addProperty("refCount", owner.get("refCount").getAsInt() + 1);
                }
                out.addProperty("refCount", owner == null ? 0 : owner.get("refCount").getAsInt());
                break;
        }
        reply(ex, 200, out);
    }

    private JsonObject newUser() {
        JsonObject u = new JsonObject();
        u.addProperty("mld", mID);
        u.addProperty("sld", 0);
        u.addProperty("isNew", true);
        u.addProperty("refCode", UUID.randomUUID().toString().substring(0, 8));
        u.addProperty("refCount", 0);
        return u;
    }

    private JsonElement body(HttpExchange ex) {
        return JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
    }

    private JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", message);
        return o;
    }

    private void reply(HttpExchange ex, int code, JsonObject json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** args: [port (8080)] [mID (1)] [sku=price ...] (default: three example prices). */
    public static void main(String[] args) throws IOException {
        Map<String, Double> prices = new LinkedHashMap<>();
        for (int i = 2; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            prices.put(kv[0], Double.parseDouble(kv[1]));
        }
        if (prices.isEmpty()) {
            prices.put("1_subscribe_1", 4.99);
            prices.put("3_subscribe_1", 11.99);
            prices.put("1_purchase_pushups", 1.99);
        }
        WorkoutServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 1, prices);
        System.out.println("WorkoutServer listening on " + s.getUrl());
    }
}
