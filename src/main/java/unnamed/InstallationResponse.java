/*
 * An immutable value object for a response, holding a uri, a fid, a refresh token, an auth token
 * result and an int response code. equals and hashCode cover all five fields and handle null in
 * the object fields. toString names codes 1 and 2 and prints null for any other code.
 */
package unnamed;

public final class InstallationResponse
{
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthTokenResult authToken;
    /**
     * equals and hashCode treat 0 as an absent code, and toString names only 1 and 2.
     */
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
            InstallationResponse other = (InstallationResponse) obj;
            String otherUri = other.uri;
            String uri = this.uri;
            if (uri == null ? otherUri == null : uri.equals(otherUri))
            {
                String otherFid = other.fid;
                String fid = this.fid;
                if (fid == null ? otherFid == null : fid.equals(otherFid))
                {
                    String otherRefreshToken = other.refreshToken;
                    String refreshToken = this.refreshToken;
                    if (refreshToken == null ? otherRefreshToken == null : refreshToken.equals(otherRefreshToken))
                    {
                        AuthTokenResult otherAuthToken = other.authToken;
                        AuthTokenResult authToken = this.authToken;
                        if (authToken == null ? otherAuthToken == null : authToken.equals(otherAuthToken))
                        {
                            int otherResponseCode = other.responseCode;
                            int responseCode = this.responseCode;
                            // A zero code equals only another zero code; other codes are compared
                            // through IntUtils.equalsValue.
                            if (responseCode == 0 ? otherResponseCode == 0 : IntUtils.equalsValue(responseCode, otherResponseCode))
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
        String uri = this.uri;
        int prime = 1000003;
        // Each field's hash is XORed into the running value, which is multiplied by 1000003 before
        // the next field, so field order changes the result. Null fields and a zero code add 0.
        // The first step XORs the uri hash with 1000003, the same as starting from 1 and
        // multiplying once.
        int hashCode = (((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003);
        String fid = this.fid;
        int hashCode2 = (hashCode ^ (fid == null ? 0 : fid.hashCode())) * prime;
        String refreshToken = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * prime;
        AuthTokenResult authToken = this.authToken;
        int hashCode4 = (hashCode3 ^ (authToken == null ? 0 : authToken.hashCode())) * prime;
        int responseCode = this.responseCode;
        return hashCode4 ^ (responseCode == 0 ? 0 : IntUtils.hashValue(responseCode));
    }

    @Override
    public final String toString()
    {
        String uri = this.uri;
        String fid = this.fid;
        String refreshToken = this.refreshToken;
        String authToken = String.valueOf(this.authToken);
        int responseCode = this.responseCode;
        // Example: code 1 prints responseCode=OK, code 2 prints BAD_CONFIG, and 0 or any other
        // value prints null.
        return "InstallationResponse{uri=" + uri + ", fid=" + fid + ", refreshToken=" + refreshToken + ", authToken=" + authToken + ", responseCode=" + (responseCode != 1 ? responseCode != 2 ? "null" : "BAD_CONFIG" : "OK") + "}";
    }
}
