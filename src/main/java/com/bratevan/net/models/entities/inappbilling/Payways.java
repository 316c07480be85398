/*
 * Holds a list of payment methods on top of EntityBase's status fields; the list starts empty and
 * grows through addPaymentMethod.
 */
package com.bratevan.net.models.entities.inappbilling;

import com.bratevan.net.models.entities.EntityBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Payways extends EntityBase {

    protected List<PaymentMethod> paymentMethods = new ArrayList<>();

    public void addPaymentMethod(PaymentMethod paymentMethod) {
        paymentMethods.add(paymentMethod);
    }

    public int getSize() {
        return paymentMethods.size();
    }

    /**
     * Stops at the first method whose name equals "android"; an empty list gives false, and a null
     * name throws NullPointerException.
     */
    public boolean isExistAndroidMethod() {
        boolean result = false;
        for (PaymentMethod paymentMethod : paymentMethods) {
            if (paymentMethod.getPaymentMethod().equals("android")) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the list itself, so changes made by the caller affect this object.
     */
    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Sorts the list in place using PaymentMethod's own compareTo.
     */
    public void sortPaymentMethods() {
        Collections.sort(this.paymentMethods);
    }
}
