/*
 * Bundles several unrelated helpers in one class. Each constructor stores a kind and a delegate
 * object, and each interface method casts delegate to the one type it needs: swipe behavior, byte
 * pool, SQLite database, Galois field, time source, profile receiver, pending continuation or
 * suspend block. An instance therefore only works for the methods whose delegate type it was built
 * with, and any other cast fails at runtime. The methods share no state beyond these two fields
 * and need no call order, and only toString reads kind after construction.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

class GenericHelper : ViewCommand, SettingsProvider, FileEncoder, DatabaseDriver, InstallCallback, OnCompleteListener<Any?> {
    /**
     * Picks the delegate in the first constructor and switches toString when it is 4; no other
     * method reads it.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped collaborator that every interface method casts, so it must hold exactly the type the
     * called method expects.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Builds its own delegate. 12 gives an insertion-ordered map, 13 an insertion-ordered set, and
     * any other value a BoundedCache(500L).
     */
    constructor(kind: Int) {
        this.kind = kind
        this.delegate = when (kind) {
            12 -> LinkedHashMap<Any?, Any?>()
            13 -> LinkedHashSet<Any?>()
            else -> BoundedCache(500L)
        }
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(source: ValueSource) {
        this.kind = 15
        this.delegate = source
    }

    /**
     * Leaves delegate null, so only isReady, logDiagnostic and toString work until delegate is
     * assigned; every other method's cast fails on null.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(database: SqliteDatabase) {
        this.kind = 20
        this.delegate = database
    }

    constructor(threadFactory: WorkerThreadFactory) {
        this.kind = 23
        // Zero core threads, no upper limit and a SynchronousQueue hand tasks straight to a
        // thread. A task that finds no idle thread gets a new one from threadFactory, and threads
        // idle for 60 seconds are dropped.
        this.delegate = ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * Returns false and leaves the view untouched when the behavior refuses to dismiss it.
     * Otherwise it moves the view one full width sideways and makes it invisible.
     */
    override fun dismissView(view: View): Boolean {
        val behavior = this.delegate as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = view.layoutDirection == 1
            // Direction 0 is start-to-end and 1 is end-to-start. Direction 0 in RTL or 1 in LTR
            // gives -width, pushing the view left. Every other case, including direction 2 (any),
            // gives +width.
            val direction = behavior.swipeDirection
            // Slide the view out towards the side it would be swiped to
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            view.offsetLeftAndRight(offset)
            // Zero alpha hides the view at once; nothing here animates or undoes the offset.
            view.alpha = 0.0f
            return true
        } else {
            return false
        }
    }

    /**
     * Copies the whole InputStream into file and returns true only if every read, write and close
     * succeeded. The input stream is read to its end but left open for the caller.
     */
    override fun encodeToFile(data: Any, file: File, options: EncodeOptions): Boolean {
        val input = data as InputStream
        val pool = this.delegate as ByteArrayPool
        // The 64 KiB buffer is borrowed from the pool, and the finally block returns it on both
        // success and failure.
        val buffer = pool.get(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var output: OutputStream? = null

        try {
            output = FileOutputStream(file)

            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }

                output.write(buffer, 0, read)
            }

            // Closing inside the try means a failure while flushing on close also counts as a
            // failed encode.
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Covers the failure path. After a successful copy the stream is closed a second time,
            // and any IOException from that is ignored.
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }

            pool.put(buffer)
        }

        return success
    }

    /**
     * Accepts fileName only if it matches the configured database, then wraps a new session from
     * it.
     */
    override fun openDatabase(fileName: String): SupportDb? {
        val database = this.delegate as SqliteDatabase
        var databaseName = database.databaseName
        // A null databaseName means an in-memory database, so only ":memory:" passes. Any other
        // name is passed to Internal.throwIllegalArgument, and null is returned if that call comes
        // back.
        if (databaseName == null) {
            if (fileName != ":memory:") {
                Internal.throwIllegalArgument("This driver is configured to open an in-memory database but a file-based named '$fileName' was requested.")
                return null
            }
        } else if (databaseName != fileName) {
            // Compare only the file names, without their directories
            val nameSlash = databaseName.lastIndexOf('/')
            if (nameSlash != -1) {
                databaseName = databaseName.substring(nameSlash + 1, databaseName.length)
            }
            val fileSlash = fileName.lastIndexOf('/')
            val requestedName = if (fileSlash == -1) fileName else fileName.substring(fileSlash + 1, fileName.length)
            if (databaseName != requestedName) {
                // The message quotes the full configured name, not the trimmed local copy.
                val message = "This driver is configured to open a database named '" + database.databaseName + "' but '" +
                    fileName + "' was requested."
                throw IllegalArgumentException(message)
            }
        }

        return SessionConnection(database.getSession())
    }

    /**
     * Always reports ready; this class keeps no state that could change that.
     */
    override fun isReady(): Boolean {
        return true
    }

    @Throws(ReedSolomonException::class)
    fun correctErrors(received: IntArray, twoS: Int) {
        val galoisField = this.delegate as GaloisField
        // An empty array is handed to Log2.fail() and nothing is corrected.
        if (received.isEmpty()) {
            Log2.fail()
            return
        }

        // Strip leading zero coefficients
        val length = received.size
        val coefficients: IntArray
        // For example, [0,0,5,3] becomes [5,3] and an all-zero array becomes [0]. Error positions
        // are still computed against received, so the dropped zeros keep their place.
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }

            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val count = length - firstNonZero
                coefficients = IntArray(count)
                System.arraycopy(received, firstNonZero, coefficients, 0, count)
            }
        } else {
            coefficients = received
        }

        // Syndromes: the received polynomial evaluated at successive powers of the generator
        val syndromes = IntArray(twoS)
        var noError = true
        for (i in 0 until twoS) {
            // Evaluation point i is the field generator raised to generatorBase + i, read from
            // expTable.
            val point = galoisField.expTable[galoisField.generatorBase + i]
            val value: Int
            // Point 0 yields the constant term, which is the last coefficient. At point 1 every
            // power is 1, so the value is the XOR of all coefficients. Any other point uses
            // Horner's rule from coefficients[0].
            if (point == 0) {
                value = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                value = sum
            } else {
                var result = coefficients[0]
                for (j in 1 until coefficients.size) {
                    result = galoisField.multiply(point, result) xor coefficients[j]
                }
                value = result
            }

            // Stored in reverse, so the syndrome for i = 0 ends up last.
            syndromes[twoS - 1 - i] = value
            if (value != 0) {
                noError = false
            }
        }

        if (noError) {
            return
        }

        // Euclidean algorithm yielding the error locator and error evaluator polynomials
        var remainderLast = GfPoly(galoisField, syndromes)
        var remainder = galoisField.buildMonomial(twoS, 1)
        if (remainder.degree() >= remainderLast.degree()) {
            val swap = remainder
            remainder = remainderLast
            remainderLast = swap
        }

        var tLast = galoisField.zero
        var t = galoisField.one
        // Stops once the remainder's degree falls below twoS/2. For example, with twoS = 10 the
        // loop ends at degree 4 or less.
        while (remainder.degree() >= twoS / 2) {
            if (remainder.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }

            val leadingInverse = galoisField.inverse(remainder.getCoefficient(remainder.degree()))
            var quotient = galoisField.zero
            // Polynomial long division: each pass removes remainderLast's leading term and adds
            // the matching monomial to quotient.
            while (remainderLast.degree() >= remainder.degree() && !remainderLast.isZero()) {
                val degreeDiff = remainderLast.degree() - remainder.degree()
                val scale = galoisField.multiply(remainderLast.getCoefficient(remainderLast.degree()), leadingInverse)
                quotient = quotient.addOrSubtract(galoisField.buildMonomial(degreeDiff, scale))
                remainderLast = remainderLast.addOrSubtract(remainder.multiplyByMonomial(degreeDiff, scale))
            }

            // In characteristic 2, subtraction is the same as addition, so nextT = quotient·t +
            // tLast.
            val nextT = quotient.multiply(t).addOrSubtract(tLast)
            if (remainderLast.degree() >= remainder.degree()) {
                Internal.throwIllegalState("Division algorithm failed to reduce polynomial?")
                return
            }

            val swap = remainderLast
            remainderLast = remainder
            remainder = swap
            tLast = t
            t = nextT
        }

        // sigma and omega are scaled by the inverse of t(0), so that sigma(0) = 1.
        val sigmaTildeAtZero = t.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }

        val inverse = galoisField.inverse(sigmaTildeAtZero)
        val sigma = t.multiplyScalar(inverse)
        val omega = remainder.multiplyScalar(inverse)

        // Error locations: roots of the error locator polynomial
        val degree = sigma.degree()
        val locations: IntArray
        // With sigma(0) = 1, a degree-one sigma is 1 + c·x. Its single error location is therefore
        // the coefficient c itself.
        if (degree == 1) {
            locations = intArrayOf(sigma.getCoefficient(1))
        } else {
            locations = IntArray(degree)
            var found = 0
            var i = 1
            // Tries every nonzero field element and stops after degree roots; each root's inverse
            // is an error location.
            while (i < galoisField.size && found < degree) {
                if (sigma.evaluateAt(i) == 0) {
                    locations[found] = galoisField.inverse(i)
                    found++
                }
                i++
            }

            if (found != degree) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }

        // Error magnitudes
        val count = locations.size
        val magnitudes = IntArray(count)
        // Forney's formula: the magnitude is omega at the inverse location, divided by the product
        // of (1 + Xj/Xi) over the other locations.
        for (i in 0 until count) {
            val locationInverse = galoisField.inverse(locations[i])
            var denominator = 1
            for (j in 0 until count) {
                if (i != j) {
                    val term = galoisField.multiply(locations[j], locationInverse)
                    // Toggling the low bit adds 1 in GF(2^m). For example, term 6 becomes 7 and
                    // term 5 becomes 4.
                    denominator = galoisField.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }

            val magnitude = galoisField.multiply(omega.evaluateAt(locationInverse), galoisField.inverse(denominator))
            magnitudes[i] = magnitude
            // With a nonzero generatorBase the magnitude carries an extra factor of the inverse
            // location.
            if (galoisField.generatorBase != 0) {
                magnitudes[i] = galoisField.multiply(magnitude, locationInverse)
            }
        }

        for (i in locations.indices) {
            val location = locations[i]
            // A zero location goes to Log2.fail() and stops the loop; corrections already XORed
            // into received stay applied.
            if (location == 0) {
                Log2.fail()
                return
            }

            // The location's logarithm counts from the end. With 10 symbols and a log of 3, the
            // symbol at index 6 is corrected.
            val position = received.size - 1 - galoisField.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }

            received[position] = received[position] xor magnitudes[i]
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): SettingsData {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null)
            transform = DefaultTransform(29)
        } else {
            transform = RingBuffer(1)
        }

        return transform.fromJson(this.delegate as TimeSource, json)
    }

    override fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the code to its result name for logging. Codes not listed, such as 9, log an empty
     * message.
     */
    override fun onInstallResult(code: Int, data: Any?) {
        val message: String
        when (code) {
            1 -> {
                message = "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                message = "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                message = "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                message = "RESULT_NOT_WRITABLE"
            }

            5 -> {
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                message = "RESULT_IO_EXCEPTION"
            }

            8 -> {
                message = "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> {
                message = ""
            }
        }

        // Codes 6, 7 and 8 are logged as errors with data as the Throwable; all other codes go to
        // the debug log. The code is then forwarded to the receiver in every case.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }

        (this.delegate as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Bridges a finished Task to a waiting continuation. The exception is checked first, so a
     * failed task resumes with FailedResult and never reaches the cancel check. A cancelled task
     * cancels the continuation, and otherwise it resumes with the task's result.
     */
    override fun onComplete(task: Task<Any?>) {
        val continuation = this.delegate as PendingContinuation
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(task.result)
            return
        }
        continuation.resumeWith(FailedResult(exception))
    }

    /**
     * Wraps collector with the caller's coroutine context before running the delegate block. The
     * finally block releases the wrapper even when the block throws or is cancelled.
     */
    override suspend fun runSuspend(collector: SessionData) {
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            (this.delegate as suspend (SessionData) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * For kind 4, delegate is read as a nullable Float; for example, 2.5 prints
     * "NotNullProperty(value=2.5)".
     */
    override fun toString(): String {
        if (this.kind != 4) {
            return super.toString()
        } else {
            val value = this.delegate as Float?
            return StringBuilder("NotNullProperty(")
                .append(if (value != null) "value=$value" else "value not initialized yet")
                .append(')')
                .toString()
        }
    }
}
