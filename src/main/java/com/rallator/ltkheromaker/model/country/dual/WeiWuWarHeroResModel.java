/*
 * Returns resource IDs for a card that pairs wei and wu, overriding the getters of
 * WarHeroResModel. The background, logo, jade plate and skill banners use wei_wu art, and the
 * kingdom color and filter are Wei's. The health images are wei's apart from the right-hand pair,
 * which are wu's, and a true isKing() makes each health getter return the empire image in their
 * place.
 */
package com.rallator.ltkheromaker.model.country.dual;

import com.rallator.ltkheromaker.R;
import com.rallator.ltkheromaker.model.country.WarHeroResModel;

public class WeiWuWarHeroResModel extends WarHeroResModel {
    @Override
    public int getCardBackgroundResId() {
        return R.mipmap.wei_wu_war;
    }

    @Override
    public int getHPFullResId() {
        return isKing() ? R.mipmap.empire_fish_full : R.mipmap.wei_fish_full;
    }

    @Override
    public int getHPHalfResId() {
        return isKing() ? R.mipmap.empire_fish_half : R.mipmap.wei_fish_half;
    }

    @Override
    public int getSkillNameBgResId(int position) {
        // This looks up position in the inherited isAwakeSkill with no range check, so an index
        // out of range throws; an awake skill gets its own banner.
        return isAwakeSkill[position] ? R.mipmap.wei_wu_war_skill_awake : R.mipmap.wei_wu_war_skill;
    }

    @Override
    public int getKingdomNameResId() {
        return R.mipmap.wei_wu_war_logo;
    }

    @Override
    public int getKingdomNameColor() {
        // The value is a color resource ID, not an ARGB int, and must be resolved via Resources.
        return R.color.colorBlueKingdom;
    }

    @Override
    public int getJadePlateResId() {
        return R.mipmap.wei_wu_jade_plate;
    }

    @Override
    public int getFilterColor() {
        return R.color.colorWei;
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
        // The right half switches to wu art, so wei and wu each fill one side.
        return isKing() ? R.mipmap.empire_fish_right : R.mipmap.wu_fish_right;
    }

    @Override
    public int getHPRightFadeResId() {
        return isKing() ? R.mipmap.empire_fish_right_fade : R.mipmap.wu_fish_right_fade;
    }
}
