/*
 * Builds the object graph by hand: one provider per shared service, and a per-class subcomponent
 * that hands each activity, fragment, dialog, service or worker its members. The one-argument
 * constructor runs initialize, which assigns every builder provider, then the service providers in
 * dependency order. Injecting the application installs dispatching injectors built from
 * class-to-builder-provider maps. A builder provider's get() returns a new builder that must be
 * seeded and built; the subcomponent's inject then reads the providers and calls per-class
 * setters. Four activity subcomponents add their own fragments to the 22 app-level map entries.
 */
package org.calriren.gbaemu.app;

import com.google.common.collect.ImmutableMap;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Preconditions;

import java.util.Map;

import org.calriren.gbaemu.app.mobile.feature.favorites.FavoritesFragment;
import org.calriren.gbaemu.app.mobile.feature.game.GameActivity;
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuActivity;
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuComposeActivity;
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragment;
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuFragment;
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuLoadFragment;
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuSaveFragment;
import org.calriren.gbaemu.app.mobile.feature.games.GamesFragment;
import org.calriren.gbaemu.app.mobile.feature.home.HomeFragment;
import org.calriren.gbaemu.app.mobile.feature.input.GamePadBindingActivity;
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity;
import org.calriren.gbaemu.app.mobile.feature.search.AllGamesFragment;
import org.calriren.gbaemu.app.mobile.feature.settings.AdvancedSettingsFragment;
import org.calriren.gbaemu.app.mobile.feature.settings.BiosSettingsFragment;
import org.calriren.gbaemu.app.mobile.feature.settings.CoresSelectionFragment;
import org.calriren.gbaemu.app.mobile.feature.settings.GamepadSettingsFragment;
import org.calriren.gbaemu.app.mobile.feature.settings.SaveSyncFragment;
import org.calriren.gbaemu.app.mobile.feature.settings.SettingsFragment;
import org.calriren.gbaemu.app.mobile.feature.systems.MetaSystemsFragment;
import org.calriren.gbaemu.app.shared.game.ExternalGameLauncherActivity;
import org.calriren.gbaemu.app.shared.library.CoreUpdateWork;
import org.calriren.gbaemu.app.shared.library.LibraryIndexWork;
import org.calriren.gbaemu.app.shared.savesync.SaveSyncWork;
import org.calriren.gbaemu.app.shared.settings.StorageFrameworkPickSingleLauncher;
import org.calriren.gbaemu.app.shared.settings.StorageFrameworkPickerLauncher;
import org.calriren.gbaemu.app.shared.storage.cache.CacheCleanerWork;
import org.calriren.gbaemu.app.tv.channel.ChannelUpdateWork;
import org.calriren.gbaemu.app.tv.folderpicker.TVFolderPickerActivity;
import org.calriren.gbaemu.app.tv.folderpicker.TVFolderPickerLauncher;
import org.calriren.gbaemu.app.tv.game.TVGameActivity;
import org.calriren.gbaemu.app.tv.gamemenu.TVGameMenuActivity;
import org.calriren.gbaemu.app.tv.input.TVGamePadBindingActivity;
import org.calriren.gbaemu.app.tv.settings.TVSettingsActivity;
import org.calriren.gbaemu.gba.help.ui.HelpActivity;
import org.calriren.gbaemu.gba.initial.ui.InitialActivity;
import org.calriren.gbaemu.gba.premium.ui.HangingActivity;
import org.calriren.gbaemu.gba.store.StoreInGame;
import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity;
import org.calriren.gbaemu.gba.store.v3.InAppStoreV3Activity;
import org.calriren.gbaemu.gba.store.v4.InAppStoreV4Activity;
import org.calriren.gbaemu.gba.themes.ui.ThemeDetailFragment;
import org.calriren.gbaemu.gba.themes.ui.ThemesFragment;

