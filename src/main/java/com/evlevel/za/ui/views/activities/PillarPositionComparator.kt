/*
 * Orders pillars by position parsed as Int, so "3" precedes "10"; non-numeric positions throw
 * NumberFormatException.
 */
package com.evlevel.za.ui.views.activities

import com.evlevel.za.models.Pillar

import java.util.Comparator

import kotlin.comparisons.compareValues

class PillarPositionComparator : Comparator<Pillar> {
    override fun compare(a: Pillar, b: Pillar) = compareValues( a.position.toInt(), b.position.toInt())
}
