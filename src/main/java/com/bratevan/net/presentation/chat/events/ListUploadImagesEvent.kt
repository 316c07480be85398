/*
 * Pairs a companion id with a list of message entities.
 */
package com.bratevan.net.presentation.chat.events

import com.bratevan.net.models.entities.chat.MessageEntity

import java.util.ArrayList

class ListUploadImagesEvent(val companionId: Int, val entities: ArrayList<MessageEntity>)
