package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Tiara analytics SDK's sender: records the names of the events sent. */
public final class TiaraLog {
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());
}
