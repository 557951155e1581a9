/*
 * Stateless helpers used by the card screens. Skill descriptions are parsed as HTML, and each suit
 * symbol is then wrapped in either an image span, sized through getBitmapByWidth from the text
 * size, or a color span. Both SaveBitmap overloads end in saveToAppFolder, which reads format and
 * quality from ACache before writing to external storage. The bitmap loaders either scale a
 * resource to a width or sample a content Uri down before stretching it to an exact size.
 */
package com.rallator.ltkheromaker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import com.rallator.ltkheromaker.act.SettingActivity;
import com.rallator.ltkheromaker.database.ACache;
import com.rallator.ltkheromaker.view.ImageSpanCenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util {

    public static void parseHeroSkillDes(TextView textView, String des) {
        parseHeroSkillDes(textView, des, true);
    }

    /**
     * 解析技能描述：<b> <i> <br/> 按html显示；花色♦♣♥♠在suitImage为true时换成与字号同宽的花色图片，
     * 为false时保留字符并着色（♥♦红，♠♣黑）
     */
    public static void parseHeroSkillDes(TextView textView, String des, boolean suitImage) {
        if (des == null) {
            des = "";
        }
        // 输入框里的换行也当作<br/>，否则html会把它并成空格
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(des.replace("\n", "<br/>")));
        // The text size in pixels becomes each suit image's width, so a 24.0f font gives 24 px
        // wide suits.
        int size = (int) textView.getTextSize();
        for (int i = 0; i < builder.length(); i++) {
            int suitRes;
            int suitColor;
            switch (builder.charAt(i)) {
                case '♦':
                    suitRes = R.mipmap.diamond;
                    suitColor = Color.RED;
                    break;
                case '♥':
                    suitRes = R.mipmap.heart;
                    suitColor = Color.RED;
                    break;
                case '♣':
                    suitRes = R.mipmap.club;
                    suitColor = Color.BLACK;
                    break;
                case '♠':
                    suitRes = R.mipmap.spade;
                    suitColor = Color.BLACK;
                    break;
                default:
                    continue;
            }
            // A resource that fails to decode makes getBitmapByWidth return null, so that suit
            // falls back to the colored character.
            Bitmap suit = suitImage ? getBitmapByWidth(textView.getResources(), suitRes, size) : null;
            if (suit != null) {
                builder.setSpan(new ImageSpanCenter(textView.getContext(), suit, ImageSpanCenter.CENTRE),
                        i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ForegroundColorSpan(suitColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    /**
     * 半角转全角
     */
    public static String ToSBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        // Only spaces and printable ASCII 33 to 126 change. A space becomes U+3000, and other
        // characters shift by 65248, so 'A' (65) becomes 65313, the full-width A.
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    public static Uri SaveBitmap(Context context, Bitmap bitmap) {
        return saveToAppFolder(context, bitmap);
    }

    /**
     * 低像素设备上英雄图片不在卡牌截图里：把heroBitmap拉伸到卡牌大小垫在下面，再盖上卡牌后保存
     */
    public static Uri SaveBitmap(Context context, Bitmap bitmap, Bitmap heroBitmap) {
        // The composite matches the card's size, and the white fill shows wherever both layers are
        // transparent.
        Bitmap card = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.WHITE);
        // The hero image is stretched over the whole card regardless of aspect ratio. The card is
        // then drawn on top at 0,0, so only transparent card pixels reveal the hero image.
        canvas.drawBitmap(heroBitmap, null, new Rect(0, 0, card.getWidth(), card.getHeight()), null);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return saveToAppFolder(context, card);
    }

    /**
     * 按设置的格式（"JPG"/"PNG"/"WEBP"）与质量（"100"、"90"...）保存到LTKHeroCard目录，未设置时为JPG、90
     */
    private static Uri saveToAppFolder(Context context, Bitmap bitmap) {
        ACache cache = ACache.get(context);
        String format = cache.getAsString(SettingActivity.Companion.getSaveFormatKey());
        String quality = cache.getAsString(SettingActivity.Companion.getSaveQualityKey());

        // Any stored format other than PNG or WEBP (compared case-insensitively), including null,
        // keeps JPEG with a .jpg suffix.
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        String suffix = ".jpg";
        if ("PNG".equalsIgnoreCase(format)) {
            compressFormat = Bitmap.CompressFormat.PNG;
            suffix = ".png";
        } else if ("WEBP".equalsIgnoreCase(format)) {
            compressFormat = Bitmap.CompressFormat.WEBP;
            suffix = ".webp";
        }
        int compressQuality = 90;
        // Quality must be one to three digits after trimming, and values above 100 are capped. For
        // example, "150" gives 100, while "abc" or "-5" keeps 90.
        if (quality != null && quality.trim().matches("\\d{1,3}")) {
            compressQuality = Math.min(100, Integer.parseInt(quality.trim()));
        }

        File dir = new File(Environment.getExternalStorageDirectory(), "LTKHeroCard");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "LTKHeroCard" + System.currentTimeMillis() + suffix);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(compressFormat, compressQuality, fos);
            fos.flush();
            fos.close();
            // The media scan broadcast is sent only after the write has completed without an
            // IOException.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "已保存在LTKHeroCard目录下！", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败，请检查存储权限与存储空间", Toast.LENGTH_SHORT).show();
        }
        // The Uri is returned even when writing failed, so this value alone does not show success.
        return Uri.fromFile(file);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding applies in reverse: 28 px at density 2.75 gives about 10.18 + 0.5,
        // which truncates to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 按宽度等比缩放资源图片
     */
    public static Bitmap getBitmapByWidth(Resources resources, int resId, int width) {
        Bitmap origin = BitmapFactory.decodeResource(resources, resId);
        if (origin == null || width <= 0) {
            return origin;
        }
        // Height keeps the aspect ratio, is rounded and is never below 1. For example, a 60x90
        // source at width 24 becomes 24x36.
        int height = Math.max(1, Math.round(origin.getHeight() * (float) width / origin.getWidth()));
        return Bitmap.createScaledBitmap(origin, width, height, true);
    }

    /**
     * 按所需大小采样读取图片并缩放到reqWidth x reqHeight，返回可修改的Bitmap
     */
    public static Bitmap decodeSampledBitmapFromUri(ContentResolver resolver, Uri uri, int reqWidth, int reqHeight)
            throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image bounds into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        decodeStream(resolver, uri, options);

        int inSampleSize = 1;
        // Doubles the sample size while a further halving would still cover both requested sides.
        // For example, 4000x3000 requested at 1000x700 stops at 4 (1000x750), because 8 would give
        // 500x375.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inMutable = true;
        Bitmap sampled = decodeStream(resolver, uri, options);
        // The sampled image is then stretched to exactly the requested size, so its aspect ratio
        // is not preserved.
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, reqWidth, reqHeight, true);
        // A copy is made only when the scaled result is immutable, so the returned bitmap is
        // always mutable.
        return scaled.isMutable() ? scaled : scaled.copy(Bitmap.Config.ARGB_8888, true);
    }

    private static Bitmap decodeStream(ContentResolver resolver, Uri uri, BitmapFactory.Options options)
            throws FileNotFoundException {
        // Each decode pass opens its own stream, and the finally block closes it whether decoding
        // returns or throws.
        InputStream input = resolver.openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(input, null, options);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
