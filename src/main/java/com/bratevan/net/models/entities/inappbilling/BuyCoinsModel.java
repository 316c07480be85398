/*
 * Purchase result for coins: passes the track status to BaseBuyModel and keeps the resulting
 * balance, which is 0 until set.
 */
package com.bratevan.net.models.entities.inappbilling;

public class BuyCoinsModel extends BaseBuyModel {

    private int balance;
    
    public BuyCoinsModel(TrackStatus status) {
        super(status);
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
