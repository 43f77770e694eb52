/*
 * Encrypts 300 seeded random bytes through AesGcmHkdfStreamingCipher with 64-byte segments and
 * decrypts them back. It also checks that Tink's AesGcmHkdfStreaming decrypts the same ciphertext
 * with the same parameters. The seeds keep key and plaintext the same on every run. The failure
 * test alters the associated data, single bytes or the length, and every case must end in
 * IOException.
 */
package app.core

import com.google.crypto.tink.subtle.AesGcmHkdfStreaming
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random

class StreamingCipherTest {
	@get:Rule
	val folder = TemporaryFolder()

	private val keyMaterial = Random(1).nextBytes(32)
	/**
	 * The 16 and 64 match the key size and segment size given to Tink below, which is why both
	 * read one layout.
	 */
	private val cipher = AesGcmHkdfStreamingCipher(keyMaterial, 16, 64)
	private val plaintext = Random(2).nextBytes(300)

	private fun encrypt(aad: ByteArray): File {
		val file = folder.newFile()
		cipher.newEncryptingStream(FileOutputStream(file), aad).use { out ->
			out.write(plaintext, 0, 100)
			// 100 bytes, then the single byte at index 100, then 199 bytes from index 101, so all
			// 300 are written through both write overloads.
			out.write(plaintext[100].toInt())
			out.write(plaintext, 101, 199)
		}
		return file
	}

	private fun decrypt(ciphertext: ByteArray, aad: ByteArray) =
		cipher.newDecryptingStream(ciphertext.inputStream(), aad).use { it.readBytes() }

	@Test
	fun streamsRoundTripOverSeveralSegments() {
		val ciphertext = encrypt("aad".toByteArray()).readBytes()
		assertArrayEquals(plaintext, decrypt(ciphertext, "aad".toByteArray()))
		// tink reads the same layout
		val tink = AesGcmHkdfStreaming(keyMaterial, "HmacSha256", 16, 64, 0)
		assertArrayEquals(plaintext, tink.newDecryptingStream(ciphertext.inputStream(), "aad".toByteArray()).readBytes())
	}

	@Test
	fun wrongAadOrAChangedByteFails() {
		val ciphertext = encrypt("aad".toByteArray()).readBytes()
		assertThrows(IOException::class.java) { decrypt(ciphertext, "other".toByteArray()) }
		// A byte near the start, one in the middle and the very last byte are each changed, and
		// every one must break authentication.
		for (index in listOf(30, 150, ciphertext.size - 1)) {
			val changed = ciphertext.copyOf().also { it[index] = (it[index] + 1).toByte() }
			assertThrows(IOException::class.java) { decrypt(changed, "aad".toByteArray()) }
		}
		// Dropping the last 64 bytes cuts the end off the stream, which must fail rather than
		// return a shorter plaintext.
		assertThrows(IOException::class.java) { decrypt(ciphertext.copyOf(ciphertext.size - 64), "aad".toByteArray()) }
	}
}
