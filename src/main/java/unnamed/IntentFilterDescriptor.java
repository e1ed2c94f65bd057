package unnamed;

public final class IntentFilterDescriptor extends DescriptorBase
{
    public IntentFilterDescriptor(BitRow bitRow)
    {
        super(bitRow);
    }

    @Override
    public final String describe() throws ScanNotFoundException, FormatError
    {
        final StringBuilder sb = new StringBuilder();
        // A fresh builder is passed on each call, so no text carries over between calls.
        return ((AppPreferences)target).appendFields(5, sb);
    }
}
