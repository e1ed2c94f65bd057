/*
 * Firebase value encoder whose kind selects the type: kind 0 writes the value to the encoder
 * context as a String, and any other kind writes it as a Boolean.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class ValueWriter implements ValueEncoder {
    public final int kind;

    public ValueWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object writer) throws IOException {
        // A value of the wrong type for the kind fails with ClassCastException before anything is
        // written, for example Boolean.TRUE with kind 0.
        switch (kind) {
            case 0:
                String strValue = (String) value;
                ((ValueEncoderContext) writer).add(strValue);
                break;
            default:
                Boolean boolValue = (Boolean) value;
                ((ValueEncoderContext) writer).add(boolValue);
                break;
        }
    }
}
