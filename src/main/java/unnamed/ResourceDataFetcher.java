/*
 * Loads a resource by id in one of three forms picked by model.b: 2 opens an AssetFileDescriptor,
 * 3 builds a Drawable through ir.o with the theme, and any other value opens a raw InputStream. c
 * stores the result in data before passing it to callback.e, or passes a
 * Resources.NotFoundException to callback.d. a names the class of that result, and b closes what c
 * stored.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceDataFetcher implements vz {
    public Object data;
    public final Resources.Theme theme;
    public final Resources resources;
    public final oa model;
    public final int resourceId;

    public ResourceDataFetcher(Resources.Theme theme, Resources resources, oa model, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.model = model;
        this.resourceId = resourceId;
    }

    @Override // unnamed.vz
    public final Class a() {
        // These cases must stay in step with c and b, so the class named here matches the object
        // stored in data.
        switch (this.model.b) {
            case 2:
                return AssetFileDescriptor.class;
            case 3:
                return Drawable.class;
            default:
                return InputStream.class;
        }
    }

    @Override // unnamed.vz
    public final void b() {
        Object obj = this.data;
        // Null when c has not run or has failed, so b then does nothing.
        if (obj != null) {
            try {
                switch (this.model.b) {
                    case 2:
                        ((AssetFileDescriptor) obj).close();
                        return;
                    case 3:
                        // A Drawable has nothing to close.
                        return;
                    default:
                        ((InputStream) obj).close();
                        return;
                }
            } catch (IOException e) {
            }
        }
    }

    @Override // unnamed.vz
    public final void cancel() {
    }

    @Override // unnamed.vz
    public final void c(bi1 priority, uz callback) {
        try {
            switch (this.model.b) {
                case 2:
                    this.data = this.resources.openRawResourceFd(this.resourceId);
                    break;
                case 3:
                    this.data = ir.o(this.model.c, this.model.c, this.resourceId, this.theme);
                    break;
                default:
                    this.data = this.resources.openRawResource(this.resourceId);
                    break;
            }
            // Only Resources.NotFoundException is caught; any other exception from the loads
            // leaves c without calling the callback.
            callback.e(this.data);
        } catch (Resources.NotFoundException e) {
            callback.d(e);
        }
    }

    @Override // unnamed.vz
    public final int f() {
        return 1;
    }
}
