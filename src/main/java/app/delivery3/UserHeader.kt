/*
 * Flattens a possibly null User into display-ready profile header fields, using an empty string,
 * zero or false wherever a value is missing. Properties initialize top to bottom, so derived
 * values such as the locale, parsed dates and transport items read the already-defaulted fields
 * above them. Transport capacities are matched against AlraTra keys and SizeOption labels, with
 * sizes ordered by rank. The first entry, when it matched a known type, drives the localized sizes
 * summary.
 */
package app.delivery3

import android.app.Application
import app.checklist.SizeOption
import app.checklist.AlraTra
import app.util.formatWith
import app.util.formatPhoneNumber
import app.util.parseDate
import app.util.parsePhoneCountryCode
import com.garlenex.model.models.badge.BadgesCategory
import com.garlenex.model.models.user.User
import java.util.Locale
import util.Clock

class UserHeader(
    application: Application,
    user: User?,
    dateWrapper: Clock = Clock()
) {
    val firstName: String = user?.firstName ?: ""
    val lastName: String = user?.lastName ?: ""
    val email: String = user?.email ?: ""
    val birthDate: String = user?.birthDate ?: ""
    val telephone: String = user?.telephone ?: ""
    val phoneVerified: Boolean = user?.verifiedPhone ?: false
    val invitationCode: String = user?.invitationCode ?: ""
    val registrationDate: String = user?.registrationDate ?: ""
    val invitationAmount: Int = user?.invitationAmount ?: 0
    val walletId: String = user?.walletId ?: ""
    val deliveryCount: Int = user?.deliveryCount ?: 0
    val photo: String = user?.photo ?: ""

    // rate
    val averageRate: Float = user?.averageRate ?: 0f
    /**
     * Presence is tracked separately because averageRate falls back to 0f, which would otherwise
     * look like a real zero rating.
     */
    val hasAverageRate: Boolean = user?.averageRate != null

    // country
    val deliveryCountry: String = user?.deliveryCountry?.uppercase() ?: ""
    /**
     * Checks the raw value, so a non-null but empty country still counts as present.
     */
    val hasDeliveryCountry: Boolean = user?.deliveryCountry != null
    val noDeliveryCountry: Boolean = !hasDeliveryCountry
    val badgesCategories: List<BadgesCategory> = user?.badgesCategories ?: listOf()

    /**
     * An absent country arrives here as "" and takes the en-GB fallback.
     */
    val locale: Locale = CountryLocaleMapper.toLocale(deliveryCountry)

    val hasPhoto: Boolean = photo.isNotEmpty()
    val fullName = "$firstName $lastName"
    /**
     * When parseDate yields null, the clock's current time is used instead, so the formatted birth
     * date always shows some date.
     */
    val registrationDateParsed = registrationDate.parseDate() ?: dateWrapper.now
    val birthDateParsed = birthDate.parseDate() ?: dateWrapper.now
    val formattedBirthDate = birthDateParsed.formatWith("dd/MM/yyyy")
    val formattedTelephone = telephone.formatPhoneNumber(application)
    val telephoneCountryCode = telephone.parsePhoneCountryCode(application)

    // transport capacities
    val transportCapacities = user?.transportCapacities ?: listOf()
    val hasTransportCapacities = user?.transportCapacities != null
    /**
     * Unknown capacity types become null entries that stay in the list, so it keeps one element
     * per capacity.
     */
    val transportItems = transportCapacities.map { capacity ->
        val transportType = when (capacity.type) {
            AlraTra.FirstAlraTra.key -> AlraTra.FirstAlraTra
            AlraTra.SecondAlraTra.key -> AlraTra.SecondAlraTra
            AlraTra.ThirdAlraTra.key -> AlraTra.ThirdAlraTra
            AlraTra.FourthAlraTra.key -> AlraTra.FourthAlraTra
            else -> null
        }
        if (transportType != null) {
            // Unrecognized size labels are dropped, and a null sizes list becomes empty, before
            // sorting by ascending rank.
            val sizes = capacity.sizes?.map { size ->
                when (size) {
                    SizeOption.SmallSize.label -> SizeOption.SmallSize
                    SizeOption.MediumSize.label -> SizeOption.MediumSize
                    SizeOption.LargeSize.label -> SizeOption.LargeSize
                    SizeOption.ExtraLargeSize.label -> SizeOption.ExtraLargeSize
                    else -> null
                }
            }?.filterNotNull()?.sortedWith(SizeComparator()) ?: listOf()
            TransportCapacityItem(type = transportType, sizes = sizes)
        } else {
            null
        }
    }

    /**
     * If the first capacity had an unknown type, this is null even when later entries matched.
     */
    val primaryTransportItem = transportItems.firstOrNull()

    /**
     * Produces "<type name> - <size>, <size>" from string resources; with no usable first item it
     * is empty.
     */
    val sizesSummary = primaryTransportItem?.let { item ->
        "${application.getString(item.type.nameRes)} - ${item.sizes.joinToString(", ") { size -> application.getString(size.nameRes) } }"
    } ?: ""

    companion object CountryLocaleMapper {
        fun toLocale(deliveryCountry: String): Locale {
            // Belgium depends on the device default language: nl devices get nl-BE, all others
            // fr-BE.
            val (language, country) = when (deliveryCountry) {
                "FR" -> Pair("fr", "FR")
                "BE" -> if (Locale.getDefault().language == "nl") Pair("nl", "BE") else Pair("fr", "BE")
                "LU" -> Pair("fr", "LU")
                "NL" -> Pair("nl", "NL")
                "IT" -> Pair("it", "IT")
                "ES" -> Pair("es", "ES")
                else -> Pair("en", "GB")
            }

            return Locale(language, country)
        }
    }

    data class TransportCapacityItem(
        val type: AlraTra,
        val sizes: List<SizeOption>
    ) {
        override fun toString(): String = "TransportCapacity(type=$type, sizes=$sizes)"
    }

    class SizeComparator: Comparator<SizeOption> {
        override fun compare(size1: SizeOption, size2: SizeOption): Int {
            // Lower rank sorts first.
            return compareValues(size1.rank, size2.rank)
        }
    }
}
