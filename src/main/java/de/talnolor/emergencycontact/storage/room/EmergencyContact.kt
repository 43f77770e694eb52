package de.talnolor.emergencycontact.storage.room

import android.net.Uri

/**
 * A row of the emergency_contact table. An id of 0 lets the database choose one; the contact's
 * picture is the bitmap stored under bitmapStorageId.
 */
data class EmergencyContact(
    val id: Long,
    val name: String?,
    val phoneNumber: String?,
    val contactUri: Uri?,
    val bitmapStorageId: String?,
)
