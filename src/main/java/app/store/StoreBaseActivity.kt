/*
 * Runs the base of a store screen, while each subclass supplies its layout, its design label, its
 * adapter and the way products are drawn. onCreate injects dependencies, locks portrait, reads the
 * store condition extras, logs an impression and binds views. onResume hides the dismiss button
 * for a remote-config delay and calls observeData, which connects billing, queries product
 * details, shows them and watches purchases and billing errors. The activity is also the Runnable
 * that the handler posts to run observeData again after an empty list or a billing error. Leaving
 * the screen finishes it or opens the main screen, depending on stackReplaced.
 */
package app.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdController
import base.BaseAdapter2
import app.analytics.Analytics
import app.configs.StoreConfigItem
import app.configs.StoreDisplayingItem
import coroutines.launchOnState as launchAndRepeatWithViewLifecycle
import app.links.Links
import app.navigation.Navigator
import appstate.PremiumStatus
import app.prefs.AppPrefs
import app.product.Product
import app.remote.RemoteConfigProvider
import app.remoteconfig.RemoteConfig
import app.res.AnimIds
import app.res.IdIds
import app.res.StringIds
import com.google.android.material.elevation.SurfaceColors
import app.ui.ClickBinder
import app.ui.setPortraitOrientation
import billing.BillingManager
import billing.PremiumManager
import dagger.android.AndroidInjection
import kotlinx.coroutines.runBlocking

/**
 * Implements Runnable so that handler.postDelayed(this, ...) can schedule a later observeData
 * pass. onStop removes both that callback and closeRunnable.
 */
abstract class StoreBaseActivity : AppCompatActivity(), Runnable {
    protected abstract fun getLayoutResId(): Int

    protected abstract fun getStoreDesign(): String

    protected abstract fun setupAdapter()

    protected abstract fun showPurchaseItems(productDetails: Map<String, Product>)

    lateinit var playBillingManager: BillingManager
    lateinit var premiumManager: PremiumManager
    protected lateinit var appPrefs: AppPrefs

    /**
     * Filled by reloadItems from remote config and grouped by type in observeData to build the
     * product queries.
     */
    protected lateinit var displayingItems: List<StoreConfigItem>
    protected var storeData: StoreDisplayingItem? = null

    protected lateinit var tvLoadingError: TextView

    protected lateinit var btnDismiss: View
    protected lateinit var tvSubscriptionsInfor: TextView
    protected lateinit var rvSubscriptionList: RecyclerView
    protected lateinit var headerLayout: LinearLayout
    private lateinit var loadingResponseLayout: LinearLayout

    protected lateinit var subsItemAdapter: BaseAdapter2

    protected var handler: Handler? = null

    protected var purchaseItem: Product? = null

    /**
     * When true, closing the store opens the main screen instead of only finishing.
     * */
    protected var stackReplaced: Boolean = true

    /**
     * Read from the "store_condition" extra. The value "Onboarding" stops observeData from showing
     * the loading layout, and the value is attached to every analytics event logged here.
     */
    protected var storeCondition: String = ""
    protected var storeConditionLimit: String = ""

