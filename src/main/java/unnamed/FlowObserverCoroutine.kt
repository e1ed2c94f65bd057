package unnamed

import kotlinx.coroutines.flow.first

class SettingsChannel(private val owner: DataStoreHolder) {

    // Feeds every emitted value into the holder's AtomicReference
    suspend fun collectSettings() =
        owner.dataStore.data.collect(StateCollector(owner.latestValue))

    /**
     * Returns only the store's first emission, then stops collecting.
     */
    suspend fun firstSettings() =
        owner.dataStore.data.first()
}
