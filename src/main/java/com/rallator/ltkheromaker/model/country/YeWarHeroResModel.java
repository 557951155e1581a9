/*
 * Supplies the Ye faction's card images and colours for WarHeroResModel. The background, full and
 * half HP pieces, logo, jade plate, name colour and filter colour are fixed and ignore the king
 * flag. Only the four side HP pieces test isKing(), returning the shared empire_fish images for a
 * king. Skill backgrounds follow the isAwakeSkill slot flag as in the other factions.
 */
package com.rallator.ltkheromaker.model.country;

import com.rallator.ltkheromaker.R;

/**
 * 野势力将领资源
 */

public class YeWarHeroResModel extends WarHeroResModel {
    @Override
    public int getCardBackgroundResId() {
        // There is no king background, so setKing(true) leaves this as ye_war.
        return R.mipmap.ye_war;
    }

    @Override
    public int getHPFullResId() {
        return R.mipmap.ye_fish_full;
    }

    @Override
    public int getHPHalfResId() {
        return R.mipmap.ye_fish_half;
    }

    @Override
    public int getHPLeftResId() {
        // This getter and the other side-piece getters are the only places Ye reads the king flag.
        // A non-king left piece reuses ye_fish_half.
        return isKing() ? R.mipmap.empire_fish_left : R.mipmap.ye_fish_half;
    }

    @Override
    public int getHPLeftFadeResId() {
        return isKing() ? R.mipmap.empire_fish_left_fade : R.mipmap.ye_fish_half_fade;
    }

    @Override
    public int getHPRightResId() {
        return isKing() ? R.mipmap.empire_fish_right : R.mipmap.ye_fish_right;
    }

    @Override
    public int getHPRightFadeResId() {
        return isKing() ? R.mipmap.empire_fish_right_fade : R.mipmap.ye_fish_right_fade;
    }

    @Override
    public int getSkillNameBgResId(int position) {
        // position must be 0 to 4, the bounds of isAwakeSkill, or the access throws.
        return isAwakeSkill[position] ? R.mipmap.ye_war_skill_awake : R.mipmap.ye_war_skill;
    }

    @Override
    public int getKingdomNameResId() {
        // There is no king branch here, so a Ye king still shows ye_war_logo rather than
        // king_logo.
        return R.mipmap.ye_war_logo;
    }

    @Override
    public int getKingdomNameColor() {
        return R.color.colorPurpleKingdom;
    }

    @Override
    public int getJadePlateResId() {
        return R.mipmap.ye_jade_plate;
    }

    @Override
    public int getFilterColor() {
        return R.color.colorYe;
    }
}
