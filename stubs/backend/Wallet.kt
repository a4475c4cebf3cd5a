// Stands in for the app's REST backend (the endpoints of app/api) and for Google's Geocoding and Places web
// endpoints: here the wallet routes (WalletApi) and the page that signs a debit mandate.
package backend

import app.ui.support.siteUrl
import com.google.gson.JsonObject
import java.math.BigInteger

private fun BackendStandIn.partner(id: String?) =
    seed.arr("partners").objects().firstOrNull { it.str("id") == id } ?: throw notFound()

/** What a voucher of that value costs from the wallet: the value less the partner's discount (in percent). */
private fun price(partner: JsonObject, value: Double) = money(value * (1 - (partner.num("discount") ?: 0.0) / 100))

private fun partnerJson(partner: JsonObject) = partner.deepCopy().apply { remove("vouchers"); remove("terms") }

/** ISO 13616 check: country, check digits, then mod 97 of the rearranged number must be 1. */
private fun ibanValid(iban: String): Boolean {
    if (!Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}").matches(iban)) return false
    val number = (iban.drop(4) + iban.take(4)).map { if (it.isDigit()) "$it" else "${it - 'A' + 10}" }.joinToString("")
    return BigInteger(number).mod(BigInteger.valueOf(97)) == BigInteger.ONE
}

internal fun BackendStandIn.walletRoutes() = listOf(
    app("GET", "users/{userId}/wallet", Kind.USER) { c ->
        // Waiting: what the deliveries the user is running will pay once validated.
        val waiting = deliveries.values.filter { owners[it.str("id")] == c.me.id && status(it) in 2..5 }.sumOf { it.num("tips") ?: 0.0 }
        json("amount" to c.me.balance, "waiting_amount" to money(waiting))
    },
    app("GET", "users/{userId}/wallet/transactions", Kind.USER) { c ->
        val all = c.me.transactions
        val size = c.q("resultsPerPage")?.toIntOrNull() ?: all.size.coerceAtLeast(1)
        val page = c.q("page")?.toIntOrNull() ?: 1
        all.drop((page - 1) * size).take(size)
    },
    app("GET", "users/{userId}/wallet/cashback", Kind.USER) { json("is_available" to (seed.arr("partners").size() > 0)) },
    app("GET", "users/{userId}/wallet/cashback/partners", Kind.USER) { seed.arr("partners").objects().map(::partnerJson) },
    app("GET", "users/{userId}/wallet/cashback/partners/{partnerId}/vouchers", Kind.USER) { c ->
        val partner = partner(c.params[1])
        partner.arr("vouchers").map { json("value" to it.asDouble, "amount" to price(partner, it.asDouble)) }
    },
    app("GET", "users/{userId}/wallet/cashback/partners/{partnerId}/terms", Kind.USER) { c -> partner(c.params[1]).arr("terms") },
    app("GET", "users/{userId}/wallet/cashback/vouchers/{voucherId}", Kind.USER) { c -> c.me.vouchers[c.params[1]] ?: throw notFound() },
    app("POST", "users/{userId}/wallet/cashback/vouchers", Kind.USER) { c ->
        val user = c.me
        // CashbackCheckoutRequest(voucherId, amount, reference): the partner id, the voucher value, the phone code.
        val partnerId = c.body.str("voucher_id") ?: throw fieldError("voucher_id", "REQUIRED")
        val partner = seed.arr("partners").objects().firstOrNull { it.str("id") == partnerId } ?: throw fieldError("voucher_id", "NOT_EXISTING")
        val value = c.body.num("amount") ?: throw fieldError("amount", "REQUIRED")
        if (partner.arr("vouchers").none { it.asDouble == value }) throw fieldError("amount", "INVALID_VALUE")
        if (price(partner, value) > user.balance) throw refusal("INSUFFICIENT_BALANCE")
        val code = c.body.str("reference") ?: run { sendCode(user); throw refusal("VERIFICATION_CODE_NEEDED") }
        checkCode(user, code)
        val voucher = json("id" to newId("v"), "pin_code" to digits(4), "barcode" to digits(13), "encoding" to "CODE_128",
            "expiration_date" to stamp(now().plusYears(1)), "value" to value, "partner" to partnerJson(partner))
        user.vouchers[voucher.str("id")!!] = voucher
        user.record("VOUCHER", price(partner, value), "id" to voucher.str("id"), "partner_name" to partner.str("name"))
        voucher
    },
    app("GET", "associations", Kind.OPEN) { seed.arr("associations") },
    app("GET", "users/{userId}/iban", Kind.USER) { c -> c.me.stored.obj("iban") ?: JsonObject() },
    app("POST", "users/{userId}/iban", Kind.USER) { c ->
        requireFields(c, "iban", "address", "city", "zip_code", "country")
        val iban = c.body.str("iban")!!.replace(" ", "").uppercase()
        if (!ibanValid(iban)) throw fieldError("iban", "INVALID_FORMAT")
        val code = c.body.str("phone_code") ?: run { sendCode(c.me); throw refusal("VERIFICATION_CODE_NEEDED") }
        checkCode(c.me, code)
        c.me.stored.add("iban", c.body.deepCopy().apply { remove("phone_code"); addProperty("iban", iban) })
        val id = newId("m")
        val mandate = json("id" to id, "redirect_url" to "$root/mandates/$id")
        c.me.stored.add("mandate", mandate)
        c.me.docs["iban"] = "PENDING"
        mandate
    },
    // The page a mandate's redirect_url opens: visiting it signs the mandate and validates the IBAN, then the page
    // returns to the app's site (siteUrl), the request the app watches for.
    Route("GET", "/mandates/{mandateId}", Kind.PAGE) { c ->
        val user = users.values.firstOrNull { it.stored.obj("mandate")?.str("id") == c.params[0] } ?: throw notFound()
        user.docs["iban"] = "VALIDATED"
        "<html><head><meta http-equiv=\"refresh\" content=\"0; url=$siteUrl/mandates/${c.params[0]}\"></head>" +
            "<body><p>Mandate ${c.params[0]} signed.</p></body></html>"
    },
    app("POST", "users/{userId}/payout", Kind.USER) { c ->
        val amount = c.body.num("amount") ?: throw fieldError("amount", "REQUIRED")
        if (amount <= 0) throw fieldError("amount", "INVALID_VALUE")
        if (amount > c.me.balance) throw refusal("INSUFFICIENT_BALANCE")
        val associationId = c.body.str("association_id")
        if (associationId != null) {
            val association = seed.arr("associations").objects().firstOrNull { it.str("id") == associationId }
                ?: throw fieldError("association_id", "NOT_EXISTING")
            c.me.record("DONATION", amount, "association_name" to association.str("name"))
        } else {
            if (c.me.stored.obj("iban") == null) throw refusal("IBAN_MISSING")
            c.me.record("BANK_TRANSFER", amount)
        }
        json("amount" to c.me.balance)
    },
)
