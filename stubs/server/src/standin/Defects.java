/*
 * Stand-in for the company's servers: equipment defect registration (backend.example /api/v1/defects-registration),
 * in the shapes of the plant's maintenance system the app reads (upper-case fields, bodies under "ROW"). The
 * defects are kept in /standin/defects (seed), one row each (QMNUM number, QMDAT date, PLTXT equipment place,
 * INGRP planning group, QMTXT short text, ASTXT status, EQTXT equipment, PERNR author's number, AUTHOR, TDLINE text).
 *  - POST notification/list {ROW: [filter]}: the rows whose INGRP equals, whose PLTXT/QMTXT/TDLINE contain the
 *    filter's, the author's own with SELF_ONLY "X", dated QMDAT..QMDAT_TO, paged by OFFSET (the first row's number, from 1)
 *    and LIMIT; {ROW: [...]};
 *  - POST notification/text {ROW: [{number}]}: {ROW: {AUTHOR, TDLINE, STATUS}} of that defect;
 *  - POST defects-registration {tplnr, description, pernr, ingrp}: a new defect, status "Открыто".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Locale;

final class Defects implements Api.Route {

    private static final String BASE = "/api/v1/defects-registration";
    private static final String DEFECTS = "/standin/defects";

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (!call.host.equals(Food.HOST) || !call.method.equals("POST")) return null;
        String path = Store.norm(call.path);
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        JsonObject row = sent.has("ROW") && sent.get("ROW").isJsonArray() && !sent.getAsJsonArray("ROW").isEmpty()
                ? sent.getAsJsonArray("ROW").get(0).getAsJsonObject() : new JsonObject();
        JsonElement stored = store.get(Food.HOST, DEFECTS);
        JsonArray all = stored != null && stored.isJsonArray() ? stored.getAsJsonArray() : new JsonArray();
        JsonObject answer = new JsonObject();
        if (path.equals(BASE + "/notification/list")) {
            JsonArray matches = new JsonArray();
            for (JsonElement e : all) {
                JsonObject d = e.getAsJsonObject();
                if (!text(row, "INGRP").isEmpty() && !text(row, "INGRP").equals(text(d, "INGRP"))) continue;
                if (text(row, "SELF_ONLY").equals("X") && !text(row, "PERNR").equals(text(d, "PERNR"))) continue;
                boolean keep = true;
                for (String f : new String[]{"PLTXT", "QMTXT", "TDLINE", "ASTXT"}) {
                    if (!text(d, f).toLowerCase(Locale.ROOT).contains(text(row, f).toLowerCase(Locale.ROOT))) keep = false;
                }
                if (!text(row, "QMDAT").isEmpty() && text(d, "QMDAT").compareTo(text(row, "QMDAT")) < 0) keep = false;
                if (!text(row, "QMDAT_TO").isEmpty() && text(d, "QMDAT").compareTo(text(row, "QMDAT_TO")) > 0) keep = false;
                if (keep) matches.add(d);
            }
            answer.add("ROW", Items.page(matches, java.util.Map.of("offset", String.valueOf(Math.max(Items.number(text(row, "OFFSET"), 1) - 1, 0)), "limit", text(row, "LIMIT"))));
            return new Api.Reply(200, answer);
        }
        if (path.equals(BASE + "/notification/text")) {
            JsonObject d = null;
            for (JsonElement e : all) if (text(e.getAsJsonObject(), "QMNUM").equals(text(row, "number"))) d = e.getAsJsonObject();
            if (d == null) return Api.notFound(call);
            JsonObject info = new JsonObject();
            info.add("AUTHOR", d.get("AUTHOR"));
            info.add("TDLINE", d.get("TDLINE"));
            info.add("STATUS", d.get("ASTXT"));
            answer.add("ROW", info);
            return new Api.Reply(200, answer);
        }
        if (path.equals(BASE)) {
            String description = text(sent, "description");
            JsonObject d = new JsonObject();
            d.addProperty("QMNUM", String.format("%012d", Long.parseLong(store.newId())));
            d.addProperty("QMDAT", LocalDate.now().toString());
            d.addProperty("PLTXT", text(sent, "tplnr"));
            d.addProperty("INGRP", text(sent, "ingrp"));
            d.addProperty("QMTXT", description.length() > 40 ? description.substring(0, 40) : description);
            d.addProperty("ASTXT", "Открыто");
            d.addProperty("EQTXT", text(sent, "tplnr"));
            d.addProperty("PERNR", text(sent, "pernr"));
            JsonObject me = Mobile.user(call, store);
            d.addProperty("AUTHOR", me == null ? text(sent, "pernr") : text(me, "lastName") + " " + text(me, "firstName"));
            d.addProperty("TDLINE", description);
            store.add(Food.HOST, DEFECTS, d);
            return new Api.Reply(200, answer);
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
