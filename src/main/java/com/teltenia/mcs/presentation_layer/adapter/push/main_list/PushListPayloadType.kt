/*
 * Payload marker telling PushAdapter to refresh only a row's viewed badge.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.main_list

enum class PushListPayloadType {
    ON_PUSH_VIEWED
}
