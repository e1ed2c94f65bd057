/*
 * Log builder bound to a LoginHolder. The three-argument constructor sets the action type to page
 * view when viewCode is 2 and to event for any other value.
 */
package unnamed;

import com.kakao.tiara.data.ActionType;
import com.kakao.tiara.data.LogBuilder;

public final class ActionLogBuilder extends LogBuilder {
    public ActionLogBuilder(LoginHolder component, String logName, int viewCode) {
        super(component, logName);
        actionType(viewCode == 2 ? ActionType.Pageview : ActionType.Event);
    }

    public ActionLogBuilder(LoginHolder component, String logName) {
        super(component, logName);
    }
}
