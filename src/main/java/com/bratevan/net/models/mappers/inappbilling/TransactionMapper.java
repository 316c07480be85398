/*
 * Turns a payment-preparation network response into the entity TransactionModel, keeping the
 * prepare id and alert fields; a null response instead gets status 106 with a fixed "Transaction
 * error" message.
 */
package com.bratevan.net.models.mappers.inappbilling;

import com.bratevan.net.models.entities.inappbilling.TransactionModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TransactionMapper {
    @Inject
    public TransactionMapper() {
    }

    /**
     * The parameter type is written in full because it shares its simple name with the imported
     * entity TransactionModel.
     */
    public TransactionModel transform(com.bratevan.net.mvp.models.payments.TransactionModel networkModel) {
        TransactionModel data = new TransactionModel();

        if (networkModel != null) {
            // Status comes from the entity's own getSuitableStatus, not from EntityStatusManager.
            data.setStatus(data.getSuitableStatus(networkModel.getAlertCode()));
            data.setAlertTitle(networkModel.getAlertTitle());
            data.setAlertMessage(networkModel.getAlertMessage());
            data.setUserError(networkModel.errorLevelIsUser());

            data.setPrepareId(networkModel.getPrepareId());
        } else {
            data.setStatus(106);
            data.setAlertTitle("Transaction error");
            data.setAlertMessage("Field \"prepare_id\" is incorrect.");
        }

        return data;
    }
}
