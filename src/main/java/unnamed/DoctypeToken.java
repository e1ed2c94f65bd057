/*
 * Parser token for a doctype declaration. It holds the name, the public and system identifiers, a
 * public/system keyword and a force-quirks flag, with the text kept in reusable buffers.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

public final class DoctypeToken extends Token {
    public boolean forceQuirks = false;
    public final TokenBuffer name = new TokenBuffer(11, false);
    public String pubSysKey = null;
    public final TokenBuffer publicIdentifier = new TokenBuffer(11, false);
    public final TokenBuffer systemIdentifier = new TokenBuffer(11, false);

    public DoctypeToken() {
        super(Token$TokenType.Doctype);
    }

    @Override
    public final void reset() {
        this.startPosition = -1;
        this.endPosition = -1;
        this.name.clear();
        this.pubSysKey = null;
        this.publicIdentifier.clear();
        this.systemIdentifier.clear();
        this.forceQuirks = false;
    }

    @Override
    public final String toString() {
        return "<!doctype " + this.name.text() + ">";
    }
}
