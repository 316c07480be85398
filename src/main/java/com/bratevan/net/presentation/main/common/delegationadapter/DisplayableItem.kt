package com.bratevan.net.presentation.main.common.delegationadapter

/**
 * An item of a list whose views are made by adapter delegates, one delegate a kind of item.
 */
interface DisplayableItem
