/*
 * Holds the suspended state of a file write (stream, position, step label, last result) and
 * resumes the write by handing itself back to ListConverter.writeToFile.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public FileOutputStream outputStream;
    public long position;

    public FileWriteContinuation(CoroutineContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // ORs in Integer.MIN_VALUE so the sign bit of label is set while the lower bits are kept,
        // before writeToFile reads this object.
        this.label |= Integer.MIN_VALUE;
        return ListConverter.writeToFile(null, this);
    }
}
