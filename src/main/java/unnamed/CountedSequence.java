/*
 * Pairs a source ItemSequence with a non-negative count and rejects a negative one with
 * IllegalArgumentException. Each iterator() call builds a fresh CountedSequenceIterator over this
 * pair.
 */
package unnamed;

import java.util.Iterator;

public final class CountedSequence implements ItemSequence {
	public final ItemSequence source;
	public final int count;

	public CountedSequence(ItemSequence source, int i) {
		this.source = source;
		this.count = i;
		if (i >= 0) {
			return;
		}
		String message = "count must be non-negative, but was " + i + '.';
		throw new IllegalArgumentException(message.toString());
	}

	@Override
	public Iterator iterator() {
		return new CountedSequenceIterator(this);
	}
}
