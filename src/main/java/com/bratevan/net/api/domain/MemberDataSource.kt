package com.bratevan.net.api.domain

/**
 * The member's own account calls that the main host makes. AppStoreFactory takes it but makes no
 * call through it yet.
 */
interface MemberDataSource
