/*
 * Lists every event that Analytics.track can log, each as a singleton subclass of a sealed class
 * holding the raw name string that track appends to an EventPrefix value. Because the class is
 * sealed, the Analytics listener and other callers get a closed set that a when expression can
 * cover exhaustively, and objects compare by identity. An object's Kotlin name and its string do
 * not always match, so logged names show the string, not the object name.
 */
package app.analytics

/**
 * value is logged as given after the prefix, with no case change or validation; for example,
 * DeliveryHelpStep with ShowPrefix logs show_delivery_help_step.
 */
sealed class EventName(val value: String) {
    /**
     * Badge objects ending in a count carry that count only inside their string. Nothing here maps
     * a number to an object, so a new count needs a new object.
     */
    object BadgeDeliveryDoneCount1 : EventName("badge_delivery_done_count_1")
    object BadgeProfileValidated : EventName("badge_profile_validated")
    object BadgeReferralCount1 : EventName("badge_referral_count_1")
    object BadgeReferralCount2 : EventName("badge_referral_count_2")
    object BadgeReferralCount3 : EventName("badge_referral_count_3")
    object BadgeReferralCount4 : EventName("badge_referral_count_4")
    object BadgeReferralCount5 : EventName("badge_referral_count_5")
    /**
     * These objects are named OblaDex but send badge_regular_trips names, so the logged name
     * cannot be derived from the object name.
     */
    object BadgeOblaDexCount1 : EventName("badge_regular_trips_count_1")
    object BadgeOblaDexCount3 : EventName("badge_regular_trips_count_3")
    object BadgeOblaDexCount6 : EventName("badge_regular_trips_count_6")
    object BadgeWelcome : EventName("badge_welcome")

