package unnamed;

/**
 * Immutable text record with an index, a count and a length. The two constructors take their
 * arguments in different orders, and the three-argument one sets length to -1.
 */
public final class IndexedText {
    public final int count;
    public final int index;
    public final int length;
    public final String text;

    public IndexedText(int index, int count, int length, String text) {
        this.text = text;
        this.index = index;
        this.count = count;
        this.length = length;
    }

    public IndexedText(String text, int index, int count) {
        this.text = text;
        this.index = index;
        this.count = count;
        this.length = -1;
    }
}
