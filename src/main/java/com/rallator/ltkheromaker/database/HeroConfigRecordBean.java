/*
 * A serializable value holder for one hero card's settings: game mode and kingdom, health and
 * armor numbers, up to four skills, photo and card metadata, and display options.
 * HeroConfigRecordManager writes whole instances into ACache and reads them back, keeping only
 * objects that pass an instanceof check, so this class is the stored record format. No method
 * checks or derives anything. Every getter returns its field and every setter overwrites it, so
 * values keep Java defaults of 0, false or null until a caller sets them.
 */
package com.rallator.ltkheromaker.database;

import java.io.Serializable;

/**
 * Serializable is only a marker here; the class defines no writeObject or readObject, so default
 * serialization stores every non-static, non-transient field below.
 */
public class HeroConfigRecordBean implements Serializable {
    /**
     * Stored records are read back by Java serialization, which rejects a stream whose serial
     * version id differs from the class's. Changing this number makes every previously saved
     * record fail to load and drop out of the history list.
     */
    private static final long serialVersionUID = -591713558433307737L;
    /**
     * No range check here; the manager's GameMode constants define 1 for RoleMode, 2 for
     * CountryMode and 3 for Role2019.
     */
    private int gameModeId;
    /**
     * The manager's KingdomId constants number kingdoms 1 (Shu) to 12 (WuQun), but nothing here
     * checks this id against them. kingdomName is a separate field, and setting the id never
     * updates it.
     */
    private int kingdomId;
    private String kingdomName;
    /**
     * hp and hpMax are independent ints; no setter keeps hp at or below hpMax or above zero.
     */
    private int hp;
    private int hpMax;
    private int armorNum;
    /**
     * skillNum is stored apart from the four skill slots below, so it can disagree with how many
     * slots actually hold a name.
     */
    private int skillNum;
    private boolean isEmpire;
    private boolean isDrawMaxHp;
    private boolean isDrawArmor;

    private String heroDes;
    private String heroName;
    private int heroTypeface;

    /**
     * Each of the four skill slots is a group of awake flag, name and description with matching
     * accessors; a slot that is never set keeps false and null.
     */
    private boolean skillOneIsAwake;
    private String skillOneName;
    private String skillOneDes;

    private boolean skillTwoIsAwake;
    private String skillTwoName;
    private String skillTwoDes;

    private boolean skillThreeIsAwake;
    private String skillThreeName;
    private String skillThreeDes;

    private boolean skillFourIsAwake;
    private String skillFourName;
    private String skillFourDes;

    /**
     * photoUri and cardPicPath are plain strings; nothing here checks that they form a valid path
     * or URI.
     */
    private String photoUri;
    /**
     * The field is a primitive boolean but its accessors use Boolean. The getter boxes the value,
     * and the setter unboxes its argument, so passing null to setPhotoFromNetwork throws
     * NullPointerException.
     */
    private boolean photoFromNetwork;
    private String cardYear;
    private String cardId;
    private boolean moreSwitch;

    private String heroRemark;
    private String heroRelationPerson;

    private String cardPackageName;
    /**
     * This is still a serialized field, so it is written and read with every record even though
     * its accessors are deprecated.
     */
    @Deprecated
    private int cardPackageStyleSelection;

    private String copyright;
    private String painter;
    /**
     * This is one card-wide flag, separate from the four per-skill awake flags above; no code here
     * ties them together.
     */
    private boolean useAwakeSkill;
    private boolean useJustifyTextView;
    private boolean changeCardTheme;
    /**
     * changeCardTheme is a separate flag, and this color keeps its stored value whether that flag
     * is true or false.
     */
    private int cardThemeColor;
    private String cardPicPath;

    public int getGameModeId() {
        return gameModeId;
    }

    public void setGameModeId(int gameMode) {
        this.gameModeId = gameMode;
    }

    public int getKingdomId() {
        return kingdomId;
    }

