package com.ralnerel.ralnerel_review.classes

/** The two site types the review is shown on. */
enum class Platform {
    Synapse,
    Vuvuzela,
}
