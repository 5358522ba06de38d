/*
 * Acts as an emulated NFC card that runs a challenge-response exchange with a reader, with every
 * command handled as a hex string. processCommandApdu dispatches on the command's prefix. A select
 * carrying the expected AID gets back a fresh encrypted RNDb. A B120 reply is decrypted and its
 * second half is checked against that RNDb, and if it matches, the first half (RNDa) is returned
 * re-encrypted after the reversed card number. B200 ends the exchange as a success. Each outcome
 * goes through setVerificationStatus, and because rndB persists between calls, a select has to
 * come before the B120 reply.
 */
package com.teltenia.mcs.domain_layer.service

import android.content.Intent
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.enums.UserPassState
import com.teltenia.mcs.extension.aesCbcDecrypt
import com.teltenia.mcs.extension.aesCbcEncrypt
import com.teltenia.mcs.extension.toHex
import com.teltenia.mcs.extension.toHexString
import com.teltenia.mcs.presentation_layer.screen.pass.dialog.PassDialogActivity
import javax.crypto.KeyGenerator

class HostCardEmulatorService : HostApduService() {

    private var cardNumber: String? = null
    /**
     * Null until the first select, so a B120 reply that arrives earlier never matches and is
     * answered with AUTH_FAILED; each select replaces it.
     */
    private var rndB: String? = null
    /**
     * Holds the most recent broadcast intent; it is only replaced while the app is in the
     * foreground.
     */
    private var verificationStatusIntent: Intent = Intent()

    override fun onDeactivated(reason: Int) {
        Log.d(TAG, "Deactivated: $reason")
    }

    /**
     * Rejects the command when it is null, when there is no pass key, or when the pass user is
     * locked; each rejection returns STATUS_FAILED and reports UNCHECKED.
     */
    override fun processCommandApdu(commandApdu: ByteArray?, extras: Bundle?): ByteArray {
        if (commandApdu == null || !App.appComponent.userManager.hasPassKey() || App.appComponent.userManager.passUser?.isLocked == true) {
            Log.d(TAG, "USER/HCE ERROR: KEY: ${App.appComponent.userManager.hasPassKey()}, IS LOCKED: ${App.appComponent.userManager.passUser?.isLocked}")
            return getErrorCommand()
        }

        // Refreshed on every accepted command, so getRNDaToFinalCheck always uses the current pass
        // key written in base 16.
        cardNumber = App.appComponent.userManager.passKey.toString(16)
        val commandHex: String = commandApdu.toHexString()

        // Anything shorter than two hex characters cannot carry a prefix, so it is rejected before
        // any prefix test.
        if (commandHex.length < MIN_APDU_LENGTH) {
            Log.d(TAG, "LENGTH IS NOT VALID: $commandHex!")
            return getErrorCommand()
        } else {
            Log.d(TAG, "COMMAND: $commandHex")
        }

        // Tested first, so any command beginning with 00 never reaches the later branches;
        // VERIFICATION is reported before the length check, so a short select reports VERIFICATION
        // and then UNCHECKED.
        if (commandHex.startsWith(DEFAULT_CLA)) {
            onStartVerification()
            if (commandHex.length < AID_END_INDEX) return getErrorCommand()
            // A select header (CLA, INS, P1, P2, Lc) takes five bytes, or ten hex characters, so
            // the AID is read from characters 10 to 26, which is eight bytes.
            val commandHeader = commandHex.substring(AID_BEGIN_INDEX, AID_END_INDEX)
            Log.d(TAG, commandHeader)
            return if (commandHex.substring(AID_BEGIN_INDEX, AID_END_INDEX) == AID) {
                Log.d(TAG, "KEY SEND!")
                getRNDbSendCommand()
            } else {
                Log.d(TAG, "KEY SEND FAILED!")
                getErrorCommand()
            }
        }

        // Hex characters 4 to 68 after the two-byte header are decrypted; plaintext characters 0
        // to 32 are the reader's RNDa and characters 32 to 64 are its copy of RNDb.
        if (commandHex.startsWith(RESPONSE_KEY_HEADER)) {
            if (commandHex.length < RND_END_INDEX) return getErrorCommand()
            val rndA = commandHex.substring(RND_BEGIN_INDEX, RND_END_INDEX)
            val decryptedKey = decrypt(rndA)
            val rndADecrypt = decryptedKey.substring(RNDb_BEGIN_INDEX, RNDb_END_INDEX)
            val rndBDecrypt = decryptedKey.substring(RNDb_END_INDEX, RNDa_END_INDEX)
            Log.d(TAG, "RNDa decrypted: $rndADecrypt")
            Log.d(TAG, "RNDb decrypted: $rndBDecrypt")
            // Only an exact match with the RNDb sent at the last select moves on to the final
            // check.
            return if (rndBDecrypt == rndB) {
                Log.d(TAG, "RNDa SEND TO FINAL CHECK!")
                getRNDaToFinalCheck(rndADecrypt)
            } else {
                Log.d(TAG, "KEYS ARE NOT THE SAME!")
                getAuthFailedCommand()
            }
        }

        // The rest of the command is not inspected; the B200 prefix alone ends the exchange with
        // 9000 and CHECKED.
        if (commandHex.startsWith(FINAL_CHECK_HEADER)) {
            Log.d(TAG, "VALIDATION SUCCESS!")
            return getSuccessCommand()
        }

        // Both reader-side refusals (F2 here, F1 below) are acknowledged with 9000 but reported as
        // UNCHECKED.
        if (commandHex.startsWith(TOKEN_TYPE_NOT_SUPPORTED)) {
            Log.d(TAG, "TOKEN TYPE NOT SUPPORTED!")
            return getFailedCommand()
        }

        if (commandHex.startsWith(AUTH_FAILED)) {
            Log.d(TAG, "AUTH FAILED!")
            return getFailedCommand()
        }

        return getErrorCommand()
    }

