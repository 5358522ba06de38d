/*
 * Holds the body of an idea-update request, with Gson annotations on the fields sent over the
 * wire. fromIdea seeds it from an existing Idea and copies its authors and attachments into the
 * old lists. Setting the IdNameModel properties writes their parsed ids into the matching id
 * fields. Collaborators are edited through the add, remove and percent methods, and isValid and
 * isCollaboratorsValid check the result.
 */
package com.teltenia.mcs.data_layer.request_body.idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import java.io.Serializable

class UpdateIdeaRequest: Serializable {

	@SerializedName("ideaId") @Expose var ideaId: Int? = null
	@SerializedName("name") @Expose var name: String = ""
	@SerializedName("offerClassificatorId") @Expose var offerClassificatorId: Int? = null
	@SerializedName("problem") @Expose var problem: String = ""
	@SerializedName("solution") @Expose var solution: String = ""
	@SerializedName("result") @Expose var result: String = ""
	@SerializedName("paymentCurrencyId") @Expose var paymentCurrencyId: Int = 1
	@SerializedName("rational") @Expose var rational: Boolean = false
	@SerializedName("orgId") @Expose var orgId: Int? = null
	@SerializedName("divisionId") @Expose var divisionId: Int? = null
	@SerializedName("departmentId") @Expose var departmentId: Int? = null
	@SerializedName("comment") @Expose var comment: String = ""

	/**
	 * Each of these setters parses the model id into its id field: id "12" gives 12, while a
	 * non-numeric id or a null model gives null.
	 */
	var classificator: IdNameModel? = null
		set(company) {
			field = company
			offerClassificatorId = company?.id?.toIntOrNull()
		}

	var facility: IdNameModel? = null
		set(company) {
			field = company
			orgId = company?.id?.toIntOrNull()
		}

	var workshop: IdNameModel? = null
		set(company) {
			field = company
			departmentId = company?.id?.toIntOrNull()
		}

	var plot: IdNameModel? = null
		set(company) {
			field = company
			divisionId = company?.id?.toIntOrNull()
		}

	val oldCollaborators: MutableList<IdeaCollaborator> = mutableListOf()
	val collaborators: MutableList<IdeaCollaborator> = mutableListOf()
	val oldAttachedFiles: MutableList<MediaFile> = mutableListOf()
	val attachedFiles: MutableList<MediaFile> = mutableListOf()

	/**
	 * divisionId is not checked, so the plot is optional, but at least one collaborator and
	 * nonblank-length texts are required.
	 */
	fun isValid(): Boolean = collaborators.isNotEmpty() &&
			offerClassificatorId != null && orgId != null && departmentId != null &&
			name.isNotEmpty() && problem.isNotEmpty() && solution.isNotEmpty() && result.isNotEmpty()

	fun addCollaborators(collaborators: List<CreateIdeaCollabarator>) {
		collaborators.forEach { collabarator ->
			val outOfTheList = this.collaborators.firstOrNull {
				it.userId() == collabarator.userId() || it.fullName() == collabarator.fullName()
			}

			if (outOfTheList != null) {
				outOfTheList.updatePartInProject((collabarator.partInProject()))
			} else {
				this.collaborators.add(collabarator)
			}
		}
	}

	fun removeCollaborator(collaborator: IdeaCollaborator) {
		// Only the first entry with the same userId is removed, and an unknown collaborator leaves
		// the list unchanged.
		val position = this.collaborators.indexOfFirst { it.userId() == collaborator.userId() }
		if (position >= 0) {
			this.collaborators.removeAt(position)
		}
	}

	fun updateCollaboratorPercent(collaborator: IdeaCollaborator) {
		val outOfTheList = this.collaborators.firstOrNull { collaborator.userId() == it.userId() }
		// An unknown collaborator is ignored.
		outOfTheList?.updatePartInProject(collaborator.partInProject())
	}

	fun updateAttachedFiles(files: List<MediaFile>) {
		attachedFiles.clear()
		attachedFiles.addAll(files)
	}

	fun isCollaboratorsValid(): Boolean {
		// Shares of 60 and 50 give 110 and fail the sum check, even though each share is within
		// 0..100. An empty list passes both checks.
		val maxCollaboratorPercentSum = collaborators.sumOf { it.partInProject() } <= MAX_COLLABORATORS_SUM
		val maxCollaboratorPercent = collaborators.all { it.partInProject() in MIN_COLLABORATOR_PERCENT..MAX_COLLABORATORS_SUM }

		return maxCollaboratorPercentSum && maxCollaboratorPercent
	}

	companion object {
		// Минимальное значение участия соавтора в %
		private const val MIN_COLLABORATOR_PERCENT = 0
		// Максимальное значение участия соавторов в % на одного + в сумме
		private const val MAX_COLLABORATORS_SUM = 100

		/**
		 * Null texts become empty strings, a missing rational flag becomes false, missing authors
		 * or attachments give empty lists, and a missing author share becomes 0.
		 */
		fun fromIdea(idea: Idea): UpdateIdeaRequest {
			return UpdateIdeaRequest().apply {
				ideaId = idea.id

				name = idea.name.orEmpty()
				problem = idea.problem.orEmpty()
				solution = idea.solution.orEmpty()
				result = idea.result.orEmpty()
				comment = idea.comment.orEmpty()
				rational = idea.rational ?: false
				paymentCurrencyId = idea.paymentCurrencyId

				// The setter on the next line derives the same id again, so both lines agree.
				offerClassificatorId = idea.offerClassificator?.id?.toIntOrNull()
				classificator = idea.offerClassificator

				orgId = idea.org?.id?.toIntOrNull()
				facility = idea.org

				departmentId = idea.department?.id?.toIntOrNull()
				workshop = idea.department

				divisionId = idea.division?.id?.toIntOrNull()
				plot = idea.division

				attachedFiles.clear()
				attachedFiles.addAll(idea.attachments.orEmpty())

				oldAttachedFiles.clear()
				// The old lists hold the same element objects as the current lists, not copies.
				oldAttachedFiles.addAll(attachedFiles)

				collaborators.clear()
				collaborators.addAll(
					idea.authors?.map { author ->
						UpdateIdeaCollabarator(
							ideaId = idea.id,
							authorId = author.id,
							partInProject = author.partInProject ?: 0,
							fullName = author.fullName,
							positionName = author.positionName
						)
					} ?: listOf()
				)

				oldCollaborators.clear()
				oldCollaborators.addAll(collaborators)
			}
		}
	}
}
