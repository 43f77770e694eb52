package de.talnolor.data.more

/** An entry of the more screen; a disabled one shows greyed out. A tap opens what it leads to. */
class MoreScreenItem(val title: String, var enabled: Boolean = true, val open: () -> Unit = {})
