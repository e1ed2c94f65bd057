package unnamed;

import com.brametro.melonticket.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs after the Kakao logout. */
public final class LogoutResultHandler implements Function1<Throwable, Unit> {
    public final MainActivity activity;
    public final boolean uninstall;

    public LogoutResultHandler(MainActivity activity, boolean uninstall) {
        this.activity = activity;
        this.uninstall = uninstall;
    }

    @Override
    public Unit invoke(Throwable error) {
        return Unit.INSTANCE;
    }
}
