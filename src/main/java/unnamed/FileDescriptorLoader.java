/*
 * Opens a read-only file descriptor for a content Uri, with type choosing the result. Type 0
 * returns the AssetFileDescriptor itself, and any other value returns the ParcelFileDescriptor
 * inside it. getDataClass and close use the same split, so a value from loadResource must be
 * closed by a loader of the same type. Each path opens through MediaStoreHelper when useMediaStore
 * is set, the Uri is a media Uri and the system is new enough, and through the resolver's
 * openAssetFileDescriptor otherwise.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorLoader extends ContentLoader {
    /**
     * 0 selects AssetFileDescriptor results; every other value selects ParcelFileDescriptor.
     */
    public final int type;

    public FileDescriptorLoader(ContentResolver contentResolver, Uri uri, boolean z, int i) {
        super(contentResolver, uri, z);
        this.type = i;
    }

    @Override
    public Class getDataClass() {
        switch (this.type) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public void close(Object obj) throws IOException {
        switch (this.type) {
            case 0:
                ((AssetFileDescriptor)obj).close();
                break;
            default:
                ((ParcelFileDescriptor)obj).close();
                break;
        }
    }

    @Override
    public Object loadResource(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor;
        switch (this.type) {
            default:
                // The helper path needs all four checks: useMediaStore set, a media Uri, SDK_INT
                // of 30 or more and an extension version of at least 17; failing any one falls
                // back to the resolver.
                if (this.useMediaStore && UriUtils.isMediaUri(uri) && Build.VERSION.SDK_INT >= 30 && ApiCompat.getExtensionVersion() >= 17) {
                    assetFileDescriptor = MediaStoreHelper.openFileDescriptor(this.contentResolver, uri);
                } else {
                    // Mode "r" opens the descriptor for reading only.
                    assetFileDescriptor = this.contentResolver.openAssetFileDescriptor(uri, "r");
                }
                if (assetFileDescriptor != null) {
                    // Only the inner ParcelFileDescriptor is returned, and close later closes just
                    // that object.
                    return assetFileDescriptor.getParcelFileDescriptor();
                }
                // A null descriptor is logged with the Uri and returned as null instead of being
                // thrown.
                Log2.warn(uri, "FileDescriptor is null for: ");
                return null;
            case 0:
                if (this.useMediaStore && UriUtils.isMediaUri(uri) && Build.VERSION.SDK_INT >= 30 && ApiCompat.getExtensionVersion() >= 17) {
                    assetFileDescriptor = MediaStoreHelper.openFileDescriptor(this.contentResolver, uri);
                } else {
                    assetFileDescriptor = this.contentResolver.openAssetFileDescriptor(uri, "r");
                }
                if (assetFileDescriptor != null) {
                    return assetFileDescriptor;
                }
                Log2.warn(uri, "FileDescriptor is null for: ");
                return null;
        }
    }
}
