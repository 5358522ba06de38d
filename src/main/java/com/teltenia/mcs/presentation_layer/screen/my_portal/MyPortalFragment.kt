/*
 * Declares MyPortalFragment as a bare class with no supertype, members or body.
 */
package com.teltenia.mcs.presentation_layer.screen.my_portal

class MyPortalFragment
