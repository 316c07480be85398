package com.bratevan.net.models.entities.main.help.inquiry

/**
 * The subjects the server lets an inquiry have, in its order; a subject with narrower ones is
 * listed as those ("Payments, Coins").
 */
data class Subjects(val items: List<Item>) {
    data class Item(val id: Int, val name: String)
}

/**
 * An inquiry the member sent earlier, with support's answer (empty until it comes).
 */
data class Inquiry(val id: Int, val subject: String, val message: String, val answer: String)

/**
 * What the new inquiry's form starts from: the subjects, the member's phone, and the earlier
 * inquiries, newest first.
 */
data class InquiryHistory(
    val subjects: Subjects,
    val phoneCode: String,
    val phoneNumber: String,
    val inquiries: List<Inquiry>
)
