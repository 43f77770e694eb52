/*
 * Wraps any value as a parcelable FormatArg, writing it with Parcel.writeValue and reading it back
 * through the static CREATOR that Android's Parcelable contract looks up.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

data class AnyFormatArg(
    val arg: Any,
) : FormatArg {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(arg)
    }

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<AnyFormatArg> {
        override fun createFromParcel(parcel: Parcel): AnyFormatArg {
            // The class's own loader resolves custom classes inside the value, and a null read
            // fails the non-null assertion.
            return AnyFormatArg(parcel.readValue(AnyFormatArg::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<AnyFormatArg?> {
            return arrayOfNulls(size)
        }
    }
}
