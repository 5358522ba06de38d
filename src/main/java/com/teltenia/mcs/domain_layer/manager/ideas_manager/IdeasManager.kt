/*
 * Declares the ideas-bank operations: change listeners, saved filters, first-launch tracking,
 * lookup and idea-list loading, idea create, update and publish, and guide and FAQ loading.
 * Network-backed calls return an ApiResponse, while filters, launch flags, filter items and status
 * names come back as plain values.
 */
package com.teltenia.mcs.domain_layer.manager.ideas_manager

import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.enums.IdeaState
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.data_layer.request_body.SearchIdeasRequest
import com.teltenia.mcs.data_layer.request_body.idea.CreateIdeaRequest
import com.teltenia.mcs.data_layer.request_body.idea.UpdateIdeaRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface IdeasManager {

    /**
     * Pairs with removeIdeaChangeListener; a caller that registers a listener should remove the
     * same instance when done.
     */
    fun addIdeaChangeListener(listener: IdeaChangeListener)

    fun removeIdeaChangeListener(listener: IdeaChangeListener)

    fun getSavedFilters(): List<FilterIdeas>

    fun isFirstServiceLaunch(): Boolean

    fun setServiceWasLaunched()

    fun loadIdeaCompanies(): ApiResponse<List<IdNameModel>>

    /**
     * Departments are loaded per company and divisions per department, with nullable ids, so these
     * lookups form a company, department, division chain.
     */
    fun loadIdeaDepartments(companyId: String?): ApiResponse<List<IdNameModel>>

    fun loadIdeaDivisions(departmentId: String?): ApiResponse<List<IdNameModel>>

    fun loadIdeaStatuses(): ApiResponse<List<IdNameModel>>

    fun loadIdeaClassificators(): ApiResponse<List<IdNameModel>>

    fun getFilterSourceItems(): List<FilterItem>

    fun getFilterEffectTypeItems(): List<FilterItem>

    fun loadAllIdeas(request: SearchIdeasRequest): ApiResponse<List<IdeaItem>>

    fun loadMyIdeas(request: SearchIdeasRequest): ApiResponse<List<IdeaItem>>

    fun updateIdeaStatuses(statuses: List<IdNameModel>)

    /**
     * The returned Long is the kind of id deleteFilter takes.
     */
    fun saveFilter(filterIdeas: FilterIdeas) : Long

    fun deleteFilter(filterId: Long)

    /**
     * Unlike createIdea, this also takes an optional existing ideaId and a target IdeaState
     * alongside the request.
     */
    fun createIdeaAfterRequests(ideaId : Int?, request: CreateIdeaRequest, state : IdeaState) : ApiResponse<Idea>

    fun createIdea(request: CreateIdeaRequest) : ApiResponse<Idea>

    fun updateIdea(request: UpdateIdeaRequest): ApiResponse<Idea>

    fun publishIdea(ideaId: Int?) : ApiResponse<Idea>

    fun getIdeaDetail(ideaId: Int) : ApiResponse<Idea>

    fun getStatusNameById(id: String?): String?

    fun loadIdeasGuide(): ApiResponse<Document>

    fun loadFAQModels(): ApiResponse<List<FAQModel>>

}
