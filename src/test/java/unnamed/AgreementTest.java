package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.brametro.melonticket.R;
import com.brametro.melonticket.model.ThirdAgreeInfoKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.MemberRoutes;
import stubserver.TicketServer;

/** J38: the agreement lookup sets the holder's consent flags from the server's data, both false on failure. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    private static void lookUp(LoginHolder holder) throws InterruptedException {
        holder.state.thirdAdAgreed = holder.state.thirdProvideAgreed = null;
        ApiClient.getService().getThirdAgreeInfo("member-1").enqueue(new AgreementCallback(holder));
        for (int i = 0; i < 500 && holder.state.thirdProvideAgreed == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void flagsFollowStoredConsents_failureClearsThem() throws Exception {
        try (TicketServer server = new TicketServer()) {
            Context context = RuntimeEnvironment.getApplication();
            context.getSharedPreferences(context.getString(R.string.app_name), 0).edit().putString("phase_type", server.url()).commit();
            // The code's agreed value is hidden (empty); the server keeps the same value for "agreed".
            MemberRoutes.consents(server).put("member-1", new MemberRoutes.Consents(ThirdAgreeInfoKt.AGREE_YN_Y, "N"));
            LoginHolder holder = new LoginHolder();
            lookUp(holder);
            assertEquals(Boolean.TRUE, holder.state.thirdAdAgreed);
            assertEquals(Boolean.FALSE, holder.state.thirdProvideAgreed);

            server.failStatus = 500;
            lookUp(holder);
            assertEquals(Boolean.FALSE, holder.state.thirdAdAgreed);
            assertEquals(Boolean.FALSE, holder.state.thirdProvideAgreed);
        }
    }
}
