/*
 * Keeps app settings in one private SharedPreferences file; each property reads the file on get
 * and writes with apply on set. Premium purchase tokens are also held in memory in premiumTokens.
 * reload fills that map from a JSON string under IS_PREMIUM, and savePurchases and
 * savePremiumTokens write the whole map back under the same key. premiumToken, hasPremium and
 * isPremiumExpired read only the in-memory map. One shared instance is created lazily by
 * getInstance.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import logging.AppLogger
import app.util.JsonUtils.toJsonString
import billing.BillingProducts
import com.android.billingclient.api.Purchase
import org.json.JSONObject

class AppPrefs private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("good_gba_app_prefs", Context.MODE_PRIVATE)

    fun clearPrefs() {
        prefs.edit().clear().apply()
    }

    var isGbaFirstOpened: Boolean
        get() = prefs.getBoolean("good_gba_first_opened", false)
        set(value) = prefs.edit().putBoolean("good_gba_first_opened", value).apply()

    var isNotificationRequested: Boolean
        get() = prefs.getBoolean("saved_notification_request", false)
        set(value) =
            prefs.edit().putBoolean("saved_notification_request", value).apply()

    /**
     * A missing or null value reads as an empty string; the setter also logs each new value before
     * saving it.
     */
    var lastProcess: String
        get() = prefs.getString("saved_last_process", "") ?: ""
        set(value) {
            AppLogger.log("[local][global] set lastProcess = $value")
            prefs.edit().putString("saved_last_process", value).apply()
        }

    var scanGameSource: String
        get() = prefs.getString("saved_scan_game_source", "") ?: ""
        set(value) = prefs.edit().putString("saved_scan_game_source", value).apply()

    var accumulatedAd: Long
        get() = prefs.getLong("key_accumulated_ad", 0L)
        set(value) = prefs.edit().putLong("key_accumulated_ad", value).apply()

    var selectedTheme: String
        get() = prefs.getString("SAVED_SELECTED_THEME", "default") ?: "default"
        set(value) = prefs.edit().putString("SAVED_SELECTED_THEME", value).apply()

    /**
     * The key comes from themeUnlockKey, e.g. id "dark" gives "key_unlocked_theme_dark"; ids never
     * unlocked read false.
     */
    fun isThemeUnlocked(id: String): Boolean {
        return prefs.getBoolean(themeUnlockKey(id), false)
    }

    fun unlockTheme(id: String) {
        prefs.edit().putBoolean(themeUnlockKey(id), true).apply()
    }


    /**
     * Keys are product types or "subs"/"inapp", each mapped to a token, plus "time", which holds
     * the activation epoch millis as a string.
     */
    private val premiumTokens = mutableMapOf<String, String>()

    // The saved premium state is read back when the app first asks for the prefs.
    init {
        reload()
    }

    /**
     * The map is cleared first. An empty or non-JSON stored string makes JSONObject throw, so the
     * map stays empty; values that are not strings are skipped.
     */
    fun reload() {
        try {
            val isPremiumStr = prefs.getString("IS_PREMIUM", "") ?: ""
            premiumTokens.clear()
            val jsonObj: JSONObject = JSONObject(isPremiumStr)
            premiumTokens.let { map ->
                synchronized(this) {
                    val iter = jsonObj.keys()
                    while (iter.hasNext()) {
                        val key = iter.next()
                        if (jsonObj.get(key) is String)
                            map[key] = jsonObj.get(key) as String

                    }
                }
            }
        } catch (ex: Exception) {
            // Missing or invalid stored data leaves the tokens empty.
        }
    }

    /**
     * Only PURCHASED purchases are stored, keyed by BillingProducts.productType of their products,
     * so a later purchase with the same key overwrites an earlier one. If none qualify, neither
     * the map nor the prefs change.
     */
    fun savePurchases(purchases: List<Purchase>) {
        val checkedPurchaes = purchases.filter { p ->
            p.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        if (checkedPurchaes.isEmpty()) {
            return
        }
        for (purchase in checkedPurchaes) {
            val key = BillingProducts.productType(purchase.products)
            val value = purchase.purchaseToken
            premiumTokens[key] = value
            if (purchase.purchaseToken != "") {
                premiumTokens["time"] = System.currentTimeMillis().toString()
            }
        }
        val strJson = toJsonString(premiumTokens)
        prefs.edit().putString("IS_PREMIUM", strJson).apply()
    }

    val isPremiumExpired: Boolean
        get() {
            // With no "time" entry the start counts as 0, so delta is the whole current time and
            // the result is true; activation 20 minutes ago gives 1,200,000 ms, so not expired,
            // while 31 minutes gives 1,860,000 ms, which is over 1,800,000, so expired.
            val premiumActivateTime = premiumTokens["time"]?.toLongOrNull() ?: 0L
            val currentTime = System.currentTimeMillis()
            val delta = currentTime - premiumActivateTime
            if (delta > 30 * 60 * 1000L) { // 30 mins
                return true
            } else {
                return false
            }
        }

    /**
     * Both entries are overwritten even with empty strings. "time" is refreshed only when at least
     * one token is non-empty, so clearing both keeps the old time.
     */
    fun savePremiumTokens(inappToken: String, subsToken: String) {
        premiumTokens["subs"] = subsToken
        premiumTokens["inapp"] = inappToken

        if (subsToken != "" || inappToken != "") {
            premiumTokens["time"] = System.currentTimeMillis().toString()
        }
        val strJson = toJsonString(premiumTokens)
        prefs.edit().putString("IS_PREMIUM", strJson).apply()
        AppLogger.log("saved premium")
    }

    // Last non-empty token other than "time" wins.
    val premiumToken: String
        get() {
            // mutableMapOf keeps insertion order, so the winning token belongs to the key that was
            // first inserted latest.
            var token = ""
            for ((key, value) in premiumTokens) {
                if (key != "time" && value != "") {
                    token = value
                }
            }
            return token
        }

    /**
     * True while any entry other than "time" holds a non-empty token; isPremium gives the same
     * answer.
     */
    fun hasPremium(): Boolean {
        return premiumToken != ""
    }

    fun isPremium(): Boolean = hasPremium()

    fun setOnboarding(value: Int) {
        prefs.edit().putInt("SAVED_ONBOARDING", value).apply()
    }

    fun getOnboarding(): Int {
        return prefs.getInt("SAVED_ONBOARDING", 0)
    }

    companion object {
        private val themeUnlockKey: (String) -> String = { id: String -> "key_unlocked_theme_$id" }

        @Volatile
        private var instance: AppPrefs? = null

        /**
         * Double-checked locking on the volatile field. The first caller's application context is
         * kept, and context arguments from later calls are ignored.
         */
        fun getInstance(context: Context): AppPrefs {
            if (instance == null) {
                synchronized(AppPrefs::class.java) {
                    if (instance == null)
                        instance = AppPrefs(context.applicationContext)
                }
            }
            return instance!!
        }
    }
}
