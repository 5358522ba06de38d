/*
 * Lets the form screen's owner learn that the form was sent successfully.
 */
package com.teltenia.mcs.presentation_layer.screen.event.event_registration_form

interface EventRegistrationFormListener {

    fun formSendSuccessful()

}
