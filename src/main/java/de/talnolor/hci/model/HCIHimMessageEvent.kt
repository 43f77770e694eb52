/*
 * Serializable holder of section numbers, paired f/t date, time and location fields, and a current
 * flag; every parameter has a default, so Java can construct it empty.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
public class HCIHimMessageEvent @JvmOverloads constructor(
    public var sectionNums: List<String> = emptyList(),
    public var fDate: String? = null,
    public var fLocX: Int? = null,
    public var fTime: String? = null,
    public var isCurrent: Boolean = false,
    public var tDate: String? = null,
    public var tLocX: Int? = null,
    public var tTime: String? = null,
)
