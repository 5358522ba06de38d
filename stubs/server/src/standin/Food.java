/*
 * Stand-in for the company's servers: the canteen (backend.example /api/v1/food/...) and its online payment
 * provider (pay.example). Canteen answers come in the app's envelope {"success": true, "data": ...}
 * (FoodArrayResponse, FoodObjectResponse); the data is the seed's (divisions, meals, categories, the dishes under
 * /standin/food/menu, complexes, payment types, delivery points, the client profile) and what the calls make:
 *  - carts, one per division/date/meal (the app sends dates as yyyyMMdd and reads them as yyyy-MM-dd): items
 *    are added (POST .../items {nomenclatureRef, quantity}), changed (PUT .../items/{id} {quantity}; 0 removes),
 *    removed; the amount is the sum of price x quantity;
 *  - orders: POST orders/{division} {divisionRef, mealRef, date} turns that cart into an order (status ORDER,
 *    the seed's payment types, the first selected); PATCH sets the delivery point, time and comment it carries
 *    values for (a null leaves the field as it is); PUT .../changePayments selects the payment types sent;
 *    PUT orders/{division}/{id} submits it (status SENT) and, paid online, opens a payment (statusPayment
 *    "pending", confirmationUrl on pay.example); DELETE cancels (CANCELED_BY_CLIENT);
 *    GET orders/{division}?page&size&status lists them, newest first;
 *  - feedbacks per order: the seed template's questions, answered by POST and changed by PUT; complex/custom/{id}:
 *    a complex to build with the cart; POST clients/{division}: the month's report (sent by e-mail, kept).
 * The payment provider is billing: it answers unpaid. Its page, GET https://pay.example/checkout/{order}, redirects
 * to https://pay.example/return/{order}/Error (the text the app's WebViewFragment looks for) and marks the payment
 * "error", unless the test itself paid the order ({@link Server#pay}): then to .../success, and the order's
 * payment is "succeeded".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

final class Food implements Api.Route {

    static final String HOST = "backend.example";
    static final String PAY_HOST = "pay.example";
    private static final String BASE = "/api/v1/food";
    private static final String MENU = "/standin/food/menu";
    private static final String COMPLEXES = "/standin/food/complexes";
    private static final String CARTS = "/standin/food/carts";
    private static final String ORDERS = "/standin/food/orders";
    private static final String PAYMENTS = "/standin/food/payments";
    private static final String PAID = "/standin/food/paid";
    private static final String POINTS = "/standin/food/delivery_points";
    private static final String PROFILE = "/standin/food/profile";
    private static final String FEEDBACKS = "/standin/food/feedbacks";

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (call.host.equals(PAY_HOST)) return pay(call, store);
        if (!call.host.equals(HOST)) return null;
        String path = Store.norm(call.path);
        if (!path.startsWith(BASE + "/")) return null;
        String[] p = path.substring(BASE.length() + 1).split("/");
        String m = call.method;
        switch (p[0]) {
            case "divisions":
            case "meals":
            case "categories": {
                JsonElement list = store.get(HOST, BASE + "/" + p[0]);
                return list == null ? Api.notFound(call) : ok(list);
            }
            case "menu":
                return ok(menu(store, call));
            case "complex":
                if (p.length == 1) {
                    JsonObject o = new JsonObject();
                    o.add("complexes", list(store, COMPLEXES));
                    o.add("cart", details(cart(store, call.query.get("divisionId"), call.query.get("date"), call.query.get("mealId"))));
                    return ok(o);
                }
                if (p.length == 3 && p[1].equals("custom")) { // one complex to build, and the cart
                    JsonObject kit = Store.find(store.get(HOST, COMPLEXES), p[2]);
                    if (kit == null) return fail(404, "no complex " + p[2]);
                    JsonObject o = new JsonObject();
                    o.add("kit", kit);
                    o.add("cart", details(cart(store, call.query.get("divisionId"), call.query.get("date"), call.query.get("mealId"))));
                    return ok(o);
                }
                return null;
            case "nomenclature": {
                JsonObject dish = p.length > 1 ? Store.find(store.get(HOST, MENU), p[1]) : null;
                return dish == null ? Api.notFound(call) : ok(dish);
            }
            case "cart":
                return cartCall(call, store, p, m);
            case "orders":
                return orderCall(call, store, p, m);
            case "clients":
                if (m.equals("GET")) return ok(store.get(HOST, PROFILE));
                if (m.equals("POST")) { // the month's report, sent by e-mail: the request is kept
                    JsonElement request = call.json();
                    if (!request.isJsonObject()) return fail(400, "year and month are needed");
                    store.add(HOST, "/standin/food/reports", request);
                    JsonObject report = new JsonObject();
                    report.addProperty("dummyData", "sent");
                    return ok(report);
                }
                if (m.equals("PATCH")) {
                    store.put(HOST, PROFILE, merged(store.get(HOST, PROFILE), call.json()));
                    return ok(store.get(HOST, PROFILE));
                }
                return null;
            case "feedbacks":
                return feedbackCall(call, store, p, m);
            default:
                return null;
        }
    }

    static Api.Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data);
        return new Api.Reply(200, o);
    }

    private static Api.Reply fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return new Api.Reply(status, o);
    }

    private static JsonArray list(Store store, String path) {
        JsonElement v = store.get(HOST, path);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonElement merged(JsonElement current, JsonElement sent) {
        JsonObject o = current != null && current.isJsonObject() ? current.getAsJsonObject() : new JsonObject();
        if (sent.isJsonObject()) for (var e : sent.getAsJsonObject().entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** The app sends dates as yyyyMMdd in paths and queries; a cart is kept under that form. */
    private static String cartId(String division, String date, String meal) {
        return division + "_" + String.valueOf(date).replace("-", "") + "_" + meal;
    }

    /** A date as the app's models read it (yyyy-MM-dd), from the yyyyMMdd it sends. */
    private static String day(String date) {
        return date.matches("[0-9]{8}") ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) : date;
    }

    private static JsonObject cart(Store store, String division, String date, String meal) {
        return Store.find(store.get(HOST, CARTS), cartId(division, date, meal));
    }

    /** FoodCartDetails: {items, amount}. */
    private static JsonObject details(JsonObject cart) {
        JsonObject o = new JsonObject();
        JsonArray items = cart == null ? new JsonArray() : cart.getAsJsonArray("items");
        o.add("items", items);
        o.addProperty("amount", amount(items));
        return o;
    }

    private static double amount(JsonArray items) {
        double sum = 0;
        for (JsonElement i : items) {
            JsonObject item = i.getAsJsonObject();
            sum += item.get("price").getAsDouble() * item.get("quantity").getAsInt();
        }
        return sum;
    }

    /** The dishes of a category, with the cart's quantities, and the cart. */
    private static JsonObject menu(Store store, Api.Call call) {
        JsonObject cart = cart(store, call.query.get("divisionId"), call.query.get("date"), call.query.get("mealId"));
        JsonArray menu = new JsonArray();
        for (JsonElement d : list(store, MENU)) {
            JsonObject dish = d.getAsJsonObject();
            String category = call.query.get("categoryId");
            if (category != null && !category.equals(text(dish, "categoryId"))) continue;
            int quantity = 0;
            if (cart != null) {
                for (JsonElement i : cart.getAsJsonArray("items")) {
                    if (text(i.getAsJsonObject(), "nomenclatureId").equals(text(dish, "id"))) quantity = i.getAsJsonObject().get("quantity").getAsInt();
                }
            }
            dish.addProperty("quantity", quantity);
            menu.add(dish);
        }
        JsonObject o = new JsonObject();
        o.add("menu", menu);
        o.add("cart", details(cart));
        return o;
    }

    private Api.Reply cartCall(Api.Call call, Store store, String[] p, String m) {
        if (p.length == 1 && m.equals("GET")) { // the carts of a division, as FoodCart
            JsonArray out = new JsonArray();
            for (JsonElement c : list(store, CARTS)) {
                JsonObject cart = c.getAsJsonObject();
                String division = call.query.get("divisionId");
                if (division != null && !division.equals(text(cart, "divisionId"))) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"date", "mealId", "mealTitle", "divisionId"}) o.add(f, cart.get(f));
                JsonArray items = new JsonArray();
                for (JsonElement i : cart.getAsJsonArray("items")) {
                    JsonObject item = new JsonObject();
                    for (String f : new String[]{"name", "price", "quantity"}) item.add(f, i.getAsJsonObject().get(f));
                    items.add(item);
                }
                o.add("items", items);
                o.addProperty("amount", amount(cart.getAsJsonArray("items")));
                out.add(o);
            }
            return ok(out);
        }
        if (p.length < 4) return null;
        String id = cartId(p[1], p[2], p[3]);
        JsonObject cart = Store.find(store.get(HOST, CARTS), id);
        if (p.length == 4) {
            if (m.equals("GET")) return ok(details(cart));
            if (m.equals("DELETE")) {
                if (cart != null) store.remove(HOST, CARTS + "/" + id);
                return ok(new JsonArray());
            }
            return null;
        }
        if (!p[4].equals("items")) return null;
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        if (cart == null) {
            if (!m.equals("POST")) return fail(404, "no cart");
            cart = new JsonObject();
            cart.addProperty("id", id);
            cart.addProperty("divisionId", p[1]);
            cart.addProperty("date", day(p[2]));
            cart.addProperty("mealId", p[3]);
            cart.addProperty("mealTitle", mealTitle(store, p[3]));
            cart.add("items", new JsonArray());
            store.add(HOST, CARTS, cart);
        }
        JsonArray items = cart.getAsJsonArray("items");
        if (m.equals("POST")) {
            String ref = text(sent, "nomenclatureRef");
            JsonObject dish = Store.find(store.get(HOST, MENU), ref);
            if (dish == null) dish = Store.find(store.get(HOST, COMPLEXES), ref); // a set meal
            if (dish == null) return fail(404, "no dish " + ref);
            int quantity = sent.has("quantity") ? sent.get("quantity").getAsInt() : 1;
            JsonObject item = null;
            for (JsonElement i : items) if (text(i.getAsJsonObject(), "nomenclatureId").equals(ref)) item = i.getAsJsonObject();
            if (item == null) {
                item = new JsonObject();
                item.addProperty("id", store.newId());
                item.addProperty("nomenclatureId", ref);
                item.add("name", dish.get("name"));
                item.add("image", dish.get("image"));
                item.add("price", dish.get("price"));
                item.addProperty("quantity", 0);
                item.addProperty("complex", false);
                item.addProperty("fixed", false);
                item.add("complexItems", sent.has("cartComplexSetItems") ? sent.get("cartComplexSetItems") : new JsonArray());
                items.add(item);
            }
            item.addProperty("quantity", item.get("quantity").getAsInt() + quantity);
        } else if (p.length == 6 && (m.equals("PUT") || m.equals("DELETE"))) {
            JsonObject item = Store.find(items, p[5]);
            if (item == null) return fail(404, "no item " + p[5]);
            int quantity = m.equals("PUT") && sent.has("quantity") ? sent.get("quantity").getAsInt() : 0;
            if (quantity <= 0) items.remove(item);
            else item.addProperty("quantity", quantity);
        } else {
            return null;
        }
        store.put(HOST, CARTS + "/" + id, cart);
        return ok(details(cart));
    }

    private static String mealTitle(Store store, String mealId) {
        for (JsonElement d : list(store, BASE + "/meals")) {
            JsonElement meals = d.getAsJsonObject().get("meals");
            JsonObject meal = Store.find(meals, mealId);
            if (meal != null) return text(meal, "title");
        }
        return "";
    }

    private Api.Reply orderCall(Api.Call call, Store store, String[] p, String m) {
        if (p.length < 2) return null;
        String division = p[1];
        if (p.length == 2 && m.equals("GET")) return ok(history(store, division, call));
        if (p.length == 2 && m.equals("POST")) return create(call, store, division);
        if (p.length < 3) return null;
        String id = p[2];
        JsonObject order = Store.find(store.get(HOST, ORDERS), id);
        if (order == null || !text(order, "divisionId").equals(division)) return fail(404, "no order " + id);
        JsonElement sent = call.json();
        JsonObject change = new JsonObject();
        if (p.length == 4 && p[3].equals("availableDeliveryPoints") && m.equals("GET")) return ok(list(store, POINTS));
        if (p.length == 3 && m.equals("GET")) return ok(order);
        if (p.length == 3 && m.equals("PATCH") && sent.isJsonObject()) {
            // a PATCH changes only the fields it carries values for
            for (var e : sent.getAsJsonObject().entrySet()) if (!e.getValue().isJsonNull()) change.add(e.getKey(), e.getValue());
            JsonObject point = Store.find(store.get(HOST, POINTS), text(change, "deliveryPointRef"));
            if (point != null) change.add("deliveryPointName", point.get("name"));
        } else if (p.length == 3 && m.equals("PUT")) { // submit
            change.addProperty("status", "SENT");
            change.addProperty("statusName", "Отправлен");
            if ("yookassa".equals(selectedPayment(order))) {
                change.addProperty("statusPayment", "pending");
                change.addProperty("confirmationUrl", "https://" + PAY_HOST + "/checkout/" + id);
            }
        } else if (p.length == 3 && m.equals("DELETE")) {
            change.addProperty("status", "CANCELED_BY_CLIENT");
            change.addProperty("statusName", "Отменён");
        } else if (p.length == 4 && p[3].equals("changePayments") && m.equals("PUT") && sent.isJsonObject()) {
            JsonArray used = sent.getAsJsonObject().has("usedPayments") ? sent.getAsJsonObject().getAsJsonArray("usedPayments") : new JsonArray();
            JsonArray payments = order.getAsJsonArray("standardPayments");
            for (JsonElement pay : payments) {
                boolean chosen = false;
                for (JsonElement u : used) if (text(u.getAsJsonObject(), "paymentTypeRef").equals(text(pay.getAsJsonObject(), "paymentTypeRef"))) chosen = true;
                pay.getAsJsonObject().addProperty("isSelected", chosen);
            }
            change.add("standardPayments", payments);
            if (sent.getAsJsonObject().has("usedBenefits")) change.add("usedBenefits", sent.getAsJsonObject().get("usedBenefits"));
        } else if (p.length == 4 && p[3].equals("quantitativeBenefits") && m.equals("PUT") && sent.isJsonObject()) {
            change = sent.getAsJsonObject().deepCopy();
        } else {
            return null;
        }
        store.put(HOST, ORDERS + "/" + id, change);
        return ok(Store.find(store.get(HOST, ORDERS), id));
    }

    private static String selectedPayment(JsonObject order) {
        JsonElement payments = order.get("standardPayments");
        if (payments == null || !payments.isJsonArray()) return "";
        for (JsonElement pay : payments.getAsJsonArray()) {
            JsonElement s = pay.getAsJsonObject().get("isSelected");
            if (s != null && !s.isJsonNull() && s.getAsBoolean()) return text(pay.getAsJsonObject(), "paymentType");
        }
        return "";
    }

    /** The cart of division/date/meal becomes an order; the cart is emptied. */
    private Api.Reply create(Api.Call call, Store store, String division) {
        JsonElement sentJson = call.json();
        if (!sentJson.isJsonObject()) return fail(400, "divisionRef, mealRef and date are needed");
        JsonObject sent = sentJson.getAsJsonObject();
        String cartId = cartId(division, text(sent, "date"), text(sent, "mealRef"));
        JsonObject cart = Store.find(store.get(HOST, CARTS), cartId);
        if (cart == null || cart.getAsJsonArray("items").isEmpty()) return fail(400, "the cart is empty");
        JsonObject order = new JsonObject();
        String id = store.newId();
        order.addProperty("id", id);
        order.addProperty("number", id);
        order.addProperty("divisionId", division);
        order.addProperty("status", "ORDER");
        order.addProperty("statusName", "Оформление");
        order.addProperty("orderDate", day(text(sent, "date")));
        order.addProperty("mealId", text(sent, "mealRef"));
        order.addProperty("mealName", text(cart, "mealTitle"));
        order.add("items", cart.getAsJsonArray("items"));
        double amount = amount(cart.getAsJsonArray("items"));
        order.addProperty("orderAmount", amount);
        order.addProperty("standardPaymentsAmount", amount);
        order.addProperty("benefitsTotalAmount", 0);
        order.addProperty("benefitsAutoAmount", 0);
        JsonArray payments = list(store, PAYMENTS);
        for (int i = 0; i < payments.size(); i++) payments.get(i).getAsJsonObject().addProperty("isSelected", i == 0);
        order.add("standardPayments", payments);
        order.add("quantitativeBenefits", new JsonArray());
        order.add("usedBenefits", new JsonArray());
        order.add("manuallyBenefits", new JsonArray());
        order.addProperty("createdAt", LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString());
        store.add(HOST, ORDERS, order);
        store.remove(HOST, CARTS + "/" + cartId);
        return ok(order);
    }

    /** FoodOrderHistoryResponse: {items, isLastPage}; history items name their id "Id" and their payment in capitals. */
    private static JsonObject history(Store store, String division, Api.Call call) {
        JsonArray all = new JsonArray();
        JsonArray orders = list(store, ORDERS);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (!text(order, "divisionId").equals(division)) continue;
            String status = call.query.get("status");
            if (status != null && !status.isEmpty() && !status.equals(text(order, "status"))) continue;
            JsonObject item = new JsonObject();
            item.add("Id", order.get("id"));
            item.add("amount", order.get("orderAmount"));
            item.add("deliveryTime", order.get("deliveryTime"));
            item.add("orderDate", order.get("orderDate"));
            item.add("status", order.get("status"));
            item.add("statusName", order.get("statusName"));
            String pay = text(order, "statusPayment");
            if (!pay.isEmpty()) item.addProperty("statusPayment", pay.toUpperCase(java.util.Locale.ROOT));
            all.add(item);
        }
        int size = Math.max(1, Items.number(call.query.get("size"), 20));
        int page = Items.number(call.query.get("page"), 0);
        JsonObject o = new JsonObject();
        o.add("items", Items.page(all, java.util.Map.of("limit", String.valueOf(size), "page", String.valueOf(page))));
        o.addProperty("isLastPage", (page + 1) * size >= all.size());
        return o;
    }

    /**
     * An order's feedback: the template's questions (seed /standin/food/feedback_template) until it is given;
     * POST {templateRef, feedback: [{questionRef, answer}]} gives it, PUT .../{feedbackRef} [{questionRef, answer}]
     * changes the answers.
     */
    private Api.Reply feedbackCall(Api.Call call, Store store, String[] p, String m) {
        if (p.length < 3) return null;
        String path = FEEDBACKS + "/" + p[2];
        JsonElement given = store.get(HOST, path);
        if (m.equals("GET")) {
            JsonElement template = store.get(HOST, "/standin/food/feedback_template");
            return given != null ? ok(given) : template != null ? ok(template) : fail(404, "no feedback");
        }
        JsonElement sent = call.json();
        JsonObject feedback;
        JsonArray answers;
        if (m.equals("POST") && p.length == 3) {
            JsonElement template = store.get(HOST, "/standin/food/feedback_template");
            if (template == null) return fail(404, "no feedback template");
            feedback = template.getAsJsonObject();
            feedback.addProperty("feedbackRef", store.newId());
            answers = sent.isJsonObject() && sent.getAsJsonObject().has("feedback") ? sent.getAsJsonObject().getAsJsonArray("feedback") : new JsonArray();
        } else if (m.equals("PUT") && p.length == 4 && given != null && text(given.getAsJsonObject(), "feedbackRef").equals(p[3])) {
            feedback = given.getAsJsonObject();
            answers = sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        } else {
            return null;
        }
        for (JsonElement a : answers) {
            for (JsonElement q : feedback.getAsJsonArray("questions")) {
                if (text(q.getAsJsonObject(), "questionRef").equals(text(a.getAsJsonObject(), "questionRef"))) {
                    q.getAsJsonObject().add("answer", a.getAsJsonObject().get("answer"));
                }
            }
        }
        store.put(HOST, path, feedback);
        return ok(feedback);
    }

    /** The payment provider's page: redirects to the app's return text; unpaid unless a test paid the order. */
    private Api.Reply pay(Api.Call call, Store store) {
        String path = Store.norm(call.path);
        if (!path.startsWith("/checkout/")) return null;
        String id = path.substring("/checkout/".length());
        if (Store.find(store.get(HOST, ORDERS), id) == null) return fail(404, "no payment for " + id);
        boolean paid = store.get(HOST, PAID + "/" + id) != null;
        JsonObject change = new JsonObject();
        change.addProperty("statusPayment", paid ? "succeeded" : "error");
        store.put(HOST, ORDERS + "/" + id, change);
        return new Api.Reply(302, "", "text/plain")
                .header("Location", "https://" + PAY_HOST + "/return/" + id + "/" + (paid ? "success" : "Error"));
    }

    /** A test's own payment of an order (the provider then answers paid). */
    static void pay(Store store, String orderId) {
        JsonObject mark = new JsonObject();
        mark.addProperty("paid", true);
        store.put(HOST, PAID + "/" + orderId, mark);
        JsonObject change = new JsonObject();
        change.addProperty("statusPayment", "succeeded");
        if (Store.find(store.get(HOST, ORDERS), orderId) != null) store.put(HOST, ORDERS + "/" + orderId, change);
    }
}
