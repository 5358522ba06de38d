/*
 * Builds share intents for email, plain text, images, videos and arbitrary files, and launches
 * each one through a system chooser whose title comes from a string resource. Each function is an
 * Activity extension that creates a new Intent, sets the action and MIME type, attaches the
 * content as extras and adds FLAG_ACTIVITY_NEW_TASK. Single items use ACTION_SEND with one
 * EXTRA_STREAM Uri, and list variants use ACTION_SEND_MULTIPLE with an ArrayList of Uris. Nothing
 * is returned and no state is kept between calls.
 */
package com.teltenia.libs.utilities.files

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.teltenia.libs.utilities.R

/**
 * Email without attachments: ACTION_SENDTO with an empty mailto: Uri lets only apps that handle
 * the mailto scheme respond, and the recipients, CC and BCC go as string-array extras.
 */
fun Activity.shareEmail(
    subject: String,
    text: String,
    recipients: Array<String>,
    ccRecipients: Array<String> = arrayOf(),
    bccRecipients: Array<String> = arrayOf(),
) {
    val mailIntent = Intent().apply {
        action = Intent.ACTION_SENDTO
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_TEXT, text)
        putExtra(Intent.EXTRA_EMAIL, recipients)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_CC, ccRecipients)
        putExtra(Intent.EXTRA_BCC, bccRecipients)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    // createChooser shows the picker on every call rather than opening a remembered default app.
    startActivity(Intent.createChooser(mailIntent, getString(R.string.send_email)))
}

/**
 * Single-attachment variant: ACTION_SEND carries the Uri in EXTRA_STREAM. Because attachment has
 * no default and follows defaulted parameters, it must be passed by name when CC and BCC are left
 * out.
 */
fun Activity.shareEmail(
    subject: String,
    text: String,
    recipients: Array<String>,
    ccRecipients: Array<String> = arrayOf(),
    bccRecipients: Array<String> = arrayOf(),
    attachment: Uri,
) {
    val mailIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "plain/text"
        putExtra(Intent.EXTRA_TEXT, text)
        putExtra(Intent.EXTRA_EMAIL, recipients)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_CC, ccRecipients)
        putExtra(Intent.EXTRA_BCC, bccRecipients)
        putExtra(Intent.EXTRA_STREAM, attachment)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    startActivity(Intent.createChooser(mailIntent, getString(R.string.send_email)))
}

/**
 * Multi-attachment variant. An empty attachments array is not rejected and is sent as an empty
 * EXTRA_STREAM list.
 */
fun Activity.shareEmail(
    subject: String,
    text: String,
    recipients: Array<String>,
    ccRecipients: Array<String> = arrayOf(),
    bccRecipients: Array<String> = arrayOf(),
    attachments: Array<Uri> = arrayOf(),
) {
    val mailIntent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        type = "plain/text"
        putExtra(Intent.EXTRA_TEXT, text)
        putExtra(Intent.EXTRA_EMAIL, recipients)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_CC, ccRecipients)
        putExtra(Intent.EXTRA_BCC, bccRecipients)
        // putParcelableArrayListExtra needs an ArrayList, so the array is copied into one; Uri is
        // Parcelable, so the element type fits.
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(attachments.asList()))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    startActivity(Intent.createChooser(mailIntent, getString(R.string.send_email)))
}

/**
 * Sends only text in EXTRA_TEXT, with type text/plain and no stream.
 */
fun Activity.shareText(text: String) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        type = "text/plain"
    }

    startActivity(Intent.createChooser(intent, getString(R.string.send_text)))
}

fun Activity.shareImage(image: Uri) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, image)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        type = "image/*"
    }

    startActivity(Intent.createChooser(intent, getString(R.string.send_image)))
}


fun Activity.shareImages(images: Array<Uri>) {
    // An empty array throws IllegalArgumentException here, before any intent is built; shareVideos
    // and shareFiles apply the same check.
    require(images.isNotEmpty())

    val intent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(images.asList()))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        type = "image/*"
    }

    startActivity(Intent.createChooser(intent, getString(R.string.send_image)))
}

fun Activity.shareVideo(video: Uri) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, video)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        type = "video/*"
    }

    startActivity(Intent.createChooser(intent, getString(R.string.send_video)))
}

fun Activity.shareVideos(videos: Array<Uri>) {
    require(videos.isNotEmpty())

    val intent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(videos.asList()))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        type = "video/*"
    }

    startActivity(Intent.createChooser(intent, getString(R.string.send_video)))
}

fun Activity.shareFile(file: Uri) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, file)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The type is set without reading the Uri's real MIME type, so receivers for any type can
        // match.
        type = "*/*"
    }

    startActivity(Intent.createChooser(intent, getString(R.string.send_file)))
}

fun Activity.shareFiles(files: Array<Uri>) {
    require(files.isNotEmpty())

    val intent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files.asList()))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        type = "*/*"
    }

    startActivity(Intent.createChooser(intent, getString(R.string.send_file)))
}
