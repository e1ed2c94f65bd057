/*
 * Reads a package's signing certificates from PackageManager using flag 64, GET_SIGNATURES. An
 * unknown package name throws NameNotFoundException to the caller.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureFetcher extends ContextKeys {
    public SignatureFetcher(int i) {
        super(i);
    }

    @Override
    public final Signature[] fetchSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
