/*
 * Turns Firebase Remote Config values into typed app settings, falling back to built-in values.
 * Most getters read a key as a string and treat an empty value as unset. Those carrying JSON
 * decode it with JsonProvider, and on an empty or undecodable value they log (if decoding failed)
 * and return hard-coded defaults. fetchTask clears configCache, sets the fetch interval and XML
 * defaults, refreshes the cache once the defaults call completes, and starts fetchAndActivate.
 * Getters return whatever values are active when they are called. inAppFeatures is shared state
 * that only loadInAppFeatures writes and isFeatureEnabled reads.
 */
package app.remoteconfig

import android.content.Context
import app.R
import app.configs.AdsConfigsItem
import app.configs.InterstitialAdConfig
import app.configs.LockPremiumTime
import app.configs.StoreConfigItem
import app.configs.StoreDisplayingItem
import logging.AppLogger as Logger
import app.premium.LockPremiumVariant
import app.util.toMap
import appstate.AppInitializer
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.serialization.decodeFromString
import org.json.JSONObject
import kotlin.math.max

object RemoteConfig {

    /**
     * Cleared at the start of every fetchTask call and refreshed when the defaults task completes.
     */
    var configCache = ConfigCache()
    var inAppFeatures: Map<String, Any?> = mapOf()

    /**
     * Falls back to "local" when the key holds an empty value.
     */
    fun getConditionName(): String {
        val conditionName = Firebase.remoteConfig.getString("condition_name")
        return if (conditionName == "") {
            "local"
        } else {
            conditionName
        }
    }

    fun getAdRevenueThreshold() : Double {
        return Firebase.remoteConfig.getDouble("ad_revenue_threshold")
    }

    /**
     * An empty string means the key has no value, so the caller's default wins. Otherwise the same
     * key is re-read through Firebase's boolean conversion.
     */
    fun getBoolean(key: String, default: Boolean): Boolean {
        val value = Firebase.remoteConfig.getString(key)
        return if (value == "") default else Firebase.remoteConfig.getBoolean(key)
    }

    fun fetchInfo(): FirebaseRemoteConfigInfo = Firebase.remoteConfig.info

    /**
     * Returns false when the name is absent or its value is not a Boolean; the string "true", for
     * example, gives false. With checkUpdate the map is reloaded first, and a failed reload leaves
     * the previous map in place.
     */
    fun isFeatureEnabled(name: String, checkUpdate: Boolean = false) : Boolean {
        if (checkUpdate) {
            loadInAppFeatures()
        }
        if (inAppFeatures.containsKey(name) && inAppFeatures[name] is Boolean) {
            return inAppFeatures[name] as Boolean
        }
        return false
    }

    /**
     * There are three outcomes. Debug mode, or a decoded config whose isProduction is false, gives
     * the fixed non-production unit ids with the flag false. A decoded production config is
     * returned as is. An empty or undecodable ads_configs gives production-flagged ids taken from
     * string resources.
     */
    fun getAdsConfig(context: Context) : AdsConfigsItem {
        if (AppInitializer.isDebugEnabled()) {
            return AdsConfigsItem(
                false,
                "ca-app-pub-3940256099942544/9257395921",
                "ca-app-pub-3940256099942544/9214589741",
                "ca-app-pub-3940256099942544/1033173712",
                "ca-app-pub-3940256099942544/5224354917",
                "ca-app-pub-3940256099942544/5354046379"
            )
        }
        val adsConfig = Firebase.remoteConfig.getString("ads_configs")
        if (adsConfig != "") {
            try {
                val adsConfigsItem = JsonProvider.json().decodeFromString(AdsConfigsItem.serializer(), adsConfig)
                if (adsConfigsItem.isProduction) {
                    return adsConfigsItem
                }
                return AdsConfigsItem(
                    false,
                    "ca-app-pub-3940256099942544/9257395921",
                    "ca-app-pub-3940256099942544/9214589741",
                    "ca-app-pub-3940256099942544/1033173712",
                    "ca-app-pub-3940256099942544/5224354917",
                    "ca-app-pub-3940256099942544/5354046379"
                )
            } catch (e: Exception) {
                Logger.log("[local][remote_configs] Error decoding ads_configs: $e")
            }
        }
        return AdsConfigsItem(
            true,
            context.getString(R.string.default_ad_id_open_app),
            context.getString(R.string.default_ad_id_home),
            context.getString(R.string.default_ad_id_result),
            context.getString(R.string.default_ad_id_exit),
            context.getString(R.string.default_ad_id_undo)
        )
    }

    fun loadInAppFeatures() {
        val inAppFeaturesJson = Firebase.remoteConfig.getString("inapp_features")
        try {
            // On a parse failure inAppFeatures keeps its earlier content, which starts out as an
            // empty map.
            inAppFeatures = JSONObject(inAppFeaturesJson).toMap()
        } catch (e: Exception) {
            Logger.log("[local][remote_configs] Error decoding inapp_features: $e")
        }
    }

