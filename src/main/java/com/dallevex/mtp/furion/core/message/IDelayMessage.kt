package com.dallevex.mtp.furion.core.message

/**
 * Posted by the app to wake a wrapper whose start was put off (Furion.railingSDKService).
 */
interface IDelayMessage : IMessage
