/*
 * Wraps an EmojiLoaderCallback as an EmojiInitListener, keeping only the callback from its two
 * constructor arguments.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements EmojiInitListener {
    public final EmojiLoaderCallback callback;

    public EmojiInitCallback(EmojiCompatInitializer initializer, EmojiLoaderCallback callback) {
        this.callback = callback;
    }
}
