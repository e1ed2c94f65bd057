/*
 * Holds emoji loader state. One constructor seeds the cache, the list and a RingBuffer built with
 * 9, then registers a callback bound to this object. The other stores only an EmojiCompat and
 * leaves cache and buffer null.
 */
package unnamed;

import java.util.ArrayList;

public final class EmojiCompatLoaderState {
    public volatile Object buffer;
    public volatile Object cache;
    public final Object items;

    public EmojiCompatLoaderState(Registrar registrar) {
        this.cache = new InitialCache();
        this.items = new ArrayList();
        this.buffer = new RingBuffer(9);
        registrar.register(new LoaderCallback(this));
    }

    public EmojiCompatLoaderState(EmojiCompat emojiCompat) {
        this.items = emojiCompat;
    }
}
