/*
 * Sends idea searches, lookups, creation, updates, publishing and attachment uploads to
 * BankIdeaApi, and uses Database for the user code, shared preferences and saved filters. The
 * multi-step writes (createIdeaAfterRequests, updateIdea) collect each call's ApiResponse in an
 * ApiResponsesList. They return the last successful response, or the last response when none
 * succeeded. When a write yields an Idea, registered IdeaChangeListeners are notified on the main
 * thread through a Handler. Status names are answered from an in-memory list that only
 * updateIdeaStatuses fills, and FAQ entries are built locally with no network call.
 */
package com.teltenia.mcs.domain_layer.manager.ideas_manager

import android.os.Handler
import android.os.Looper
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.enums.FileType
import com.teltenia.mcs.data_layer.enums.IdeaState
import com.teltenia.mcs.data_layer.model.AttachedFile
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.data_layer.request_body.SearchIdeasRequest
import com.teltenia.mcs.data_layer.request_body.idea.CreateIdeaAttachment
import com.teltenia.mcs.data_layer.request_body.idea.CreateIdeaCollabarator
import com.teltenia.mcs.data_layer.request_body.idea.CreateIdeaRequest
import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator
import com.teltenia.mcs.data_layer.request_body.idea.PublishIdeaRequest
import com.teltenia.mcs.data_layer.request_body.idea.UpdateIdeaCollabarator
import com.teltenia.mcs.data_layer.request_body.idea.UpdateIdeaRequest
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.BankIdeaApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponsesList
import com.teltenia.mcs.extension.resize
import com.teltenia.mcs.extension.toBase64
import java.io.File
import retrofit2.Response

