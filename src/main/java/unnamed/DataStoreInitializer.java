/*
 * Serves two DataStore callbacks, and the type field picks which one runs. Type 0 turns a
 * corruption exception into a warning log and a fresh replacement preference map. Any other type
 * builds a one-element migration list for a context. In both cases the store supplies its name,
 * either for the log message or for the migration.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;

public final class DataStoreInitializer implements ResultHandler {
    public final int type;
    public final DataStoreEditor store;

    public DataStoreInitializer(DataStoreEditor store, int type) {
        this.type = type;
        this.store = store;
    }

    @Override
    public Object invoke(Object o) {
        // Only 0 is a special case; every other type value, including negative ones, takes the
        // migration branch.
        switch (this.type) {
            case 0 -> {
                // Corruption handler: log and fall back to a fresh preference map
                DataCorruptionException it = (DataCorruptionException) o;
                it.getClass();
                Log.w(KClassLookup.forClass(DataStoreDelegate.class).getName(), "CorruptionException in " + this.store.name + " DataStore running in process " + android.os.Process.myPid(), it);
                PreferenceMap preferenceMap = new PreferenceMap(true);
                return preferenceMap;
            }
            default -> {
                // Migrations to run for the given context
                Context context = (Context) o;
                context.getClass();
                String name = this.store.name;
                LinkedHashSet linkedHashSet = MigrationCheckKeys.keys;
                linkedHashSet.getClass();
                MigrationCondition condition = new MigrationCondition(linkedHashSet, null, 8);
                MigrationStep step = new MigrationStep(3, null);
                LinkedHashSet linkedHashSet2 = MigrationKeys.keys;
                return CollectionUtils.listOf(new PrefsMigration(context, name, linkedHashSet2, condition, step));
            }
        }
    }
}
