package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ticket server's mobile-ticket API (MtktApiService) and the web API calls of
 * TktApiService other than the version check. Its state is seeded from stubs/server/tickets.json
 * and kept in memory: reservations with their tickets (status, revision, owner and reserver member
 * keys, check-in and transfer periods, parking coupons), gift bundles, gift cards, product meta,
 * members with their web sessions, and the white domain list. (Member agreements: MemberRoutes.) Every answer is a
 * CommonDto {statusCode, statusMsg, data}; "0000" is success, "9999" a refused request, "0205" a
 * check-in of a ticket that changed since the app synced it.
 */
public final class TicketRoutes {
    public static final String OK = "0000";
    public static final String ERROR = "9999";
    /** The app's copy is stale (the ticket changed on the server). */
    public static final String CHANGED = "0205";

    /** The state; tests may read or change it. */
    public final JsonObject state;
    /** Gift bundles by transferBundleId: {transferBundleId, rsrvSeq, transferUrl, tickets[ticketNo]}. */
    public final Map<String, JsonObject> bundles = new LinkedHashMap<>();
    private final TicketServer server;
    private int nextBundle = 1;

    private TicketRoutes(TicketServer server, JsonObject state) {
        this.server = server;
        this.state = state;
    }

    /** The routes of the last server installed, for tests that want to look at the state. */
    public static TicketRoutes last;

