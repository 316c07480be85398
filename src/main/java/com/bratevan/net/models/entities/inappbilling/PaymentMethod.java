package com.bratevan.net.models.entities.inappbilling;

/**
 * A way to pay the server offers (MemberPayments/GetAvailablePayways): its id ("android", "bank",
 * "cash", "mix_bank_cash", "app_other"), its title, and its place among the others.
 */
public class PaymentMethod implements Comparable<PaymentMethod> {

    private final String paymentMethod;
    private final String title;
    private final int order;

    public PaymentMethod(String paymentMethod, String title, int order) {
        this.paymentMethod = paymentMethod;
        this.title = title;
        this.order = order;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }

    /**
     * By order, lowest first.
     */
    @Override
    public int compareTo(PaymentMethod other) {
        return Integer.compare(order, other.order);
    }
}
