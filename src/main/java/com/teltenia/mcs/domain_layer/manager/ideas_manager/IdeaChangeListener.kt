/*
 * Callback contract for being told when an Idea has changed.
 */
package com.teltenia.mcs.domain_layer.manager.ideas_manager

import com.teltenia.mcs.data_layer.model.bank_idea.Idea

interface IdeaChangeListener {

    fun onIdeaChanged(idea: Idea)
}
