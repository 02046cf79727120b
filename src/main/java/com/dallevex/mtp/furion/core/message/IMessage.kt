package com.dallevex.mtp.furion.core.message

/**
 * A message that SDK wrappers wait for before they start.
 */
interface IMessage