    /**
     * Uses the decoded JSON when present and valid, otherwise the fixed InterstitialAdConfig
     * below.
     */
    fun getInterstitialAdLogic(context: Context) : InterstitialAdConfig {
        val interstitialAdLogic = Firebase.remoteConfig.getString("interstitial_ad_logic")
        if (interstitialAdLogic != "") {
            try {
                return JsonProvider.json().decodeFromString(InterstitialAdConfig.serializer(), interstitialAdLogic)
            } catch ( e: Exception) {
                Logger.log("[local][remote_configs] Error decoding interstitial_ad_logic: $e")
            }
        }
        return InterstitialAdConfig(
            1000,
            6,
            30_000
        )
    }

    /**
     * The variant number picks which timing key is read. When lock_premium_config equals
     * LockPremiumVariant.getId(), lock_premium_1_time is used; with getId() returning 1 and the
     * config 2, lock_premium_2_time is read instead. Both the decoded and the fallback result
     * carry the same lp_config.
     */
    fun hangingConfig() : Pair<Int, LockPremiumTime> {
        val lp_config = Firebase.remoteConfig.getLong("lock_premium_config").toInt()
        val lockPremiumTimeJson: String = if (lp_config == LockPremiumVariant.getId()) {
            Firebase.remoteConfig.getString("lock_premium_1_time")
        } else {
            Firebase.remoteConfig.getString("lock_premium_2_time")
        }
        if (lockPremiumTimeJson != "")  {
            try {
                val lockPremiumTime = JsonProvider.json().decodeFromString(LockPremiumTime.serializer(), lockPremiumTimeJson)
                return Pair(
                    lp_config,
                    lockPremiumTime
                )
            } catch ( e: Exception) {
                Logger.log("[local][remote_configs] Error decoding lock_premium_config: $e")
            }
        }
        return Pair(
            lp_config,
            LockPremiumTime(
                120,
                45,
            )
        )
    }

    /**
     * The cache is cleared before anything else. The defaults listener uses addOnCompleteListener,
     * so the refresh runs whether or not setting defaults succeeded. The returned task is the
     * fetchAndActivate one. With a 3600-second minimum interval, repeat calls within an hour may
     * reuse previously fetched values.
     */
    fun fetchTask(): Task<Boolean> {
        configCache.clear()
        return with(Firebase.remoteConfig) {
            setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600
            })
            setDefaultsAsync(R.xml.remote_config_defaults).addOnCompleteListener { configCache.refresh() }
            fetchAndActivate()
        }
    }

    fun getStoreAtLaunchVersion(): Int {
        // Clamps to at least 2: an unset key reads as 0 and returns 2, while a value of 5 returns
        // 5.
        return max(Firebase.remoteConfig.getLong("store_at_launch_version").toInt(), 2)
    }

    fun getStoreConfigs(): List<StoreConfigItem> {
        val storeConfig = Firebase.remoteConfig.getString("store_configs")
        if (storeConfig != "") {
            try {
                // If no item is selected, the first decoded item is marked selected in place, so
                // callers always get one selection. An empty decoded list is returned empty, not
                // replaced by the defaults.
                val decodedConfig = JsonProvider.json().decodeFromString<List<StoreConfigItem>>(storeConfig)
                var found = decodedConfig.firstOrNull { it.isSelected }
                if (found == null && decodedConfig.isNotEmpty()) {
                    decodedConfig[0].isSelected = true
                }
                return decodedConfig
            } catch (e: Exception) {
                Logger.log("[local][remote_configs] Error decoding store_configs: $e")
            }
        }
        return listOf(
            StoreConfigItem(
                "weeklytrial",
                "Weekly Trial",
                "Weekly Trial",
                "3 days Free Trial. Then Auto renewing at %s/week",
                "subs",
                true,
                false
            ),
            StoreConfigItem(
                "monthly",
                "Monthly",
                "Monthly",
                "Auto renewing at %s/month",
                "subs",
                false,
                false
            ),
            StoreConfigItem(
                "lifetime",
                "Lifetime",
                "Lifetime",
                "One time payment. Unlimited access forever.",
                "inapp",
                true,
                true
            ),
        )
    }

    fun getStoreDisplay(): StoreDisplayingItem {
        val storeDisplaying = Firebase.remoteConfig.getString("store_displaying_configs")
        if (storeDisplaying != "") {
            try {
                val items = JsonProvider.json().decodeFromString<List<StoreDisplayingItem>>(storeDisplaying)
                // first throws when no item is enabled. That exception is caught like a decode
                // error, so the default item below is returned.
                return items.first { it.enable }
            } catch (e: Exception) {
                Logger.log("[local][remote_configs] Error decoding store_displaying_configs: $e")
            }
        }
        return StoreDisplayingItem(
            "default",
            1,
            true,
            listOf("weeklytrial", "monthly", "lifetime"),
            ""
        )
    }

    /**
     * The store configs that the displaying config lists, in the store configs' order.
     */
    fun getDisplayingItems(): List<StoreConfigItem> {
        // Ids with no matching productId are skipped. For example, ids [lifetime, monthly] over
        // the default store configs give monthly then lifetime. Each call decodes both keys again.
        val ids = getStoreDisplay().ids
        return getStoreConfigs().filter { it.productId in ids }
    }

}
