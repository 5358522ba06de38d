/*
 * Download states, each carrying a whole-number percent, that are posted to listeners. toString
 * yields text such as "Stopped 25".
 */
package com.teltenia.mcs.domain_layer.manager.downloading_manager

/**
 * Состояние загруки файла.
 */
sealed class DownloadingState(val simpleName: String, val progress: Int = 0) {

    override fun toString(): String = "$simpleName $progress"

    class InConnection(progress: Int) : DownloadingState("InConnection", progress)

    class Stopped(progress: Int) : DownloadingState("Stopped", progress)

    class InProgress(progress: Int) : DownloadingState("InProgress", progress)

    class Finished : DownloadingState("Finished", 100)

    class Failed(progress: Int) : DownloadingState("Failed", progress)

    /**
     * Two states are equal when they share name and progress. Two Finished instances are therefore
     * equal, while Stopped(5) and Failed(5) are not. hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DownloadingState) {
            return false
        }
        return simpleName == other.simpleName && progress == other.progress
    }

    override fun hashCode(): Int {
        var result = simpleName.hashCode()
        result = 31 * result + progress
        return result
    }

}
