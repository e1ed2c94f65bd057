package unnamed;

/**
 * Part of the Kakao SDK stand-in (not served): the accessor of the user API client's instance.
 */
public final class ClientProvider {
    public static UserClient userClient() {
        return (UserClient) UserClient.lazyInstance.getValue();
    }
}
