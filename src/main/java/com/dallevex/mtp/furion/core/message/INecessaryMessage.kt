package com.dallevex.mtp.furion.core.message

/**
 * Posted by Furion itself, such as a wrapper's init done message.
 */
interface INecessaryMessage : IMessage
