/*
 * Defines four card package source kinds, each with a fixed integer code from 0 to 3.
 */
package com.rallator.ltkheromaker.model

enum class HeroCardPackageMode(val value: Int) {
    None(0),
    Inner(1),
    CustomText(2),
    Local(3),
}