    static void install(TicketServer server) {
        JsonObject seed;
        try {
            seed = TicketServer.GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/tickets.json")), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/tickets.json", e);
        }
        TicketRoutes routes = new TicketRoutes(server, seed);
        last = routes;
        server.route("GET", "/mobileticket/prod/v1/inform-prod.json", routes::informProd);
        server.route("POST", "/mobileticket/issue/v1/sync-tickets.json", routes::syncTickets);
        server.route("POST", "/mobileticket/transfer/v1/give-gift.json", routes::giveGift);
        server.route("POST", "/mobileticket/transfer/v1/return-ticket.json", routes::returnTicket);
        server.route("POST", "/mobileticket/transfer/v1/withdraw-gift/id/*", routes::withdrawGift);
        server.route("GET", "/mobileticket/transfer/v1/inform-cards.json", routes::informCards);
        server.route("GET", "/mobileticket/transfer/v1/inform-gifturl.json", routes::informGiftUrl);
        server.route("POST", "/mobileticket/checkin/v1/chkin-ticket.json", routes::checkIn);
        server.route("GET", "/app/whiteDomainList.json", routes::whiteDomains);
        server.route("GET", "/api/islogin.json", routes::isLogin);
    }

    static JsonObject answer(String code, String msg, JsonElement data) {
        JsonObject dto = new JsonObject();
        dto.addProperty("statusCode", code);
        dto.addProperty("statusMsg", msg);
        dto.add("data", data);
        return dto;
    }

    static JsonObject refuse(String msg) {
        return answer(ERROR, msg, null);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    JsonObject find(String array, String key, String value) {
        for (JsonElement e : state.getAsJsonArray(array)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject ticket(JsonObject reservation, String ticketNo) {
        for (JsonElement e : reservation.getAsJsonArray("tickets")) {
            if (e.getAsJsonObject().get("ticketNo").getAsString().equals(ticketNo)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The ticket named in a request item, when it exists at the revision the app holds. */
    JsonObject current(JsonObject reservation, JsonObject item) {
        JsonObject ticket = ticket(reservation, str(item, "ticketNo"));
        return ticket != null && ticket.get("rev").getAsString().equals(str(item, "rev")) ? ticket : null;
    }

    static void bump(JsonObject ticket, String status) {
        ticket.addProperty("status", status);
        ticket.addProperty("rev", String.valueOf(Integer.parseInt(ticket.get("rev").getAsString()) + 1));
    }

    Object informProd(TicketServer.Request request) {
        JsonObject product = find("products", "prodId", request.query.get("prodId"));
        if (product == null) return refuse("No such product");
        JsonObject meta = product.deepCopy();
        meta.remove("modifiedDate");
        return answer(OK, "", meta);
    }

    Object syncTickets(TicketServer.Request request) {
        JsonObject body = request.body(JsonObject.class);
        JsonObject reservation = find("reservations", "rsrvSeq", str(body, "rsrvSeq"));
        if (reservation == null || !str(reservation, "prodId").equals(str(body, "prodId"))) return refuse("No such reservation");
        JsonObject product = find("products", "prodId", str(reservation, "prodId"));
        JsonObject sync = new JsonObject();
        sync.add("rsrvSeq", reservation.get("rsrvSeq"));
        sync.addProperty("metaModifiedDate", str(product, "modifiedDate"));
        sync.add("msgInfos", reservation.get("msgInfos").deepCopy());
        sync.add("tickets", reservation.get("tickets").deepCopy());
        sync.add("memberKey", reservation.get("memberKey"));
        return answer(OK, "", sync);
    }

    Object giveGift(TicketServer.Request request) {
        JsonObject body = request.body(JsonObject.class);
        JsonObject reservation = find("reservations", "rsrvSeq", str(body, "rsrvSeq"));
        JsonObject product = find("products", "prodId", str(body, "prodId"));
        if (reservation == null || product == null || !product.get("transferable").getAsBoolean()) return refuse("Gift not possible");
        JsonArray items = body.getAsJsonArray("tickets");
        for (JsonElement e : items) {
            JsonObject ticket = current(reservation, e.getAsJsonObject());
            if (ticket == null || !"ISSUED".equals(str(ticket, "status"))
                    || !str(ticket, "ownerMkey").equals(str(e.getAsJsonObject(), "ownerMkey"))
                    || now().compareTo(str(ticket.getAsJsonObject("transferablePeriod"), "endDate")) > 0) {
                return refuse("Ticket cannot be sent: " + str(e.getAsJsonObject(), "ticketNo"));
            }
        }
        String id = "B" + nextBundle++;
        String path = "/gift/" + id;
        JsonObject bundle = new JsonObject();
        bundle.addProperty("transferBundleId", id);
        bundle.add("rsrvSeq", reservation.get("rsrvSeq"));
        bundle.addProperty("transferUrl", server.url() + path);
        JsonArray sent = new JsonArray();
        JsonArray results = new JsonArray();
        for (JsonElement e : items) {
            JsonObject ticket = ticket(reservation, str(e.getAsJsonObject(), "ticketNo"));
            bump(ticket, "TRANSFERRING");
            // Nobody owns a ticket in transfer (the app offers resend and cancel only then).
            ticket.addProperty("ownerMkey", "0");
            ticket.addProperty("transferBundleId", id);
            ticket.addProperty("transferMemo", str(body, "memo"));
            ticket.addProperty("transferDate", now());
            sent.add(str(ticket, "ticketNo"));
            JsonObject result = new JsonObject();
            for (String key : new String[]{"ticketNo", "status", "rev", "rsrvMkey"}) result.add(key, ticket.get(key));
            results.add(result);
        }
        bundle.add("tickets", sent);
        bundles.put(id, bundle);
        JsonObject data = new JsonObject();
        data.addProperty("transferBundleId", id);
        data.addProperty("transferUrl", server.url() + path);
        data.addProperty("transferUrlHost", server.url());
        data.addProperty("transferUrlPath", path);
        data.addProperty("transferDate", now());
        data.addProperty("transferLimitDate", str(ticket(reservation, sent.get(0).getAsString()).getAsJsonObject("transferablePeriod"), "endDate"));
        data.add("tickets", results);
        return answer(OK, "", data);
    }

    Object withdrawGift(TicketServer.Request request) {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".json", "");
        JsonObject bundle = bundles.get(id);
        if (bundle == null) return refuse("No such gift");
        JsonObject reservation = find("reservations", "rsrvSeq", str(bundle, "rsrvSeq"));
        for (JsonElement e : bundle.getAsJsonArray("tickets")) {
            if (!"TRANSFERRING".equals(str(ticket(reservation, e.getAsString()), "status"))) return refuse("Gift already taken");
        }
        for (JsonElement e : bundle.getAsJsonArray("tickets")) {
            JsonObject ticket = ticket(reservation, e.getAsString());
            bump(ticket, "ISSUED");
            ticket.add("ownerMkey", ticket.get("rsrvMkey"));
            ticket.remove("transferBundleId");
            ticket.remove("transferMemo");
            ticket.remove("transferDate");
        }
        bundles.remove(id);
        JsonObject data = new JsonObject();
        data.addProperty("transferBundleId", id);
        return answer(OK, "", data);
    }

    Object returnTicket(TicketServer.Request request) {
        JsonObject body = request.body(JsonObject.class);
        JsonObject reservation = find("reservations", "rsrvSeq", str(body, "rsrvSeq"));
        if (reservation == null) return refuse("No such reservation");
        for (JsonElement e : body.getAsJsonArray("tickets")) {
            JsonObject ticket = current(reservation, e.getAsJsonObject());
            if (ticket == null || !"TRANSFERRED".equals(str(ticket, "status"))) return refuse("Ticket cannot be returned: " + str(e.getAsJsonObject(), "ticketNo"));
        }
        JsonArray returned = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("tickets")) {
            JsonObject ticket = ticket(reservation, str(e.getAsJsonObject(), "ticketNo"));
            bump(ticket, "RETURNED");
            ticket.add("ownerMkey", ticket.get("rsrvMkey"));
            ticket.remove("transferBundleId");
            JsonObject item = new JsonObject();
            item.add("ticketNo", ticket.get("ticketNo"));
            returned.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("tickets", returned);
        return answer(OK, "", data);
    }

    Object informCards(TicketServer.Request request) {
        JsonObject data = new JsonObject();
        data.add("images", state.get("cards").deepCopy());
        return answer(OK, "", data);
    }

    Object informGiftUrl(TicketServer.Request request) {
        JsonObject bundle = bundles.get(request.query.get("transferBundleId"));
        if (bundle == null) return refuse("No such gift");
        JsonObject data = new JsonObject();
        data.add("giftUrl", bundle.get("transferUrl"));
        return answer(OK, "", data);
    }

    Object checkIn(TicketServer.Request request) {
        JsonObject body = request.body(JsonObject.class);
        JsonObject reservation = find("reservations", "rsrvSeq", str(body, "rsrvSeq"));
        if (reservation == null) return refuse("No such reservation");
        for (JsonElement e : body.getAsJsonArray("tickets")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject ticket = current(reservation, item);
            // The ticket changed on the server since the app synced it: the app must resync.
            if (ticket == null && ticket(reservation, str(item, "ticketNo")) != null) return answer(CHANGED, "Ticket changed", null);
            JsonObject info = ticket == null ? null : ticket.getAsJsonObject("chkInInfo");
            String status = str(ticket, "status");
            if (ticket == null || !("ISSUED".equals(status) || "RETURNED".equals(status) || "TRANSFERRED".equals(status))
                    || !str(ticket, "ownerMkey").equals(str(body, "memberKey"))
                    || now().compareTo(str(info.getAsJsonObject("validPeriod"), "startDate")) < 0
                    || now().compareTo(str(info.getAsJsonObject("validPeriod"), "endDate")) > 0
                    // The app checks a staff ticket's confirm code on the device and sends none; a code sent must match.
                    || (str(item, "confirmCode") != null && !str(item, "confirmCode").equals(str(info, "confirmCode")))) {
                return refuse("Ticket cannot be checked in: " + str(item, "ticketNo"));
            }
        }
        JsonArray done = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("tickets")) {
            JsonObject ticket = ticket(reservation, str(e.getAsJsonObject(), "ticketNo"));
            bump(ticket, "CHECKEDIN");
            JsonObject info = ticket.getAsJsonObject("chkInInfo");
            info.add("chkedInType", info.get("chkInType"));
            info.addProperty("chkInDate", now());
            JsonObject item = new JsonObject();
            item.add("ticketNo", ticket.get("ticketNo"));
            done.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("tickets", done);
        return answer(OK, "", data);
    }

    Object whiteDomains(TicketServer.Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", OK);
        answer.add("domainList", state.get("whiteDomains").deepCopy());
        return answer;
    }

    /** Logged in when the Cookie header carries a member's session. */
    Object isLogin(TicketServer.Request request) {
        boolean in = false;
        for (JsonElement e : state.getAsJsonArray("members")) {
            in |= request.cookie != null && request.cookie.contains("session=" + str(e.getAsJsonObject(), "session"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isLogin", in);
        return answer;
    }
}
