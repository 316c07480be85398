/*
 * Converts a confirm-transaction network response into a ConfirmTransaction entity, copying the
 * alert fields and the nested transaction data's balance and abonement fields; a null response
 * yields an entity with no fields set.
 */
package com.bratevan.net.models.mappers.inappbilling;

import com.bratevan.net.models.entities.EntityStatusManager;
import com.bratevan.net.models.entities.inappbilling.ConfirmTransaction;
import com.bratevan.net.mvp.models.iab.ConfirmTransactionModel;

import javax.inject.Inject;

public class ConfirmTransactionMapper {
    @Inject
    public ConfirmTransactionMapper() {
    }

    public ConfirmTransaction transform(ConfirmTransactionModel networkModel) {
        ConfirmTransaction data = new ConfirmTransaction();

        if (networkModel != null) {
            // The alert code is turned into a status through EntityStatusManager.STATUS_CODE_MAP,
            // so the status is whatever that lookup returns for the code.
            data.setStatus(
                EntityStatusManager.STATUS_CODE_MAP.get(networkModel.getAlertCode()));
            data.setAlertTitle(networkModel.getAlertTitle());
            data.setAlertMessage(networkModel.getAlertMessage());
            data.setUserError(networkModel.errorLevelIsUser());

            data.setTransactionType(networkModel.getTransactionType());
            // Balance and both abonement fields come from the nested transaction data object,
            // which must be present whenever the response is not null.
            data.setBalance(networkModel.getTransactionData().getBalance());
            data.setAbonementStatus(networkModel.getTransactionData().getAbonementStatus());
            data.setAbonementPaidTill(networkModel.getTransactionData().getAbonementPaidTill());
        }

        return data;
    }
}
