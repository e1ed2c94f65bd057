/*
 * Pairs a long timestamp with a Payload, both final and set by the constructor.
 */
package unnamed;

public final class TimestampedEntry {

  public final long timestamp;
  public final Payload payload;

  public TimestampedEntry(final long timestamp, final Payload payload) {
    this.timestamp = timestamp;
    this.payload = payload;
  }

}
