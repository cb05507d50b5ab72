/*
 * Adapter base that owns a mutable item list and a click listener for subclasses, and leaves item
 * count, view creation and binding to them.
 */
package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.configs.StoreConfigItem;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Store product list. Items are whatever the subclass binds (a product with its config); clicks
 * go to the listener.
 */
public abstract class BaseAdapter2 extends RecyclerView.Adapter<BaseAdapter2.BaseViewHolder> {
    /**
     * getItems exposes this live list, so callers edit it in place and must notify the adapter
     * themselves for rows to refresh.
     */
    private final List<Object> items = new ArrayList<>();
    private final BaseListener listener;

    public BaseAdapter2(BaseListener listener) {
        this.listener = listener;
    }

    public List<Object> getItems() {
        return items;
    }

    public BaseListener getListener() {
        return listener;
    }

    public interface BaseListener {
        /**
         * Receives the tapped view and the product shown in it.
         */
        void onProductClick(View view, ProductDetails product);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(ProductDetails product, StoreConfigItem configItem, int position);

        public abstract void unbind();
    }
}
