package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Tiara analytics SDK's tracking service: its session and its named trackers. */
public class TrackingServiceImpl implements TrackingService {
    public SessionState sessionState;
    public final Map<String, Object> trackers = new HashMap<>();
}
