package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stand-in server's member routes: the third-party consents it stores per member key
 * (GET /poc/member/thirdAgreeInfo.json?memberKey=). An unknown member gets result "0".
 */
public final class MemberRoutes {

    /** A member's stored consents: values as the server keeps them. */
    public static final class Consents {
        public final String thirdADAgree;
        public final String thirdProvideAgreeYn;

        public Consents(String thirdADAgree, String thirdProvideAgreeYn) {
            this.thirdADAgree = thirdADAgree;
            this.thirdProvideAgreeYn = thirdProvideAgreeYn;
        }
    }

    private static final Map<TicketServer, Map<String, Consents>> CONSENTS = new WeakHashMap<>();

    /** The consents a server keeps, by member key. */
    public static synchronized Map<String, Consents> consents(TicketServer server) {
        return CONSENTS.computeIfAbsent(server, s -> new HashMap<>());
    }

    static void install(TicketServer server) {
        server.route("GET", "/poc/member/thirdAgreeInfo.json", request -> thirdAgreeInfo(server, request));
    }

    private static Object thirdAgreeInfo(TicketServer server, TicketServer.Request request) {
        String memberKey = request.query.get("memberKey");
        Consents stored = memberKey == null ? null : consents(server).get(memberKey);
        JsonObject answer = new JsonObject();
        if (stored == null) {
            answer.addProperty("result", "0");
            answer.addProperty("message", "no such member");
            return answer;
        }
        JsonObject data = new JsonObject();
        data.addProperty("memberKey", memberKey);
        data.addProperty("thirdADAgree", stored.thirdADAgree);
        data.addProperty("thirdProvideAgreeYn", stored.thirdProvideAgreeYn);
        answer.addProperty("result", "1");
        answer.addProperty("message", "");
        answer.add("data", data);
        return answer;
    }
}
