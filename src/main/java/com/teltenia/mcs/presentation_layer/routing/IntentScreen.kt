/*
 * Builds Intents that hand work to other apps: dialing, Skype, WhatsApp, links, file pickers, the
 * camera, notification settings, maps and document viewers. None of them is started here; callers
 * receive the Intent. The constants next to the builders are request codes. Several builders wrap
 * their intent in a chooser so the user picks the handling app.
 */
package com.teltenia.mcs.presentation_layer.routing

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore

import com.teltenia.mcs.extension.getProviderUri

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

object IntentScreen {

    /**
     * Проверка на установку приложения телефоне
     */
    fun isAppInstalled(packageManager: PackageManager, uri: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so a
        // normal return means it is present; uri is used as the package name.
        return try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Событие, при котором телефон позвонит
     * на указанный номер после нажатии на кнопку
     */
    fun callIntent(phoneNumber: String?): Intent =
            Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phoneNumber") }

    /***
     * Событие, при котором skype позвонит на указанный номер,
     * после нажатии на кнопку
     */
    fun skypeCallIntent(phoneNumber: String?): Intent =
            Intent.createChooser(
                    Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("skype:$phoneNumber") },
                    ""
            )

    /**
     * Событие, при котором whatsApp напишет сообщение
     * на указанный номер, после нажатии на кнопку
     */
    fun whatsAppIntent(phoneNumber: String): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$phoneNumber"))

    /**
     * Открытие ссылки
     */
    fun browserIntent(uri: Uri?, title: String?): Intent =
            Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), title)

    /**
     * Событие, при котором открывается хранилище файлов,
     * для дальнейшего прикрепление документа
     */
    const val PICK_FILES_CODE = 1
    /**
     * The three pickers share startOpenFileActivity and differ only in the MIME filter passed to
     * it.
     */
    fun pickPhoto(): Intent = startOpenFileActivity(arrayOf("image/*"))

    fun pickVideo(): Intent = startOpenFileActivity(arrayOf("video/*"))

    fun pickDocument(): Intent = startOpenFileActivity(arrayOf("*/*"))

    /**
     * Открыть камеру
     */
    const val CAPTURE_IMAGES_CODE = 3
    fun capturePhoto(context: Context?, file: File?): Intent? {
        // Returns null when either the context or the target file is missing.
        if (context == null)
            return null
        if (file == null)
            return null

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.resolveActivity(context.packageManager)
        // With EXTRA_OUTPUT, the camera writes the full photo to the file's provider Uri instead
        // of returning only a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file.getProviderUri(context))

        return intent
    }

    /**
     * Создание временного изображения
     */
    fun createTempImageFile(context: Context?, fileName: String? = null): File =
            File.createTempFile(
                    fileName ?: SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()),
                    ".jpg",
                    File("${context?.cacheDir?.absolutePath}/temp")
                            .apply {
                                // Makes the temp folder under cacheDir on first use; mkdir creates
                                // a single level. createTempFile puts a unique number between the
                                // prefix (fileName or a yyyyMMdd_HHmmss timestamp) and ".jpg". The
                                // file is deleted when the VM exits.
                                if (!this.exists())
                                    mkdir()
                            })
                    .also { it.deleteOnExit() }

    /**
     * Открыть настройки приложения
     */
    const val NOTIFICATIONS_SETTINGS_CODE = 2
    fun notificationsSettings(packageName: String?, appId: Int?): Intent =
            Intent().apply {
                // This action string is the value of Settings.ACTION_APP_NOTIFICATION_SETTINGS.
                // The package goes under both the app_package/app_uid extras and
                // EXTRA_APP_PACKAGE, because different platform versions read different keys.
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", packageName)
                // Casting the nullable Int to Serializable selects the putExtra overload that
                // accepts a boxed, possibly null value.
                putExtra("app_uid", appId as Serializable?)
                putExtra("android.provider.extra.APP_PACKAGE", packageName)
            }

    /**
     * Метод открытия Яндекс Карт
     */
    fun openMap(
            packageManager: PackageManager?,
            title: String?,
            latitude: Double, longitude: Double
    ): Intent {
        val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("yandexmaps://maps.yandex.ru/?pt=$latitude,$longitude&z=12&l=map")
        )

        // If no PackageManager is given, or no installed app handles the yandexmaps scheme, the
        // same point opens as a web link in a chooser.
        if (packageManager == null || intent.resolveActivity(packageManager) == null) {
            return Intent.createChooser(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://yandex.ru/maps/?pt=$latitude,$longitude&z=12&l=map")
                    ),
                    title
            )
        } else {
            // Otherwise the app link is offered in a chooser titled title.
            return Intent.createChooser(intent, title)
        }
    }

    /**
     * Открыть документ
     */
    fun openDocument(uri: Uri, contentType: String) : Intent {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, contentType)
            // The read grant lets the chosen app open a content Uri, and NEW_TASK lets the intent
            // start from a non-activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // The chooser is the intent that actually starts, so it needs NEW_TASK too.
        return Intent.createChooser(intent, "Открыть с помощью").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun startOpenFileActivity(mimeTypes: Array<String>): Intent =
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                putExtra(Intent.ACTION_GET_CONTENT, true)
            }
}
