/*
 * Stand-in for the company's servers: desk and parking booking (portal.example /apiv2/booking/...), the calls that
 * need more than the plain lists of {@link Items} (buildings, floors, workplaces, labels, parking lots and vehicles
 * are read there). Answers are in the same {"items": [...], "items_count": n} envelope.
 *  - POST reservations (form: id = the workplace, dateTimeFrom, dateTimeTo, timeZone) books the workplace for the
 *    signed-in user's label (seed: /standin/booking/me), the workplace with its floor, with status APPROVED (booked,
 *    not yet confirmed at the desk) and the result's text in RESULT_SUCCESS; DELETE reservations/{id} cancels it;
 *    PUT reservations/{id}/confirm (qrCode: the workplace's uniqueCode) confirms it. The same for
 *    parking/reservations (form: id = the parking lot, vehicleId). A workplace or lot booked over the same time
 *    is refused (409).
 *  - Each of these also goes to the app's booking socket (Socket.IO, booking.example namespace /apiv2/booking) as
 *    the event the app listens to: onWorkplaceReservedAdd/Update/Delete, onParkingLotReservedAdd/Update,
 *    onParkingReservedDelete, with the reservation as its argument; and a socket that joins gets onStatusResponse.
 *  - GET status: the live state (seed /standin/booking/status) with the current reservations in it.
 *  - GET labels/me, labels/{id}: the user's (that) label with its reservations and parking reservations; GET labels
 *    (relationships=reservations): the labels found, each with its reservations.
 *  - GET workplaces/qr?qrCode: the workplace with that uniqueCode and the user's reservation of it.
 *  - PUT workplaces|floors|buildings|parking/removed (ids[]): those of the ids that are no longer stored.
 *  - GET workplaces/{id}?relationships=reservations&dateTimeFrom&dateTimeTo: the workplace with the reservations then.
 *  - GET api.example /apiv2/booking/floors/{id}/map (a floor's mapImageUrl): a plain image of the floor's size.
 *  - GET workplaces/{id}?relationships=reservations&dateTimeFrom&dateTimeTo: the workplace with the reservations then.
 *  - GET api.example /apiv2/booking/floors/{id}/map (a floor's mapImageUrl): a plain image of the floor's size.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

final class Booking implements Api.Route {

    private static final String HOST = "portal.example";
    /** The host the app fetches a floor's plan image from (its mapImageUrl under /apiv2). */
    private static final String MAP_HOST = "api.example";
    private static final String BASE = "/apiv2/booking";
    private static final String SOCKET_HOST = "booking.example";
    private static final String NAMESPACE = "/apiv2/booking";
    private static final String ME = "/standin/booking/me";
    private static final String STATUS = "/standin/booking/status";

    private final SocketIo socketIo;

    Booking(Store store, SocketIo socketIo) {
        this.socketIo = socketIo;
        socketIo.onConnect((host, namespace) -> {
            if (host.equals(SOCKET_HOST) && namespace.equals(NAMESPACE)) {
                socketIo.emit(SOCKET_HOST, NAMESPACE, "onStatusResponse", status(store));
            }
        });
    }

    /** The kinds of reservation: list path, what is booked (list, field, key in the reservation), events. */
    private enum Kind {
        WORKPLACE(BASE + "/reservations", BASE + "/workplaces", "workplaceId", "workplace",
                "onWorkplaceReservedAdd", "onWorkplaceReservedUpdate", "onWorkplaceReservedDelete"),
        PARKING(BASE + "/parking/reservations", BASE + "/parking", "parkingLotId", "parkingLot",
                "onParkingLotReservedAdd", "onParkingLotReservedUpdate", "onParkingReservedDelete");

        final String list, lots, lotId, lot, added, updated, deleted;

        Kind(String list, String lots, String lotId, String lot, String added, String updated, String deleted) {
            this.list = list;
            this.lots = lots;
            this.lotId = lotId;
            this.lot = lot;
            this.added = added;
            this.updated = updated;
            this.deleted = deleted;
        }
    }

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (call.host.equals(MAP_HOST) && call.method.equals("GET") && Store.norm(call.path).matches("/apiv2/booking/floors/[^/]+/map")) {
            return floorMap(call, store);
        }
        if (!call.host.equals(HOST)) return null;
        String path = Store.norm(call.path);
        if (!path.startsWith(BASE + "/")) return null;
        String m = call.method;
        if (m.equals("GET") && path.equals(BASE + "/status")) return new Api.Reply(200, Items.one(status(store)));
        if (m.equals("GET") && path.equals(BASE + "/labels/me")) return label(call, store, myLabel(store));
        if (m.equals("GET") && path.equals(BASE + "/labels") && call.query.getOrDefault("relationships", "").contains("reservations")) {
            Api.Reply found = new Items().answer(call, store);
            JsonObject o = com.google.gson.JsonParser.parseString(found.body).getAsJsonObject();
            for (JsonElement l : o.getAsJsonArray("items")) {
                l.getAsJsonObject().add("reservations", of(store, Kind.WORKPLACE, l.getAsJsonObject().get("id").getAsLong()));
            }
            return new Api.Reply(found.status, o);
        }
        if (m.equals("GET") && path.matches(BASE + "/labels/[0-9]+")) return label(call, store, Long.parseLong(path.substring(path.lastIndexOf('/') + 1)));
        if (m.equals("GET") && path.equals(BASE + "/workplaces/qr")) return qr(call, store);
        if (m.equals("PUT") && path.endsWith("/removed")) return removed(call, store, path.substring(0, path.length() - "/removed".length()));
        if (m.equals("GET") && path.matches(BASE + "/workplaces/[0-9]+") && call.query.getOrDefault("relationships", "").contains("reservations")) {
            return withReservations(call, store, path.substring(path.lastIndexOf('/') + 1));
        }
        for (Kind k : Kind.values()) {
            if (m.equals("POST") && path.equals(k.list)) return reserve(call, store, k);
            if (path.startsWith(k.list + "/")) {
                String rest = path.substring(k.list.length() + 1);
                if (m.equals("DELETE") && !rest.contains("/")) return cancel(call, store, k, rest);
                if (m.equals("PUT") && rest.endsWith("/confirm")) return confirm(call, store, k, rest.substring(0, rest.indexOf('/')));
            }
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray list(Store store, String path) {
        JsonElement v = store.get(HOST, path);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static long myLabel(Store store) {
        JsonElement me = store.get(HOST, ME);
        return me == null ? 0 : me.getAsLong();
    }

    private static JsonObject status(Store store) {
        JsonElement seeded = store.get(HOST, STATUS);
        JsonObject status = seeded != null && seeded.isJsonObject() ? seeded.getAsJsonObject() : new JsonObject();
        status.add("arrayLiveDataReservedWorkplaces", active(list(store, Kind.WORKPLACE.list)));
        status.add("arrayLiveDataReservedParkingLots", active(list(store, Kind.PARKING.list)));
        return status;
    }

    private static JsonArray active(JsonArray reservations) {
        JsonArray out = new JsonArray();
        for (JsonElement r : reservations) {
            if (!text(r.getAsJsonObject(), "status").equals("CANCELED")) out.add(r);
        }
        return out;
    }

    private static OffsetDateTime time(String s) {
        try {
            return OffsetDateTime.parse(s);
        } catch (DateTimeParseException e) {
            try {
                return java.time.LocalDateTime.parse(s.replace(' ', 'T')).atOffset(ZoneOffset.UTC);
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private Api.Reply reserve(Api.Call call, Store store, Kind kind) {
        JsonElement sentJson = call.json();
        if (!sentJson.isJsonObject()) return new Api.Reply(400, message("id is needed"));
        JsonObject sent = sentJson.getAsJsonObject();
        String lotId = text(sent, "id");
        JsonObject lot = Store.find(store.get(HOST, kind.lots), lotId);
        if (lot == null) return new Api.Reply(404, message("Место для бронирования не найдено"));
        OffsetDateTime from = time(text(sent, "dateTimeFrom"));
        OffsetDateTime to = time(text(sent, "dateTimeTo"));
        if (from == null || to == null || !to.isAfter(from)) return new Api.Reply(400, message("dateTimeFrom and dateTimeTo are needed"));
        for (JsonElement r : active(list(store, kind.list))) {
            JsonObject other = r.getAsJsonObject();
            if (!text(other, kind.lotId).equals(lotId)) continue;
            OffsetDateTime f = time(text(other, "dateTimeFrom"));
            OffsetDateTime t = time(text(other, "dateTimeTo"));
            if (f != null && t != null && f.isBefore(to) && t.isAfter(from)) return new Api.Reply(409, message("Место уже забронировано на это время"));
        }
        JsonObject r = new JsonObject();
        r.addProperty(kind.lotId, Long.parseLong(lotId));
        r.addProperty("labelId", myLabel(store));
        r.addProperty("dateTimeFrom", text(sent, "dateTimeFrom"));
        r.addProperty("dateTimeTo", text(sent, "dateTimeTo"));
        r.addProperty("dateTimeCreated", now());
        r.addProperty("status", "APPROVED");
        r.addProperty("RESULT_SUCCESS", "Забронировано: " + text(lot, "name") + ".");
        if (kind == Kind.WORKPLACE) lot.add("floor", Store.find(store.get(HOST, BASE + "/floors"), text(lot, "floorMapId"))); // its floor, as my bookings show it
        r.add(kind.lot, lot);
        JsonObject label = Store.find(store.get(HOST, BASE + "/labels"), String.valueOf(myLabel(store)));
        if (label != null) r.add("labelData", label);
        if (kind == Kind.PARKING) {
            JsonObject vehicle = Store.find(store.get(HOST, BASE + "/parking/vehicle"), text(sent, "vehicleId"));
            if (vehicle != null) r.add("vehicle", vehicle);
        }
        JsonElement stored = store.add(HOST, kind.list, r);
        socketIo.emit(SOCKET_HOST, NAMESPACE, kind.added, stored);
        return new Api.Reply(200, Items.one(stored));
    }

    private Api.Reply cancel(Api.Call call, Store store, Kind kind, String id) {
        JsonObject r = Store.find(store.get(HOST, kind.list), id);
        if (r == null) return Api.notFound(call);
        JsonObject change = new JsonObject();
        change.addProperty("status", "CANCELED");
        change.addProperty("dateTimeCanceled", now());
        store.put(HOST, kind.list + "/" + id, change);
        socketIo.emit(SOCKET_HOST, NAMESPACE, kind.deleted, Store.find(store.get(HOST, kind.list), id));
        return new Api.Reply(200, Items.one(message("Бронирование отменено: " + text(lotOf(r, kind), "name"))));
    }

    private Api.Reply confirm(Api.Call call, Store store, Kind kind, String id) {
        JsonObject r = Store.find(store.get(HOST, kind.list), id);
        if (r == null) return Api.notFound(call);
        JsonElement sent = call.json();
        String qr = sent.isJsonObject() ? text(sent.getAsJsonObject(), "qrCode") : "";
        JsonObject lot = lotOf(r, kind);
        if (kind == Kind.WORKPLACE && !qr.equals(text(lot, "uniqueCode"))) {
            return new Api.Reply(400, message("QR-код не этого рабочего места"));
        }
        JsonObject change = new JsonObject();
        change.addProperty("status", "CONFIRMED");
        change.addProperty("dateTimeConfirmed", now());
        store.put(HOST, kind.list + "/" + id, change);
        socketIo.emit(SOCKET_HOST, NAMESPACE, kind.updated, Store.find(store.get(HOST, kind.list), id));
        return new Api.Reply(200, Items.one(message("Бронирование подтверждено: " + text(lot, "name"))));
    }

    private static JsonObject lotOf(JsonObject r, Kind kind) {
        return r.has(kind.lot) && r.get(kind.lot).isJsonObject() ? r.getAsJsonObject(kind.lot) : new JsonObject();
    }

    private Api.Reply label(Api.Call call, Store store, long id) {
        JsonObject label = Store.find(store.get(HOST, BASE + "/labels"), String.valueOf(id));
        if (label == null) return Api.notFound(call);
        label.add("reservations", of(store, Kind.WORKPLACE, id));
        label.add("parkingReservations", of(store, Kind.PARKING, id));
        return new Api.Reply(200, Items.one(label));
    }

    private static JsonArray of(Store store, Kind kind, long labelId) {
        JsonArray out = new JsonArray();
        for (JsonElement r : active(list(store, kind.list))) {
            if (text(r.getAsJsonObject(), "labelId").equals(String.valueOf(labelId))) out.add(r);
        }
        return out;
    }

    private Api.Reply qr(Api.Call call, Store store) {
        String code = call.query.getOrDefault("qrCode", "");
        for (JsonElement w : list(store, Kind.WORKPLACE.lots)) {
            if (!text(w.getAsJsonObject(), "uniqueCode").equals(code)) continue;
            // the action the app takes (BookingActionType): confirm one's own new booking, see a confirmed one,
            // view another's booking, or book a free workplace
            JsonObject decoded = new JsonObject();
            String action = "WORKPLACE_RESERVATION_CREATE";
            decoded.add("objectData", w);
            for (JsonElement r : active(list(store, Kind.WORKPLACE.list))) {
                JsonObject booking = r.getAsJsonObject();
                if (!text(booking, "workplaceId").equals(text(w.getAsJsonObject(), "id"))) continue;
                decoded.add("extraDataWorkplaceReservation", booking);
                if (!text(booking, "labelId").equals(String.valueOf(myLabel(store)))) action = "WORKPLACE_RESERVATION_VIEW";
                else action = text(booking, "status").equals("CONFIRMED") ? "WORKPLACE_RESERVATION_CANCEL" : "WORKPLACE_RESERVATION_CONFIRM";
            }
            decoded.addProperty("actionType", action);
            return new Api.Reply(200, Items.one(decoded));
        }
        return new Api.Reply(404, message("Рабочее место с таким QR-кодом не найдено"));
    }

    /** A workplace with its reservations (each with its label) over dateTimeFrom..dateTimeTo. */
    private Api.Reply withReservations(Api.Call call, Store store, String id) {
        JsonObject workplace = Store.find(store.get(HOST, Kind.WORKPLACE.lots), id);
        if (workplace == null) return Api.notFound(call);
        OffsetDateTime from = time(call.query.getOrDefault("dateTimeFrom", ""));
        OffsetDateTime to = time(call.query.getOrDefault("dateTimeTo", ""));
        JsonArray reservations = new JsonArray();
        for (JsonElement r : active(list(store, Kind.WORKPLACE.list))) {
            JsonObject booking = r.getAsJsonObject().deepCopy();
            if (!text(booking, "workplaceId").equals(id)) continue;
            OffsetDateTime f = time(text(booking, "dateTimeFrom"));
            OffsetDateTime t = time(text(booking, "dateTimeTo"));
            if (from != null && t != null && !t.isAfter(from)) continue;
            if (to != null && f != null && !f.isBefore(to)) continue;
            JsonObject label = Store.find(store.get(HOST, BASE + "/labels"), text(booking, "labelId"));
            if (label != null) booking.add("labelData", label);
            reservations.add(booking);
        }
        JsonObject o = workplace.deepCopy();
        o.add("workplaceReservations", reservations);
        return new Api.Reply(200, Items.one(o));
    }

    /** A floor's plan: a plain light image of the floor's size (mapWidth x mapHeight), as PNG. */
    private Api.Reply floorMap(Api.Call call, Store store) {
        String[] p = Store.norm(call.path).split("/");
        JsonObject floor = Store.find(store.get(HOST, BASE + "/floors"), p[p.length - 2]);
        if (floor == null) return Api.notFound(call);
        int width = Math.max(1, floor.has("mapWidth") ? floor.get("mapWidth").getAsInt() : 1);
        int height = Math.max(1, floor.has("mapHeight") ? floor.get("mapHeight").getAsInt() : 1);
        return png(width, height);
    }

    /** A plain light image of [width] x [height], as PNG (a floor's plan, an eco control's photo). */
    static Api.Reply png(int width, int height) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xEEEEEE));
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new Api.Reply(200, new String(png.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1), "image/png");
    }

    private Api.Reply removed(Api.Call call, Store store, String lots) {
        JsonElement sent = call.json();
        JsonArray gone = new JsonArray();
        if (sent.isJsonObject()) {
            JsonElement ids = sent.getAsJsonObject().get("ids[]");
            if (ids == null) ids = sent.getAsJsonObject().get("ids");
            JsonArray all = new JsonArray();
            if (ids != null && ids.isJsonArray()) all = ids.getAsJsonArray();
            else if (ids != null) all.add(ids);
            for (JsonElement id : all) {
                if (Store.find(store.get(HOST, lots), id.getAsString()) == null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id.getAsLong());
                    gone.add(o);
                }
            }
        }
        return new Api.Reply(200, Items.envelope(gone, gone.size()));
    }
}
