/*
 * Registers the fragment's single presenter field with the Moxy MVP library. providePresenter
 * builds the presenter through the fragment's createPresenter, and bind stores it in
 * filterSearchMemberPresenter.
 */
package com.bratevan.net.ui.activities

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.bratevan.net.mvp.presenters.FilterSearchMemberPresenter

class `FilterSearchMemberFragment$$PresentersBinder` : PresenterBinder<FilterSearchMemberFragment>() {
	override fun getPresenterFields(): List<PresenterField<FilterSearchMemberFragment>> {
		val result = ArrayList<PresenterField<FilterSearchMemberFragment>>()
		result.add(filterSearchMemberPresenterBinder())
		return result
	}

	inner class filterSearchMemberPresenterBinder :
		PresenterField<FilterSearchMemberFragment>(
			"filterSearchMemberPresenter",
			PresenterType.LOCAL,
			null,
			FilterSearchMemberPresenter::class.java
		) {
		override fun bind(
			instance: FilterSearchMemberFragment,
			presenter: MvpPresenter<*>
		) {
			// The cast assumes the library passes back the presenter that providePresenter built;
			// this assignment fills the lateinit field that onViewCreated reads.
			instance.filterSearchMemberPresenter =
				presenter as FilterSearchMemberPresenter
		}

		override fun providePresenter(
			instance: FilterSearchMemberFragment
		): MvpPresenter<*> {
			return instance.createPresenter()
		}
	}
}
