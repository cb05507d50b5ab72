package widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.swordfish.lemuroid.lib.library.db.entity.Game
import covers.CoverLoader
import interaction.GameInteractor

/**
 * Pages of games, each in a layoutRes item with a cover, a title and a favourite toggle. A tap on
 * the item plays the game. tag names the list the adapter serves.
 */
class GameAdapter(
    val tag: String,
    private val layoutRes: Int,
    private val gameInteractor: GameInteractor,
    private val coverLoader: CoverLoader,
) : PagingDataAdapter<Game, GameAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.game_cover)
        val title: TextView = view.findViewById(R.id.game_title)
        val favorite: View = view.findViewById(R.id.game_favorite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = getItem(position) ?: return
        holder.title.text = game.title
        coverLoader.loadCover(game, holder.cover)
        holder.favorite.isSelected = game.isFavorite
        holder.itemView.setOnClickListener { gameInteractor.onGamePlay(game) }
        holder.favorite.setOnClickListener { gameInteractor.onFavoriteToggle(game, !game.isFavorite) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Game>() {
            override fun areItemsTheSame(oldItem: Game, newItem: Game) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Game, newItem: Game) = oldItem == newItem
        }
    }
}