    object BadgeCategoryFirstTimes : EventName("badge_category_first_times")
    object BadgeCategoryReferrals : EventName("badge_category_referrals")
    object BadgeCategoryOblaDex : EventName("badge_category_regular_trips")
    object CallSupport : EventName("call_garlenex")
    object CashbackCheckoutError : EventName("cashback_checkout_error")
    object CashbackCheckoutSuccess : EventName("cashback_checkout_success")
    object CloseCompletionDocsList : EventName("close_completion_docs_list")
    object CloseTripCompletion : EventName("close_trip_completion")
    object DeleteAccount : EventName("delete_account")
    object DeliveryDetailsCallClient : EventName("delivery_details_call_client")
    /**
     * delivery_help_address_call_client has 33 characters, so with the default action_ prefix the
     * logged name reaches 40 characters, the longest combination in these two classes.
     */
    object DeliveryHelpAddressCallClient : EventName("delivery_help_address_call_client")
    object DeliveryHelpCallClient : EventName("delivery_help_call_client")
    object DeliveryHelpCancel : EventName("delivery_help_cancel")
    object DeliveryHelpClientAbsent : EventName("delivery_help_client_absent")
    object DeliveryHelpCaCallClient : EventName("delivery_help_ca_call_client")
    object DeliveryHelpCaCallDrive : EventName("delivery_help_ca_call_drive")
    object DeliveryHelpCaCallSupport : EventName("delivery_help_ca_call_garlenex")
    object DeliveryHelpClientAddress : EventName("delivery_help_client_address")
    object DeliveryHelpCodeNotWorking : EventName("delivery_help_code_not_working")
    object DeliveryHelpLateCallClient : EventName("delivery_help_late_call_client")
    object DeliveryHelpLateClient : EventName("delivery_help_late_client")
    object DeliveryHelpLateSmsClient : EventName("delivery_help_late_sms_client")
    object DeliveryHelpMissingCode : EventName("delivery_help_missing_code")
    object DeliveryHelpNobodyDrive : EventName("delivery_help_nobody_drive")
    object DeliveryHelpNotLocatedDrive : EventName("delivery_help_not_located_drive")
    object DeliveryHelpOrderIssue : EventName("delivery_help_order_issue")
    /**
     * These names carry no step identifier, so any per-step detail can only travel in the extra
     * Bundle passed to track.
     */
    object DeliveryHelpStep : EventName("delivery_help_step")
    object DeliveryHelpStepAction : EventName("delivery_help_step_action")
    object DeliveryShowCategory : EventName("delivery_show_category")
    object DeliveryShowElevator : EventName("delivery_show_elevator")
    object DeliveryShowHelp : EventName("delivery_show_help")
    object DeliveryShowMissingFloor : EventName("delivery_show_missing_floor")
    object DeliveryShowMissingPacks : EventName("delivery_show_missing_packs")
    object DeliveryShowPacks : EventName("delivery_show_packs")
    object DeliveryShowTransport : EventName("delivery_show_transport")
    object DeliveryShowVolume : EventName("delivery_show_volume")
    object EditProfilePhoto : EventName("edit_profile_photo")
    object FirstDeliveryDone : EventName("first_delivery_done")
    object HcCallClient : EventName("hc_call_client")
    object HcCallDrive : EventName("hc_call_drive")
    object HcCallSupport : EventName("hc_call_garlenex")
    object HcChatSupport : EventName("hc_chat_garlenex")
    object HcFormSupport : EventName("hc_form_garlenex")
    object HcOpenFaq : EventName("hc_open_faq")
    object IbanAdded : EventName("iban_added")
    object IbanMandateSigned : EventName("iban_mandate_signed")
    object IdDocumentSent : EventName("id_document_sent")
    object InvitationShare : EventName("invitation_share")
    /**
     * The logged name keeps the uppercase BE, because neither this class nor track changes case.
     */
    object NationalIdBeSent : EventName("national_id_BE_sent")
    object NetworkErrorInternet : EventName("network_error_internet")
    object NetworkErrorServer : EventName("network_error_server")
    /**
     * The Ixsafen objects cover started, completed, cancelled and raised-error outcomes under one
     * shared name stem.
     */
    object IxsafenCancelled : EventName("ixsafen_cancelled")
    object IxsafenCompleted : EventName("ixsafen_completed")
    object IxsafenRaisedError : EventName("ixsafen_raised_error")
    object IxsafenStarted : EventName("ixsafen_started")
    object OpenCompletionDocsList : EventName("open_completion_docs_list")
    object OpenTripCompletion : EventName("open_trip_completion")
    object PhoneVerified : EventName("phone_verified")
    object ProfileCompleted : EventName("profile_completed")
    object ProfileValidated : EventName("profile_validated")
    object RegisterGeolocAccepted : EventName("register_geoloc_accepted")
    object RegisterGeolocRefused : EventName("register_geoloc_refused")
    object RegistrationDone : EventName("registration_done")
    /**
     * The NorviTix objects send regular_trip names, sharing that stem with the strings of the
     * OblaDex objects rather than with their own Kotlin names.
     */
    object NorviTixAdd : EventName("regular_trip_add")
    object NorviTixDelete : EventName("regular_trip_delete")
    object NorviTixSwitchAddresses : EventName("regular_trip_switch_addresses")
    object SearchErrandBook : EventName("search_errand_book")
    object SearchErrandDetails : EventName("search_errand_details")
    object SearchError : EventName("search_error")
    object SearchRefresh : EventName("search_refresh")
    object SearchShare : EventName("search_share")
    object SearchShowUserAccount : EventName("search_show_user_account")
    object SearchUserPreferencesAction : EventName("search_user_preferences_action")
    /**
     * GalneRexSigned logs shopper_policy_signed, so look for that string, not the object name,
     * when tracing this event in logged data.
     */
    object GalneRexSigned : EventName("shopper_policy_signed")
    object TransportEdited : EventName("transport_edited")
    object TripCompletion : EventName("trip_completion")
    object WalletCashback : EventName("wallet_cashback")
    /**
     * A new event needs only another object here. Its value must not repeat an existing one,
     * because track logs only the string, so two objects with one value would produce the same
     * logged name.
     */
    object WalletPayout : EventName("wallet_payout")
}
