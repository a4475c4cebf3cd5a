/*
 * Checks that wallet JSON replies deserialize through a Gson set up with the transaction payload
 * and DateTime deserializers. parse reads each reply as a Response envelope and unwraps it with
 * getDataOrThrow, so every test feeds a full envelope. The tests cover typed transactions, a
 * voucher with its partner, and a field-error reply that must throw.
 */
package app.api

import app.util2.getDataOrThrow
import com.garlenex.model.exceptions.ApiException
import com.garlenex.model.models.Response
import com.garlenex.model.models.wallet.CashbackUserVoucher
import com.garlenex.model.models.wallet.DeliveryTransaction
import com.garlenex.model.models.wallet.Transaction
import com.garlenex.model.models.wallet.TransactionPayload
import com.garlenex.model.models.wallet.TransactionPayloadDeserializer
import com.garlenex.model.models.wallet.VoucherTransaction
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import util.DateTimeDeserializer

/** Backend replies read as WalletRepository reads them: Retrofit's Gson as app/di/NetworkConfig.kt builds it. */
class WalletRepliesTest {
    /**
     * The payload deserializer picks the transaction class from the type field, as the first test
     * asserts. The DateTime deserializer reads the server's date strings.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(TransactionPayload::class.java, TransactionPayloadDeserializer())
        .registerTypeAdapter(DateTime::class.java, DateTimeDeserializer())
        .create()

    /**
     * The anonymous TypeToken subclass keeps the full generic Response type, and reified T makes
     * it concrete at each call site. getDataOrThrow returns the data or throws for an error reply.
     */
    private inline fun <reified T> parse(json: String): T = gson.fromJson<Response<T>>(json, object : TypeToken<Response<T>>() {}.type).getDataOrThrow()

    @Test
    fun transactionsGetTheirTypeAndServerDate() {
        val list = parse<List<TransactionPayload<Transaction>>>("""{"data":[
            {"type":"DELIVERY","infos":{"date":"2024-03-05 10:30:00","amount":12.5,"internal_reference":"D-42"}},
            {"type":"VOUCHER","infos":{"date":"2024-03-06 08:00:00","amount":20.0,"id":"v1","partner_name":"Shop"}}],
            "has_error":false}""")
        // The DELIVERY entry is expected as a DeliveryTransaction and the VOUCHER entry as a
        // VoucherTransaction. A wrong class fails the cast with ClassCastException.
        val delivery = list[0].info as DeliveryTransaction
        assertEquals("D-42", delivery.internalReference)
        assertEquals(12.5, delivery.amount!!, 0.0)
        // The zone-less server time must equal the same wall time taken in UTC, compared as
        // milliseconds.
        assertEquals(DateTime(2024, 3, 5, 10, 30, DateTimeZone.UTC).millis, delivery.date!!.millis)
        assertEquals("Shop", (list[1].info as VoucherTransaction).partnerName)
    }

    @Test
    fun boughtVoucherCarriesPartnerAndCode() {
        val voucher = parse<CashbackUserVoucher>("""{"data":{"id":"u1","pin_code":"1234","barcode":"987",
            "encoding":"QR_CODE","expiration_date":"2025-01-31 23:00:00","value":20.0,
            "partner":{"id":"p1","name":"Shop","discount":0.05,"image_url":"https://img"}}}""")
        assertEquals(CashbackUserVoucher.BarcodeEncoding.QR_CODE, voucher.encoding)
        assertEquals("Shop", voucher.partner.name)
        // The date is converted to UTC before taking the year, so the check does not depend on the
        // test machine's time zone.
        assertEquals(2025, voucher.expirationDate.toDateTime(DateTimeZone.UTC).year)
    }

    @Test
    fun fieldErrorsThrow() {
        // A reply with has_error true and a fields map must throw FieldsException, whose keys map
        // each field to its message, here iban to invalid.
        val e = assertThrows(ApiException.FieldsException::class.java) {
            parse<Any>("""{"data":null,"errors":{"fields":{"iban":"invalid"}},"has_error":true}""")
        }
        assertEquals("invalid", e.keys["iban"])
    }
}
