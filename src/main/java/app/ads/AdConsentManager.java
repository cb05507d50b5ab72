/*
 * Gathers user consent through the User Messaging Platform, starts the Mobile Ads SDK once ads may
 * be requested, and then runs a callback supplied by the caller. initialize requests a
 * consent-info update. On success, loadConsentForm shows the form if one is required, and
 * onConsentFormResult starts the SDK. Separately, initialize also starts the SDK at once when the
 * stored consent already allows ads, so the callback can be reached from either path. Both adapter
 * listeners store the status in AppInitializer and log when the SDK's own adapter reports READY.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import appstate.AppInitializer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Iterator;
import java.util.Map;

public final class AdConsentManager {
    public static final AdConsentManager instance = new AdConsentManager();
    public static final int consentVersion = 8;
    /**
     * Set by initialize after the update request is issued and null until then.
     * isPrivacyOptionsRequired reads it.
     */
    public static ConsentInformation consentInfo;

    /**
     * Success callback of the consent-info update. It loads the form, shows it only if the
     * platform says one is required, and then hands the outcome to onConsentFormResult.
     */
    public static final void loadConsentForm(Activity activity, ConsentInformation info, kotlin.jvm.functions.Function0 afterSdkInitialized) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(afterSdkInitialized, "$afterSDKInitialized");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, (FormError error) -> onConsentFormResult(info, activity, afterSdkInitialized, error));
    }

    /**
     * A form error is only logged. The SDK is still started if the consent state allows ads, so a
     * failed form does not block ads that were allowed earlier.
     */
    public static final void onConsentFormResult(ConsentInformation info, Activity activity, kotlin.jvm.functions.Function0 afterSdkInitialized, FormError e) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(afterSdkInitialized, "$afterSDKInitialized");
        if (e != null) {
            timber.log.Timber.Forest.w(e.getErrorCode() + ": " + e.getMessage());
        }
        // afterSdkInitialized runs from this path only when info.canRequestAds() is true.
        if (info.canRequestAds()){
            MobileAds.initialize(activity, (InitializationStatus it) -> onAdapterStatusReady(afterSdkInitialized, it));
        }
    }

    /**
     * Records the status for AppInitializer and logs when the entry keyed by the MobileAds class
     * name is READY; other states pass without a log. It then invokes afterSdkInitialized whatever
     * state any adapter reports.
     */
    public static final void onAdapterStatusReady(kotlin.jvm.functions.Function0 afterSdkInitialized, InitializationStatus status) {
        Intrinsics.checkNotNullParameter(afterSdkInitialized, "$afterSDKInitialized");
        Intrinsics.checkNotNullParameter(status, "status");
        AppInitializer.instance.setAdsInitializationStatus(status);

        String TAG_ADMOB_ADAPTER;
        Map adapterStatusMap = status.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(adapterStatusMap, "getAdapterStatusMap(...)");
        Iterator it = adapterStatusMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String adapterName = (String) entry.getKey();
            AdapterStatus adapterStatus = (AdapterStatus) entry.getValue();
            TAG_ADMOB_ADAPTER = "com.google.android.gms.ads.MobileAds";
            if (Intrinsics.areEqual(adapterName, TAG_ADMOB_ADAPTER)){
                if (Intrinsics.areEqual(adapterStatus.getInitializationState().name(), "READY")) {
                    timber.log.Timber.Forest.i("[local][ads] mobile ads ready");
                }
            }
        }
        afterSdkInitialized.invoke();
    }

    public static boolean isPrivacyOptionsRequired() {
        // Before initialize has stored consentInfo, this returns false.
        return (consentInfo != null ? consentInfo.getPrivacyOptionsRequirementStatus() : null) == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Returns the ConsentInformation right after issuing the asynchronous update, so the caller
     * gets it before the form flow has finished.
     */
    public static ConsentInformation initialize(Activity activity, kotlin.jvm.functions.Function0 afterSdkInitialized) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(afterSdkInitialized, "afterSDKInitialized");
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        ConsentDebugSettings params = new ConsentDebugSettings.Builder(activity).build();
        info.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().setConsentDebugSettings(params).build(),
                () -> loadConsentForm(activity, info, afterSdkInitialized),
                (error) -> logConsentError(error));
        // Uses consent stored from an earlier session. If that consent allows ads, the SDK starts
        // now without waiting for the update, and onConsentFormResult may later call
        // MobileAds.initialize again with its own listener.
        if (info.canRequestAds()){
            MobileAds.initialize(activity, (InitializationStatus it) -> onAdapterStatusUpdated(afterSdkInitialized, it));
        }
        consentInfo = info;
        Intrinsics.checkNotNull(info);
        return info;
    }

    /**
     * Failure callback of the consent-info update. The error is only logged, so neither the form
     * nor the SDK start on that path happens.
     */
    public static final void logConsentError(FormError formError) {
        timber.log.Timber.Forest.w(formError.getErrorCode() + ": " + formError.getMessage());
    }

    /**
     * Does the same steps as onAdapterStatusReady and serves as the listener for the early SDK
     * start in initialize.
     */
    public static final void onAdapterStatusUpdated(kotlin.jvm.functions.Function0 afterSdkInitialized, InitializationStatus status) {
        Intrinsics.checkNotNullParameter(afterSdkInitialized, "$afterSDKInitialized");
        Intrinsics.checkNotNullParameter(status, "status");
        AppInitializer.instance.setAdsInitializationStatus(status);

        String TAG_ADMOB_ADAPTER;
        Map adapterStatusMap = status.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(adapterStatusMap, "getAdapterStatusMap(...)");
        Iterator it = adapterStatusMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String adapterName = (String) entry.getKey();
            AdapterStatus adapterStatus = (AdapterStatus) entry.getValue();
            TAG_ADMOB_ADAPTER = "com.google.android.gms.ads.MobileAds";
            if (Intrinsics.areEqual(adapterName, TAG_ADMOB_ADAPTER)) {
                if (Intrinsics.areEqual(adapterStatus.getInitializationState().name(), "READY")) {
                    timber.log.Timber.Forest.i("[local][ads] mobile ads ready");
                }
            }
        }
        afterSdkInitialized.invoke();
    }

    /**
     * Shows the privacy options form to a user for whom isPrivacyOptionsRequired is true. Errors
     * go to logPrivacyFormError.
     */
    public static void showPrivacyOptionsForm(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        UserMessagingPlatform.showPrivacyOptionsForm(activity, (error) -> logPrivacyFormError(error));
    }

    /**
     * The dismissal listener passes null when there was no error, so only a real error is logged.
     */
    public static final void logPrivacyFormError(FormError formError) {
        if (formError != null) {
            timber.log.Timber.Forest.w("[local][ads] Show privacy options form errors: " + formError);
        }
    }
}
