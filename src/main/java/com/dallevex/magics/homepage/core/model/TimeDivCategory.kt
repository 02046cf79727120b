/*
 * List item holding one string value, compared by value as a data class.
 */
package com.dallevex.magics.homepage.core.model

data class TimeDivCategory(val value: String): BaseData()
