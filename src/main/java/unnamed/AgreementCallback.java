/*
 * Retrofit callback that stores the user's third-party ad and data-provision consent flags in the
 * host's LoginState. A successful response whose result equals RESULT_SUCCESS sets each flag to
 * whether its field equals AGREE_YN_Y. Network failures, unsuccessful responses, a null body and
 * any other result set both flags to FALSE.
 */
package unnamed;

import com.brametro.melonticket.model.ThirdAgreeInfo;
import com.brametro.melonticket.model.ThirdAgreeInfoKt;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AgreementCallback implements Callback<ThirdAgreeInfo> {
    public final LoginHolder host;

    public AgreementCallback(LoginHolder host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Call<ThirdAgreeInfo> call, Throwable t) {
        LoginState loginState = this.host.state;
        loginState.thirdProvideAgreed = loginState.thirdAdAgreed = Boolean.FALSE;
        t.toString();
    }

    @Override
    public final void onResponse(Call<ThirdAgreeInfo> call, Response<ThirdAgreeInfo> response) {
        LoginState loginState = this.host.state;
        if (response.isSuccessful()) {
            ThirdAgreeInfo body = response.body();
            if (Intrinsics.areEqual(body == null ? null : body.getResult(), ThirdAgreeInfoKt.RESULT_SUCCESS)) {
                ThirdAgreeInfo.DATA data = body.getData();
                // A success result that carries no data leaves both flags as they were.
                if (data != null) {
                    loginState.thirdAdAgreed = Intrinsics.areEqual(data.getThirdADAgree(), ThirdAgreeInfoKt.AGREE_YN_Y);
                    loginState.thirdProvideAgreed = Intrinsics.areEqual(data.getThirdProvideAgreeYn(), ThirdAgreeInfoKt.AGREE_YN_Y);
                }
                return;
            }
        }
        loginState.thirdProvideAgreed = loginState.thirdAdAgreed = Boolean.FALSE;
    }
}
