/*
 * Picks drawables and colors for a card pairing wu and qun, overriding the getters of
 * WarHeroResModel. The frame, logo, jade plate and skill banners are the combined wu_qun images,
 * and the green kingdom color and Wu filter come from wu. The full, half and left health images
 * are wu's and the right ones are qun's, and isKing() returning true replaces all of them with
 * empire images.
 */
package com.rallator.ltkheromaker.model.country.dual;

import com.rallator.ltkheromaker.R;
import com.rallator.ltkheromaker.model.country.WarHeroResModel;

public class WuQunWarHeroResModel extends WarHeroResModel {
    @Override
    public int getCardBackgroundResId() {
        return R.mipmap.wu_qun_war;
    }

    @Override
    public int getHPFullResId() {
        return isKing() ? R.mipmap.empire_fish_full : R.mipmap.wu_fish_full;
    }

    @Override
    public int getHPHalfResId() {
        return isKing() ? R.mipmap.empire_fish_half : R.mipmap.wu_fish_half;
    }

    @Override
    public int getSkillNameBgResId(int position) {
        // An index outside the inherited isAwakeSkill array throws ArrayIndexOutOfBoundsException,
        // and a true entry picks the awake banner.
        return isAwakeSkill[position] ? R.mipmap.wu_qun_war_skill_awake : R.mipmap.wu_qun_war_skill;
    }

    @Override
    public int getKingdomNameResId() {
        return R.mipmap.wu_qun_war_logo;
    }

    @Override
    public int getKingdomNameColor() {
        // This returns a resource ID from R.color that still needs resolving to a color value.
        return R.color.colorGreenKingdom;
    }

    @Override
    public int getJadePlateResId() {
        return R.mipmap.wu_qun_jade_plate;
    }

    @Override
    public int getFilterColor() {
        return R.color.colorWu;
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
        // Qun art takes over on the right, and wu art stays on the left.
        return isKing() ? R.mipmap.empire_fish_right : R.mipmap.qun_fish_right;
    }

    @Override
    public int getHPRightFadeResId() {
        return isKing() ? R.mipmap.empire_fish_right_fade : R.mipmap.qun_fish_right_fade;
    }
}
