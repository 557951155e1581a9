/*
 * Picks Wu resources with the newer artwork, switching to lord variants when the empire flag is
 * set. In empire mode the hit-point, empty hit-point and armor icons come from the god set, and
 * the kingdom color changes from green to gold.
 */
package com.rallator.ltkheromaker.model.classical;

import com.rallator.ltkheromaker.R;

public class WuHero2019ResModel extends HeroResModel {

    @Override
    public int getCardBackgroundResId() {
        if (isEmpire()) {
            return R.mipmap.wu_lord_new;
        }
        return R.mipmap.wu_new;
    }

    @Override
    public int getHPResId() {
        if (isEmpire()) {
            return R.mipmap.god_magatama;
        }
        return R.mipmap.wu_magatama;
    }

    @Override
    public int getHpEmptyResId() {
        if (isEmpire()) {
            return R.mipmap.god_magatama_empty;
        }
        return R.mipmap.wu_magatama_empty;
    }

    @Override
    public int getArmorResId() {
        if (isEmpire()) {
            return R.mipmap.god_armor;
        }
        return R.mipmap.wu_armor;
    }

    @Override
    public int getSkillNameBgResId(int position) {
        // Only the awake entry at position, valid for 0..4, decides this image; the empire flag is
        // not read.
        return isAwakeSkill[position] ? R.mipmap.wu_skill_awake_new : R.mipmap.wu_skill_new;
    }

    @Override
    public int getSkillDesBgResId() {
        // Returns a color id, not an image, like the other 2019 kingdom models.
        return isEmpire() ? R.color.colorRole2019SkillEmpireBg : R.color.colorRole2019SkillBg;
    }

    @Override
    public int getHeroDesColor() {
        return R.color.colorWu;
    }

    @Override
    public int getKingdomNameResId() {
        if (isEmpire()) {
            return R.mipmap.wu_lord_logo_new;
        }
        return R.mipmap.wu_logo_new;
    }

    @Override
    public int getKingdomNameColor() {
        if (isEmpire()) {
            return R.color.colorGoldKingdom;
        }
        // Green is used only when the empire flag is off.
        return R.color.colorGreenKingdom;
    }

}
