/*
 * Problems form a tree: each may carry an optional context flag, nested sub-problems of the same
 * type, and its own actions.
 */
package com.garlenex.model.models.helpCenter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If additional_information, sub_problems or actions is missing from the input, it decodes to null
 * or an empty list.
 */
@Serializable
data class ProblemDto(
    val id: String,
    @SerialName("additional_information") val additionalInformation: AdditionalInformation? = null,
    @SerialName("sub_problems") val subProblems: List<ProblemDto> = emptyList(),
    val actions: List<ActionDto> = emptyList()
)
