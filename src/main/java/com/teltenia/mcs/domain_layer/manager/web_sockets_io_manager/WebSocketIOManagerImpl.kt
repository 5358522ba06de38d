/*
 * Wraps a Socket.IO client: init builds the socket with a path, a single transport and token auth,
 * and the other methods act on that socket. Incoming events and emit acknowledgements have their
 * first argument parsed with Gson into the given class and are handled through RxJava. Every
 * resulting Disposable joins one CompositeDisposable, which disconnect clears.
 */
package com.teltenia.mcs.domain_layer.manager.web_sockets_io_manager

import android.util.Log
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket

class WebSocketIOManagerImpl : WebSocketsIOManager {

    companion object {

        val TAG = "WebSocketsIOManager"

        private const val TOKEN_KEY = "token"
    }

    /**
     * Set only by init, so calling any other method before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webSocket: Socket
    private val compositeDisposable = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) = compositeDisposable.add(disposable)

    private fun clearDisposables() = compositeDisposable.clear()

    override fun init(path: String?, transport: String?, url: String?, token: String?) {
        val options = IO.Options().apply {
            this.path = path
            this.transports = arrayOf(transport)
            this.auth = mapOf(TOKEN_KEY to token)
        }
        webSocket = IO.socket(url, options)
        log("path = $path, transport = $transport, url = $url, token = $token")
    }

    override fun <T> onEvent(clz: Class<T>, eventKey: String, callback: (T) -> Unit) {
        // Each call adds another listener for the key, and only clearAllEventKeys removes them.
        // The log line reads os[0], so the event must carry at least one argument.
        webSocket.on(eventKey) { os ->
            log("$eventKey: ${os[0]}")
            val gson = Gson()
            // Both parsing and the callback run on the io scheduler. observeOn moves only the
            // empty success handler and the error logging to the main thread, and a parse or
            // callback exception is logged, not rethrown.
            val disposable = Observable.fromCallable { callback(gson.fromJson<T>(os[0].toString(), clz)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    { error ->
                        Log.e("onEvent", "Error: ${error.message}")
                    }
                )
            addDisposable(disposable)
        }
    }

    override fun onEvent(eventKey: String, callback: () -> Unit) {
        webSocket.on(eventKey) { os ->
            log("$eventKey: ${os[0]}")
            val disposable = Observable.fromCallable { callback() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    { error ->
                        Log.e("onEvent", "Error: ${error.message}")
                    }
                )
            addDisposable(disposable)
        }
    }

    override fun clearAllEventKeys() {
        log("clearing all event keys...")
        // With no arguments, off() drops the listeners on every event key of this socket.
        webSocket.off()
        log("cleared all events")
    }

    override fun <T> emit(clz: Class<T>, eventKey: String, args: Array<Any>, callback: (T) -> Unit) {
        // args is not spread with *, so the whole array travels as one argument ahead of the Ack.
        webSocket.emit(eventKey, args, Ack { os ->
            log("$eventKey: ${os[0]}")
            val gson = Gson()
            // Observable.just parses at once on the acknowledgement thread, so a Gson failure
            // throws here rather than reaching the error handler; the callback itself runs on the
            // main thread.
            val observable = Observable.just(gson.fromJson<T>(os[0].toString(), clz))
            val disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { callback(it) },
                    { error ->
                        Log.e("emit", "Error $eventKey: ${error.message}")
                    }
                )
            addDisposable(disposable)
        })
    }

    override fun connect() {
        if (!webSocket.connected()) {
            log("connecting to websocket...")
            webSocket.connect()
            log("connected to websocket")
        } else {
            log("websocket connected already")
        }
    }

    override fun disconnect() {
        log("disconnecting from websocket...")
        // Disposes every pending Rx delivery before the socket closes; clear keeps the composite
        // usable for later subscriptions.
        clearDisposables()
        webSocket.disconnect()
        log("disconnected from websocket")
    }

    /**
     * The body is empty, so no log call prints anything, although each message string, the token
     * included, is still built.
     */
    private fun log(message: String) {
    }
}
