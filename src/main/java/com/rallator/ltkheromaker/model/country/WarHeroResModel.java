/*
 * Holds the editable content of one hero card: names, descriptions, four skill name and text
 * pairs, credits, HP values and display flags. It also declares the image and colour getters that
 * each faction subclass fills in. Callers set fields through the setters, then ask the subclass
 * which resource IDs to draw. The shown subclasses read only isKing() and the public isAwakeSkill
 * array, so those are the only state that changes the chosen images. Strings start null, HP values
 * 0 and flags false until set. isAwakeSkill has five slots, all false at first, and is written
 * directly by callers because it is public. All state lives in this Serializable class, since the
 * subclasses add no fields.
 */
package com.rallator.ltkheromaker.model.country;

import java.io.Serializable;

/**
 * 对应各势力将领卡的资源
 */

public abstract class WarHeroResModel implements Serializable {
    /**
     * 按String定义的属性
     */
    private String HeroName, HeroRemark, HeroDes, RelationPerson, KingdomName,
            SkillOneName, SkillOneDes,
            SkillTwoName, SkillTwoDes,
            SkillThreeName, SkillThreeDes,
            SkillFourName, SkillFourDes,
            CopyRight, Painter, CardId, PackageName;
    /**
     * 按int定义的属性
     */
    private int HeroHp, HeroMaxHp;
    /**
     * isKing switches the subclasses between king and regular images, while the other three flags
     * are only stored and returned here.
     */
    private boolean moreSettings, isDrawHeroFadeHp, isKing, isUseAwakeSkill;
    /**
     * 技能是否已觉醒
     */

    public boolean[] isAwakeSkill = new boolean[]{false, false, false, false, false};


    /**
     * @return 是否使用觉醒技能的开关
     */
    public boolean isUseAwakeSkill() {
        // This switch is separate from isAwakeSkill. The getSkillNameBgResId overrides read only
        // the per-slot array, so changing this value alone does not change any skill background.
        return isUseAwakeSkill;
    }

    /**
     * @param isUseAwakeSkill 是否使用觉醒技能的开关
     */
    public void setUseAwakeSkill(boolean isUseAwakeSkill) {
        this.isUseAwakeSkill = isUseAwakeSkill;
    }

    /**
     * @return 获取将领姓名
     */
    public String getHeroName() {
        return HeroName;
    }

    /**
     * @param heroName 设置将领姓名
     */
    public void setHeroName(String heroName) {
        HeroName = heroName;
    }

    /**
     * @return 将领描述
     */
    public String getHeroDes() {
        return HeroDes;
    }

    /**
     * @param heroDes 设置将领描述
     */
    public void setHeroDes(String heroDes) {
        HeroDes = heroDes;
    }

    public int getHeroHp() {
        // Nothing here ties HeroHp to HeroMaxHp or rejects negative values, and both default to 0.
        return HeroHp;
    }

    public void setHeroHp(int heroHp) {
        HeroHp = heroHp;
    }

    public String getRelationPerson() {
        return RelationPerson;
    }

    public void setRelationPerson(String relationPerson) {
        RelationPerson = relationPerson;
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

    public boolean isMoreSettings() {
        return moreSettings;
    }

    public void setMoreSettings(boolean moreSettings) {
        this.moreSettings = moreSettings;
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

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    /**
     * 是否君主将
     */
    public boolean isKing() {
        // Each faction getter that tests the king flag calls this method, directly or through
        // super.isKing(). Ye tests it only for the side HP pieces.
        return isKing;
    }

    public void setKing(boolean king) {
        isKing = king;
    }

    /**
     * 将领体力总共点数
     */
    public int getHeroMaxHp() {
        return HeroMaxHp;
    }

    public void setHeroMaxHp(int heroMaxHp) {
        HeroMaxHp = heroMaxHp;
    }

    /**
     * @return 是否绘制将领褪色HP扇形
     */
    public boolean isDrawHeroFadeHp() {
        // Only stored and returned. No getter in these classes reads it, so the fade resource IDs
        // are returned whatever this flag holds.
        return isDrawHeroFadeHp;
    }

    /**
     * @param drawHeroFadeHp 是否绘制将领褪色HP扇形
     */
    public void setDrawHeroFadeHp(boolean drawHeroFadeHp) {
        isDrawHeroFadeHp = drawHeroFadeHp;
    }

    /**
     * @return 背景卡的资源ID
     */
    public abstract int getCardBackgroundResId();

    /**
     * @return 返回HP满值扇形图像资源ID
     */
    public abstract int getHPFullResId();


    /**
     * @return 返回HP半值扇形图像资源ID
     */
    public abstract int getHPHalfResId();

    /**
     * @return 将领体力扇形（左）图像资源ID
     */
    public abstract int getHPLeftResId();

    /** @return 将领褪色体力扇形（左）图像资源ID */
    public abstract int getHPLeftFadeResId();

    /** @return 将领体力扇形（右）图像资源ID */
    public abstract int getHPRightResId();

    /**
     * @return 将领褪色体力扇形（右）图像资源ID
     */
    public abstract int getHPRightFadeResId();

    /**
     * 返回技能名称背景图
     *
     * @param position 技能位置
     * @return 技能名称背景图ResID
     */
    public abstract int getSkillNameBgResId(int position);

    /** 返回 体系/国名名称图 资源ID*/
    public abstract int getKingdomNameResId();

    /** @return 返回将领卡体系/国名称颜色 */
    public abstract int getKingdomNameColor();

    /** @return 将领卡玉牌图像资源ID*/
    public abstract int getJadePlateResId();

    /** @return 将领卡的叠加到将领照片的颜色滤镜*/
    public abstract int getFilterColor();
}
