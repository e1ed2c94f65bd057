package unnamed;

import java.nio.ByteBuffer;

public final class EmojiPresentationChecker {
    public final EmojiNode rootNode;
    public EmojiNode currentNode;
    public EmojiNode previousNode;
    /**
     * State 1 is the starting state, and reset() returns to it. lastCodePoint is not cleared by
     * reset().
     */
    public int state = 1;
    public int flags;
    public int lastCodePoint;

    public EmojiPresentationChecker(EmojiNode root) {
        this.rootNode = root;
        this.currentNode = root;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.flags = 0;
    }

    // True when the flag at table slot 6 of the current node is set, else when the last code point was U+FE0F.
    public final boolean hasVariationSelector() {
        EmojiNode emojiNode = this.currentNode;
        MetadataTable table = emojiNode.holder.getTable();
        int offsetOrZero = table.getOffset(6);
        // An offset of 0 means the field is absent. A nonzero offset is relative to bufferPos.
        if (offsetOrZero != 0) {
            int pos = offsetOrZero + table.bufferPos;
            if (((ByteBuffer) table.buffer).get(pos) != 0) return true;
        }
        return this.lastCodePoint == 65039;
    }
}
