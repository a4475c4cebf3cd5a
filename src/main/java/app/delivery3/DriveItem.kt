/*
 * Wraps a Drive for display with empty-string defaults and optional trade and address wrappers,
 * and toDrive builds a Drive back from those values.
 */
package app.delivery3

import android.app.Application
import com.garlenex.model.models.deliveries.Drive

class DriveItem(application: Application, drive: Drive) {

    val driveId: String = drive.id.orEmpty()
    val driveName: String = drive.name.orEmpty()
    val trade: TradeIcon? = drive.trade?.run(::TradeIcon)
    val telephone: String = drive.telephone.orEmpty()
    val additionalInfo: String = drive.additionalInfo.orEmpty()
    val address: AddressDisplay? = drive.address?.let { AddressDisplay(application, it) }
    val hasTelephone: Boolean = !drive.telephone.isNullOrEmpty()
    val hasAdditionalInfo: Boolean = !drive.additionalInfo.isNullOrEmpty()

	/**
	 * The rebuilt Drive carries empty strings, not nulls, for a missing id, name, telephone or
	 * additional info.
	 */
	fun toDrive(): Drive =
            Drive(driveId, driveName, trade?.toTrade(), telephone, additionalInfo, address?.toAddress())
}
