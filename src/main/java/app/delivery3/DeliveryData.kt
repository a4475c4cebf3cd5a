/*
 * Wraps one Delivery record in display-ready values and derived state for a courier's delivery
 * screen. Raw fields get defaults, dates are parsed once, and labels, icons and a list of actions
 * are computed when the object is built. Location checks against the drive and client addresses
 * feed refreshState. Each refreshState call reports at most one arrival event through its callback
 * or, near the end of the delivery window, moves the record itself to PhaseFive.
 * computeDisplayState maps the phase, last event and times to a SortOrder rank, and toDelivery
 * rebuilds a Delivery from the current, possibly changed, fields, which is also what equals
 * compares.
 */
package app.delivery3

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.delivery3.DeliveryEvent.ArrivedAtClient
import app.delivery3.DeliveryEvent.ArrivedAtDrive
import app.delivery3.DeliveryEvent.Booked
import app.delivery3.DeliveryEvent.Canceled
import app.delivery3.DeliveryEvent.GoingToClient
import app.delivery3.DeliveryEvent.GoingToDrive
import app.delivery3.DeliveryEvent.Rated
import app.delivery3.DeliveryEvent.ShowReference
import app.delivery3.DeliveryEvent.Validated
import app.util.createChartView
import app.util.drawableToMarkerIcon
import app.util.getDayLabel
import app.util.formatTime
import app.util.getSmallestScreenSize
import app.util.parseDateTime
import app.util.formatFloat
import app.util.stripTrailingTwoZeros
import app.util2.capitalize
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.garlenex.R
import com.garlenex.model.models.deliveries.Delivery
import com.garlenex.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Interval
import org.koin.java.KoinJavaComponent.inject

/**
 * Only status, deliveryState, lastEvent, lastEventType and enteringValidationCode can change after
 * construction. Every other value, including the labels and actions, is fixed when the object is
 * built.
 */
