/*
 * Describes each explanation step as a Parcelable value carrying its message, icon, title and
 * description resource ids, plus its analytics tag and event. Five variants are singleton objects:
 * each one's parcel holds one placeholder int and its creator hands back the same object, so the
 * view model's when still matches them after the fragment's arguments are restored. NationalId is
 * the one class, so callers choose its texts and analytics, its parcel carries them, and its icon
 * stays fixed.
 */
package explanation

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(0)
sealed class ExplanationType(
    val messageRes: Int,
    val iconRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val analyticsTag: String,
    val analyticsEvent: String
) : Parcelable {

    /**
     * Phone is the one type whose next step loads the user first, so that the telephone can be
     * passed on.
     */
    @StabilityInferred(0)
    object Phone : ExplanationType(
        messageRes = 2131952147,
        iconRes = 2131231378,
        titleRes = 2131952145,
        descriptionRes = 2131952144,
        analyticsTag = "Tutoriel Docs - T\u00e9l\u00e9phone",
        analyticsEvent = "docs_tutorial_phone"
    ) {
        override fun describeContents() = 0
        /**
         * Only a placeholder 1 is written, because the object holds no state that needs to travel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Phone> {
            // The placeholder int is read to keep the parcel position matched with what
            // writeToParcel wrote, and then the singleton itself is returned.
            override fun createFromParcel(parcel: Parcel): Phone {
                parcel.readInt()
                return Phone
            }

            override fun newArray(size: Int) = arrayOfNulls<Phone?>(size)
        }
    }


    @StabilityInferred(0)
    object Iban2 : ExplanationType(
        messageRes = 2131952135,
        iconRes = 2131231375,
        titleRes = 2131952133,
        descriptionRes = 2131952132,
        analyticsTag = "Tutoriel Docs - IBAN",
        analyticsEvent = "docs_tutorial_iban"
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Iban2> {
            override fun createFromParcel(parcel: Parcel): Iban2 {
                parcel.readInt()
                return Iban2
            }

            override fun newArray(size: Int) = arrayOfNulls<Iban2?>(size)
        }
    }

    @StabilityInferred(0)
    object Identity2 : ExplanationType(
        messageRes = 2131952139,
        iconRes = 2131231376,
        titleRes = 2131952137,
        descriptionRes = 2131952136,
        analyticsTag = "Tutoriel Docs - Pi\u00e8ce d'identit\u00e9",
        analyticsEvent = "docs_tutorial_id_card"
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Identity2> {
            override fun createFromParcel(parcel: Parcel): Identity2 {
                parcel.readInt()
                return Identity2
            }

            override fun newArray(size: Int) = arrayOfNulls<Identity2?>(size)
        }
    }

    /**
     * Unlike the objects, each instance carries its own texts and analytics strings supplied by
     * the caller, while iconRes is always the same id.
     */
    @StabilityInferred(0)
    class NationalId(
        messageRes: Int,
        titleRes: Int,
        descriptionRes: Int,
        analyticsTag: String,
        analyticsEvent: String
    ) : ExplanationType(
        messageRes = messageRes,
        iconRes = 2131231377,
        titleRes = titleRes,
        descriptionRes = descriptionRes,
        analyticsTag = analyticsTag,
        analyticsEvent = analyticsEvent
    ) {
        override fun describeContents() = 0
        /**
         * iconRes is not written because the constructor sets it to a fixed id, so an instance
         * that is read back gets the same icon.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(messageRes)
            dest.writeInt(titleRes)
            dest.writeInt(descriptionRes)
            dest.writeString(analyticsTag)
            dest.writeString(analyticsEvent)
        }

        @Suppress("UNUSED")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NationalId> {
                // Reads in the order written: three ints for message, title and description, then
                // tag and event. A null string throws on !!.
                override fun createFromParcel(parcel: Parcel) =
                    NationalId(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<NationalId?>(size)
            }
        }
    }

    /**
     * Carries the same resource ids and analytics strings as Iban2, so the screen and the logged
     * event look the same. Only nextClicked tells them apart, sending this one to
     * onIbanMandateClicked.
     */
    @StabilityInferred(0)
    object IbanMandate : ExplanationType(
        messageRes = 2131952135,
        iconRes = 2131231375,
        titleRes = 2131952133,
        descriptionRes = 2131952132,
        analyticsTag = "Tutoriel Docs - IBAN",
        analyticsEvent = "docs_tutorial_iban"
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<IbanMandate> {
            override fun createFromParcel(parcel: Parcel): IbanMandate {
                parcel.readInt()
                return IbanMandate
            }

            override fun newArray(size: Int) = arrayOfNulls<IbanMandate?>(size)
        }
    }

    /**
     * Like the other objects, this one is matched by identity in nextClicked, which routes it to
     * onGalneRexClicked.
     */
    @StabilityInferred(0)
    object GalneRex : ExplanationType(
        messageRes = 2131952151,
        iconRes = 2131231379,
        titleRes = 2131952149,
        descriptionRes = 2131952148,
        analyticsTag = "Tutoriel Docs - Charte des shoppers",
        analyticsEvent = "docs_tutorial_shopper_policy"
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<GalneRex> {
            override fun createFromParcel(parcel: Parcel): GalneRex {
                parcel.readInt()
                return GalneRex
            }

            override fun newArray(size: Int) = arrayOfNulls<GalneRex?>(size)
        }
    }
}
