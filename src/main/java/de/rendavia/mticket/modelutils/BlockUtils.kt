/*
 * Searches layout blocks in order for a field by name. The lazy sequence stops at the first match,
 * so later blocks are never flattened.
 */
package de.rendavia.mticket.modelutils

import de.rendavia.mticket.model.product.BaseLayoutField
import de.rendavia.mticket.model.product.LayoutBlock

object BlockUtils {
    /** The first field of the blocks with the name, or null. */
    @JvmStatic
    fun getFieldByName(blocks: List<LayoutBlock>, name: String): BaseLayoutField? =
        blocks.asSequence().flatMap { it.fields }.firstOrNull { it.name == name }
}
