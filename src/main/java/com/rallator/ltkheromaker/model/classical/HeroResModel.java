/*
 * Holds everything entered for one hero card: the name and description, up to four numbered skills
 * plus an empire skill as name/description pairs, credits and remarks, and hit points, max hit
 * points and armor, with flags for whether to draw them. It leaves every image and color choice to
 * subclasses through the abstract getters at the end. Subclasses derive those ids from the empire
 * flag and the public isAwakeSkill array, so both should be set before the ids are read.
 * Implementing Serializable lets a filled model be passed or stored as one object.
 */
package com.rallator.ltkheromaker.model.classical;

import java.io.Serializable;

public abstract class HeroResModel implements Serializable {
    private String CopyRight;
    private String Painter;
    private String CardId;
    private String PackageName;

    private String HeroName;
    private String HeroDes;

    private String SkillOneName;
    private String SkillOneDes;
    private String SkillTwoName;
    private String SkillTwoDes;
    private String SkillThreeName;
    private String SkillThreeDes;
    private String SkillFourName;
    private String SkillFourDes;
    private String EmpireSkillName;
    private String EmpireSkillDes;

    private String KingdomName;
    private String HeroRemark;
    private String heroKingdom;
    /**
     * Read by most kingdom subclasses to swap in lord artwork, god-set icons and a gold kingdom
     * color; the god subclasses ignore it.
     */
    private boolean empire;

    /**
     * Starts at -1 from the constructor rather than the int default 0; the setter accepts any
     * value unchecked.
     */
    private int DualKingdomId;

    /**
     * No link between HeroMaxHp and HeroHp is enforced here; both setters take any int, negatives
     * included.
     */
    private int HeroMaxHp;
    private boolean isDrawHeroMaxHp;

    private int HeroHp;
    private int HeroArmorNum;
    private boolean isDrawArmor;

    /**
     * Stored flag only: the subclass resource getters read isAwakeSkill, never this value.
     */
    private boolean isUseAwakeSkill;
    /**
     * Five slots, one per skill name/description pair above. getSkillNameBgResId(position) indexes
     * it directly, so a position outside 0..4 throws ArrayIndexOutOfBoundsException. It is public
     * and mutable, so callers set entries in place rather than through a setter.
     */
    public boolean[] isAwakeSkill = {false, false, false, false, false};

    private boolean moreSettings;

    /**
     * Only DualKingdomId gets a non-default start here; strings begin null, numbers 0 and flags
     * false.
     */
    public HeroResModel() {
        DualKingdomId = -1;
    }

    public boolean isUseAwakeSkill() {
        return isUseAwakeSkill;
    }

    public void setUseAwakeSkill(boolean useAwakeSkill) {
        isUseAwakeSkill = useAwakeSkill;
    }

    public int getHeroHp() {
        return HeroHp;
    }

    public void setHeroHp(int heroHp) {
        HeroHp = heroHp;
    }

    public boolean isMoreSettings() {
        return moreSettings;
    }

    public void setMoreSettings(boolean moreSettings) {
        this.moreSettings = moreSettings;
    }

    public String getCopyRight() {
        return CopyRight;
    }

    public void setCopyRight(String copyRight) {
        CopyRight = copyRight;
    }

    public String getPainter() {
        return Painter;
    }

    public void setPainter(String painter) {
        Painter = painter;
    }

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getHeroName() {
        return HeroName;
    }

    public void setHeroName(String heroName) {
        HeroName = heroName;
    }

    public String getHeroDes() {
        return HeroDes;
    }

    public void setHeroDes(String heroDes) {
        HeroDes = heroDes;
    }

    public String getSkillOneName() {
        return SkillOneName;
    }

    public void setSkillOneName(String skillOneName) {
        SkillOneName = skillOneName;
    }

    public String getSkillOneDes() {
        return SkillOneDes;
    }