class IdeasManagerImpl(
    private val app: App,
    private val database: Database,
    private val bankIdeaApi: BankIdeaApi,
) : IdeasManager {

    /**
     * Read inside a runnable posted to the main thread, so a listener added or removed before that
     * runnable runs affects that notification.
     */
    private val myIdeasChangeListeners = mutableListOf<IdeaChangeListener>()

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread made
     * the network call.
     */
    private val uiHandler = Handler(Looper.getMainLooper())


    /**
     * Empty until updateIdeaStatuses is called, so getStatusNameById returns null before then.
     */
    private var ideaStatuses = listOf<IdNameModel>()

    /**
     * Passes the search fields through unchanged, except that a missing offset becomes 0 and a
     * missing limit becomes 10.
     */
    override fun loadAllIdeas(request: SearchIdeasRequest): ApiResponse<List<IdeaItem>> {
        return bankIdeaApi.loadIdeaList(
            offset = request.offset ?: 0,
            limit = request.limit ?: 10,
            name = request.name,
            problem = request.problem,
            solution = request.solution,
            result = request.result,
            isPublished = request.isPublished,
            rational = request.rational,
            departmentId = request.departmentId,
            orgId = request.orgId,
            divisionId = request.divisionId,
            publishFrom = request.publishFrom,
            publishTo = request.publishTo,
            offerClassificatorIds = request.offerClassificatorIds
        )
    }

    /**
     * Has the same parameters and defaults as loadAllIdeas, plus the stored user code from
     * Database sent as the filter argument.
     */
    override fun loadMyIdeas(request: SearchIdeasRequest): ApiResponse<List<IdeaItem>> {
        return bankIdeaApi.loadIdeaList(
            offset = request.offset ?: 0,
            limit = request.limit ?: 10,
            filter = database.getMyUserCode(),
            name = request.name,
            problem = request.problem,
            solution = request.solution,
            result = request.result,
            isPublished = request.isPublished,
            rational = request.rational,
            departmentId = request.departmentId,
            orgId = request.orgId,
            divisionId = request.divisionId,
            publishFrom = request.publishFrom,
            publishTo = request.publishTo,
            offerClassificatorIds = request.offerClassificatorIds
        )
    }

    /**
     * A single call that, unlike the other write paths, notifies no listeners.
     */
    override fun createIdea(request: CreateIdeaRequest): ApiResponse<Idea> {
        return bankIdeaApi.createIdea(request = request)
    }

    /**
     * Expects ideaId to belong to an existing idea. Calls run in a fixed order: authors first,
     * then file uploads, then publishing. Each later step runs only when hasSuccessful reports a
     * success among the responses collected so far.
     */
    override fun createIdeaAfterRequests(
        ideaId: Int?,
        request: CreateIdeaRequest,
        state: IdeaState
    ): ApiResponse<Idea> {
        val responses = ApiResponsesList<Idea>()

        // Every collaborator must be a CreateIdeaCollabarator, or the cast throws
        // ClassCastException; each one is stamped with ideaId before it is sent.
        request.collaborators.forEach {
            it.updateIdeaId(ideaId = ideaId)
            responses.add(bankIdeaApi.addIdeaAuthor(it as CreateIdeaCollabarator))
        }

        if (responses.hasSuccessful()) {
            // Every entry must be an AttachedFile, or the cast throws.
            request.attachedFiles.forEach { file ->
                responses.add(uploadIdeaFile(ideaId = ideaId, file as AttachedFile))
            }
        }

        // The success check here also counts upload responses, so publishing can proceed when
        // uploads succeeded even if some author calls failed.
        if (state == IdeaState.PUBLISHED && responses.hasSuccessful()) {
            responses.add(bankIdeaApi.publishIdea(PublishIdeaRequest(id = ideaId)))
        }

        // Listeners get the Idea from the last successful call, even when calls after it failed.
        responses.lastSuccessful?.value?.let {
            triggerMyIdeasChangeListeners(it)
        }

        // For example, if the author call succeeds and the upload fails, the author response is
        // the one returned.
        return responses.lastSuccessful ?: responses.last
    }

    /**
     * Listeners fire only when the call succeeded and carried a non-null Idea.
     */
    override fun publishIdea(ideaId: Int?): ApiResponse<Idea> {
        val response = bankIdeaApi.publishIdea(PublishIdeaRequest(id = ideaId))

        if (response.isSuccessful) {
            response.value?.let {
                triggerMyIdeasChangeListeners(it)
            }
        }

        return response
    }

    /**
     * Compares the request's current authors and files with their old versions. It deletes removed
     * authors, updates kept ones, adds new ones, deletes removed files and uploads new files. The
     * idea fields are updated last. Every call runs whatever the earlier results were.
     */
    override fun updateIdea(request: UpdateIdeaRequest): ApiResponse<Idea> {
        val responses = ApiResponsesList<Idea>()

        val collaborators = request.collaborators
        val collaboratorsUid = collaborators.map { it.userId() }

        val attachedFiles = request.attachedFiles
        val attachedFilesId = attachedFiles.map { it.fileId }

        val ideaId = request.ideaId

        // For example, with old author ids 5 and 7 and current ids 5 and 9, only the author with
        // id 7 is deleted.
        val oldAuthorsToDelete = request.oldCollaborators.filterNot {
            collaboratorsUid.contains(it.userId())
        }

        // Collaborators are split by subtype; an element of neither subtype is sent by neither
        // call.
        val authorsToUpdate = collaborators.filterIsInstance<UpdateIdeaCollabarator>()

        val authorsToCreate = collaborators.filterIsInstance<CreateIdeaCollabarator>()

        responses.addAll(
            oldAuthorsToDelete.map {ideaAuthorsToDelete ->
                val ideaId = ideaAuthorsToDelete.ideaId()
                // A non-numeric user id becomes null before it is passed to the API.
                val uid = ideaAuthorsToDelete.userId()?.toIntOrNull()
                bankIdeaApi.deleteIdeaAuthor(ideaId = ideaId, uid = uid)
            }
        )

        responses.addAll(
            authorsToUpdate.map {
                bankIdeaApi.updateIdeaAuthor(updateIdeaAuthor = it)
            }
        )

        responses.addAll(
            authorsToCreate.map {
                // New authors are stamped with the request's ideaId before they are sent.
                it.updateIdeaId(ideaId = ideaId)
                bankIdeaApi.addIdeaAuthor(createIdeaAuthor = it)
            }
        )

        // For example, old file ids "3" and "4" against current ids "4" and null delete only file
        // "3".
        val oldFilesToDelete = request.oldAttachedFiles.filterNot { attachedFilesId.contains(it.fileId) }
        // Only AttachedFile entries are uploaded; entries of other types take part only in the id
        // comparison above.
        val filesToCreate = attachedFiles.filterIsInstance<AttachedFile>()

        oldFilesToDelete.forEach {
            // A non-numeric fileId is sent as null.
            responses.add(bankIdeaApi.deleteIdeaAttachment(ideaId, it.fileId?.toIntOrNull()))
        }

        filesToCreate.forEach {
            responses.add(uploadIdeaFile(ideaId, it))
        }

        // Because this call comes last, its response is the one returned whenever it succeeds.
        responses.add(bankIdeaApi.updateIdea(ideaId = ideaId, updateIdeaRequest = request))

        responses.lastSuccessful?.value?.let {
            triggerMyIdeasChangeListeners(it)
        }

        return responses.lastSuccessful ?: responses.last
    }

    /**
     * Image files are resized using the App context, and any exception during resizing falls back
     * to the unresized file. Other file types are sent as they are. The content is Base64-encoded
     * into the request, and a null file gives null content.
     */
    private fun uploadIdeaFile(
        ideaId: Int?,
        attachedFile: AttachedFile,
    ): ApiResponse<Idea> {
        val file: File? = if (attachedFile.fileType == FileType.IMAGE) {
            try {
                attachedFile.file?.resize(app)
            } catch (e: Exception) {
                e.printStackTrace()
                attachedFile.file
            }
        } else {
            attachedFile.file
        }

        val attachment = CreateIdeaAttachment(
            ideaId = ideaId,
            fileName = attachedFile.title,
            contentType = attachedFile.fileContentType,
            fileContent = file?.toBase64()
        )
        return bankIdeaApi.addIdeaAttachment(attachment = attachment)
    }

    override fun loadIdeasGuide(): ApiResponse<Document> {
        // Changes the returned Document in place: "Guide" becomes "Guide.pdf". A title that
        // already contains ".pdf" anywhere, such as "a.pdf.txt", stays as it is, and a null title
        // stays null.
        return bankIdeaApi.loadBooklet().also { response ->
            response.value?.let { document ->
                document.title?.let { title ->
                    if (!title.contains(".pdf")) {
                        document.title += ".pdf"
                    }
                }
            }
        }

    }

    override fun getIdeaDetail(ideaId: Int): ApiResponse<Idea> {
        return bankIdeaApi.loadIdeaDetail(ideaId = ideaId)
    }

    override fun loadIdeaCompanies(): ApiResponse<List<IdNameModel>> {
        return bankIdeaApi.loadIdeaCompanies()
    }

    override fun loadIdeaDepartments(companyId: String?): ApiResponse<List<IdNameModel>> {
        return bankIdeaApi.loadIdeaDepartments(parentId = companyId)
    }

    override fun loadIdeaDivisions(departmentId: String?): ApiResponse<List<IdNameModel>> {
        return bankIdeaApi.loadIdeaDivisions(parentId = departmentId)
    }

    override fun loadIdeaClassificators(): ApiResponse<List<IdNameModel>> {
        return bankIdeaApi.loadIdeaClassificators()
    }

    override fun loadIdeaStatuses(): ApiResponse<List<IdNameModel>> {
        return bankIdeaApi.loadIdeaStatuses()
    }

    /**
     * Replaces the whole cache rather than merging into it.
     */
    override fun updateIdeaStatuses(statuses: List<IdNameModel>) {
        ideaStatuses = statuses
    }

    override fun getStatusNameById(id: String?): String? {
        // Returns the name of the first cached entry whose id matches, or null when nothing
        // matches.
        return ideaStatuses.find{it.id == id}?.name
    }

    override fun loadFAQModels(): ApiResponse<List<FAQModel>> {
        // Wraps the local list in a successful Retrofit Response, so callers handle it like a
        // network result.
        return ApiResponse(Response.success(mockFAQList()))
    }

    override fun isFirstServiceLaunch(): Boolean {
        // The default false means this returns true until setServiceWasLaunched has been called.
        val storedValue = database.preferences.getBoolean("isIdeasServiceWasLaunched", false)
        return !storedValue
    }

    override fun setServiceWasLaunched() {
        // apply() writes to disk asynchronously, but later reads in the same process see the new
        // value at once.
        database.preferences.edit()
            .putBoolean("isIdeasServiceWasLaunched", true)
            .apply()
    }

    override fun getFilterSourceItems(): List<FilterItem> {
        // Runs the classificator request on the caller's thread; a failure or an empty list gives
        // an empty result.
        val classificators = loadIdeaClassificators()
        return if (classificators.isSuccessful && !classificators.value.isNullOrEmpty()) {
            classificators.value.map{ FilterItem(it.id, it.name) }
        } else {
            emptyList()
        }
    }

    override fun getFilterEffectTypeItems(): List<FilterItem> {
        // A fixed set of effect types with ids "1" to "4", not loaded from the server.
        return listOf(
            FilterItem("1", "Нет"),
            FilterItem("2", "Инициатива без тэ"),
            FilterItem("3", "Инициатива с тэ"),
            FilterItem("4", "Инициатива с потенциальным ээ")
        )
    }

    override fun saveFilter(filterIdeas: FilterIdeas): Long {
        // Passes back the Long that Database.saveIdeasFilter returns.
        return database.saveIdeasFilter(filterIdeas)
    }

    override fun deleteFilter(filterId: Long) {
        database.deleteIdeasFilter(filterId)
    }

    override fun getSavedFilters(): List<FilterIdeas> {
        return database.getIdeasFilters()
    }

    // ideas change listener
    override fun addIdeaChangeListener(listener: IdeaChangeListener) {
        this.myIdeasChangeListeners.add(listener)
    }

    override fun removeIdeaChangeListener(listener: IdeaChangeListener) {
        this.myIdeasChangeListeners.remove(listener)
    }

    private fun triggerMyIdeasChangeListeners(idea: Idea) {
        // Posts one runnable per change, and listeners are called in the order they were
        // registered.
        uiHandler.post { myIdeasChangeListeners.forEach { it.onIdeaChanged(idea) } }
    }

    /**
     * Builds seven fresh entries on each call, in categories "1" and "2". Ids run from "0" to "6",
     * while number runs from 2 to 8.
     */
    private fun mockFAQList(): List<FAQModel> {
        val faq1 = FAQModel().apply {
            this.id = "0"
            this.categoryId = "1"
            this.categoryText = "О вознаграждении"
            this.number = 2
            this.question = "Размер вознаграждения определяется на идею или на автора?"
            this.answer = "Размер вознаграждения определяется на идею, а не на автора."
        }

        val faq2 = FAQModel().apply {
            this.id = "1"
            this.categoryId = "1"
            this.categoryText = "О вознаграждении"
            this.number = 3
            this.question = "Как распределяется вознаграждение между авторами?"
            this.answer = "Вознаграждение выплачивается авторам идеи пропорционально их доле участия. Доля участия указывается автором в бланке подачи идеи. То есть вы сами решаете кому, сколько заплатить. По умолчанию, вознаграждение будет разделено поровну между всеми авторами."
        }

        val faq3 = FAQModel().apply {
            this.id = "2"
            this.categoryId = "1"
            this.categoryText = "О вознаграждении"
            this.number = 4
            this.question = "Как выплачивается вознаграждение?"
            this.answer = "Если твоя идея может принести экономический эффект компании более 100 000, то ты получишь 5% от фактического экономического эффекта."
        }

        val faq4 = FAQModel().apply {
            this.id = "3"
            this.categoryId = "2"
            this.categoryText = "Способы подачи идеи"
            this.number = 5
            this.question = "Какие есть способы подачи идеи?"
            this.answer = "текст"
        }

        val faq5 = FAQModel().apply {
            this.id = "4"
            this.categoryId = "2"
            this.categoryText = "Способы подачи идеи"
            this.number = 6
            this.question = "Как подать идею с помощью приложения?"
            this.answer = "текст"
        }

        val faq6 = FAQModel().apply {
            this.id = "5"
            this.categoryId = "2"
            this.categoryText = "Способы подачи идеи"
            this.number = 7
            this.question = "Как подать идею на корпоративном портале?"
            this.answer = "текст"
        }

        val faq7 = FAQModel().apply {
            this.id = "6"
            this.categoryId = "2"
            this.categoryText = "Способы подачи идеи"
            this.number = 8
            this.question = "Как подать идею с помощью бланка идеи?"
            this.answer = "текст"
        }

        return listOf(
            faq1,
            faq2,
            faq3,
            faq4,
            faq5,
            faq6,
            faq7
        )
    }
}
