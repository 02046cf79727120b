/*
 * Holds one nickname string for a custom text effect update.
 */
package com.dallevex.live.beauty.base.bean

class UpdateCustomTextEffect(val firstNickName: String)
