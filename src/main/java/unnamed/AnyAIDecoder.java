/*
 * Decodes a bit row by handing all parsing to the inherited target, cast to GeneralAppIdDecoder.
 */
package unnamed;

public final class AnyAIDecoder extends AbstractExpandedDecoder
{
    public AnyAIDecoder(BitRow bitRow)
    {
        super(bitRow);
    }

    @Override
    public final String parseInformation() throws ScanNotFoundException, FormatError
    {
        final StringBuilder sb = new StringBuilder();
        // The buffer starts empty, so nothing comes before the decoded codes; 5 is passed as it
        // stands.
        return ((GeneralAppIdDecoder)target).decodeAllCodes(sb, 5);
    }
}
