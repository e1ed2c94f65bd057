/*
 * Static helpers that forward content-receiving calls to the platform View APIs.
 * performReceiveContent unwraps the payload into a platform ContentInfo and lets the view handle
 * it. It returns null when nothing remains, the same payload when the view hands back its input
 * object, and otherwise a new payload wrapping what remains. A null listener clears the view's
 * receive listener, and any other listener is wrapped for the platform.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiverCompat
{
    public static String[] getReceiveContentMimeTypes(View view)
    {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentPayload performReceiveContent(View view, ContentPayload payload)
    {
        ContentInfo platContentInfo = payload.stub.toContentInfo();
        Objects.requireNonNull(platContentInfo);
        ContentInfo platInResult = (ContentInfo) platContentInfo;
        ContentInfo platOutResult = view.performReceiveContent(platInResult);
        if (platOutResult == null)
        {
            return null;
        }
        if (platOutResult == platInResult)
        {
            return payload;
        }
        return new ContentPayload(new ActiveCounter(platOutResult));
    }

    public static void setOnReceiveContentListener(View view, String[] mimeTypes, ContentReceiveListener listener)
    {
        if (listener == null)
        {
            view.setOnReceiveContentListener(mimeTypes, null);
        }
        else
        {
            view.setOnReceiveContentListener(mimeTypes, new OnReceiveContentListenerWrapper(listener));
        }
    }
}
