/*
 * Picks Wei resources with the classic artwork, using lord artwork, god-set icons and a gold
 * kingdom color when the empire flag is set. Every getter but the skill-name background is a
 * two-way choice on that flag.
 */
package com.rallator.ltkheromaker.model.classical;

import com.rallator.ltkheromaker.R;

public class WeiHeroResModel extends HeroResModel {

    @Override
    public int getCardBackgroundResId() {
        if (isEmpire()) {
            return R.mipmap.wei_lord;
        }
        return R.mipmap.wei;
    }

    @Override
    public int getHPResId() {
        if (isEmpire()) {
            return R.mipmap.god_magatama;
        }
        return R.mipmap.wei_magatama;
    }

    @Override
    public int getHpEmptyResId() {
        if (isEmpire()) {
            return R.mipmap.god_magatama_empty;
        }
        return R.mipmap.wei_magatama_empty;
    }

    @Override
    public int getArmorResId() {
        if (isEmpire()) {
            return R.mipmap.god_armor;
        }
        return R.mipmap.wei_armor;
    }

    @Override
    public int getSkillNameBgResId(int position) {
        // position indexes isAwakeSkill, so only 0..4 are valid; the empire flag is ignored.
        return isAwakeSkill[position] ? R.mipmap.wei_skill_awake : R.mipmap.wei_skill;
    }

    @Override
    public int getSkillDesBgResId() {
        // Empire mode swaps the Wei background for the empire_skill_bg image shared by the classic
        // kingdom models.
        return isEmpire() ? R.mipmap.empire_skill_bg : R.mipmap.wei_skill_bg;
    }

    @Override
    public int getHeroDesColor() {
        return R.color.colorWei;
    }

    @Override
    public int getKingdomNameResId() {
        if (isEmpire()) {
            return R.mipmap.wei_lord_logo;
        }
        return R.mipmap.wei_logo;
    }

    @Override
    public int getKingdomNameColor() {
        if (isEmpire()) {
            return R.color.colorGoldKingdom;
        }
        return R.color.colorBlueKingdom;
    }

}
