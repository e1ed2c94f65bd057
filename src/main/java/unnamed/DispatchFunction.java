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

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * One callback for several unrelated jobs. type picks the branch and fixes how value and both
 * arguments are cast, so a mismatched pair throws ClassCastException.
 */
public final class DispatchFunction implements sk0 {
    public final int type;
    public final Object value;

    public DispatchFunction(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override
    public final Object d(Object value, Object value2) {
        switch (this.type) {
            case 0: {
                LoginState loginState = ((LoginDialogFragment) this.value).state;
                AccessTokenInfo accessTokenInfo = (AccessTokenInfo) value;
                Throwable error = (Throwable) value2;
                sc2 unit = sc2.a;
                String str;
                // The token text is taken only when there is no error and a token is present. Any
                // failure stores an empty string rather than keeping the old value.
                if (error == null && accessTokenInfo != null) {
                    str = String.valueOf(accessTokenInfo.a());
                } else {
                    str = "";
                }
                loginState.tokenInfo = str;
                return unit;
            }
            // Folds over context elements, adding one per matching element. It returns
            // Integer.MIN_VALUE as soon as an element differs from the collector's element for the
            // same key.
            case 1: {
                int i = (Integer) value;
                wv contextElement = (wv) value2;
                xv key = contextElement.getKey();
                wv collectElement = ((ar1) this.value).c.A(key);
                if (key == r80.i) {
                    hu0 collectJob = (hu0) collectElement;
                    hu0 emissionJob = (hu0) contextElement;
                    hu0 candidate = emissionJob;
                    hu0 transitiveParent = null;
                    // Walk up through scope coroutines to the first parent that is not one
                    while (candidate != null) {
                        // The walk stops at the collecting element or at the first candidate that
                        // is not an ls1. A missing parent handle ends the walk with null.
                        if (candidate == collectJob || !(candidate instanceof ls1)) {
                            transitiveParent = candidate;
                            break;
                        }
                        zo parentHandle = (zo) pu0.c.get((ls1) candidate);
                        candidate = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    // Stopping anywhere else means the emission has a different parent, so this
                    // throws instead of counting.
                    if (transitiveParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + transitiveParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (collectJob != null) {
                        // A match counts only when the collector side has an element; when both
                        // are null nothing is added.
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
                // The error wins: the failure toast shows even if a result is also present.
                if (((Throwable) value2) != null) {
                    String string = activity.getString(R.string.share_error_failed_kakaotalk);
                    View view = LayoutInflater.from(GlobalApplication.appContext)
                            .inflate(R.layout.layout_melon_toast, null, false);
                    TextView textView = (TextView) wm0.l(view, R.id.tvSample);
                    // Without the text view the toast cannot be built, so this branch returns null
                    // instead of sc2.a.
                    if (textView == null) {
                        Errors.fail("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(R.id.tvSample)));
                        return null;
                    }
                    CardView cardView = (CardView) view;
                    textView.setText(string);
                    Toasts.show(new Toast(GlobalApplication.appContext), 0, cardView);
                } else if (sharingResult != null) {
                    // On success the intent from sharingResult.a() is started from the given
                    // activity.
                    activity.startActivity(sharingResult.a());
                }
                return sc2.a;
            }
            case 3: {
                char[] chars = (char[]) this.value;
                CharSequence charSequence = (CharSequence) value;
                // Matches are single characters, so the pair's length is always 1. null means
                // there is no match from the start index.
                int index = g02.T(charSequence, chars, (Integer) value2, false);
                if (index >= 0) {
                    return new af1(Integer.valueOf(index), Integer.valueOf(1));
                }
                return null;
            }
            default: {
                // Finds the first of the strings at or after the start index; yields (index, length)
                List list = (List) this.value;
                CharSequence charSequence2 = (CharSequence) value;
                int intValue = (Integer) value2;
                // A single string needs no per-position loop; one substring search is enough.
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
                    // The found string's own length is returned, e.g. "ab" found at 3 gives (3,
                    // 2).
                    int index = g02.S(charSequence2, str, intValue, 4);
                    if (index >= 0) {
                        return new af1(Integer.valueOf(index), Integer.valueOf(str.length()));
                    }
                    return null;
                }
                // A negative start index is treated as 0.
                intValue = intValue < 0 ? 0 : intValue;
                xs0 progression = new zs0(intValue, charSequence2.length(), 1);
                int last = progression.c;
                int step = progression.d;
                // Plain strings use String.regionMatches; other sequences go through g02.X with
                // the false flag.
                if (charSequence2 instanceof String) {
                    if ((step > 0 && intValue <= last) || (step < 0 && last <= intValue)) {
                        while (true) {
                            Iterator it = list.iterator();
                            String found = null;
                            // Strings are tried in list order at each position and the first match
                            // wins. With "a" listed before "ab", a position starting "ab" yields
                            // length 1.
                            while (it.hasNext()) {
                                String candidate = (String) it.next();
                                if (candidate.regionMatches(0, (String) charSequence2, intValue, candidate.length())) {
                                    found = candidate;
                                    break;
                                }
                            }
                            if (found != null) {
                                return new af1(Integer.valueOf(intValue), Integer.valueOf(found.length()));
                            }
                            // Positions past last are never tried; reaching last without a match
                            // yields null.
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
                            return new af1(Integer.valueOf(intValue), Integer.valueOf(found.length()));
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
}
