/*
 * Describes the restricted document selection step as a parcelable navigation screen that builds
 * its fragment through RestrictedDocumentSelectionFragment.createInstance(); being a singleton, it
 * writes only one int when parceled.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host

import android.os.Parcel
import android.os.Parcelable

import com.ixsafen.android.sdk.capture.internal.navigation.Screen
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionFragment

internal object DocumentSelectionScreen : Screen {
    @JvmField
    val CREATOR: Parcelable.Creator<DocumentSelectionScreen> = object : Parcelable.Creator<DocumentSelectionScreen> {
        // Reads back the int that writeToParcel wrote, so the parcel position stays aligned, then
        // returns the same single instance.
        override fun createFromParcel(parcel: Parcel) = DocumentSelectionScreen.also { parcel.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<DocumentSelectionScreen?>(size)
    }

    override fun createFragment() = RestrictedDocumentSelectionFragment.createInstance()
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
