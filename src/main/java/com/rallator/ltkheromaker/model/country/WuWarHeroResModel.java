/*
 * Supplies the Wu faction's card images and colours for WarHeroResModel. The king flag picks the
 * Wu king background and the shared king_logo, and it switches all six HP piece getters to the
 * empire_fish images. A regular hero gets the wu background, logo and HP pieces. The green name
 * colour, jade plate and filter colour do not depend on the king flag.
 */
package com.rallator.ltkheromaker.model.country;

import com.rallator.ltkheromaker.R;

/**
 * 吴势力将领资源
 */

public class WuWarHeroResModel extends WarHeroResModel {
    @Override
    public int getCardBackgroundResId() {
        // super.isKing() and isKing() read the same inherited flag, since no subclass overrides
        // it.
        return super.isKing() ? R.mipmap.wu_war_king : R.mipmap.wu_war;
    }

    @Override
    public int getHPFullResId() {
        // Each HP getter repeats this king test, so all HP pieces switch together when setKing
        // changes.
        return isKing() ? R.mipmap.empire_fish_full : R.mipmap.wu_fish_full;
    }

    @Override
    public int getHPHalfResId() {
        return isKing() ? R.mipmap.empire_fish_half : R.mipmap.wu_fish_half;
    }

    @Override
    public int getHPLeftResId() {
        return isKing() ? R.mipmap.empire_fish_left : R.mipmap.wu_fish_left;
    }

    @Override
    public int getHPLeftFadeResId() {
        return isKing() ? R.mipmap.empire_fish_left_fade : R.mipmap.wu_fish_left_fade;
    }

    @Override
    public int getHPRightResId() {
        return isKing() ? R.mipmap.empire_fish_right : R.mipmap.wu_fish_right;
    }

    @Override
    public int getHPRightFadeResId() {
        return isKing() ? R.mipmap.empire_fish_right_fade : R.mipmap.wu_fish_right_fade;
    }

    @Override
    public int getSkillNameBgResId(int position) {
        // position indexes the five-slot isAwakeSkill array, so values outside 0 to 4 throw
        // ArrayIndexOutOfBoundsException.
        return isAwakeSkill[position] ? R.mipmap.wu_war_skill_awake : R.mipmap.wu_war_skill;
    }

    @Override
    public int getKingdomNameResId() {
        // Only the logo changes for a king, and getKingdomNameColor returns green either way.
        return super.isKing() ? R.mipmap.king_logo : R.mipmap.wu_war_logo;
    }

    @Override
    public int getKingdomNameColor() {
        return R.color.colorGreenKingdom;
    }

    @Override
    public int getJadePlateResId() {
        return R.mipmap.wu_jade_plate;
    }

    @Override
    public int getFilterColor() {
        return R.color.colorWu;
    }
}
