/*
 * Marker interface: extends EncoderConfig and declares nothing of its own.
 */
package unnamed;

import com.google.firebase.encoders.config.EncoderConfig;

public interface EncoderMarker extends EncoderConfig {
}
