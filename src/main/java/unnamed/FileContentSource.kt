/*
 * Reads a file through the given StreamReader and returns the reader's default value when the file
 * is missing. close only sets the atomic closed flag, after which readFile throws
 * IllegalStateException.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileContentSource<T>(
    val file: File,
    val reader: StreamReader<T>
) : StoreReadScope {

    val closed = AtomicBoolean(false)

    open suspend fun readFile(): T {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        return try {
            FileInputStream(file).use { reader.read(it) }
        } catch (e: FileNotFoundException) {
            // Read again only if the file is there, else fall back to the default value
            if (file.exists()) {
                // A second open failure here is not caught and propagates to the caller.
                FileInputStream(file).use { reader.read(it) }
            } else {
                reader.defaultValue()
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
