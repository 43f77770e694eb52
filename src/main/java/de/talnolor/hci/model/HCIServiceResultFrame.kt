package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/** The answer to one service call: its method, its error and, when it worked, its result. */
@Serializable(with = HCIServiceResultFrameSerializer::class)
open class HCIServiceResultFrame @JvmOverloads constructor(
    var meth: HCIServiceMethod,
    var res: HCIServiceResult? = null,
    var err: HCICoreError = HCICoreError.OK
)
