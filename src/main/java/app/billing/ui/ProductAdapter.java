/*
 * Displays billing products in a RecyclerView, where each list entry is a Pair of ProductDetails
 * and StoreConfigItem. Each bind first clears the recycled holder through unbind, then fills in a
 * short title, a renewal description, a formatted price and a best-offer badge. Item clicks are
 * passed to the adapter's listener together with the bound product.
 */
package app.billing.ui;

import base.BaseAdapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.android.billingclient.api.ProductDetails;

import app.configs.StoreConfigItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.ClickBinder;

public final class ProductAdapter extends BaseAdapter2 {
    public ProductAdapter(BaseAdapter2.BaseListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(BaseAdapter2.BaseViewHolder holder, int position) {
        // Each entry must be a Pair whose first element is a ProductDetails and whose second is a
        // StoreConfigItem; any other element type throws ClassCastException here.
        Pair item = (Pair) getItems().get(position);
        ProductDetails product = (ProductDetails) item.component1();
        StoreConfigItem configItem = (StoreConfigItem) item.component2();
        // Calling unbind first clears the selected state and the click handler left over from the
        // product this recycled view showed before.
        holder.unbind();
        holder.bind(product, configItem, position);
    }

    @Override
    public BaseAdapter2.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each item takes half of the list width and its full height
        int width = parent.getMeasuredWidth() / 2;
        // Sizes are read when the holder is created, so a parent that has not been measured yet
        // yields zero-sized items.
        int height = parent.getMeasuredHeight();
        View view = inflater.inflate(R.layout.item_product, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return new ProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public final class ProductViewHolder extends BaseAdapter2.BaseViewHolder {
        /**
         * These lookups run as field initializers after super(itemView) has set itemView; an id
         * missing from the layout leaves its field null, which bind checks before use.
         */
        public TextView titleText = itemView.findViewById(R.id.tvPriceTier);
        public TextView detailText = itemView.findViewById(R.id.tvPriceOffer);
        public TextView priceText = itemView.findViewById(R.id.tvPriceMonth);
        public AppCompatImageView badgeImage = itemView.findViewById(R.id.imgOnlyOnce);
        public View highlightView = itemView.findViewById(R.id.tvTrial);

        public ProductViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * "Premium Monthly" splits into two parts and returns "Premium"; a single word such as
         * "Premium" has one part and comes back whole.
         */
        private String firstWord(String text) {
            String[] fullName = text.split(" ", -1);
            return fullName.length > 1 ? fullName[0] : text;
        }

        @Override
        public void bind(ProductDetails product, StoreConfigItem configItem, int position) {
            String name;
            // The configured name wins; an empty configured name falls back to the product's own
            // name.
            if (!"".equals(configItem.getName())) {
                name = configItem.getName();
            } else if (!"".equals(product.getName())) {
                name = product.getName();
            } else {
                name = "";
            }
            String title = firstWord(name);
            // Any product id containing "lifetime", such as "pro_lifetime", gets the one-time
            // text; every other id gets the subscription text.
            String description = product.getProductId().indexOf("lifetime") != -1 ? "One-time payment"
                    : "Auto-renew monthly.\nCancel anytime";
            String price = "";
            if (product.getSubscriptionOfferDetails() != null) {
                List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
                // With two or more offers, the first pricing phase of the second offer is shown;
                // with exactly one offer, the first offer's first phase is used.
                if (offers.size() > 1) {
                    price = offers.get(1).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                } else {
                    price = offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                }
            }
            // A one-time purchase price takes precedence over subscription offers
            if (product.getOneTimePurchaseOfferDetails() != null) {
                price = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
            if (priceText != null) {
                priceText.setText(price);
            }
            if (titleText != null) {
                titleText.setText(title);
            }
            if (badgeImage != null) {
                badgeImage.setVisibility(configItem.isBestOffer() ? View.VISIBLE : View.GONE);
            }
            if (detailText != null) {
                detailText.setText(description);
            }
            // The lambda captures this bind's product, so a click reports whichever product the
            // view currently shows; unbind removes it by passing null.
            ClickBinder.bindClick(itemView, view -> {
                ProductAdapter.this.getListener().onProductClick(view, product);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void unbind() {
            itemView.setSelected(false);
            ClickBinder.bindClick(itemView, null);
        }
    }
}
