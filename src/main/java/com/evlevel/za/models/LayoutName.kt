package com.evlevel.za.models

/**
 * The menu a pillar belongs to, as named by the content API.
 */
enum class LayoutName {
    Left, Top, Bottom
}
