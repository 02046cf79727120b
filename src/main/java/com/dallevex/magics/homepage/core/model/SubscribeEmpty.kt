/*
 * Empty-state list item carrying an int type that defaults to 0.
 */
package com.dallevex.magics.homepage.core.model

class SubscribeEmpty(val type: Int = 0): BaseData()