    public void setSkillOneDes(String skillOneDes) {
        SkillOneDes = skillOneDes;
    }

    public String getSkillTwoName() {
        return SkillTwoName;
    }

    public void setSkillTwoName(String skillTwoName) {
        SkillTwoName = skillTwoName;
    }

    public String getSkillTwoDes() {
        return SkillTwoDes;
    }

    public void setSkillTwoDes(String skillTwoDes) {
        SkillTwoDes = skillTwoDes;
    }

    public String getSkillThreeName() {
        return SkillThreeName;
    }

    public void setSkillThreeName(String skillThreeName) {
        SkillThreeName = skillThreeName;
    }

    public String getSkillThreeDes() {
        return SkillThreeDes;
    }

    public void setSkillThreeDes(String skillThreeDes) {
        SkillThreeDes = skillThreeDes;
    }

    public String getSkillFourName() {
        return SkillFourName;
    }

    public void setSkillFourName(String skillFourName) {
        SkillFourName = skillFourName;
    }

    public String getSkillFourDes() {
        return SkillFourDes;
    }

    public void setSkillFourDes(String skillFourDes) {
        SkillFourDes = skillFourDes;
    }

    public String getEmpireSkillName() {
        return EmpireSkillName;
    }

    public void setEmpireSkillName(String empireSkillName) {
        EmpireSkillName = empireSkillName;
    }

    public String getEmpireSkillDes() {
        return EmpireSkillDes;
    }

    public void setEmpireSkillDes(String empireSkillDes) {
        EmpireSkillDes = empireSkillDes;
    }

    public String getKingdomName() {
        return KingdomName;
    }

    public void setKingdomName(String kingdomName) {
        KingdomName = kingdomName;
    }

    public String getHeroRemark() {
        return HeroRemark;
    }

    public void setHeroRemark(String heroRemark) {
        HeroRemark = heroRemark;
    }

    public boolean isEmpire() {
        return empire;
    }

    public void setEmpire(boolean empire) {
        this.empire = empire;
    }

    public int getDualKingdomId() {
        return DualKingdomId;
    }

    public void setDualKingdomId(int dualKingdomId) {
        DualKingdomId = dualKingdomId;
    }

    public int getHeroMaxHp() {
        return HeroMaxHp;
    }

    public void setHeroMaxHp(int heroMaxHp) {
        HeroMaxHp = heroMaxHp;
    }

    public boolean isDrawHeroMaxHp() {
        return isDrawHeroMaxHp;
    }

    public void setDrawHeroMaxHp(boolean drawHeroMaxHp) {
        isDrawHeroMaxHp = drawHeroMaxHp;
    }

    public int getHeroArmorNum() {
        return HeroArmorNum;
    }

    public void setHeroArmorNum(int heroArmorNum) {
        HeroArmorNum = heroArmorNum;
    }

    public boolean isDrawArmor() {
        return isDrawArmor;
    }

    public void setDrawArmor(boolean drawArmor) {
        isDrawArmor = drawArmor;
    }

    /**
     * Each getter below returns an Android resource id from R.mipmap or R.color, not a loaded
     * image or color value; callers must resolve it as the matching resource type.
     */
    public abstract int getCardBackgroundResId();

    public abstract int getHPResId();

    public abstract int getHpEmptyResId();

    public abstract int getArmorResId();

    /**
     * Implementations use position as an index into isAwakeSkill and return the awake variant when
     * that entry is true.
     */
    public abstract int getSkillNameBgResId(int position);

    /**
     * Returns an image id in the classic kingdom and god models but a color id in the 2019 kingdom
     * models, so a caller must handle both kinds.
     */
    public abstract int getSkillDesBgResId();

    public abstract int getHeroDesColor();

    /**
     * Subclasses return an image id here, the kingdom logo, while getKingdomNameColor supplies a
     * separate color id.
     */
    public abstract int getKingdomNameResId();

    public abstract int getKingdomNameColor();

}
