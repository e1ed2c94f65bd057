/*
 * Immutable value holding a token, its expiry timestamp and an int response code. Its hand-written
 * equals and hashCode both use all three fields. createEmpty builds a MutableHolder rather than a
 * TokenResult, with its long value preset to zero.
 */
package unnamed;

public final class TokenResult {

    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp, int responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    public static MutableHolder createEmpty() {
        MutableHolder holder = new MutableHolder(1);
        holder.longValue = 0L;
        return holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult other = (TokenResult) obj;
            String otherToken = other.token;
            String ownToken = this.token;
            // Null-tolerant token comparison: two null tokens match, while a null and a non-null
            // token do not.
            if (ownToken == null ? otherToken == null : ownToken.equals(otherToken)) {
                long ownExpiry = this.tokenExpirationTimestamp;
                long otherExpiry = other.tokenExpirationTimestamp;
                if (ownExpiry == otherExpiry) {
                    int ownCode = this.responseCode;
                    int otherCode = other.responseCode;
                    // A zero code matches only zero; any other code is compared through
                    // IntUtils.areEqual.
                    if (ownCode != 0 ? IntUtils.areEqual(ownCode, otherCode) : otherCode == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        int tokenHash = token == null ? 0 : token.hashCode();
        int code = this.responseCode;
        long expiry = this.tokenExpirationTimestamp;
        // Mixes the fields with the multiplier 1000003. The long expiry is folded to an int by XOR
        // of its high and low halves, so an expiry of 2^32+1 folds to 0.
        return ((((tokenHash ^ 1000003) * 1000003) ^ ((int) (expiry ^ (expiry >>> 32)))) * 1000003) ^ (code != 0 ? IntUtils.hash(code) : 0);
    }

    @Override
    public final String toString() {
        String codeName;
        StringBuilder sb = new StringBuilder("TokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", responseCode=");
        int code = this.responseCode;
        // Codes 2 and 3 print BAD_CONFIG and AUTH_ERROR, and code 1 has its own label. Any other
        // value, 0 included, prints the word null.
        if (code != 1) {
            if (code != 3) {
                codeName = code != 2 ? "null" : "BAD_CONFIG";
            } else {
                codeName = "AUTH_ERROR";
            }
        } else {
            codeName = "";
        }
        sb.append(codeName);
        sb.append("}");
        return sb.toString();
    }
}
