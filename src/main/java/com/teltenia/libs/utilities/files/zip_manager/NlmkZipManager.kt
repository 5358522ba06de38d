/*
 * Packs files into a flat zip archive and unpacks an archive into a directory, reporting the
 * outcome as a Boolean instead of throwing. The Collection and single-file zip overloads both
 * convert their input and delegate to the array version. Unzipping creates the destination, walks
 * the entries in order and skips any whose resolved path leaves the destination.
 */
package com.teltenia.libs.utilities.files.zip_manager

import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class NlmkZipManager : ZipManager {

    companion object {
        private const val TAG = "NlmkZipManager"
    }

    /**
     * On any exception the streams are closed and a partly written archive is deleted; if the
     * archive stream was never opened, nothing is deleted.
     */
    override fun zip(files: Array<File>, archivePath: String): Boolean {
        var origin: BufferedInputStream? = null
        var out: ZipOutputStream? = null
        try {
            // The same 6 KiB size serves both the copy buffer and each input's
            // BufferedInputStream.
            val bufferSize = 6 * 1024
            out = ZipOutputStream(BufferedOutputStream(
                    FileOutputStream(archivePath)))
            val data = ByteArray(bufferSize)

            for (i in files.indices) {
                Log.v(TAG, "Adding: ${files[i].absolutePath}")
                val fi = FileInputStream(files[i])
                origin = BufferedInputStream(fi, bufferSize)

                // Only the bare file name is stored, so two inputs with the same name produce a
                // duplicate entry, which throws and fails the whole archive.
                val entry = ZipEntry(files[i].name)
                out.putNextEntry(entry)
                var count: Int

                // Each read yields up to bufferSize bytes, and exactly count of them are written
                // until read returns -1.
                while (origin.read(data, 0, bufferSize).also { count = it } != -1) {
                    out.write(data, 0, count)
                }
                origin.close()
            }

            // Closing writes the zip's trailing directory; without it the archive cannot be read.
            out.close()
            return true
        } catch (exception: Exception) {
            // Любая ошибка означает неуспех операции.
            try { origin?.close() } catch (e: Exception) { }
            if (out != null) {
                try { out.close() } catch (e: Exception) { }
                File(archivePath).delete()
            }
        }
        return false
    }

    override fun zip(files: Collection<File>, archivePath: String): Boolean =
        zip(files.toTypedArray(), archivePath)

    override fun zip(file: File, archivePath: String): Boolean =
        zip(arrayOf(file), archivePath)

    override fun unzip(file: File, destination: String): Boolean {
        try {
            val destinationDirectory = File(destination)
            if (!destinationDirectory.isDirectory) destinationDirectory.mkdirs()
            // The trailing separator keeps a sibling like "/data/outside" from passing the prefix
            // check for root "/data/out/". For example, entry "../x" resolves to "/data/x" and is
            // skipped.
            val destinationRoot = destinationDirectory.canonicalPath.trimEnd(File.separatorChar) + File.separator
            ZipInputStream(FileInputStream(file)).use { zin ->

                while (true) {
                    val zipEntry: ZipEntry? = zin.nextEntry

                    zipEntry?.let {
                        val entryPath = destination + File.separator + zipEntry.name
                        if (!File(entryPath).canonicalPath.startsWith(destinationRoot)) {
                            // Записи с путём за пределами каталога назначения пропускаются.
                            zin.closeEntry()
                        } else if (zipEntry.isDirectory) {
                            val folder = File(entryPath)
                            if (!folder.isDirectory) folder.mkdirs()
                        } else {
                            File(entryPath).parentFile?.mkdirs()
                            // Passing false overwrites any existing file at that path.
                            val entryOutput = FileOutputStream(entryPath, false)
                            entryOutput.use { fOut ->
                                run {
                                    // Bytes are copied one at a time until the entry's end, marked
                                    // by -1.
                                    var c = zin.read()
                                    while (c != -1) {
                                        fOut.write(c)
                                        c = zin.read()
                                    }
                                }
                                zin.closeEntry()
                            }
                        }
                    } ?: break
                }
            }

        } catch (exception: Exception) {
            // Files already extracted before the failure are left in place.
            return false
        }
        return true
    }
}
