package com.evlevel.za.classes

/**
 * Carries messages from the web page bridge to the activity that shows them.
 */
interface PostMessage {
    fun postMessage(name: PostMessageTypes, value: Any)
}
