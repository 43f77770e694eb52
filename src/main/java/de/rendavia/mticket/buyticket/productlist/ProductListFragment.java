/*
 * Builds its view in code: a RecyclerView inside a FrameLayout, with a ProgressBar centred over
 * it. The ProductListViewModel supplies the shown level and the loading flag through LiveData. The
 * adapter gets this fragment for product clicks and the view model for category changes. A back
 * callback, enabled only below the top level, asks the view model to pop one category.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.NavigationUtils;
import de.rendavia.mticket.BaseMessageFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

/**
 * The shop's product list: one level of the category tree at a time; shows a progress indicator
 * while products load. Back goes up a level until the top.
 */
public class ProductListFragment extends BaseMessageFragment implements ProductClickCallback {
    /**
     * Makes the ViewModel factory for this fragment; set by inject in onAttach and first used in
     * onCreate.
     */
    MobileShopViewModelSavedStateHandleFactory.Factory vmFactoryFactory;
    private ProgressBar progress;
    private ProductListViewModel viewModel;
    private ProductListRecyclerViewAdapter adapter;
    /**
     * Starts disabled, so back leaves the screen until a level below the top is shown; one
     * instance serves every view the fragment creates.
     */
    private final OnBackPressedCallback levelUp = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // Set before the pop so the adapter already has the flag when the upper level arrives
            // later through the view model's flow.
            adapter.setReversed(true);
            viewModel.levelUp();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MainComponentLocator.getMainComponent(context).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the category path outlives view recreation and configuration
        // changes.
        viewModel = new ViewModelProvider(this, vmFactoryFactory.create(this)).get(ProductListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter gets this fragment as ProductClickCallback and the view model, which
        // implements CategoryLevelUpdateCallback.
        adapter = new ProductListRecyclerViewAdapter(this, viewModel);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        progress = new ProgressBar(requireContext());
        FrameLayout root = new FrameLayout(requireContext());
        root.addView(list);
        root.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // loading starts true, so the bar shows until the first tree arrives; both observers end
        // with the view.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getCategoryTreeLevel().observe(getViewLifecycleOwner(), level -> {
            adapter.setCategoryTreeLevel(level);
            // After opening category A the path is [A] and back is handled here; after levelUp the
            // path is empty and back goes to the activity again.
            levelUp.setEnabled(!viewModel.isTopLevel());
        });
        // Bound to the view's lifecycle, so the callback is removed when the view is destroyed and
        // added again with the next view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), levelUp);
        return root;
    }

    public void setLoading(Boolean loading) {
        // Before onCreateView there is no bar and the call does nothing; a null flag counts as not
        // loading.
        if (progress != null) {
            progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onProductClicked(ProductTreeNode productTreeNode) {
        NavigationUtils.getNavigator(this).showScreen(new ProductFragment());
    }
}
