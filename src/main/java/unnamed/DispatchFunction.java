/*
 * Serves as a shared callback whose behavior is fixed when it is built. The two-argument d handles
 * a login token result, a coroutine context element check, a share result and text searches.
 * invoke handles context filtering, a data store corruption fallback, JSON descriptor
 * registration, entry formatting and several SQLite row readers. d reads value in every case,
 * while invoke never touches it and uses only its argument. Most invoke cases first force a
 * NullPointerException on a null argument, and any Throwable raised inside invoke leaves unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.kakao.sdk.share.model.SharingResult;
import com.kakao.sdk.user.model.AccessTokenInfo;

import android.util.Log;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;

import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * One callback for several unrelated jobs. type picks the branch and fixes how value and both
 * arguments are cast, so a mismatched pair throws ClassCastException. The one-argument invoke has
 * its own set of cases, picked by the same type.
 */
public final class DispatchFunction implements sk0, ResultHandler {
    /**
     * Selects the branch in both d and invoke, and the same number means different jobs in each: 2
     * shows a share error in d but registers JSON descriptors in invoke.
     */
    public final int type;
    /**
     * Context object cast per d case: a LoginDialogFragment for 0, an ar1 for 1, an Activity for
     * 2, a char array for 3 and a List of Strings otherwise. It stays null where only invoke is
     * used.
     */
    public final Object value;

