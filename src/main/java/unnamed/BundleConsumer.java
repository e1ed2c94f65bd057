/*
 * Callback that receives a Bundle together with a string key.
 */
package unnamed;

import android.os.Bundle;

public interface BundleConsumer
{
	void accept(Bundle bundle, String key);
}
