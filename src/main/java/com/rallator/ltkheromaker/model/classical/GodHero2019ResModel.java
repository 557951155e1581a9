/*
 * Supplies the image and color resource ids for a god-style card with the newer artwork. None of
 * its lookups read the empire flag, so the only id that varies is the skill-name background,
 * chosen by the awake entry for that skill.
 */
package com.rallator.ltkheromaker.model.classical;

import com.rallator.ltkheromaker.R;

public class GodHero2019ResModel extends HeroResModel {

    @Override
    public int getCardBackgroundResId() {
        return R.mipmap.god_new;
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
     * position must be within 0..4, the bounds of isAwakeSkill, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public int getSkillNameBgResId(int position) {
        return isAwakeSkill[position] ? R.mipmap.god_skill_awake_new : R.mipmap.god_skill_new;
    }

    @Override
    public int getSkillDesBgResId() {
        return R.mipmap.god_skill_bg_new;
    }

    @Override
    public int getHeroDesColor() {
        return R.color.colorGod;
    }

    @Override
    public int getKingdomNameResId() {
        return R.mipmap.god_logo_new;
    }

    @Override
    public int getKingdomNameColor() {
        return R.color.colorParadise;
    }

}
