/*
 * Shows store products as a horizontal row of cards, each one third of the list's width. Each
 * entry in items is a Pair of a Product and its StoreConfigItem. onBindViewHolder casts that pair,
 * clears the recycled holder with unbind and then fills it with bind. bind derives the card's
 * title, price, trial text, selection styling and divider margin, and sends clicks to the shared
 * listener.
 */
package app.products

import app.product.Product
import app.ui.ClickBinder.bind
import app.configs.StoreConfigItem
import app.res.DimenIds
import app.res.IdIds
import app.res.IntegerIds
import billing.TrialPolicy
import base.BaseAdapter2

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ProductAdapter(
    listener:BaseAdapter2.BaseListener
) : BaseAdapter2 (listener) {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The entry must be a Pair of Product and StoreConfigItem, otherwise the casts below throw
        // ClassCastException.
        val (product, storeConfigItem) = items[position] as Pair<*, *>
        val productItem = product as Product
        val itemConfig = storeConfigItem as StoreConfigItem

        // Clearing the old selection and click handler first keeps a recycled view from reporting
        // the product it showed before.
        holder.unbind()
        holder.bind(productItem, itemConfig, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each card takes a third of the parent's measured width and its full height, so three
        // cards fill the visible row.
        val width = parent.measuredWidth / 3
        val height = parent.measuredHeight

        val view = inflater.inflate(IntegerIds.productItem, parent, false)
        view.layoutParams = RecyclerView.LayoutParams(width, height)

        return ProductViewHolder(
            view
        )
    }

    inner class ProductViewHolder(
        itemView: View
    ) : BaseViewHolder(itemView) {
        private val titleView: TextView? = itemView.findViewById(IdIds.titleId)
        private val trialView: TextView? = itemView.findViewById(IdIds.trialId)
        private val priceView: TextView? = itemView.findViewById(IdIds.priceId)
        private val selectedIndicator: TextView? = itemView.findViewById(IdIds.indicatorId)
        private val dividerView: View? = itemView.findViewById(IdIds.dividerId)

        /**
         * Returns the text before the first space when the title has more than one space-separated
         * part, so "Premium Plan" becomes "Premium", while "Premium" stays whole.
         */
        private fun firstWord(title:String) : String {
            val parts = title.split(" ")
            return if (parts.size > 1) parts[0] else title
        }

        override fun bind(
            product:Product,
            configItem:StoreConfigItem,
            position:Int
        ) {
            var price = ""
            // The config's name wins over the product's name; if both are empty the title is
            // empty.
            val renderTitle = if(configItem.name != "") configItem.name else if(product.name != "") product.name else ""

            var title = firstWord(renderTitle)
            product.subscriptionOfferDetails?.let { offers ->
                price = if(offers.size > 1) {
                    offers[1].pricingPhases.pricingPhaseList[0].formattedPrice
                } else {
                    offers[0].pricingPhases.pricingPhaseList[0].formattedPrice
                }
                title = buildString {
                    append(title)
                    append(" \nSubscription")
                }
            }
            // This block runs after the subscription block, so a product with both kinds of offer
            // shows the one-time price and both suffixes.
            product.oneTimePurchaseOfferDetails?.let {
                price = it.formattedPrice
                title = buildString {
                    append(title)
                    append(" \nAccess")
                }
            }

            if(TrialPolicy.isTrialEligible(product)) {
                trialView?.text = "with 3 days trial"
            } else {
                trialView?.visibility = View.GONE
            }
            priceView?.apply {
                text = price
                // Selected cards show a bold 20sp price, others a normal 16sp price.
                if(configItem.isSelected) {
                    setTypeface(null, Typeface.BOLD)
                    textSize = 20f
                } else {
                    setTypeface(null, Typeface.NORMAL)
                    textSize = 16f
                }
            }
            titleView?.text = title

            // The indicator depends only on the position, so it shows on the second card whether
            // or not that card is selected.
            val visibility = if(position == 1) View.VISIBLE else View.GONE
            selectedIndicator?.visibility = visibility
            itemView.isSelected = configItem.isSelected

            dividerView?.let { divider ->
                val targetMargin = if(configItem.isSelected) divider.resources.getDimension(
                    DimenIds.selectedDividerMargin).toInt() else divider.resources.getDimension(DimenIds.defaultDividerMargin).toInt()
                val startParams = divider.layoutParams as ConstraintLayout.LayoutParams
                // The animation starts only when the current top margin differs from the target,
                // so a card already at its margin does not restart it.
                if(startParams.topMargin != targetMargin) {
                    // Moves the divider's top and bottom margins towards the target margin
                    val animation = object : Animation(){
                        override fun applyTransformation(interpolatedTime: Float, t:Transformation){
                            val params = divider.layoutParams as ConstraintLayout.LayoutParams
                            // Interpolates linearly, e.g. topMargin 0, target 8 and
                            // interpolatedTime 0.5 give 4, applied to both the top and bottom
                            // margins.
                            val newMargin = (startParams.topMargin + (targetMargin -
                                    startParams.topMargin) * interpolatedTime).toInt()
                            params.topMargin = newMargin
                            params.bottomMargin = newMargin
                            divider.layoutParams = params
                        }
                    }
                    animation.duration = 200
                    divider.startAnimation(animation)
                }
            }

            // Each click passes the clicked view and this card's product to the adapter's
            // listener.
            itemView.bind {
                listener.onProductClick(it, product)
            }
        }

        override fun unbind() {
            itemView.isSelected = false
            itemView.bind(null)
        }
    }
}
