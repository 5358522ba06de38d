/*
 * Reports the device's network state through Android's ConnectivityManager, both as one-off
 * queries and as flows. Transport queries read the active network's capabilities and map them to a
 * TransportType. The two observe methods register a default-network callback for each collector
 * and unregister it when collection ends. Speed queries run one download through SpeedTestSocket,
 * turn its first completion or error into a SpeedType, then shut the socket down.
 */
package com.teltenia.libs.utilities.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import com.teltenia.libs.utilities.ConnectivityObserver.Status
import com.teltenia.libs.utilities.network.NetworkConnectivityObserver.SpeedType
import com.teltenia.libs.utilities.network.NetworkConnectivityObserver.TransportType

import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.SpeedTestSocket
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class NlmkNetworkConnectivityObserver(context: Context) :
	NetworkConnectivityObserver {
	
	private val connectivityManager = context
		.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	
	/**
	 * Read anew on each access; null when there is no active network, which getTransportType maps
	 * to OTHER.
	 */
	private val networkCapabilities: NetworkCapabilities?
		get() {
			return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
		}
	
	override fun observeTransportType(): Flow<TransportType> {
		return callbackFlow {
			val callback = object : ConnectivityManager.NetworkCallback() {
				override fun onCapabilitiesChanged(
					network: Network,
					networkCapabilities: NetworkCapabilities
				) {
					// Callbacks run outside the flow's coroutine, so send is launched in the
					// producer scope; distinctUntilChanged then collapses repeated capability
					// updates on one Wi-Fi network into a single WIFI.
					launch {
						send(getTransportType(networkCapabilities))
					}
				}
			}
			// Only the default network is tracked, so a switch from Wi-Fi to cellular arrives here
			// as new capabilities.
			connectivityManager.registerDefaultNetworkCallback(callback)
			
			awaitClose {
				connectivityManager.unregisterNetworkCallback(callback)
			}
		}
			.distinctUntilChanged()
	}
	
	override fun getTransportType(): TransportType {
		val networkCapabilities = networkCapabilities
		
		return if (networkCapabilities == null)
			TransportType.OTHER
		else getTransportType(networkCapabilities)
	}
	
	override fun isCellularTransportConnection(): Boolean {
		return getTransportType() == TransportType.CELLULAR
	}
	
	override fun isWifiTransportConnection(): Boolean {
		return getTransportType() == TransportType.WIFI
	}
	
	override fun isOtherTransportConnection(): Boolean {
		return getTransportType() == TransportType.OTHER
	}
	
	override suspend fun getSpeedType(): SpeedType {
		return callbackFlow {
			val speedTestSocket = SpeedTestSocket()
			val listener = object : ISpeedTestListener {
				override fun onCompletion(report: SpeedTestReport?) {
					launch {
						if (report == null) {
							send(SpeedType.UNKNOWN)
						} else {
							// Transfer rate in kbit/s
							val speed = report.transferRateBit.toLong() / 1000
							// toLong drops the fraction, so 2,500,000.9 bit/s becomes 2500 before
							// classification.
							send(SpeedType.calculate(speed))
						}
					}
				}
				
				override fun onError(speedTestError: SpeedTestError?, errorMessage: String?) {
					launch {
						// Every error maps to UNKNOWN, the same value as a null report.
						send(SpeedType.UNKNOWN)
					}
				}
				
				override fun onProgress(percent: Float, report: SpeedTestReport?) {
				}
			}
			
			speedTestSocket.addSpeedTestListener(listener)
			
			speedTestSocket.startDownload("http://ipv4.ikoula.testdebit.info/1M.iso")
			
			// first() cancels the flow after the first SpeedType, which runs this block and ends
			// the download once a result is known.
			awaitClose {
				speedTestSocket.removeSpeedTestListener(listener)
				speedTestSocket.forceStopTask()
				speedTestSocket.closeSocket()
			}
		}.first()
	}
	
	override suspend fun isPoorSpeedConnection(): Boolean {
		// Each of these checks starts its own download.
		return getSpeedType() == SpeedType.POOR
	}
	
	override suspend fun isModerateSpeedConnection(): Boolean {
		return getSpeedType() == SpeedType.MODERATE
	}
	
	override suspend fun isGoodSpeedConnection(): Boolean {
		return getSpeedType() == SpeedType.GOOD
	}
	
	/**
	 * Emits a Status for each default-network event, dropping consecutive repeats.
	 */
	override fun observe(): Flow<Status> {
		return callbackFlow {
			val callback = object : ConnectivityManager.NetworkCallback() {
				override fun onAvailable(network: Network) {
					super.onAvailable(network)
					launch { send(Status.AVAILABLE) }
				}
				
				override fun onLosing(network: Network, maxMsToLive: Int) {
					super.onLosing(network, maxMsToLive)
					launch { send(Status.LOSING) }
				}
				
				override fun onLost(network: Network) {
					super.onLost(network)
					launch { send(Status.LOST) }
				}
				
				override fun onUnavailable() {
					super.onUnavailable()
					launch { send(Status.UNAVAILABLE) }
				}
			}
			connectivityManager.registerDefaultNetworkCallback(callback)
			awaitClose {
				connectivityManager.unregisterNetworkCallback(callback)
			}
		}.distinctUntilChanged()
	}
	
	private fun getTransportType(transportType: NetworkCapabilities): TransportType {
		// Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular maps to WIFI; all
		// other transports fall to OTHER.
		return if (transportType.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
			TransportType.WIFI
		} else if (transportType.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
			TransportType.CELLULAR
		} else {
			TransportType.OTHER
		}
	}
}
