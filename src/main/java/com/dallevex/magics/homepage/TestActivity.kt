/*
 * Keeps a small list of test live entries (anchor uid, room id, description) in a
 * shared-preference file and shows them in a RecyclerView through a MultiTypeAdapter. The init
 * block runs at construction, before onCreate, and writes the built-in entries only when the uid
 * index is still empty, so readItems in onCreate always finds at least those. The button adds a
 * typed entry both to preferences, through saveItems, and to the in-memory liveItems list the
 * adapter shows. Tapping a row asks the live module, fetched from ServiceCenter, to open a replay
 * room.
 */
package com.dallevex.magics.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.Thor.AnchorInfo
import com.dallevex.magice.util.SharedPreferenceManager
import com.dallevex.magice.util.ToastUtil
import com.dallevex.magics.live.api.ILiveModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import kotlinx.android.synthetic.main.activity_test.*

@Deprecated("一期用于测试")
class TestActivity : AppCompatActivity() {

    companion object {
        const val TEST_SHAREPREFERENCE_NAME = "test_live"
        const val PERSISTENT_ITEMS = "test_persistent"
    }

    data class TestLive(val anchorUid: Long, val roomId: Int, val des: String)

    private val testItems = listOf<TestLive>(
        TestLive(1199512652870, 100031, "主播一"),
        TestLive(1199512976250, 100098, "主播二"),
        TestLive(2475473062, 100129, "主播三"),
        TestLive(2158001071, 100141, "主播四"),
        TestLive(1199512976332, 100123, "主播五")
    )

    init {
        /**
         * Seeding only when the index is empty keeps entries added on earlier runs from being
         * overwritten.
         */
        val itemString = SharedPreferenceManager.ReadStringPreferences(TEST_SHAREPREFERENCE_NAME, PERSISTENT_ITEMS, "")
        if (itemString.isEmpty()) {
            saveItems(testItems)
        }
    }


    // Each live is stored under its uid as "uid:roomId:des"; the known uids are kept under PERSISTENT_ITEMS, joined by ":"
    private fun saveItems(list: List<TestLive>) {
        for (live in list) {
            SharedPreferenceManager.WriteStringPreferences(
                TEST_SHAREPREFERENCE_NAME, "${live.anchorUid}", "${live.anchorUid}:${live.roomId}:${live.des}"
            )
        }
        // Merges with the existing index: stored "1:2" plus new uids 2 and 3 gives
        // ["1","2","2","3"], which distinct joins to "1:2:3"; an empty index splits to [""], which
        // the isNotEmpty filter drops.
        val itemString = SharedPreferenceManager.ReadStringPreferences(TEST_SHAREPREFERENCE_NAME, PERSISTENT_ITEMS, "")
        val keyList = mutableListOf<String>()
        keyList.addAll(itemString.split(":"))
        keyList.addAll(list.map { it.anchorUid.toString() })
        SharedPreferenceManager.WriteStringPreferences(TEST_SHAREPREFERENCE_NAME, PERSISTENT_ITEMS, keyList.filter { it.isNotEmpty() }.distinct().joinToString(":"))
    }

    private fun readItems() : List<TestLive> {
        val list = mutableListOf<TestLive>()
        val itemString = SharedPreferenceManager.ReadStringPreferences(TEST_SHAREPREFERENCE_NAME, PERSISTENT_ITEMS, "")
        // An empty index splits into [""]; that key reads back "" and the size check below skips
        // it.
        val keyList = itemString.split(":")
        for (key in keyList) {
            val testLiveString = SharedPreferenceManager.ReadStringPreferences(TEST_SHAREPREFERENCE_NAME, key, "")
            val params = testLiveString.split(":")
            // Only strings that split into exactly three parts become entries, so a description
            // that itself contains ":" leaves its entry out of the list.
            if (params.size == 3) {
                list.add(TestLive(params[0].toLong(), params[1].toInt(), params[2]))
            }
        }
        return list
    }

    private val liveItems = mutableListOf<TestLive>()

    private val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        // liveItems is the same list object handed to the adapter below, so later adds appear
        // after notifyDataSetChanged.
        liveItems.addAll(readItems())

        val layoutManager = LinearLayoutManager(this)
        testList.addItemDecoration(DividerItemDecoration(testList.context, DividerItemDecoration.VERTICAL))
        testList.layoutManager = layoutManager
        testList.adapter = adapter

        // The binder is registered before items are set so the adapter has a binder for TestLive
        // rows.
        adapter.register(TestLive::class.java, TestLiveItemViewBinder())
        adapter.items = liveItems
        adapter.notifyDataSetChanged()

        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only uid and room id are required; an empty name gives an empty description.
                if (uid.text.isNullOrEmpty() || roomId.text.isNullOrEmpty()) {
                    ToastUtil.showToast("不能为空")
                } else {
                    val des = name.text ?: ""
                    SharedPreferenceManager.WriteStringPreferences(
                        TEST_SHAREPREFERENCE_NAME, uid.text.toString(), "${uid.text}:${roomId.text}:${des}")
                    val testLive = TestLive(uid.text.toString().toLong(), roomId.text.toString().toInt(), des.toString())
                    saveItems(listOf(testLive))
                    // The in-memory list does not drop duplicates, so a uid added twice shows
                    // twice now, while saveItems keeps it once in the index and it shows once
                    // after a reload.
                    liveItems.add(testLive)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    // Binds each TestLive to a test_live_item row whose single title shows uid, room id and
    // description.
    class TestLiveItemViewBinder : ItemViewBinder<TestLive, TestLiveItemViewBinder.ViewHolder>() {


        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.test_live_item, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, item: TestLive) {
            holder.title.text = "    uId:${item.anchorUid} -- roomId:${item.roomId} ---${item.des}"
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    AnchorInfo().apply { lUid = item.anchorUid }
                    // The live module is looked up on each tap and given the tapped view's
                    // context.
                    val liveModule = ServiceCenter.getService(ILiveModule::class.java)
                    liveModule.toReplayRoom(v.context, 79, 83)
                }
            })
        }


        /**
         * Looks up the title view once per inflated row so binding only sets text.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.title)
        }

    }
}
