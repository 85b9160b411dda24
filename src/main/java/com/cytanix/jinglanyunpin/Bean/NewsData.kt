package com.cytanix.jinglanyunpin.Bean

import java.io.Serializable

/** An article; url is empty when it has no image. */
data class NewsData(
    val url: String,
    val title: String,
    val body: String,
    val name: String,
    val time: String
) : Serializable
