/*
 * Which card element is being dragged; None means nothing moves.
 */
package com.rallator.ltkheromaker.view

enum class CardMovableElementType {
    None,
    HeroName,
    HeroDes
}
