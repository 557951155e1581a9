/*
 * Searches three game wikis for skin images of a named hero and hands the chosen skin back to the
 * calling screen. startActivity opens this screen for a result, and onCreate prefills the search
 * box and wires both the search button and the keyboard search action to queryHeroPic.
 * queryHeroPic clears the list and sends one parse request per wiki. Each response's rendered HTML
 * goes through handleHtmlResponse, which scans it into comma-joined rows, turns each row into a
 * HeroPicData with parseHeroPicData, and appends the results to the list. Tapping apply on an item
 * sets RESULT_OK with that item and closes the screen.
 */
package com.rallator.ltkheromaker.act

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.hideKeyBoard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.Serializable

class SearchHeroImageActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared by every instance in the process. Only a successful response updates it, so a
         * failed search does not start the 30-second wait.
         */
        var lastSearchTime: Long = 0
        var baseUrl = "https://wiki.biligame.com/"
        fun startActivity(context: AppCompatActivity, heroName: String) {
            val intent = Intent(context, SearchHeroImageActivity::class.java)
            intent.putExtra(HERO_NAME_EXTRA, heroName)
            // The caller receives the chosen skin in onActivityResult under request code
            // SEARCH_HERO_IMAGE_CODE.
            context.startActivityForResult(intent, SEARCH_HERO_IMAGE_CODE)
        }

        val SEARCH_HERO_IMAGE_CODE = 3
        val HERO_NAME_EXTRA = "heroName"
    }

    /**
     * Built on first use, so baseUrl is read when the first search runs. The Gson converter maps
     * the parse JSON into the objects that queryHeroPic reads as parse.text.html.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_hero_image)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // A hero name passed by the caller only fills the box; no search runs until the user
        // starts one.
        intent?.getStringExtra(HERO_NAME_EXTRA)?.let { findViewById<AppCompatEditText>(R.id.etSearchHero).setText(it) }
        findViewById<FloatingActionButton>(R.id.fabSearchHeroPic).setOnClickListener {
            queryHeroPic(findViewById<AppCompatEditText>(R.id.etSearchHero).text.toString())
        }
        findViewById<AppCompatEditText>(R.id.etSearchHero).setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    queryHeroPic(v.text.toString())
                    hideKeyBoard(v)
                    true
                }

                else -> false
            }
        }
        // Items are bound through the BRV setup DSL. The apply button returns the whole model as a
        // Serializable extra named HeroPicData.
        findViewById<RecyclerView>(R.id.rvHeroSkin).linear().setup {
            addType<HeroPicData>(R.layout.item_hero_pic)
            onBind {
                findView<TextView>(R.id.tvHeroName).text = getModel<HeroPicData>().heroName
                findView<TextView>(R.id.tvSkillName).text = "皮肤：${getModel<HeroPicData>().skinName}"
                findView<TextView>(R.id.tvSkillLevel).text = "品质：${getModel<HeroPicData>().skinLevel}"
                findView<TextView>(R.id.tvIllustratorName).text = "画师：${getModel<HeroPicData>().illustrator}"
                findView<TextView>(R.id.tvSource).text = "来源：${getModel<HeroPicData>().source}"
                findView<ImageView>(R.id.ivHeroCard).also {
                    Glide.with(it).load(getModel<HeroPicData>().imageUrl).into(it)
                }
                findView<View>(R.id.btnApply).setOnClickListener {
                    setResult(RESULT_OK, Intent().putExtra("HeroPicData", getModel<Serializable>()))
                    finish()
                }
            }
        }
    }

    /**
     * 查询武将皮肤
     */
    fun queryHeroPic(heroName: String) {
        //检测请求时间
        if (System.currentTimeMillis() - lastSearchTime < 30000) {
            // Reached when the last successful search was under 30000 ms ago, for example 10 s.
            // Because lastSearchTime starts at 0, the first search in a process always passes.
            val toast = Toast.makeText(this, "请勿频繁搜索，请稍候30s", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        //搜索
        findViewById<RecyclerView>(R.id.rvHeroSkin).models = mutableListOf()
        // MediaWiki parse parameters that make the wiki render a Semantic MediaWiki #ask query
        // instead of a page. The printout order is hero, skin name, quality, illustrator, then
        // download link, and that order fixes the field positions parseHeroPicData reads by index.
        val map = mapOf(
            "action" to "parse",
            "format" to "json",
            "disablelimitreport" to "true",
            "prop" to "text",
            "contentmodel" to "wikitext",
            "smaxage" to "3600",
            "maxage" to "3600",
            "origin" to "*",
            "text" to "{{#ask:[[分类:皮肤]][[所属武将::~*${heroName}]]|?所属武将|?皮肤名|?品质|?画师|?下载链接" +
                    "|sort=品质等级,所属武将,皮肤名|order=desc,asc,asc|offset=0|limit=1000|mainlabel=-|headers=hide|format=list|link=none|searchlabel=|sep=、}}"
        )
        //三国杀十周年
        CoroutineScope(Dispatchers.Main).launch {
            // Each wiki runs in its own coroutine and try block. A failing wiki only shows a toast
            // and does not stop the others, and a success from any wiki restarts the 30 s wait.
            try {
                val service = retrofit.create(BWikiSgsApi::class.java)
                // The path picks which wiki's API is called under the shared base URL. Only the
                // rendered HTML is used.
                service.queryHeroPic("sgs/api.php", map).parse.text.html.let { html ->
                    handleHtmlResponse(HeroPicSource.SGS, html)
                }
                // Set after the results are queued, so a request that throws leaves the old time
                // in place.
                lastSearchTime = System.currentTimeMillis()
            } catch (e: Exception) {
                Toast.makeText(this@SearchHeroImageActivity, "网络异常，请检测网络情况", Toast.LENGTH_SHORT).show()
            }
        }
        //三国杀OL
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val service = retrofit.create(BWikiSgsApi::class.java)
                service.queryHeroPic("sgsol/api.php", map).parse.text.html.let { html ->
                    handleHtmlResponse(HeroPicSource.SGS_OL, html)
                }
                lastSearchTime = System.currentTimeMillis()
            } catch (e: Exception) {
                Toast.makeText(this@SearchHeroImageActivity, "网络异常，请检测网络情况", Toast.LENGTH_SHORT).show()
            }
        }
        //三国杀移动版
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val service = retrofit.create(BWikiSgsApi::class.java)
                service.queryHeroPic("msgs/api.php", map).parse.text.html.let { html ->
                    handleHtmlResponse(HeroPicSource.MOBILE_SGS, html)
                }
                lastSearchTime = System.currentTimeMillis()
            } catch (e: Exception) {
                Toast.makeText(this@SearchHeroImageActivity, "网络异常，请检测网络情况", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Walks the regex matches in document order and builds one comma-joined row per skin. A plain
     * span value is a field. A link match is either the download URL or a linked illustrator, and
     * it marks the row as complete. The next plain value therefore first flushes the finished row
     * to parseHeroPicData.
     */
    fun handleHtmlResponse(source: HeroPicSource, html: String) {
        // Group 1 is a span's inner HTML and group 2 is a download href. On a download match group
        // 1 is empty, which is why the branches test groupValues[1] first and then groupValues[0].
        val regex =
            """<span class="smw-value">(.*?)</span>|<a rel="nofollow" class="external text" href="(.*?)">""".toRegex()
        val matchResults: Sequence<MatchResult> = regex.findAll(html)
        val resultList = mutableListOf<HeroPicData>()
        val stringBuilder = StringBuilder()
        var isLineBreak = false
        // A span whose content is a link yields its href, cut before the last "><, or before "><i
        // on the mobile wiki. The download match yields the text between href=" and the last ">.
        // Both branches append the value plus a comma.
        matchResults.forEach { matchResult ->
            if (matchResult.groupValues[1].startsWith("<a")) {
                //画师可能为超链接
                stringBuilder.append(
                    matchResult.groupValues[1].substring(
                        matchResult.groupValues[1].indexOf("href=\"") + "href=\"".length,
                        matchResult.groupValues[1].lastIndexOf(if (source == HeroPicSource.MOBILE_SGS) "\"><i" else "\"><")
                    ) + ","
                )
                isLineBreak = true
            } else if (matchResult.groupValues[0].startsWith("<a")) {
                //下载链接一定为超链接
                stringBuilder.append(
                    matchResult.groupValues[0].substring(
                        matchResult.groupValues[0].indexOf("href=\"") + "href=\"".length,
                        matchResult.groupValues[0].lastIndexOf("\">")
                    ) + ","
                )
                isLineBreak = true
            } else {
                // Example: values A, B, C, D followed by a link url build "A,B,C,D,url,". The next
                // plain value E flushes that row and starts a new one with "E,".
                if (isLineBreak) {
                    resultList.add(parseHeroPicData(source, stringBuilder.toString()))
                    stringBuilder.clear()
                    isLineBreak = false
                }
                stringBuilder.append(matchResult.groupValues[1] + ",")
            }

        }
        // The last row has no plain value after it, so it is flushed here. Plain values after the
        // last link are never added.
        if (isLineBreak) {
            resultList.add(parseHeroPicData(source, stringBuilder.toString()))
        }
        //展示结果
        findViewById<RecyclerView>(R.id.rvHeroSkin).post {
            findViewById<RecyclerView>(R.id.rvHeroSkin).addModels(resultList)
        }
    }

    /**
     * 处理查询结果
     */
    fun parseHeroPicData(source: HeroPicSource, resultString: String): HeroPicData {
        // Fields are read by split position. Every value ends with a comma, so the split always
        // ends with one empty item, hence the list.size - 2 checks.
        return HeroPicData().apply {
            val list = resultString.split(",")
            list.forEachIndexed { index, s ->
                when (index) {
                    0 -> heroName = s
                    1 -> skinName = s
                    2 -> skinLevel = s
                    // Five items (A,B,C,url plus the empty tail) mean there is no illustrator:
                    // index 3 is the URL and a placeholder fills the illustrator.
                    3 -> if (list.size - 2 == 3) {
                        imageUrl = s
                        illustrator = "无画师信息"
                    } else illustrator = s
                    // With an illustrator, "A,B,C,D,url," splits into 6 items, 6 - 2 = 4, so index
                    // 4 is the URL. With two illustrators, index 4 is the second one.
                    4 -> if (list.size - 2 == 4) {
                        if (s.isNotBlank()) imageUrl = s
                    } else if (s.isNotEmpty()) illustrator += "、$s"
                    // Seven items mean two illustrators, so index 5 is the URL. Any index past 5
                    // is ignored.
                    5 -> if (list.size - 2 == 5) {
                        if (s.isNotEmpty()) imageUrl = s
                    }
                }
            }
            // The HTML carries no wiki name, so the label comes from the enum. Any other value
            // leaves source unset.
            when (source) {
                HeroPicSource.SGS -> this.source = "三国杀十周年"
                HeroPicSource.SGS_OL -> this.source = "三国杀OL"
                HeroPicSource.MOBILE_SGS -> this.source = "三国杀移动版"
                else -> {}
            }
        }
    }

    /**
     * Binds a fixed list of HeroPicData through HeroSkinViewHolder, with the list size as the item
     * count.
     */
    inner class HeroSkinAdapter(val list: List<HeroPicData>) :
        RecyclerView.Adapter<HeroSkinViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroSkinViewHolder {
            return HeroSkinViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_hero_pic, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: HeroSkinViewHolder, position: Int) {
            holder.onBind(list[position])
        }
    }

    /**
     * Unlike the BRV binding, apply here returns only the image URL as the result Intent's data,
     * and no source line is shown.
     */
    inner class HeroSkinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(data: HeroPicData) {
            itemView.findViewById<TextView>(R.id.tvHeroName).text = data.heroName
            itemView.findViewById<TextView>(R.id.tvSkillName).text = "皮肤：${data.skinName}"
            itemView.findViewById<TextView>(R.id.tvSkillLevel).text = "品质：${data.skinLevel}"
            itemView.findViewById<TextView>(R.id.tvIllustratorName).text = "画师：${data.illustrator}"
            Glide.with(itemView.findViewById<ImageView>(R.id.ivHeroCard)).load(data.imageUrl)
                .into(itemView.findViewById<ImageView>(R.id.ivHeroCard))
            itemView.findViewById<ImageButton>(R.id.btnApply).setOnClickListener {
                setResult(RESULT_OK, Intent().setData(Uri.parse(data.imageUrl)))
                finish()
            }
        }
    }
}
