/*
 * Supplies the Wei faction's card images and colours for WarHeroResModel. Each HP piece getter
 * returns the shared empire_fish image for a king and the wei image otherwise. The background and
 * logo follow the same king flag. The blue name colour, jade plate and filter colour are fixed, so
 * a king card differs only in background, logo and HP pieces.
 */
package com.rallator.ltkheromaker.model.country;

import com.rallator.ltkheromaker.R;

/**
 * 魏势力将领资源
 */

public class WeiWarHeroResModel extends WarHeroResModel {
    @Override
    public int getCardBackgroundResId() {
        // super.isKing() resolves to the base-class getter, the same flag the HP getters read
        // through isKing().
        return super.isKing() ? R.mipmap.wei_war_king : R.mipmap.wei_war;
    }

    @Override
    public int getHPFullResId() {
        // For a king this returns empire_fish_full, and for a regular hero wei_fish_full. The
        // remaining HP getters follow the same pattern.
        return isKing() ? R.mipmap.empire_fish_full : R.mipmap.wei_fish_full;
    }

    @Override
    public int getHPHalfResId() {
        return isKing() ? R.mipmap.empire_fish_half : R.mipmap.wei_fish_half;
    }

    @Override
    public int getHPLeftResId() {
        return isKing() ? R.mipmap.empire_fish_left : R.mipmap.wei_fish_left;
    }

    @Override
    public int getHPLeftFadeResId() {
        return isKing() ? R.mipmap.empire_fish_left_fade : R.mipmap.wei_fish_left_fade;
    }

    @Override
    public int getHPRightResId() {
        return isKing() ? R.mipmap.empire_fish_right : R.mipmap.wei_fish_right;
    }

    @Override
    public int getHPRightFadeResId() {
        return isKing() ? R.mipmap.empire_fish_right_fade : R.mipmap.wei_fish_right_fade;
    }

    @Override
    public int getSkillNameBgResId(int position) {
        // position must be 0 to 4, or the isAwakeSkill access throws. Only the slot flag is read,
        // not isUseAwakeSkill.
        return isAwakeSkill[position] ? R.mipmap.wei_war_skill_awake : R.mipmap.wei_war_skill;
    }

    @Override
    public int getKingdomNameResId() {
        // A king card shows king_logo in place of the Wei logo, while the name colour stays blue.
        return super.isKing() ? R.mipmap.king_logo : R.mipmap.wei_war_logo;
    }

    @Override
    public int getKingdomNameColor() {
        return R.color.colorBlueKingdom;
    }

    @Override
    public int getJadePlateResId() {
        return R.mipmap.wei_jade_plate;
    }

    @Override
    public int getFilterColor() {
        return R.color.colorWei;
    }
}