class DeliveryData(
    private val application: Application,
    delivery: Delivery
) {

    /**
     * True only when both addresses exist, the scaled client distance is at most 250 m, and that
     * distance is strictly less than the scaled drive distance. Example: raw 200 m to the client
     * and 300 m to the drive give 240 and 360, so true; raw 210 m to the client gives 252, so
     * false.
     */
    fun isNearClientOnly(location: Location): Boolean {

        drive?.address?.let { driveAddress ->
            client?.address?.let { clientAddress ->
                val buffer = 1.2
                // Scaling both distances by 1.2 leaves their comparison unchanged and only narrows
                // the 250 m limit to about 208 m of real distance.
                val distanceToDrive = location.distanceTo(driveAddress.location) * buffer
                val distanceToClient = location.distanceTo(clientAddress.location) * buffer
                if (distanceToClient <= 250 && distanceToClient < distanceToDrive) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Mirrors isNearClientOnly, but a tie goes to the drive: equal scaled distances within 250 m
     * count as near the drive. Because of this, the two checks never both return true for the same
     * location.
     */
    fun isNearDriveOnly(location: Location): Boolean {
        drive?.address?.let { driveAddress ->
            client?.address?.let { clientAddress ->
                val buffer = 1.2
                val distanceToDrive = location.distanceTo(driveAddress.location) * buffer
                val distanceToClient = location.distanceTo(clientAddress.location) * buffer
                if (distanceToDrive <= 250 && distanceToDrive <= distanceToClient) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Uses the raw distance with no 1.2 scaling and ignores the client address; a missing drive
     * address gives false.
     */
    fun isWithinDriveRange(location: Location): Boolean {
        drive?.address?.let { driveAddress ->
            if (location.distanceTo(driveAddress.location) <= 2000) {
                return true
            }
        }
        return false
    }
    /**
     * An unparsable withdrawalStart falls back to the construction time, so such a record reports
     * true as soon as the clock passes that moment.
     */
    fun hasWithdrawalStarted(): Boolean {
        return withdrawalStartDate.isBeforeNow()
    }

    /**
     * Needs both drive and client addresses; without them nothing is drawn and a new o4.j with
     * null is returned. With them it collects the trip points, builds one drive marker and one
     * client marker, and moves the camera over the points and the user's location. It then calls
     * d, adds both markers and the route on gMap, and returns what gMap.b gives back.
     */
    @SuppressLint("PotentialBehaviorOverride")
    fun buildRouteCallback(context: Context,
                           userLocation: Location,
                           gMap: m4.c,
                           animated: Boolean = true): o4.j {
        val routeColor = ContextCompat.getColor(context, R.color.delivery_color_2)
        val polylineOptions = o4.k().apply { k(routeColor) }
        drive?.address?.let { driveAddress ->
            client?.address?.let { clientAddress ->
                val driveLatLng = LatLng(driveAddress.latitude, driveAddress.longitude)
                val clientLatLng = LatLng(clientAddress.latitude, clientAddress.longitude)
                // With no trip, no points, or a null result from c7.a.a, no points are added, and
                // the bounds below rest on the user location alone.
                trip?.points?.let { points ->
                    c7.a.a(points)?.let { routePoints ->
                        for (latLng in routePoints) {
                            polylineOptions.g(latLng)
                        }
                    }
                }
                val driveMarker = o4.h().N(driveLatLng)
                // A trade that yields a circle bitmap supplies the drive marker icon; a missing
                // trade or a null bitmap falls back to ic_marker_drive.
                drive.trade?.createCircleBitmap(context)?.let { bitmap ->
                    driveMarker.J(o4.b.a(bitmap))
                } ?: run {
                    val driveIcon = context.drawableToMarkerIcon(R.drawable.ic_marker_drive)
                    driveMarker.J(driveIcon)
                }

                val driveMarkerOptions = driveMarker
                val clientIcon = context.drawableToMarkerIcon(R.drawable.ic_marker_clicked_client)
                val clientMarkerOptions = o4.h().N(clientLatLng).J(clientIcon)
                // Only the animated form gets the drive and client label strings through O and the
                // 0.5f, 0.5f values through g.
                if (animated) {
                    driveMarkerOptions.O(context.getString(R.string.delivery_drive)).g(0.5f, 0.5f)
                    clientMarkerOptions.O(context.getString(R.string.client).capitalize()).g(0.5f, 0.5f)
                } else {
                    // Markers are not clickable on a static map
                    gMap.l { true }
                }
                // The bounds include the route points read back with A() and the user position,
                // but not the two marker positions unless they lie on the route.
                val boundsBuilder = LatLngBounds.Builder()
                for (point in polylineOptions.A()) {
                    boundsBuilder.include(point)
                }
                boundsBuilder.include(LatLng(userLocation.latitude, userLocation.longitude))
                val bounds = boundsBuilder.build()
                // The padding is a tenth of the smallest screen size; for example, 1080 gives 108.
                val screenWidth = context.getSmallestScreenSize()
                val screenHeight = screenWidth / 10
                val cameraUpdate = m4.b.a(bounds, screenHeight)
                // The camera move runs inside gMap.k's callback, through c when animated and f
                // when not. An exception has its message, or an empty string, passed to
                // g5.g.a().c, and drawing goes on.
                try {
                    gMap.k {
                        if (animated) {
                            gMap.c(cameraUpdate)
                        } else {
                            gMap.f(cameraUpdate)
                        }
                    }
                } catch (e: Exception) {
                    g5.g.a().c(e.message ?: "")
                }
                // d is called before the markers and the route are added, and it runs even when
                // the camera move failed.
                gMap.d()
                gMap.a(driveMarkerOptions)
                gMap.a(clientMarkerOptions)
                val polyline = gMap.b(polylineOptions)
                return polyline
            }
        }
        return o4.j(null)
    }

    /**
     * Missing text fields default to empty strings and numbers to 0.0, so toDelivery writes these
     * defaults back instead of the original nulls.
     */
    val deliveryId: String = delivery.id ?: ""
    val internalReference: String = delivery.internalReference ?: ""

    val withdrawalStart: String = delivery.withdrawalStart ?: ""
    val withdrawalEnd: String = delivery.withdrawalEnd ?: ""
    val deliveryStart: String = delivery.deliveryStart ?: ""
    val deliveryEnd: String = delivery.deliveryEnd ?: ""

    val tips: Double = delivery.tips ?: 0.0
    val currency: String = delivery.currency ?: "€"
    val volume: Int? = delivery.volume
    val packs = delivery.packs
    val hasPacks = packs != null
    /**
     * Buckets the pack count into a range label. For example, 25 gives 25/10*10 = 20 and (2+1)*10
     * = 30, so "20-30". A count below 1 gives "0", 100 or more gives "+ 100", and a null count
     * gives the none string.
     */
    val packsLabel: String = packs?.let {
        when {
            it < 1 -> "0"
            it in 1..2 -> "1-3"
            it in 3..5 -> "3-6"
            it in 6..8 -> "6-9"
            it in 9..11 -> "9-12"
            it in 12..15 -> "12-16"
            it in 16..19 -> "16-20"
            it in 20..99 -> "${it/10*10}-${(it/10 + 1)*10}"
            else -> "+ 100"
        }
    } ?: application.getString(R.string.none)

    val orderValue: Double = delivery.orderValue ?: 0.0
    val transportType: TransportType = TransportType.fromValue(delivery.transportType)
    val typology: String = delivery.typology ?: ""
    val additionalInfo: String = delivery.additionalInfo ?: ""
    /**
     * Mutable: refreshState overwrites it with ArrivedAtClient.code.
     */
    var lastEvent : String? = delivery.lastEvent

    val client: ClientInfo?  = delivery.client?.let { client ->
        ClientInfo(application, client) }

    val drive: DriveItem? = delivery.drive?.let { item ->
        DriveItem(application, item) }

    val trip: TripSummary2? = delivery.trip?.let { trip -> TripSummary2(application, trip) }
    /**
     * A missing status defaults to 1. Any value with no matching phase falls to DeliveryPhase.PhaseSix below.
     */
    var status: Int = delivery.status ?: 1
    val hasRate: Boolean = delivery.hasRate ?: false
    val reference = delivery.reference ?: ""
    val categories = delivery.categories
    val norviTix = categories?.norviTix ?: false
    var enteringValidationCode = delivery.isEnteringValidationCode

    /**
     * Derived once from status at construction; changing status later does not update it, which is
     * why refreshState sets both together.
     */
    var deliveryState = when(status) {
        DeliveryPhase.PhaseOne.order -> DeliveryPhase.PhaseOne
        DeliveryPhase.PhaseTwo.order -> DeliveryPhase.PhaseTwo
        DeliveryPhase.PhaseThree.order -> DeliveryPhase.PhaseThree
        DeliveryPhase.PhaseFour.order -> DeliveryPhase.PhaseFour
        DeliveryPhase.PhaseFive.order -> DeliveryPhase.PhaseFive
        else -> DeliveryPhase.PhaseSix
    }

    /**
     * A null or unrecognized lastEvent maps to Rated.
     */
    var lastEventType = when {
        lastEvent == Booked.code -> Booked
        lastEvent == Canceled.code -> Canceled
        lastEvent == GoingToDrive.code -> GoingToDrive
        lastEvent == ArrivedAtDrive.code -> ArrivedAtDrive
        lastEvent == ShowReference.code -> ShowReference
        lastEvent == GoingToClient.code -> GoingToClient
        lastEvent == ArrivedAtClient.code -> ArrivedAtClient
        lastEvent == Validated.code -> Validated
        else -> Rated
    }

    /**
     * Empty or unparsable times fall back to the moment of construction, not to each other. The
     * range texts and refreshState's window then start or end at that moment.
     */
    val withdrawalStartDate = withdrawalStart.parseDateTime() ?: DateTime.now()
    private val withdrawalEndDate = withdrawalEnd.parseDateTime() ?: DateTime.now()
    val deliveryEndDate = deliveryEnd.parseDateTime() ?: DateTime.now()

    val deliveryStartDate = deliveryStart.parseDateTime() ?: DateTime.now()
    val withdrawalStartText: String = withdrawalStartDate.getDayLabel(application)
    val deliveryStartText = deliveryStartDate.getDayLabel(application)
    val withdrawalRangeText: String = withdrawalStartDate.formatTime() + " - " + withdrawalEndDate.formatTime()

    val deliveryRangeText: String  = deliveryStartDate.formatTime() + " - " + deliveryEndDate.formatTime()
    /**
     * The unit text always comes from R.string.euros, whatever currency holds.
     */
    val tipsLabel = tips.toFloat().formatFloat() + " " +application.getString(R.string.euros).stripTrailingTwoZeros()
    val hasAdditionalInfo: Boolean = additionalInfo.isNotEmpty()
    /**
     * Needs both names non-empty; otherwise the unknown_name string is used, even when one of the
     * names is present.
     */
    val clientName: String = if((client?.firstName?.isNotEmpty() == true) && client?.lastName?.isNotEmpty() == true) client.firstName + " " + client.lastName else application.getString(R.string.unknown_name)
    /**
     * Gives the first name, a space and the last name's first letter; a null client gives a single
     * space.
     */
    val clientLabel = (client?.firstName ?: "") +  " " + (client?.lastName?.firstOrNull() ?: "")


    /**
     * Returns null at once when activity is not a MainActivity. Otherwise a coroutine in the view
     * model's scope takes the first value of singleOngoingDeliveryFlow. It stops when that value
     * is false or when this group's name is already recorded as completed. presenter is assigned
     * only at the coroutine's last step.
     */
    fun showOverlay(activity: Activity, tutorialInfo: StepGroup): oj.j? {
        val mainActivity = (activity as?  MainActivity) ?: return null
        val viewModel = mainActivity.mainViewModel
        var presenter: oj.j? = null
        viewModel.viewModelScope.launch {
            val hasOngoingDelivery = viewModel.singleOngoingDeliveryFlow.first()
            if (!hasOngoingDelivery || viewModel.isTutorialStepCompleted(tutorialInfo.name)) return@launch
            val injectedPresenter: oj.j by inject(oj.j::class.java)
            val tooltipPresenter = injectedPresenter
            // Steps are added in order. The first step whose target is not VISIBLE ends the
            // coroutine, so g is never reached and the completion lambda for this group is never
            // handed over.
            tutorialInfo.steps.forEach { step ->
                if (step.target.visibility != View.VISIBLE) return@launch
                // The {{CLIENT_NAME}} placeholder in the step description is replaced with
                // clientName.
                val tooltipBuilder = mainActivity.createChartView().g0(step.target).W(mainActivity.getString(step.title)).a0(mainActivity.getString(step.description).replace(
                    "{{CLIENT_NAME}}",
                    clientName
                )).R(true).Q(true)
                tooltipPresenter.e(tooltipBuilder)
            }
            // The lambda passed to g calls setTutorialStepCompleted with true, keyed by the same
            // group name checked above.
            presenter = tooltipPresenter.g { viewModel.setTutorialStepCompleted(tutorialInfo.name, true) }
        }
        return presenter
    }

    // Actions available for the current display state
    val actions = when (computeDisplayState()) {
        is SortOrder.RankZero -> listOf(
            LabelText.SettingsLabel(application),
            LabelText.BrowseTripsLabel(application)
        )

        is SortOrder.RankOne, is SortOrder.RankTwo -> listOf(
            LabelText.SettingsLabel(application),
            LabelText.ReferralLabel(application),
            LabelText.BrowseTripsLabel(application)
        )

        is SortOrder.RankThree -> listOf(
            LabelText.SettingsLabel(application),
            LabelText.TripsLabel(application),
            LabelText.BadgesLabel(application)
        )

        is SortOrder.RankFour, is SortOrder.RankFive, is SortOrder.RankSix -> listOf(
            LabelText.SettingsLabel(application),
            LabelText.HelpLabel(application),
            LabelText.ProfileLabel(application),
            LabelText.BadgesLabel(application),
            LabelText.ResourceLabel(application, client?.firstName),
            LabelText.HomeLabel(application)
        )

        is SortOrder.RankSeven -> listOf(
            LabelText.WalletLabel(application),
            LabelText.DeliveryLabel(application)
        )

        else -> emptyList()
    }
    /**
     * Arguments are positional, so their order must match Delivery's constructor. Mutable fields
     * go in with their current values, so changes made by refreshState carry over. deliveryState
     * and lastEventType are not passed and are derived again from status and lastEvent;
     * transportType goes back as its name.
     */
    fun toDelivery(): Delivery {
        val delivery =  Delivery(
            deliveryId,
            internalReference,
            withdrawalStart,
            withdrawalEnd,
            deliveryStart,
            deliveryEnd,
            tips,
            currency,
            volume,
            packs,
            orderValue,
            transportType.name,
            typology,
            additionalInfo,
            lastEvent,
            client?.toClient(),
            drive?.toDrive(),
            trip?.toTrip(),
            status,
            hasRate,
            reference,
            categories,
            enteringValidationCode
        )
        return delivery
    }
    /**
     * A volume of 0 picks the small icon and 1 the medium one; any other value, including null,
     * picks the large one.
     */
    val volumeIconRes = if (volume != null && volume == 0) R.drawable.ic_volume_small_backpack else if(volume != null && volume == 1) R.drawable.ic_volume_medium_backpack else R.drawable.ic_volume_large_backpack

    /**
     * Non-null only when the drive's trade reports isFlowers; otherwise there is no status label
     * resource.
     */
    @StringRes
    val statusLabelRes: Int? = if (drive?.trade?.isFlowers() == true) transportType.labelRes else null

    /**
     * Checks run in a fixed order and the first match wins: arrival at the drive, then arrival at
     * the client, each reported through callback and ending the call. Only when neither fires can
     * the record itself move to PhaseFive with ArrivedAtClient, and that change is not reported
     * through callback.
     */
    suspend fun refreshState(location: Location, callback: suspend  (DeliveryEvent) -> Unit) {

        /**
        Le delta de 30 minutes est soustrait et ajouté pour donner une marge temporelle
         autour de la plage allant du début du retrait à la fin de la livraison.
         */
        val now = DateTime.now()
        val delta = 30.toLong()
        val future = now.plus(Duration.standardMinutes(delta))
        // For example, a 10:00 withdrawal start and a 12:00 delivery end give 9:30 to 12:30.
        // Joda's Interval includes its start and excludes its end.
        val range = Interval(
            withdrawalStartDate.minusMinutes(delta.toInt()),
            deliveryEndDate.plusMinutes(delta.toInt())
        )

        /**
         Le coureur est au drive pendant la plage horaire,
         et l'arrivée au drive n'est pas encore signalée.
         */
        if (deliveryState < DeliveryPhase.PhaseFour && range.contains(now) && isNearDriveOnly(location)) {
            // The condition does not look at lastEventType, so each call that meets it reports
            // ArrivedAtDrive again until deliveryState reaches PhaseFour.
            callback(
                ArrivedAtDrive
            )
            return
        }

        // This requires the drive stage to be reached (DeliveryPhase.PhaseFour or later). It does not repeat
        // once the last event is ArrivedAtClient.
        if (lastEventType !is ArrivedAtClient && deliveryState >= DeliveryPhase.PhaseFour && range.contains(now) && isNearClientOnly(location)) {
            callback(
                ArrivedAtClient
            )
            return
        }

        // Fires when the delivery end is less than 30 minutes away or already past; for example,
        // at 11:45 an end of 12:00 is before 12:15. actions is not recomputed after this change.
        if (deliveryState >= DeliveryPhase.PhaseFour && deliveryEndDate.isBefore(future)) {
            status = DeliveryPhase.PhaseFive.order
            deliveryState = DeliveryPhase.PhaseFive
            lastEvent = ArrivedAtClient.code
            lastEventType = ArrivedAtClient
        }
    }

    /**
     * Two instances are equal when the Delivery objects rebuilt from their current fields are
     * equal, so later changes to the mutable fields affect the result.
     */
    override fun equals(other: Any?): Boolean {
        return other is DeliveryData && this.toDelivery() == other.toDelivery()
    }
    /**
     * Passes the client's first name, which is null when there is no client or no first name.
     */
    fun welcomeText(): String {
        return WelcomeText.welcomeMessage(application, client?.firstName)
    }

    /**
     * Runs during construction to fill actions, so every property it reads must be declared above
     * actions. Later calls use the current phase and the current time.
     */
    fun computeDisplayState(): SortOrder {

        // Entering the validation code takes priority over every other display state until
        // DeliveryPhase.PhaseSix.
        if (enteringValidationCode && deliveryState < DeliveryPhase.PhaseSix) {
            return SortOrder.RankSeven
        }

        return when (deliveryState) {
            DeliveryPhase.PhaseTwo -> {
                // Gives RankOne once withdrawal starts within the next 30 minutes or has already
                // started; for example, at 9:00 a 9:20 start is before 9:30. PhaseOne and any
                // phase not listed fall to RankZero.
                if (withdrawalStartDate <= DateTime.now().plusMinutes(30)) SortOrder.RankOne else SortOrder.RankZero
            }
            DeliveryPhase.PhaseThree -> SortOrder.RankTwo
            DeliveryPhase.PhaseFour -> {
                // ShowReference as the last event gives RankFour; anything else gives RankThree.
                if (lastEvent == null || lastEventType != ShowReference) SortOrder.RankThree else SortOrder.RankFour
            }
            // ArrivedAtClient as the last event gives RankSix; anything else gives RankFive.
            DeliveryPhase.PhaseFive -> {
                if (lastEvent == null || lastEventType != ArrivedAtClient) SortOrder.RankFive  else SortOrder.RankSix
            }
            // Gives RankEight only while hasRate is false and the delivery end is no more than 10
            // days ago; otherwise it gives RankNine.
            DeliveryPhase.PhaseSix -> {
                // Afficher la notation du livreur si il n'a pas encore noté et si la commande est terminé depuis moins de 10j
                if (hasRate) SortOrder.RankNine
                else if ( deliveryEndDate < DateTime.now().minusDays(10)) SortOrder.RankNine else SortOrder.RankEight
            }
            else -> SortOrder.RankZero
        }
    }
}
