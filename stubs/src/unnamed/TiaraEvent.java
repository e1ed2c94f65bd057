package unnamed;

import com.kakao.tiara.data.ActionKind;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's Tiara analytics log builder (Kakao Tiara SDK, not served): track() keeps
 * the built log in TRACKED instead of sending it. kind 0 is an event log, 1 a page view.
 */
public final class TiaraEvent {
    public static final List<TiaraEvent> TRACKED = new ArrayList<>();

    public final int kind;
    public String actionName;
    public String section;
    public String page;
    public String clickLayer1;
    public String clickCopy;
    public String clickName;
    public String action;
    public ActionKind actionKind;
    public String layer1;
    public String copy;
    public String metaId;
    public String metaType;
    public String metaName;

    public TiaraEvent(int kind) {
        this.kind = kind;
    }

    public TiaraEvent build() {
        return this;
    }

    public void track() {
        synchronized (TRACKED) {
            TRACKED.add(this);
        }
    }
}
