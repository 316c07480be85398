package com.bratevan.net.repositories.main.popups.trialtariff;

import com.bratevan.net.models.entities.main.popups.trialtariff.TrialTariffBillingData;

/**
 * The billing data the trial-tariff popup shows (TrialTariffPopupInteractor reads it).
 */
public interface TrialTariffRepository {

    TrialTariffBillingData getBillingData();
}
