/*
 * Declares an empty Dagger subcomponent bound to SearchCriteriaScope that exposes no injection
 * targets.
 */
package com.bratevan.net.di.myprofile.searchcriteria;

import dagger.Subcomponent;

@SearchCriteriaScope
@Subcomponent
public interface SearchCriteriaComponent {
}
