/*
 * Holds one user's profile and delivery statistics, filled in by Gson from JSON whose snake_case
 * keys are mapped to the properties through the aliased SerializedName annotation.
 */
package com.garlenex.model.models.user

import com.garlenex.model.models.badge.BadgesCategory
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 * badgesCategories is the only var, so it can be replaced after parsing. Being a data class, it
 * compares by value across all nineteen fields.
 */
data class User(
    @c_2("first_name") val firstName: String?,
    @c_2("last_name") val lastName: String?,
    @c_2("email") val email: String?,
    @c_2("birth_date") val birthDate: String?,
    @c_2("telephone") val telephone: String?,
    @c_2("verified_user") val verifiedUser: Boolean?,
    @c_2("verified_phone") val verifiedPhone: Boolean?,
    @c_2("verified_email") val verifiedEmail: Boolean?,
    @c_2("invitation_code") val invitationCode: String?,
    @c_2("registration_date") val registrationDate: String?,
    @c_2("invitation_amount") val invitationAmount: Int?,
    @c_2("wallet_id") val walletId: String?,
    @c_2("delivery_count") val deliveryCount: Int?,
    @c_2("photo") val photo: String?,
    @c_2("delivery_ongoing_count") val deliveryOngoingCount: Int?,
    @c_2("delivery_country") val deliveryCountry: String?,
    @c_2("transport_capacities") val transportCapacities: List<TransportCapacity>?,
    @c_2("average_rate") val averageRate: Float?,
    @c_2("badges_category") var badgesCategories: List<BadgesCategory>?
)
