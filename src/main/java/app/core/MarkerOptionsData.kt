package app.core

import android.os.IBinder
import com.google.android.gms.maps.model.LatLng

/** A marker's options as a parcel carries them: the fields 2 to 21 in id order (no 16). */
data class MarkerOptionsData(
    val position: LatLng?,
    val title: String?,
    val snippet: String?,
    val icon: IBinder?,
    val anchorU: Float,
    val anchorV: Float,
    val draggable: Boolean,
    val visible: Boolean,
    val flat: Boolean,
    val rotation: Float,
    val infoWindowAnchorU: Float,
    val infoWindowAnchorV: Float,
    val alpha: Float,
    val zIndex: Float,
    val field17: Int,
    val view: IBinder?,
    val field19: Int,
    val contentDescription: String?,
    val field21: Float,
)
