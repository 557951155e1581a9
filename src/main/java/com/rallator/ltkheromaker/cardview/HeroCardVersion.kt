/*
 * Enumerates two hero card layout variants: a classic one and 2019.
 */
package com.rallator.ltkheromaker.cardview

enum class HeroCardVersion {
    UI_classic,

    UI_2019,
}
