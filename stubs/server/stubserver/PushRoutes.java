package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the push server's device registration (part of the ticket API stand-in): keeps the
 * registrations it receives, one per device, in memory.
 */
public final class PushRoutes {

    /** The push-registration path (PushRegisterTask.PATH). */
    public static final String PATH = "/app/push/register.json";
    /** The name the app sends the device id under (its hidden string, as the app sends it). */
    public static final String DEVICE_ID = "787963496b664b63";

    private static final Map<TicketServer, Map<String, Map<String, String>>> REGISTRATIONS = new WeakHashMap<>();

    public static void install(TicketServer server) {
        Map<String, Map<String, String>> registrations = registrations(server);
        server.route("POST", PATH, request -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : request.body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String deviceId = form.get(DEVICE_ID);
            if (deviceId == null || deviceId.isEmpty()) {
                throw new IllegalArgumentException("no device id");
            }
            registrations.put(deviceId, form);
            return Map.of("registered", registrations.size());
        });
    }

    /** The registrations the server holds, by device id. */
    public static synchronized Map<String, Map<String, String>> registrations(TicketServer server) {
        return REGISTRATIONS.computeIfAbsent(server, s -> new HashMap<>());
    }
}
