/*
 * Holds one hero card's data as plain get/set properties, which HeroDbHelper.insert copies field
 * by field into one herodata row. It implements Serializable, so an instance can be written out
 * with Java object serialization.
 */
package com.rallator.ltkheromaker.database;

import java.io.Serializable;

public class HeroDbBean implements Serializable {
    //英雄城市
    public static int HERO_COUNTRY_SHU = 1;
    public static int HERO_COUNTRY_WEI = 2;
    public static int HERO_COUNTRY_WU = 3;
    public static int HERO_COUNTRY_QUN = 4;
    public static int HERO_COUNTRY_GOD = 5;
    public static int HERO_COUNTRY_YE = 6;

    //英雄卡类型
    public static int HERO_TYPE_COUNTRY = 2;
    public static int HERO_TYPE_CLASSICAl = 1;

    /**
     * Each field maps to one herodata column, for example heroKingdomName to kingdomname and
     * heroModelDataPath to datapath; a field left unset stays null or 0 and is inserted as that.
     */
    private String heroName;
    private String heroKingdomName;
    private int heroType;
    private int heroCountry;
    private int heroHp;
    private int heroSkillNum;
    /**
     * The two path fields hold only path strings; no file is read or checked here.
     */
    private String heroCardPicPath;
    private String heroModelDataPath;

    public int getHeroType() {
        return heroType;
    }

    public void setHeroType(int heroType) {
        this.heroType = heroType;
    }

    public int getHeroCountry() {
        return heroCountry;
    }

    public void setHeroCountry(int heroCountry) {
        this.heroCountry = heroCountry;
    }

    public String getHeroName() {
        return heroName;
    }

    public void setHeroName(String heroName) {
        this.heroName = heroName;
    }

    public String getHeroKingdomName() {
        return heroKingdomName;
    }

    public void setHeroKingdomName(String heroKingdomName) {
        this.heroKingdomName = heroKingdomName;
    }

    public int getHeroHp() {
        return heroHp;
    }

    public void setHeroHp(int heroHp) {
        this.heroHp = heroHp;
    }

    public int getHeroSkillNum() {
        return heroSkillNum;
    }

    public void setHeroSkillNum(int heroSkillNum) {
        this.heroSkillNum = heroSkillNum;
    }

    public String getHeroCardPicPath() {
        return heroCardPicPath;
    }

    public void setHeroCardPicPath(String heroCardPicPath) {
        this.heroCardPicPath = heroCardPicPath;
    }

    public String getHeroModelDataPath() {
        return heroModelDataPath;
    }

    public void setHeroModelDataPath(String heroModelDataPath) {
        this.heroModelDataPath = heroModelDataPath;
    }
}
