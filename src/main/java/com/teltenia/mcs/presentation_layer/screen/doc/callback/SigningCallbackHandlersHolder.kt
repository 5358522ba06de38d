/*
 * A shared singleton list of handlers that forwards each signed or rejected event to every
 * handler, in the order they were added.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.callback

object SigningCallbackHandlersHolder {

	private val handlers = mutableListOf<SigningCallbackHandler>()

	/**
	 * The list allows duplicates, so a handler added twice is notified twice.
	 */
	fun addHandler(handler: SigningCallbackHandler) = handlers.add(handler)

	fun removeHandler(handler: SigningCallbackHandler) = handlers.remove(handler)

	fun signedSuccessfully() = handlers.forEach {
		it.signedSuccessfully()
	}

	fun rejectedSuccessfully(workId: Int, subWorkId: Int, taskId: Int) = handlers.forEach {
		it.rejectedSuccessfully(workId, subWorkId, taskId)
	}
}
