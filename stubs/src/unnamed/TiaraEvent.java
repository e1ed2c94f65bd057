package unnamed;

import com.kakao.tiara.data.ActionKind;

/**
 * Stand-in for the app's Tiara analytics log builder (Kakao Tiara SDK, not served): track() records
 * the log in TiaraLog.sent ("section/page/what") instead of sending it. kind 0 is an event log, 1 a
 * page view.
 */
public final class TiaraEvent {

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
        String what = copy != null ? copy : clickCopy != null ? clickCopy : clickName != null ? clickName : actionName;
        TiaraLog.sent.add(section + "/" + page + "/" + what);
    }
}
