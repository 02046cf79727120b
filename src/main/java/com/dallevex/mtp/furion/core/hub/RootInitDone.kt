package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted by Kernel.init; the wrappers that depend on nothing start on it.
 */
class RootInitDone : INecessaryMessage
