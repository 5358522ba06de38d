/*
 * Holds fixed values for the utilities package: three document provider authorities, decimal and
 * binary size multipliers, a default buffer size of 6 * 1024 = 6144, and a test file address.
 */
package com.teltenia.libs.utilities

internal object UtilitiesConfigurationConstants {

    const val FILE_DOWNLOADS_AUTHORITY = "com.android.providers.downloads.documents"

    const val FILE_MEDIA_AUTHORITY = "com.android.providers.media.documents"

    const val FILE_EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"

    const val FILE_SIZE_DECIMAL_MULTIPLIER = 1000

    const val FILE_SIZE_BINARY_MULTIPLIER = 1024

    const val FILE_DEFAULT_BUFFER_SIZE = 6 * 1024

    const val NETWORK_SPEED_TEST_FILE_URL = "http://ipv4.ikoula.testdebit.info/1M.iso"
}
