/*
 * Creates the SQLite file hero.db with one herodata table and writes HeroDbBean objects into it as
 * rows. Callers take the shared helper from getInstance and then call insert. onCreate builds the
 * table the first time the database is opened.
 */
package com.rallator.ltkheromaker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HeroDbHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "hero.db";
    /**
     * Created on the first getInstance call; later calls return it and ignore their Context
     * argument.
     */
    private static HeroDbHelper mHeroDbHelper = null;
    private HeroDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static HeroDbHelper getInstance(Context context)
    {
        if(mHeroDbHelper == null)
        {
            mHeroDbHelper = new HeroDbHelper(context);
        }
        return mHeroDbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLite assigns heroid, so insert leaves it out of the values.
        sqLiteDatabase.execSQL("CREATE TABLE herodata(" +
                "heroid INTEGER PRIMARY KEY AUTOINCREMENT," +
                "herotype INT, " +
                "herocountry INT, " +
                "kingdomname TEXT, " +
                "heroname TEXT, " +
                "herohp INT, " +
                "skillnum INT, " +
                "picpath TEXT, " +
                "datapath TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void insert(HeroDbBean inJectBean)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("herotype",inJectBean.getHeroType());
        values.put("herocountry",inJectBean.getHeroCountry());
        values.put("kingdomname",inJectBean.getHeroKingdomName());
        values.put("heroname",inJectBean.getHeroName());
        values.put("herohp",inJectBean.getHeroHp());
        values.put("skillnum",inJectBean.getHeroSkillNum());
        values.put("picpath",inJectBean.getHeroCardPicPath());
        values.put("datapath",inJectBean.getHeroModelDataPath());

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, and that result
        // is not used here.
        db.insert("herodata",null,values);
        // The database is closed after each insert, so the next call opens it again through
        // getWritableDatabase.
        db.close();
    }
}
