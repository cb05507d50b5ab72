/*
 * Type aliases only; they add no behavior, so each name can be used in place of the class it
 * points to.
 */
package ads

// The names the main and game screens give the ads classes of app.ads.

typealias AdsInitializer = app.ads.AdConsentManager

/**
 * AdsSdk and AdsInitializer name the same class, AdConsentManager.
 */
typealias AdsSdk = app.ads.AdConsentManager

typealias AdRevManager = app.ads.RevenueTracker

typealias BannerAd = app.ads.BannerAdController

typealias AdCallback<T> = app.ads.ResultCallback<T>

/**
 * What an ad callback is handed: the loaded ad, or null.
 */
typealias AdResult = Any

/**
 * The startup (action) interstitial, shown on the actions that ask for it.
 */
typealias StartupAd = app.ads.InterstitialAdController

typealias InterstitialAdLoader = app.ads.InterstitialAdManager
