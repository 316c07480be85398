/*
 * Dagger module with no provider methods, so it contributes no bindings.
 */
package com.bratevan.net.di.myprofile.searchcriteria;

@dagger.Module
public class SearchCriteriaModule {
}
