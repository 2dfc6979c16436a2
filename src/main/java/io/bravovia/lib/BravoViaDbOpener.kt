/*
 * Opens the app's Room database once and caches it in BravoViaDb.instance, holding
 * BravoViaDb.mutex so concurrent callers share one build. When cipher is true, a KeyMapCodec
 * string passed through xorWithPackageName is hashed and stretched into a key, salted with the
 * package name. That key encrypts the database name, and the Base64 ciphertext becomes the
 * SQLCipher passphrase. Any exception during the build yields null instead of propagating. Each
 * non-null result is handed to runInTransaction wrapped in a ListInsertAction.
 */
package io.bravovia.lib

import android.content.Context
import android.util.Base64
import androidx.room.Room
import io.bravovia.lib.core2.EncryptedOpenHelperFactory
import io.bravovia.lib.core2.tasks.runInTransaction
import io.bravovia.lib.dao.factory.xorWithPackageName
import io.bravovia.lib.prefs.PreferencesProvider
import io.bravovia.lib.db.BravoViaDb
import io.bravovia.lib.text.keymap.KeyMapCodec
import kotlinx.coroutines.sync.withLock
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class BravoViaDbOpener {

    suspend fun open(
        context: Context,
        cipher: Boolean
    ): BravoViaDb? = BravoViaDb.mutex.withLock {
        // A cached instance skips the build. Otherwise runCatching turns any failure into null,
        // and that null is stored, so the next call tries the build again.
        BravoViaDb.instance ?: runCatching {
            PreferencesProvider.appContext = context

            Room.databaseBuilder(
                context,
                BravoViaDb::class.java,
                "monedatadb".lowercase()
            ).apply {
                f()

                // Every value below feeds into the passphrase, so changing any algorithm, Base64
                // flag or salt means an existing encrypted file can no longer be decrypted with
                // the new passphrase.
                if (cipher) {
                    val cipherDbName = context.packageName
                    val numberOfHashIterations = KeyMapCodec.decodeInt(721656)
                    val aesTransformation =
                        KeyMapCodec.decodeString("consent_screen")
                    val keyAlgorithm = KeyMapCodec.decodeString("instance")
                    val secretKeyFactoryAlgorithm =
                        KeyMapCodec.decodeString("consent_source")
                    val messageDigestAlgorithm =
                        KeyMapCodec.decodeString("console_output")
                    val secureRandomAlgorithm =
                        KeyMapCodec.decodeString("coroutine_lib")

                    val iv = ByteArray(KeyMapCodec.decodeInt(646507))
                    val secureRandom =
                        SecureRandom.getInstance(secureRandomAlgorithm)
                    val ivParameterSpec = IvParameterSpec(iv)

                    val dbKeyUnencrypted = context.xorWithPackageName(
                        KeyMapCodec.decodeString("target_audience")
                    )
                    val dbKeyHashed =
                        MessageDigest.getInstance(messageDigestAlgorithm)
                            .apply { update(dbKeyUnencrypted.toByteArray()) }
                            .digest()
                    // NO_PADDING only drops the trailing '=' characters; line wrapping still
                    // applies to long output.
                    val dbKeyStringWithNewLines =
                        Base64.encodeToString(dbKeyHashed, Base64.NO_PADDING)
                    val dbKeyChars = dbKeyStringWithNewLines.toCharArray()

                    val secretKeyFactory =
                        SecretKeyFactory.getInstance(secretKeyFactoryAlgorithm)
                    // The salt is the package name's bytes in the default charset, so the derived
                    // key differs from one package to another.
                    val saltBytes = cipherDbName.toByteArray()
                    // PBEKeySpec takes the iteration count as its third argument, here fixed at 1,
                    // and the key length in bits as its fourth, here the decoded
                    // numberOfHashIterations value.
                    val pbeKeySpec = PBEKeySpec(
                        dbKeyChars,
                        saltBytes,
                        1,
                        numberOfHashIterations
                    )
                    val secretKey = secretKeyFactory.generateSecret(pbeKeySpec)

                    val phraseBytes = secretKey.encoded
                    val secretKeySpec = SecretKeySpec(phraseBytes, keyAlgorithm)

                    val plainText = "monedatadb".toByteArray()

                    val cipherInstance = Cipher.getInstance(aesTransformation)
                    cipherInstance.init(
                        Cipher.ENCRYPT_MODE,
                        secretKeySpec,
                        ivParameterSpec,
                        secureRandom
                    )
                    val cipherText = cipherInstance.doFinal(plainText)
                    // DEFAULT wraps lines and appends a trailing newline, and those characters
                    // become part of the passphrase.
                    val cipherTextEncoded =
                        Base64.encodeToString(cipherText, Base64.DEFAULT)

                    // The database passphrase is the encrypted database name
                    val databasePassphrase =
                        SQLiteDatabase.getBytes(cipherTextEncoded.toCharArray())

                    val factory = SupportFactory(databasePassphrase)

                    // Only this branch replaces the open helper; with cipher false, Room uses its
                    // default unencrypted helper.
                    openHelperFactory(EncryptedOpenHelperFactory(factory))
                }
            }.build().initialize()
        }.getOrNull().also { BravoViaDb.instance = it }
    }?.also {
        // Runs after the lock is released and on every non-null return, including calls that reuse
        // the cached instance.
        runInTransaction(ListInsertAction(it))
    }
}
