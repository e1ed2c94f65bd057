package unnamed;

/** Stand-in for the Tiara analytics SDK's tracking service type (the SDK is not served). */
public interface TrackingService {
}
