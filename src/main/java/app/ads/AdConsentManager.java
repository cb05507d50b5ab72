package app.ads;

import C6.e_2;

import P4.b_2;

import S9.q_2;

import android.app.Activity;

import appstate.AppInitializer;

import com.google.android.gms.ads.MobileAds;

import java.util.Iterator;
import java.util.Map;

public final class AdConsentManager {
    public static final AdConsentManager instance = new AdConsentManager();
    public static final int consentVersion = 8;
    public static C6.c_2 consentInfo;

    public static final void loadConsentForm(Activity activity, C6.c_2 info, R9.a_2 afterSdkInitialized) {
        q_2.g(activity, "$activity");
        q_2.g(afterSdkInitialized, "$afterSDKInitialized");
        // Form errors are passed on but do not stop the flow.
        C6.f_2.b(activity, (e_2 error) -> onConsentFormResult(info, activity, afterSdkInitialized, error));
    }

    public static final void onConsentFormResult(C6.c_2 info, Activity activity, R9.a_2 afterSdkInitialized, e_2 e) {
        q_2.g(activity, "$activity");
        q_2.g(afterSdkInitialized, "$afterSDKInitialized");
        // An error is only logged; the MobileAds check below still runs.
        if (e != null) {
            qc.a_2.a.f(e.a() + ": " + e.b());
        }
        // afterSdkInitialized runs from this path only when info.c() is true.
        if (info.c()){
            MobileAds.a(activity, (b_2 it) -> onAdapterStatusReady(afterSdkInitialized, it));
        }
    }

    public static final void onAdapterStatusReady(R9.a_2 afterSdkInitialized, b_2 status) {
        q_2.g(afterSdkInitialized, "$afterSDKInitialized");
        q_2.g(status, "status");
        AppInitializer.instance.setAdsInitializationStatus(status);

        String TAG_ADMOB_ADAPTER;
        Map adapterStatusMap = status.a();
        q_2.f(adapterStatusMap, "getAdapterStatusMap(...)");
        Iterator it = adapterStatusMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            P4.a_2 adapterStatus = (P4.a_2) entry.getValue();
            // Only the entry keyed by the MobileAds class name is inspected, and only its READY
            // state is logged.
            TAG_ADMOB_ADAPTER = "com.google.android.gms.ads.MobileAds";
            if (q_2.b(str, TAG_ADMOB_ADAPTER)){
                if (q_2.b(adapterStatus.a().name(), "READY")) {
                    qc.a_2.a.e("[local][ads] mobile ads ready");
                }
            }
        }
        // Invoked whatever state the adapters report.
        afterSdkInitialized.invoke();
    }

    public final boolean isPrivacyOptionsRequired() {
        // Before initializeConsent has stored consentInfo, this returns false.
        return (consentInfo != null ? consentInfo.b() : null) == C6.c_2.c_3.REQUIRED;
    }

    public final C6.c_2 initializeConsent(Activity activity, R9.a_2 afterSdkInitialized) {
        q_2.g(activity, "activity");
        q_2.g(afterSdkInitialized, "afterSDKInitialized");
        C6.c_2 info = C6.f_2.a(activity);
        C6.a_2 params = new C6.a_2.a_3(activity).a();
        // On success the consent form is loaded. On failure the error is only logged.
        info.a(activity, new C6.d_2.a_2().b(params).a(),
                () -> loadConsentForm(activity, info, afterSdkInitialized),
                (error) -> logConsentError(error));
        // Both this check and onConsentFormResult can start MobileAds. Each path invokes
        // afterSdkInitialized from its own status callback.
        if (info.c()){
            MobileAds.a(activity, (b_2 it) -> onAdapterStatusUpdated(afterSdkInitialized, it));
        }
        // Stored after the request is issued, for later use by isPrivacyOptionsRequired.
        consentInfo = info;
        q_2.d(info);
        return info;
    }

    public static final void logConsentError(e_2 formError) {
        qc.a_2.a.f(formError.a() + ": " + formError.b());
    }

    /**
     * Handles adapter status the same way onAdapterStatusReady does.
     */
    public static final void onAdapterStatusUpdated(R9.a_2 afterSdkInitialized, b_2 status) {
        q_2.g(afterSdkInitialized, "$afterSDKInitialized");
        q_2.g(status, "status");
        AppInitializer.instance.setAdsInitializationStatus(status);

        String TAG_ADMOB_ADAPTER;
        Map adapterStatusMap = status.a();
        q_2.f(adapterStatusMap, "getAdapterStatusMap(...)");
        Iterator it = adapterStatusMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            P4.a_2 adapterStatus = (P4.a_2) entry.getValue();
            TAG_ADMOB_ADAPTER = "com.google.android.gms.ads.MobileAds";
            if (q_2.b(str, TAG_ADMOB_ADAPTER)) {
                if (q_2.b(adapterStatus.a().name(), "READY")) {
                    qc.a_2.a.e("[local][ads] mobile ads ready");
                }
            }
        }
        afterSdkInitialized.invoke();
    }

    public final void showPrivacyOptionsForm(Activity activity) {
        q_2.g(activity, "activity");
        C6.f_2.c(activity, (error) -> logPrivacyFormError(error));
    }

    public static final void logPrivacyFormError(e_2 formError) {
        // A null error means the form closed without failure, so nothing is logged.
        if (formError != null) {
            qc.a_2.a.f("[local][ads] Show privacy options form errors: " + formError);
        }
    }
}
