/*
 * Builds a ChannelHandler from the context, the Room database and an HTTP client, all taken from
 * their providers when get() is invoked.
 */
package appinjection;

import android.content.Context;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import okhttp3.OkHttpClient;
import tvchannel.ChannelHandler;

import javax.inject.Provider;

public final class ProvideChannelHandlerFactory {
    public static Provider<ChannelHandler> create(Provider<Context> application,
            Provider<RetrogradeDatabase> retrogradeDatabase, Provider<OkHttpClient> httpClient) {
        // Each argument is resolved from its own provider on every call, in constructor order.
        return () -> new ChannelHandler(application.get(), retrogradeDatabase.get(), httpClient.get());
    }
}
