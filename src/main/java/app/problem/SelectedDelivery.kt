/*
 * Carries a chosen delivery's id, reference and two optional phone numbers through a Parcel. The
 * write order and the read order must match field for field. The two phone numbers come back as
 * null if written null, while a null id or reference on read throws through the !! checks.
 */
package app.problem

import android.os.Parcel
import android.os.Parcelable

data class SelectedDelivery(
  val id: String,
  val internalReference: String,
  val drivePhoneNumber: String?,
  val clientPhoneNumber: String?,
) : Parcelable {

  /**
   * Order is id, reference, driver number, client number, as createFromParcel reads it.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(internalReference)
    out.writeString(drivePhoneNumber)
    out.writeString(clientPhoneNumber)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SelectedDelivery> {
    override fun createFromParcel(parcel: Parcel): SelectedDelivery {
      return SelectedDelivery(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<SelectedDelivery?> {
      return arrayOfNulls(size)
    }
  }
}
