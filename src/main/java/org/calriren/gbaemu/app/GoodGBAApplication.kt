/*
 * Application class that builds the Dagger graph, runs a startup initializer chosen by process,
 * and shows an app-open ad or the store when the app returns to the foreground. It registers
 * itself for activity callbacks, which track the most recently started activity, and for process
 * lifecycle events. onStart then uses that activity, the premium flag and the stored last process
 * to decide whether to load an ad, show one and open the store, or do nothing.
 */
package org.calriren.gbaemu.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.analytics.FirebaseAnalytics

import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerApplication

import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.calriren.gbaemu.app.shared.startup.GameProcessInitializer
import org.calriren.gbaemu.app.shared.startup.MainProcessInitializer
import org.calriren.gbaemu.gba.initial.ui.InitialActivity
import org.calriren.gbaemu.gba.onboarding.ui.SlideOnboardingActivity
import org.calriren.gbaemu.gba.premium.ui.HangingActivity
import org.calriren.gbaemu.gba.store.StoreInGame

import app.ads.AdConsentManager
import app.ads.OpenAppAdManager
import app.analytics.Analytics
import app.analytics.StoreOrigin
import app.context.BaseContextHelper
import app.loader.LoaderProvider
import app.navigation.Navigator
import app.prefs.AppPrefs
import app.process.ProcessHelper
import app.setup.AppSetup
import app.store.StoreBaseActivity
import app.worker.HasWorkerInjector
import appstate.AppInitializer

class GoodGBAApplication : DaggerApplication(), HasWorkerInjector, Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver, ImageLoaderFactory {


    /**
     * Returned by workerInjector(), so it must be assigned before that call or reading it throws.
     */
    lateinit var workerInjector: DispatchingAndroidInjector<Any>

    /**
     * Set in onCreate, which runs before the process observer that reads it in onStart is
     * registered.
     */
    private lateinit var appPrefs: AppPrefs
    /**
     * Read by onStart and showAdThenOpen; it must be assigned before the first foreground event.
     */
    lateinit var openAdsManager: OpenAppAdManager

    override fun attachBaseContext(base: android.content.Context) {
        super.attachBaseContext(base)
        BaseContextHelper.attach(base)
    }

    /**
     * If privacy options are required, the store opens at once with no ad. Otherwise it opens from
     * the ad manager's callback. Both paths pass no condition limit and keep the task.
     */
    fun showAdThenOpen(act: Activity, lastProcess: String) {
        // The next line negates this again, so the first branch runs exactly when
        // isPrivacyOptionsRequired() is true.
        val privacyNotRequired = !AdConsentManager.isPrivacyOptionsRequired()
        if (privacyNotRequired.not()) {
            Navigator.openStore(act, StoreOrigin.fromLastProcess(lastProcess), "", false)
        } else {
            openAdsManager.showAdIfAvailable(act) {
                Navigator.openStore(act, StoreOrigin.fromLastProcess(lastProcess), "", false)
            }
        }
    }

    override fun workerInjector(): AndroidInjector<Any> = workerInjector

    override fun newImageLoader(): ImageLoader = LoaderProvider.create(applicationContext)


    override fun onCreate() {
        super<DaggerApplication>.onCreate()
        // The main process and other processes each get a different startup initializer.
        val initializer = if (ProcessHelper.isMainProcess(this)) {
            MainProcessInitializer::class.java
        } else {
            GameProcessInitializer::class.java
        }
        androidx.startup.AppInitializer.getInstance(this).initializeComponent(initializer)
        appPrefs = AppPrefs.getInstance(this)
        AppInitializer.init(this)
        Analytics.init(FirebaseAnalytics.getInstance(this))
        registerActivityLifecycleCallbacks(this)
        AppSetup.init(this)
        // Added last, so onStart only fires after appPrefs and the other setup calls above have
        // run.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = DaggerAppComponent.builder().create(this)

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        // Cleared when any activity stops, even one other than the one held, which can leave it
        // null.
        currentActivity = null
    }

    private var currentActivity: Activity? = null


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // With no started activity there is nothing to show an ad over, so the foreground event is
        // ignored.
        val act = currentActivity ?: return
        val hasPremium = appPrefs.hasPremium()
        if (hasPremium) return

        val lastProcess = appPrefs.lastProcess

        // For example, if lastProcess is "game" and the started activity is MainActivity, it
        // resets to "default" and returns with no ad. The next foreground event then goes on to
        // the checks below.
        if (lastProcess == "game" || lastProcess == "picker") {
            if ((act is HangingActivity).not() && (act is StoreInGame).not()) {
                appPrefs.lastProcess = "default"
            }
            return
        }
        // On InitialActivity, once the onboarding counter is above zero, that activity handles the
        // foreground event itself.
        val initialActivityOnboarding = (act is InitialActivity) && appPrefs.getOnboarding() > 0
        if (initialActivityOnboarding) {
            act.handleAppForeground()
            return
        }

        // Only MainActivity preloads an ad, and only when no privacy options are required.
        if ((act is MainActivity) && !AdConsentManager.isPrivacyOptionsRequired()) {
            openAdsManager.loadAd(null)
        }

        // These screens are store, start, onboarding or premium screens, so no ad or store is
        // opened over them.
        val isSkip = act is StoreBaseActivity || act is InitialActivity || act is HangingActivity ||
                act is SlideOnboardingActivity

        if (isSkip) {
            return
        }
        showAdThenOpen(act, lastProcess)
    }

    /**
     * The callbacks from here down are empty because only start and stop are used.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }


}
