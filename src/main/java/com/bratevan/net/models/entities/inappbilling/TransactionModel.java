package com.bratevan.net.models.entities.inappbilling;

import com.bratevan.net.models.entities.EntityBase;

/**
 * A transaction the server has prepared for a purchase (MemberPayments/CreateTransaction); its
 * prepare id goes to Google Play as the purchase's developer payload and back to the server with the
 * confirmation.
 */
public class TransactionModel extends EntityBase {

    private int prepareId;

    public int getPrepareId() {
        return prepareId;
    }

    public void setPrepareId(int prepareId) {
        this.prepareId = prepareId;
    }
}
