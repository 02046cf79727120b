package com.dallevex.magics.homepage.core.model

//主播详情model
data class PersonInfo (
    val avartarUrl: String = "",
    val roomId: Long = -1L,
    val name: String = "",
    val company: String = "",
    val location: String = "",
    val gender: Int = 0,
    val age: String = "",
    val description: String = "",
    val zxId: Long = 0
)
