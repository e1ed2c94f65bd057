/*
 * An ApiResult that carries an error message, with value equality and hashing on that message.
 */
package unnamed;

public final class ErrorResult extends ApiResult {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other = (ErrorResult)object;
        // message must not be null: equals and hashCode call methods on it directly, so a null
        // message throws NullPointerException.
        return this.message.equals(other.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