    companion object LaunchHelper {
        /**
         * Sets only "key_replaced_stack". Callers that want the store_condition extras must add
         * them to the returned intent themselves.
         */
        fun createIntent(
            context: Context,
            clz: Class<*>,
            stackReplaced: Boolean,
        ): Intent {
            val intent = Intent(context, clz)
            intent.putExtra("key_replaced_stack", stackReplaced)
            return intent
        }
    }
    /**
     * With stackReplaced false the activity just finishes. Otherwise it opens the main screen and
     * sets the transition animation, using overrideActivityTransition on API 34 and above and
     * overridePendingTransition below that.
     */
    private fun closeScreen() {
        if (!stackReplaced) {
            finish()
        } else {
            Navigator.openMainScreen(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    AnimIds.enterAnim,
                    AnimIds.exitAnim,
                )
            } else {
                overridePendingTransition(AnimIds.enterAnimCompat, AnimIds.exitAnimCompat)
            }
        }
    }

    protected fun purchaseProduct(productId: String) {
        // Finds the entry whose key equals productId. An unknown id gives null, and then no
        // billing flow starts.
        val product = playBillingManager.productDetailsMap.filter { it.key == productId }.entries.firstOrNull()?.value
        if (product != null) {
            // purchaseItem is set before the flow launches so the purchases observer can match the
            // result to the product. runBlocking blocks the calling thread until launchBillingFlow
            // returns.
            runBlocking {
                purchaseItem = product
                playBillingManager.launchBillingFlow(this@StoreBaseActivity, product)
            }
        }
    }

    protected fun subscribeProduct(productId: String) {
        val product = playBillingManager.productDetailsMap.filter { it.key == productId }.entries.firstOrNull()?.value
        runBlocking {
            product?.let {
                purchaseItem = it
                // Products of type "subs" go through the offer flow; every other type uses the
                // plain flow.
                if (it.productType != "subs") {
                    playBillingManager.launchBillingFlow(this@StoreBaseActivity, it)
                } else {
                    playBillingManager.launchOfferBillingFlow(this@StoreBaseActivity, it)
                }
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed runs first, and closeScreen then applies the stackReplaced rule on
        // top of it.
        super.onBackPressed()
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the injected managers are set before
        // initViews uses them.
        AndroidInjection.inject(this)
        setPortraitOrientation(this)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        window.navigationBarColor = SurfaceColors.SURFACE_2.getColor(this)
        window.statusBarColor = SurfaceColors.SURFACE_2.getColor(this)
        setContentView(getLayoutResId())

        appPrefs = AppPrefs.getInstance(applicationContext)

        // Bound to the main looper, so the dismiss reveal and the observeData retries run on the
        // UI thread.
        handler = Handler(mainLooper)

        val analyticBundle = Bundle()
        intent?.let {
            // A missing extra becomes "", so the analytics bundles always carry both keys.
            storeCondition = it.getStringExtra("store_condition") ?: ""
            storeConditionLimit = it.getStringExtra("store_condition_limit") ?: ""

            analyticBundle.putString("store_condition", storeCondition)
            analyticBundle.putString("store_condition_limit", storeConditionLimit)
            analyticBundle.putString("store_design", getStoreDesign())
        }

        Analytics.logEvent("store_impression", analyticBundle)

        // Binds the views and the adapter here, because onResume reads btnDismiss and observeData
        // reads the adapter.
        initViews()
    }

    override fun onResume() {
        super.onResume()
        this.observeData()
        // Removes any pending reveal before posting a new one, so that repeated resumes don't
        // queue several reveals.
        handler?.removeCallbacks(closeRunnable)
        val defaultCloseDelay =
            RemoteConfigProvider.get(this)
                .getLong("store_close_delay")
        // A missing handler, or a delay of 0 or less, shows the button at once.
        if (handler == null || defaultCloseDelay <= 0) {
            btnDismiss.visibility = View.VISIBLE
        } else {
            btnDismiss.visibility = View.GONE
            handler?.postDelayed(closeRunnable, defaultCloseDelay * 1000)
        }
    }

    override fun onStop() {
        // Cancels both the pending dismiss reveal and any queued observeData retry, so neither
        // fires while the screen is stopped.
        handler?.removeCallbacks(closeRunnable)
        handler?.removeCallbacks(this@StoreBaseActivity)
        super.onStop()
    }

    /**
     * Called from onResume and from run(). Every call registers the lifecycle block and both
     * LiveData observers again.
     */
    private fun observeData() {
        launchAndRepeatWithViewLifecycle(Lifecycle.State.CREATED) {
            if (storeCondition != "Onboarding") {
                loadingResponseLayout.visibility = View.VISIBLE
                tvLoadingError.text = ""
            }

            // When billing isn't ready, initViews runs again (rebinding views, the adapter and the
            // listeners) before the connection attempt.
            if (!playBillingManager.isReady()) {
                initViews()
                // A failed connection shows up as the billing error of the query below.
                runCatching { playBillingManager.startConnection() }
            }

            reloadItems()
            // Products are queried only when the billing cache has expired. Items are grouped by
            // type, so items of types "subs" and "inapp" give two queries, one for each type's
            // productId list.
            if (playBillingManager.isCacheExpired()) {
                displayingItems.groupBy { it.type }.forEach { (key, value) ->
                    val listProductIds = value.map { it.productId }
                    playBillingManager.queryProductDetails(listProductIds, key)
                }
            }

            if (playBillingManager.productDetailsMap.isNotEmpty()) {
                showPurchaseItems(playBillingManager.productDetailsMap)
                loadingResponseLayout.visibility = View.GONE
                // If the products are shown but the adapter still holds none, observeData runs
                // again after 1000 ms.
                if (subsItemAdapter.getItems().size == 0) {
                    handler?.postDelayed(this@StoreBaseActivity, 1000)
                }
            }
        }

        playBillingManager.purchasesLiveData.observe(this) {
            val purchases = it ?: emptyList()
            for (purchase in purchases) {
                // Purchases with an empty token are skipped for analytics, but they are still
                // saved below.
                if (purchase.purchaseToken != "") {
                    purchaseItem?.let { item ->
                        for (product in purchase.products) {
                            if (product == item.productId) {
                                Analytics.logEvent(
                                    "custom_in_app_purchase",
                                    Bundle().apply {
                                        putString("store_condition", storeCondition)
                                        putString("store_condition_limit", storeConditionLimit)
                                        // item_id joins the package name and the product id, for
                                        // example "com.example.app" and "gold" give
                                        // "com.example.app.gold".
                                        putString("item_id", "$packageName.$product")
                                        putString("item_name", item.title)
                                        putString("store_design", getStoreDesign())
                                    },
                                )

                                // Product-specific purchase event
                                val eventName = Analytics.EventNames.purchaseEventName(item.productId)
                                Analytics.logEvent(eventName, Bundle().apply {
                                    putString("store_condition", storeCondition)
                                    putString("store_condition_limit", storeConditionLimit)
                                })
                            }
                            // Cleared after the first entry of products, match or not, so only the
                            // first purchase with a non-empty purchaseToken is checked against item;
                            // later ones find null.
                            purchaseItem = null
                        }
                    }
                }
            }

            // Saves the whole list, then builds PremiumStatus from the prefs rather than from this
            // list.
            appPrefs.savePurchases(it!!)
            val premiumStatus = PremiumStatus(appPrefs.hasPremium(), System.currentTimeMillis(), appPrefs.premiumToken, "", "", emptyList())
            // Setting the status triggers the premium observer in initViews, which leaves the
            // store when the status is active.
            premiumManager.getPremiumStatus().setValue(premiumStatus)
        }

        playBillingManager.errorLiveData.observe(this) { error ->
            if (error != null && !error.reported) {
                loadingResponseLayout.visibility = View.VISIBLE
                // Clears the product list so the error text replaces the stale items.
                subsItemAdapter.getItems().clear()
                subsItemAdapter.notifyDataSetChanged()
                tvLoadingError.setText(StringIds.billingError)
                error.reported = true

                val bundle =
                    Bundle().apply {
                        putString("store_condition", storeCondition)
                        putString("store_condition_limit", storeConditionLimit)
                        putString("custom_error", "Code ${error.code}: ${error.message}")
                    }

                Analytics.logEvent("custom_billing_error", bundle)
                // Retries the whole load through run() after 8000 ms.
                handler?.postDelayed(this@StoreBaseActivity, 8000)
            }
        }
    }

    private val closeRunnable = Runnable {
        // Shows the dismiss button once the remote-config delay posted in onResume has passed.
        btnDismiss.visibility = View.VISIBLE
    }

    private var variantName: String = "Default"

    override fun run() {
        // Reached from the handler posts in observeData, after 1 s for an empty list and after 8 s
        // for a billing error.
        this.observeData()
    }

    private fun initViews() {
        // Falls back to true when the extra is absent, so an intent without the flag opens the
        // main screen on close.
        stackReplaced = intent.extras?.getBoolean("key_replaced_stack") ?: true

        headerLayout = findViewById(IdIds.headerLayout)
        loadingResponseLayout = findViewById(IdIds.loadingResponseLayout)
        btnDismiss = findViewById(IdIds.btnDismiss)
        tvLoadingError = findViewById(IdIds.tvLoadingError)
        tvSubscriptionsInfor = findViewById(IdIds.tvSubscriptionsInfor)
        rvSubscriptionList = findViewById(IdIds.rvSubscriptionList)

        this.setupAdapter()

        rvSubscriptionList.adapter = subsItemAdapter

        this.reloadItems()

        // closeScreen runs only from the ad's onFinished callback, after the interstitial
        // controller has finished.
        ClickBinder.bind(btnDismiss) {
            premiumManager.getInterstitialAdController()?.showAdWithCallback(this, object : InterstitialAdController.ShowCallback {
                override fun onFinished() {
                    this@StoreBaseActivity.closeScreen()
                }
            })
        }

        findViewById<TextView>(IdIds.tvSupport).setOnClickListener {
            Navigator.openUrl(this, Links.support())
        }

        findViewById<TextView>(IdIds.tvPolicy).setOnClickListener {
            Navigator.openUrl(this, Links.policy())
        }

        // An active premium status leaves the store with the same stackReplaced rule as
        // closeScreen, but without the transition override.
        premiumManager.getPremiumStatus().observe(this) { premiumStatus ->
            if (premiumStatus.isActive()) {
                if (!stackReplaced) {
                    finish()
                } else {
                    Navigator.openMainScreen(this)
                }
            }
        }
    }

    private fun reloadItems() {
        // Any exception from either remote-config call turns the result into null, so the old
        // displayingItems are kept and storeData becomes null.
        val storeConfig = runCatching {
            val storeDisplay = RemoteConfig.getStoreDisplay()
            val items = RemoteConfig.getDisplayingItems()
            Pair(items, storeDisplay)
        }.getOrNull()

        displayingItems = storeConfig?.first ?: displayingItems
        storeData = storeConfig?.second
    }
}