    /**
     * Nothing checks obj here, so it must match what the chosen type's d branch casts it to.
     */
    public DispatchFunction(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    /**
     * The repository is not stored. The instance gets type 5, whose invoke branch always throws
     * UnsupportedInvocationException.
     */
    public DispatchFunction(SessionRepository sessionRepository) {
        this.type = 5;
        this.value = null;
    }

    /**
     * Leaves value null, which suits invoke because none of its branches read value.
     */
    public DispatchFunction(int type) {
        this.type = type;
        this.value = null;
    }

    /**
     * Each case casts value and value2 to its own types. The result is Unit, an Integer count, a
     * Pair of index and length, or null.
     */
    @Override
    public final Object d(Object value, Object value2) {
        switch (this.type) {
            case 0: {
                LoginState loginState = ((LoginDialogFragment) this.value).state;
                AccessTokenInfo accessTokenInfo = (AccessTokenInfo) value;
                Throwable error = (Throwable) value2;
                Unit unit = Unit.INSTANCE;
                String str;
                // Only a lookup with no error and a non-null info sets the token text; either
                // failure stores an empty string, so tokenInfo is never null after this case.
                if (error == null && accessTokenInfo != null) {
                    str = String.valueOf(accessTokenInfo.a());
                } else {
                    str = "";
                }
                loginState.tokenInfo = str;
                return unit;
            }
            case 1: {
                // Works as a folding step over context elements: i is the running count, and each
                // element is compared with the element that the value's lookup returns for the
                // same key.
                int i = (Integer) value;
                wv contextElement = (wv) value2;
                xv key = contextElement.getKey();
                wv collectElement = ((ar1) this.value).c.A(key);
                // For the key r80.i both elements are handled as Jobs, and the emitting Job must
                // descend from the collecting Job through scope coroutines only.
                if (key == r80.i) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) contextElement;
                    Job candidate = emissionJob;
                    Job transitiveParent = null;
                    // Walk up through scope coroutines to the first parent that is not one
                    while (candidate != null) {
                        // The walk stops at the collecting element or at the first candidate that
                        // is not an ScopeCoroutine. A missing parent handle ends the walk with null.
                        if (candidate == collectJob || !(candidate instanceof ScopeCoroutine)) {
                            transitiveParent = candidate;
                            break;
                        }
                        zo parentHandle = (zo) pu0.c.get((ScopeCoroutine) candidate);
                        candidate = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    // A walk that ends at null, for example on a missing parent handle, fails here
                    // whenever collectJob is non-null. When both are null the count is returned
                    // unchanged.
                    if (transitiveParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + transitiveParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (collectJob != null) {
                        return Integer.valueOf(i + 1);
                    }
                    return Integer.valueOf(i);
                } else if (contextElement != collectElement) {
                    return Integer.MIN_VALUE;
                }
                return Integer.valueOf(i + 1);
            }
            case 2: {
                Activity activity = (Activity) this.value;
                SharingResult sharingResult = (SharingResult) value;
                // An error takes priority: with a non-null Throwable the toast is shown even if a
                // result is present. With neither, nothing happens and Unit is still returned.
                if (((Throwable) value2) != null) {
                    String string = activity.getString(R.string.share_error_failed_kakaotalk);
                    View view = LayoutInflater.from(GlobalApplication.appContext)
                            .inflate(R.layout.layout_melon_toast, null, false);
                    TextView textView = ViewFinder.findChildViewById(view, R.id.tvSample);
                    // Without the text view the toast cannot be built, so this branch returns null
                    // instead of Unit.INSTANCE.
                    if (textView == null) {
                        Errors.fail("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(R.id.tvSample)));
                        return null;
                    }
                    // The inflated root must be a CardView, or this cast throws
                    // ClassCastException.
                    CardView cardView = (CardView) view;
                    textView.setText(string);
                    Toasts.show(new Toast(GlobalApplication.appContext), 0, cardView);
                } else if (sharingResult != null) {
                    activity.startActivity(sharingResult.a());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                char[] chars = (char[]) this.value;
                CharSequence charSequence = (CharSequence) value;
                // value2 is the start index. A non-negative result from g02.T becomes the pair
                // (index, 1), and any negative result yields null.
                int index = g02.T(charSequence, chars, (Integer) value2, false);
                if (index >= 0) {
                    return new Pair(Integer.valueOf(index), Integer.valueOf(1));
                }
                return null;
            }
            default: {
                // Finds the first of the strings at or after the start index; yields (index, length)
                List list = (List) this.value;
                CharSequence charSequence2 = (CharSequence) value;
                int intValue = (Integer) value2;
                // A one-string list is handed to g02.S with that string, and a hit returns its
                // index with the string's length.
                if (list.size() == 1) {
                    int size = list.size();
                    if (size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (size != 1) {
                        Contracts.fail("List has more than one element.");
                        return null;
                    }
                    String str = (String) list.get(0);
                    int index = g02.S(charSequence2, str, intValue, 4);
                    if (index >= 0) {
                        return new Pair(Integer.valueOf(index), Integer.valueOf(str.length()));
                    }
                    return null;
                }
                // A negative start is clamped to 0, so a start of -5 scans from index 0.
                intValue = intValue < 0 ? 0 : intValue;
                // The scan range comes from this progression. The loop stops after testing its
                // last position, and an empty range returns null at once.
                xs0 progression = new zs0(intValue, charSequence2.length(), 1);
                int last = progression.c;
                int step = progression.d;
                // Strings use case-sensitive regionMatches. Other CharSequences go through g02.X
                // with the same candidate, offsets and length.
                if (charSequence2 instanceof String) {
                    if ((step > 0 && intValue <= last) || (step < 0 && last <= intValue)) {
                        while (true) {
                            // At each position the list is tried in order and the first match
                            // wins, not the longest: list [a, ab] on text ab returns (0, 1).
                            // Earlier positions beat list order: list [ab, c] on xxcab returns (2,
                            // 1), although ab matches at 3.
                            Iterator it = list.iterator();
                            String found = null;
                            while (it.hasNext()) {
                                String candidate = (String) it.next();
                                if (candidate.regionMatches(0, (String) charSequence2, intValue, candidate.length())) {
                                    found = candidate;
                                    break;
                                }
                            }
                            if (found != null) {
                                return new Pair(Integer.valueOf(intValue), Integer.valueOf(found.length()));
                            }
                            if (intValue != last) {
                                intValue += step;
                            } else {
                                return null;
                            }
                        }
                    } else {
                        return null;
                    }
                } else if ((step <= 0 || intValue > last) && (step >= 0 || last > intValue)) {
                    return null;
                } else {
                    while (true) {
                        Iterator it2 = list.iterator();
                        String found = null;
                        while (it2.hasNext()) {
                            String candidate = (String) it2.next();
                            if (g02.X(candidate, 0, charSequence2, intValue, candidate.length(), false)) {
                                found = candidate;
                                break;
                            }
                        }
                        if (found != null) {
                            return new Pair(Integer.valueOf(intValue), Integer.valueOf(found.length()));
                        }
                        if (intValue != last) {
                            intValue += step;
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
    }

    /**
     * All branches work only on obj, and the surrounding try turns every Throwable into an
     * undeclared rethrow.
     */
    @Override // unnamed.ResultHandler
    public Object invoke(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    ContextElement element = (ContextElement) obj;
                    // Keeps only DispatcherElement instances; any other element, including null,
                    // gives null.
                    if (element instanceof DispatcherElement) {
                        return (DispatcherElement) element;
                    }
                    return null;
                case 1:
                    DataCorruptionException it = (DataCorruptionException) obj;
                    // getClass() is called only to throw a NullPointerException on a null
                    // argument, and later cases repeat this.
                    it.getClass();
                    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it);
                    // Returns DefaultPreferences.empty in place of the corrupted content after
                    // logging the warning.
                    return DefaultPreferences.empty;
                case 2:
                    ValueMap builder = (ValueMap) obj;
                    builder.getClass();
                    // Adds five entries named after JSON element kinds, each a DeferredDescriptor
                    // wrapping its own DescriptorSupplier.
                    DescriptorSupplier primitiveSupplier = new DescriptorSupplier(4);
                    builder.addEntry("JsonPrimitive", new DeferredDescriptor(primitiveSupplier));
                    DescriptorSupplier nullSupplier = new DescriptorSupplier(5);
                    builder.addEntry("JsonNull", new DeferredDescriptor(nullSupplier));
                    DescriptorSupplier literalSupplier = new DescriptorSupplier(6);
                    builder.addEntry("JsonLiteral", new DeferredDescriptor(literalSupplier));
                    DescriptorSupplier objectSupplier = new DescriptorSupplier(7);
                    builder.addEntry("JsonObject", new DeferredDescriptor(objectSupplier));
                    DescriptorSupplier arraySupplier = new DescriptorSupplier(8);
                    builder.addEntry("JsonArray", new DeferredDescriptor(arraySupplier));
                    return UnitValue.INSTANCE;
                case 3:
                    // Renders one entry as the key passed through JsonQuoting.printQuoted, a
                    // colon, then the value's string form.
                    Map.Entry<String, JsonValue> entry = (Map.Entry) obj;
                    entry.getClass();
                    String key = entry.getKey();
                    JsonValue value = entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    JsonQuoting.printQuoted(key, sb);
                    sb.append(':');
                    sb.append(value);
                    return sb.toString();
                case 4:
                    DbConnection dbConnection = (DbConnection) obj;
                    dbConnection.getClass();
                    // Column positions are looked up by name once, before iterating, so the
                    // mapping does not depend on column order in META.
                    final SqliteStatement statement = dbConnection.prepare("SELECT * FROM META");
                    try {
                        int columnIndex1 = StatementUtils.columnIndex(statement, "prodId");
                        int columnIndex2 = StatementUtils.columnIndex(statement, "ticketImg");
                        int columnIndex3 = StatementUtils.columnIndex(statement, "themeColor");
                        int columnIndex4 = StatementUtils.columnIndex(statement, "perfName");
                        int columnIndex5 = StatementUtils.columnIndex(statement, "placeName");
                        int columnIndex6 = StatementUtils.columnIndex(statement, "transferable");
                        int columnIndex7 = StatementUtils.columnIndex(statement, "posterImg");
                        ArrayList list = new ArrayList();
                        while (statement.moveToNext()) {
                            // Every column is read as nullable: a SQL NULL becomes a Java null
                            // rather than 0 or an empty string.
                            Long prodId = statement.isNull(columnIndex1) ? null : Long.valueOf(statement.getLong(columnIndex1));
                            String ticketImg = statement.isNull(columnIndex2) ? null : statement.getString(columnIndex2);
                            String themeColor = statement.isNull(columnIndex3) ? null : statement.getString(columnIndex3);
                            String perfName = statement.isNull(columnIndex4) ? null : statement.getString(columnIndex4);
                            String placeName = statement.isNull(columnIndex5) ? null : statement.getString(columnIndex5);
                            Integer transferableFlag = statement.isNull(columnIndex6) ? null : Integer.valueOf((int) statement.getLong(columnIndex6));
                            // transferable is stored as an integer: 0 maps to false, any other
                            // value such as 2 maps to true, and NULL stays null.
                            Boolean transferable = transferableFlag != null ? Boolean.valueOf(transferableFlag.intValue() != 0) : null;
                            String posterImg = statement.isNull(columnIndex7) ? null : statement.getString(columnIndex7);
                            list.add(new MobileTicketMetaResDto(prodId, ticketImg, themeColor, perfName, placeName, transferable, posterImg));
                        }
                        return list;
                    } finally {
                        statement.close();
                    }
                case 5:
                    ((InvocationArgument) obj).getClass();
                    throw new UnsupportedInvocationException();
                case 6:
                    SqliteStatement _stmt = (SqliteStatement) obj;
                    _stmt.getClass();
                    // Advances one row and reports whether one existed; the row's contents are not
                    // read.
                    return Boolean.valueOf(_stmt.moveToNext());
                default:
                    SqliteStatement _stmt2 = (SqliteStatement) obj;
                    _stmt2.getClass();
                    IntCollector collector = new IntCollector();
                    // Collects column 0 of each row, narrowing the long to int, so 4294967297
                    // becomes 1. The finished collector goes to PropertyAdapter.build.
                    while (_stmt2.moveToNext()) {
                        collector.add((int) _stmt2.getLong(0));
                    }
                    return PropertyAdapter.build(collector);
            }
        } catch (Throwable th) {
            // sneakyThrow never returns. The throw only satisfies the compiler, and the caught
            // Throwable propagates unchanged, checked or not.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the original object is thrown as
        // is.
        throw (T) thrown;
    }
}
