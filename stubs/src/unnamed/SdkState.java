package unnamed;

import com.kakao.sdk.common.model.ApplicationContextInfo;
import com.kakao.sdk.common.model.ApprovalType;
import com.kakao.sdk.partner.model.PhasedServerHosts;

/** Stand-in for the Kakao SDK's global state (the sign-in SDK is not served): what the app sets up at start. */
public final class SdkState {
    public static PhasedServerHosts hosts;
    public static boolean loggingEnabled;
    public static ApprovalType approvalType;
    public static ApplicationContextInfo contextInfo;
}
