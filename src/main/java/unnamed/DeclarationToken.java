/*
 * Builds the text form of a token: with bogus set it opens with "<!" and closes with ">",
 * otherwise it opens with "<?" and closes with "?>". Both overridden f() and n() run
 * resetAsDeclaration, which calls the superclass n() and then sets bogus back to true; n() also
 * returns this.
 */
package unnamed;

import org.jsoup.nodes.Attributes;
import org.jsoup.parser.Token$TokenType;
import org.jsoup.parser.TreeBuilder;

public final class DeclarationToken extends org.jsoup.parser.y
{
	public boolean bogus;
	
	@Override
	public void f()
	{
		resetAsDeclaration();
	}
	
	@Override
	public org.jsoup.parser.y n()
	{
		resetAsDeclaration();
		return this;
	}
	
	public void resetAsDeclaration()
	{
		super.n();
		this.bogus = true;
	}
	
	@Override
	public String toString()
	{
		var builder = new StringBuilder();
		String openTag = "<";
		String closeTag = ">";
		if(this.bogus)
		{
			openTag += "!";
		}
		else
		{
			openTag += "?";
			closeTag = "?" + closeTag;
		}
		builder.append(openTag);
		
		Attributes attributes = this.g;
		
		// Attributes follow a single space only when g is non-null and has entries; otherwise the
		// closing text follows o() directly.
		if (attributes != null && attributes.size() > 0)
		{
			builder.append(this.o()).append(" ").append(this.g.toString()).append(closeTag);
		}
		else
		{
			builder.append(this.o()).append(closeTag);
		}
		return builder.toString();
	}
	
	public DeclarationToken(Token$TokenType type, TreeBuilder builder)
	{
		super(type, builder);
	}
}
