/*
 * Marks that the content needs a logged-in user.
 */
package com.dallevex.magics.homepage.core.model

class NeedLogin : BaseData()
