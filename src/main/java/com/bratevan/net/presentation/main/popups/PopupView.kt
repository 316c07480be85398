package com.bratevan.net.presentation.main.popups

/**
 * Marks a screen that is itself a popup, so no other popup is opened over it.
 */
interface PopupView
