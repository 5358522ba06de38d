/*
 * Argument-free callback signalling that services settings changed, registered through
 * ServicesManager.
 */
package com.teltenia.mcs.domain_layer.manager.services_manager

interface ServicesSettingsChangeListener {

    fun onSettingsChanged()

}
