/*
 * Receives notice that a document was signed, or rejected for given ids.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.callback

interface SigningCallbackHandler {
	fun signedSuccessfully()
	fun rejectedSuccessfully(workId: Int, subWorkId: Int, taskId: Int)
}
