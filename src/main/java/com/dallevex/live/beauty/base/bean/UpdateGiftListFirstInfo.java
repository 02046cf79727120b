package com.dallevex.live.beauty.base.bean;

/**
 * Sent when the effects change in a way that the gift list's first entry must show.
 */
public class UpdateGiftListFirstInfo {
}
