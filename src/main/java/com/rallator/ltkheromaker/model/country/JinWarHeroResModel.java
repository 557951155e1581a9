/*
 * Supplies the Jin faction's card images and colours by overriding each resource getter of
 * WarHeroResModel. The inherited king flag picks the Jin king background, the shared king logo and
 * the empire-style side HP pieces. Otherwise the card uses the ye_war background, the Jin logo and
 * ye side pieces. Full and half HP pieces, the jade plate and the purple name colour are fixed ye
 * or shared resources, and only the filter colour is Jin's own.
 */
package com.rallator.ltkheromaker.model.country;

import com.rallator.ltkheromaker.R;

/**
 * 晋势力将领资源
 */

public class JinWarHeroResModel extends WarHeroResModel {
    @Override
    public int getCardBackgroundResId() {
        // super.isKing() reads the same flag as isKing(), because no subclass overrides it.
        return super.isKing() ? R.mipmap.jin_war_king : R.mipmap.ye_war;
    }

    @Override
    public int getHPFullResId() {
        // Unlike the other king-aware factions, the full and half pieces ignore isKing(), so a Jin
        // king still gets the ye pieces here.
        return R.mipmap.ye_fish_full;
    }

    @Override
    public int getHPHalfResId() {
        return R.mipmap.ye_fish_half;
    }

    @Override
    public int getSkillNameBgResId(int position) {
        // position must be 0 to 4, the length of isAwakeSkill, or the array access throws
        // ArrayIndexOutOfBoundsException.
        return isAwakeSkill[position] ? R.mipmap.ye_war_skill_awake : R.mipmap.ye_war_skill;
    }

    @Override
    public int getKingdomNameResId() {
        return super.isKing() ? R.mipmap.king_logo : R.mipmap.jin_war_logo;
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
        return R.color.colorJin;
    }

    @Override
    public int getHPLeftResId() {
        // A non-king Jin card's left piece is the same ye half image that getHPHalfResId returns.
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
}
