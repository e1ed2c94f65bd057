package unnamed;

import java.io.IOException;

public final class ValueWriter implements ValueEncoder {
    public final int kind;

    public ValueWriter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 writes the value as a String; every other kind writes it as a Boolean. A value of the
     * other type throws ClassCastException.
     */
    @Override
    public void write(Object value, Object writer) throws IOException {
        switch (kind) {
            case 0:
                String strValue = (String) value;
                ((ValueSink) writer).putString(strValue);
                break;
            default:
                Boolean boolValue = (Boolean) value;
                ((ValueSink) writer).putBoolean(boolValue);
                break;
        }
    }
}