    /**
     * These helpers pair a status word with a reported state; the success and failed variants both
     * return 9000 and differ only in the state they report.
     */
    private fun getErrorCommand(): ByteArray {
        onVerificationFailed()
        return STATUS_FAILED.toHex()
    }

    private fun getAuthFailedCommand(): ByteArray {
        onVerificationFailed()
        return AUTH_FAILED.toHex()
    }

    private fun getOkCommand(): ByteArray {
        return OK_COMMAND.toHex()
    }

    private fun getSuccessCommand(): ByteArray {
        onVerificationSuccess()
        return getOkCommand()
    }

    private fun getFailedCommand(): ByteArray {
        onVerificationFailed()
        return getOkCommand()
    }

    /**
     * In the foreground the state name is sent as a local broadcast on HCE_INTENT_FILTER;
     * otherwise PassDialogActivity is started with NEW_TASK, which is required when starting from
     * a service context, and VERIFICATION is skipped so only final outcomes open a dialog.
     */
    private fun setVerificationStatus(type: UserPassState) {
        if (App.isAppInForeground) {
            val intent = Intent(HCE_INTENT_FILTER)
            intent.putExtra(EXTRA_HCE_EVENT_TYPE, type.name)
            verificationStatusIntent = intent
            LocalBroadcastManager.getInstance(baseContext).sendBroadcast(verificationStatusIntent)
        } else {
            if (type != UserPassState.VERIFICATION) {
                val intent = Intent(baseContext, PassDialogActivity::class.java)
                intent.putExtra(EXTRA_HCE_EVENT_TYPE, type.name)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    private fun onStartVerification() {
        setVerificationStatus(UserPassState.VERIFICATION)
    }

    private fun onVerificationSuccess() {
        setVerificationStatus(UserPassState.CHECKED)
    }

    private fun onVerificationFailed() {
        setVerificationStatus(UserPassState.UNCHECKED)
    }

    /**
     * The response is B011 + 01 + encrypted RNDb + 9000, and a new RNDb is generated on every
     * select.
     */
    private fun getRNDbSendCommand(): ByteArray {
        generateRNDb()
        val command: String = SEND_KEY_HEADER + KEY_TYPE + encrypt(rndB ?: "") + OK_COMMAND
        Log.d(TAG, "SEND COMMAND: $command")
        return command.toHex()
    }

    /**
     * The plaintext is the reversed card number, then RNDa, then twenty zero characters; it is
     * framed with B120 and 9000 like the reader's reply.
     */
    private fun getRNDaToFinalCheck(rndA: String): ByteArray {
        val command = RESPONSE_KEY_HEADER + encrypt(cardNumber?.reverseCardNumber() + rndA + "00000000000000000000") + OK_COMMAND
        Log.d(TAG, "SEND RNDa COMMAND: $command")
        return command.toHex()
    }

    private fun generateRNDb() {
        // The raw bytes of a new 128-bit AES key serve as a 16-byte random challenge, which is 32
        // hex characters and matches the 32-character RNDb slice compared above.
        val generator = KeyGenerator.getInstance("AES")
        generator.init(128)
        rndB = generator.generateKey().encoded.toHexString()
        Log.d(TAG, "GENERATED RNDb: $rndB")
    }

    private fun encrypt(data: String): String {
        // Encryption and decryption share CRYPTO_KEY and IV, so the reader must use the same key
        // and IV for both directions.
        return data.aesCbcEncrypt(CRYPTO_KEY, IV)
    }

    private fun decrypt(data: String): String {
        return data.aesCbcDecrypt(CRYPTO_KEY, IV)
    }

    // Reverses the order of the first six byte pairs of the hex card number
    private fun String.reverseCardNumber(): String {
        // For example, "0a1b2c3d4e5f77" becomes "5f4e3d2c1b0a"; characters after the twelfth are
        // dropped, and shorter strings are returned unchanged.
        return if (length >= 12) {
            val first2 = substring(10, 12)
            val second2 = substring(8, 10)
            val third2 = substring(6, 8)
            val forth2 = substring(4, 6)
            val fifth2 = substring(2, 4)
            val sixth2 = substring(0, 2)
            "$first2$second2$third2$forth2$fifth2$sixth2"
        } else {
            this
        }
    }

    companion object {
        const val HCE_INTENT_FILTER = "hce_intent_filter"
        const val EXTRA_HCE_EVENT_TYPE = "extra_hce_event_type"

        const val TAG = "HCE Service"
        private const val AID = "5275734775617264"
        private const val RESPONSE_KEY_HEADER = "B120"
        private const val SEND_KEY_HEADER = "B011"
        private const val FINAL_CHECK_HEADER = "B200"
        private const val CRYPTO_KEY = "CRYPTO_KEY_PLACEHOLDER"
        private const val IV = "00000000000000000000000000000000"
        private const val KEY_TYPE = "01"
        private const val STATUS_SUCCESS = "00"
        private const val STATUS_FAILED = "6F00"
        private const val OK_COMMAND = "9000"
        private const val AUTH_FAILED = "F1"
        private const val DEFAULT_CLA = "00"
        /**
         * Every index below counts hex characters, two per byte.
         */
        private const val AID_BEGIN_INDEX = 10
        private const val AID_END_INDEX = 26
        private const val RND_BEGIN_INDEX = 4
        /**
         * Characters 4 to 68 give 64 hex characters, which is 32 bytes of ciphertext.
         */
        private const val RND_END_INDEX = 68
        private const val RNDb_BEGIN_INDEX = 0
        private const val RNDb_END_INDEX = 32
        private const val RNDa_END_INDEX = 64
        private const val MIN_APDU_LENGTH = 2
        private const val TOKEN_TYPE_NOT_SUPPORTED = "F2"
    }
}
