/*
 * Keeps the path of opened categories in a StateFlow and combines it with the filled tree, so
 * either a new tree or a path change yields a new level for the UI. Going down appends a category
 * and going up drops the last one.
 */
package de.rendavia.mticket.buyticket.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.rendavia.mticket.model.product.category_tree.CategoryTreeNode
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.model.product.category_tree.app_models.Category
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The shown level of the category tree, its products filled in; goes down into a category and up again. */
class ProductListViewModel(
        val fillCategoryTreeWithProductsUseCase: FillCategoryTreeWithProductsUseCase,
        val savedStateHandle: SavedStateHandle,
        val ticketSecurityProvider: TicketSecurityProvider
) : ViewModel(), CategoryLevelUpdateCallback {
    /** The categories opened from the top level down. */
    private val path = MutableStateFlow<List<Category>>(emptyList())
    val categoryTreeLevel = MutableLiveData<List<TreeNode>>()
    val loading = MutableLiveData(true)

    init {
        viewModelScope.launch {
            // Walks the path from the top, each category picking the matching CategoryTreeNode's
            // items; a category no longer found keeps the current level. With tree [A{B{p1}}, p2],
            // path [A, B] gives [p1] and path [A, X] gives [B].
            combine(fillCategoryTreeWithProductsUseCase(), path) { tree, path ->
                path.fold(tree) { level, category ->
                    level.filterIsInstance<CategoryTreeNode>().firstOrNull { it.category.identifier == category.identifier }?.items ?: level
                }
            }.collect {
                // viewModelScope runs on the main thread, so the values can be set directly;
                // loading becomes false after the first level and is never set back here.
                categoryTreeLevel.value = it
                loading.value = false
            }
        }
    }

    /**
     * Reads the path, not the shown level, so a path whose deepest category vanished from the tree
     * still counts as below the top.
     */
    val isTopLevel: Boolean
        get() = path.value.isEmpty()

    override fun updateCategoryLevel(category: Category?, productSelected: Boolean) {
        if (category != null) {
            // A new list each time, so the StateFlow emits; opening the same category twice adds
            // it twice.
            path.value = path.value + category
        }
    }

    fun levelUp() {
        // On an empty path dropLast gives an equal empty list, so the StateFlow emits nothing.
        path.value = path.value.dropLast(1)
    }

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): ProductListViewModel
    }
}
