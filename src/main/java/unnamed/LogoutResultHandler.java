package unnamed;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.MainActivity;
import com.brametro.melonticket.model.MemberCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The end of a Kakao logout (the SDK has cleared its token by then): for the logout that also
 * leaves (uninstall), the member cache kept for auto login is emptied; then the page is loaded
 * again so that it shows the logged-out state.
 */
public final class LogoutResultHandler implements Function1<Throwable, Unit> {
    public final MainActivity activity;
    public final boolean uninstall;

    public LogoutResultHandler(MainActivity activity, boolean uninstall) {
        this.activity = activity;
        this.uninstall = uninstall;
    }

    @Override
    public final Unit invoke(Throwable error) {
        if (uninstall) {
            MemberCache memberCache = GlobalApplication.memberCache;
            if (memberCache != null) memberCache.clearAll();
        }
        MainActivity.getWebView(activity).reload();
        return Unit.INSTANCE;
    }
}
