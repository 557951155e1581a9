/*
 * Shows text in one of two bundled fonts and swaps them on each click, copying the chosen typeface
 * onto outlineTextView too. Every constructor calls initTypefaceChange, which loads both fonts,
 * applies the starting one and installs the toggle.
 */
package com.rallator.ltkheromaker.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

class HeroSkillNameTextView : StrokeTextview {
    // 创建简体、繁体的Typeface
    lateinit var fzlsft: Typeface
    lateinit var fzlsjt: Typeface
    /**
     * Starts as Traditional, so a new view shows the fzlsft font; only the click listener changes
     * it.
     */
    private var skillTypeFace: SkillNameTypeface = SkillNameTypeface.Traditional

    constructor(context: Context) : super(context) {
        initTypefaceChange()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initTypefaceChange()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initTypefaceChange()
    }

    private fun initTypefaceChange() {
        // createFromAsset throws if the asset cannot be loaded, so both font files must be in
        // assets.
        fzlsft = Typeface.createFromAsset(context.assets, "fzlsft.ttf")
        fzlsjt = Typeface.createFromAsset(context.assets, "fzlsjt.ttf")
        // 根据字体模式设置不同的Typeface
        when (skillTypeFace) {
            SkillNameTypeface.Traditional -> this.typeface = fzlsft
            SkillNameTypeface.Simplified -> this.typeface = fzlsjt
        }
        // Each click flips the mode and the font together, so the two never disagree.
        this.setOnClickListener {
            // 根据点击事件，改变字体模式 简/繁再切换
            when (skillTypeFace) {
                SkillNameTypeface.Traditional -> {
                    skillTypeFace = SkillNameTypeface.Simplified
                    this.typeface = fzlsjt
                }
                SkillNameTypeface.Simplified -> {
                    skillTypeFace = SkillNameTypeface.Traditional
                    this.typeface = fzlsft
                }
            }
            // 将手工实现的描边View字体也切换
            outlineTextView.typeface = typeface
        }
    }

}
