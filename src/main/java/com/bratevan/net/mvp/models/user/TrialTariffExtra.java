/*
 * Has no fields, so its Parceler form carries only an identity key.
 */
package com.bratevan.net.mvp.models.user;

import org.parceler.Parcel;

@Parcel
public class TrialTariffExtra {

}
