/*
 * Builds intents for the onboarding, store, main, initial, error and browser screens and starts
 * them from the given context. Onboarding progress and premium status come from app preferences,
 * and the store variant comes from remote config. openOnboardingIfNeeded falls through to
 * openStore, which in turn falls through to openMainScreen for premium users. Most launches set
 * NEW_TASK plus CLEAR_TASK, so the new screen replaces the whole back stack.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import org.calriren.gbaemu.app.mobile.feature.main.MainActivity;
import org.calriren.gbaemu.gba.errors.ui.GeneralErrorActivity;
import org.calriren.gbaemu.gba.errors.ui.NetworkErrorActivity;
import org.calriren.gbaemu.gba.initial.ui.InitialActivity;
import org.calriren.gbaemu.gba.onboarding.ui.SlideOnboardingActivity;
import org.calriren.gbaemu.gba.store.StoreInGame;
import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity;
import org.calriren.gbaemu.gba.store.v3.InAppStoreV3Activity;
import org.calriren.gbaemu.gba.store.v4.InAppStoreV4Activity;

import app.prefs.AppPrefs;
import app.remoteconfig.RemoteConfig;
import app.res.AttrIds;
import app.store.StoreBaseActivity;
import app.util.ContextUtils;
import logging.AppLogger;

public final class Navigator {
    /**
     * Shared instance that holds no state; callers need it only for the instance methods
     * openOnboardingIfNeeded and the two error screens.
     */
    public static final Navigator INSTANCE = new Navigator();

    public final void openOnboardingIfNeeded(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The stored value is compared with the slide count: a value at or past the count means
        // every slide was shown. For example, 3 with 3 pages opens the store.
        int onboardingProgress = AppPrefs.Companion.getInstance(applicationContext).getOnboarding();
        // Onboarding already seen: go straight to the store
        if (onboardingProgress >= SlideOnboardingActivity.Companion.getPageCount()) {
            openStore(context, "At launch", "", true, "main");
            return;
        }
        Intent intent = SlideOnboardingActivity.Companion.createIntent(context);
        // Clearing the task means back cannot return to the screen that started onboarding.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openStore(Context context, String condition, String conditionLimit, boolean clearTask) {
        openStore(context, condition, conditionLimit, clearTask, "main");
    }

    /**
     * Premium users skip the store and land on the main screen. Otherwise, process "main" picks
     * the remote-config store variant and any other value opens the in-game store.
     */
    public static void openStore(Context context, String condition, String conditionLimit, boolean clearTask, String process) {
        Intent intent;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(condition, "condition");
        Intrinsics.checkNotNullParameter(conditionLimit, "conditionLimit");
        Intrinsics.checkNotNullParameter(process, "process");
        AppPrefs.Companion companion = AppPrefs.Companion;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        if (companion.getInstance(applicationContext).hasPremium()) {
            openMainScreen(context);
            return;
        }
        if (Intrinsics.areEqual(process, "main")) {
            intent = StoreBaseActivity.LaunchHelper.createIntent(context, getInAppStoreActivityClass(), clearTask);
        } else {
            intent = StoreBaseActivity.LaunchHelper.createIntent(context, StoreInGame.class, clearTask);
        }
        // setFlags replaces whatever flags the helper set, so with clearTask the intent carries
        // exactly NEW_TASK and CLEAR_TASK.
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // An empty string means no extra at all, so the store sees a missing key rather than an
        // empty value.
        if (!Intrinsics.areEqual(condition, "")) {
            intent.putExtra("store_condition", condition);
        }
        if (!Intrinsics.areEqual(conditionLimit, "")) {
            intent.putExtra("store_condition_limit", conditionLimit);
        }
        context.startActivity(intent);
        // The transition override applies only when the context resolves to an activity; from an
        // application context the store opens with the default animation. Android 14 and up use
        // overrideActivityTransition, older versions overridePendingTransition.
        Activity activity = ContextUtils.INSTANCE.getActivity(context);
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, AttrIds.enterAnimation, AttrIds.exitAnimation);
            } else {
                activity.overridePendingTransition(AttrIds.enterAnimation, AttrIds.exitAnimation);
            }
        }
    }

    // Store screen variant chosen by remote config, V2 by default
    public static Class<?> getInAppStoreActivityClass() {
        // A config value of 4 gives V4 and 3 gives V3, while 2, 0 or 7 all give V2.
        int storeAtLaunchVersion = RemoteConfig.INSTANCE.getStoreAtLaunchVersion();
        return storeAtLaunchVersion != 2 ? storeAtLaunchVersion != 3 ? storeAtLaunchVersion != 4 ? InAppStoreV2Activity.class : InAppStoreV4Activity.class : InAppStoreV3Activity.class : InAppStoreV2Activity.class;
    }

    public static void openMainScreen(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = MainActivity.Companion.createIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openInitialScreen(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = InitialActivity.Companion.createIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Message and action are not null-checked and go into the intent as given. Clearing the task
     * leaves the error screen alone in its task; openNetworkError does the same with its own
     * activity and extra keys.
     */
    public final void openGeneralError(Context context, String message, String action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = GeneralErrorActivity.Companion.createIntent(context);
        intent.putExtra(GeneralErrorActivity.Companion.getMessageExtraKey(), message);
        intent.putExtra(GeneralErrorActivity.Companion.getActionExtraKey(), action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public final void openNetworkError(Context context, String message, String action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = NetworkErrorActivity.Companion.createIntent(context);
        intent.putExtra(NetworkErrorActivity.Companion.getMessageExtraKey(), message);
        intent.putExtra(NetworkErrorActivity.Companion.getActionExtraKey(), action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * An empty URL does nothing. If starting the view intent throws, for example when no app
     * handles the URI, the error is logged and a toast naming the URL is shown.
     */
    public static void openUrl(Context context, String openURL) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openURL, "openURL");
        try {
            if (!Intrinsics.areEqual(openURL, "")) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(openURL)));
            }
        } catch (Exception e) {
            AppLogger.INSTANCE.e("cannot start intent: " + e);
            ContextUtils.INSTANCE.showToast(context, "Cannot go to " + openURL);
        }
    }
}
