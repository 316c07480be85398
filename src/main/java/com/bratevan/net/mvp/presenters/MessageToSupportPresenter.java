/*
 * Drives a form that sends a message to support. Construction starts a request for preparation
 * data, which prefills the member's phone and caches the list of subjects. The view reports later
 * choices through setSubjectsId and setPhoneNumber, which store the values and push display text
 * back to the view. checkFields enables sending once the message, subject and email all qualify.
 * sendMessageToSupport posts the stored values with the message and email, and errors from either
 * request are only printed.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.bratevan.net.R;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;
import com.bratevan.net.mvp.models.support.SupportSubject;
import com.bratevan.net.mvp.views.MessageToSupportView;
import com.bratevan.net.utils.PhoneNumberTextWatcher;
import com.bratevan.net.utils.validators.EmailValidator;

import java.util.List;

public class MessageToSupportPresenter extends ParentMvpPresenter<MessageToSupportView> {

    private static final String LOG_TAG = MessageToSupportPresenter.class.getSimpleName();

    /**
     * Null until setSubjectsId runs, and checkFields reads null as no subject chosen; subSubjectId
     * may stay null and is sent as it is.
     */
    private Integer subjectId;
    private Integer subSubjectId;

    private String phoneCode;
    private String phoneNumber;

    /**
     * A 14-character message keeps the send button disabled, while one of 15 characters can enable
     * it.
     */
    private int messageMinCountSymbols = 15;

    /**
     * Null until a preparation request succeeds, so the getter and showSupportThemesScreen must
     * cope with null.
     */
    private List<SupportSubject> prepareSupportSubjectList;

    public MessageToSupportPresenter() {
        // The request runs asynchronously, so the phone prefill and subject list arrive some time
        // after construction.
        prepareMsgToSupport();
    }

    public void setSubjectsId(Integer subjectId, String subjectTitle, Integer subSubjectId, String subSubjectTitle) {
        this.subjectId = subjectId;
        this.subSubjectId = subSubjectId;

        String subjectString = subjectTitle;

        // With a sub-subject the view gets both titles joined by the comma string resource;
        // otherwise it gets only the subject title.
        if (subSubjectTitle != null && !subSubjectTitle.isEmpty()) {
            subjectString = getResources().getString(R.string.join_two_string_comma, subjectTitle, subSubjectTitle);
        }

        getViewState().onFillSubject(subjectString);
    }

    public void setPhoneNumber(String phoneCode, String phoneNumber) {
        this.phoneCode = phoneCode;
        this.phoneNumber = phoneNumber;

        // The view shows the code, a space and the formatted number, while the field keeps the
        // number as passed; phoneCode must be non-null because concat is called on it.
        getViewState().onFillPhoneNumber(phoneCode.concat(" ").concat(PhoneNumberTextWatcher.convertString(this.phoneNumber)));
    }

    public void checkFields(String msg, String email) {
        if (msg != null && msg.length() >= messageMinCountSymbols
                && subjectId != null
                && EmailValidator.isCorrect(email)) {
            getViewState().onEnabledSendButton(true);
        } else {
            getViewState().onEnabledSendButton(false);
        }
    }

    public void sendMessageToSupport(String msg, String email) {
        // Sends whatever ids and phone earlier setter calls stored, which are null if those
        // setters never ran.
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskSendMsgToSupport(msg, subjectId, subSubjectId, phoneCode, phoneNumber, email)))
                .doOnSubscribe(() -> getViewState().onShowProgress())
                .doOnTerminate(() -> getViewState().onHideProgress())
                .subscribe(messageServerModel -> {
                    String alertCode = messageServerModel.getAlertCode();

                    // Any alert code other than "success" shows the server's alert title and
                    // message as an error.
                    switch (alertCode) {
                        case "success":
                            getViewState().onSendMessage();
                            break;
                        default:
                            getViewState().onShowError(messageServerModel.getAlertTitle(),
                                    messageServerModel.getAlertMessage());
                            break;
                    }

                }, Throwable::printStackTrace);
    }

    public void prepareMsgToSupport() {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskPrepareMsgToSupport()))
                .doOnSubscribe(() -> getViewState().onShowPrepareProcessing())
                .doOnTerminate(() -> getViewState().onHidePrepareProcessing())
                .subscribe(prepareMsgToSupportModel -> {

                    // Only a successful response changes state; otherwise the previous subject
                    // list and phone are kept.
                    if (prepareMsgToSupportModel.getAlertCode().equals("success")) {
                        String memberPhone = prepareMsgToSupportModel.getMemberPhone();
                        if (memberPhone != null && !memberPhone.isEmpty()) {
                            // Use the code of the first selected country, or none
                            String phoneCode = "";
                            for (CountryPhoneCode countryPhoneCode : prepareMsgToSupportModel.getCountryPhoneCodes()) {
                                if (countryPhoneCode.isSelected()) {
                                    phoneCode = countryPhoneCode.getPhoneCode();
                                    break;
                                }
                            }

                            // Goes through setPhoneNumber so the stored fields and the view update
                            // together; with no selected country the code is empty and the display
                            // starts with a space.
                            setPhoneNumber(phoneCode, memberPhone);
                        }
                        prepareSupportSubjectList = prepareMsgToSupportModel.getSubjects();

                    }

                }, Throwable::printStackTrace);
    }

    public void showSupportThemesScreen() {
        // Returns silently if the subject list has not arrived yet.
        if (prepareSupportSubjectList == null) {
            return;
        }
        Log.e(LOG_TAG, "showSupportThemesScreen size " + prepareSupportSubjectList.size());
        getViewState().onShowSupportThemesScreen(prepareSupportSubjectList);
    }

    public void showEnterPhoneScreen() {
        getViewState().onShowEnterPhoneScreen();
    }

    public List<SupportSubject> getPrepareSupportSubjectList() {
        return prepareSupportSubjectList;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
