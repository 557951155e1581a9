/*
 * The two font modes HeroSkillNameTextView toggles between on click.
 */
package com.rallator.ltkheromaker.view

enum class SkillNameTypeface {
    Simplified, //简体
    Traditional //繁体
}
