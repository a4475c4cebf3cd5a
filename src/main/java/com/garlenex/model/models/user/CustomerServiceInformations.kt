/*
 * Holds customer-service phone, email and department values, none of which may be null.
 */
package com.garlenex.model.models.user

data class CustomerServiceInformations(
    val phone: String,
    val email: String,
    val zendeskDepartment: String
)