    public void setKingdomId(int kingdomId) {
        this.kingdomId = kingdomId;
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getHpMax() {
        return hpMax;
    }

    public boolean isDrawMaxHp() {
        return isDrawMaxHp;
    }

    public void setDrawMaxHp(boolean drawMaxHp) {
        isDrawMaxHp = drawMaxHp;
    }

    public void setHpMax(int hpMax) {
        this.hpMax = hpMax;
    }

    public boolean isDrawArmor() {
        return isDrawArmor;
    }

    public void setDrawArmor(boolean drawArmor) {
        isDrawArmor = drawArmor;
    }

    public int getArmorNum() {
        return armorNum;
    }

    public void setArmorNum(int armorNum) {
        this.armorNum = armorNum;
    }

    public int getSkillNum() {
        return skillNum;
    }

    public void setSkillNum(int skillNum) {
        this.skillNum = skillNum;
    }

    public boolean isEmpire() {
        return isEmpire;
    }

    public void setEmpire(boolean empire) {
        isEmpire = empire;
    }

    public String getHeroDes() {
        return heroDes;
    }

    public void setHeroDes(String heroDes) {
        this.heroDes = heroDes;
    }

    public String getHeroName() {
        return heroName;
    }

    public void setHeroName(String heroName) {
        this.heroName = heroName;
    }

    public int getHeroTypeface() {
        return heroTypeface;
    }

    public void setHeroTypeface(int heroTypeface) {
        this.heroTypeface = heroTypeface;
    }

    public boolean isSkillOneIsAwake() {
        return skillOneIsAwake;
    }

    public void setSkillOneIsAwake(boolean skillOneIsAwake) {
        this.skillOneIsAwake = skillOneIsAwake;
    }

    public String getSkillOneName() {
        return skillOneName;
    }

    public void setSkillOneName(String skillOneName) {
        this.skillOneName = skillOneName;
    }

    public String getSkillOneDes() {
        return skillOneDes;
    }

    public void setSkillOneDes(String skillOneDes) {
        this.skillOneDes = skillOneDes;
    }

    public boolean isSkillTwoIsAwake() {
        return skillTwoIsAwake;
    }

    public void setSkillTwoIsAwake(boolean skillTwoIsAwake) {
        this.skillTwoIsAwake = skillTwoIsAwake;
    }

    public String getSkillTwoName() {
        return skillTwoName;
    }

    public void setSkillTwoName(String skillTwoName) {
        this.skillTwoName = skillTwoName;
    }

    public String getSkillTwoDes() {
        return skillTwoDes;
    }

    public void setSkillTwoDes(String skillTwoDes) {
        this.skillTwoDes = skillTwoDes;
    }

    public boolean isSkillThreeIsAwake() {
        return skillThreeIsAwake;
    }

    public void setSkillThreeIsAwake(boolean skillThreeIsAwake) {
        this.skillThreeIsAwake = skillThreeIsAwake;
    }

    public String getSkillThreeName() {
        return skillThreeName;
    }

    public void setSkillThreeName(String skillThreeName) {
        this.skillThreeName = skillThreeName;
    }

    public String getSkillThreeDes() {
        return skillThreeDes;
    }

    public void setSkillThreeDes(String skillThreeDes) {
        this.skillThreeDes = skillThreeDes;
    }

    public boolean isSkillFourIsAwake() {
        return skillFourIsAwake;
    }

    public void setSkillFourIsAwake(boolean skillFourIsAwake) {
        this.skillFourIsAwake = skillFourIsAwake;
    }

    public String getSkillFourName() {
        return skillFourName;
    }

    public void setSkillFourName(String skillFourName) {
        this.skillFourName = skillFourName;
    }

    public String getSkillFourDes() {
        return skillFourDes;
    }

    public void setSkillFourDes(String skillFourDes) {
        this.skillFourDes = skillFourDes;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public Boolean getPhotoFromNetwork() {
        return photoFromNetwork;
    }

    public void setPhotoFromNetwork(Boolean photoFromNetwork) {
        this.photoFromNetwork = photoFromNetwork;
    }

    public boolean isMoreSwitch() {
        return moreSwitch;
    }

    public void setMoreSwitch(boolean moreSwitch) {
        this.moreSwitch = moreSwitch;
    }

    public String getKingdomName() {
        return kingdomName;
    }

    public void setKingdomName(String kingdomName) {
        this.kingdomName = kingdomName;
    }

    public String getCardYear() {
        return cardYear;
    }

    public void setCardYear(String cardYear) {
        this.cardYear = cardYear;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getHeroRemark() {
        return heroRemark;
    }

    public void setHeroRemark(String heroRemark) {
        this.heroRemark = heroRemark;
    }

    public String getHeroRelationPerson() {
        return heroRelationPerson;
    }

    public void setHeroRelationPerson(String heroRelationPerson) {
        this.heroRelationPerson = heroRelationPerson;
    }

    @Deprecated //好像已经弃用了
    public int getCardPackageStyleSelection() {
        return cardPackageStyleSelection;
    }

    @Deprecated //好像已经弃用了
    public void setCardPackageStyleSelection(int cardPackageStyleSelection) {
        this.cardPackageStyleSelection = cardPackageStyleSelection;
    }

    public String getCardPackageName() {
        return cardPackageName;
    }

    public void setCardPackageName(String cardPackageName) {
        this.cardPackageName = cardPackageName;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getPainter() {
        return painter;
    }

    public void setPainter(String painter) {
        this.painter = painter;
    }

    public boolean isUseAwakeSkill() {
        return useAwakeSkill;
    }

    public void setUseAwakeSkill(boolean useAwakeSkill) {
        this.useAwakeSkill = useAwakeSkill;
    }

    public boolean isUseJustifyTextView() {
        return useJustifyTextView;
    }

    public void setUseJustifyTextView(boolean useJustifyTextView) {
        this.useJustifyTextView = useJustifyTextView;
    }

    public boolean isChangeCardTheme() {
        return changeCardTheme;
    }

    public void setChangeCardTheme(boolean changeCardTheme) {
        this.changeCardTheme = changeCardTheme;
    }

    public int getCardThemeColor() {
        return cardThemeColor;
    }

    public void setCardThemeColor(int cardTheme) {
        this.cardThemeColor = cardTheme;
    }

    public String getCardPicPath() {
        return cardPicPath;
    }

    public void setCardPicPath(String cardPicPath) {
        this.cardPicPath = cardPicPath;
    }
}
