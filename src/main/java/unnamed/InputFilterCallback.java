package unnamed;

/**
 * Callback that decides whether a range of source text is accepted for a span, and exposes a
 * result.
 */
public interface InputFilterCallback {

    public boolean accept(CharSequence source, int start, int end, MatchedSpan spanned);

    public Object getResult();
}
