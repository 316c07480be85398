/*
 * Holds one immutable snapshot of what the complaint screen shows: the user header, titled and
 * coloured rows for complaint, phone and email, the description, the send button state and several
 * view visibilities. The nested classes and ViewModel itself override equals, hashCode and
 * toString by hand the way a data class would, comparing every field by value. Since ViewModel's
 * equals delegates to the nested equals, two snapshots built from the same values are equal even
 * when they are separate objects.
 */
package com.bratevan.net.presentation.main.common.complaint

import belrevia.core.utils.domain.models.Gender

class ViewModel(
  val userInfo: UserInfo,
  val complaintTitle: String,
  val complaintTitleColor: Int,
  val phoneTitle: String,
  val phoneTitleColor: Int,
  val emailTitle: String,
  val emailTitleColor: Int,
  val emailEditable: Boolean,
  val description: String,
  val sendButtonStatus: SendButtonStatus,
  val visibilities: Visibilities
) {
  /**
   * Two UserInfo objects are equal only when name, location, photo URL and gender all match, and a
   * null photoUrl equals another null.
   */
  class UserInfo(
    val nameTitle: String,
    val locationTitle: String,
    val photoUrl: String?,
    val gender: Gender
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserInfo) return false

      if (nameTitle != other.nameTitle) return false
      if (locationTitle != other.locationTitle) return false
      if (photoUrl != other.photoUrl) return false
      if (gender != other.gender) return false

      return true
    }

    override fun hashCode(): Int {
      var result = nameTitle.hashCode()
      result = 31 * result + locationTitle.hashCode()
      // A missing photo adds 0, so it hashes the same as a URL whose hash is 0.
      result = 31 * result + (photoUrl?.hashCode() ?: 0)
      result = 31 * result + gender.hashCode()
      return result
    }

    override fun toString(): String {
      return "UserInfo(nameTitle=$nameTitle, locationTitle=$locationTitle, photoUrl=$photoUrl, gender=$gender)"
    }
  }
  /**
   * Pairs whether the send button is enabled with its label, so either one changing makes the
   * snapshot differ.
   */
  class SendButtonStatus(
    val sendButtonActive: Boolean,
    val sendButtonTitle: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SendButtonStatus) return false

      if (sendButtonActive != other.sendButtonActive) return false
      if (sendButtonTitle != other.sendButtonTitle) return false

      return true
    }

    override fun hashCode(): Int {
      // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so an active button
      // titled "" hashes to 1231 * 31 = 38161.
      var result = sendButtonActive.hashCode()
      result = 31 * result + sendButtonTitle.hashCode()
      return result
    }

    override fun toString(): String {
      return "SendButtonStatus(sendButtonActive=$sendButtonActive, sendButtonTitle=$sendButtonTitle)"
    }
  }
  /**
   * Each default of 0 matches View.VISIBLE, so a field that is left out means the view is shown.
   */
  class Visibilities(
    val phoneArrowIconVisibility: Int = 0,
    val changeEmailLinkVisibility: Int = 0,
    val statusLayerVisibility:Int = 0
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Visibilities) return false

      if (phoneArrowIconVisibility != other.phoneArrowIconVisibility) return false
      if (changeEmailLinkVisibility != other.changeEmailLinkVisibility) return false
      if (statusLayerVisibility != other.statusLayerVisibility) return false

      return true
    }

    override fun hashCode(): Int {
      // The integers feed in directly, so all defaults give 0, and phoneArrowIconVisibility = 8
      // with the others at 0 gives 8 * 31 * 31 = 7688.
      var result = phoneArrowIconVisibility
      result = 31 * result + changeEmailLinkVisibility
      result = 31 * result + statusLayerVisibility
      return result
    }

    override fun toString(): String {
      return "Visibilities(phoneArrowIconVisibility=$phoneArrowIconVisibility, changeEmailLinkVisibility=$changeEmailLinkVisibility, statusLayerVisibility=$statusLayerVisibility)"
    }
  }
  /**
   * ViewModel is final, so the is-check accepts only this exact type, and each != on a nested
   * field calls that class's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ViewModel) return false

    if (userInfo != other.userInfo) return false
    if (complaintTitle != other.complaintTitle) return false
    if (complaintTitleColor != other.complaintTitleColor) return false
    if (phoneTitle != other.phoneTitle) return false
    if (phoneTitleColor != other.phoneTitleColor) return false
    if (emailTitle != other.emailTitle) return false
    if (emailTitleColor != other.emailTitleColor) return false
    if (emailEditable != other.emailEditable) return false
    if (description != other.description) return false
    if (sendButtonStatus != other.sendButtonStatus) return false
    if (visibilities != other.visibilities) return false

    return true
  }

  /**
   * Combines the same eleven fields that equals compares, in the same order, so equal snapshots
   * always hash alike.
   */
  override fun hashCode(): Int {
    var result = userInfo.hashCode()
    result = 31 * result + complaintTitle.hashCode()
    result = 31 * result + complaintTitleColor
    result = 31 * result + phoneTitle.hashCode()
    result = 31 * result + phoneTitleColor
    result = 31 * result + emailTitle.hashCode()
    result = 31 * result + emailTitleColor
    result = 31 * result + emailEditable.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + sendButtonStatus.hashCode()
    result = 31 * result + visibilities.hashCode()
    return result
  }

  /**
   * Nested objects print through their own toString overrides, so the whole tree shows in one
   * line.
   */
  override fun toString(): String {
    return "ViewModel(userInfo=$userInfo, complaintTitle=$complaintTitle, complaintTitleColor=$complaintTitleColor, phoneTitle=$phoneTitle, phoneTitleColor=$phoneTitleColor, emailTitle=$emailTitle, emailTitleColor=$emailTitleColor, emailEditable=$emailEditable, description=$description, sendButtonStatus=$sendButtonStatus, visibilities=$visibilities)"
  }
}
