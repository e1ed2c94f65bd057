/*
 * An abstract BaseDialog subtype holding one static int constant, set to 0.
 */
package unnamed;

public abstract class BaseDialogConstants extends BaseDialog
{
    public static final int DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;
    }
}
