package unnamed;

import static org.junit.Assert.assertEquals;

import com.brametro.melonticket.AppTestSupport;
import com.brametro.melonticket.model.ThirdAgreeInfoKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.MemberRoutes;
import stubserver.TicketServer;

/** J38: the agreement lookup sets the holder's consent flags from the server's data, both false on failure. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    private static void lookUp(LoginHolder holder) {
        holder.state.thirdAdAgreed = holder.state.thirdProvideAgreed = null;
        ApiClient.getService().getThirdAgreeInfo("member-1").enqueue(new AgreementCallback(holder));
        AppTestSupport.waitUntil(() -> holder.state.thirdProvideAgreed != null);
    }

    @Test
    public void flagsFollowStoredConsents_failureClearsThem() throws Exception {
        try (TicketServer server = AppTestSupport.startServer(RuntimeEnvironment.getApplication())) {
            // The code's agreed value is hidden (empty); the server keeps that same value for "agreed".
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
