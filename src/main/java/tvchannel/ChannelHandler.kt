package tvchannel

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.tv.TvContract
import androidx.core.content.edit
import androidx.paging.PagingSource
import app.R
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * The app's channel on the TV home screen: one program a favourite game, each opening the app.
 */
class ChannelHandler(
    private val appContext: Context,
    private val retrogradeDatabase: RetrogradeDatabase,
    private val httpClient: OkHttpClient,
) {
    private val preferences = appContext.getSharedPreferences("tv_channel", Context.MODE_PRIVATE)

    /**
     * Creates the channel on first use, then replaces its programs with the current favourites.
     */
    suspend fun update() = withContext(Dispatchers.IO) {
        val channelId = preferences.getLong("channel_id", -1L).takeIf { it >= 0 } ?: createChannel()
        val resolver = appContext.contentResolver
        resolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null)
        val page = retrogradeDatabase.gameDao().selectFavorites()
            .load(PagingSource.LoadParams.Refresh(null, MAX_PROGRAMS, false))
        val games = (page as? PagingSource.LoadResult.Page)?.data ?: emptyList()
        val intentUri = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)
            ?.toUri(0)
        games.forEach { game ->
            val values = ContentValues()
            values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
            values.put(TvContract.PreviewPrograms.COLUMN_TYPE, TvContract.PreviewPrograms.TYPE_CLIP)
            values.put(TvContract.PreviewPrograms.COLUMN_TITLE, game.title)
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, game.coverFrontUrl)
            values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, intentUri)
            resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, values)
        }
    }

    private fun createChannel(): Long {
        val values = ContentValues()
        values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW)
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, appContext.getString(R.string.tv_channel_name))
        val uri = appContext.contentResolver.insert(TvContract.Channels.CONTENT_URI, values)
        val channelId = ContentUris.parseId(uri!!)
        preferences.edit { putLong("channel_id", channelId) }
        return channelId
    }

    companion object {
        private const val MAX_PROGRAMS = 20
    }
}
