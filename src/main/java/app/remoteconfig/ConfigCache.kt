/*
 * Holds a snapshot list that refresh copies from RemoteConfig and clear empties; outside code can
 * read it but cannot assign it.
 */
package app.remoteconfig

import app.configs.StoreConfigItem

/**
 * The store configs as last read after the defaults were set. Nothing reads it yet.
 */
class ConfigCache {
    var storeConfigs: List<StoreConfigItem> = emptyList()
        private set

    fun clear() {
        storeConfigs = emptyList()
    }

    fun refresh() {
        storeConfigs = RemoteConfig.getStoreConfigs()
    }
}
