/*
 * Supplies the image and color resource ids for a god-style card with the classic artwork. The
 * empire flag is never consulted, so only the skill-name background changes, picking the awake
 * image when that skill's entry in isAwakeSkill is true.
 */
package com.rallator.ltkheromaker.model.classical;

import com.rallator.ltkheromaker.R;

public class GodHeroResModel extends HeroResModel {

    @Override
    public int getCardBackgroundResId() {
        return R.mipmap.god;
    }

    @Override
    public int getHPResId() {
        return R.mipmap.god_magatama;
    }

    @Override
    public int getHpEmptyResId() {
        return R.mipmap.god_magatama_empty;
    }

    @Override
    public int getArmorResId() {
        return R.mipmap.god_armor;
    }

    /**
     * An index outside 0..4 throws ArrayIndexOutOfBoundsException, since it goes straight into
     * isAwakeSkill.
     */
    @Override
    public int getSkillNameBgResId(int position) {
        return isAwakeSkill[position] ? R.mipmap.god_skill_awake : R.mipmap.god_skill;
    }

    @Override
    public int getSkillDesBgResId() {
        return R.mipmap.god_skill_bg;
    }

    @Override
    public int getHeroDesColor() {
        return R.color.colorGod;
    }

    @Override
    public int getKingdomNameResId() {
        return R.mipmap.god_logo;
    }

    @Override
    public int getKingdomNameColor() {
        return R.color.colorParadise;
    }

}
