/*
 * Full-screen dialog that locks a theme until the user either watches rewarded ads or has premium.
 * onAttach injects PremiumManager through Dagger. onCreateDialog then inflates the layout, binds
 * the counter, icon and spinner views, wires the close, upgrade and watch-ad buttons, and calls
 * onViewCreated itself, which subscribes to premium status. The fragment passes itself to
 * RewardedAdManager.showAd as the RewardListener. Each reward with a positive amount raises
 * watchedAds. When watchedAds reaches requiredAdCount, the theme is unlocked in AppPrefs,
 * unlockCallback runs and the dialog dismisses. If premium becomes active, unlockCallback runs and
 * the dialog dismisses without writing the unlock.
 */
package premium.theme;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics.AnalyticsEvents;
import app.analytics.Analytics;
import app.ads.RewardedAdManager;
import app.navigation.Navigator;
import app.prefs.AppPrefs;
import app.res.ColorIds;
import app.res.IdIds;
import app.res.LayoutIds;
import app.store.BaseDialogFragment;
import appstate.PremiumStatus;
import billing.PremiumManager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardItem;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class ThemeDialogFragment extends BaseDialogFragment implements RewardedAdManager.RewardListener {
    /**
     * Identifier passed to AppPrefs.unlockTheme when enough ads have been watched.
     */
    public final String themeId;
    /**
     * Set by ThemeDialogFragmentInjector during onAttach; getPremiumManager throws if it is read
     * before then.
     */
    public PremiumManager premiumManager;
    /**
     * Set to 2 by the constructor. onUserEarnedReward unlocks only when watchedAds becomes exactly
     * equal to this value.
     */
    public int requiredAdCount;
    /**
     * Kept on the fragment, not the dialog, so a rebuilt dialog shows the same count through
     * updateWatchedCount.
     */
    public int watchedAds;
    /**
     * Stays null if getContext() returned null in onCreateDialog. The ad path then skips the
     * stored unlock but still runs the callback and dismisses.
     */
    public AppPrefs themeRepository;
    /**
     * The three view fields are assigned only in onCreateDialog. showAdLoading and
     * updateWatchedCount throw UninitializedPropertyAccessException if they run before that.
     */
    public TextView watchedNumText;
    public ImageView watchAdIcon;
    public ProgressBar adLoadingProgress;
    /**
     * Only stored and returned through the BaseDialogFragment overrides; nothing in this class
     * invokes it.
     */
    public kotlin.jvm.functions.Function0 resultCallback;
    /**
     * Run on either unlock path, by the ad count or by premium status, just before dismiss.
     */
    public kotlin.jvm.functions.Function0 unlockCallback;
    /**
     * Limits the "watch ad" analytics event to once per built dialog; onCreateDialog resets it.
     */
    public boolean adWatchTracked;

    public ThemeDialogFragment(String themeId) {
        Intrinsics.checkNotNullParameter(themeId, "themeId");
        this.themeId = themeId;
        this.requiredAdCount = 2;
    }

    /**
     * Clears the ad manager's pending callback before dismissing. dismissAllowingStateLoss does
     * not throw if the host state has already been saved.
     */
    public static final void onCloseClick(ThemeDialogFragment themeDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(themeDialogFragment, "this$0");
        // Without an ad manager the dialog still closes through dismissAllowingStateLoss.
        RewardedAdManager adManager = themeDialogFragment.getPremiumManager().getRewardedAdManager();
        if (adManager != null) {
            adManager.clearPendingCallback();
        }
        themeDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it logs the upgrade action and opens
     * the store with the "Limit" and "Theme limit" labels.
     */
    public static final void onUpgradeClick(final ThemeDialogFragment themeDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(themeDialogFragment, "this$0");
        Context context = themeDialogFragment.getContext();
        if (context != null) {
            Analytics.INSTANCE.log(AnalyticsEvents.INSTANCE.themeLimitAction("upgrade premium"));

            Navigator.openStore(context, "Limit", "Theme limit", false);
        }
    }

    /**
     * Does nothing without a host activity, because showAd needs one.
     */
    public static final void onWatchAdClick(ThemeDialogFragment themeDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(themeDialogFragment, "this$0");
        final androidx.fragment.app.FragmentActivity activity = themeDialogFragment.getActivity();
        if (activity != null) {
            // The spinner replaces the ad icon until onUserEarnedReward or onAdFailedToLoad hides
            // it again.
            themeDialogFragment.showAdLoading(true);
            // Logs once per built dialog, however many times the button is pressed.
            if (!themeDialogFragment.adWatchTracked) {
                Analytics.INSTANCE.log(AnalyticsEvents.INSTANCE.themeLimitAction("watch ad"));

                themeDialogFragment.adWatchTracked = true;
            }
            RewardedAdManager adManager = themeDialogFragment.getPremiumManager().getRewardedAdManager();
            if (adManager != null) {
                adManager.showAd(activity, themeDialogFragment);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = getContext();
        if (context != null) {
            // Without a context the repository stays unset, and any later ad unlock is not stored.
            this.themeRepository = AppPrefs.Companion.getInstance(context);
        }
        setCancelable(true);
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        // Inflated with no parent, so layout params are set by hand to MATCH_PARENT in both
        // directions.
        View inflate = layoutInflater.inflate(LayoutIds.dialog_theme_limit, (ViewGroup) null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Dialog dialog = super.onCreateDialog(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView, or the window rejects the
        // request.
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(requireContext(), ColorIds.dialog_background)));
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // Stretches the window to fill the screen, matching the content view's MATCH_PARENT
            // params.
            window2.setLayout(-1, -1);
        }
        ((ImageButton) dialog.findViewById(IdIds.btn_close)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ThemeDialogFragment.onCloseClick(ThemeDialogFragment.this, view);
            }
        });
        dialog.findViewById(IdIds.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ThemeDialogFragment.onUpgradeClick(ThemeDialogFragment.this, view);
            }
        });
        View findViewById = dialog.findViewById(IdIds.tv_watched_num);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.watchedNumText = (TextView) findViewById;
        // Needs watchedNumText bound on the line above. For example, watchedAds 1 with
        // requiredAdCount 2 shows "1/2".
        updateWatchedCount(this.watchedAds, this.requiredAdCount);
        View findViewById2 = dialog.findViewById(IdIds.iv_watch_ad_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.watchAdIcon = (ImageView) findViewById2;
        View findViewById3 = dialog.findViewById(IdIds.progress_ad_loading);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.adLoadingProgress = (ProgressBar) findViewById3;
        // Runs only after both the icon and the spinner are bound, and starts every built dialog
        // with the icon showing and the spinner hidden.
        showAdLoading(false);
        this.adWatchTracked = false;
        dialog.findViewById(IdIds.btn_watch_ad).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ThemeDialogFragment.onWatchAdClick(ThemeDialogFragment.this, view);
            }
        });
        // The dialog holds the view, so the fragment gets no onViewCreated of its own.
        onViewCreated(inflate, bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection happens before super.onAttach, so premiumManager is set before onCreateDialog
        // and onViewCreated read it.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public kotlin.jvm.functions.Function0 getResultCallback() {
        return this.resultCallback;
    }

    @Override
    public void setResultCallback(kotlin.jvm.functions.Function0 callback) {
        this.resultCallback = callback;
    }

    /**
     * Tracing requiredAdCount 2: the first positive reward moves the count from 0 to 1 and shows
     * "1/2". The second moves it to 2, which matches, so the theme unlocks and the dialog
     * dismisses.
     */
    @Override
    public void onUserEarnedReward(RewardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        showAdLoading(false);
        // Only rewards whose amount is positive count; the spinner is hidden either way.
        if (item.getAmount() > 0) {
            int watched = this.watchedAds + 1;
            this.watchedAds = watched;
            updateWatchedCount(watched, this.requiredAdCount);
            if (this.watchedAds == this.requiredAdCount) {
                AppPrefs appPrefs = this.themeRepository;
                if (appPrefs != null) {
                    // The preference update is issued before the callback and dismiss run.
                    appPrefs.unlockTheme(this.themeId);
                }
                kotlin.jvm.functions.Function0 callback = this.unlockCallback;
                if (callback != null) {
                    callback.invoke();
                }
                dismiss();
            }
        }
    }

    @Override
    public void onAdFailedToLoad() {
        showAdLoading(false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Closes the dialog once premium becomes active.
        final class ThemeUnlockObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            /**
             * Lambda of arity 1, so Kotlin code can call it as a one-argument function.
             */
            public ThemeUnlockObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Generic entry point that LiveData reaches through FunctionObserver; it casts the
                // value to PremiumStatus and returns Unit.
                invoke((PremiumStatus) obj);
                return Unit.INSTANCE;
            }

            /**
             * Unlike the ad path, this route writes nothing to AppPrefs; it only runs the unlock
             * callback and dismiss.
             */
            public final void invoke(PremiumStatus premiumStatus) {
                // An inactive status does nothing, so the dialog stays open for the ad path.
                if (premiumStatus.isActive()) {
                    kotlin.jvm.functions.Function0 callback = ThemeDialogFragment.this.getUnlockCallback();
                    if (callback != null) {
                        callback.invoke();
                    }
                    ThemeDialogFragment.this.dismiss();
                }
            }
        }

        // Observed with the fragment as lifecycle owner. If a status is already set when the owner
        // becomes active, LiveData delivers it at once, so a user who already has premium sees the
        // dialog close right away.
        LiveData premiumStatus = getPremiumManager().getPremiumStatus();
        LifecycleOwner owner = this;
        ThemeUnlockObserver themeUnlockObserver = new ThemeUnlockObserver();
        premiumStatus.observe(owner, new FunctionObserver(themeUnlockObserver));
    }

    /**
     * Swaps the watch-ad icon and the spinner. When loading is true, the icon becomes GONE and the
     * spinner VISIBLE; when false, the reverse.
     */
    public final void showAdLoading(boolean loading) {
        View view;
        if (loading) {
            ImageView imageView = this.watchAdIcon;
            View progressView = null;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivWatchAdIcon");
                imageView = null;
            }
            imageView.setVisibility(8);
            ProgressBar progressBar = this.adLoadingProgress;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressAdLoading");
            } else {
                progressView = progressBar;
            }
            progressView.setVisibility(0);
            return;
        }
        ImageView imageView3 = this.watchAdIcon;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivWatchAdIcon");
            imageView3 = null;
        }
        imageView3.setVisibility(0);
        ProgressBar progressBar2 = this.adLoadingProgress;
        if (progressBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressAdLoading");
            view = null;
        } else {
            view = progressBar2;
        }
        view.setVisibility(8);
    }

    /**
     * Shows the count as "watched/required", for example "2/2".
     */
    public final void updateWatchedCount(int watched, int required) {
        TextView textView = this.watchedNumText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvWatchedNum");
            textView = null;
        }
        textView.setText(watched + "/" + required);
    }

    public final kotlin.jvm.functions.Function0 getUnlockCallback() {
        return this.unlockCallback;
    }

    /**
     * Throws if read before onAttach has injected the manager.
     */
    public final PremiumManager getPremiumManager() {
        PremiumManager premiumManager = this.premiumManager;
        if (premiumManager != null) {
            return premiumManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("premiumManager");
        return null;
    }

    public final void setUnlockCallback(kotlin.jvm.functions.Function0 callback) {
        this.unlockCallback = callback;
    }
}
