/*
 * Maps the server's available-payways response into a Payways entity holding one PaymentMethod for
 * each payment kind the server sent. The single-payment transform builds a PaymentMethod from
 * method, title and order. The response transform copies the alert fields and then checks five
 * kinds in a fixed sequence (android, bank, cash, mixed bank-cash, other) and converts each one
 * present.
 */
package com.bratevan.net.models.mappers.inappbilling;

import com.bratevan.net.models.entities.EntityStatusManager;
import com.bratevan.net.models.entities.inappbilling.PaymentMethod;
import com.bratevan.net.models.entities.inappbilling.Payways;
import com.bratevan.net.mvp.models.iab.payways.AvailablePaywaysModel;
import com.bratevan.net.mvp.models.iab.payways.Payment;
import com.bratevan.net.mvp.models.iab.payways.PaymentMethods;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaywaysMapper {
    @Inject
    public PaywaysMapper() {
    }

    /**
     * Returns null for a null payment; otherwise copies the method, title and order values.
     */
    public PaymentMethod transform(Payment from) {
        return from == null
            ? null
            : new PaymentMethod(from.getPaymentMethod(), from.getTitle(), from.getOrder());
    }

    /**
     * networkModel must not be null, since its getters are called directly; a null PaymentMethods
     * leaves the Payways with no methods added.
     */
    public Payways transform(AvailablePaywaysModel networkModel) {
        Payways data = new Payways();
        PaymentMethods paymentMethods = networkModel.getPaymentMethods();
        data.setStatus(EntityStatusManager.STATUS_CODE_MAP.get(networkModel.getAlertCode()));
        data.setAlertMessage(networkModel.getAlertMessage());
        data.setAlertTitle(networkModel.getAlertTitle());
        data.setUserError(networkModel.errorLevelIsUser());

        if (paymentMethods != null) {
            // Each kind has its own if, not an else-if chain, so every kind present is added, in
            // this fixed call sequence whatever their order values are.
            if (paymentMethods.getAndroid() != null) {
                data.addPaymentMethod(transform(paymentMethods.getAndroid()));
            } if (paymentMethods.getBank() != null) {
                data.addPaymentMethod(transform(paymentMethods.getBank()));
            } if (paymentMethods.getCash() != null) {
                data.addPaymentMethod(transform(paymentMethods.getCash()));
            }  if (paymentMethods.getMixBankCash() != null) {
                data.addPaymentMethod(transform(paymentMethods.getMixBankCash()));
            }  if (paymentMethods.getOther() != null) {
                data.addPaymentMethod(transform(paymentMethods.getOther()));
            }
        }
        return data;
    }
}
