package com.bratevan.net.data.main.guests

/**
 * The MyGuests service of the API (Retrofit). Each call is a POST to the API with its service and task fields.
 */
interface GuestsApiService
