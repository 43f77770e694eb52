/*
 * Shows one level of a category tree as a list in which each node becomes either a category row or
 * a product row. Both row kinds use the same list-item widget and are filled by their view
 * holder's bind method. setCategoryTreeLevel replaces the level and redraws every row, and each
 * bound row slides in from the right, or from the left after setReversed(true). Row clicks come
 * back through onClick. A category with children asks the level callback to open that category. A
 * product first tells the level callback, then reports the product to the product callback.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeNode;
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode;
import de.rendavia.mticket.model.product.category_tree.TreeNode;
import de.rendavia.mticket.model.product.category_tree.app_models.Category;
import de.tickeos.mobile.android.R;

import eos.uptrade.ui_components.EosUiListItemProduct;

import app.core.Strings;

import java.util.List;

public class ProductListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemClickCallback {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; a node of
     * neither type gets -1 and ends up as an empty OtherViewHolder row.
     */
    private static final int PRODUCT_VIEW_TYPE = 0;
    private static final int CATEGORY_VIEW_TYPE = 1;

    /**
     * Slide direction for rows bound from now on; setReversed sets it, and every click in onClick
     * resets it to false.
     */
    private boolean reversed = false;

    private final ProductClickCallback mProductClickCallback;
    private final CategoryLevelUpdateCallback mCategoryLevelUpdateCallback;

    /**
     * Nodes of the level on display; stays null until setCategoryTreeLevel is called, and while
     * null getItemCount reports 0 rows.
     */
    private List<TreeNode> categoryTreeLevel;

    public ProductListRecyclerViewAdapter(final ProductClickCallback productClickCallback,
                                          CategoryLevelUpdateCallback categoryLevelUpdateCallback) {
        mProductClickCallback = productClickCallback;
        mCategoryLevelUpdateCallback = categoryLevelUpdateCallback;
    }

    /**
     * Runs on every bind, so a row animates again each time it is rebound, scrolling included;
     * reversed picks the slide-in-left animation, otherwise slide-in-right.
     */
    private void setAnimation(final View view) {
        Animation animation;
        if (reversed) {
            animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.eos_ms_list_element_slide_in_left);
        } else {
            animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.eos_ms_list_element_slide_in_right);
        }
        view.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        if (categoryTreeLevel != null) {
            return categoryTreeLevel.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on categoryTreeLevel being set, which holds because RecyclerView asks only for
        // positions below getItemCount, and that is 0 while the list is null.
        TreeNode treeNode = categoryTreeLevel.get(position);
        if (treeNode instanceof CategoryTreeNode) {
            return CATEGORY_VIEW_TYPE;
        } else if (treeNode instanceof ProductTreeNode) {
            return PRODUCT_VIEW_TYPE;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        TreeNode treeNode = categoryTreeLevel.get(position);
        // All three holder types implement the interface, so binding takes one path; for
        // OtherViewHolder it does nothing.
        if (holder instanceof ProductListViewHolderInterface) {
            ((ProductListViewHolderInterface) holder).bind(this, treeNode);
        }

        setAnimation(holder.itemView);

        // Hides the divider on the last row only (with 5 items, position 4) and shows it
        // elsewhere; the else branch matters because a recycled holder that was last can be reused
        // mid-list, and both branches check for a missing divider view.
        if (getItemCount() - 1 == position && holder.itemView.findViewById(R.id.tickeos_divider) != null) {
            holder.itemView.findViewById(R.id.tickeos_divider).setVisibility(View.INVISIBLE);
        } else if (holder.itemView.findViewById(R.id.tickeos_divider) != null) {
            holder.itemView.findViewById(R.id.tickeos_divider).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(TreeNode treeNode) {
        // Every click resets the direction, so the next level's rows slide in from the right.
        reversed = false;

        if (treeNode instanceof CategoryTreeNode) {
            final CategoryTreeNode categoryTreeNode = (CategoryTreeNode) treeNode;
            // Only a category with at least one child opens a new level; the return skips the
            // product branch, and an empty category falls through to the product check.
            if (!categoryTreeNode.getItems().isEmpty()) {
                mCategoryLevelUpdateCallback.updateCategoryLevel(categoryTreeNode.getCategory(), false);
                return;
            }
        }
        if (treeNode instanceof ProductTreeNode) {
            // The level callback is told first, with no category and true, and only then is the
            // product reported.
            mCategoryLevelUpdateCallback.updateCategoryLevel(null, true);
            mProductClickCallback.onProductClicked((ProductTreeNode) treeNode);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      final int viewType) {

        // Used only for the fallback row at the end; the two known types build their widget
        // directly.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Product and category rows get the same widget with full width and content height; only
        // the holder differs, and that decides what bind writes into it.
        if (viewType == PRODUCT_VIEW_TYPE) {
            EosUiListItemProduct eosUiListItem = new EosUiListItemProduct(parent.getContext());
            eosUiListItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ProductViewHolder(eosUiListItem);
        } else if (viewType == CATEGORY_VIEW_TYPE) {
            EosUiListItemProduct eosUiListItem = new EosUiListItemProduct(parent.getContext());
            eosUiListItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CategoryViewHolder(eosUiListItem);
        }

        // Reached for view type -1, giving a row from the empty layout whose bind does nothing.
        View view = inflater.inflate(R.layout.eos_ms_empty_layout, parent, false);
        return new OtherViewHolder(view);
    }

    /**
     * Sets the category tree level and notifies data set change.
     *
     * @param categoryTreeLevel {@link List<TreeNode>} to be set and displayed
     */
    public void setCategoryTreeLevel(@NonNull final List<TreeNode> categoryTreeLevel) {
        this.categoryTreeLevel = categoryTreeLevel;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw anything itself; only rows bound after the call use the new direction.
     */
    public void setReversed(final boolean reversed) {
        this.reversed = reversed;
    }

    public interface ProductListViewHolderInterface {
        void bind(final ItemClickCallback callback, final TreeNode treeNode);
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder implements ProductListViewHolderInterface {
        EosUiListItemProduct eosUiListItem;

        public ProductViewHolder(@NonNull EosUiListItemProduct eosUiListItemProduct) {
            super(eosUiListItemProduct);
            eosUiListItem = eosUiListItemProduct;
        }

        @Override
        public void bind(final ItemClickCallback callback, final TreeNode treeNode) {
            // The cast holds because this holder is created only for PRODUCT_VIEW_TYPE, which
            // getItemViewType returns only for a ProductTreeNode.
            final ProductTreeNode productTreeNode = (ProductTreeNode) treeNode;

            String productName;
            String description;
            // A reused row may still show the price of the product it showed before.
            eosUiListItem.setBadgeText1(null);
            if (productTreeNode.getBaseProduct() != null) {

                BaseProduct baseProduct = productTreeNode.getBaseProduct();
                productName = baseProduct.getTicketName();
                description = baseProduct.getTicketDescription();

                // The price badge appears only when the active backend enables starting prices and
                // both price and currency are set; otherwise it stays cleared from the line above.
                if (BackendManager.getActiveBackend().hasFeatureProductListStartingPrice()
                        && baseProduct.getStartingPrice() != null && baseProduct.getCurrency() != null) {

                    String price = FormatUtils.formatPrice(baseProduct.getStartingPrice(), baseProduct.getCurrency());

                    String startingPriceNote = eosUiListItem.getContext().getString(R.string.eos_ms_tickeos_product_price_starting);
                    SpannableStringBuilder priceString =
                            new SpannableStringBuilder(Strings.join(startingPriceNote, " ", price));
                    // The bold range skips the note and one space, assuming the joined text is
                    // note, space, price: with a 4-character note and a 5-character price the text
                    // has 10 characters and bold covers 5 to 10, exactly the price.
                    priceString.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            startingPriceNote.length() + 1,
                            startingPriceNote.length() + price.length() + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    eosUiListItem.setBadgeText1(priceString);
                }
            } else {
                // Without a base product the row still gets empty headline and subtitle, so a
                // recycled row does not keep old text, and it stays clickable.
                LogCat.e("ProductListRecyclerViewAdapter.ProductViewHolder",
                        "There ain't no content without a matching product identifier. Compare product_identifier of " +
                                "categories part in ProductResponse and identifier of products part in ProductResponse.");
                productName = "";
                description = "";
            }
            eosUiListItem.setHeadlineText(productName);
            eosUiListItem.setSubtitleText(description);

            // Set on each bind, replacing the previous listener so a reused row reports the node
            // it now shows.
            eosUiListItem.setOnClickListener(view -> callback.onClick(treeNode));
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder implements ProductListViewHolderInterface {
        EosUiListItemProduct eosUiListItem;

        public CategoryViewHolder(@NonNull EosUiListItemProduct eosUiListItemProduct) {
            super(eosUiListItemProduct);
            eosUiListItem = eosUiListItemProduct;
        }

        @Override
        public void bind(final ItemClickCallback callback, final TreeNode treeNode) {
            // Cast holds because this holder is created only for CATEGORY_VIEW_TYPE, i.e.
            // CategoryTreeNode nodes.
            final Category category = ((CategoryTreeNode) treeNode).getCategory();

            eosUiListItem.setHeadlineText(category.getName());
            // A null or empty description sets the subtitle to null, which also clears text left
            // by a recycled row.
            if (category.getDescription() != null
                    && !category.getDescription().isEmpty()) {
                eosUiListItem.setSubtitleText(category.getDescription());
            } else {
                eosUiListItem.setSubtitleText(null);
            }

            eosUiListItem.setOnClickListener(view -> callback.onClick(treeNode));
        }
    }

    /**
     * Holder for nodes that are neither category nor product; shows the empty layout, and since
     * bind sets no listener, the row has no click action.
     */
    public static class OtherViewHolder extends RecyclerView.ViewHolder implements ProductListViewHolderInterface {
        public OtherViewHolder(@NonNull View otherView) {
            super(otherView);
        }

        @Override
        public void bind(final ItemClickCallback callback, final TreeNode treeNode) {

        }
    }
}
