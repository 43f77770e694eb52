package app.core

import android.os.Parcelable

/** An argument of a formatted text, kept in a parcel until the text is formatted. */
interface FormatArg : Parcelable
