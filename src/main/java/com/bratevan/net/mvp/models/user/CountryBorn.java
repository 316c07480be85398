package com.bratevan.net.mvp.models.user;

import org.parceler.Parcel;

/**
 * A choice of the member's "country of birth" parameter: a property choice with the country's flag.
 */
@Parcel
public class CountryBorn extends PropertyList {

    /** The flag of the country (the choice's own; PropertyList's flag_url is the property's). */
    String flagUrl;
}
