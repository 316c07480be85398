package com.bratevan.net.data.myprofile.searchcriteria

/**
 * The search criteria tasks of the API (Retrofit). Each call is a POST to the API with its service and task fields.
 */
interface SearchCriteriaApiService
