package de.talnolor.data.more

/** An entry of the more screen; a disabled one shows greyed out. */
class MoreScreenItem(val title: String, var enabled: Boolean = true)
