/*
 * Keeps a history of at most 100 hero records. Each bean goes into ACache under heroRecord_ plus a
 * slot number from 1 to 100, while SharedPreferences keeps recordNum as a running save count.
 * Reading fills one static list, newest first. Removals edit only that list, so
 * getHeroConfigRecordList, removeHeroConfigRecord and saveHeroConfigRecordList must run in that
 * order for a removal to persist.
 */
package com.rallator.ltkheromaker.database;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class HeroConfigRecordManager {
    private static ArrayList<HeroConfigRecordBean> list = new ArrayList<>();
    private static final String SP_NAME = "LTKHeroMaker";
    private static final String Version4_0_1_BUG_FIX = "4.0.1BugFixed";
    private static final String RECORD_NUM = "recordNum";
    private static final String RECORD_NAME = "heroRecord_";
    private static final int HISTORY_MAX_NUM = 100;
    public static boolean needReSaveRecord = false;

    public @interface GameMode {
        int RoleMode = 1, CountryMode = 2, Role2019 = 3;
    }

    public @interface KingdomId {
        int Shu = 1, Wei = 2, Wu = 3, Qun = 4, GodOrYe = 5, Jin = 6, ShuWu = 7, ShuQun = 8, WeiShu = 9, WeiWu = 10, WeiQun = 11, WuQun = 12;
    }

    public static void saveHeroConfigRecord(final Context context, HeroConfigRecordBean bean) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        long num = sharedPreferences.getLong(RECORD_NUM, 0);
        // The count is never capped, so it keeps growing past 100 and picks the ring slot below.
        num = num + 1;
        if (num <= HISTORY_MAX_NUM) {
            ACache.get(context).put(RECORD_NAME + num, bean);
            sharedPreferences.edit().putLong(RECORD_NUM, num).apply();
        } else {
            // Slots are reused in a ring of HISTORY_MAX_NUM entries
            int i = (int) (num % HISTORY_MAX_NUM);
            // num % 100 gives 0 on exact multiples, for example on the 200th save, and that case
            // maps to slot 100 so slot numbers stay within 1 to 100.
            if (i == 0) i = HISTORY_MAX_NUM;
            ACache.get(context).put(RECORD_NAME + i, bean);
            sharedPreferences.edit().putLong(RECORD_NUM, num).apply();
        }
    }

    public static ArrayList<HeroConfigRecordBean> getHeroConfigRecordList(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        long num = sharedPreferences.getLong(RECORD_NUM, 0);
        list.clear();
        needReSaveRecord = false;
        if (num <= HISTORY_MAX_NUM) {
            for (int i = (int) num; i > 0; i--) {
                Object object = ACache.get(context).getAsObject(RECORD_NAME + i);
                if (object instanceof HeroConfigRecordBean) {
                    list.add((HeroConfigRecordBean) object);
                }
            }
        } else {
            // With num 103, slot 3 is the newest, so slots 3, 2, 1 are read first and then slots
            // 100 down to 4. When num is a multiple of 100, i is 0, the first loop is skipped, and
            // slots 100 down to 1 are read.
            int i = (int) (num % HISTORY_MAX_NUM);
            int lastNewHeroNum = i;
            for (int j = i; j > 0; j--) {
                Object object = ACache.get(context).getAsObject(RECORD_NAME + j);
                if (object instanceof HeroConfigRecordBean) {
                    list.add((HeroConfigRecordBean) object);
                }
            }
            for (int k = HISTORY_MAX_NUM; k > lastNewHeroNum; k--) {
                Object object = ACache.get(context).getAsObject(RECORD_NAME + k);
                if (object instanceof HeroConfigRecordBean) {
                    list.add((HeroConfigRecordBean) object);
                }
            }
        }
        return list;
    }

    public static boolean removeHeroConfigRecord(HeroConfigRecordBean bean) {
        // contains and remove use equals, which HeroConfigRecordBean does not override, so only
        // the very instance held in the list matches.
        if (list != null && !list.isEmpty() && list.contains(bean)) {
            list.remove(bean);
            needReSaveRecord = true;
            return true;
        }
        return false;
    }

    public static void saveHeroConfigRecordList(final Context context) {
        if (needReSaveRecord && list != null) {

            // The count becomes the list size, so later saves continue at size plus one. List
            // index 0, the newest record, is written to the highest slot: with a size of 3, index
            // 0 goes to slot 3 and index 2 to slot 1.
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(RECORD_NUM, list.size()).apply();
            for (int i = list.size(), l = i; i > 0; i--) {
                ACache.get(context).put(RECORD_NAME + i, list.get(l - i));
            }

            needReSaveRecord = false;
        }
    }

    public static void cleanAllHeroConfigRecord(final Context context) {
        // Only the count is reset. Cached entries remain but are no longer read, and later saves
        // overwrite them from slot 1.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(RECORD_NUM, 0).commit();
    }

    public static void fixVersion4_0_1Bug(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        boolean hasFixed = sharedPreferences.getBoolean(Version4_0_1_BUG_FIX, false);
        long num = sharedPreferences.getLong(RECORD_NUM, 0);
        // This runs once per preferences file. If more than 4 records are counted, only slots 4
        // down to 1 stay reachable, and afterwards the flag is set so the step never repeats.
        if (!hasFixed) {
            if (num > 4) {
                sharedPreferences.edit().putLong(RECORD_NUM, 4).apply();
            }
            sharedPreferences.edit().putBoolean(Version4_0_1_BUG_FIX, true).apply();
        }
    }
}
