/*
 * Derives name-based version 5 UUIDs: SHA-1 is fed the namespace as two big-endian longs, then the
 * name bytes, and the first 16 of the 20 digest bytes become the UUID once version and variant
 * bits are set. readLong and writeLong convert between a long and eight array bytes in either byte
 * order, and need eight bytes from the offset.
 */
package app.ui.support

import okhttp3.internal.and
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object UuidUtils {

    fun toBytes(value: Long, order: ByteOrder): ByteArray {
        val bytes = ByteArray(java.lang.Long.BYTES)
        writeLong(value, bytes, 0, order)
        return bytes
    }

    /**
     * A null name throws at once; a missing SHA-1 provider surfaces as an AssertionError rather
     * than a checked exception.
     */
    fun nameUuidFromBytes(namespace: UUID?, name: ByteArray?): UUID {
        val md: MessageDigest
        if (name == null) {
            throw NullPointerException("name == null")
        }
        try {
            md = MessageDigest.getInstance("SHA-1")
            if (namespace == null) {
                md.update(ByteArray(16))
            } else {
                md.update(toBytes(namespace.mostSignificantBits, ByteOrder.BIG_ENDIAN))
                md.update(toBytes(namespace.leastSignificantBits, ByteOrder.BIG_ENDIAN))
            }
            return toVersionUuid(md.digest(name), 5)
        } catch (e: NoSuchAlgorithmException) {
            throw AssertionError(e)
        }
    }

    fun nameUuidFromString(namespace: UUID?, name: String): UUID {
        return nameUuidFromBytes(namespace, name.toByteArray(Charset.forName("UTF-8")))
    }

    fun toVersionUuid(hash: ByteArray, nameVersionNumber: Int): UUID {
        val msb = readLong(hash, 0, ByteOrder.BIG_ENDIAN)
        val lsb = readLong(hash, 8, ByteOrder.BIG_ENDIAN)
        // Clears bits 12 to 15 of the high long and writes the version there; 5 becomes 0x5000.
        val msbFinal = msb and 0xf000L.inv() or (nameVersionNumber.toLong() shl 12)
        // Keeps the low 62 bits and forces the top two to binary 10.
        val lsbFinal = lsb and 0x3FFFFFFFFFFFFFFFL or Long.MIN_VALUE

        return UUID(msbFinal, lsbFinal)
    }

    fun readLong(src: ByteArray, offset: Int, order: ByteOrder): Long {
        var result: Long = 0
        if (order == ByteOrder.BIG_ENDIAN) {
            var i = offset
            while (i < offset + java.lang.Long.BYTES) {
                // Masking to 0xFF stops sign extension, so byte -1 adds 255, not all ones.
                result = (result shl 8) or (src[i] and 0xFF).toLong()
                i++
            }
        } else {
            var i = offset + java.lang.Long.BYTES - 1
            while (i >= offset) {
                result = (result shl 8) or (src[i] and 0xFF).toLong()
                i--
            }
        }
        return result
    }

    private fun writeLong(value: Long, b: ByteArray, offset: Int, order: ByteOrder) {
        var value = value
        if (order == ByteOrder.BIG_ENDIAN) {
            var i = offset + java.lang.Long.BYTES - 1
            while (i >= offset) {
                b[i] = (value and 0xFF).toByte()
                value = value shr 8
                i--
            }
        } else {
            var i = offset
            while (i < offset + java.lang.Long.BYTES) {
                b[i] = (value and 0xFF).toByte()
                value = value shr 8
                i++
            }
        }
    }
}
