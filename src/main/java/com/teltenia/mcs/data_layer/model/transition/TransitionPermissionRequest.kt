/*
 * Permissions a transition can require before it opens; LOCATION is the only one.
 */
package com.teltenia.mcs.data_layer.model.transition

enum class TransitionPermissionRequest {
    LOCATION
}
