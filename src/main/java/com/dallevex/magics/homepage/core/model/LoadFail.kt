/*
 * List item marking that a data load failed.
 */
package com.dallevex.magics.homepage.core.model

class LoadFail(exception: Exception) : BaseData()