/**
 * Application-wide injection component: holds the shared providers and builds one subcomponent
 * per injectable activity, fragment and worker.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Every field named *BuilderProvider is set in initialize to an anonymous provider whose get()
     * returns a new, unseeded builder. The remaining fields hold service providers, most wrapped
     * in binding.DoubleCheck. All of them are null until initialize has run, so nothing may read
     * them from a field initializer or from a constructor that skips initialize.
     */
    public provider.Provider cacheCleanerWorkBuilderProvider;
    /**
     * Wraps the application seeded into the Builder through binding.InstanceFactory. It is the
     * first service provider assigned in initialize and the input of more factories than any other
     * field, so every statement that reads it must stay below the revenue tracker statement.
     */
    public provider.Provider applicationProvider;
    /**
     * Read by InitialActivity and MainActivity injection through its static getter, and passed
     * directly to the open-app ad manager factory.
     */
    public provider.Provider revenueTrackerProvider;
    /**
     * The only service whose get() is called during application injection; InitialActivity reaches
     * the same provider object through getOpenAppAdManagerProvider.
     */
    public provider.Provider openAppAdManagerProvider;
    /**
     * Assigned inside the library handler statement in initialize. The game library indexer, game
     * loader, channel handler, the core update worker, ExternalGameLauncherActivity, the main
     * activity's game interactor and four MainActivity fragments all read this one provider
     * object.
     */
    public provider.Provider retrogradeDatabaseProvider;
    public provider.Provider libraryHandlerProvider;
    /**
     * Feeds the save sync manager, BIOS manager, states, states preview and saves managers, local
     * storage source, game loader and core updater, and the per-activity settings managers of
     * MainActivity and TVSettingsActivity. It is assigned before all of them in initialize.
     */
    public provider.Provider directoriesManagerProvider;
    public provider.Provider saveSyncManagerProvider;
    public provider.Provider appPrefsProvider;
    public provider.Provider premiumManagerProvider;
    /**
     * Input of the settings manager, cores selection, input device manager, core variables manager
     * and controller configs. GameActivity is the only class that receives it directly, and then
     * only wrapped in a Lazy.
     */
    public provider.Provider sharedPreferencesProvider;
    public provider.Provider settingsManagerProvider;
    public provider.Provider httpClientProvider;
    public provider.Provider shortcutsGeneratorProvider;
    public provider.Provider coresSelectionProvider;
    public provider.Provider gameLauncherProvider;
    public provider.Provider coverLoaderProvider;
    public provider.Provider inputDeviceManagerProvider;
    public provider.Provider biosManagerProvider;
    public provider.Provider biosPreferencesProvider;
    public provider.Provider coresSelectionPreferencesProvider;
    public provider.Provider billingManagerProvider;
    public provider.Provider statesManagerProvider;
    public provider.Provider statesPreviewManagerProvider;
    public provider.Provider savesManagerProvider;
    public provider.Provider coreVariablesManagerProvider;
    /**
     * Field declarations carry no initializers, so their order here has no effect; only the order
     * of assignments in initialize decides which providers exist when a factory is created.
     */
    public provider.Provider mainActivityBuilderProvider;
    public provider.Provider localStorageSourceProvider;
    public provider.Provider helpActivityBuilderProvider;
    public provider.Provider externalStorageSourceProvider;
    public provider.Provider inAppStoreV2ActivityBuilderProvider;
    /**
     * Typed as provider.Provider but holds a binding.SetFactory over the local and external
     * storage sources; initialize casts it back to SetFactory before passing it to the storage
     * source registry factory.
     */
    public provider.Provider storageSourcesProvider;
    public provider.Provider inAppStoreV3ActivityBuilderProvider;
    public provider.Provider storageSourceRegistryProvider;
    public provider.Provider inAppStoreV4ActivityBuilderProvider;
    public provider.Provider metadataDatabaseProvider;
    public provider.Provider storeInGameBuilderProvider;
    public provider.Provider gameMetadataProvider;
    public provider.Provider externalGameLauncherActivityBuilderProvider;
    public provider.Provider gameLibraryIndexerProvider;
    public provider.Provider gameActivityBuilderProvider;
    /**
     * Built from the saves and states managers and consumed by the game loader factory alone.
     */
    public provider.Provider savesCoherencyProvider;
    public provider.Provider initialActivityBuilderProvider;
    public provider.Provider gameLoaderProvider;
    public provider.Provider gameMenuActivityBuilderProvider;
    public provider.Provider controllerConfigsProvider;
    public provider.Provider hangingActivityBuilderProvider;
    public provider.Provider rumbleManagerProvider;
    public provider.Provider gameMenuComposeActivityBuilderProvider;
    public provider.Provider channelHandlerProvider;
    public provider.Provider storageFrameworkPickerLauncherBuilderProvider;
    public provider.Provider coreUpdaterProvider;
    public provider.Provider storageFrameworkPickSingleLauncherBuilderProvider;
    public provider.Provider gamePadBindingActivityBuilderProvider;
    /**
     * Its builder's build() returns a subcomponent whose inject body is empty, so
     * AppMediaBrowserService passes through dispatch without receiving any member.
     */
    public provider.Provider mediaBrowserServiceBuilderProvider;
    public provider.Provider tvGameActivityBuilderProvider;
    public provider.Provider tvGameMenuActivityBuilderProvider;
    public provider.Provider tvFolderPickerLauncherBuilderProvider;
    public provider.Provider tvFolderPickerActivityBuilderProvider;
    public provider.Provider tvGamePadBindingActivityBuilderProvider;
    public provider.Provider tvSettingsActivityBuilderProvider;
    /**
     * The five worker builder providers (this one, save sync, channel update, core update and
     * cache cleaner) appear only in workerInjectorFactoriesMap, never in the class map that the
     * other injectors use.
     */
    public provider.Provider libraryIndexWorkBuilderProvider;
    public provider.Provider saveSyncWorkBuilderProvider;
    public provider.Provider channelUpdateWorkBuilderProvider;
    public provider.Provider coreUpdateWorkBuilderProvider;

    /**
     * Delegates to the one-argument constructor. The marker argument takes part in no logic, and
     * Builder.build passes null for it.
     */
    public AppComponentImpl(Builder builder, appinjection.AccessMarker marker) {
        this(builder);
    }

    /**
     * Static accessor that the inner subcomponents call with AppComponentImpl.this. It reads the
     * field at call time, so it returns null before initialize has run and the current provider
     * object afterwards.
     */
    public static provider.Provider getMainActivityBuilderProvider(AppComponentImpl component) {
        return component.mainActivityBuilderProvider;
    }

    /**
     * Read only while an inner subcomponent copies the 22 app-level entries into its own map.
     */
    public static provider.Provider getMediaBrowserServiceBuilderProvider(AppComponentImpl component) {
        return component.mediaBrowserServiceBuilderProvider;
    }

    /**
     * Read by InitialActivity injection; injectApplicationFields reads the same field directly, so
     * both receive values from one provider object.
     */
    public static provider.Provider getOpenAppAdManagerProvider(AppComponentImpl component) {
        return component.openAppAdManagerProvider;
    }

    /**
     * Supplies InitialActivity, GameActivity, StoreInGame and the three in-app store activities
     * through this getter.
     */
    public static provider.Provider getBillingManagerProvider(AppComponentImpl component) {
        return component.billingManagerProvider;
    }

    /**
     * Reached by ExternalGameLauncherActivity and MainActivity injection; the game launcher
     * factory received the same field directly in initialize.
     */
    public static provider.Provider getLibraryHandlerProvider(AppComponentImpl component) {
        return component.libraryHandlerProvider;
    }

    /**
     * The most widely read getter here: activities, fragments and dialogs across the store, help,
     * theme, hanging, initial, game and main screens all fetch the premium manager through it.
     */
    public static provider.Provider getPremiumManagerProvider(AppComponentImpl component) {
        return component.premiumManagerProvider;
    }

    /**
     * Used only by the two game activities, GameActivity and TVGameActivity.
     */
    public static provider.Provider getControllerConfigsProvider(AppComponentImpl component) {
        return component.controllerConfigsProvider;
    }

    /**
     * Read by the core update worker, ExternalGameLauncherActivity and the Favorites, AllGames,
     * Home, MetaSystems and Games fragments, plus the main activity's game interactor factory.
     */
    public static provider.Provider getRetrogradeDatabaseProvider(AppComponentImpl component) {
        return component.retrogradeDatabaseProvider;
    }

    /**
     * Used only by GameActivity and TVGameActivity injection.
     */
    public static provider.Provider getRumbleManagerProvider(AppComponentImpl component) {
        return component.rumbleManagerProvider;
    }

    /**
     * Read by the save sync worker, the TV settings preference fragment, MainActivity,
     * SettingsFragment and SaveSyncFragment.
     */
    public static provider.Provider getSaveSyncManagerProvider(AppComponentImpl component) {
        return component.saveSyncManagerProvider;
    }

    /**
     * Read only by the two game activities; the game loader and saves coherency factories received
     * the field directly.
     */
    public static provider.Provider getSavesManagerProvider(AppComponentImpl component) {
        return component.savesManagerProvider;
    }

    /**
     * Read by the cache cleaner and save sync workers, both game activities and SettingsFragment.
     */
    public static provider.Provider getSettingsManagerProvider(AppComponentImpl component) {
        return component.settingsManagerProvider;
    }

    /**
     * Its only caller wraps the result in DoubleCheck.lazy for GameActivity.
     */
    public static provider.Provider getSharedPreferencesProvider(AppComponentImpl component) {
        return component.sharedPreferencesProvider;
    }

    /**
     * Read only by MainSubcomponentImpl.initialize, as one input of the game interactor.
     */
    public static provider.Provider getShortcutsGeneratorProvider(AppComponentImpl component) {
        return component.shortcutsGeneratorProvider;
    }

    /**
     * Supplies the states manager to both game activities, TVGameMenuActivity,
     * GameMenuComposeActivity and the game menu save and load fragments.
     */
    public static provider.Provider getStatesManagerProvider(AppComponentImpl component) {
        return component.statesManagerProvider;
    }

    /**
     * Called by exactly the same set of subcomponents as getStatesManagerProvider, each time right
     * after it.
     */
    public static provider.Provider getStatesPreviewManagerProvider(AppComponentImpl component) {
        return component.statesPreviewManagerProvider;
    }

    /**
     * Like the other builder-provider getters, this is called only while an inner subcomponent
     * builds its own class map.
     */
    public static provider.Provider getStorageFrameworkPickSingleLauncherBuilderProvider(AppComponentImpl component) {
        return component.storageFrameworkPickSingleLauncherBuilderProvider;
    }

    public static provider.Provider getStorageFrameworkPickerLauncherBuilderProvider(AppComponentImpl component) {
        return component.storageFrameworkPickerLauncherBuilderProvider;
    }

    /**
     * StoreInGame's builder provider, copied into every per-activity map alongside the activity
     * entries.
     */
    public static provider.Provider getStoreInGameBuilderProvider(AppComponentImpl component) {
        return component.storeInGameBuilderProvider;
    }

    /**
     * The TV builder getters feed the per-activity maps only; each returns the same provider
     * object that injectorFactoriesMap puts under the matching key.
     */
    public static provider.Provider getTvFolderPickerActivityBuilderProvider(AppComponentImpl component) {
        return component.tvFolderPickerActivityBuilderProvider;
    }

    public static provider.Provider getTvFolderPickerLauncherBuilderProvider(AppComponentImpl component) {
        return component.tvFolderPickerLauncherBuilderProvider;
    }

    public static provider.Provider getTvGameActivityBuilderProvider(AppComponentImpl component) {
        return component.tvGameActivityBuilderProvider;
    }

    public static provider.Provider getTvGameMenuActivityBuilderProvider(AppComponentImpl component) {
        return component.tvGameMenuActivityBuilderProvider;
    }

    public static provider.Provider getTvGamePadBindingActivityBuilderProvider(AppComponentImpl component) {
        return component.tvGamePadBindingActivityBuilderProvider;
    }

    public static provider.Provider getTvSettingsActivityBuilderProvider(AppComponentImpl component) {
        return component.tvSettingsActivityBuilderProvider;
    }

    /**
     * Unlike the provider getters, this builds a new injector from the app-level map on every
     * call. Activities without a map of their own, such as the game, TV and launcher activities,
     * receive the injector produced here.
     */
    public static dagger.android.DispatchingAndroidInjector getFragmentInjector(AppComponentImpl component) {
        return component.fragmentInjector();
    }

    /**
     * Built from the same arguments as getFragmentInjector; the two differ only in the field they
     * end up in on the activity.
     */
    public static dagger.android.DispatchingAndroidInjector getSupportFragmentInjector(AppComponentImpl component) {
        return component.supportFragmentInjector();
    }

    /**
     * Read by InitialActivity and MainActivity injection; both get what the same provider object
     * returns, the one the ad manager factory was given.
     */
    public static provider.Provider getRevenueTrackerProvider(AppComponentImpl component) {
        return component.revenueTrackerProvider;
    }

    /**
     * Entry point: returns an empty Builder, whose seedInstance or seedApplication must run before
     * build(); otherwise build() throws IllegalStateException.
     */
    public static AppComponent.Builder builder() {
        return new Builder(null);
    }

    /**
     * Read by both storage framework launchers, MainActivity and HomeFragment.
     */
    public static provider.Provider getAppPrefsProvider(AppComponentImpl component) {
        return component.appPrefsProvider;
    }

    /**
     * Read by the TV settings preference fragment and BiosSettingsFragment.
     */
    public static provider.Provider getBiosPreferencesProvider(AppComponentImpl component) {
        return component.biosPreferencesProvider;
    }

    /**
     * Read only by ChannelUpdateWork injection.
     */
    public static provider.Provider getChannelHandlerProvider(AppComponentImpl component) {
        return component.channelHandlerProvider;
    }

    /**
     * Read only by CoreUpdateWork injection.
     */
    public static provider.Provider getCoreUpdaterProvider(AppComponentImpl component) {
        return component.coreUpdaterProvider;
    }

    /**
     * Read by the TV settings preference fragment and CoresSelectionFragment.
     */
    public static provider.Provider getCoresSelectionPreferencesProvider(AppComponentImpl component) {
        return component.coresSelectionPreferencesProvider;
    }

    /**
     * Read only by the two game activities; the game loader factory got the field directly.
     */
    public static provider.Provider getCoreVariablesManagerProvider(AppComponentImpl component) {
        return component.coreVariablesManagerProvider;
    }

    /**
     * Read by CoreUpdateWork and ExternalGameLauncherActivity, the same provider object that was
     * handed to the game launcher factory.
     */
    public static provider.Provider getCoresSelectionProvider(AppComponentImpl component) {
        return component.coresSelectionProvider;
    }

    /**
     * Read by the Favorites, AllGames, Home and Games fragments of MainActivity.
     */
    public static provider.Provider getCoverLoaderProvider(AppComponentImpl component) {
        return component.coverLoaderProvider;
    }

    /**
     * Read by both storage framework launchers, SaveSyncFragment, SettingsFragment, and the
     * TVSettings and Main subcomponents when they build their app settings managers.
     */
    public static provider.Provider getDirectoriesManagerProvider(AppComponentImpl component) {
        return component.directoriesManagerProvider;
    }

    public static provider.Provider getExternalGameLauncherActivityBuilderProvider(AppComponentImpl component) {
        return component.externalGameLauncherActivityBuilderProvider;
    }

    public static provider.Provider getGameActivityBuilderProvider(AppComponentImpl component) {
        return component.gameActivityBuilderProvider;
    }

    /**
     * Read by ExternalGameLauncherActivity and by the main activity's game interactor factory.
     */
    public static provider.Provider getGameLauncherProvider(AppComponentImpl component) {
        return component.gameLauncherProvider;
    }

    /**
     * Read only by the two game activities.
     */
    public static provider.Provider getGameLoaderProvider(AppComponentImpl component) {
        return component.gameLoaderProvider;
    }

    public static provider.Provider getGameMenuActivityBuilderProvider(AppComponentImpl component) {
        return component.gameMenuActivityBuilderProvider;
    }

    public static provider.Provider getGameMenuComposeActivityBuilderProvider(AppComponentImpl component) {
        return component.gameMenuComposeActivityBuilderProvider;
    }

    public static provider.Provider getGamePadBindingActivityBuilderProvider(AppComponentImpl component) {
        return component.gamePadBindingActivityBuilderProvider;
    }

    public static provider.Provider getHangingActivityBuilderProvider(AppComponentImpl component) {
        return component.hangingActivityBuilderProvider;
    }

    public static provider.Provider getHelpActivityBuilderProvider(AppComponentImpl component) {
        return component.helpActivityBuilderProvider;
    }

    public static provider.Provider getInAppStoreV2ActivityBuilderProvider(AppComponentImpl component) {
        return component.inAppStoreV2ActivityBuilderProvider;
    }

    public static provider.Provider getInAppStoreV3ActivityBuilderProvider(AppComponentImpl component) {
        return component.inAppStoreV3ActivityBuilderProvider;
    }

    public static provider.Provider getInAppStoreV4ActivityBuilderProvider(AppComponentImpl component) {
        return component.inAppStoreV4ActivityBuilderProvider;
    }

    public static provider.Provider getInitialActivityBuilderProvider(AppComponentImpl component) {
        return component.initialActivityBuilderProvider;
    }

    /**
     * Read by more subcomponents than any other getter except the premium manager's: game
     * activities, game menus, pad binding screens, TV settings, GamepadSettingsFragment and the
     * core options fragment.
     */
    public static provider.Provider getInputDeviceManagerProvider(AppComponentImpl component) {
        return component.inputDeviceManagerProvider;
    }

    /**
     * Read by LibraryIndexWork; the game loader factory received the same field directly in
     * initialize.
     */
    public static provider.Provider getGameLibraryIndexerProvider(AppComponentImpl component) {
        return component.gameLibraryIndexerProvider;
    }

    /**
     * The parameter is Object, so the cast is the only type check: a non-application argument
     * throws ClassCastException, and null is not checked here.
     */
    @Override
    public void inject(Object instance) {
        injectApplication((GoodGBAApplication) instance);
    }

    /**
     * Builds a new map and injector on every call; nothing is cached. Six of the seven injector
     * methods, all except workerInjector, pass identical arguments: the app-level class map and
     * three empty maps.
     */
    public final dagger.android.DispatchingAndroidInjector activityInjector() {
        return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(), ImmutableMap.of(),
                ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Same arguments as activityInjector, so the same 22 classes are the only ones it can
     * dispatch.
     */
    public final dagger.android.DispatchingAndroidInjector broadcastReceiverInjector() {
        return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(), ImmutableMap.of(),
                ImmutableMap.of(), ImmutableMap.of());
    }

    public final dagger.android.DispatchingAndroidInjector contentProviderInjector() {
        return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(), ImmutableMap.of(),
                ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Called twice per injection of some activities: once by injectApplicationFields and again by
     * getFragmentInjector for each subcomponent that hands out the app-level injectors.
     */
    public final dagger.android.DispatchingAndroidInjector fragmentInjector() {
        return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(), ImmutableMap.of(),
                ImmutableMap.of(), ImmutableMap.of());
    }

    public final dagger.android.DispatchingAndroidInjector supportFragmentInjector() {
        return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(), ImmutableMap.of(),
                ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * The only injector that fills the third map slot, with the five worker entries; the first
     * slot still carries the app-level class map.
     */
    public final dagger.android.DispatchingAndroidInjector workerInjector() {
        return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(), ImmutableMap.of(),
                workerInjectorFactoriesMap(), ImmutableMap.of());
    }

    public final dagger.android.DispatchingAndroidInjector serviceInjector() {
        return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(), ImmutableMap.of(),
                ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Keys are the injectable classes, values the builder providers set in initialize. Guava's
     * ImmutableMap rejects null values and duplicate keys, so calling this before initialize, or
     * mapping one class twice, throws. The expected size of 22 is only a capacity hint and matches
     * the 22 entries below; the per-activity maps repeat these entries in the same order.
     */
    public final Map injectorFactoriesMap() {
        return ImmutableMap.builderWithExpectedSize(22).put(MainActivity.class, mainActivityBuilderProvider)
                .put(HelpActivity.class, helpActivityBuilderProvider)
                .put(InAppStoreV2Activity.class, inAppStoreV2ActivityBuilderProvider)
                .put(InAppStoreV3Activity.class, inAppStoreV3ActivityBuilderProvider)
                .put(InAppStoreV4Activity.class, inAppStoreV4ActivityBuilderProvider)
                .put(StoreInGame.class, storeInGameBuilderProvider)
                .put(ExternalGameLauncherActivity.class, externalGameLauncherActivityBuilderProvider)
                .put(GameActivity.class, gameActivityBuilderProvider)
                .put(InitialActivity.class, initialActivityBuilderProvider)
                .put(GameMenuActivity.class, gameMenuActivityBuilderProvider)
                .put(HangingActivity.class, hangingActivityBuilderProvider)
                .put(GameMenuComposeActivity.class, gameMenuComposeActivityBuilderProvider)
                .put(StorageFrameworkPickerLauncher.class, storageFrameworkPickerLauncherBuilderProvider)
                .put(StorageFrameworkPickSingleLauncher.class, storageFrameworkPickSingleLauncherBuilderProvider)
                .put(GamePadBindingActivity.class, gamePadBindingActivityBuilderProvider)
                .put(media.AppMediaBrowserService.class, mediaBrowserServiceBuilderProvider)
                .put(TVGameActivity.class, tvGameActivityBuilderProvider)
                .put(TVGameMenuActivity.class, tvGameMenuActivityBuilderProvider)
                .put(TVFolderPickerLauncher.class, tvFolderPickerLauncherBuilderProvider)
                .put(TVFolderPickerActivity.class, tvFolderPickerActivityBuilderProvider)
                .put(TVGamePadBindingActivity.class, tvGamePadBindingActivityBuilderProvider)
                .put(TVSettingsActivity.class, tvSettingsActivityBuilderProvider).build();
    }

    /**
     * ImmutableMap.of with five key-value pairs; the same null-value and duplicate-key rules
     * apply, so it too may only be built after initialize.
     */
    public final Map workerInjectorFactoriesMap() {
        return ImmutableMap.of(LibraryIndexWork.class, libraryIndexWorkBuilderProvider, SaveSyncWork.class,
                saveSyncWorkBuilderProvider, ChannelUpdateWork.class, channelUpdateWorkBuilderProvider,
                CoreUpdateWork.class, coreUpdateWorkBuilderProvider, CacheCleanerWork.class,
                cacheCleanerWorkBuilderProvider);
    }

    /**
     * Called from the one-argument constructor. It first assigns the builder providers, which
     * allocate nothing until get(), then the service providers. Each factory receives a field's
     * value at the moment of the call, so a factory handed a field that is assigned further down
     * would receive null.
     */
    public final void initialize(Builder builder) {
        // Each get() returns a brand-new MainSubcomponentBuilder; its build() in turn creates a
        // new MainSubcomponentImpl with fresh per-activity providers. The null argument selects
        // the marker constructor, which delegates to the no-argument one.
        mainActivityBuilderProvider = new provider.Provider() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainSubcomponentBuilder(null);
            }
        };
        helpActivityBuilderProvider = new provider.Provider() {
            @Override
            public HelpActivitySubcomponent.Builder get() {
                return new HelpSubcomponentBuilder(null);
            }
        };
        inAppStoreV2ActivityBuilderProvider = new provider.Provider() {
            @Override
            public InAppStoreV2ActivitySubcomponent.Builder get() {
                return new InAppStoreV2SubcomponentBuilder(null);
            }
        };
        inAppStoreV3ActivityBuilderProvider = new provider.Provider() {
            @Override
            public InAppStoreV3ActivitySubcomponent.Builder get() {
                return new InAppStoreV3SubcomponentBuilder(null);
            }
        };
        inAppStoreV4ActivityBuilderProvider = new provider.Provider() {
            @Override
            public InAppStoreV4ActivitySubcomponent.Builder get() {
                return new InAppStoreV4SubcomponentBuilder(null);
            }
        };
        // StoreInGame is registered and built exactly like the activity entries around it.
        storeInGameBuilderProvider = new provider.Provider() {
            @Override
            public StoreInGameSubcomponent.Builder get() {
                return new StoreInGameSubcomponentBuilder(null);
            }
        };
        externalGameLauncherActivityBuilderProvider = new provider.Provider() {
            @Override
            public ExternalGameLauncherActivitySubcomponent.Builder get() {
                return new ExternalGameLauncherSubcomponentBuilder(null);
            }
        };
        gameActivityBuilderProvider = new provider.Provider() {
            @Override
            public GameActivitySubcomponent.Builder get() {
                return new GameActivitySubcomponentBuilder(null);
            }
        };
        initialActivityBuilderProvider = new provider.Provider() {
            @Override
            public InitialActivitySubcomponent.Builder get() {
                return new InitialActivitySubcomponentBuilder(null);
            }
        };
        gameMenuActivityBuilderProvider = new provider.Provider() {
            @Override
            public GameMenuActivitySubcomponent.Builder get() {
                return new GameMenuSubcomponentBuilder(null);
            }
        };
        hangingActivityBuilderProvider = new provider.Provider() {
            @Override
            public HangingActivitySubcomponent.Builder get() {
                return new HangingActivitySubcomponentBuilder(null);
            }
        };
        gameMenuComposeActivityBuilderProvider = new provider.Provider() {
            @Override
            public GameMenuComposeActivitySubcomponent.Builder get() {
                return new GameMenuComposeSubcomponentBuilder(null);
            }
        };
        storageFrameworkPickerLauncherBuilderProvider = new provider.Provider() {
            @Override
            public StorageFrameworkPickerLauncherSubcomponent.Builder get() {
                return new StorageFrameworkPickerLauncherSubcomponentBuilder(null);
            }
        };
        storageFrameworkPickSingleLauncherBuilderProvider = new provider.Provider() {
            @Override
            public StorageFrameworkPickSingleLauncherSubcomponent.Builder get() {
                return new StorageFrameworkPickSingleLauncherSubcomponentBuilder(null);
            }
        };
        gamePadBindingActivityBuilderProvider = new provider.Provider() {
            @Override
            public GamePadBindingActivitySubcomponent.Builder get() {
                return new GamePadBindingSubcomponentBuilder(null);
            }
        };
        // The return type is the tvinjection builder; the builder it creates yields a subcomponent
        // whose inject does nothing.
        mediaBrowserServiceBuilderProvider = new provider.Provider() {
            @Override
            public tvinjection.MediaBrowserServiceSubcomponent.Builder get() {
                return new MediaBrowserServiceSubcomponentBuilder(null);
            }
        };
        tvGameActivityBuilderProvider = new provider.Provider() {
            @Override
            public tvinjection.TVGameActivitySubcomponent.Builder get() {
                return new TVGameSubcomponentBuilder(null);
            }
        };
        tvGameMenuActivityBuilderProvider = new provider.Provider() {
            @Override
            public tvinjection.TVGameMenuActivitySubcomponent.Builder get() {
                return new TVGameMenuSubcomponentBuilder(null);
            }
        };
        // Fully qualified because this subcomponent interface lives in org.calriren.gbaemu.app
        // itself, unlike the tvinjection ones around it.
        tvFolderPickerLauncherBuilderProvider = new provider.Provider() {
            @Override
            public org.calriren.gbaemu.app.TVFolderPickerLauncherSubcomponent.Builder get() {
                return new TVFolderPickerLauncherSubcomponentBuilder(null);
            }
        };
        tvFolderPickerActivityBuilderProvider = new provider.Provider() {
            @Override
            public org.calriren.gbaemu.app.TVFolderPickerActivitySubcomponent.Builder get() {
                return new TVFolderPickerActivitySubcomponentBuilder(null);
            }
        };
        tvGamePadBindingActivityBuilderProvider = new provider.Provider() {
            @Override
            public tvinjection.TVGamePadBindingActivitySubcomponent.Builder get() {
                return new TVGamePadBindingSubcomponentBuilder(null);
            }
        };
        tvSettingsActivityBuilderProvider = new provider.Provider() {
            @Override
            public tvinjection.TVSettingsActivitySubcomponent.Builder get() {
                return new TVSettingsSubcomponentBuilder(null);
            }
        };
        // The five worker builder providers start here; each returns a new worker builder per
        // get(), in the same way as the activity ones.
        libraryIndexWorkBuilderProvider = new provider.Provider() {
            @Override
            public LibraryIndexWork.WorkSubcomponent.Builder get() {
                return new LibraryIndexSubcomponentBuilder(null);
            }
        };
        saveSyncWorkBuilderProvider = new provider.Provider() {
            @Override
            public SaveSyncWork.WorkSubcomponent.Builder get() {
                return new SaveSyncSubcomponentBuilder(null);
            }
        };
        channelUpdateWorkBuilderProvider = new provider.Provider() {
            @Override
            public ChannelUpdateWork.WorkSubcomponent.Builder get() {
                return new ChannelUpdateSubcomponentBuilder(null);
            }
        };
        coreUpdateWorkBuilderProvider = new provider.Provider() {
            @Override
            public CoreUpdateWork.WorkSubcomponent.Builder get() {
                return new CoreUpdateSubcomponentBuilder(null);
            }
        };
        // The last builder provider; the service providers that follow do not depend on any of the
        // builder providers.
        cacheCleanerWorkBuilderProvider = new provider.Provider() {
            @Override
            public CacheCleanerWork.WorkSubcomponent.Builder get() {
                return new CacheCleanerSubcomponentBuilder(null);
            }
        };
        // applicationProvider is first assigned inside this expression: Java stores the
        // InstanceFactory in the field before ProvideRevenueTrackerFactory.create runs. Every
        // later statement reads that field, so moving one of them above this line would hand its
        // factory null.
        provider.Provider revenueTracker = revenueTrackerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideRevenueTrackerFactory.create(
                        applicationProvider = binding.InstanceFactory.create(Builder.getApplication(builder))));
        // Reuses the revenueTracker local, the same DoubleCheck instance stored in revenueTrackerProvider.
        // The open-app ad manager, InitialActivity and MainActivity therefore share one
        // RevenueTracker.
        openAppAdManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideOpenAppAdManagerFactory.create(applicationProvider, revenueTracker));
        // retrogradeDatabaseProvider is assigned inside the argument list, so the library handler
        // and every later reader of the field get the same provider object.
        libraryHandlerProvider = binding.DoubleCheck.provider(appinjection.ProvideLibraryHandlerFactory.create(
                retrogradeDatabaseProvider = binding.DoubleCheck.provider(
                        appinjection.ProvideRetrogradeDatabaseFactory.create(applicationProvider))));
        // The local alias and the field hold the same object; later statements use either name,
        // for instance the local on the next line and the field in the BIOS manager statement.
        provider.Provider directoriesManager = directoriesManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideDirectoriesManagerFactory.create(applicationProvider));
        // Built from the application and the directories manager assigned just above.
        saveSyncManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideSaveSyncManagerFactory.create(applicationProvider, directoriesManager));
        // Depends on the application only; read later by the storage launchers, MainActivity and
        // HomeFragment.
        appPrefsProvider = binding.DoubleCheck.provider(
                appinjection.ProvideAppPrefsFactory.create(applicationProvider));
        // Depends on the application only.
        premiumManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvidePremiumManagerFactory.create(applicationProvider));
        // The alias is used once, for the settings manager; later statements read the field.
        provider.Provider sharedPreferences = sharedPreferencesProvider = binding.DoubleCheck.provider(
                appinjection.ProvideSharedPreferencesFactory.create(applicationProvider));
        // Must stay above the rumble manager statement, which reads settingsManagerProvider.
        settingsManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideSettingsManagerFactory.create(applicationProvider, sharedPreferences));
        // Takes no dependencies. One HTTP client is shared by the shortcuts generator, the channel
        // handler and the core updater.
        provider.Provider httpClient = httpClientProvider = binding.DoubleCheck.provider(
                appinjection.ProvideHttpClientFactory.create());
        // Uses the local alias of the HTTP client assigned just above.
        shortcutsGeneratorProvider = binding.DoubleCheck.provider(
                appinjection.ProvideShortcutsGeneratorFactory.create(applicationProvider, httpClient));
        // coresSelectionProvider is created inside the game launcher's argument list from the
        // shared preferences; the launcher's second input, libraryHandlerProvider, was assigned by
        // the library handler statement above.
        gameLauncherProvider = binding.DoubleCheck.provider(appinjection.ProvideGameLauncherFactory.create(
                coresSelectionProvider = binding.DoubleCheck.provider(
                        appinjection.ProvideCoresSelectionFactory.create(sharedPreferencesProvider)),
                libraryHandlerProvider));
        // Depends on the application only; read by four MainActivity fragments.
        coverLoaderProvider = binding.DoubleCheck.provider(
                appinjection.ProvideCoverLoaderFactory.create(applicationProvider));
        // Must stay above the rumble manager statement, which reads inputDeviceManagerProvider.
        inputDeviceManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideInputDeviceManagerFactory.create(applicationProvider, sharedPreferencesProvider));
        // biosManagerProvider is assigned while building the BIOS preferences; the indexer and
        // game loader read it further down, so this must stay above both.
        biosPreferencesProvider = binding.DoubleCheck.provider(appinjection.ProvideBiosPreferencesFactory.create(
                biosManagerProvider = binding.DoubleCheck.provider(
                        appinjection.ProvideBiosManagerFactory.create(directoriesManagerProvider))));
        // Takes no dependencies at all.
        coresSelectionPreferencesProvider = binding.DoubleCheck.provider(
                appinjection.ProvideCoresSelectionPreferencesFactory.create());
        // Depends on the application only.
        billingManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideBillingManagerFactory.create(applicationProvider));
        // The states, states preview and saves managers all derive from the directories manager
        // alone.
        statesManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideStatesManagerFactory.create(directoriesManagerProvider));
        statesPreviewManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideStatesPreviewManagerFactory.create(directoriesManagerProvider));
        savesManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideSavesManagerFactory.create(directoriesManagerProvider));
        // Built from the shared preferences; read by both game activities and passed to the game
        // loader.
        coreVariablesManagerProvider = binding.DoubleCheck.provider(
                appinjection.ProvideCoreVariablesManagerFactory.create(sharedPreferencesProvider));
        // Local storage needs the directories manager; the external source on the next line needs
        // only the application.
        localStorageSourceProvider = binding.DoubleCheck.provider(
                appinjection.ProvideLocalStorageSourceFactory.create(applicationProvider, directoriesManagerProvider));
        externalStorageSourceProvider = binding.DoubleCheck.provider(
                appinjection.ProvideExternalStorageSourceFactory.create(applicationProvider));
        // The cast is needed because an assignment expression has the type of its left side,
        // provider.Provider here. The builder's first size, 2, matches the two addProvider calls
        // that follow; nothing is added for the second size, 0.
        binding.SetFactory storageSources = (binding.SetFactory) (storageSourcesProvider = binding.SetFactory
                .builder(2, 0).addProvider(localStorageSourceProvider).addProvider(externalStorageSourceProvider)
                .build());
        // Registry built from the application and the storage source set; read by the indexer
        // below.
        storageSourceRegistryProvider = binding.DoubleCheck.provider(
                appinjection.ProvideStorageSourceRegistryFactory.create(applicationProvider, storageSources));
        // metadataDatabaseProvider exists only as this inner assignment and the game metadata
        // factory's input; the gameMetadata alias then feeds the indexer.
        provider.Provider gameMetadata = gameMetadataProvider = binding.DoubleCheck.provider(
                appinjection.ProvideGameMetadataFactory.create(
                        metadataDatabaseProvider = binding.DoubleCheck.provider(
                                appinjection.ProvideMetadataDatabaseFactory.create(applicationProvider))));
        // Combines the game database, storage source registry, game metadata and BIOS manager, all
        // assigned above.
        gameLibraryIndexerProvider = binding.DoubleCheck.provider(appinjection.ProvideGameLibraryIndexerFactory.create(
                retrogradeDatabaseProvider, storageSourceRegistryProvider, gameMetadata, biosManagerProvider));
        // Uses the saves and states managers assigned earlier; the alias goes straight to the game
        // loader.
        provider.Provider savesCoherency = savesCoherencyProvider = binding.DoubleCheck.provider(
                appinjection.ProvideSavesCoherencyFactory.create(savesManagerProvider, statesManagerProvider));
        // Takes eight providers, including the indexer from the previous statement; moving this
        // above that statement would hand the factory a null gameLibraryIndexerProvider.
        gameLoaderProvider = binding.DoubleCheck.provider(appinjection.ProvideGameLoaderFactory.create(
                gameLibraryIndexerProvider, statesManagerProvider, savesManagerProvider, coreVariablesManagerProvider,
                retrogradeDatabaseProvider, savesCoherency, directoriesManagerProvider, biosManagerProvider));
        // Built from the shared preferences; read by both game activities.
        controllerConfigsProvider = binding.DoubleCheck.provider(
                appinjection.ProvideControllerConfigsFactory.create(sharedPreferencesProvider));
        // Needs the settings manager and input device manager, both assigned above.
        rumbleManagerProvider = binding.DoubleCheck.provider(appinjection.ProvideRumbleManagerFactory.create(
                applicationProvider, settingsManagerProvider, inputDeviceManagerProvider));
        // Reads the field httpClientProvider, which holds the same object as the local httpClient
        // alias used for the shortcuts generator.
        channelHandlerProvider = binding.DoubleCheck.provider(appinjection.ProvideChannelHandlerFactory.create(
                applicationProvider, retrogradeDatabaseProvider, httpClientProvider));
        // The last service provider; nothing in this method reads it afterwards.
        coreUpdaterProvider = binding.DoubleCheck.provider(
                appinjection.ProvideCoreUpdaterFactory.create(directoriesManagerProvider, httpClientProvider));
    }

    /**
     * The returned application is discarded; the field-setting happens in injectApplicationFields.
     */
    public void injectApplication(GoodGBAApplication application) {
        injectApplicationFields(application);
    }

    /**
     * Each injector is built fresh for this call. The setters run in a fixed order, and the
     * open-app ad manager is the only service requested here, so its provider's get() runs during
     * application injection.
     */
    public final GoodGBAApplication injectApplicationFields(GoodGBAApplication application) {
        androidinjection.ApplicationInjectorFields.injectActivityInjector(application, activityInjector());
        androidinjection.ApplicationInjectorFields.injectBroadcastReceiverInjector(application, broadcastReceiverInjector());
        androidinjection.ApplicationInjectorFields.injectFragmentInjector(application, fragmentInjector());
        androidinjection.ApplicationInjectorFields.injectServiceInjector(application, serviceInjector());
        androidinjection.ApplicationInjectorFields.injectContentProviderInjector(application, contentProviderInjector());
        // Runs after the five platform injectors are set and before the support fragment injector,
        // the worker injector and the ad manager.
        androidinjection.ApplicationInjectorFields.injectSetInjected(application);
        // The support fragment injector and the plain fragment injector are built from the same
        // map.
        supportinjection.SupportApplicationInjectorFields.injectSupportFragmentInjector(application,
                supportFragmentInjector());
        // The only place the worker map is installed.
        appinjection.GoodGBAApplicationInjector.injectWorkerInjector(application, workerInjector());
        // The provider field is raw, so this cast is where a wrong binding would surface, as a
        // ClassCastException.
        appinjection.GoodGBAApplicationInjector.injectOpenAppAdManager(application,
                (app.ads.OpenAppAdManager) openAppAdManagerProvider.get());
        return application;
    }

    /**
     * Every construction path ends here; initialize must finish before any injector, map or getter
     * is used.
     */
    public AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Static nested, unlike the subcomponent builders, because it has to exist before any
     * component instance does. It carries only the application.
     */
    public static final class Builder extends AppComponent.Builder {
        /**
         * Null until seeded; build() refuses to run while it is null, and initialize later reads
         * it through getApplication.
         */
        public GoodGBAApplication application;

        /**
         * Delegates to the no-argument constructor; builder() passes null for the marker.
         */
        public Builder(appinjection.AccessMarker marker) {
            this();
        }

        /**
         * Read once, by initialize, to wrap the application in applicationProvider.
         */
        public static GoodGBAApplication getApplication(Builder builder) {
            return builder.application;
        }

        /**
         * Casts first: a non-application argument throws ClassCastException, while null passes the
         * cast and is rejected by seedApplication with NullPointerException.
         */
        @Override
        public void seedInstance(Object instance) {
            seedApplication((GoodGBAApplication) instance);
        }

        /**
         * Example: build() on a fresh builder throws IllegalStateException with the application
         * class's canonical name followed by " must be set". Each successful call constructs a
         * separate component with its own providers.
         */
        @Override
        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(GoodGBAApplication.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this, null);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null; a second seed replaces
         * the first.
         */
        public void seedApplication(GoodGBAApplication application) {
            this.application = (GoodGBAApplication) Preconditions.checkNotNull(application);
        }

        public Builder() {}
    }

    /**
     * Inner, non-static class, so it reaches the component's providers through
     * AppComponentImpl.this.
     */
    public final class CacheCleanerSubcomponentImpl implements CacheCleanerWork.WorkSubcomponent {
        public CacheCleanerSubcomponentImpl(CacheCleanerSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        /**
         * The Object overload casts, so a non-CacheCleanerWork argument throws ClassCastException
         * before any setter runs.
         */
        @Override
        public void inject(Object instance) {
            inject((CacheCleanerWork) instance);
        }

        public void inject(CacheCleanerWork work) {
            injectCacheCleanerWork(work);
        }

        /**
         * Gives the worker the app-wide settings manager; the provider is looked up through the
         * static getter at injection time, which works only after the component's initialize.
         */
        public final CacheCleanerWork injectCacheCleanerWork(CacheCleanerWork work) {
            cachework.CacheCleanerWorkInjector.injectSettingsManager(work,
                    (app.settings.SettingsManager) AppComponentImpl.getSettingsManagerProvider(AppComponentImpl.this).get());
            return work;
        }

        public CacheCleanerSubcomponentImpl(CacheCleanerSubcomponentBuilder builder) {}
    }

    /**
     * Order of use: obtain it from cacheCleanerWorkBuilderProvider, pass the worker to
     * seedInstance, then call build(); skipping the seed makes build() throw
     * IllegalStateException.
     */
    public final class CacheCleanerSubcomponentBuilder extends CacheCleanerWork.WorkSubcomponent.Builder {
        public CacheCleanerWork work;

        public CacheCleanerSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        /**
         * Null passes the cast and is rejected by seedCacheCleaner with NullPointerException.
         */
        @Override
        public void seedInstance(Object instance) {
            seedCacheCleaner((CacheCleanerWork) instance);
        }

        /**
         * Example: an unseeded builder throws IllegalStateException with CacheCleanerWork's
         * canonical name followed by " must be set".
         */
        @Override
        public CacheCleanerWork.WorkSubcomponent build() {
            if (work == null) {
                throw new IllegalStateException(CacheCleanerWork.class.getCanonicalName() + " must be set");
            }
            return new CacheCleanerSubcomponentImpl(this, null);
        }

        public void seedCacheCleaner(CacheCleanerWork work) {
            this.work = (CacheCleanerWork) Preconditions.checkNotNull(work);
        }

        public CacheCleanerSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for CoreUpdateWork, created through coreUpdateWorkBuilderProvider.
     */
    public final class CoreUpdateSubcomponentImpl implements CoreUpdateWork.WorkSubcomponent {
        public CoreUpdateSubcomponentImpl(CoreUpdateSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((CoreUpdateWork) instance);
        }

        public void inject(CoreUpdateWork work) {
            injectCoreUpdateWork(work);
        }

        /**
         * Three members: the game database, the core updater and the cores selection. The cores
         * selection comes from the same provider object that fed the game launcher in initialize.
         */
        public final CoreUpdateWork injectCoreUpdateWork(CoreUpdateWork work) {
            libraryworks.CoreUpdateWorkInjector.injectRetrogradeDatabase(work,
                    (RetrogradeDatabase) AppComponentImpl.getRetrogradeDatabaseProvider(AppComponentImpl.this).get());
            libraryworks.CoreUpdateWorkInjector.injectCoreUpdater(work,
                    (core.CoreUpdater) AppComponentImpl.getCoreUpdaterProvider(AppComponentImpl.this).get());
            libraryworks.CoreUpdateWorkInjector.injectCoresSelection(work,
                    (core.CoresSelection) AppComponentImpl.getCoresSelectionProvider(AppComponentImpl.this).get());
            return work;
        }

        public CoreUpdateSubcomponentImpl(CoreUpdateSubcomponentBuilder builder) {}
    }

    /**
     * Must be seeded with the CoreUpdateWork before build(); a second seed replaces the first.
     */
    public final class CoreUpdateSubcomponentBuilder extends CoreUpdateWork.WorkSubcomponent.Builder {
        public CoreUpdateWork work;

        public CoreUpdateSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedCoreUpdate((CoreUpdateWork) instance);
        }

        /**
         * Throws IllegalStateException while work is null, otherwise returns a new subcomponent.
         */
        @Override
        public CoreUpdateWork.WorkSubcomponent build() {
            if (work == null) {
                throw new IllegalStateException(CoreUpdateWork.class.getCanonicalName() + " must be set");
            }
            return new CoreUpdateSubcomponentImpl(this, null);
        }

        public void seedCoreUpdate(CoreUpdateWork work) {
            this.work = (CoreUpdateWork) Preconditions.checkNotNull(work);
        }

        public CoreUpdateSubcomponentBuilder() {}
    }

    /**
     * The only consumer of the channel handler, which was built from the application, the game
     * database and the HTTP client.
     */
    public final class ChannelUpdateSubcomponentImpl implements ChannelUpdateWork.WorkSubcomponent {
        public ChannelUpdateSubcomponentImpl(ChannelUpdateSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((ChannelUpdateWork) instance);
        }

        public void inject(ChannelUpdateWork work) {
            injectChannelUpdateWork(work);
        }

        /**
         * Passes the app-wide channel handler to the worker's setter.
         */
        public final ChannelUpdateWork injectChannelUpdateWork(ChannelUpdateWork work) {
            tvchannel.ChannelUpdateWorkInjector.injectChannelHandler(work,
                    (tvchannel.ChannelHandler) AppComponentImpl.getChannelHandlerProvider(AppComponentImpl.this).get());
            return work;
        }

        public ChannelUpdateSubcomponentImpl(ChannelUpdateSubcomponentBuilder builder) {}
    }

    public final class ChannelUpdateSubcomponentBuilder extends ChannelUpdateWork.WorkSubcomponent.Builder {
        public ChannelUpdateWork work;

        public ChannelUpdateSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedChannelUpdate((ChannelUpdateWork) instance);
        }

        /**
         * Throws IllegalStateException while work is null; otherwise returns a new subcomponent
         * bound to this component.
         */
        @Override
        public ChannelUpdateWork.WorkSubcomponent build() {
            if (work == null) {
                throw new IllegalStateException(ChannelUpdateWork.class.getCanonicalName() + " must be set");
            }
            return new ChannelUpdateSubcomponentImpl(this, null);
        }

        public void seedChannelUpdate(ChannelUpdateWork work) {
            this.work = (ChannelUpdateWork) Preconditions.checkNotNull(work);
        }

        public ChannelUpdateSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for SaveSyncWork, created through saveSyncWorkBuilderProvider.
     */
    public final class SaveSyncSubcomponentImpl implements SaveSyncWork.WorkSubcomponent {
        public SaveSyncSubcomponentImpl(SaveSyncSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((SaveSyncWork) instance);
        }

        public void inject(SaveSyncWork work) {
            injectSaveSyncWork(work);
        }

        /**
         * The save sync manager and settings manager come from the same two provider objects that
         * SettingsFragment reads.
         */
        public final SaveSyncWork injectSaveSyncWork(SaveSyncWork work) {
            syncwork.SaveSyncWorkInjector.injectSaveSyncManager(work,
                    (sync.SaveSyncManager) AppComponentImpl.getSaveSyncManagerProvider(AppComponentImpl.this).get());
            syncwork.SaveSyncWorkInjector.injectSettingsManager(work,
                    (app.settings.SettingsManager) AppComponentImpl.getSettingsManagerProvider(AppComponentImpl.this).get());
            return work;
        }

        public SaveSyncSubcomponentImpl(SaveSyncSubcomponentBuilder builder) {}
    }

    public final class SaveSyncSubcomponentBuilder extends SaveSyncWork.WorkSubcomponent.Builder {
        public SaveSyncWork work;

        public SaveSyncSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        /**
         * A non-SaveSyncWork argument throws ClassCastException; null is rejected by seedSaveSync.
         */
        @Override
        public void seedInstance(Object instance) {
            seedSaveSync((SaveSyncWork) instance);
        }

        @Override
        public SaveSyncWork.WorkSubcomponent build() {
            if (work == null) {
                throw new IllegalStateException(SaveSyncWork.class.getCanonicalName() + " must be set");
            }
            return new SaveSyncSubcomponentImpl(this, null);
        }

        public void seedSaveSync(SaveSyncWork work) {
            this.work = (SaveSyncWork) Preconditions.checkNotNull(work);
        }

        public SaveSyncSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for LibraryIndexWork, created through libraryIndexWorkBuilderProvider.
     */
    public final class LibraryIndexSubcomponentImpl implements LibraryIndexWork.WorkSubcomponent {
        public LibraryIndexSubcomponentImpl(LibraryIndexSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((LibraryIndexWork) instance);
        }

        public void inject(LibraryIndexWork work) {
            injectLibraryIndexWork(work);
        }

        /**
         * The indexer comes from the same provider object the game loader was built with, so both
         * work against one indexing provider.
         */
        public final LibraryIndexWork injectLibraryIndexWork(LibraryIndexWork work) {
            libraryworks.LibraryIndexWorkInjector.injectGameLibraryIndexer(work,
                    (indexing.GameLibraryIndexer) AppComponentImpl.getGameLibraryIndexerProvider(AppComponentImpl.this).get());
            return work;
        }

        public LibraryIndexSubcomponentImpl(LibraryIndexSubcomponentBuilder builder) {}
    }

    public final class LibraryIndexSubcomponentBuilder extends LibraryIndexWork.WorkSubcomponent.Builder {
        public LibraryIndexWork work;

        public LibraryIndexSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedLibraryIndex((LibraryIndexWork) instance);
        }

        /**
         * Throws IllegalStateException unless seedInstance or seedLibraryIndex ran first.
         */
        @Override
        public LibraryIndexWork.WorkSubcomponent build() {
            if (work == null) {
                throw new IllegalStateException(LibraryIndexWork.class.getCanonicalName() + " must be set");
            }
            return new LibraryIndexSubcomponentImpl(this, null);
        }

        public void seedLibraryIndex(LibraryIndexWork work) {
            this.work = (LibraryIndexWork) Preconditions.checkNotNull(work);
        }

        public LibraryIndexSubcomponentBuilder() {}
    }

    /**
     * Per-activity subcomponent for TVSettingsActivity. Unlike the other TV activities it owns a
     * fragment map and two providers built for it, an app settings manager tied to the seeded
     * activity and an input handler.
     */
    public final class TVSettingsSubcomponentImpl implements tvinjection.TVSettingsActivitySubcomponent {
        /**
         * Returns a new SettingsPreferenceFragmentSubcomponentBuilder per get(); keyed by
         * SettingsPreferenceFragment in this activity's map.
         */
        public provider.Provider settingsPreferenceFragmentBuilderProvider;
        /**
         * Wraps the seeded TVSettingsActivity; assigned inside the app settings manager statement
         * in initialize.
         */
        public provider.Provider activityProvider;
        /**
         * Built from this activity and the app-wide directories manager, so each
         * TVSettingsSubcomponentImpl has its own provider object.
         */
        public provider.Provider appSettingsManagerProvider;
        /**
         * Built only from the app-wide input device manager, yet owned by this subcomponent rather
         * than the component.
         */
        public provider.Provider inputHandlerProvider;

        public TVSettingsSubcomponentImpl(TVSettingsSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        /**
         * Static accessor that the nested preference fragment subcomponent calls with
         * TVSettingsSubcomponentImpl.this.
         */
        public static provider.Provider getInputHandlerProvider(TVSettingsSubcomponentImpl subcomponent) {
            return subcomponent.inputHandlerProvider;
        }

        /**
         * Lets the nested preference fragment subcomponent reach this activity's app settings
         * manager.
         */
        public static provider.Provider getAppSettingsManagerProvider(TVSettingsSubcomponentImpl subcomponent) {
            return subcomponent.appSettingsManagerProvider;
        }

        /**
         * Private and built from this subcomponent's own map, so TVSettingsActivity gets injectors
         * that know SettingsPreferenceFragment, unlike the app-level ones.
         */
        private dagger.android.DispatchingAndroidInjector supportFragmentInjector() {
            return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(),
                    ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        /**
         * Same map as the support fragment injector; a new map is built on each call.
         */
        private dagger.android.DispatchingAndroidInjector fragmentInjector() {
            return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(),
                    ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        /**
         * Twenty-three entries: the 22 app-level ones copied through the static getters, which
         * hold the same provider objects as the app map, plus SettingsPreferenceFragment.
         */
        private Map injectorFactoriesMap() {
            return ImmutableMap.builderWithExpectedSize(23)
                    .put(MainActivity.class, AppComponentImpl.getMainActivityBuilderProvider(AppComponentImpl.this))
                    .put(HelpActivity.class, AppComponentImpl.getHelpActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV2Activity.class, AppComponentImpl.getInAppStoreV2ActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV3Activity.class, AppComponentImpl.getInAppStoreV3ActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV4Activity.class, AppComponentImpl.getInAppStoreV4ActivityBuilderProvider(AppComponentImpl.this))
                    .put(StoreInGame.class, AppComponentImpl.getStoreInGameBuilderProvider(AppComponentImpl.this))
                    .put(ExternalGameLauncherActivity.class, AppComponentImpl.getExternalGameLauncherActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameActivity.class, AppComponentImpl.getGameActivityBuilderProvider(AppComponentImpl.this))
                    .put(InitialActivity.class, AppComponentImpl.getInitialActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameMenuActivity.class, AppComponentImpl.getGameMenuActivityBuilderProvider(AppComponentImpl.this))
                    .put(HangingActivity.class, AppComponentImpl.getHangingActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameMenuComposeActivity.class, AppComponentImpl.getGameMenuComposeActivityBuilderProvider(AppComponentImpl.this))
                    .put(StorageFrameworkPickerLauncher.class, AppComponentImpl.getStorageFrameworkPickerLauncherBuilderProvider(AppComponentImpl.this))
                    .put(StorageFrameworkPickSingleLauncher.class, AppComponentImpl.getStorageFrameworkPickSingleLauncherBuilderProvider(AppComponentImpl.this))
                    .put(GamePadBindingActivity.class, AppComponentImpl.getGamePadBindingActivityBuilderProvider(AppComponentImpl.this))
                    .put(media.AppMediaBrowserService.class, AppComponentImpl.getMediaBrowserServiceBuilderProvider(AppComponentImpl.this))
                    .put(TVGameActivity.class, AppComponentImpl.getTvGameActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVGameMenuActivity.class, AppComponentImpl.getTvGameMenuActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVFolderPickerLauncher.class, AppComponentImpl.getTvFolderPickerLauncherBuilderProvider(AppComponentImpl.this))
                    .put(TVFolderPickerActivity.class, AppComponentImpl.getTvFolderPickerActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVGamePadBindingActivity.class, AppComponentImpl.getTvGamePadBindingActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVSettingsActivity.class, AppComponentImpl.getTvSettingsActivityBuilderProvider(AppComponentImpl.this))
                    .put(preferences.SettingsPreferenceFragment.class, settingsPreferenceFragmentBuilderProvider).build();
        }

        /**
         * Casts to TVSettingsActivity; any other type throws ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            inject((TVSettingsActivity) instance);
        }

        /**
         * settingsPreferenceFragmentBuilderProvider must be set before injectorFactoriesMap runs,
         * because ImmutableMap rejects a null value; the constructor calls this before any
         * injection can happen.
         */
        public final void initialize(TVSettingsSubcomponentBuilder builder) {
            settingsPreferenceFragmentBuilderProvider = new provider.Provider() {
                @Override
                public preferences.SettingsPreferenceFragmentSubcomponent.Builder get() {
                    return new SettingsPreferenceFragmentSubcomponentBuilder(null);
                }
            };
            // activityProvider is assigned inside the argument list from the activity seeded into
            // the builder, before the TV settings manager factory receives it. An unseeded builder
            // never gets here, because build() throws first.
            appSettingsManagerProvider = binding.DoubleCheck.provider(
                    org.calriren.gbaemu.app.tv.settings.TVSettingsManagerFactory.create(
                            activityProvider = binding.InstanceFactory.create(
                                    TVSettingsSubcomponentBuilder.getActivity(builder)),
                            AppComponentImpl.getDirectoriesManagerProvider(AppComponentImpl.this)));
            // Depends only on the app-wide input device manager.
            inputHandlerProvider = binding.DoubleCheck.provider(
                    org.calriren.gbaemu.app.tv.settings.TVInputHandlerFactory.create(
                            AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this)));
        }

        public void inject(TVSettingsActivity activity) {
            injectTVSettingsActivity(activity);
        }

        /**
         * TVSettingsActivity itself gets only the two fragment injectors; the settings objects
         * reach its preference fragment instead.
         */
        public final TVSettingsActivity injectTVSettingsActivity(TVSettingsActivity activity) {
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(activity, supportFragmentInjector());
            activityinjection.ActivityInjectorFields.injectFragmentInjector(activity, fragmentInjector());
            return activity;
        }

        public TVSettingsSubcomponentImpl(TVSettingsSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Nested inside TVSettingsSubcomponentImpl, so it reaches both this activity's providers
         * and the app-wide ones.
         */
        public final class SettingsPreferenceFragmentSubcomponentImpl
                implements preferences.SettingsPreferenceFragmentSubcomponent {
            public SettingsPreferenceFragmentSubcomponentImpl(SettingsPreferenceFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            /**
             * Casts to SettingsPreferenceFragment; any other type throws ClassCastException.
             */
            @Override
            public void inject(Object instance) {
                inject((preferences.SettingsPreferenceFragment) instance);
            }

            public void inject(preferences.SettingsPreferenceFragment fragment) {
                injectSettingsPreferenceFragment(fragment);
            }

            /**
             * Six members: the app settings manager and input handler come from the enclosing TV
             * settings subcomponent, so fragments of one activity draw on that activity's
             * providers. BIOS preferences, input device manager, cores selection preferences and
             * save sync manager come from the app-wide providers.
             */
            public final preferences.SettingsPreferenceFragment injectSettingsPreferenceFragment(
                    preferences.SettingsPreferenceFragment fragment) {
                preferences.SettingsPreferenceFragmentInjector.injectAppSettingsManager(fragment,
                        (org.calriren.gbaemu.app.shared.settings.AppSettingsManager) TVSettingsSubcomponentImpl
                                .getAppSettingsManagerProvider(TVSettingsSubcomponentImpl.this).get());
                preferences.SettingsPreferenceFragmentInjector.injectBiosPreferences(fragment,
                        (preferences.BiosPreferences) AppComponentImpl.getBiosPreferencesProvider(AppComponentImpl.this).get());
                preferences.SettingsPreferenceFragmentInjector.injectInputHandler(fragment,
                        (preferences.InputHandler) TVSettingsSubcomponentImpl
                                .getInputHandlerProvider(TVSettingsSubcomponentImpl.this).get());
                preferences.SettingsPreferenceFragmentInjector.injectInputDeviceManager(fragment,
                        (input.InputDeviceManager) AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this).get());
                preferences.SettingsPreferenceFragmentInjector.injectCoresSelectionPreferences(fragment,
                        (preferences.CoresSelectionPreferences) AppComponentImpl
                                .getCoresSelectionPreferencesProvider(AppComponentImpl.this).get());
                preferences.SettingsPreferenceFragmentInjector.injectSaveSyncManager(fragment,
                        (sync.SaveSyncManager) AppComponentImpl.getSaveSyncManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public SettingsPreferenceFragmentSubcomponentImpl(SettingsPreferenceFragmentSubcomponentBuilder builder) {}
        }

        /**
         * Must be seeded with the fragment before build(); a null seed throws
         * NullPointerException.
         */
        public final class SettingsPreferenceFragmentSubcomponentBuilder
                extends preferences.SettingsPreferenceFragmentSubcomponent.Builder {
            public preferences.SettingsPreferenceFragment fragment;

            public SettingsPreferenceFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((preferences.SettingsPreferenceFragment) instance);
            }

            /**
             * Example: an unseeded builder throws IllegalStateException with
             * SettingsPreferenceFragment's canonical name followed by " must be set".
             */
            @Override
            public preferences.SettingsPreferenceFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(preferences.SettingsPreferenceFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new SettingsPreferenceFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(preferences.SettingsPreferenceFragment fragment) {
                this.fragment = (preferences.SettingsPreferenceFragment) Preconditions.checkNotNull(fragment);
            }

            public SettingsPreferenceFragmentSubcomponentBuilder() {}
        }
    }

    /**
     * The seeded activity is read back by initialize through getActivity, so it becomes the value
     * inside activityProvider.
     */
    public final class TVSettingsSubcomponentBuilder extends tvinjection.TVSettingsActivitySubcomponent.Builder {
        public TVSettingsActivity activity;

        public TVSettingsSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        /**
         * Read once, by TVSettingsSubcomponentImpl.initialize, to build activityProvider.
         */
        public static TVSettingsActivity getActivity(TVSettingsSubcomponentBuilder builder) {
            return builder.activity;
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((TVSettingsActivity) instance);
        }

        /**
         * Refuses to build while activity is null, which also keeps initialize from wrapping a
         * null activity.
         */
        @Override
        public tvinjection.TVSettingsActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(TVSettingsActivity.class.getCanonicalName() + " must be set");
            }
            return new TVSettingsSubcomponentImpl(this, null);
        }

        /**
         * Preconditions.checkNotNull rejects null; a later call replaces the stored activity.
         */
        public void seedActivity(TVSettingsActivity activity) {
            this.activity = (TVSettingsActivity) Preconditions.checkNotNull(activity);
        }

        public TVSettingsSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for TVGamePadBindingActivity; it owns no fields.
     */
    public final class TVGamePadBindingSubcomponentImpl implements tvinjection.TVGamePadBindingActivitySubcomponent {
        public TVGamePadBindingSubcomponentImpl(TVGamePadBindingSubcomponentBuilder builder,
                appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((TVGamePadBindingActivity) instance);
        }

        public void inject(TVGamePadBindingActivity activity) {
            injectTVGamePadBindingActivity(activity);
        }

        /**
         * Gets the app-level fragment injectors, so fragments it hosts resolve against the 22
         * app-level entries only, plus the input device manager that GamePadBindingActivity also
         * receives.
         */
        public final TVGamePadBindingActivity injectTVGamePadBindingActivity(TVGamePadBindingActivity activity) {
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(activity,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ActivityInjectorFields.injectFragmentInjector(activity,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            tvinput.TVGamePadBindingActivityInjector.injectInputDeviceManager(activity,
                    (input.InputDeviceManager) AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public TVGamePadBindingSubcomponentImpl(TVGamePadBindingSubcomponentBuilder builder) {}
    }

    public final class TVGamePadBindingSubcomponentBuilder
            extends tvinjection.TVGamePadBindingActivitySubcomponent.Builder {
        public TVGamePadBindingActivity activity;

        public TVGamePadBindingSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((TVGamePadBindingActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public tvinjection.TVGamePadBindingActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(TVGamePadBindingActivity.class.getCanonicalName() + " must be set");
            }
            return new TVGamePadBindingSubcomponentImpl(this, null);
        }

        public void seedActivity(TVGamePadBindingActivity activity) {
            this.activity = (TVGamePadBindingActivity) Preconditions.checkNotNull(activity);
        }

        public TVGamePadBindingSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for TVFolderPickerActivity; it owns no fields.
     */
    public final class TVFolderPickerActivitySubcomponentImpl
            implements org.calriren.gbaemu.app.TVFolderPickerActivitySubcomponent {
        public TVFolderPickerActivitySubcomponentImpl(TVFolderPickerActivitySubcomponentBuilder builder,
                appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((TVFolderPickerActivity) instance);
        }

        public void inject(TVFolderPickerActivity activity) {
            injectTVFolderPickerActivity(activity);
        }

        /**
         * Only the two app-level fragment injectors are set; no service reaches this activity.
         */
        public final TVFolderPickerActivity injectTVFolderPickerActivity(TVFolderPickerActivity activity) {
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(activity,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ActivityInjectorFields.injectFragmentInjector(activity,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            return activity;
        }

        public TVFolderPickerActivitySubcomponentImpl(TVFolderPickerActivitySubcomponentBuilder builder) {}
    }

    public final class TVFolderPickerActivitySubcomponentBuilder
            extends org.calriren.gbaemu.app.TVFolderPickerActivitySubcomponent.Builder {
        public TVFolderPickerActivity activity;

        public TVFolderPickerActivitySubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((TVFolderPickerActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null; otherwise returns a new
         * subcomponent.
         */
        @Override
        public org.calriren.gbaemu.app.TVFolderPickerActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(TVFolderPickerActivity.class.getCanonicalName() + " must be set");
            }
            return new TVFolderPickerActivitySubcomponentImpl(this, null);
        }

        public void seedActivity(TVFolderPickerActivity activity) {
            this.activity = (TVFolderPickerActivity) Preconditions.checkNotNull(activity);
        }

        public TVFolderPickerActivitySubcomponentBuilder() {}
    }

    /**
     * Subcomponent for TVFolderPickerLauncher; it owns no fields.
     */
    public final class TVFolderPickerLauncherSubcomponentImpl
            implements org.calriren.gbaemu.app.TVFolderPickerLauncherSubcomponent {
        public TVFolderPickerLauncherSubcomponentImpl(TVFolderPickerLauncherSubcomponentBuilder builder,
                appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((TVFolderPickerLauncher) instance);
        }

        public void inject(TVFolderPickerLauncher launcher) {
            injectTVFolderPickerLauncher(launcher);
        }

        /**
         * Set through ActivityInjectorFields, like an activity, and with the same two app-level
         * injectors as TVFolderPickerActivity.
         */
        public final TVFolderPickerLauncher injectTVFolderPickerLauncher(TVFolderPickerLauncher launcher) {
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(launcher,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ActivityInjectorFields.injectFragmentInjector(launcher,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            return launcher;
        }

        public TVFolderPickerLauncherSubcomponentImpl(TVFolderPickerLauncherSubcomponentBuilder builder) {}
    }

    public final class TVFolderPickerLauncherSubcomponentBuilder
            extends org.calriren.gbaemu.app.TVFolderPickerLauncherSubcomponent.Builder {
        public TVFolderPickerLauncher launcher;

        public TVFolderPickerLauncherSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedLauncher((TVFolderPickerLauncher) instance);
        }

        /**
         * Throws IllegalStateException unless a launcher was seeded.
         */
        @Override
        public org.calriren.gbaemu.app.TVFolderPickerLauncherSubcomponent build() {
            if (launcher == null) {
                throw new IllegalStateException(TVFolderPickerLauncher.class.getCanonicalName() + " must be set");
            }
            return new TVFolderPickerLauncherSubcomponentImpl(this, null);
        }

        public void seedLauncher(TVFolderPickerLauncher launcher) {
            this.launcher = (TVFolderPickerLauncher) Preconditions.checkNotNull(launcher);
        }

        public TVFolderPickerLauncherSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for TVGameMenuActivity; it owns no fields and no fragment map.
     */
    public final class TVGameMenuSubcomponentImpl implements tvinjection.TVGameMenuActivitySubcomponent {
        public TVGameMenuSubcomponentImpl(TVGameMenuSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((TVGameMenuActivity) instance);
        }

        public void inject(TVGameMenuActivity activity) {
            injectTVGameMenuActivity(activity);
        }

        /**
         * Uses GameMenuFieldInjector setters; the states manager, states preview manager and input
         * device manager come from the same three provider objects that GameMenuComposeActivity
         * reads.
         */
        public final TVGameMenuActivity injectTVGameMenuActivity(TVGameMenuActivity activity) {
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(activity,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ActivityInjectorFields.injectFragmentInjector(activity,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            injection.GameMenuFieldInjector.setSaveStateManager(activity,
                    (com.swordfish.lemuroid.lib.saves.StatesManager) AppComponentImpl
                            .getStatesManagerProvider(AppComponentImpl.this).get());
            injection.GameMenuFieldInjector.setStatesPreviewManager(activity,
                    (gamestate.StatesPreviewManager) AppComponentImpl.getStatesPreviewManagerProvider(AppComponentImpl.this).get());
            injection.GameMenuFieldInjector.setInputDeviceManager(activity,
                    (input.InputDeviceManager) AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public TVGameMenuSubcomponentImpl(TVGameMenuSubcomponentBuilder builder) {}
    }

    public final class TVGameMenuSubcomponentBuilder extends tvinjection.TVGameMenuActivitySubcomponent.Builder {
        public TVGameMenuActivity activity;

        public TVGameMenuSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((TVGameMenuActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public tvinjection.TVGameMenuActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(TVGameMenuActivity.class.getCanonicalName() + " must be set");
            }
            return new TVGameMenuSubcomponentImpl(this, null);
        }

        public void seedActivity(TVGameMenuActivity activity) {
            this.activity = (TVGameMenuActivity) Preconditions.checkNotNull(activity);
        }

        public TVGameMenuSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for TVGameActivity; it owns no fields and no fragment map.
     */
    public final class TVGameSubcomponentImpl implements tvinjection.TVGameActivitySubcomponent {
        public TVGameSubcomponentImpl(TVGameSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((TVGameActivity) instance);
        }

        public void inject(TVGameActivity activity) {
            injectTVGameActivity(activity);
        }

        /**
         * Nine GameActivityBaseInjector members, in the same order and from the same providers as
         * GameActivity, which then adds three of its own.
         */
        public final TVGameActivity injectTVGameActivity(TVGameActivity activity) {
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(activity,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ActivityInjectorFields.injectFragmentInjector(activity,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            gamelaunch.GameActivityBaseInjector.injectSettingsManager(activity,
                    (app.settings.SettingsManager) AppComponentImpl.getSettingsManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectStatesManager(activity,
                    (com.swordfish.lemuroid.lib.saves.StatesManager) AppComponentImpl
                            .getStatesManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectStatesPreviewManager(activity,
                    (gamestate.StatesPreviewManager) AppComponentImpl.getStatesPreviewManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectSavesManager(activity,
                    (com.swordfish.lemuroid.lib.saves.SavesManager) AppComponentImpl.getSavesManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectCoreVariablesManager(activity,
                    (core.CoreVariablesManager) AppComponentImpl.getCoreVariablesManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectInputDeviceManager(activity,
                    (input.InputDeviceManager) AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this).get());
            // The game loader was built from eight app-wide providers in initialize, so this
            // activity shares its indexer, saves and states managers with the rest of the app.
            gamelaunch.GameActivityBaseInjector.injectGameLoader(activity,
                    (loader.GameLoader) AppComponentImpl.getGameLoaderProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectControllerConfigs(activity,
                    (sharedui.ControllerConfigs) AppComponentImpl.getControllerConfigsProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectRumbleManager(activity,
                    (rumble.RumbleManager) AppComponentImpl.getRumbleManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public TVGameSubcomponentImpl(TVGameSubcomponentBuilder builder) {}
    }

    public final class TVGameSubcomponentBuilder extends tvinjection.TVGameActivitySubcomponent.Builder {
        public TVGameActivity activity;

        public TVGameSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((TVGameActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null; otherwise returns a new
         * subcomponent.
         */
        @Override
        public tvinjection.TVGameActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(TVGameActivity.class.getCanonicalName() + " must be set");
            }
            return new TVGameSubcomponentImpl(this, null);
        }

        public void seedActivity(TVGameActivity activity) {
            this.activity = (TVGameActivity) Preconditions.checkNotNull(activity);
        }

        public TVGameSubcomponentBuilder() {}
    }

    /** Requires a seeded AppMediaBrowserService; the service has no injected members. */
    public final class MediaBrowserServiceSubcomponentBuilder
            extends tvinjection.MediaBrowserServiceSubcomponent.Builder {
        /**
         * Null until seedService runs; build() refuses to run while it is null.
         */
        public media.AppMediaBrowserService service;

        public MediaBrowserServiceSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        /**
         * Class.cast throws ClassCastException for a wrong type, just like a cast expression; null
         * passes it and is rejected by checkNotNull in seedService.
         */
        @Override
        public void seedInstance(Object instance) {
            seedService(media.AppMediaBrowserService.class.cast(instance));
        }

        /**
         * Returns a lambda, which compiles because the subcomponent interface has a single
         * abstract method; its body ignores the instance it receives.
         */
        @Override
        public tvinjection.MediaBrowserServiceSubcomponent build() {
            if (service == null) {
                throw new IllegalStateException(media.AppMediaBrowserService.class.getCanonicalName() + " must be set");
            }
            return instance -> { };
        }

        public void seedService(media.AppMediaBrowserService service) {
            this.service = Preconditions.checkNotNull(service);
        }

        public MediaBrowserServiceSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for GamePadBindingActivity; it owns no fields.
     */
    public final class GamePadBindingSubcomponentImpl implements GamePadBindingActivitySubcomponent {
        public GamePadBindingSubcomponentImpl(GamePadBindingSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((GamePadBindingActivity) instance);
        }

        public void inject(GamePadBindingActivity activity) {
            injectGamePadBindingActivity(activity);
        }

        /**
         * Same two app-level fragment injectors and the same input device manager as
         * TVGamePadBindingActivity, but set through a different injector class.
         */
        public final GamePadBindingActivity injectGamePadBindingActivity(GamePadBindingActivity activity) {
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(activity,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ActivityInjectorFields.injectFragmentInjector(activity,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            inputbinding.GamePadBindingActivityInjector.injectInputDeviceManager(activity,
                    (input.InputDeviceManager) AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public GamePadBindingSubcomponentImpl(GamePadBindingSubcomponentBuilder builder) {}
    }

    public final class GamePadBindingSubcomponentBuilder extends GamePadBindingActivitySubcomponent.Builder {
        public GamePadBindingActivity activity;

        public GamePadBindingSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((GamePadBindingActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public GamePadBindingActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(GamePadBindingActivity.class.getCanonicalName() + " must be set");
            }
            return new GamePadBindingSubcomponentImpl(this, null);
        }

        public void seedActivity(GamePadBindingActivity activity) {
            this.activity = (GamePadBindingActivity) Preconditions.checkNotNull(activity);
        }

        public GamePadBindingSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for StorageFrameworkPickSingleLauncher; it owns no fields.
     */
    public final class StorageFrameworkPickSingleLauncherSubcomponentImpl
            implements StorageFrameworkPickSingleLauncherSubcomponent {
        public StorageFrameworkPickSingleLauncherSubcomponentImpl(
                StorageFrameworkPickSingleLauncherSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((StorageFrameworkPickSingleLauncher) instance);
        }

        public void inject(StorageFrameworkPickSingleLauncher launcher) {
            injectStorageFrameworkPickSingleLauncher(launcher);
        }

        /**
         * Receives the same app preferences and directories manager as
         * StorageFrameworkPickerLauncher.
         */
        public final StorageFrameworkPickSingleLauncher injectStorageFrameworkPickSingleLauncher(
                StorageFrameworkPickSingleLauncher launcher) {
            // The app-level fragment injectors come first, then the two services.
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(launcher,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ActivityInjectorFields.injectFragmentInjector(launcher,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            sharedui.StorageFrameworkPickSingleLauncherInjector.injectAppPrefs(launcher,
                    (app.prefs.AppPrefs) AppComponentImpl.getAppPrefsProvider(AppComponentImpl.this).get());
            sharedui.StorageFrameworkPickSingleLauncherInjector.injectDirectoriesManager(launcher,
                    (storage.DirectoriesManager) AppComponentImpl.getDirectoriesManagerProvider(AppComponentImpl.this).get());
            return launcher;
        }

        public StorageFrameworkPickSingleLauncherSubcomponentImpl(
                StorageFrameworkPickSingleLauncherSubcomponentBuilder builder) {}
    }

    public final class StorageFrameworkPickSingleLauncherSubcomponentBuilder
            extends StorageFrameworkPickSingleLauncherSubcomponent.Builder {
        public StorageFrameworkPickSingleLauncher launcher;

        public StorageFrameworkPickSingleLauncherSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedLauncher((StorageFrameworkPickSingleLauncher) instance);
        }

        /**
         * Throws IllegalStateException with the launcher's canonical name followed by " must be
         * set" when nothing was seeded.
         */
        @Override
        public StorageFrameworkPickSingleLauncherSubcomponent build() {
            if (launcher == null) {
                throw new IllegalStateException(StorageFrameworkPickSingleLauncher.class.getCanonicalName()
                        + " must be set");
            }
            return new StorageFrameworkPickSingleLauncherSubcomponentImpl(this, null);
        }

        public void seedLauncher(StorageFrameworkPickSingleLauncher launcher) {
            this.launcher = (StorageFrameworkPickSingleLauncher) Preconditions.checkNotNull(launcher);
        }

        public StorageFrameworkPickSingleLauncherSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for StorageFrameworkPickerLauncher; it owns no fields.
     */
    public final class StorageFrameworkPickerLauncherSubcomponentImpl
            implements StorageFrameworkPickerLauncherSubcomponent {
        public StorageFrameworkPickerLauncherSubcomponentImpl(StorageFrameworkPickerLauncherSubcomponentBuilder builder,
                appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((StorageFrameworkPickerLauncher) instance);
        }

        public void inject(StorageFrameworkPickerLauncher launcher) {
            injectStorageFrameworkPickerLauncher(launcher);
        }

        /**
         * Receives the app-level fragment injectors, the shared app preferences and the shared
         * directories manager.
         */
        public final StorageFrameworkPickerLauncher injectStorageFrameworkPickerLauncher(
                StorageFrameworkPickerLauncher launcher) {
            // Set through ActivityInjectorFields, so the launcher is treated like the other
            // activities that hand out the app-level injectors.
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(launcher,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ActivityInjectorFields.injectFragmentInjector(launcher,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            sharedui.StorageFrameworkPickerLauncherInjector.injectAppPrefs(launcher,
                    (app.prefs.AppPrefs) AppComponentImpl.getAppPrefsProvider(AppComponentImpl.this).get());
            sharedui.StorageFrameworkPickerLauncherInjector.injectDirectoriesManager(launcher,
                    (storage.DirectoriesManager) AppComponentImpl.getDirectoriesManagerProvider(AppComponentImpl.this).get());
            return launcher;
        }

        public StorageFrameworkPickerLauncherSubcomponentImpl(StorageFrameworkPickerLauncherSubcomponentBuilder builder) {}
    }

    public final class StorageFrameworkPickerLauncherSubcomponentBuilder
            extends StorageFrameworkPickerLauncherSubcomponent.Builder {
        public StorageFrameworkPickerLauncher launcher;

        public StorageFrameworkPickerLauncherSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedLauncher((StorageFrameworkPickerLauncher) instance);
        }

        /**
         * Throws IllegalStateException while launcher is null.
         */
        @Override
        public StorageFrameworkPickerLauncherSubcomponent build() {
            if (launcher == null) {
                throw new IllegalStateException(StorageFrameworkPickerLauncher.class.getCanonicalName() + " must be set");
            }
            return new StorageFrameworkPickerLauncherSubcomponentImpl(this, null);
        }

        public void seedLauncher(StorageFrameworkPickerLauncher launcher) {
            this.launcher = (StorageFrameworkPickerLauncher) Preconditions.checkNotNull(launcher);
        }

        public StorageFrameworkPickerLauncherSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for GameMenuComposeActivity; it owns no fields and no fragment map.
     */
    public final class GameMenuComposeSubcomponentImpl implements GameMenuComposeActivitySubcomponent {
        public GameMenuComposeSubcomponentImpl(GameMenuComposeSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((GameMenuComposeActivity) instance);
        }

        public void inject(GameMenuComposeActivity activity) {
            injectGameMenuComposeActivity(activity);
        }

        /**
         * The only activity here injected through ComponentActivityInjectorFields; the three
         * services are set through GameMenuComposeActivityBinder from app-wide providers.
         */
        public final GameMenuComposeActivity injectGameMenuComposeActivity(GameMenuComposeActivity activity) {
            activityinjection.ComponentActivityInjectorFields.injectSupportFragmentInjector(activity,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ComponentActivityInjectorFields.injectFragmentInjector(activity,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            app.gamemenu.composables.GameMenuComposeActivityBinder.injectInputDeviceManager(activity,
                    (input.InputDeviceManager) AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this).get());
            app.gamemenu.composables.GameMenuComposeActivityBinder.injectStatesManager(activity,
                    (com.swordfish.lemuroid.lib.saves.StatesManager) AppComponentImpl
                            .getStatesManagerProvider(AppComponentImpl.this).get());
            app.gamemenu.composables.GameMenuComposeActivityBinder.injectStatesPreviewManager(activity,
                    (gamestate.StatesPreviewManager) AppComponentImpl.getStatesPreviewManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public GameMenuComposeSubcomponentImpl(GameMenuComposeSubcomponentBuilder builder) {}
    }

    public final class GameMenuComposeSubcomponentBuilder extends GameMenuComposeActivitySubcomponent.Builder {
        public GameMenuComposeActivity activity;

        public GameMenuComposeSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((GameMenuComposeActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public GameMenuComposeActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(GameMenuComposeActivity.class.getCanonicalName() + " must be set");
            }
            return new GameMenuComposeSubcomponentImpl(this, null);
        }

        public void seedActivity(GameMenuComposeActivity activity) {
            this.activity = (GameMenuComposeActivity) Preconditions.checkNotNull(activity);
        }

        public GameMenuComposeSubcomponentBuilder() {}
    }

    /**
     * Per-activity subcomponent for HangingActivity. Its own map adds the two time-limit dialogs the
     * activity shows.
     */
    public final class HangingActivitySubcomponentImpl implements HangingActivitySubcomponent {
        /**
         * Keyed by CountdownHangingDialog in this activity's map; each get() returns a new
         * PremiumDetailFragmentSubcomponentBuilder.
         */
        public provider.Provider premiumDetailFragmentBuilderProvider;
        /**
         * Keyed by TimeLimitDialog in this activity's map; each get() returns a new
         * PremiumFragmentSubcomponentBuilder.
         */
        public provider.Provider premiumFragmentBuilderProvider;

        public HangingActivitySubcomponentImpl(HangingActivitySubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        /**
         * Private and built from this subcomponent's own map, so dialogs shown by HangingActivity
         * can be dispatched.
         */
        private dagger.android.DispatchingAndroidInjector supportFragmentInjector() {
            return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(),
                    ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        /**
         * Same map as the support fragment injector; rebuilt on every call.
         */
        private dagger.android.DispatchingAndroidInjector fragmentInjector() {
            return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(),
                    ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        private Map injectorFactoriesMap() {
            // Expected size 24: the 22 app-level entries plus CountdownHangingDialog and
            // TimeLimitDialog.
            return ImmutableMap.builderWithExpectedSize(24)
                    .put(MainActivity.class, AppComponentImpl.getMainActivityBuilderProvider(AppComponentImpl.this))
                    .put(HelpActivity.class, AppComponentImpl.getHelpActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV2Activity.class, AppComponentImpl.getInAppStoreV2ActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV3Activity.class, AppComponentImpl.getInAppStoreV3ActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV4Activity.class, AppComponentImpl.getInAppStoreV4ActivityBuilderProvider(AppComponentImpl.this))
                    .put(StoreInGame.class, AppComponentImpl.getStoreInGameBuilderProvider(AppComponentImpl.this))
                    .put(ExternalGameLauncherActivity.class, AppComponentImpl.getExternalGameLauncherActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameActivity.class, AppComponentImpl.getGameActivityBuilderProvider(AppComponentImpl.this))
                    .put(InitialActivity.class, AppComponentImpl.getInitialActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameMenuActivity.class, AppComponentImpl.getGameMenuActivityBuilderProvider(AppComponentImpl.this))
                    .put(HangingActivity.class, AppComponentImpl.getHangingActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameMenuComposeActivity.class, AppComponentImpl.getGameMenuComposeActivityBuilderProvider(AppComponentImpl.this))
                    .put(StorageFrameworkPickerLauncher.class, AppComponentImpl.getStorageFrameworkPickerLauncherBuilderProvider(AppComponentImpl.this))
                    .put(StorageFrameworkPickSingleLauncher.class, AppComponentImpl.getStorageFrameworkPickSingleLauncherBuilderProvider(AppComponentImpl.this))
                    .put(GamePadBindingActivity.class, AppComponentImpl.getGamePadBindingActivityBuilderProvider(AppComponentImpl.this))
                    .put(media.AppMediaBrowserService.class, AppComponentImpl.getMediaBrowserServiceBuilderProvider(AppComponentImpl.this))
                    .put(TVGameActivity.class, AppComponentImpl.getTvGameActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVGameMenuActivity.class, AppComponentImpl.getTvGameMenuActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVFolderPickerLauncher.class, AppComponentImpl.getTvFolderPickerLauncherBuilderProvider(AppComponentImpl.this))
                    .put(TVFolderPickerActivity.class, AppComponentImpl.getTvFolderPickerActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVGamePadBindingActivity.class, AppComponentImpl.getTvGamePadBindingActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVSettingsActivity.class, AppComponentImpl.getTvSettingsActivityBuilderProvider(AppComponentImpl.this))
                    .put(premium.theme.CountdownHangingDialog.class, premiumDetailFragmentBuilderProvider)
                    .put(premium.theme.TimeLimitDialog.class, premiumFragmentBuilderProvider).build();
        }

        /**
         * Casts to HangingActivity; any other type throws ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            inject((HangingActivity) instance);
        }

        /**
         * Creates only the fragment and dialog builder providers. Nothing here reads the seeded
         * activity.
         */
        public final void initialize(HangingActivitySubcomponentBuilder builder) {
            premiumDetailFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.PremiumDetailFragmentSubcomponent.Builder get() {
                    return new PremiumDetailFragmentSubcomponentBuilder(null);
                }
            };
            premiumFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.PremiumFragmentSubcomponent.Builder get() {
                    return new PremiumFragmentSubcomponentBuilder(null);
                }
            };
        }

        public void inject(HangingActivity activity) {
            injectHangingActivity(activity);
        }

        /**
         * Set through SupportActivityInjectorFields with this subcomponent's own injectors, unlike
         * HelpActivity, which gets the app-level ones through the same helper.
         */
        public final HangingActivity injectHangingActivity(HangingActivity activity) {
            supportinjection.SupportActivityInjectorFields.injectSupportFragmentInjector(activity, supportFragmentInjector());
            supportinjection.SupportActivityInjectorFields.injectFragmentInjector(activity, fragmentInjector());
            premium.theme.HangingActivityInjector.setPremiumManager(activity,
                    (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public HangingActivitySubcomponentImpl(HangingActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Subcomponent for TimeLimitDialog, created through premiumFragmentBuilderProvider.
         */
        public final class PremiumFragmentSubcomponentImpl implements org.calriren.gbaemu.app.PremiumFragmentSubcomponent {
            public PremiumFragmentSubcomponentImpl(PremiumFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            /**
             * Casts to TimeLimitDialog; any other type throws ClassCastException.
             */
            @Override
            public void inject(Object instance) {
                inject((premium.theme.TimeLimitDialog) instance);
            }

            public void inject(premium.theme.TimeLimitDialog fragment) {
                injectPremiumFragment(fragment);
            }

            /**
             * Passes the app-wide premium manager to TimeLimitDialogInjector.
             */
            public final premium.theme.TimeLimitDialog injectPremiumFragment(premium.theme.TimeLimitDialog fragment) {
                premium.theme.TimeLimitDialogInjector.setPremiumManager(fragment,
                        (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public PremiumFragmentSubcomponentImpl(PremiumFragmentSubcomponentBuilder builder) {}
        }

        /**
         * Requires a seeded TimeLimitDialog before build(). A null seed is rejected.
         */
        public final class PremiumFragmentSubcomponentBuilder extends org.calriren.gbaemu.app.PremiumFragmentSubcomponent.Builder {
            public premium.theme.TimeLimitDialog fragment;

            public PremiumFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((premium.theme.TimeLimitDialog) instance);
            }

            /**
             * Example: an unseeded builder throws IllegalStateException with TimeLimitDialog's
             * canonical name followed by " must be set".
             */
            @Override
            public org.calriren.gbaemu.app.PremiumFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(premium.theme.TimeLimitDialog.class.getCanonicalName() + " must be set");
                }
                return new PremiumFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(premium.theme.TimeLimitDialog fragment) {
                this.fragment = (premium.theme.TimeLimitDialog) Preconditions.checkNotNull(fragment);
            }

            public PremiumFragmentSubcomponentBuilder() {}
        }

        /**
         * Fragment subcomponent for CountdownHangingDialog. It receives the same premium manager as
         * TimeLimitDialog.
         */
        public final class PremiumDetailFragmentSubcomponentImpl implements org.calriren.gbaemu.app.PremiumDetailFragmentSubcomponent {
            /**
             * Delegates to the one-argument constructor; the marker takes part in no logic.
             */
            public PremiumDetailFragmentSubcomponentImpl(PremiumDetailFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((premium.theme.CountdownHangingDialog) instance);
            }

            public void inject(premium.theme.CountdownHangingDialog fragment) {
                injectPremiumDetailFragment(fragment);
            }

            /**
             * Passes the app-wide premium manager to CountdownHangingDialogInjector.
             */
            public final premium.theme.CountdownHangingDialog injectPremiumDetailFragment(premium.theme.CountdownHangingDialog fragment) {
                premium.theme.CountdownHangingDialogInjector.setPremiumManager(fragment,
                        (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public PremiumDetailFragmentSubcomponentImpl(PremiumDetailFragmentSubcomponentBuilder builder) {}
        }

        /**
         * Requires a seeded CountdownHangingDialog before build().
         */
        public final class PremiumDetailFragmentSubcomponentBuilder
                extends org.calriren.gbaemu.app.PremiumDetailFragmentSubcomponent.Builder {
            public premium.theme.CountdownHangingDialog fragment;

            public PremiumDetailFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((premium.theme.CountdownHangingDialog) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null, otherwise returns a new
             * subcomponent.
             */
            @Override
            public org.calriren.gbaemu.app.PremiumDetailFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(premium.theme.CountdownHangingDialog.class.getCanonicalName()
                            + " must be set");
                }
                return new PremiumDetailFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(premium.theme.CountdownHangingDialog fragment) {
                this.fragment = (premium.theme.CountdownHangingDialog) Preconditions.checkNotNull(fragment);
            }

            public PremiumDetailFragmentSubcomponentBuilder() {}
        }
    }

    /**
     * Seeded with the HangingActivity; each build() creates a new HangingActivitySubcomponentImpl
     * with its own pair of dialog builder providers.
     */
    public final class HangingActivitySubcomponentBuilder extends HangingActivitySubcomponent.Builder {
        public HangingActivity activity;

        public HangingActivitySubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((HangingActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public HangingActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(HangingActivity.class.getCanonicalName() + " must be set");
            }
            return new HangingActivitySubcomponentImpl(this, null);
        }

        public void seedActivity(HangingActivity activity) {
            this.activity = (HangingActivity) Preconditions.checkNotNull(activity);
        }

        public HangingActivitySubcomponentBuilder() {}
    }

    /**
     * Per-activity subcomponent for GameMenuActivity: it owns builder providers for four game menu
     * fragments, and the activity itself receives only its two fragment injectors.
     */
    public final class GameMenuSubcomponentImpl implements GameMenuActivitySubcomponent {
        /**
         * Keyed by GameMenuCoreOptionsFragment; each get() returns a new builder.
         */
        public provider.Provider coreOptionsFragmentBuilderProvider;
        public provider.Provider menuFragmentBuilderProvider;
        public provider.Provider loadFragmentBuilderProvider;
        public provider.Provider saveFragmentBuilderProvider;

        public GameMenuSubcomponentImpl(GameMenuSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        private dagger.android.DispatchingAndroidInjector supportFragmentInjector() {
            return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(),
                    ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        private dagger.android.DispatchingAndroidInjector fragmentInjector() {
            return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(),
                    ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        /**
         * Twenty-six entries: the 22 app-level ones plus the four game menu fragments. Building it
         * before initialize would fail on the null fragment providers.
         */
        private Map injectorFactoriesMap() {
            return ImmutableMap.builderWithExpectedSize(26)
                    .put(MainActivity.class, AppComponentImpl.getMainActivityBuilderProvider(AppComponentImpl.this))
                    .put(HelpActivity.class, AppComponentImpl.getHelpActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV2Activity.class, AppComponentImpl.getInAppStoreV2ActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV3Activity.class, AppComponentImpl.getInAppStoreV3ActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV4Activity.class, AppComponentImpl.getInAppStoreV4ActivityBuilderProvider(AppComponentImpl.this))
                    .put(StoreInGame.class, AppComponentImpl.getStoreInGameBuilderProvider(AppComponentImpl.this))
                    .put(ExternalGameLauncherActivity.class, AppComponentImpl.getExternalGameLauncherActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameActivity.class, AppComponentImpl.getGameActivityBuilderProvider(AppComponentImpl.this))
                    .put(InitialActivity.class, AppComponentImpl.getInitialActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameMenuActivity.class, AppComponentImpl.getGameMenuActivityBuilderProvider(AppComponentImpl.this))
                    .put(HangingActivity.class, AppComponentImpl.getHangingActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameMenuComposeActivity.class, AppComponentImpl.getGameMenuComposeActivityBuilderProvider(AppComponentImpl.this))
                    .put(StorageFrameworkPickerLauncher.class, AppComponentImpl.getStorageFrameworkPickerLauncherBuilderProvider(AppComponentImpl.this))
                    .put(StorageFrameworkPickSingleLauncher.class, AppComponentImpl.getStorageFrameworkPickSingleLauncherBuilderProvider(AppComponentImpl.this))
                    .put(GamePadBindingActivity.class, AppComponentImpl.getGamePadBindingActivityBuilderProvider(AppComponentImpl.this))
                    .put(media.AppMediaBrowserService.class, AppComponentImpl.getMediaBrowserServiceBuilderProvider(AppComponentImpl.this))
                    .put(TVGameActivity.class, AppComponentImpl.getTvGameActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVGameMenuActivity.class, AppComponentImpl.getTvGameMenuActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVFolderPickerLauncher.class, AppComponentImpl.getTvFolderPickerLauncherBuilderProvider(AppComponentImpl.this))
                    .put(TVFolderPickerActivity.class, AppComponentImpl.getTvFolderPickerActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVGamePadBindingActivity.class, AppComponentImpl.getTvGamePadBindingActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVSettingsActivity.class, AppComponentImpl.getTvSettingsActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameMenuCoreOptionsFragment.class, coreOptionsFragmentBuilderProvider)
                    .put(GameMenuFragment.class, menuFragmentBuilderProvider)
                    .put(GameMenuLoadFragment.class, loadFragmentBuilderProvider)
                    .put(GameMenuSaveFragment.class, saveFragmentBuilderProvider).build();
        }

        /**
         * Casts to GameMenuActivity; any other type throws ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            inject((GameMenuActivity) instance);
        }

        /**
         * Assigns only the four fragment builder providers; nothing here reads the seeded
         * activity.
         */
        public final void initialize(GameMenuSubcomponentBuilder builder) {
            coreOptionsFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.GameMenuCoreOptionsFragmentSubcomponent.Builder get() {
                    return new GameMenuCoreOptionsFragmentSubcomponentBuilder(null);
                }
            };
            menuFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.GameMenuFragmentSubcomponent.Builder get() {
                    return new GameMenuFragmentSubcomponentBuilder(null);
                }
            };
            loadFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.GameMenuLoadFragmentSubcomponent.Builder get() {
                    return new GameMenuLoadFragmentSubcomponentBuilder(null);
                }
            };
            saveFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.GameMenuSaveFragmentSubcomponent.Builder get() {
                    return new GameMenuSaveFragmentSubcomponentBuilder(null);
                }
            };
        }

        public void inject(GameMenuActivity activity) {
            injectGameMenuActivity(activity);
        }

        /**
         * Set through AppCompatActivityInjectorFields, the same helper MainActivity uses; no
         * service fields are set on the activity.
         */
        public final GameMenuActivity injectGameMenuActivity(GameMenuActivity activity) {
            activityinjection.AppCompatActivityInjectorFields.injectSupportFragmentInjector(activity, supportFragmentInjector());
            activityinjection.AppCompatActivityInjectorFields.injectFragmentInjector(activity, fragmentInjector());
            return activity;
        }

        public GameMenuSubcomponentImpl(GameMenuSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Subcomponent for GameMenuSaveFragment, created through saveFragmentBuilderProvider.
         */
        public final class GameMenuSaveFragmentSubcomponentImpl implements org.calriren.gbaemu.app.GameMenuSaveFragmentSubcomponent {
            public GameMenuSaveFragmentSubcomponentImpl(GameMenuSaveFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((GameMenuSaveFragment) instance);
            }

            public void inject(GameMenuSaveFragment fragment) {
                injectGameMenuSaveFragment(fragment);
            }

            /**
             * The same two members, from the same app-wide providers, as the load fragment.
             */
            public final GameMenuSaveFragment injectGameMenuSaveFragment(GameMenuSaveFragment fragment) {
                app.gamemenu.composables.GameMenuSaveFragmentBinder.injectStatesManager(fragment,
                        (com.swordfish.lemuroid.lib.saves.StatesManager) AppComponentImpl
                                .getStatesManagerProvider(AppComponentImpl.this).get());
                app.gamemenu.composables.GameMenuSaveFragmentBinder.injectStatesPreviewManager(fragment,
                        (gamestate.StatesPreviewManager) AppComponentImpl
                                .getStatesPreviewManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public GameMenuSaveFragmentSubcomponentImpl(GameMenuSaveFragmentSubcomponentBuilder builder) {}
        }

        public final class GameMenuSaveFragmentSubcomponentBuilder
                extends org.calriren.gbaemu.app.GameMenuSaveFragmentSubcomponent.Builder {
            public GameMenuSaveFragment fragment;

            public GameMenuSaveFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((GameMenuSaveFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.GameMenuSaveFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(GameMenuSaveFragment.class.getCanonicalName() + " must be set");
                }
                return new GameMenuSaveFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(GameMenuSaveFragment fragment) {
                this.fragment = (GameMenuSaveFragment) Preconditions.checkNotNull(fragment);
            }

            public GameMenuSaveFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for GameMenuLoadFragment, created through loadFragmentBuilderProvider.
         */
        public final class GameMenuLoadFragmentSubcomponentImpl implements org.calriren.gbaemu.app.GameMenuLoadFragmentSubcomponent {
            public GameMenuLoadFragmentSubcomponentImpl(GameMenuLoadFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((GameMenuLoadFragment) instance);
            }

            public void inject(GameMenuLoadFragment fragment) {
                injectGameMenuLoadFragment(fragment);
            }

            /**
             * The states manager and states preview manager, both app-wide.
             */
            public final GameMenuLoadFragment injectGameMenuLoadFragment(GameMenuLoadFragment fragment) {
                app.gamemenu.composables.GameMenuLoadFragmentBinder.injectStatesManager(fragment,
                        (com.swordfish.lemuroid.lib.saves.StatesManager) AppComponentImpl
                                .getStatesManagerProvider(AppComponentImpl.this).get());
                app.gamemenu.composables.GameMenuLoadFragmentBinder.injectStatesPreviewManager(fragment,
                        (gamestate.StatesPreviewManager) AppComponentImpl
                                .getStatesPreviewManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public GameMenuLoadFragmentSubcomponentImpl(GameMenuLoadFragmentSubcomponentBuilder builder) {}
        }

        public final class GameMenuLoadFragmentSubcomponentBuilder
                extends org.calriren.gbaemu.app.GameMenuLoadFragmentSubcomponent.Builder {
            public GameMenuLoadFragment fragment;

            public GameMenuLoadFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((GameMenuLoadFragment) instance);
            }

            /**
             * Example: an unseeded builder throws IllegalStateException with
             * GameMenuLoadFragment's canonical name followed by " must be set".
             */
            @Override
            public org.calriren.gbaemu.app.GameMenuLoadFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(GameMenuLoadFragment.class.getCanonicalName() + " must be set");
                }
                return new GameMenuLoadFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(GameMenuLoadFragment fragment) {
                this.fragment = (GameMenuLoadFragment) Preconditions.checkNotNull(fragment);
            }

            public GameMenuLoadFragmentSubcomponentBuilder() {}
        }

        /**
         * Its entry in this activity's map points here, so injecting GameMenuFragment succeeds
         * while setting nothing.
         */
        public final class GameMenuFragmentSubcomponentImpl implements org.calriren.gbaemu.app.GameMenuFragmentSubcomponent {
            public GameMenuFragmentSubcomponentImpl(GameMenuFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            /**
             * The cast still runs, so a non-GameMenuFragment argument throws ClassCastException
             * even though the typed overload does nothing.
             */
            @Override
            public void inject(Object instance) {
                inject((GameMenuFragment) instance);
            }

            public void inject(GameMenuFragment fragment) {}

            public GameMenuFragmentSubcomponentImpl(GameMenuFragmentSubcomponentBuilder builder) {}
        }

        public final class GameMenuFragmentSubcomponentBuilder extends org.calriren.gbaemu.app.GameMenuFragmentSubcomponent.Builder {
            public GameMenuFragment fragment;

            public GameMenuFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((GameMenuFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.GameMenuFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(GameMenuFragment.class.getCanonicalName() + " must be set");
                }
                return new GameMenuFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(GameMenuFragment fragment) {
                this.fragment = (GameMenuFragment) Preconditions.checkNotNull(fragment);
            }

            public GameMenuFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for GameMenuCoreOptionsFragment, created through
         * coreOptionsFragmentBuilderProvider.
         */
        public final class GameMenuCoreOptionsFragmentSubcomponentImpl
                implements org.calriren.gbaemu.app.GameMenuCoreOptionsFragmentSubcomponent {
            public GameMenuCoreOptionsFragmentSubcomponentImpl(GameMenuCoreOptionsFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((GameMenuCoreOptionsFragment) instance);
            }

            public void inject(GameMenuCoreOptionsFragment fragment) {
                injectGameMenuCoreOptionsFragment(fragment);
            }

            /**
             * Only the app-wide input device manager is set.
             */
            public final GameMenuCoreOptionsFragment injectGameMenuCoreOptionsFragment(GameMenuCoreOptionsFragment fragment) {
                app.gamemenu.composables.GameMenuCoreOptionsFragmentBinder.injectInputDeviceManager(fragment,
                        (input.InputDeviceManager) AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public GameMenuCoreOptionsFragmentSubcomponentImpl(GameMenuCoreOptionsFragmentSubcomponentBuilder builder) {}
        }

        public final class GameMenuCoreOptionsFragmentSubcomponentBuilder
                extends org.calriren.gbaemu.app.GameMenuCoreOptionsFragmentSubcomponent.Builder {
            public GameMenuCoreOptionsFragment fragment;

            public GameMenuCoreOptionsFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((GameMenuCoreOptionsFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.GameMenuCoreOptionsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(GameMenuCoreOptionsFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new GameMenuCoreOptionsFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(GameMenuCoreOptionsFragment fragment) {
                this.fragment = (GameMenuCoreOptionsFragment) Preconditions.checkNotNull(fragment);
            }

            public GameMenuCoreOptionsFragmentSubcomponentBuilder() {}
        }
    }

    /**
     * Seeded with the GameMenuActivity; each build() creates a new GameMenuSubcomponentImpl with
     * fresh fragment builder providers.
     */
    public final class GameMenuSubcomponentBuilder extends GameMenuActivitySubcomponent.Builder {
        public GameMenuActivity activity;

        public GameMenuSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((GameMenuActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public GameMenuActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(GameMenuActivity.class.getCanonicalName() + " must be set");
            }
            return new GameMenuSubcomponentImpl(this, null);
        }

        public void seedActivity(GameMenuActivity activity) {
            this.activity = (GameMenuActivity) Preconditions.checkNotNull(activity);
        }

        public GameMenuSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for InitialActivity; no fragment injectors are set, only four app-wide
     * services.
     */
    public final class InitialActivitySubcomponentImpl implements InitialActivitySubcomponent {
        public InitialActivitySubcomponentImpl(InitialActivitySubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((InitialActivity) instance);
        }

        public void inject(InitialActivity activity) {
            injectInitialActivity(activity);
        }

        /**
         * The OpenAppAdManager is the same instance the application received during
         * injectApplicationFields. RevenueTracker is the one that manager was built with.
         */
        public final InitialActivity injectInitialActivity(InitialActivity activity) {
            // Ad manager first, then the revenue tracker it was built with, then the billing and
            // premium managers.
            initial.InitialActivityInjector.injectOpenAppAdManager(activity,
                    (app.ads.OpenAppAdManager) AppComponentImpl.getOpenAppAdManagerProvider(AppComponentImpl.this).get());
            initial.InitialActivityInjector.injectRevenueTracker(activity,
                    (app.ads.RevenueTracker) AppComponentImpl.getRevenueTrackerProvider(AppComponentImpl.this).get());
            initial.InitialActivityInjector.injectBillingManager(activity,
                    (billing.BillingManager) AppComponentImpl.getBillingManagerProvider(AppComponentImpl.this).get());
            initial.InitialActivityInjector.injectPremiumManager(activity,
                    (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public InitialActivitySubcomponentImpl(InitialActivitySubcomponentBuilder builder) {}
    }

    public final class InitialActivitySubcomponentBuilder extends InitialActivitySubcomponent.Builder {
        public InitialActivity activity;

        public InitialActivitySubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((InitialActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public InitialActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(InitialActivity.class.getCanonicalName() + " must be set");
            }
            return new InitialActivitySubcomponentImpl(this, null);
        }

        public void seedActivity(InitialActivity activity) {
            this.activity = (InitialActivity) Preconditions.checkNotNull(activity);
        }

        public InitialActivitySubcomponentBuilder() {}
    }

    /**
     * Subcomponent for GameActivity; it owns no fields and hands out the app-level fragment
     * injectors.
     */
    public final class GameActivitySubcomponentImpl implements GameActivitySubcomponent {
        public GameActivitySubcomponentImpl(GameActivitySubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((GameActivity) instance);
        }

        public void inject(GameActivity activity) {
            injectGameActivity(activity);
        }

        /**
         * The same nine base members as TVGameActivity, in the same order, then three members only
         * GameActivity receives.
         */
        public final GameActivity injectGameActivity(GameActivity activity) {
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(activity,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ActivityInjectorFields.injectFragmentInjector(activity,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            gamelaunch.GameActivityBaseInjector.injectSettingsManager(activity,
                    (app.settings.SettingsManager) AppComponentImpl.getSettingsManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectStatesManager(activity,
                    (com.swordfish.lemuroid.lib.saves.StatesManager) AppComponentImpl
                            .getStatesManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectStatesPreviewManager(activity,
                    (gamestate.StatesPreviewManager) AppComponentImpl.getStatesPreviewManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectSavesManager(activity,
                    (com.swordfish.lemuroid.lib.saves.SavesManager) AppComponentImpl.getSavesManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectCoreVariablesManager(activity,
                    (core.CoreVariablesManager) AppComponentImpl.getCoreVariablesManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectInputDeviceManager(activity,
                    (input.InputDeviceManager) AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectGameLoader(activity,
                    (loader.GameLoader) AppComponentImpl.getGameLoaderProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectControllerConfigs(activity,
                    (sharedui.ControllerConfigs) AppComponentImpl.getControllerConfigsProvider(AppComponentImpl.this).get());
            gamelaunch.GameActivityBaseInjector.injectRumbleManager(activity,
                    (rumble.RumbleManager) AppComponentImpl.getRumbleManagerProvider(AppComponentImpl.this).get());
            // DoubleCheck.lazy defers the provider call until the activity first asks for the
            // preferences, then returns that same value from this Lazy.
            gameui.GameActivityInjector.injectSharedPreferences(activity,
                    dagger.internal.DoubleCheck.lazy(AppComponentImpl.getSharedPreferencesProvider(AppComponentImpl.this)));
            // The premium and billing managers are the last two members set.
            gameui.GameActivityInjector.injectPremiumManager(activity,
                    (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
            gameui.GameActivityInjector.injectBillingManager(activity,
                    (billing.BillingManager) AppComponentImpl.getBillingManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public GameActivitySubcomponentImpl(GameActivitySubcomponentBuilder builder) {}
    }

    public final class GameActivitySubcomponentBuilder extends GameActivitySubcomponent.Builder {
        public GameActivity activity;

        public GameActivitySubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((GameActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null; otherwise returns a new
         * subcomponent.
         */
        @Override
        public GameActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(GameActivity.class.getCanonicalName() + " must be set");
            }
            return new GameActivitySubcomponentImpl(this, null);
        }

        public void seedActivity(GameActivity activity) {
            this.activity = (GameActivity) Preconditions.checkNotNull(activity);
        }

        public GameActivitySubcomponentBuilder() {}
    }

    /**
     * Subcomponent for ExternalGameLauncherActivity; it owns no fields.
     */
    public final class ExternalGameLauncherSubcomponentImpl implements ExternalGameLauncherActivitySubcomponent {
        public ExternalGameLauncherSubcomponentImpl(ExternalGameLauncherSubcomponentBuilder builder,
                appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((ExternalGameLauncherActivity) instance);
        }

        public void inject(ExternalGameLauncherActivity activity) {
            injectExternalGameLauncherActivity(activity);
        }

        /**
         * Besides the game launcher, the activity gets the library handler and cores selection
         * from the same provider objects the launcher was built from, plus the game database.
         */
        public final ExternalGameLauncherActivity injectExternalGameLauncherActivity(ExternalGameLauncherActivity activity) {
            activityinjection.ActivityInjectorFields.injectSupportFragmentInjector(activity,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            activityinjection.ActivityInjectorFields.injectFragmentInjector(activity,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            gamelaunch.ExternalGameLauncherActivityInjector.injectRetrogradeDatabase(activity,
                    (RetrogradeDatabase) AppComponentImpl.getRetrogradeDatabaseProvider(AppComponentImpl.this).get());
            gamelaunch.ExternalGameLauncherActivityInjector.injectLibraryHandler(activity,
                    (library.LibraryHandler) AppComponentImpl.getLibraryHandlerProvider(AppComponentImpl.this).get());
            gamelaunch.ExternalGameLauncherActivityInjector.injectCoresSelection(activity,
                    (core.CoresSelection) AppComponentImpl.getCoresSelectionProvider(AppComponentImpl.this).get());
            gamelaunch.ExternalGameLauncherActivityInjector.injectGameLauncher(activity,
                    (gamelaunch.GameLauncher) AppComponentImpl.getGameLauncherProvider(AppComponentImpl.this).get());
            return activity;
        }

        public ExternalGameLauncherSubcomponentImpl(ExternalGameLauncherSubcomponentBuilder builder) {}
    }

    public final class ExternalGameLauncherSubcomponentBuilder extends ExternalGameLauncherActivitySubcomponent.Builder {
        public ExternalGameLauncherActivity activity;

        public ExternalGameLauncherSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((ExternalGameLauncherActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public ExternalGameLauncherActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(ExternalGameLauncherActivity.class.getCanonicalName() + " must be set");
            }
            return new ExternalGameLauncherSubcomponentImpl(this, null);
        }

        public void seedActivity(ExternalGameLauncherActivity activity) {
            this.activity = (ExternalGameLauncherActivity) Preconditions.checkNotNull(activity);
        }

        public ExternalGameLauncherSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for StoreInGame; it owns no fields.
     */
    public final class StoreInGameSubcomponentImpl implements StoreInGameSubcomponent {
        public StoreInGameSubcomponentImpl(StoreInGameSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((StoreInGame) instance);
        }

        public void inject(StoreInGame game) {
            injectStoreInGame(game);
        }

        /**
         * Uses the same StoreActivityInjector setters, with the same two app-wide providers, as
         * the three in-app store activities.
         */
        public final StoreInGame injectStoreInGame(StoreInGame game) {
            store.StoreActivityInjector.injectBillingManager(game,
                    (billing.BillingManager) AppComponentImpl.getBillingManagerProvider(AppComponentImpl.this).get());
            store.StoreActivityInjector.injectPremiumManager(game,
                    (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
            return game;
        }

        public StoreInGameSubcomponentImpl(StoreInGameSubcomponentBuilder builder) {}
    }

    public final class StoreInGameSubcomponentBuilder extends StoreInGameSubcomponent.Builder {
        public StoreInGame game;

        public StoreInGameSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedGame((StoreInGame) instance);
        }

        /**
         * Throws IllegalStateException with StoreInGame's canonical name followed by " must be
         * set" when nothing was seeded.
         */
        @Override
        public StoreInGameSubcomponent build() {
            if (game == null) {
                throw new IllegalStateException(StoreInGame.class.getCanonicalName() + " must be set");
            }
            return new StoreInGameSubcomponentImpl(this, null);
        }

        public void seedGame(StoreInGame game) {
            this.game = (StoreInGame) Preconditions.checkNotNull(game);
        }

        public StoreInGameSubcomponentBuilder() {}
    }

    /**
     * Subcomponent for InAppStoreV4Activity; it owns no fields.
     */
    public final class InAppStoreV4SubcomponentImpl implements InAppStoreV4ActivitySubcomponent {
        public InAppStoreV4SubcomponentImpl(InAppStoreV4SubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((InAppStoreV4Activity) instance);
        }

        public void inject(InAppStoreV4Activity activity) {
            injectInAppStoreV4Activity(activity);
        }

        /**
         * Billing manager first, then premium manager; no fragment injectors are set.
         */
        public final InAppStoreV4Activity injectInAppStoreV4Activity(InAppStoreV4Activity activity) {
            store.StoreActivityInjector.injectBillingManager(activity,
                    (billing.BillingManager) AppComponentImpl.getBillingManagerProvider(AppComponentImpl.this).get());
            store.StoreActivityInjector.injectPremiumManager(activity,
                    (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public InAppStoreV4SubcomponentImpl(InAppStoreV4SubcomponentBuilder builder) {}
    }

    public final class InAppStoreV4SubcomponentBuilder extends InAppStoreV4ActivitySubcomponent.Builder {
        public InAppStoreV4Activity activity;

        public InAppStoreV4SubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((InAppStoreV4Activity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public InAppStoreV4ActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(InAppStoreV4Activity.class.getCanonicalName() + " must be set");
            }
            return new InAppStoreV4SubcomponentImpl(this, null);
        }

        public void seedActivity(InAppStoreV4Activity activity) {
            this.activity = (InAppStoreV4Activity) Preconditions.checkNotNull(activity);
        }

        public InAppStoreV4SubcomponentBuilder() {}
    }

    /**
     * Subcomponent for InAppStoreV3Activity; identical in shape to the V2 and V4 ones.
     */
    public final class InAppStoreV3SubcomponentImpl implements InAppStoreV3ActivitySubcomponent {
        public InAppStoreV3SubcomponentImpl(InAppStoreV3SubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((InAppStoreV3Activity) instance);
        }

        public void inject(InAppStoreV3Activity activity) {
            injectInAppStoreV3Activity(activity);
        }

        /**
         * Same two setters and providers as the V2 and V4 store activities.
         */
        public final InAppStoreV3Activity injectInAppStoreV3Activity(InAppStoreV3Activity activity) {
            store.StoreActivityInjector.injectBillingManager(activity,
                    (billing.BillingManager) AppComponentImpl.getBillingManagerProvider(AppComponentImpl.this).get());
            store.StoreActivityInjector.injectPremiumManager(activity,
                    (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public InAppStoreV3SubcomponentImpl(InAppStoreV3SubcomponentBuilder builder) {}
    }

    public final class InAppStoreV3SubcomponentBuilder extends InAppStoreV3ActivitySubcomponent.Builder {
        public InAppStoreV3Activity activity;

        public InAppStoreV3SubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((InAppStoreV3Activity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public InAppStoreV3ActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(InAppStoreV3Activity.class.getCanonicalName() + " must be set");
            }
            return new InAppStoreV3SubcomponentImpl(this, null);
        }

        public void seedActivity(InAppStoreV3Activity activity) {
            this.activity = (InAppStoreV3Activity) Preconditions.checkNotNull(activity);
        }

        public InAppStoreV3SubcomponentBuilder() {}
    }

    /**
     * Subcomponent for InAppStoreV2Activity; identical in shape to the V3 and V4 ones.
     */
    public final class InAppStoreV2SubcomponentImpl implements InAppStoreV2ActivitySubcomponent {
        public InAppStoreV2SubcomponentImpl(InAppStoreV2SubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((InAppStoreV2Activity) instance);
        }

        public void inject(InAppStoreV2Activity activity) {
            injectInAppStoreV2Activity(activity);
        }

        /**
         * Billing and premium managers only, set through StoreActivityInjector.
         */
        public final InAppStoreV2Activity injectInAppStoreV2Activity(InAppStoreV2Activity activity) {
            store.StoreActivityInjector.injectBillingManager(activity,
                    (billing.BillingManager) AppComponentImpl.getBillingManagerProvider(AppComponentImpl.this).get());
            store.StoreActivityInjector.injectPremiumManager(activity,
                    (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public InAppStoreV2SubcomponentImpl(InAppStoreV2SubcomponentBuilder builder) {}
    }

    public final class InAppStoreV2SubcomponentBuilder extends InAppStoreV2ActivitySubcomponent.Builder {
        public InAppStoreV2Activity activity;

        public InAppStoreV2SubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((InAppStoreV2Activity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public InAppStoreV2ActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(InAppStoreV2Activity.class.getCanonicalName() + " must be set");
            }
            return new InAppStoreV2SubcomponentImpl(this, null);
        }

        public void seedActivity(InAppStoreV2Activity activity) {
            this.activity = (InAppStoreV2Activity) Preconditions.checkNotNull(activity);
        }

        public InAppStoreV2SubcomponentBuilder() {}
    }

    /**
     * Subcomponent for HelpActivity; it owns no fields.
     */
    public final class HelpSubcomponentImpl implements HelpActivitySubcomponent {
        public HelpSubcomponentImpl(HelpSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        @Override
        public void inject(Object instance) {
            inject((HelpActivity) instance);
        }

        public void inject(HelpActivity activity) {
            injectHelpActivity(activity);
        }

        /**
         * Set through SupportActivityInjectorFields with the app-level injectors, unlike
         * HangingActivity, which passes its own through the same helper.
         */
        public final HelpActivity injectHelpActivity(HelpActivity activity) {
            supportinjection.SupportActivityInjectorFields.injectSupportFragmentInjector(activity,
                    AppComponentImpl.getSupportFragmentInjector(AppComponentImpl.this));
            supportinjection.SupportActivityInjectorFields.injectFragmentInjector(activity,
                    AppComponentImpl.getFragmentInjector(AppComponentImpl.this));
            help.HelpActivityInjector.injectPremiumManager(activity,
                    (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public HelpSubcomponentImpl(HelpSubcomponentBuilder builder) {}
    }

    public final class HelpSubcomponentBuilder extends HelpActivitySubcomponent.Builder {
        public HelpActivity activity;

        public HelpSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((HelpActivity) instance);
        }

        /**
         * Throws IllegalStateException while activity is null.
         */
        @Override
        public HelpActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
            }
            return new HelpSubcomponentImpl(this, null);
        }

        public void seedActivity(HelpActivity activity) {
            this.activity = (HelpActivity) Preconditions.checkNotNull(activity);
        }

        public HelpSubcomponentBuilder() {}
    }

    /**
     * Per-activity subcomponent for MainActivity. It owns fifteen fragment and two dialog builder
     * providers and three bindings cached for its own lifetime: AppSettingsManager, GameInteractor
     * and GamepadSettingsHelper. Fragments injected through this activity share those three
     * instances.
     */
    public final class MainSubcomponentImpl implements MainActivitySubcomponent {
        /**
         * Keyed by SettingsFragment in the map below; each get() returns a new builder.
         */
        public provider.Provider settingsFragmentBuilderProvider;
        public provider.Provider gamesFragmentBuilderProvider;
        public provider.Provider metaSystemsFragmentBuilderProvider;
        public provider.Provider homeFragmentBuilderProvider;
        public provider.Provider allGamesFragmentBuilderProvider;
        public provider.Provider collectionFragmentBuilderProvider;
        public provider.Provider themesFragmentBuilderProvider;
        public provider.Provider themeDetailFragmentBuilderProvider;
        /**
         * Keyed by PremiumAddedDialog in the map below; its get() returns a builder typed by
         * mainui.PremiumStoreFragmentSubcomponent.
         */
        public provider.Provider premiumStoreFragmentBuilderProvider;
        public provider.Provider favoritesFragmentBuilderProvider;
        public provider.Provider gamepadSettingsFragmentBuilderProvider;
        public provider.Provider biosSettingsFragmentBuilderProvider;
        public provider.Provider advancedSettingsFragmentBuilderProvider;
        public provider.Provider saveSyncFragmentBuilderProvider;
        public provider.Provider coresSelectionFragmentBuilderProvider;
        /**
         * Keyed by ThemeDialogFragment; unlike its siblings its get() returns a
         * ThemeSubcomponentFactory made with the no-argument constructor.
         */
        public provider.Provider themeDialogFragmentBuilderProvider;
        /**
         * Wraps the seeded MainActivity; assigned inside the app settings manager statement and
         * then reused by the game interactor.
         */
        public provider.Provider activityProvider;
        /**
         * Read by MainActivity through the field and by the Settings, AdvancedSettings and Home
         * fragments through the static getter, so all of them draw on one provider object per
         * subcomponent.
         */
        public provider.Provider appSettingsManagerProvider;
        /**
         * Handed to the Favorites, AllGames, Home and Games fragments; within one
         * MainSubcomponentImpl they all read this one provider object.
         */
        public provider.Provider gameInteractorProvider;
        /**
         * Reached only by GamepadSettingsFragment.
         */
        public provider.Provider gamepadSettingsHelperProvider;

        public MainSubcomponentImpl(MainSubcomponentBuilder builder, appinjection.AccessMarker marker) {
            this(builder);
        }

        /**
         * Static accessor that the nested fragment subcomponents call with
         * MainSubcomponentImpl.this.
         */
        public static provider.Provider getGameInteractorProvider(MainSubcomponentImpl subcomponent) {
            return subcomponent.gameInteractorProvider;
        }

        public static provider.Provider getGamepadSettingsHelperProvider(MainSubcomponentImpl subcomponent) {
            return subcomponent.gamepadSettingsHelperProvider;
        }

        public static provider.Provider getAppSettingsManagerProvider(MainSubcomponentImpl subcomponent) {
            return subcomponent.appSettingsManagerProvider;
        }

        /**
         * Private and built from this subcomponent's map, so MainActivity gets injectors that know
         * its sixteen fragment and dialog classes.
         */
        private dagger.android.DispatchingAndroidInjector supportFragmentInjector() {
            return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(),
                    ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        /**
         * Same map as the support fragment injector; a new map is built on every call.
         */
        private dagger.android.DispatchingAndroidInjector fragmentInjector() {
            return androidinjection.DispatchingInjectorFactory.newInstance(injectorFactoriesMap(),
                    ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
        }

        private Map injectorFactoriesMap() {
            // Expected size 38: the 22 app-level entries plus fifteen MainActivity fragments and one
            // dialog. A fragment added without a builder provider here cannot be injected from
            // this activity.
            return ImmutableMap.builderWithExpectedSize(38)
                    .put(MainActivity.class, AppComponentImpl.getMainActivityBuilderProvider(AppComponentImpl.this))
                    .put(HelpActivity.class, AppComponentImpl.getHelpActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV2Activity.class, AppComponentImpl.getInAppStoreV2ActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV3Activity.class, AppComponentImpl.getInAppStoreV3ActivityBuilderProvider(AppComponentImpl.this))
                    .put(InAppStoreV4Activity.class, AppComponentImpl.getInAppStoreV4ActivityBuilderProvider(AppComponentImpl.this))
                    .put(StoreInGame.class, AppComponentImpl.getStoreInGameBuilderProvider(AppComponentImpl.this))
                    .put(ExternalGameLauncherActivity.class, AppComponentImpl.getExternalGameLauncherActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameActivity.class, AppComponentImpl.getGameActivityBuilderProvider(AppComponentImpl.this))
                    .put(InitialActivity.class, AppComponentImpl.getInitialActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameMenuActivity.class, AppComponentImpl.getGameMenuActivityBuilderProvider(AppComponentImpl.this))
                    .put(HangingActivity.class, AppComponentImpl.getHangingActivityBuilderProvider(AppComponentImpl.this))
                    .put(GameMenuComposeActivity.class, AppComponentImpl.getGameMenuComposeActivityBuilderProvider(AppComponentImpl.this))
                    .put(StorageFrameworkPickerLauncher.class, AppComponentImpl.getStorageFrameworkPickerLauncherBuilderProvider(AppComponentImpl.this))
                    .put(StorageFrameworkPickSingleLauncher.class, AppComponentImpl.getStorageFrameworkPickSingleLauncherBuilderProvider(AppComponentImpl.this))
                    .put(GamePadBindingActivity.class, AppComponentImpl.getGamePadBindingActivityBuilderProvider(AppComponentImpl.this))
                    .put(media.AppMediaBrowserService.class, AppComponentImpl.getMediaBrowserServiceBuilderProvider(AppComponentImpl.this))
                    .put(TVGameActivity.class, AppComponentImpl.getTvGameActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVGameMenuActivity.class, AppComponentImpl.getTvGameMenuActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVFolderPickerLauncher.class, AppComponentImpl.getTvFolderPickerLauncherBuilderProvider(AppComponentImpl.this))
                    .put(TVFolderPickerActivity.class, AppComponentImpl.getTvFolderPickerActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVGamePadBindingActivity.class, AppComponentImpl.getTvGamePadBindingActivityBuilderProvider(AppComponentImpl.this))
                    .put(TVSettingsActivity.class, AppComponentImpl.getTvSettingsActivityBuilderProvider(AppComponentImpl.this))
                    .put(SettingsFragment.class, settingsFragmentBuilderProvider)
                    .put(GamesFragment.class, gamesFragmentBuilderProvider)
                    .put(MetaSystemsFragment.class, metaSystemsFragmentBuilderProvider)
                    .put(HomeFragment.class, homeFragmentBuilderProvider)
                    .put(AllGamesFragment.class, allGamesFragmentBuilderProvider)
                    .put(collection.CollectionFragment.class, collectionFragmentBuilderProvider)
                    .put(ThemesFragment.class, themesFragmentBuilderProvider)
                    .put(ThemeDetailFragment.class, themeDetailFragmentBuilderProvider)
                    .put(app.dialogs.PremiumAddedDialog.class, premiumStoreFragmentBuilderProvider)
                    .put(FavoritesFragment.class, favoritesFragmentBuilderProvider)
                    .put(GamepadSettingsFragment.class, gamepadSettingsFragmentBuilderProvider)
                    .put(BiosSettingsFragment.class, biosSettingsFragmentBuilderProvider)
                    .put(AdvancedSettingsFragment.class, advancedSettingsFragmentBuilderProvider)
                    .put(SaveSyncFragment.class, saveSyncFragmentBuilderProvider)
                    .put(CoresSelectionFragment.class, coresSelectionFragmentBuilderProvider)
                    .put(premium.theme.ThemeDialogFragment.class, themeDialogFragmentBuilderProvider).build();
        }

        /**
         * Casts to MainActivity; any other type throws ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            inject((MainActivity) instance);
        }

        /**
         * Must run before injectorFactoriesMap, because ImmutableMap rejects the null providers;
         * the constructor calls it before any injection.
         */
        public final void initialize(MainSubcomponentBuilder builder) {
            // Each fragment builder provider returns a new builder per get(); the builders are
            // inner classes of this subcomponent.
            settingsFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.SettingsFragmentSubcomponent.Builder get() {
                    return new SettingsFragmentSubcomponentBuilder(null);
                }
            };
            gamesFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.GamesFragmentSubcomponent.Builder get() {
                    return new GamesFragmentSubcomponentBuilder(null);
                }
            };
            metaSystemsFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.MetaSystemsFragmentSubcomponent.Builder get() {
                    return new MetaSystemsFragmentSubcomponentBuilder(null);
                }
            };
            homeFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.HomeFragmentSubcomponent.Builder get() {
                    return new HomeFragmentSubcomponentBuilder(null);
                }
            };
            allGamesFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.AllGamesFragmentSubcomponent.Builder get() {
                    return new AllGamesFragmentSubcomponentBuilder(null);
                }
            };
            collectionFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.CollectionFragmentSubcomponent.Builder get() {
                    return new CollectionFragmentSubcomponentBuilder(null);
                }
            };
            themesFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.ThemesFragmentSubcomponent.Builder get() {
                    return new ThemesFragmentSubcomponentBuilder(null);
                }
            };
            themeDetailFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.ThemeDetailFragmentSubcomponent.Builder get() {
                    return new ThemeDetailFragmentSubcomponentBuilder(null);
                }
            };
            // Registered under PremiumAddedDialog, not under a store class.
            premiumStoreFragmentBuilderProvider = new provider.Provider() {
                @Override
                public mainui.PremiumStoreFragmentSubcomponent.Builder get() {
                    return new PremiumStoreFragmentSubcomponentBuilder(null);
                }
            };
            favoritesFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.FavoritesFragmentSubcomponent.Builder get() {
                    return new FavoritesFragmentSubcomponentBuilder(null);
                }
            };
            gamepadSettingsFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.GamepadSettingsFragmentSubcomponent.Builder get() {
                    return new GamepadSettingsFragmentSubcomponentBuilder(null);
                }
            };
            biosSettingsFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.BiosSettingsFragmentSubcomponent.Builder get() {
                    return new BiosSettingsFragmentSubcomponentBuilder(null);
                }
            };
            advancedSettingsFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.AdvancedSettingsFragmentSubcomponent.Builder get() {
                    return new AdvancedSettingsFragmentSubcomponentBuilder(null);
                }
            };
            saveSyncFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.SaveSyncFragmentSubcomponent.Builder get() {
                    return new SaveSyncFragmentSubcomponentBuilder(null);
                }
            };
            coresSelectionFragmentBuilderProvider = new provider.Provider() {
                @Override
                public org.calriren.gbaemu.app.CoresSelectionFragmentSubcomponent.Builder get() {
                    return new CoresSelectionFragmentSubcomponentBuilder(null);
                }
            };
            // The only builder provider here that calls the no-argument constructor directly.
            themeDialogFragmentBuilderProvider = new provider.Provider() {
                @Override
                public premium.theme.ThemeSubcomponent.ThemeSubcomponentFactory get() {
                    return new ThemeDialogFragmentSubcomponentBuilder();
                }
            };
            // activityProvider is set inside this argument list from the seeded MainActivity; the
            // interactor below depends on it, so this statement must stay first among the three.
            appSettingsManagerProvider = binding.DoubleCheck.provider(
                    org.calriren.gbaemu.app.mobile.feature.main.MainSettingsFactory.create(
                            activityProvider = binding.InstanceFactory.create(MainSubcomponentBuilder.getActivity(builder)),
                            AppComponentImpl.getDirectoriesManagerProvider(AppComponentImpl.this)));
            // Mixes the per-activity activityProvider with the app-wide database, shortcuts generator
            // and game launcher.
            gameInteractorProvider = binding.DoubleCheck.provider(
                    org.calriren.gbaemu.app.mobile.feature.main.MainActivityHelperFactory.create(activityProvider,
                            AppComponentImpl.getRetrogradeDatabaseProvider(AppComponentImpl.this),
                            AppComponentImpl.getShortcutsGeneratorProvider(AppComponentImpl.this),
                            AppComponentImpl.getGameLauncherProvider(AppComponentImpl.this)));
            // Depends only on the app-wide input device manager.
            gamepadSettingsHelperProvider = binding.DoubleCheck.provider(
                    org.calriren.gbaemu.app.mobile.feature.main.MainNavigatorFactory.create(
                            AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this)));
        }

        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Own fragment injectors first, then six members; all but the app settings manager come
         * from app-wide providers.
         */
        public final MainActivity injectMainActivity(MainActivity activity) {
            activityinjection.AppCompatActivityInjectorFields.injectSupportFragmentInjector(activity, supportFragmentInjector());
            activityinjection.AppCompatActivityInjectorFields.injectFragmentInjector(activity, fragmentInjector());
            mainui.MainActivityInjector.injectLibraryHandler(activity,
                    (library.LibraryHandler) AppComponentImpl.getLibraryHandlerProvider(AppComponentImpl.this).get());
            mainui.MainActivityInjector.injectSaveSyncManager(activity,
                    (sync.SaveSyncManager) AppComponentImpl.getSaveSyncManagerProvider(AppComponentImpl.this).get());
            mainui.MainActivityInjector.injectAppPrefs(activity,
                    (app.prefs.AppPrefs) AppComponentImpl.getAppPrefsProvider(AppComponentImpl.this).get());
            mainui.MainActivityInjector.injectRevenueTracker(activity,
                    (app.ads.RevenueTracker) AppComponentImpl.getRevenueTrackerProvider(AppComponentImpl.this).get());
            // Reads the field directly; fragments reach the same provider object through
            // getAppSettingsManagerProvider.
            mainui.MainActivityInjector.injectAppSettingsManager(activity,
                    (org.calriren.gbaemu.app.shared.settings.AppSettingsManager) appSettingsManagerProvider.get());
            mainui.MainActivityInjector.injectPremiumManager(activity,
                    (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
            return activity;
        }

        public MainSubcomponentImpl(MainSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Subcomponent for the ThemeDialogFragment that ThemeDetailFragment shows. Its only member
         * is the app-wide premium manager.
         */
        public final class ThemeDialogFragmentSubcomponentImpl implements premium.theme.ThemeSubcomponent {
            /**
             * Casts inside the call, so a non-ThemeDialogFragment argument throws
             * ClassCastException; there is no typed overload.
             */
            @Override
            public void inject(Object instance) {
                premium.theme.ThemeDialogFragmentInjector.setPremiumManager((premium.theme.ThemeDialogFragment) instance,
                        (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
            }
        }

        /**
         * Requires a seeded ThemeDialogFragment. A null seed is rejected.
         */
        public final class ThemeDialogFragmentSubcomponentBuilder
                extends premium.theme.ThemeSubcomponent.ThemeSubcomponentFactory {
            /**
             * Rejects null with NullPointerException; the fragment that gets filled is the one
             * later passed to inject(Object).
             */
            @Override
            public void seedInstance(Object instance) {
                Preconditions.checkNotNull(instance);
            }

            /**
             * Returns a new ThemeDialogFragmentSubcomponentImpl on each call.
             */
            @Override
            public premium.theme.ThemeSubcomponent build() {
                return new ThemeDialogFragmentSubcomponentImpl();
            }
        }

        /**
         * Subcomponent for CoresSelectionFragment, created through
         * coresSelectionFragmentBuilderProvider.
         */
        public final class CoresSelectionFragmentSubcomponentImpl implements org.calriren.gbaemu.app.CoresSelectionFragmentSubcomponent {
            public CoresSelectionFragmentSubcomponentImpl(CoresSelectionFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((CoresSelectionFragment) instance);
            }

            public void inject(CoresSelectionFragment fragment) {
                injectCoresSelectionFragment(fragment);
            }

            /**
             * Only the app-wide cores selection preferences are set, the same provider object the
             * TV settings preference fragment reads.
             */
            public final CoresSelectionFragment injectCoresSelectionFragment(CoresSelectionFragment fragment) {
                settingsfeature.CoresSelectionFragmentInjector.injectCoresSelectionPreferences(fragment,
                        (preferences.CoresSelectionPreferences) AppComponentImpl
                                .getCoresSelectionPreferencesProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public CoresSelectionFragmentSubcomponentImpl(CoresSelectionFragmentSubcomponentBuilder builder) {}
        }

        public final class CoresSelectionFragmentSubcomponentBuilder
                extends org.calriren.gbaemu.app.CoresSelectionFragmentSubcomponent.Builder {
            public CoresSelectionFragment fragment;

            public CoresSelectionFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((CoresSelectionFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.CoresSelectionFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(CoresSelectionFragment.class.getCanonicalName() + " must be set");
                }
                return new CoresSelectionFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(CoresSelectionFragment fragment) {
                this.fragment = (CoresSelectionFragment) Preconditions.checkNotNull(fragment);
            }

            public CoresSelectionFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for SaveSyncFragment, created through saveSyncFragmentBuilderProvider.
         */
        public final class SaveSyncFragmentSubcomponentImpl implements org.calriren.gbaemu.app.SaveSyncFragmentSubcomponent {
            public SaveSyncFragmentSubcomponentImpl(SaveSyncFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((SaveSyncFragment) instance);
            }

            public void inject(SaveSyncFragment fragment) {
                injectSaveSyncFragment(fragment);
            }

            /**
             * The directories manager and save sync manager, both app-wide; the save sync manager
             * was itself built from that directories manager.
             */
            public final SaveSyncFragment injectSaveSyncFragment(SaveSyncFragment fragment) {
                settingsfeature.SaveSyncFragmentInjector.injectDirectoriesManager(fragment,
                        (storage.DirectoriesManager) AppComponentImpl.getDirectoriesManagerProvider(AppComponentImpl.this).get());
                settingsfeature.SaveSyncFragmentInjector.injectSaveSyncManager(fragment,
                        (sync.SaveSyncManager) AppComponentImpl.getSaveSyncManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public SaveSyncFragmentSubcomponentImpl(SaveSyncFragmentSubcomponentBuilder builder) {}
        }

        public final class SaveSyncFragmentSubcomponentBuilder extends org.calriren.gbaemu.app.SaveSyncFragmentSubcomponent.Builder {
            public SaveSyncFragment fragment;

            public SaveSyncFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((SaveSyncFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.SaveSyncFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(SaveSyncFragment.class.getCanonicalName() + " must be set");
                }
                return new SaveSyncFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(SaveSyncFragment fragment) {
                this.fragment = (SaveSyncFragment) Preconditions.checkNotNull(fragment);
            }

            public SaveSyncFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for AdvancedSettingsFragment; its only member comes from the enclosing main
         * subcomponent.
         */
        public final class AdvancedSettingsFragmentSubcomponentImpl
                implements org.calriren.gbaemu.app.AdvancedSettingsFragmentSubcomponent {
            public AdvancedSettingsFragmentSubcomponentImpl(AdvancedSettingsFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((AdvancedSettingsFragment) instance);
            }

            public void inject(AdvancedSettingsFragment fragment) {
                injectAdvancedSettingsFragment(fragment);
            }

            /**
             * Reads this MainActivity's app settings manager through the static getter, so it
             * shares the provider object with MainActivity.
             */
            public final AdvancedSettingsFragment injectAdvancedSettingsFragment(AdvancedSettingsFragment fragment) {
                settingsfeature.AdvancedSettingsFragmentInjector.injectAppSettingsManager(fragment,
                        (org.calriren.gbaemu.app.shared.settings.AppSettingsManager) MainSubcomponentImpl
                                .getAppSettingsManagerProvider(MainSubcomponentImpl.this).get());
                return fragment;
            }

            public AdvancedSettingsFragmentSubcomponentImpl(AdvancedSettingsFragmentSubcomponentBuilder builder) {}
        }

        public final class AdvancedSettingsFragmentSubcomponentBuilder
                extends org.calriren.gbaemu.app.AdvancedSettingsFragmentSubcomponent.Builder {
            public AdvancedSettingsFragment fragment;

            public AdvancedSettingsFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((AdvancedSettingsFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.AdvancedSettingsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AdvancedSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new AdvancedSettingsFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(AdvancedSettingsFragment fragment) {
                this.fragment = (AdvancedSettingsFragment) Preconditions.checkNotNull(fragment);
            }

            public AdvancedSettingsFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for BiosSettingsFragment, created through
         * biosSettingsFragmentBuilderProvider.
         */
        public final class BiosSettingsFragmentSubcomponentImpl implements org.calriren.gbaemu.app.BiosSettingsFragmentSubcomponent {
            public BiosSettingsFragmentSubcomponentImpl(BiosSettingsFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((BiosSettingsFragment) instance);
            }

            public void inject(BiosSettingsFragment fragment) {
                injectBiosSettingsFragment(fragment);
            }

            /**
             * Only the app-wide BIOS preferences are set; they were built from the BIOS manager.
             */
            public final BiosSettingsFragment injectBiosSettingsFragment(BiosSettingsFragment fragment) {
                settingsfeature.BiosSettingsFragmentInjector.injectBiosPreferences(fragment,
                        (preferences.BiosPreferences) AppComponentImpl.getBiosPreferencesProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public BiosSettingsFragmentSubcomponentImpl(BiosSettingsFragmentSubcomponentBuilder builder) {}
        }

        public final class BiosSettingsFragmentSubcomponentBuilder
                extends org.calriren.gbaemu.app.BiosSettingsFragmentSubcomponent.Builder {
            public BiosSettingsFragment fragment;

            public BiosSettingsFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((BiosSettingsFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.BiosSettingsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(BiosSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new BiosSettingsFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(BiosSettingsFragment fragment) {
                this.fragment = (BiosSettingsFragment) Preconditions.checkNotNull(fragment);
            }

            public BiosSettingsFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for GamepadSettingsFragment, the only reader of the gamepad settings
         * helper.
         */
        public final class GamepadSettingsFragmentSubcomponentImpl
                implements org.calriren.gbaemu.app.GamepadSettingsFragmentSubcomponent {
            public GamepadSettingsFragmentSubcomponentImpl(GamepadSettingsFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((GamepadSettingsFragment) instance);
            }

            public void inject(GamepadSettingsFragment fragment) {
                injectGamepadSettingsFragment(fragment);
            }

            /**
             * The helper comes from this MainActivity's subcomponent, the input device manager
             * from the component; the helper was built from that same input device manager
             * provider.
             */
            public final GamepadSettingsFragment injectGamepadSettingsFragment(GamepadSettingsFragment fragment) {
                settingsfeature.GamepadSettingsFragmentInjector.injectGamepadSettingsHelper(fragment,
                        (sharedui.GamepadSettingsHelper) MainSubcomponentImpl
                                .getGamepadSettingsHelperProvider(MainSubcomponentImpl.this).get());
                settingsfeature.GamepadSettingsFragmentInjector.injectInputDeviceManager(fragment,
                        (input.InputDeviceManager) AppComponentImpl.getInputDeviceManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public GamepadSettingsFragmentSubcomponentImpl(GamepadSettingsFragmentSubcomponentBuilder builder) {}
        }

        public final class GamepadSettingsFragmentSubcomponentBuilder
                extends org.calriren.gbaemu.app.GamepadSettingsFragmentSubcomponent.Builder {
            public GamepadSettingsFragment fragment;

            public GamepadSettingsFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((GamepadSettingsFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.GamepadSettingsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(GamepadSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new GamepadSettingsFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(GamepadSettingsFragment fragment) {
                this.fragment = (GamepadSettingsFragment) Preconditions.checkNotNull(fragment);
            }

            public GamepadSettingsFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for FavoritesFragment, created through favoritesFragmentBuilderProvider.
         */
        public final class FavoritesFragmentSubcomponentImpl implements org.calriren.gbaemu.app.FavoritesFragmentSubcomponent {
            public FavoritesFragmentSubcomponentImpl(FavoritesFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((FavoritesFragment) instance);
            }

            public void inject(FavoritesFragment fragment) {
                injectFavoritesFragment(fragment);
            }

            /**
             * Database and cover loader are app-wide; the game interactor is this MainActivity's,
             * shared with the AllGames, Home and Games fragments.
             */
            public final FavoritesFragment injectFavoritesFragment(FavoritesFragment fragment) {
                favorites.FavoritesFragmentInjector.injectRetrogradeDatabase(fragment,
                        (RetrogradeDatabase) AppComponentImpl.getRetrogradeDatabaseProvider(AppComponentImpl.this).get());
                favorites.FavoritesFragmentInjector.injectGameInteractor(fragment,
                        (interaction.GameInteractor) MainSubcomponentImpl
                                .getGameInteractorProvider(MainSubcomponentImpl.this).get());
                favorites.FavoritesFragmentInjector.injectCoverLoader(fragment,
                        (covers.CoverLoader) AppComponentImpl.getCoverLoaderProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public FavoritesFragmentSubcomponentImpl(FavoritesFragmentSubcomponentBuilder builder) {}
        }

        public final class FavoritesFragmentSubcomponentBuilder extends org.calriren.gbaemu.app.FavoritesFragmentSubcomponent.Builder {
            public FavoritesFragment fragment;

            public FavoritesFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((FavoritesFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.FavoritesFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(FavoritesFragment.class.getCanonicalName() + " must be set");
                }
                return new FavoritesFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(FavoritesFragment fragment) {
                this.fragment = (FavoritesFragment) Preconditions.checkNotNull(fragment);
            }

            public FavoritesFragmentSubcomponentBuilder() {}
        }

        /**
         * Fragment subcomponent for PremiumAddedDialog. It is registered through the mainui
         * subcomponent type and receives the app-wide premium manager.
         */
        public final class PremiumStoreFragmentSubcomponentImpl implements mainui.PremiumStoreFragmentSubcomponent {
            /**
             * Delegates to the one-argument constructor; the marker takes part in no logic.
             */
            public PremiumStoreFragmentSubcomponentImpl(PremiumStoreFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                // Casts to PremiumAddedDialog; any other type throws ClassCastException.
                inject((app.dialogs.PremiumAddedDialog) instance);
            }

            public void inject(app.dialogs.PremiumAddedDialog fragment) {
                injectPremiumStoreFragment(fragment);
            }

            /**
             * Sets the app-wide premium manager through PremiumStoreFragmentInjector.
             */
            public final app.dialogs.PremiumAddedDialog injectPremiumStoreFragment(app.dialogs.PremiumAddedDialog fragment) {
                premium.PremiumStoreFragmentInjector.injectPremiumManager(fragment,
                        (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public PremiumStoreFragmentSubcomponentImpl(PremiumStoreFragmentSubcomponentBuilder builder) {}
        }

        /**
         * Requires a seeded PremiumAddedDialog before build().
         */
        public final class PremiumStoreFragmentSubcomponentBuilder
                extends mainui.PremiumStoreFragmentSubcomponent.Builder {
            public app.dialogs.PremiumAddedDialog fragment;

            public PremiumStoreFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((app.dialogs.PremiumAddedDialog) instance);
            }

            /**
             * Example: an unseeded builder throws IllegalStateException with PremiumAddedDialog's
             * canonical name followed by " must be set".
             */
            @Override
            public mainui.PremiumStoreFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(app.dialogs.PremiumAddedDialog.class.getCanonicalName()
                            + " must be set");
                }
                return new PremiumStoreFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(app.dialogs.PremiumAddedDialog fragment) {
                this.fragment = (app.dialogs.PremiumAddedDialog) Preconditions.checkNotNull(fragment);
            }

            public PremiumStoreFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for ThemeDetailFragment, created through
         * themeDetailFragmentBuilderProvider.
         */
        public final class ThemeDetailFragmentSubcomponentImpl implements org.calriren.gbaemu.app.ThemeDetailFragmentSubcomponent {
            public ThemeDetailFragmentSubcomponentImpl(ThemeDetailFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((ThemeDetailFragment) instance);
            }

            public void inject(ThemeDetailFragment fragment) {
                injectThemeDetailFragment(fragment);
            }

            /**
             * Only the app-wide premium manager is set.
             */
            public final ThemeDetailFragment injectThemeDetailFragment(ThemeDetailFragment fragment) {
                themes.ThemeDetailFragmentInjector.injectPremiumManager(fragment,
                        (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public ThemeDetailFragmentSubcomponentImpl(ThemeDetailFragmentSubcomponentBuilder builder) {}
        }

        public final class ThemeDetailFragmentSubcomponentBuilder
                extends org.calriren.gbaemu.app.ThemeDetailFragmentSubcomponent.Builder {
            public ThemeDetailFragment fragment;

            public ThemeDetailFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((ThemeDetailFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.ThemeDetailFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(ThemeDetailFragment.class.getCanonicalName() + " must be set");
                }
                return new ThemeDetailFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(ThemeDetailFragment fragment) {
                this.fragment = (ThemeDetailFragment) Preconditions.checkNotNull(fragment);
            }

            public ThemeDetailFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for ThemesFragment, created through themesFragmentBuilderProvider.
         */
        public final class ThemesFragmentSubcomponentImpl implements org.calriren.gbaemu.app.ThemesFragmentSubcomponent {
            public ThemesFragmentSubcomponentImpl(ThemesFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((ThemesFragment) instance);
            }

            public void inject(ThemesFragment fragment) {
                injectThemesFragment(fragment);
            }

            /**
             * Only the app-wide premium manager is set.
             */
            public final ThemesFragment injectThemesFragment(ThemesFragment fragment) {
                themes.ThemesFragmentInjector.injectPremiumManager(fragment,
                        (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public ThemesFragmentSubcomponentImpl(ThemesFragmentSubcomponentBuilder builder) {}
        }

        public final class ThemesFragmentSubcomponentBuilder extends org.calriren.gbaemu.app.ThemesFragmentSubcomponent.Builder {
            public ThemesFragment fragment;

            public ThemesFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((ThemesFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.ThemesFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(ThemesFragment.class.getCanonicalName() + " must be set");
                }
                return new ThemesFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(ThemesFragment fragment) {
                this.fragment = (ThemesFragment) Preconditions.checkNotNull(fragment);
            }

            public ThemesFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for CollectionFragment, created through collectionFragmentBuilderProvider.
         */
        public final class CollectionFragmentSubcomponentImpl implements org.calriren.gbaemu.app.CollectionFragmentSubcomponent {
            public CollectionFragmentSubcomponentImpl(CollectionFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((collection.CollectionFragment) instance);
            }

            public void inject(collection.CollectionFragment fragment) {
                injectCollectionFragment(fragment);
            }

            /**
             * Only the app-wide premium manager is set.
             */
            public final collection.CollectionFragment injectCollectionFragment(collection.CollectionFragment fragment) {
                collection.CollectionFragmentInjector.injectPremiumManager(fragment,
                        (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public CollectionFragmentSubcomponentImpl(CollectionFragmentSubcomponentBuilder builder) {}
        }

        public final class CollectionFragmentSubcomponentBuilder extends org.calriren.gbaemu.app.CollectionFragmentSubcomponent.Builder {
            public collection.CollectionFragment fragment;

            public CollectionFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((collection.CollectionFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.CollectionFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(collection.CollectionFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new CollectionFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(collection.CollectionFragment fragment) {
                this.fragment = (collection.CollectionFragment) Preconditions.checkNotNull(fragment);
            }

            public CollectionFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for AllGamesFragment, created through allGamesFragmentBuilderProvider.
         */
        public final class AllGamesFragmentSubcomponentImpl implements org.calriren.gbaemu.app.AllGamesFragmentSubcomponent {
            public AllGamesFragmentSubcomponentImpl(AllGamesFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((AllGamesFragment) instance);
            }

            public void inject(AllGamesFragment fragment) {
                injectAllGamesFragment(fragment);
            }

            /**
             * Same three members, from the same providers, as FavoritesFragment and GamesFragment.
             */
            public final AllGamesFragment injectAllGamesFragment(AllGamesFragment fragment) {
                search.AllGamesFragmentInjector.injectRetrogradeDatabase(fragment,
                        (RetrogradeDatabase) AppComponentImpl.getRetrogradeDatabaseProvider(AppComponentImpl.this).get());
                search.AllGamesFragmentInjector.injectGameInteractor(fragment,
                        (interaction.GameInteractor) MainSubcomponentImpl
                                .getGameInteractorProvider(MainSubcomponentImpl.this).get());
                search.AllGamesFragmentInjector.injectCoverLoader(fragment,
                        (covers.CoverLoader) AppComponentImpl.getCoverLoaderProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public AllGamesFragmentSubcomponentImpl(AllGamesFragmentSubcomponentBuilder builder) {}
        }

        public final class AllGamesFragmentSubcomponentBuilder extends org.calriren.gbaemu.app.AllGamesFragmentSubcomponent.Builder {
            public AllGamesFragment fragment;

            public AllGamesFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((AllGamesFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.AllGamesFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AllGamesFragment.class.getCanonicalName() + " must be set");
                }
                return new AllGamesFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(AllGamesFragment fragment) {
                this.fragment = (AllGamesFragment) Preconditions.checkNotNull(fragment);
            }

            public AllGamesFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for HomeFragment, the MainActivity fragment with the most members.
         */
        public final class HomeFragmentSubcomponentImpl implements org.calriren.gbaemu.app.HomeFragmentSubcomponent {
            public HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder, appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((HomeFragment) instance);
            }

            public void inject(HomeFragment fragment) {
                injectHomeFragment(fragment);
            }

            /**
             * Six members: the game interactor and app settings manager come from this
             * MainActivity's subcomponent, the app preferences, database, cover loader and premium
             * manager from the component.
             */
            public final HomeFragment injectHomeFragment(HomeFragment fragment) {
                home.HomeFragmentInjector.injectAppPrefs(fragment,
                        (app.prefs.AppPrefs) AppComponentImpl.getAppPrefsProvider(AppComponentImpl.this).get());
                home.HomeFragmentInjector.injectRetrogradeDatabase(fragment,
                        (RetrogradeDatabase) AppComponentImpl.getRetrogradeDatabaseProvider(AppComponentImpl.this).get());
                home.HomeFragmentInjector.injectGameInteractor(fragment,
                        (interaction.GameInteractor) MainSubcomponentImpl
                                .getGameInteractorProvider(MainSubcomponentImpl.this).get());
                home.HomeFragmentInjector.injectCoverLoader(fragment,
                        (covers.CoverLoader) AppComponentImpl.getCoverLoaderProvider(AppComponentImpl.this).get());
                home.HomeFragmentInjector.injectAppSettingsManager(fragment,
                        (org.calriren.gbaemu.app.shared.settings.AppSettingsManager) MainSubcomponentImpl
                                .getAppSettingsManagerProvider(MainSubcomponentImpl.this).get());
                home.HomeFragmentInjector.injectPremiumManager(fragment,
                        (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}
        }

        public final class HomeFragmentSubcomponentBuilder extends org.calriren.gbaemu.app.HomeFragmentSubcomponent.Builder {
            public HomeFragment fragment;

            public HomeFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((HomeFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.HomeFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
                }
                return new HomeFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(HomeFragment fragment) {
                this.fragment = (HomeFragment) Preconditions.checkNotNull(fragment);
            }

            public HomeFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for MetaSystemsFragment, created through
         * metaSystemsFragmentBuilderProvider.
         */
        public final class MetaSystemsFragmentSubcomponentImpl implements org.calriren.gbaemu.app.MetaSystemsFragmentSubcomponent {
            public MetaSystemsFragmentSubcomponentImpl(MetaSystemsFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((MetaSystemsFragment) instance);
            }

            public void inject(MetaSystemsFragment fragment) {
                injectMetaSystemsFragment(fragment);
            }

            /**
             * The database and premium manager, both app-wide.
             */
            public final MetaSystemsFragment injectMetaSystemsFragment(MetaSystemsFragment fragment) {
                systems.MetaSystemsFragmentInjector.injectRetrogradeDatabase(fragment,
                        (RetrogradeDatabase) AppComponentImpl.getRetrogradeDatabaseProvider(AppComponentImpl.this).get());
                systems.MetaSystemsFragmentInjector.injectPremiumManager(fragment,
                        (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public MetaSystemsFragmentSubcomponentImpl(MetaSystemsFragmentSubcomponentBuilder builder) {}
        }

        public final class MetaSystemsFragmentSubcomponentBuilder
                extends org.calriren.gbaemu.app.MetaSystemsFragmentSubcomponent.Builder {
            public MetaSystemsFragment fragment;

            public MetaSystemsFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((MetaSystemsFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.MetaSystemsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(MetaSystemsFragment.class.getCanonicalName() + " must be set");
                }
                return new MetaSystemsFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(MetaSystemsFragment fragment) {
                this.fragment = (MetaSystemsFragment) Preconditions.checkNotNull(fragment);
            }

            public MetaSystemsFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for GamesFragment, created through gamesFragmentBuilderProvider.
         */
        public final class GamesFragmentSubcomponentImpl implements org.calriren.gbaemu.app.GamesFragmentSubcomponent {
            public GamesFragmentSubcomponentImpl(GamesFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((GamesFragment) instance);
            }

            public void inject(GamesFragment fragment) {
                injectGamesFragment(fragment);
            }

            /**
             * Database, this MainActivity's game interactor and the cover loader, as for
             * FavoritesFragment.
             */
            public final GamesFragment injectGamesFragment(GamesFragment fragment) {
                games.GamesFragmentInjector.injectRetrogradeDatabase(fragment,
                        (RetrogradeDatabase) AppComponentImpl.getRetrogradeDatabaseProvider(AppComponentImpl.this).get());
                games.GamesFragmentInjector.injectGameInteractor(fragment,
                        (interaction.GameInteractor) MainSubcomponentImpl
                                .getGameInteractorProvider(MainSubcomponentImpl.this).get());
                games.GamesFragmentInjector.injectCoverLoader(fragment,
                        (covers.CoverLoader) AppComponentImpl.getCoverLoaderProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public GamesFragmentSubcomponentImpl(GamesFragmentSubcomponentBuilder builder) {}
        }

        public final class GamesFragmentSubcomponentBuilder extends org.calriren.gbaemu.app.GamesFragmentSubcomponent.Builder {
            public GamesFragment fragment;

            public GamesFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((GamesFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.GamesFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(GamesFragment.class.getCanonicalName() + " must be set");
                }
                return new GamesFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(GamesFragment fragment) {
                this.fragment = (GamesFragment) Preconditions.checkNotNull(fragment);
            }

            public GamesFragmentSubcomponentBuilder() {}
        }

        /**
         * Subcomponent for SettingsFragment, created through settingsFragmentBuilderProvider.
         */
        public final class SettingsFragmentSubcomponentImpl implements org.calriren.gbaemu.app.SettingsFragmentSubcomponent {
            public SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder,
                    appinjection.AccessMarker marker) {
                this(builder);
            }

            @Override
            public void inject(Object instance) {
                inject((SettingsFragment) instance);
            }

            public void inject(SettingsFragment fragment) {
                injectSettingsFragment(fragment);
            }

            /**
             * Five members: the app settings manager comes from this MainActivity's subcomponent,
             * the directories, save sync, settings and premium managers from the component.
             */
            public final SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
                settingsfeature.SettingsFragmentInjector.injectAppSettingsManager(fragment,
                        (org.calriren.gbaemu.app.shared.settings.AppSettingsManager) MainSubcomponentImpl
                                .getAppSettingsManagerProvider(MainSubcomponentImpl.this).get());
                settingsfeature.SettingsFragmentInjector.injectDirectoriesManager(fragment,
                        (storage.DirectoriesManager) AppComponentImpl.getDirectoriesManagerProvider(AppComponentImpl.this).get());
                settingsfeature.SettingsFragmentInjector.injectSaveSyncManager(fragment,
                        (sync.SaveSyncManager) AppComponentImpl.getSaveSyncManagerProvider(AppComponentImpl.this).get());
                settingsfeature.SettingsFragmentInjector.injectSettingsManager(fragment,
                        (app.settings.SettingsManager) AppComponentImpl.getSettingsManagerProvider(AppComponentImpl.this).get());
                settingsfeature.SettingsFragmentInjector.injectPremiumManager(fragment,
                        (billing.PremiumManager) AppComponentImpl.getPremiumManagerProvider(AppComponentImpl.this).get());
                return fragment;
            }

            public SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {}
        }

        public final class SettingsFragmentSubcomponentBuilder extends org.calriren.gbaemu.app.SettingsFragmentSubcomponent.Builder {
            public SettingsFragment fragment;

            public SettingsFragmentSubcomponentBuilder(appinjection.AccessMarker marker) {
                this();
            }

            @Override
            public void seedInstance(Object instance) {
                seedFragment((SettingsFragment) instance);
            }

            /**
             * Throws IllegalStateException while fragment is null.
             */
            @Override
            public org.calriren.gbaemu.app.SettingsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new SettingsFragmentSubcomponentImpl(this, null);
            }

            public void seedFragment(SettingsFragment fragment) {
                this.fragment = (SettingsFragment) Preconditions.checkNotNull(fragment);
            }

            public SettingsFragmentSubcomponentBuilder() {}
        }
    }

    /**
     * The seeded activity is read back by MainSubcomponentImpl.initialize through getActivity and
     * becomes the value inside activityProvider.
     */
    public final class MainSubcomponentBuilder extends MainActivitySubcomponent.Builder {
        public MainActivity activity;

        public MainSubcomponentBuilder(appinjection.AccessMarker marker) {
            this();
        }

        /**
         * Read once, by MainSubcomponentImpl.initialize.
         */
        public static MainActivity getActivity(MainSubcomponentBuilder builder) {
            return builder.activity;
        }

        @Override
        public void seedInstance(Object instance) {
            seedActivity((MainActivity) instance);
        }

        /**
         * Refuses to build while activity is null, which keeps initialize from wrapping a null
         * activity; each successful call creates a new MainSubcomponentImpl.
         */
        @Override
        public MainActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainSubcomponentImpl(this, null);
        }

        /**
         * Preconditions.checkNotNull rejects null with NullPointerException; a later call replaces
         * the stored activity.
         */
        public void seedActivity(MainActivity activity) {
            this.activity = (MainActivity) Preconditions.checkNotNull(activity);
        }

        public MainSubcomponentBuilder() {}
    }
}
