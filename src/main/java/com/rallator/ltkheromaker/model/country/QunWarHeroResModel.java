/*
 * Supplies the Qun faction's card images and colours for WarHeroResModel. Every HP piece getter
 * switches on isKing(), returning an empire_fish image for a king and a qun image otherwise. The
 * background and logo also follow the king flag. The name colour, jade plate and filter colour are
 * fixed, so a king card differs only in background, logo and HP pieces.
 */
package com.rallator.ltkheromaker.model.country;

import com.rallator.ltkheromaker.R;

/**
 * 群势力将领资源
 */

public class QunWarHeroResModel extends WarHeroResModel {
    @Override
    public int getCardBackgroundResId() {
        return super.isKing() ? R.mipmap.qun_war_king : R.mipmap.qun_war;
    }

    @Override
    public int getHPFullResId() {
        // For example, setKing(true) makes this return empire_fish_full, and setKing(false) makes
        // it return qun_fish_full.
        return isKing() ? R.mipmap.empire_fish_full : R.mipmap.qun_fish_full;
    }

    @Override
    public int getHPHalfResId() {
        return isKing() ? R.mipmap.empire_fish_half : R.mipmap.qun_fish_half;
    }

    @Override
    public int getHPLeftResId() {
        // For a regular card the left piece reuses qun_fish_half rather than a separate left
        // image.
        return isKing() ? R.mipmap.empire_fish_left : R.mipmap.qun_fish_half;
    }

    @Override
    public int getHPLeftFadeResId() {
        return isKing() ? R.mipmap.empire_fish_left_fade : R.mipmap.qun_fish_left_fade;
    }

    @Override
    public int getHPRightResId() {
        return isKing() ? R.mipmap.empire_fish_right : R.mipmap.qun_fish_right;
    }

    @Override
    public int getHPRightFadeResId() {
        return isKing() ? R.mipmap.empire_fish_right_fade : R.mipmap.qun_fish_right_fade;
    }

    @Override
    public int getSkillNameBgResId(int position) {
        // Reads only the slot flag in isAwakeSkill, not isUseAwakeSkill, and a position outside 0
        // to 4 throws.
        return isAwakeSkill[position] ? R.mipmap.qun_war_skill_awake : R.mipmap.qun_war_skill;
    }

    @Override
    public int getKingdomNameResId() {
        // A king card shows the shared king_logo instead of the Qun logo.
        return super.isKing() ? R.mipmap.king_logo : R.mipmap.qun_war_logo;
    }

    @Override
    public int getKingdomNameColor() {
        return R.color.colorGrayKingdom;
    }

    @Override
    public int getJadePlateResId() {
        return R.mipmap.qun_jade_plate;
    }

    @Override
    public int getFilterColor() {
        return R.color.colorQun;
    }
}
