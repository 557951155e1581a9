/*
 * Drives the card preview screen end to end under Robolectric. Each test fills MainActivity's
 * form, clicks its floating button to capture the intent it would start, and launches
 * PrevAndSaveActivity with that intent. Assertions then read text spans, view rotation and
 * offsets, saved files and history records, or the intent and static data handed on to
 * ScratchHeroCardActivity. Settings put into ACache and static fields on MainActivity and
 * ScratchHeroCardActivity shape what the next launch sees, so a put must come before the launch it
 * is meant to affect. Several tests also write PNG snapshots under target/screens.
 */
package com.rallator.ltkheromaker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.act.HeroPicData
import com.rallator.ltkheromaker.act.PrevAndSaveActivity
import com.rallator.ltkheromaker.act.ScratchHeroCardActivity
import com.rallator.ltkheromaker.act.SettingActivity
import com.rallator.ltkheromaker.cardview.CardResUtil
import com.rallator.ltkheromaker.cardview.Hero2019ViewCard
import com.rallator.ltkheromaker.cardview.HeroCardView
import com.rallator.ltkheromaker.cardview.WarHeroCardView
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import com.rallator.ltkheromaker.model.classical.ShuHeroResModel
import com.rallator.ltkheromaker.model.classical.WeiHero2019ResModel
import com.rallator.ltkheromaker.model.classical.WeiHeroResModel
import com.rallator.ltkheromaker.view.ImageSpanCenter
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.content_main.*
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenu
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Native graphics mode makes Canvas drawing produce real pixels, which the pixel and size checks
 * need. The fixed screen qualifiers keep those coordinates stable from run to run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PrevAndSaveActivityTest {

    /** Fills the main form as a player would, clicks the floating button and returns the intent it starts. */
    private fun previewIntent(fill: MainActivity.() -> Unit = classic): Intent {
        // setup() runs create, start and resume, so the form's views exist before the fill lambda
        // touches them.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.fill()
        main.fabBuildHeroCard.performClick()
        // Under Robolectric the click only records the started intent on the shadow; nothing is
        // launched, so the caller launches it with launch().
        return shadowOf(main).nextStartedActivity
    }

    private fun launch(intent: Intent): PrevAndSaveActivity {
        val activity = Robolectric.buildActivity(PrevAndSaveActivity::class.java, intent).setup().get()
        // The main looper is paused, so two seconds of its clock are advanced to let delayed posts
        // in the preview run before any assertion reads a view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    /**
     * Default fill for previewIntent: role mode, Shu and one named skill. Other fills call it and
     * then override fields.
     */
    private val classic: MainActivity.() -> Unit = {
        rbRoleMode.isChecked = true
        rbShu.isChecked = true
        etHeroName.setText("刘备")
        etHeroDes.setText("乱世的枭雄")
        etSkillOneName.setText("仁德")
        etSkillOneDes.setText("出牌阶段，你可以将任意张手牌交给其他角色。")
    }

    /**
     * Leaves the skill names to the caller. Callers that keep progress 1 fill a second skill, and
     * the one that sets it to 0 fills only the first.
     */
    private val warHero: MainActivity.() -> Unit = {
        rbCountryMode.isChecked = true
        rbWei.isChecked = true
        etHeroName.setText("司马懿")
        etHeroDes.setText("狼顾之鬼")
        sbSkillNum.progress = 1
    }

    /**
     * All three events start from (100, 100), so the view sees a single displacement of (dx, dy);
     * drag(v, 30f, 10f) ends at (130, 110). The timestamps 10 ms apart keep the events ordered.
     */
    private fun drag(view: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100f + dx, 100f + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100f + dx, 100f + dy, 0))
    }

    /**
     * The bitmap takes the view's laid-out size, so the view must already be measured;
     * Bitmap.createBitmap throws on a width or height of zero.
     */
    private fun png(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun previewDrawsClassic2019AndWarCards() {
        // Builds a lord card with an extra skill, HTML tags, a ♥ suit symbol, a <br/> and a
        // package name, so one preview covers spans, line breaks and the second skill slot.
        val lord = launch(previewIntent {
            classic()
            cbIsEmpire.isChecked = true
            sbSkillNum.progress = 1
            etSkillOneDes.setText("出牌阶段，你可以将任意张♥手牌交给<b>其他角色</b>。<br/>每回合限一次。")
            etSkillTwoName.setText("激将")
            etSkillTwoDes.setText("<i>主公技</i>，当你需要使用或打出【杀】时，你可以令其他蜀势力角色打出一张【杀】。")
            switchMore.isChecked = true
            etCardPackageName2.setText("界")
        })
        png(lord.findViewById(R.id.flHeroCard), "classic")
        val classicCard = lord.findViewById<HeroCardView>(R.id.heroCardView)
        // The name comes back in traditional characters because automatic conversion has not been
        // switched off yet at this point.
        assertEquals("劉備", classicCard.hero!!.heroName)
        assertTrue(classicCard.hero!!.isEmpire)
        val des = lord.findViewById<TextView>(R.id.tvSkillOne).text as Spanned
        // Both counts cover skill one only: the ♥ gives the single ImageSpanCenter and <b> gives
        // the single StyleSpan. The <i> sits in skill two's description, which is a different
        // TextView.
        assertEquals(1, des.getSpans(0, des.length, ImageSpanCenter::class.java).size)
        assertEquals(1, des.getSpans(0, des.length, StyleSpan::class.java).size)
        assertTrue(des.contains("\n每回合"))
        assertEquals("激将", lord.findViewById<TextView>(R.id.tvSkillTwoName).text.toString())
        assertNotNull(lord.findViewById<ImageView>(R.id.ivHeroPic).drawable)

        val card2019 = launch(previewIntent {
            rbRole2019Mode.isChecked = true
            rbWeiShu.isChecked = true
            etHeroName.setText("张辽")
            etHeroDes.setText("前将军")
            etSkillOneName.setText("突袭")
            etSkillOneDes.setText("摸牌阶段，你可以少摸任意张牌，然后获得等量其他角色各一张♠或♣手牌。")
        })
        png(card2019.findViewById(R.id.flHeroCard), "card2019")
        val hero2019 = card2019.findViewById<Hero2019ViewCard>(R.id.heroCardView).hero!!
        // Comparing name and dualKingdomId as one pair makes a failure report both values at once.
        assertEquals("張遼" to 9, hero2019.heroName to hero2019.dualKingdomId)
        assertTrue(card2019.findViewById<TextView>(R.id.tvSkillOne).text.contains("♠"))

        // 简繁转换关闭时名字保持简体；觉醒技排到普通技能后面
        ACache.get(RuntimeEnvironment.getApplication()).put(MainActivity.autoTransChineseMode, false)
        val war = launch(previewIntent {
            warHero()
            etSkillOneName.setText("觉醒")
            etSkillOneDes.setText("觉醒技，准备阶段，若你没有手牌，你回复1点体力。")
            etSkillTwoName.setText("反馈")
            etSkillTwoDes.setText("当你受到伤害后，你可以获得伤害来源的一张牌。")
            switchMore.isChecked = true
            switchUseAwakeSkill.isChecked = true
            cbSkillOneIsAwake.isChecked = true
        })
        png(war.findViewById(R.id.flHeroCard), "war")
        assertEquals("司马懿", war.findViewById<WarHeroCardView>(R.id.heroCardView).hero!!.heroName)
        assertEquals("反馈", war.findViewById<TextView>(R.id.tvSkillOneName).text.toString())
        assertEquals("觉醒", war.findViewById<TextView>(R.id.tvSkillTwoName).text.toString())
    }

    @Test
    fun warSkillTextKeepsClearOfTheJadePlate() {
        val war = launch(previewIntent {
            warHero()
            etSkillOneName.setText("反馈")
            // Repeating the description three times makes skill one wrap far enough to run down
            // beside the jade plate.
            etSkillOneDes.setText("当你受到伤害后，你可以获得伤害来源的一张牌，然后你可以令一名角色摸一张牌。".repeat(3))
            etSkillTwoName.setText("鬼才")
            etSkillTwoDes.setText("你可以打出一张手牌代替判定牌。")
        })
        val plate = war.findViewById<View>(R.id.viewJadePlate)
        val plateAt = IntArray(2).also { plate.getLocationInWindow(it) }
        for (id in listOf(R.id.tvSkillOne, R.id.tvSkillTwo)) {
            val tv = war.findViewById<TextView>(id)
            val at = IntArray(2).also { tv.getLocationInWindow(it) }
            // Moves the plate's window rectangle into the TextView's own coordinates. With the
            // plate at (600, 1200) and the view at (100, 1000), the rectangle starts at (500,
            // 200).
            val rect = Rect(plateAt[0] - at[0], plateAt[1] - at[1], plateAt[0] - at[0] + plate.width, plateAt[1] - at[1] + plate.height)
            // 两段技能都有行在玉玺旁
            assertTrue(rect.intersect(0, 0, tv.width, tv.height))
            // intersect() has already clipped rect to the part inside the TextView, so the scan
            // below stays inside this bitmap. Every pixel there must be fully transparent, meaning
            // no glyph is drawn under the plate.
            val drawn = Bitmap.createBitmap(tv.width, tv.height, Bitmap.Config.ARGB_8888)
            tv.draw(Canvas(drawn))
            for (x in rect.left until rect.right) for (y in rect.top until rect.bottom) {
                assertEquals(0, Color.alpha(drawn.getPixel(x, y)))
            }
        }
    }

    @Test
    fun textSizeRotationColorFilterAndMovingElements() {
        val activity = launch(previewIntent())
        val tvSkillOne = activity.findViewById<TextView>(R.id.tvSkillOne)
        val size = tvSkillOne.textSize
        // Progress 50 must show as "50%" and halve the text size measured before the change,
        // within 0.01 px.
        activity.findViewById<SeekBar>(R.id.sbTextSize).progress = 50
        assertEquals("50%", activity.findViewById<TextView>(R.id.tvTextSize).text.toString())
        assertEquals(size / 2, tvSkillOne.textSize, 0.01f)

        val ivHeroPic = activity.findViewById<View>(R.id.ivHeroPic)
        // Two clicks are expected to total 180 degrees, so each click adds 90.
        activity.findViewById<View>(R.id.ivRotation).performClick()
        activity.findViewById<View>(R.id.ivRotation).performClick()
        assertEquals(180f, ivHeroPic.rotation)

        // performClick toggles the CheckBox, which must reveal the filter overlay.
        activity.findViewById<CheckBox>(R.id.cbColorFilter).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewFilter).visibility)

        // 每次拖动只加上这一次的位移；武将名与称号各记各的
        val card = activity.findViewById<HeroCardView>(R.id.heroCardView)
        val moveView = activity.findViewById<View>(R.id.heroCardElementMoveView)
        activity.findViewById<View>(R.id.btnMoveHeroName).performClick()
        assertEquals(View.VISIBLE, moveView.visibility)
        drag(moveView, 30f, 10f)
        drag(moveView, 20f, 0f)
        activity.findViewById<View>(R.id.btnMoveHeroDes).performClick()
        drag(moveView, 5f, 5f)
        // The name's offset is the sum of its two drags, (30 + 20, 10 + 0) = (50, 10). The
        // description's single drag is kept apart at (5, 5).
        assertEquals(PointF(50f, 10f), card.heroNameMovePoint)
        assertEquals(PointF(5f, 5f), card.heroDesMovePoint)
    }

    @Test
    fun saveWritesTheCardImageAndTheHistoryRecord() {
        val activity = launch(previewIntent())
        // The save format is stored before the save click, so the file is written as PNG.
        ACache.get(activity).put(SettingActivity.SaveFormatKey, "PNG")
        shadowOf(activity).clickMenuItem(R.id.action_save)

        // This test saves only once, so the first record is the one just written.
        val record = HeroConfigRecordManager.getHeroConfigRecordList(activity)[0]
        // cardPicPath holds a URI string; its path part is the file on disk.
        val file = File(Uri.parse(record.cardPicPath).path!!)
        assertTrue(file.name.endsWith(".png"))
        val saved = file.inputStream().use { BitmapFactory.decodeStream(it) }
        // The saved card has a fixed size of 732 by 1028, independent of the screen the preview
        // ran on.
        assertEquals(732 to 1028, saved.width to saved.height)
        file.copyTo(File("target/screens/saved.png"), true)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun outOfFrameModeHandsTheCardToTheScratchEditor() {
        val activity = launch(previewIntent {
            classic()
            switchPicOutFrame.isChecked = true
        })
        // onCreateOptionsMenu is called on a RoboMenu so the test can see that the edit item is
        // present when out-of-frame mode is on.
        val menu = RoboMenu(activity)
        activity.onCreateOptionsMenu(menu)
        assertNotNull(menu.findItem(R.id.action_edit))
        shadowOf(activity).clickMenuItem(R.id.action_edit)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScratchHeroCardActivity::class.java.name, started.component!!.className)
        assertEquals("HeroResModel", started.getStringExtra("modelType"))
        assertNotNull(started.getSerializableExtra("heroRecordConfigData"))
        // The card image, hero image and skill box reach the editor through static fields on
        // ScratchHeroCardActivity, not through the intent; they are filled before the activity
        // starts.
        assertEquals(732 to 1028, ScratchHeroCardActivity.cardImg.width to ScratchHeroCardActivity.heroImg.height)
        assertTrue(ScratchHeroCardActivity.skillLayoutInfo.height > 0)
    }

    @Test
    fun outOfFrameEditTakesLongNamesAndKeepsWarTextUntinted() {
        // 九个字的名字不画名字，三种卡都能预览并交给出框编辑；国战卡主题色只染背景与阴阳鱼
        val war: MainActivity.() -> Unit = {
            warHero()
            sbSkillNum.progress = 0
            etSkillOneName.setText("反馈")
            etSkillOneDes.setText("当你受到伤害后，你可以获得伤害来源的一张牌。")
            switchCardTheme.isChecked = true
            switchMore.isChecked = true
            etCopyright.setText("LTK")
        }
        // Runs the classic card, its 2019 variant and the war card, each with a nine-character
        // name and out-of-frame mode. Every pass must reach the scratch editor.
        for (fill in listOf(classic, { classic(); rbRole2019Mode.isChecked = true }, war)) {
            val activity = launch(previewIntent {
                fill()
                etHeroName.setText("司马懿字仲达河内温")
                switchPicOutFrame.isChecked = true
            })
            shadowOf(activity).clickMenuItem(R.id.action_edit)
            assertEquals(ScratchHeroCardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // The static flag outlives the activities, so it is set back to false once the loop is
        // done.
        MainActivity.useCardThemeColor = false
        // The last pass was the war card, so heroImg holds that card. At least one pure white
        // pixel in this band shows its text stayed white instead of taking the theme colour.
        val img = ScratchHeroCardActivity.heroImg
        assertTrue((146 until 400).any { x -> (1045 until 1068).any { y -> img.getPixel(x, y) == Color.WHITE } })
    }

    @Test
    fun networkPictureLoadsThroughGlide() {
        // A 40 by 60 PNG is encoded into an okio Buffer for the mock server to serve.
        val png = Buffer()
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Reading a Buffer consumes it, so each response gets a clone and every request
            // receives the full image.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(png.clone()).setHeader("Content-Type", "image/png")
        }
        // The server must be started before server.url() can build the picture address.
        server.start()
        val intent = previewIntent {
            classic()
            // 网络搜图页返回选中的图片
            btnSearchHeroPic.performClick()
            val search = shadowOf(this).nextStartedActivity
            // Feeds the search screen's result back into MainActivity with a HeroPicData whose
            // imageUrl points at the mock server.
            shadowOf(this).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("HeroPicData", HeroPicData(imageUrl = server.url("/skin.png").toString())))
        }
        val ivHeroPic = launch(intent).findViewById<ImageView>(R.id.ivHeroPic)
        // Glide loads off the main thread, so the loop polls up to 100 times, 100 ms apart (about
        // 10 s). Each pass idles the main looper so Glide's posted result reaches the ImageView.
        for (i in 0 until 100) {
            if ((ivHeroPic.drawable as? BitmapDrawable)?.bitmap?.width == 40) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.shutdown()
        // A height of 60 confirms the drawable is the server's 40 by 60 image.
        assertEquals(60, (ivHeroPic.drawable as BitmapDrawable).bitmap.height)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun lowPixelPreviewSnapshotsTheCardAndSavesItWithThePicture() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "hero.png")
        // An 8 by 8 solid magenta image is written to the cache directory so the picture's pixels
        // are easy to recognise on the saved card.
        val magenta = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
        file.outputStream().use { magenta.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = launch(previewIntent {
            classic()
            btnChooseHeroPic.performClick()
            val pick = shadowOf(this).nextStartedActivityForResult
            // Answers the picker request with the file's URI as the result data, the way a gallery
            // pick returns it.
            shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        })
        val frame = activity.findViewById<ImageView>(R.id.ivCardFrame).drawable as BitmapDrawable
        // Even on this smaller, lower-density screen the frame bitmap keeps the full card width of
        // 732.
        assertEquals(732, frame.bitmap.width)
        val ivCardPic = activity.findViewById<ImageView>(R.id.ivCardPic)
        // Polls up to 50 times, 100 ms apart, until the card picture has loaded as a
        // BitmapDrawable.
        for (i in 0 until 50) {
            if (ivCardPic.drawable is BitmapDrawable) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        ACache.get(activity).put(SettingActivity.SaveFormatKey, "PNG")
        shadowOf(activity).clickMenuItem(R.id.action_save)
        val record = HeroConfigRecordManager.getHeroConfigRecordList(activity)[0]
        val saved = BitmapFactory.decodeFile(Uri.parse(record.cardPicPath).path)
        assertEquals(732 to 1028, saved.width to saved.height)
        // The point at mid-width and one third of the height lies on the hero picture, so it must
        // come out magenta on the saved card.
        assertEquals(Color.MAGENTA, saved.getPixel(saved.width / 2, saved.height / 3))
    }

    @Test
    fun dualKingdomSkillFramesAreCachedPerCardKind() {
        val res = RuntimeEnvironment.getApplication().resources
        // The 2019 lookup between the two classic lookups must not change what the classic path
        // returns. The two classic frames, built for different models and ids, must not be the
        // same bitmap.
        val shuWu = CardResUtil.getDualKingDomSkillBitmap(res, ShuHeroResModel().apply { dualKingdomId = 7 }, false)!!
        CardResUtil.get2019DualKingDomSkillBitmap(res, WeiHero2019ResModel().apply { dualKingdomId = 9 }, false)
        val weiShu = CardResUtil.getDualKingDomSkillBitmap(res, WeiHeroResModel().apply { dualKingdomId = 9 }, false)!!
        assertFalse(shuWu.sameAs(weiShu))
    }
}
