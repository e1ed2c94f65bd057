package unnamed;

/**
 * Immutable value type. equals and hashCode cover all five fields, and null fields compare equal
 * only to null.
 */
public final class InstallationResponse
{
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthTokenResult authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthTokenResult authToken, int responseCode)
    {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof InstallationResponse)
        {
            InstallationResponse installationResponse = (InstallationResponse) obj;
            String str = installationResponse.uri;
            String str2 = this.uri;
            if (str2 == null ? str == null : str2.equals(str))
            {
                String str3 = installationResponse.fid;
                String str4 = this.fid;
                if (str4 == null ? str3 == null : str4.equals(str3))
                {
                    String str5 = installationResponse.refreshToken;
                    String str6 = this.refreshToken;
                    if (str6 == null ? str5 == null : str6.equals(str5))
                    {
                        AuthTokenResult tokenResult = installationResponse.authToken;
                        AuthTokenResult tokenResult2 = this.authToken;
                        if (tokenResult2 == null ? tokenResult == null : tokenResult2.equals(tokenResult))
                        {
                            int i = installationResponse.responseCode;
                            int i2 = this.responseCode;
                            // A responseCode of 0 matches only another 0. Any other value is
                            // compared through IntUtils.
                            if (i2 == 0 ? i == 0 : IntUtils.equalsValue(i2, i))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        String str = this.uri;
        int prime = 1000003;
        // Each field is XORed into the running hash and then multiplied by 1000003. A null field
        // contributes 0.
        int hashCode = (((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003);
        String str2 = this.fid;
        int hashCode2 = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * prime;
        String str3 = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (str3 == null ? 0 : str3.hashCode())) * prime;
        AuthTokenResult tokenResult = this.authToken;
        int hashCode4 = (hashCode3 ^ (tokenResult == null ? 0 : tokenResult.hashCode())) * prime;
        int i = this.responseCode;
        return hashCode4 ^ (i == 0 ? 0 : IntUtils.hashValue(i));
    }

    @Override
    public final String toString()
    {
        String str = this.uri;
        String str2 = this.fid;
        String str3 = this.refreshToken;
        String valueOf = String.valueOf(this.authToken);
        int i = this.responseCode;
        // responseCode 1 prints "OK" and 2 prints "BAD_CONFIG". Any other code, including 0,
        // prints "null".
        return "InstallationResponse{uri=" + str + ", fid=" + str2 + ", refreshToken=" + str3 + ", authToken=" + valueOf + ", responseCode=" + (i != 1 ? i != 2 ? "null" : "BAD_CONFIG" : "OK") + "}";
    }
}
