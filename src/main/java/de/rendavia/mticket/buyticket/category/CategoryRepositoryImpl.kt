/*
 * Reads the stored category tree JSON from preferences as a flow and turns each emitted string
 * into a list of domain tree nodes. An absent or empty string gives an empty list. A string that
 * fails to decode is logged, the tree, product hash and last manifest sync keys are removed, a
 * manifest sync is scheduled, and an empty list is emitted for that value.
 */
package de.rendavia.mticket.buyticket.category

import android.content.SharedPreferences
import de.rendavia.mobileservice.product.dto.TreeNodeDto
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.services.sync.manifest.ManifestSyncScheduler
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class CategoryRepositoryImpl(
        sharedPrefsWrapper: SharedPrefsWrapper,
        coDispatchers: CoDispatchers,
        json: Json,
        sharedPreferences: SharedPreferences,
        manifestSyncScheduler: ManifestSyncScheduler
) : CategoryRepository {

    /**
     * Everything upstream of flowOn runs on coDispatchers.default rather than in the collector's
     * context: the preference read, the decoding and the mapping.
     */
    override val categoryList: Flow<List<TreeNode>> = sharedPrefsWrapper
            .stringPreferenceAsFlow(MobileShopPrefKey.CATEGORIES_TREE, "")
            .map { categoriesTree ->
                mutableListOf<TreeNode>().apply {
                    categoriesTree.takeUnless { it.isNullOrEmpty() }?.let { tree ->
                        try {
                            addAll(json.decodeFromString<List<TreeNodeDto>>(tree)
                                    .map(TreeNodeDto::toModel))
                        } catch (exception: SerializationException) {
                            // Only SerializationException is caught here, and because it is thrown
                            // before addAll runs, the emitted list is empty.
                            LogCat.stackTrace(TAG, "invalid category tree; clearing category data", exception)

                            // apply() updates the in-memory preferences at once and writes them to
                            // disk asynchronously.
                            sharedPreferences.edit()
                                    .remove(MobileShopPrefKey.LAST_MANIFEST_SYNC.key)
                                    .remove(MobileShopPrefKey.CATEGORIES_TREE.key)
                                    .remove(MobileShopPrefKey.PRODUCT_HASH.key)
                                    .apply()

                            manifestSyncScheduler.scheduleWork(false)
                        }
                    }
                }
            }.flowOn(coDispatchers.default)

    companion object {
        private const val TAG = "CategoryRepositoryImpl"
    }
}
